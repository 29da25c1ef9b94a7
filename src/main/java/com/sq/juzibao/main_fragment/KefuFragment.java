/*
 * Shows the customer-service tab: a list of question rows fetched from the server, a bottom dialog
 * with the answer when a row is tapped, and three buttons for web chat, a phone call and written
 * feedback. initData fills mLists and hands the same rows to the adapter, and the row click reads
 * mLists by position, so the two must stay aligned. The feedback dialog passes its text to
 * setFeedback, which posts it together with the stored phone value.
 */
package com.sq.juzibao.main_fragment;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.kongzue.dialog.v3.CustomDialog;
import com.kongzue.dialog.v3.MessageDialog;
import com.lzy.okgo.model.HttpParams;
import com.sq.juzibao.R;
import com.sq.juzibao.common.MyLazyFragment;
import com.sq.juzibao.net.MyNetwork;
import com.sq.juzibao.ui.MainActivity;
import com.sq.juzibao.ui.WebViewActivity;
import com.sq.juzibao.util.JsonUtils;
import com.sq.juzibao.util.ObjectUtil;
import com.sq.juzibao.widget.ClearEditText;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 名称: 客服
 */
public class KefuFragment extends MyLazyFragment<MainActivity> {

    /**
     * Bound from the main_kefu layout by ButterKnife, so it is only usable once the view is bound,
     * which initView relies on.
     */
    @BindView(R.id.recyview)
    RecyclerView recyclerView;
    private MyAdapter mAdapter;
    /**
     * Rows behind both the adapter and the click handler; each map is one parsed question with
     * keys such as ask and answer. It starts empty so the adapter can be built before the request
     * returns.
     */
    private List<Map<String, Object>> mLists = new ArrayList<>();

    public static KefuFragment newInstance() {
        return new KefuFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.main_kefu;
    }

    @Override
    protected void initView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getAttachActivity()));
        // The guard keeps a second divider from being added if initView runs again on the same
        // RecyclerView, which would draw doubled lines.
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(new DividerItemDecoration(getAttachActivity(), DividerItemDecoration.VERTICAL));
        }
        mAdapter = new MyAdapter(mLists);
        mAdapter.bindToRecyclerView(recyclerView);
        // Tapping a row opens a bottom-aligned dialog inflated from the same item_kefu layout as
        // the rows, but with the answer view made visible, so the dialog shows the question
        // together with its answer.
        mAdapter.setOnItemClickListener((adapter, view, position) -> CustomDialog.show(getAttachActivity(), R.layout.item_kefu, (dialog, commentView) -> {
            TextView tv_wenti = commentView.findViewById(R.id.tv_wenti);
            TextView tv_huida = commentView.findViewById(R.id.tv_huida);
            tv_huida.setVisibility(View.VISIBLE);
            // Missing or empty fields leave the layout's own text. The answer gets a prefix, so an
            // answer "x" is shown as "答: x".
            if (ObjectUtil.isNotEmpty(mLists.get(position).get("ask"))) {
                tv_wenti.setText(mLists.get(position).get("ask").toString());
            }
            if (ObjectUtil.isNotEmpty(mLists.get(position).get("answer"))) {
                tv_huida.setText("答: " + mLists.get(position).get("answer").toString());
            }
        }).setAlign(CustomDialog.ALIGN.BOTTOM));
    }

    @Override
    protected void initData() {
        HttpParams params = new HttpParams();
        params.put("", "");
        // The response is unpacked in three levels: the top map's data field, then that map's
        // social field, then a JSON list whose entries each become one row map.
        MyNetwork.INSTANCE.postDiaLog(getAttachActivity(), "http://www.social-app.example/app/article/returnAskList", params, new MyNetwork.OnRequestCallBack<String>() {
            @Override
            public void onSuccess(String response) {
                Map<String, Object> map = JsonUtils.jsonToMap(response);
                if (map != null) {
                    String data = map.get("data").toString();
                    Map<String, Object> dataMap = JsonUtils.jsonToMap(data);
                    String social = dataMap.get("social").toString();
                    List<String> list = JsonUtils.jsonToList(social);
                    // If social does not parse to a list, nothing changes and no empty view is
                    // shown.
                    if (list != null) {
                        JSONArray array = null;
                        try {
                            // Each element must be readable as a JSON object. The first one that
                            // is not throws JSONException, which drops the whole list and shows
                            // the empty view instead.
                            array = new JSONArray(list);
                            int size = array.length();
                            List<Map<String, Object>> maps = new ArrayList<>();
                            for (int i = 0; i < size; i++) {
                                JSONObject object = array.getJSONObject(i);
                                maps.add(JsonUtils.jsonToMap(object.toString()));
                            }
                            // Pointing mLists at the new list keeps the click handler's lookup by
                            // position in step with the rows that replaceData shows.
                            mLists = maps;
                            mAdapter.replaceData(mLists);
                        } catch (JSONException e) {
                            e.printStackTrace();
                            mAdapter.setEmptyView(R.layout.item_empty, (ViewGroup) recyclerView.getParent());
                        }
                    }
                }
            }

            @Override
            public void onError(String error, int code, Exception e) {
                // Only status code 201 shows the empty view; any other error leaves the list as it
                // was.
                if (code == 201) {
                    mAdapter.setEmptyView(R.layout.item_empty, (ViewGroup) recyclerView.getParent());
                }
            }
        });
    }

    /**
     * One handler serves the three buttons, told apart by view id.
     */
    @OnClick({R.id.tv_kefu, R.id.tv_rexian, R.id.tv_fankui})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_kefu:
                Intent intent1 = new Intent(getAttachActivity(), WebViewActivity.class);
                // Opens the web chat page inside WebViewActivity, passing the address under the
                // url extra.
                intent1.putExtra("url", "http://p.qiao.baidu.com/cps/chat?siteId=YOUR_SITE_ID&userId=YOUR_USER_ID&cp=&cr=&cw=%E5%AE%98%E7%BD%91PC");
                startActivity(intent1);
                break;
            case R.id.tv_rexian:
                // Confirmation dialog with the number as its title. Both listeners return false,
                // letting the dialog close after either button.
                MessageDialog.show(getAttachActivity(), "400-000-0000", null, "确定", "取消")
                        .setOnCancelButtonClickListener((baseDialog, v) -> false)
                        .setOnOkButtonClickListener((baseDialog, v) -> {
                            //有拨打电话权限时直拨，否则打开拨号界面并填好号码
                            Intent intent = new Intent(XXPermissions.isHasPermission(getAttachActivity(), Permission.CALL_PHONE) ? Intent.ACTION_CALL : Intent.ACTION_DIAL);
                            Uri data = Uri.parse("tel:" + "4000000000");
                            intent.setData(data);
                            startActivity(intent);
                            return false;
                        }).show();
                break;
            case R.id.tv_fankui:
                // Full-screen bottom dialog holding a close icon, a text field and a submit
                // button.
                CustomDialog.show(getAttachActivity(), R.layout.dialog_help, (dialog, dialogView) -> {

                    dialogView.findViewById(R.id.iv_close).setOnClickListener((v1) -> dialog.doDismiss());
                    TextView tv_ok = dialogView.findViewById(R.id.tv_ok);
                    ClearEditText et_beizhu = dialogView.findViewById(R.id.et_beizhu);
                    tv_ok.setOnClickListener((v12) -> {
                        // Empty text only shows a prompt and keeps the dialog open. Otherwise the
                        // text is sent and the dialog closes without waiting for the request.
                        if (TextUtils.isEmpty(et_beizhu.getText().toString())) {
                            toast("请输入内容");
                        } else {
                            setFeedback(et_beizhu.getText().toString());
                            dialog.doDismiss();
                        }
                    });
                })
                        .setFullScreen(true)
                        .setAlign(CustomDialog.ALIGN.BOTTOM);
                break;
        }
    }

    /**
     * Posts the feedback text with the stored phone value as the contact, or an empty string when
     * none is saved. Success shows a toast, and errors are ignored.
     */
    private void setFeedback(String content) {
        HttpParams params = new HttpParams();
        params.put("user_contact", isSp().getValue("phone", ""));
        params.put("remark", content);
        MyNetwork.INSTANCE.post(getAttachActivity(), "http://www.social-app.example/app/index/userfeedback", params, new MyNetwork.OnRequestCallBack<String>() {
            @Override
            public void onSuccess(String response) {
                toast("提交成功");
            }

            @Override
            public void onError(String error, int code, Exception e) {
            }
        });
    }

    /**
     * Each row uses item_kefu with only the question filled in; the answer view keeps its layout
     * state, and only the click dialog makes it visible.
     */
    public class MyAdapter extends BaseQuickAdapter<Map<String, Object>, BaseViewHolder> {

        MyAdapter(@Nullable List<Map<String, Object>> data) {
            super(R.layout.item_kefu, data);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, Map<String, Object> mDatas) {
            // A row without an ask value keeps whatever text its recycled view holder last showed,
            // or the layout default.
            if (ObjectUtil.isNotEmpty(mDatas.get("ask"))) {
                helper.setText(R.id.tv_wenti, mDatas.get("ask").toString());
            }
        }
    }

}
