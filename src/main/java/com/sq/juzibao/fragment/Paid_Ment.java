/*
 * Shows the user's paid orders as a paged list with pull-to-refresh and load-more. initView binds
 * an adapter to the RecyclerView and attaches the refresh listener. Each refresh or load-more sets
 * currentPage and calls initData, which posts the user id, status 1 and the paging values, then
 * replaces the rows (page 1) or appends them. The server's total count decides whether load-more
 * is marked as finished. Each row opens the progress or order-detail screen for its order id, or
 * posts a repeat-order event on RxBus and finishes.
 */
package com.sq.juzibao.fragment;

import android.content.Intent;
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
import com.sq.juzibao.ui.MyorderActivity;
import com.sq.juzibao.ui.OrderdetailsActivity;
import com.sq.juzibao.ui.SchedulequeryActivity;
import com.sq.juzibao.util.JsonUtils;
import com.sq.juzibao.util.ObjectUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 已支付
 */
public class Paid_Ment extends MyLazyFragment<MyorderActivity> {
    @BindView(R.id.recyview)
    RecyclerView recyview;
    @BindView(R.id.smartLayout)
    SmartRefreshLayout smartLayout;

    /**
     * Holds the rows of the latest first page; it is reassigned to the new page list whenever page
     * 1 is loaded.
     */
    private List<Map<String, Object>> mLists = new ArrayList<>();
    private MyAdataper mAdapter;
    /**
     * Sent as "page", the number of orders requested per page; 5 here, while the unpaid list asks
     * for 10.
     */
    private static final int PAGE_NUM = 5;
    /**
     * One-based page index sent as "p". Refresh resets it to 1, load-more raises it, and a failed
     * request lowers it again.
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

        // Only attaches the refresh and load-more listener; the request itself runs in initData.
        refreshData();
    }

    @Override
    protected void initData() {
        HttpParams params = new HttpParams();
        params.put("user_id", isSp().getValue("id", ""));
        // Status "1" selects paid orders from the shared order-list endpoint; the unpaid list
        // sends "0".
        params.put("status", "1");
        params.put("p", currentPage);
        params.put("page", PAGE_NUM);
        MyNetwork.INSTANCE.postDiaLog(getAttachActivity(), "https://www.service.example/app/order/getOrderList", params, new MyNetwork.OnRequestCallBack<String>() {
            @Override
            public void onSuccess(String response) {
                Map<String, Object> map = JsonUtils.jsonToMap(response);
                if (map != null) {
                    String data = map.get("data").toString();
                    Map<String, Object> data_map = JsonUtils.jsonToMap(data);
                    // count is the server's total number of matching orders across all pages, not
                    // the size of this page.
                    int number = Integer.parseInt(data_map.get("count").toString());
                    String list = data_map.get("list").toString();
                    List<String> list1 = JsonUtils.jsonToList(list);
                    if (list1 != null) {
                        try {
                            // Rebuilds each list element as a JSON object so it can be turned into
                            // a field map for the adapter.
                            JSONArray jsonArray = new JSONArray(list1);
                            int lengtop = jsonArray.length();
                            List<Map<String, Object>> listTem = new ArrayList<>();

                            for (int i = 0; i < lengtop; i++) {
                                JSONObject jsob = jsonArray.getJSONObject(i);
                                String json = jsob.toString();
                                listTem.add(JsonUtils.jsonToMap(json));
                            }



                            // Page 1, from the first load or a pull-to-refresh, replaces every
                            // row. Later pages are appended below the existing ones.
                            if (currentPage == 1){
                                mLists.clear();
                                mLists = listTem;
                                mAdapter.replaceData(mLists);
                            }else {
                                mAdapter.addData(listTem);
                            }

                            // Once the adapter holds as many rows as the total count, load-more is
                            // switched off. For example, with count 12 and a page size of 5, the
                            // third page brings the adapter to 12 rows and stops further loads.
                            // Otherwise the flag is reset so that load-more works again after a
                            // refresh.
                            if (mAdapter.getData().size() >= number){
                                smartLayout.finishLoadMoreWithNoMoreData();//完成加载并标记没有更多数据
                            }else {
                                smartLayout.setNoMoreData(false);//恢复没有更多数据的原始状态
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }

            @Override
            public void onError(String error, int code, Exception e) {
                // Undoes the increment made by onLoadMore, so the next load-more asks for the same
                // page again. Page 1 is never decremented.
                if (currentPage > 1) {
                    currentPage--;
                }
                // Code 201 marks an empty result. The empty layout is shown and both refresh and
                // load-more are disabled, so the list cannot be pulled again on this screen.
                if (code == 201) {//如果是空数据
                    mAdapter.setEmptyView(R.layout.item_empty, (ViewGroup) recyview.getParent());
                    smartLayout.setEnableRefresh(false);
                    smartLayout.setEnableLoadMore(false);
                }
            }
        });
    }


    /**
     * Binds one order map to an item_paid row and wires its three action buttons to the order's
     * id.
     */
    public class MyAdataper extends BaseQuickAdapter<Map<String,Object>, BaseViewHolder> {

        public MyAdataper(@Nullable List<Map<String, Object>> data) {
            super(R.layout.item_paid, data);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, Map<String, Object> mDatas) {
            // Each text is set only when its field is present and not empty. The period line needs
            // both start_time and end_time, joined by " 至 ".
            if(ObjectUtil.isNotEmpty(mDatas.get("name"))){
                helper.setText(R.id.tv_name,mDatas.get("name").toString());
            }
            if(ObjectUtil.isNotEmpty(mDatas.get("area_name"))){
                helper.setText(R.id.tv_city,mDatas.get("area_name").toString());
            }
            if(ObjectUtil.isNotEmpty(mDatas.get("add_time"))){
                helper.setText(R.id.tv_riqi,mDatas.get("add_time").toString());
            }
            if(ObjectUtil.isNotEmpty(mDatas.get("total"))){
                helper.setText(R.id.tv_zongji,mDatas.get("total").toString());
            }
            if(ObjectUtil.isNotEmpty(mDatas.get("start_time")) && ObjectUtil.isNotEmpty(mDatas.get("end_time"))){
                helper.setText(R.id.tv_yuefen,mDatas.get("start_time").toString() +" 至 "+mDatas.get("end_time").toString());
            }

            // The progress and detail buttons both pass the order id as the "id" extra.
            helper.getView(R.id.tv_jindu).setOnClickListener(view -> {
                Intent intent = new Intent(mContext,SchedulequeryActivity.class);
                intent.putExtra("id",mDatas.get("id").toString());
                startActivity(intent);
            });


            helper.getView(R.id.tv_dingdan).setOnClickListener(view -> {
                Intent intent = new Intent(mContext,OrderdetailsActivity.class);
                intent.putExtra("id",mDatas.get("id").toString());
                startActivity(intent);
            });

            // Posts an EventMsg with the text "再来一单" on the shared RxBus, then calls finish(). Any
            // subscriber that matches on this text depends on it staying unchanged.
            helper.getView(R.id.tv_zailai).setOnClickListener(view -> {
                EventMsg eventMsg = new EventMsg();
                eventMsg.setMsg("再来一单");
                RxBus.getIntanceBus().post(eventMsg);
                finish();
            });

        }
    }

    /**
     * Pull-to-refresh restarts at page 1, and load-more asks for the next page. Both go through
     * initData.
     */
    private void refreshData(){
        smartLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                currentPage = 1;
                initData();
                // The spinner is closed after a fixed 2500 ms delay, whatever the state of the
                // request.
                refreshLayout.finishRefresh(2500);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                currentPage += 1;
                initData();
                refreshLayout.finishLoadMore(2500);
            }
        });
    }

}
