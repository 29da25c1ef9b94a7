/*
 * Shows the user's coupons from a server as a paged list and gives every row the same fixed status
 * label. initView builds the adapter on mLists and installs the refresh and load-more listener.
 * Both gestures set currentPage and call initData, which posts the user id, fixed status and type
 * values, the page number and a page size of 5. onSuccess replaces the rows for page 1 and appends
 * them for later pages, then compares the row total with the server's count to decide whether
 * load-more stays open. onError rolls the page back, and for code 201 it shows an empty view and
 * turns both gestures off.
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

public class Expired_Ment extends MyLazyFragment<MycouponActivity> {

    @BindView(R.id.recyview)
    RecyclerView recyview;
    @BindView(R.id.smartLayout)
    SmartRefreshLayout smartLayout;

    /**
     * Row maps handed to the adapter at construction. A page-1 result replaces this reference with
     * the new page's list.
     */
    private List<Map<String, Object>> mLists = new ArrayList<>();
    private MyAdataper mAdapter;
    /**
     * One-based page number, sent as "p". Only the gesture listener and onError change it.
     */
    private int currentPage = 1;
    /**
     * Rows per request, sent as "page". With a count of 12, the list is complete after pages 1, 2
     * and 3 (5 + 5 + 2).
     */
    private static final int PAGE_NUM = 5;

    @Override
    protected int getLayoutId() {
        return R.layout.smart_recyview;
    }

    @Override
    protected void initView() {
        recyview.setLayoutManager(new LinearLayoutManager(getAttachActivity()));
        mAdapter = new MyAdataper(mLists);
        mAdapter.bindToRecyclerView(recyview);
        // This only registers the gesture listener. It does not fetch anything itself.
        refreshData();
    }

    private void refreshData() {
        smartLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                currentPage = 1;
                initData();
                // The header closes after a fixed 2500 ms delay, whether or not the response has
                // arrived by then.
                refreshLayout.finishRefresh(2500);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is advanced before the request; onError rolls it back, so a failed
                // load-more asks for that page again on the next attempt.
                currentPage++;
                initData();
                refreshLayout.finishLoadMore(2500);
            }
        });
    }

    @Override
    protected void initData() {
        HttpParams params = new HttpParams();
        params.put("user_id", isSp().getValue("id", ""));
        // status and type are fixed filter values. Page number and page size go under the separate
        // keys "p" and "page".
        params.put("status", "255");
        params.put("type", "1");
        params.put("p", currentPage);
        params.put("page", PAGE_NUM);
        MyNetwork.INSTANCE.postDiaLog(getAttachActivity(), "https://www.api-host.example/app/user/userCoupon", params, new MyNetwork.OnRequestCallBack<String>() {
            @Override
            public void onSuccess(String response) {
                Map<String, Object> map = JsonUtils.jsonToMap(response);
                if (map!=null) {
                    // The payload nests a "data" object that holds "count" (total rows on the
                    // server) and "list" (this page's rows).
                    String data = map.get("data").toString();
                    Map<String,Object> jsonToMap = JsonUtils.jsonToMap(data);
                    int number=Integer.parseInt(jsonToMap.get("count").toString());
                    String list = jsonToMap.get("list").toString();
                    List<String> strings = JsonUtils.jsonToList(list);
                    if (strings!=null) {
                        try {
                            JSONArray jsonArray = new JSONArray(strings);
                            int length = jsonArray.length();
                            List<Map<String,Object>> listTem = new ArrayList<>();
                            // Each array element becomes its own map, so the adapter's rows are
                            // plain key-value maps.
                            for (int i=0;i<length;i++){
                                JSONObject jsonObject = jsonArray.getJSONObject(i);
                                String oString = jsonObject.toString();
                                listTem.add(JsonUtils.jsonToMap(oString));
                            }
                            // A refresh (page 1) replaces everything shown. Later pages are
                            // appended after the existing rows.
                            if (currentPage==1){
                                mLists.clear();
                                mLists = listTem;
                                mAdapter.replaceData(mLists);
                            }else {
                                mAdapter.addData(listTem);
                            }
                            // Example: count 12 and page size 5. After page 2 the adapter holds 10
                            // rows, which is less than 12, so load-more stays open. Page 3 brings
                            // the total to 12, so the footer switches to no-more-data.
                            if (mAdapter.getData().size() >= number) {
                                smartLayout.finishLoadMoreWithNoMoreData();
                            }else {
                                // This reopens load-more after a refresh, in case an earlier load
                                // had reached the end.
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
                // Example: a failed load of page 3 restores page 2, so the next load-more asks for
                // page 3 again. Page 1 is never decremented.
                if (currentPage > 1) {
                    currentPage--;
                }
                // For code 201 the empty layout is placed into the RecyclerView's parent. Refresh
                // and load-more are then both disabled, so no gesture can start another request.
                if (code==201){
                    mAdapter.setEmptyView(R.layout.item_empty, (ViewGroup) recyview.getParent());
                    smartLayout.setEnableRefresh(false);
                    smartLayout.setEnableLoadMore(false);
                }
            }
        });
    }
    /**
     * Inflates item_bukeyong for each row and fills it from the keys worth, start, end and remark.
     */
    public class MyAdataper extends BaseQuickAdapter<Map<String, Object>, BaseViewHolder> {

        public MyAdataper(@Nullable List<Map<String, Object>> data) {
            super(R.layout.item_bukeyong,data);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, Map<String, Object> mDatas) {
            helper.setText(R.id.tv_money,mDatas.get("worth").toString());
            // The validity period is shown as "start - end" in a single text view.
            helper.setText(R.id.tv_time,mDatas.get("start").toString()+" - "+mDatas.get("end").toString());
            // The status label is made visible and given the same fixed text on every row.
            helper.getView(R.id.tv_shiyong).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_shiyong,"已过期");
            // Without a remark the row shows the layout's own text, so a recycled row drops the
            // previous row's remark.
            if (ObjectUtil.isNotEmpty(mDatas.get("remark"))) {
                helper.setText(R.id.tv_beizhu,mDatas.get("remark").toString());
            } else {
                helper.setText(R.id.tv_beizhu,"优惠券");
            }
        }
    }

}
