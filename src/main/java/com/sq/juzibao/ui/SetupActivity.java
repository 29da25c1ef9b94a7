/*
 * Runs the settings screen. Each tapped row opens a dialog or starts an action through
 * onViewClicked. The email field holds the bound address taken from the Intent. The bind and
 * unbind requests update it on success, and the account dialog reads it each time it opens to
 * choose between bind and unbind. Logout clears stored values and asks the activity stack manager
 * to finish activities. Feedback, binding and unbinding are POST requests through MyNetwork that
 * show a toast on success.
 */
package com.sq.juzibao.ui;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.OnClick;

import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.kongzue.dialog.v3.CustomDialog;
import com.kongzue.dialog.v3.MessageDialog;
import com.lzy.okgo.model.HttpParams;
import com.sq.juzibao.R;
import com.sq.juzibao.common.MyActivity;
import com.sq.juzibao.helper.ActivityStackManager;
import com.sq.juzibao.net.MyNetwork;
import com.sq.juzibao.other.AppConfig;
import com.sq.juzibao.util.ObjectUtil;
import com.sq.juzibao.util.TestingUtil;
import com.sq.juzibao.widget.ClearEditText;

public class SetupActivity extends MyActivity {

    /**
     * Replaced by the "email" extra in initData; an empty value makes the account dialog offer
     * binding.
     */
    private String email = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setup;
    }

    @Override
    protected void initView() {
        setTitle("设置");
    }

    @Override
    protected void initData() {
        email = getIntent().getStringExtra("email");
    }

    @OnClick({R.id.btn_ensure, R.id.ll_logout, R.id.ll_xiaoxi, R.id.ll_zhanghao, R.id.ll_above, R.id.ll_xieyi, R.id.ll_yinsi, R.id.ll_help})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_ensure://退出登录
                MessageDialog.show(this, "提醒", "是否退出登录", "确定", "取消").setOnCancelButtonClickListener((baseDialog, v) -> false)
                        .setOnOkButtonClickListener((baseDialog, v) -> {

                            // Stored values are cleared before the activities are finished.
                            isSp().deleteAll();
                            finish();
                            ActivityStackManager.getInstance().finishAllActivities(MainActivity.class);
                            return false;
                        }).show();

                break;
            case R.id.ll_help://帮助与反馈
                CustomDialog.show(this, R.layout.dialog_help, (dialog, v) -> {
                    v.findViewById(R.id.iv_close).setOnClickListener(view1 -> dialog.doDismiss());
                    TextView tvOk = v.findViewById(R.id.tv_ok);
                    ClearEditText etBeizhu = v.findViewById(R.id.et_beizhu);

                    tvOk.setOnClickListener(view12 -> {
                        // Empty text only shows a toast and keeps the dialog open; non-empty text
                        // is sent and the dialog closes without waiting for the reply.
                        if (TextUtils.isEmpty(etBeizhu.getText().toString())) {
                            toast("请输入内容");
                        } else {
                            setFeedback(etBeizhu.getText().toString());
                            dialog.doDismiss();
                        }
                    });
                }).setFullScreen(true).setAlign(CustomDialog.ALIGN.BOTTOM);
                break;
            case R.id.ll_logout://联系客服
                showLogoutDialog();
                break;
            case R.id.ll_xiaoxi://消息提醒
                MessageDialog.show(this, "提示", "当前功能未建设");
                break;
            case R.id.ll_zhanghao://账号绑定
                CustomDialog.show(this, R.layout.dialog_setup, (dialog, v) -> {
                    v.findViewById(R.id.ll_pasword).setOnClickListener(view11 -> startActivity(ForgetActivity.class));
                    v.findViewById(R.id.iv_close).setOnClickListener(view1 -> dialog.doDismiss());

                    ClearEditText etEmale = v.findViewById(R.id.et_emali);
                    TextView tvEmali = v.findViewById(R.id.tv_emali);
                    // A bound address is shown as the hint and the button unbinds; otherwise the
                    // button binds the typed address.
                    if (ObjectUtil.isNotEmpty(email)) {
                        etEmale.setHint(email);
                        tvEmali.setText("解绑");
                        tvEmali.setOnClickListener(view1 -> {
                            // The dialog resets and closes right away; email is cleared only when
                            // the request succeeds.
                            setUnbding();
                            etEmale.setHint("请填写邮箱");
                            tvEmali.setText("绑定");
                            dialog.doDismiss();
                        });
                    } else {
                        etEmale.setHint("请填写邮箱");
                        tvEmali.setText("绑定");
                        tvEmali.setOnClickListener(view1 -> {
                            // The address is checked with TestingUtil.isEmail before any request;
                            // an invalid one only shows a toast.
                            if (TestingUtil.isEmail(etEmale.getText().toString())) {
                                setBingemail(etEmale.getText().toString());
                                dialog.doDismiss();
                            } else {
                                toast("邮箱填写不正确");
                            }
                        });
                    }
                }).setFullScreen(true).setAlign(CustomDialog.ALIGN.BOTTOM);
                break;
            case R.id.ll_above://关于版本
                CustomDialog.show(this, R.layout.dialog_abvoe, (dialog, v) -> {
                    v.findViewById(R.id.iv_close).setOnClickListener(view12 -> dialog.doDismiss());
                    TextView tvBanben = v.findViewById(R.id.tv_banben);
                    tvBanben.setText("Version " + AppConfig.getVersionName());
                }).setFullScreen(true).setAlign(CustomDialog.ALIGN.BOTTOM);
                break;
            case R.id.ll_xieyi://软件协议
                // 1 shows the user agreement; 2, like any other value, shows the privacy policy.
                showXieyi(1);
                break;
            case R.id.ll_yinsi://隐私政策
                showXieyi(2);
                break;
        }
    }

    /**
     * The submit button closes this dialog before opening the choice between calling and online
     * chat.
     */
    private void showLogoutDialog() {
        CustomDialog.show(this, R.layout.dialog_logout, (dialog, v) -> {
            TextView tvSubmit = v.findViewById(R.id.tv_Submi);
            tvSubmit.setOnClickListener(v1 -> {
                dialog.doDismiss();
                setCallDialog();
            });
        }).setCancelable(true).setAlign(CustomDialog.ALIGN.DEFAULT);
    }

    /**
     * The lint check is suppressed because the permission is checked at runtime with XXPermissions
     * rather than the platform check.
     */
    @SuppressLint("MissingPermission")
    private void setCallDialog() {

        MessageDialog.show(this, "联系客服？", null, "客服热线", "在线客服")
                .setOnCancelButtonClickListener((baseDialog, v) -> {
                    // The cancel button opens the online chat page in WebViewActivity through the
                    // "url" extra.
                    Intent intent = new Intent(this, WebViewActivity.class);
                    intent.putExtra("url", "http://p.qiao.baidu.com/cps/chat?siteId=YOUR_SITE_ID&userId=YOUR_USER_ID&cp=&cr=&cw=%E5%AE%98%E7%BD%91PC");
                    startActivity(intent);
                    return false;
                })
                .setOnOkButtonClickListener((baseDialog, v) -> {
                    // 有拨号权限(启动页已申请)直接拨打，否则打开拨号盘
                    Intent intent = new Intent(XXPermissions.isHasPermission(this, Permission.CALL_PHONE) ? Intent.ACTION_CALL : Intent.ACTION_DIAL);
                    Uri data = Uri.parse("tel:4000000000");
                    intent.setData(data);
                    startActivity(intent);

                    return false;
                }).show();
    }

    private void setFeedback(String feedback) {
        HttpParams params = new HttpParams();
        // The contact sent is the stored "phone" value, or an empty string when none is stored.
        params.put("user_contact", isSp().getValue("phone", ""));
        params.put("remark", feedback);
        MyNetwork.INSTANCE.post(this, "https://www.app-service.example/app/index/userfeedback", params, new MyNetwork.OnRequestCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                toast("提交成功");
            }

            @Override
            public void onError(String msg, int code, Exception e) {

            }
        });
    }

    /**
     * Uses the same endpoint as binding but sends element=email instead of an address; success
     * clears email so the next account dialog offers binding.
     */
    private void setUnbding() {
        HttpParams params = new HttpParams();
        params.put("user_id", isSp().getValue("id", ""));
        params.put("element", "email");
        MyNetwork.INSTANCE.post(this, "https://www.app-service.example/app/user/bingElement", params, new MyNetwork.OnRequestCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                email = "";
                toast("解除成功");
            }

            @Override
            public void onError(String msg, int code, Exception e) {

            }
        });
    }

    private void setBingemail(String newEmail) {
        HttpParams params = new HttpParams();
        params.put("user_id", isSp().getValue("id", ""));
        params.put("email", newEmail);
        // Only a successful reply stores newEmail; a failure leaves email unchanged.
        MyNetwork.INSTANCE.post(this, "https://www.app-service.example/app/user/bingElement", params, new MyNetwork.OnRequestCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                email = newEmail;
                toast("绑定成功");
            }

            @Override
            public void onError(String msg, int code, Exception e) {

            }
        });
    }


    /****
     *
     * @param type 1 用户服务协议，其他为隐私政策
     */
    private void showXieyi(int type) {
        CustomDialog.show(this, R.layout.dialog_xieyi, (dialog, v) -> {
            if (type == 1) {
                v.findViewById(R.id.iv_close).setOnClickListener(view1 -> dialog.doDismiss());
                TextView tvTitle = v.findViewById(R.id.tv_title);
                tvTitle.setText("示例应用用户服务协议");
                TextView tvXieyi = v.findViewById(R.id.tv_xieyi);
                // The string resource holds literal backslash-n pairs, which are turned into real
                // line breaks before the full-width conversion.
                tvXieyi.setText(toDbc(getString(R.string.xieyi).replace("\\n", "\n")));
            } else {
                v.findViewById(R.id.iv_close).setOnClickListener(view1 -> dialog.doDismiss());
                TextView tvTitle = v.findViewById(R.id.tv_title);
                tvTitle.setText("示例应用隐私政策");
                TextView tvXieyi = v.findViewById(R.id.tv_xieyi);
                tvXieyi.setText(toDbc(getString(R.string.yinsi).replace("\\n", "\n")));
            }
        }).setFullScreen(true).setAlign(CustomDialog.ALIGN.BOTTOM);
    }

    /**
     * 全角转半角.
     */
    public static String toDbc(String input) {
        // Converts on a char array copy and builds a new String; a null input throws
        // NullPointerException at toCharArray.
        char[] c = input.toCharArray();
        for (int i = 0; i < c.length; i++) {
            // Code 12288 becomes 32, a plain space.
            if (c[i] == 12288) {
                c[i] = (char) 32;
                continue;
            }

            // The open range 65281..65374 is shifted down by 65248 onto 33..126; for example 65281
            // becomes 33. All other characters are left unchanged.
            if (c[i] > 65280 && c[i] < 65375) {
                c[i] = (char) (c[i] - 65248);
            }
        }
        return new String(c);
    }
}
