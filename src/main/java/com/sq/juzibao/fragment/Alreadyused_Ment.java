/*
 * Shows one user's used coupons as a paged list with pull-to-refresh and load-more. initView binds
 * the adapter to the RecyclerView and registers the refresh listeners. initData posts the user id,
 * filters and page number to the coupon endpoint. Its success callback turns the JSON list into
 * one map per coupon, replacing the rows on page 1 and appending them on later pages. currentPage
 * is the shared state: refresh resets it, load-more advances it and onError rolls it back.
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

public class Alreadyused_Ment extends MyLazyFragment<MycouponActivity> {
    @Override
    protected int getLayoutId() {
        return R.layout.smart_recyview;
    }

    @BindView(R.id.smartLayout)
    SmartRefreshLayout smartLayout;
    @BindView(R.id.recyview)
    RecyclerView recyview;

    //适配器
    private MyAdataper mAdapter;
    /**
     * The adapter starts on this list; a page-1 response puts a new list here and hands it to the
     * adapter.
     */
    private List<Map<String, Object>> mLists = new ArrayList<>();

    /**
     * Sent as the "page" parameter, next to the page number in "p".
     */
    private static final int PAGE_NUM = 5;
    /**
     * One-based number of the page last asked for.
     */
    private int currentPage = 1;

    @Override
    protected void initView() {
        recyview.setLayoutManager(new LinearLayoutManager(getAttachActivity()));
        mAdapter = new MyAdataper(mLists);
        mAdapter.bindToRecyclerView(recyview);

        // Only registers the listeners; no request is made here.
        refreshData();

    }

    private void refreshData() {
        smartLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                currentPage = 1;
                initData();
                // The refresh animation is closed after a fixed 2.5 s, whether or not the response
                // has arrived by then.
                refreshLayout.finishRefresh(2500);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is advanced before the request. On failure onError rolls it back, so
                // the next load-more asks for the same page again.
                currentPage++;
                initData();
                refreshLayout.finishLoadMore(2500);
            }
        });
    }

    @Override
    protected void initData() {
        HttpParams params = new HttpParams();
        // The user id is read from stored preferences under "id"; an empty string is sent when
        // none is stored.
        params.put("user_id", isSp().getValue("id", ""));
        // Status "1" and type "1" set which coupons come back; the available-coupon list sends
        // status "0" and no type.
        params.put("status", "1");
        params.put("type", "1");
        params.put("p", currentPage);
        params.put("page", PAGE_NUM);
        MyNetwork.INSTANCE.postDiaLog(getAttachActivity(), "https://www.app-host.example/app/user/userCoupon", params, new MyNetwork.OnRequestCallBack<String>() {
            @Override
            public void onSuccess(String response) {
                // The response is expected in the form {data: {count: total, list: [coupon
                // objects]}}.
                Map map = JsonUtils.jsonToMap(response);
                if (map != null) {
                    String data = map.get("data").toString();
                    Map map1 = JsonUtils.jsonToMap(data);
                    int count = Integer.parseInt(map1.get("count").toString());
                    String samples = map1.get("list").toString();
                    List<String> strings = JsonUtils.jsonToList(samples);
                    if (strings != null) {
                        JSONArray array = null;
                        try {
                            // Each element is read back as a JSONObject and parsed into a map, one
                            // map per coupon row.
                            array = new JSONArray(strings);
                            int number = array.length();

                            List<Map<String, Object>> listTem = new ArrayList<>();
                            for (int i = 0; i < number; i++) {
                                JSONObject object = array.getJSONObject(i);
                                String o = object.toString();
                                listTem.add(JsonUtils.jsonToMap(o));
                            }

                            // A page-1 result replaces all rows so that a refresh drops stale
                            // items; later pages are appended.
                            if (currentPage == 1) {
                                mLists.clear();
                                mLists = listTem;
                                mAdapter.replaceData(mLists);
                            } else {
                                mAdapter.addData(listTem);
                            }

                            // Example: the server reports count 12 and pages hold 5. After page 2
                            // the adapter holds 10 rows, so load-more stays on. After page 3 it
                            // holds 12 rows, and 12 >= 12 marks the footer as having no more data.
                            if (mAdapter.getData().size() >= count) {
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
                if (currentPage > 1) {
                    currentPage--;
                }
                // Code 201 shows the empty view in the list's parent and turns off both gestures;
                // nothing in this class turns them back on.
                if (code == 201) {
                    mAdapter.setEmptyView(R.layout.item_empty, (ViewGroup) recyview.getParent());
                    smartLayout.setEnableRefresh(false);
                    smartLayout.setEnableLoadMore(false);

                }
            }
        });
    }


    /**
     * Binds each coupon map to an item_bukeyong row; worth, start and end are turned into text
     * with toString.
     */
    public class MyAdataper extends BaseQuickAdapter<Map<String, Object>, BaseViewHolder> {
        public MyAdataper(@Nullable List<Map<String, Object>> data) {
            super(R.layout.item_bukeyong, data);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, Map<String, Object> mDatas) {
            helper.setText(R.id.tv_money, mDatas.get("worth").toString());
            helper.setText(R.id.tv_time, mDatas.get("start").toString() + " - " + mDatas.get("end").toString());
            // A missing or empty remark falls back to a generic coupon label.
            if (ObjectUtil.isNotEmpty(mDatas.get("remark"))) {
                helper.setText(R.id.tv_beizhu, mDatas.get("remark").toString());
            } else {
                helper.setText(R.id.tv_beizhu, "优惠券");
            }
            // Every row in this list shows the used badge.
            helper.getView(R.id.tv_shiyong).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_shiyong, "已使用");
        }
    }
}
