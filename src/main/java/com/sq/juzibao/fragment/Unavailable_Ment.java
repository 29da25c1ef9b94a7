/*
 * Shows a paged list of the user's coupons, requested with status "100", in a RecyclerView inside
 * a pull-to-refresh layout. initView binds the adapter and registers the refresh and load-more
 * listeners. Each gesture sets currentPage and then calls initData, which posts the user id,
 * status, page number and page size. On success, page 1 replaces the list and later pages are
 * appended, and load more is switched off once the adapter holds at least the server's count. On
 * error the page counter is rolled back, and code 201 shows an empty view and disables both
 * gestures.
 */
package com.sq.juzibao.fragment;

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
import com.sq.juzibao.ui.CouponActivity;
import com.sq.juzibao.util.JsonUtils;
import com.sq.juzibao.util.ObjectUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Unavailable_Ment extends MyLazyFragment<CouponActivity> {
    @BindView(R.id.recyview)
    RecyclerView recyview;
    @BindView(R.id.smartLayout)
    SmartRefreshLayout smartLayout;
    /**
     * Backing list for the adapter; on page 1 this field is replaced by the new page's list, which
     * replaceData then receives.
     */
    private List<Map<String, Object>> mLists = new ArrayList<>();
    private MyAdataper mAdapter;
    /**
     * 1-based page number sent as "p"; it is reset to 1 on refresh, raised before load more, and
     * lowered again in onError so a failed page is asked for again.
     */
    private int currentPage = 1;
    /**
     * Page size sent as "page"; each request asks for up to 5 coupons.
     */
    private static final int PAGE_NUM = 5;

        @Override    protected int getLayoutId() {
        return R.layout.smart_recyview;
    }    @Override    protected void initView() {
        recyview.setLayoutManager(new LinearLayoutManager(getAttachActivity()));
        mAdapter = new MyAdataper(mLists);
        // bindToRecyclerView attaches the adapter and gives it the RecyclerView, whose parent
        // setEmptyView uses later.
        mAdapter.bindToRecyclerView(recyview);
        // This only registers the gesture listeners; it sends no request itself.
        refreshData();
    }    private void refreshData() {
        smartLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                /** 刷新请求数据 */
                currentPage = 1;
                initData();
                // The spinner closes after 2500 ms whether or not the request has returned by
                // then.
                refreshLayout.finishRefresh(2500);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                /** 加载更多 */
                currentPage++;
                initData();
                refreshLayout.finishLoadMore(2500);
            }
        });
    }    @Override    protected void initData() {
        HttpParams params = new HttpParams();
        // User id stored under "id", with an empty string when none is stored.
        params.put("user_id", isSp().getValue("id", ""));
        params.put("status", "100");
        params.put("p", currentPage);
        params.put("page", PAGE_NUM);
        MyNetwork.INSTANCE.postDiaLog(getAttachActivity(), "https://www.app-backend.example/app/user/userCoupon", params,
                new MyNetwork.OnRequestCallBack<String>() {
                    @Override
                    public void onSuccess(String json) {
                        Map<String, Object> jsonToMap = JsonUtils.jsonToMap(json);
                        if (jsonToMap != null) {
                            // The response is read as {data:{count, list}}; count is the
                            // server-side total used below to decide whether more pages exist.
                            String data = jsonToMap.get("data").toString();
                            Map <String, Object> jsonToMap1 = JsonUtils.jsonToMap(data);
                            int number = Integer.parseInt(jsonToMap1.get("count").toString());
                            String list = jsonToMap1.get("list").toString();
                            List<String> jsonToList = JsonUtils.jsonToList(list);
                            if (jsonToList != null) {
                                try {
                                    // Each element is turned back into a JSON string and then into
                                    // a map, so every row is a Map that the adapter reads by key.
                                    JSONArray jsonArray = new JSONArray(jsonToList);
                                    int length = jsonArray.length();
                                    List<Map<String, Object>> listTem = new ArrayList<>();
                                    JSONObject jsonObject;
                                    String json_str;
                                    for (int i = 0; i < length; i++) {
                                        jsonObject = jsonArray.getJSONObject(i);
                                        json_str = jsonObject.toString();
                                        listTem.add(JsonUtils.jsonToMap(json_str));
                                    }
                                    // Page 1 replaces everything: the old list is cleared, the
                                    // field is pointed at listTem, and the adapter takes that
                                    // list.
                                    if (currentPage==1) {
                                        mLists.clear();
                                        mLists = listTem;
                                        mAdapter.replaceData(mLists);
                                    } else{
                                        mAdapter.addData(listTem);
                                    }
                                    /** 判断上拉加载是否加载全部 */
                                    if(mAdapter.getData().size()>=number){
                                        smartLayout.finishLoadMoreWithNoMoreData();
                                    }else{
                                        // This re-enables load more after a refresh that follows
                                        // an earlier no-more-data state.
                                        smartLayout.setNoMoreData(false);
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }

                            }
                        }

                    }

                    @Override
                    public void onError(String msg, int code, Exception e) {
                        // Undoes the increment from onLoadMore so a retry asks for the same page;
                        // page 1 is never lowered.
                        if (currentPage > 1) {
                            currentPage--;
                        }
                        /**空值页面*/
                        if (code==201){
                            mAdapter.setEmptyView(R.layout.item_empty,
                                    (ViewGroup) recyview.getParent());
                            smartLayout.setEnableRefresh(false);
                            smartLayout.setEnableLoadMore(false);
                        }
                    }
                });
    }    public class MyAdataper extends BaseQuickAdapter<Map<String, Object>,BaseViewHolder> {
        public MyAdataper(@Nullable List<Map<String, Object>> data) {
            super(R.layout.item_bukeyong, data);
        }        @Override
        protected void convert(@NonNull BaseViewHolder helper, Map<String, Object> mData) {
            // Each row needs worth, start and end keys, because toString() is called on them
            // directly.
            helper.setText(R.id.tv_money, mData.get("worth").toString());
            helper.setText(R.id.tv_time, mData.get("start").toString()+ " - "+ mData.get("end").toString());
            // When remark is empty, the fixed text "优惠券" is shown instead.
            if (ObjectUtil.isNotEmpty(mData.get("remark"))){
                helper.setText(R.id.tv_beizhu,mData.get("remark").toString());
            } else {
                helper.setText(R.id.tv_beizhu,"优惠券");
            }
        }
    }
}
