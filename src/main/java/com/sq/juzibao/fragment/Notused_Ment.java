/*
 * Shows a paged list from the user-coupon endpoint for the stored user id, sent with status 0 and
 * type 1, with pull-to-refresh and load-more. Paging follows one flow: a gesture sets currentPage
 * and calls initData. Page 1 replaces the rows, later pages append, and the server's count decides
 * when load-more stops. Each row shows a value, a validity period and a remark. Its use button
 * posts an event on RxBus and then calls finish().
 */
package com.sq.juzibao.fragment;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lzy.okgo.model.HttpParams;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.sq.juzibao.Event.EventMsg;
import com.sq.juzibao.Event.RxBus;
import com.sq.juzibao.R;
import com.sq.juzibao.common.MyLazyFragment;
import com.sq.juzibao.net.MyNetwork;
import com.sq.juzibao.ui.MycouponActivity;
import com.sq.juzibao.util.JsonUtils;
import com.sq.juzibao.util.ObjectUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Notused_Ment extends MyLazyFragment<MycouponActivity> {
    @BindView(R.id.recyview)
    RecyclerView recyview;
    @BindView(R.id.smartLayout)
    SmartRefreshLayout smartLayout;


    /**
     * Five rows per request, sent as the "page" parameter.
     */
    private static final int PAGE_NUM = 5; //每页请求个数
    private List<Map<String, Object>> mLists = new ArrayList<>();
    private MyAdataper mAdapter;
    /**
     * One-based page sent as "p"; set by the gesture listener and stepped back when a later page
     * fails.
     */
    private int currentPage = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.smart_recyview;
    }

    @Override
    protected void initView() {
        recyview.setLayoutManager(new LinearLayoutManager(getAttachActivity()));
        mAdapter = new MyAdataper(mLists);
        mAdapter.bindToRecyclerView(recyview);
        // Only registers the listener; the list is filled by initData.
        refreshData();
    }

    private void refreshData() {
        smartLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh( @NonNull RefreshLayout refreshLayout) {
                currentPage = 1;
                initData();
                // Closes the header after a fixed 2500 ms, independent of the response.
                refreshLayout.finishRefresh(2500);

            }
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                currentPage++;
                initData();
                refreshLayout.finishLoadMore(2500);

            }
        });
    }

    @Override
    protected void initData() {
        HttpParams params = new HttpParams();
        params.put("user_id", isSp().getValue("id",""));
        // status 0 and type 1 are sent as fixed values alongside the user id and paging fields.
        params.put("status", "0");
        params.put("type", "1");
        params.put("p", currentPage);
        params.put("page", PAGE_NUM);
        MyNetwork.INSTANCE.postDiaLog(getAttachActivity(), "https://api.service-host.example/app/user/userCoupon", params, new MyNetwork.OnRequestCallBack<String>() {
            @Override
            public void onSuccess(String response) {
                // The response is parsed as "data", then its "count" and "list"; a missing key
                // makes toString throw NullPointerException.
                Map stringObjectMap = JsonUtils.jsonToMap(response);
                if (stringObjectMap != null) {
                    String data = stringObjectMap.get("data").toString();
                    Map stringObjectMap1 = JsonUtils.jsonToMap(data);
                    int number = Integer.parseInt(stringObjectMap1.get("count").toString());
                    String list = stringObjectMap1.get("list").toString();
                    List<String> jsonToList = JsonUtils.jsonToList(list);
                    if (jsonToList != null) {
                        try {
                            JSONArray jb = new JSONArray(jsonToList);
                            int count = jb.length();
                            List<Map<String, Object>> listTem = new ArrayList<>();
                            for (int i = 0; i < count; i++) {
                                JSONObject parColumn = jb.getJSONObject(i);
                                String itemInfa = parColumn.toString();
                                listTem.add(JsonUtils.jsonToMap(itemInfa));
                            }
                            // Page 1 replaces the shown rows; later pages append.
                            if (currentPage == 1) {
                                mLists.clear();
                                mLists = listTem;
                                mAdapter.replaceData(mLists);
                            } else {
                                mAdapter.addData(listTem);
                            }
                            // Example with count 7: page 1 gives 5 < 7, so load-more stays on;
                            // page 2 adds 2, reaching 7 >= 7, and the footer shows no-more-data.
                            if (mAdapter.getData().size() >= number) {
                                smartLayout.finishLoadMoreWithNoMoreData();
                            } else {
                                smartLayout.setNoMoreData(false);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }

            }

            @Override
            public void onError(String error, int code, Exception e) {
                // Rolls back the load-more increment so the failed page is requested again on the
                // next pull.
                if (currentPage > 1) {
                    currentPage--;
                }
                // Code 201 shows the empty layout and disables both gestures.
                if (code == 201) {
                    mAdapter.setEmptyView(R.layout.item_empty, (ViewGroup) recyview.getParent());
                    smartLayout.setEnableRefresh(false);
                    smartLayout.setEnableLoadMore(false);
                }
            }
        });
    }


    /**
     * Binds each coupon map to an item_keyongde row.
     */
    public class MyAdataper extends BaseQuickAdapter<Map<String, Object>, BaseViewHolder> {

        public MyAdataper(@Nullable List<Map<String, Object>> data) {
            super(R.layout.item_keyongde, data);
        }
        @Override
        protected void convert(@NonNull BaseViewHolder helper, Map<String, Object> mDatas) {
            // worth, start and end are read without checks, so every row must carry them or
            // binding throws.
            helper.setText(R.id.tv_money,mDatas.get("worth").toString());
            helper.setText(R.id.tv_time,mDatas.get("start").toString() +" - "+mDatas.get("end").toString());
            if (ObjectUtil.isNotEmpty(mDatas.get("remark"))) {
                helper.setText(R.id.tv_beizhu, mDatas.get("remark").toString());
            } else {
                helper.setText(R.id.tv_beizhu, "优惠券");
            }

            // The use button is made visible on every bind; its click posts an EventMsg on RxBus
            // before calling finish().
            helper.getView(R.id.tv_shiyong).setVisibility(View.VISIBLE);
            helper.getView(R.id.tv_shiyong).setOnClickListener(view -> {
                EventMsg eventMsg = new EventMsg();
                eventMsg.setMsg("再来一单");
                RxBus.getIntanceBus().post(eventMsg);
                finish();
            });
        }
    }
}
