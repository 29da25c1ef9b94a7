/*
 * Lists the insured people linked to the logged-in user and lets the user add, open, pick or
 * delete them. initData posts the stored user id, turns the response's data array into one map per
 * person, and hands that list to MyAdapter; adding or deleting a person reloads it the same way. A
 * tag extra of 1 makes the screen a picker that returns the tapped person's name and id to the
 * caller. Otherwise a tap opens that person's account screen, and the title bar offers a manage
 * toggle that shows delete icons. Clicks and the toggle index into mLists, so it must stay the
 * list the adapter shows.
 */
package com.sq.juzibao.ui;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.kongzue.dialog.v3.MessageDialog;
import com.lzy.okgo.model.HttpParams;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.sq.juzibao.R;
import com.sq.juzibao.common.MyActivity;
import com.sq.juzibao.net.MyNetwork;
import com.sq.juzibao.util.JsonUtils;
import com.sq.juzibao.util.ObjectUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class InsuredActivity extends MyActivity {

    @BindView(R.id.recylerview)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Each row is a map keyed by the server's field names. Positions here match adapter positions
     * only because initData assigns the same list to both.
     */
    private List<Map<String, Object>> mLists = new ArrayList<>();
    private MyAdapter mAdapter;
    /**
     * Read once from the launching intent. A value of 1 selects picker mode; any other value,
     * including the default 0, selects browse-and-manage mode.
     */
    private int tag = 0;
    /**
     * True while delete icons are hidden. onRightClick flips it, and convert reads it whenever a
     * row is bound.
     */
    private boolean flag = true;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_insured;
    }

    @Override
    protected void initView() {
        setTitle("我的参保人");
        Intent intent = getIntent();
        // This same intent object is reused later as the result intent in picker mode.
        tag = intent.getIntExtra("tag", 0);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new MyAdapter(mLists);
        mAdapter.bindToRecyclerView(recyclerView);
        // Picker mode gets no manage button, so flag stays true and delete icons stay hidden.
        if (tag != 1) {
            getTitleBar().setRightTitle("管理").setRightColor(Color.parseColor("#ff333333"));
            flag = true;
        }

        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (tag == 1) {
                // Name and id are returned as strings with RESULT_OK, and the screen closes right
                // after.
                intent.putExtra("name", mLists.get(position).get("name").toString());
                intent.putExtra("id", mLists.get(position).get("id").toString());
                setResult(RESULT_OK, intent);
                finish();
            } else {
                Intent intent1 = new Intent(this, MyaccountActivity.class);
                intent1.putExtra("id", mLists.get(position).get("id").toString());
                startActivity(intent1);
            }
        });

    }

    @Override
    public void onRightClick(View v) {
        super.onRightClick(v);
        // getViewByPosition finds only rows that are currently laid out and returns null for the
        // rest. Those rows get the right visibility from convert when they are bound, so both
        // places must read this same flag.
        if (flag) {
            getTitleBar().setRightTitle("完成").setRightColor(Color.parseColor("#F97A2E"));
            flag = false;
            for (int i = 0; i < mLists.size(); i++) {
                ImageView imageView = (ImageView) mAdapter.getViewByPosition(recyclerView, i, R.id.iv_del);
                if (imageView != null) {
                    imageView.setVisibility(View.VISIBLE);
                }
            }

        } else {
            getTitleBar().setRightTitle("管理").setRightColor(Color.parseColor("#ff333333"));
            flag = true;
            for (int i = 0; i < mLists.size(); i++) {
                ImageView imageView = (ImageView) mAdapter.getViewByPosition(recyclerView, i, R.id.iv_del);
                if (imageView != null) {
                    imageView.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Deletes one insured person by id. On success it reloads the whole list, so mLists and
     * adapter positions match the server again.
     */
    private void delAccoun(String id) {
        HttpParams params = new HttpParams();
        params.put("id", id);
        MyNetwork.INSTANCE.postDiaLog(this, "http://www.policy-app.example/app/user/delAccount", params, new MyNetwork.OnRequestCallBack<String>() {
            @Override
            public void onSuccess(String response) {
                initData();
            }

            @Override
            public void onError(String error, int code, Exception e) {

            }
        });
    }

    @Override
    protected void initData() {
        HttpParams params = new HttpParams();
        // An empty string is sent when no id has been stored.
        params.put("user_id", isSp().getValue("id", ""));
        MyNetwork.INSTANCE.postDiaLog(this, "http://www.policy-app.example/app/user/accountList", params, new MyNetwork.OnRequestCallBack<String>() {
            @Override
            public void onSuccess(String response) {
                Map map = JsonUtils.jsonToMap(response);
                if (map != null) {
                    // The data field is read as JSON text and split into one JSON string per
                    // element. It is then rebuilt as a JSONArray so each element can be turned
                    // into its own map.
                    String list = map.get("data").toString();
                    List<String> strings = JsonUtils.jsonToList(list);
                    if (strings != null) {
                        try {
                            JSONArray array = new JSONArray(strings);
                            int count = array.length();
                            List<Map<String, Object>> listTem = new ArrayList<>();
                            for (int i = 0; i < count; i++) {
                                JSONObject object = array.getJSONObject(i);
                                String oString = object.toString();
                                listTem.add(JsonUtils.jsonToMap(oString));
                            }
                            // Replacing the field as well as the adapter data keeps click
                            // positions pointing at the new rows.
                            mLists = listTem;
                            mAdapter.replaceData(mLists);
                        } catch (JSONException e) {
                            // One malformed element aborts the whole update, and the previous list
                            // stays on screen.
                            e.printStackTrace();
                        }
                    }
                }
            }

            @Override
            public void onError(String error, int code, Exception e) {
                // Code 201 is treated as an empty result: the rows are cleared and the empty
                // layout is attached to the list's parent.
                if (code == 201) {
                    mAdapter.replaceData(new ArrayList<>());
                    mAdapter.setEmptyView(R.layout.item_empty, (ViewGroup) recyclerView.getParent());
                }
            }
        });

    }

    @OnClick(R.id.tv_add)
    public void onViewClicked() {
        // The list is reloaded only when the add screen returns RESULT_OK with a non-null intent;
        // backing out changes nothing.
        startActivityForResult(AddingInsuredActivity.class, (resultCode, data) -> {
            if (resultCode == RESULT_OK && data != null) {
                initData();
            }
        });
    }

    public class MyAdapter extends BaseQuickAdapter<Map<String, Object>, BaseViewHolder> {

        private int flag = 0;

        /**
         * Binds each person map to an item_insured row.
         */
        MyAdapter(@Nullable List<Map<String, Object>> data) {
            super(R.layout.item_insured, data);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, Map<String, Object> mDatas) {
            // Each field is written only when it is present, so a missing field leaves that view's
            // existing text as it is.
            if (ObjectUtil.isNotEmpty(mDatas.get("name"))) {
                helper.setText(R.id.tv_name, mDatas.get("name").toString());
            }
            if (ObjectUtil.isNotEmpty(mDatas.get("id_type"))) {
                // Only the string "1" shows the rural household label. Any other non-empty value,
                // such as "2" or the number 1, shows the urban one.
                if ("1".equals(mDatas.get("id_type"))) {
                    helper.setText(R.id.tv_hukou, "农村户口");
                } else {
                    helper.setText(R.id.tv_hukou, "城镇户口");
                }
            }
            if (ObjectUtil.isNotEmpty(mDatas.get("id_info"))) {
                helper.setText(R.id.tv_dizhi, mDatas.get("id_info").toString());
            }
            // 管理模式下显示删除按钮
            helper.getView(R.id.iv_del).setVisibility(InsuredActivity.this.flag ? View.GONE : View.VISIBLE);
            // The listener is set again on every bind so it captures this row's map. Confirming
            // deletes by that row's id; the cancel button does nothing further.
            helper.getView(R.id.iv_del).setOnClickListener(view -> MessageDialog.show(InsuredActivity.this, "确定要删除此参保人？", null, "确定", "取消").setOnCancelButtonClickListener((baseDialog, v) -> {

                return false;
            }).setOnOkButtonClickListener((baseDialog, v) -> {
                delAccoun(mDatas.get("id").toString());
                return false;
            }).show());
        }
    }
}
