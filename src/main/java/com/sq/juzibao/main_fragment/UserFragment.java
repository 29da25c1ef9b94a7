/*
 * Shows the user's profile tab: avatar, nickname, order and partner badges, and shortcuts into the
 * account screens. On each resume, stored values read through isSp() fill the avatar and name.
 * When a stored id exists, initData fetches the user centre and overwrites those views, as well as
 * the balance, email and franchisee fields. Those fields are passed as extras when the balance,
 * partner and settings screens open, so they hold whatever the last successful fetch returned.
 */
package com.sq.juzibao.main_fragment;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.kongzue.dialog.v3.MessageDialog;
import com.lzy.okgo.model.HttpParams;
import com.sq.juzibao.R;
import com.sq.juzibao.common.MyLazyFragment;
import com.sq.juzibao.net.MyNetwork;
import com.sq.juzibao.ui.AboutActivity;
import com.sq.juzibao.ui.BecomepartnersActivity;
import com.sq.juzibao.ui.GuzibaoVipActivity;
import com.sq.juzibao.ui.InsuredActivity;
import com.sq.juzibao.ui.MainActivity;
import com.sq.juzibao.ui.MyTeamActivity;
import com.sq.juzibao.ui.MybalanceActivity;
import com.sq.juzibao.ui.MycouponActivity;
import com.sq.juzibao.ui.MyinfoActivity;
import com.sq.juzibao.ui.MyorderActivity;
import com.sq.juzibao.ui.OrangeSharingActivity;
import com.sq.juzibao.ui.SetupActivity;
import com.sq.juzibao.ui.WebViewActivity;
import com.sq.juzibao.util.GlideUtil;
import com.sq.juzibao.util.JsonUtils;
import com.sq.juzibao.util.ObjectUtil;

import java.util.Map;

/**
 * 名称: 用户界面
 */
public class UserFragment extends MyLazyFragment<MainActivity> {


    @BindView(R.id.cl_image)
    ImageView clImage;
    @BindView(R.id.tv_nane)
    TextView tvNane;
    @BindView(R.id.iv_message)
    ImageView ivMessage;
    @BindView(R.id.iv_dingdan)
    ImageView ivDingdan;
    @BindView(R.id.iv_vip)
    ImageView ivVip;
    /**
     * Cached from the last user-centre response and forwarded as intent extras; they stay null
     * until a fetch supplies them.
     */
    private String balance, email;
    /**
     * Leading number of the franchisee value. 0, which is also the default, selects the no-badge
     * icon and the become-partner screen.
     */
    private int franchisee;

    public static UserFragment newInstance() {
        return new UserFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.main_user;
    }

    @Override
    protected void initView() {


    }

    @Override
    protected void initData() {
        // Without a stored id no request is made, and the views keep what onResume set.
        if (ObjectUtil.isNotEmpty(isSp().getValue("id", ""))) {
            HttpParams params = new HttpParams();
            params.put("user_id", isSp().getValue("id", ""));
            MyNetwork.INSTANCE.post(getAttachActivity(), "http://www.social-app.example/app/user/userCenter", params, new MyNetwork.OnRequestCallBack<String>() {
                @Override
                public void onSuccess(String response) {
                    Map<String, Object> map = JsonUtils.jsonToMap(response);
                    if (map != null) {
                        String data = map.get("data").toString();
                        Map<String, Object> dataMap = JsonUtils.jsonToMap(data);

                        // userInfo is itself serialized JSON inside data, so it is parsed a second
                        // time.
                        String userInfo = dataMap.get("userInfo").toString();
                        Map<String, Object> userInfoMap = JsonUtils.jsonToMap(userInfo);
                        // Each field is applied only when present and non-empty, so a missing
                        // value leaves the earlier view or field untouched.
                        if (ObjectUtil.isNotEmpty(userInfoMap.get("headimgurl"))) {
                            GlideUtil.circleView(getAttachActivity(), userInfoMap.get("headimgurl").toString(), clImage);
                        }
                        if (ObjectUtil.isNotEmpty(userInfoMap.get("nickname"))) {
                            tvNane.setText(userInfoMap.get("nickname").toString());
                        }
                        if (ObjectUtil.isNotEmpty(userInfoMap.get("balance"))) {
                            balance = userInfoMap.get("balance").toString();
                        }
                        if (ObjectUtil.isNotEmpty(userInfoMap.get("franchisee"))) {
                            String fran = userInfoMap.get("franchisee").toString();
                            // Only the text before the first '-' is parsed as the number, so "2-x"
                            // gives 2 and "0-x" gives 0.
                            franchisee = Integer.parseInt(fran.substring(0, fran.indexOf("-")));

                            if (franchisee != 0) {
                                ivVip.setImageResource(R.mipmap.ic_jzhb_ok);
                            } else {
                                ivVip.setImageResource(R.mipmap.ic_jzhb_no);
                            }
                        }
                        if (ObjectUtil.isNotEmpty(userInfoMap.get("email"))) {
                            email = userInfoMap.get("email").toString();
                        }
                        if (ObjectUtil.isNotEmpty(dataMap.get("orderStatusZero"))) {
                            // A value of 0 selects the plain order icon; any other number selects
                            // the ic_dingdan_xx icon.
                            int i = Integer.parseInt(dataMap.get("orderStatusZero").toString());
                            if (i == 0) {
                                ivDingdan.setImageResource(R.mipmap.ic_dingdan);
                            } else {
                                ivDingdan.setImageResource(R.mipmap.ic_dingdan_xx);
                            }
                        }
                    }
                }

                @Override
                public void onError(String error, int code, Exception e) {

                }
            });
        }
    }

    /**
     * Runs the fetch again on restart, so the badges and cached fields follow the current server
     * data.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        initData();
    }

    /**
     * Both this method and initData's response write the avatar and name, so whichever runs last
     * decides what is shown.
     */
    @Override
    public void onResume() {
        super.onResume();
        // With no stored avatar the default image is shown; with no stored name, a prompt to set
        // one in settings.
        if (ObjectUtil.isNotEmpty(isSp().getValue("headimg", ""))) {
            GlideUtil.circleView(getAttachActivity(), isSp().getValue("headimg", ""), clImage);
        }else {
            clImage.setImageResource(R.mipmap.ic_juzibaobao);
        }
        if (ObjectUtil.isNotEmpty(isSp().getValue("name", ""))) {
            tvNane.setText(isSp().getValue("name", ""));
        } else {
            tvNane.setText("请前往设置界面设置昵称");
        }
    }

    /**
     * One handler serves all shortcuts; every case except tv_kefu checks checkLogin() first.
     */
    @OnClick({R.id.cl_image, R.id.iv_message, R.id.tv_myinfo, R.id.lin_dingdan, R.id.tv_canbao, R.id.tv_fenxiang, R.id.tv_kefu, R.id.tv_about, R.id.tv_youhui, R.id.tv_yuee, R.id.tv_vip, R.id.tv_team, R.id.tv_setting})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.cl_image:
                if (checkLogin()) {
                    startActivity(MyinfoActivity.class);
                }
                break;
            case R.id.iv_message:
                if (checkLogin()) {
                    // The message icon only shows a notice that the feature is not built yet.
                    MessageDialog.show(getAttachActivity(), "提示", "当前功能未建设");
                }
                break;
            case R.id.tv_myinfo:
                if (checkLogin()) {
                    startActivity(MyinfoActivity.class);
                }
                break;
            case R.id.lin_dingdan:
                if (checkLogin()) {
                    startActivity(MyorderActivity.class);
                }
                break;
            case R.id.tv_canbao:
                if (checkLogin()) {
                    startActivity(InsuredActivity.class);
                }
                break;
            case R.id.tv_fenxiang:
                if (checkLogin()) {
                    startActivity(OrangeSharingActivity.class);
                }
                break;
            case R.id.tv_kefu:
                // Opens the same web chat page as the customer-service tab, here without a login
                // check.
                intent = new Intent(getAttachActivity(), WebViewActivity.class);
                intent.putExtra("url","http://p.qiao.baidu.com/cps/chat?siteId=YOUR_SITE_ID&userId=YOUR_USER_ID&cp=&cr=&cw=%E5%AE%98%E7%BD%91PC");
                startActivity(intent);
                break;
            case R.id.tv_about:
                if (checkLogin()) {
                    startActivity(AboutActivity.class);
                }
                break;
            case R.id.tv_youhui:
                if (checkLogin()) {
                    startActivity(MycouponActivity.class);
                }
                break;
            case R.id.tv_yuee:
                if (checkLogin()) {
                    intent = new Intent(getAttachActivity(), MybalanceActivity.class);
                    // balance may still be null if no fetch has succeeded yet.
                    intent.putExtra("balance", balance);
                    startActivity(intent);
                }
                break;
            case R.id.tv_vip:
                if (checkLogin()) {
                    // A nonzero franchisee opens the partner screen with the number as an extra.
                    // Zero, including before any fetch, opens the become-partner screen.
                    if (ObjectUtil.isNotEmpty(franchisee) && franchisee != 0) {
                        intent = new Intent(getAttachActivity(), GuzibaoVipActivity.class);
                        intent.putExtra("franchisee", franchisee);
                        startActivity(intent);
                    } else {
                        startActivity(BecomepartnersActivity.class);
                    }
                }
                break;
            case R.id.tv_team:
                if (checkLogin()) {
                    startActivity(MyTeamActivity.class);
                }
                break;
            case R.id.tv_setting:
                if (checkLogin()) {
                    intent = new Intent(getAttachActivity(), SetupActivity.class);
                    // email is forwarded as fetched and may be null.
                    intent.putExtra("email", email);
                    startActivity(intent);
                }
                break;

        }
    }
}
