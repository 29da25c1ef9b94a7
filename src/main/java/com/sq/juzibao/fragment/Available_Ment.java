/*
 * Lists one user's available coupons with paging and lets the user tick several to apply against
 * the amount sxf, then returns the choice to the host activity. Loading works as in the
 * used-coupon list: currentPage drives each request, page 1 replaces the rows and later pages
 * append. Each row's checkbox updates three shared lists (stacking flags, selected ids and
 * selected worths) from the coupon's minimum amount and its stacking flag. The confirm button puts
 * the ids and worths in the result intent and finishes, or only shows a toast when nothing is
 * selected.
 */
package com.sq.juzibao.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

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

public class Available_Ment extends MyLazyFragment<CouponActivity> {
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_youhuiquan;
    }


    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    //适配器
    private MyAdataper mAdapter;
    private List<Map<String, Object>> mLists = new ArrayList<>();

    private static final int PAGE_NUM = 5;
    private int currentPage = 1;

    /**
     * list holds the "multiple" flag of every coupon now checked. Its first entry decides which
     * coupons may still be stacked.
     */
    private List<String> list = new ArrayList<>();
    /**
     * Ids of the selected coupons. Each row's checkbox reads it on bind, and its toString becomes
     * the "id" result.
     */
    private List<String> strings = new ArrayList<>();
    /**
     * Worth of each selected coupon in the order of selection; it is returned as the "money"
     * extra.
     */
    private ArrayList<String> worthList = new ArrayList<>();
    /**
     * Amount that each coupon's "min" is compared against; a coupon can be selected only when sxf
     * >= min.
     */
    private double sxf;

    /**
     * The system recreates a fragment through its no-argument constructor after process death or
     * a configuration change, and gives it back its arguments, so sxf travels in them.
     */
    public Available_Ment() {
    }

    /**
     * sxf is also written into the arguments, since initView reads it from there and not from the
     * field.
     */
    public Available_Ment(double sxf) {
        this.sxf = sxf;
        Bundle bundle = new Bundle();
        bundle.putDouble("sxf", sxf);
        setArguments(bundle);
    }

    @Override
    protected void initView() {
        // Overwrites the field with the argument value, which is the one that survives recreation.
        sxf = getArguments().getDouble("sxf");
        recyclerView.setLayoutManager(new LinearLayoutManager(getAttachActivity()));
        mAdapter = new MyAdataper(mLists);
        mAdapter.bindToRecyclerView(recyclerView);
        refreshData();
    }

    private void refreshData() {
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                currentPage = 1;
                initData();
                refreshLayout.finishRefresh(2500);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is advanced before the request, as in the used-coupon list; a failed
                // load takes it back in onError, so the next load asks for the same page.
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
        // Status "0" with no type selects this list's coupons; user id and paging go as in the
        // used list.
        params.put("status", "0");
        params.put("p", currentPage);
        params.put("page", PAGE_NUM);
        MyNetwork.INSTANCE.postDiaLog(getAttachActivity(), "https://www.app-host.example/app/user/userCoupon", params, new MyNetwork.OnRequestCallBack<String>() {
            @Override
            public void onSuccess(String response) {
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
                            array = new JSONArray(strings);
                            int number = array.length();

                            List<Map<String, Object>> listTem = new ArrayList<>();
                            for (int i = 0; i < number; i++) {
                                JSONObject object = array.getJSONObject(i);
                                String o = object.toString();
                                listTem.add(JsonUtils.jsonToMap(o));
                            }

                            if (currentPage == 1) {
                                mLists.clear();
                                mLists = listTem;
                                mAdapter.replaceData(mLists);
                            } else {
                                mAdapter.addData(listTem);
                            }

                            // Example: count 7 with 5 per page leaves load-more on after page 1 (5
                            // rows). Page 2 brings the total to 7 and ends it.
                            if (mAdapter.getData().size() >= count) {
                                smartRefreshLayout.finishLoadMoreWithNoMoreData();
                            } else {
                                smartRefreshLayout.setNoMoreData(false);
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
                // Code 201 shows the empty view and disables refresh and load-more for good in
                // this fragment.
                if (code == 201) {
                    mAdapter.setEmptyView(R.layout.item_empty, (ViewGroup) recyclerView.getParent());
                    smartRefreshLayout.setEnableRefresh(false);
                    smartRefreshLayout.setEnableLoadMore(false);

                }
            }
        });
    }


    /**
     * Binds each coupon map to an item_keyongde row. The row's checkbox is the only place the
     * selection lists change.
     */
    public class MyAdataper extends BaseQuickAdapter<Map<String, Object>, BaseViewHolder> {

        MyAdataper(@Nullable List<Map<String, Object>> data) {
            super(R.layout.item_keyongde, data);
        }


        @Override
        protected void convert(@NonNull BaseViewHolder helper, Map<String, Object> mDatas) {

            helper.setText(R.id.tv_money, mDatas.get("worth").toString());
            helper.setText(R.id.tv_time, mDatas.get("start").toString() + " - " + mDatas.get("end").toString());
            if (ObjectUtil.isNotEmpty(mDatas.get("remark"))) {
                helper.setText(R.id.tv_beizhu, mDatas.get("remark").toString());
            } else {
                helper.setText(R.id.tv_beizhu, "优惠券");
            }
            // Rows are recycled, so a new listener replaces the one from the previous item at each
            // bind. The old listener is taken off first, and the box shows whether this coupon's
            // id is among the selected ones.
            CheckBox checkBox = helper.getView(R.id.cb_sb);
            checkBox.setVisibility(View.VISIBLE);
            checkBox.setOnCheckedChangeListener(null);
            checkBox.setChecked(strings.contains(mDatas.get("id").toString()));
            checkBox.setOnCheckedChangeListener((compoundButton, b) -> {
                if (b) {
                    // Nothing is recorded unless sxf passes isNotEmpty and the coupon carries a
                    // "min" value.
                    if (ObjectUtil.isNotEmpty(sxf)) {
                        if (ObjectUtil.isNotEmpty(mDatas.get("min"))) {
                            double min = Double.parseDouble(mDatas.get("min").toString());
                            // Example: with sxf 100, a coupon of min 80 goes on to the stacking
                            // check and one of min 120 is refused with a toast.
                            if (sxf >= min) {
                                // The flag is added before validation; a rejected coupon takes
                                // its entry back out of list.
                                list.add(mDatas.get("multiple").toString());
                                // The first selected coupon's flag sets the rule. After a "0"
                                // first coupon only "0" coupons may join, and after a "1" only "1"
                                // coupons. Example: list is ["1"] and a "0" coupon is ticked; its
                                // flag is added, then removed, and the box is unticked.
                                if ("0".equals(list.get(0))) {
                                    if ("0".equals(mDatas.get("multiple").toString())) {
                                        strings.add(mDatas.get("id").toString());
                                        worthList.add(mDatas.get("worth").toString());
                                        checkBox.setChecked(true);
                                    } else {
                                        // Unchecking here does not fire the listener again while it
                                        // runs, so the flag just added is removed here.
                                        checkBox.setChecked(false);
                                        list.remove(list.size() - 1);
                                        toast("该优惠券不支持叠加使用");
                                    }
                                } else {
                                    if ("1".equals(mDatas.get("multiple").toString())) {
                                        strings.add(mDatas.get("id").toString());
                                        worthList.add(mDatas.get("worth").toString());
                                        checkBox.setChecked(true);
                                    } else {
                                        checkBox.setChecked(false);
                                        list.remove(list.size() - 1);
                                        toast("该优惠券不支持叠加使用");
                                    }
                                }
                            } else {
                                checkBox.setChecked(false);
                                toast("该优惠不合格");
                            }
                        }
                    }
                    // Logs how many coupons are selected after the change.
                    log("strings" + strings.size());
                } else {
                    // An unchecked coupon gives back its stacking flag, its id and one worth entry.
                    list.remove(mDatas.get("multiple").toString());
                    if (strings.size() != 0) {
                        // Each pass removes one occurrence of this coupon's id from the selection.
                        for (int i = 0; i < strings.size(); i++) {
                            strings.remove(mDatas.get("id").toString());
                        }
                    }
                    if (worthList.size() != 0) {
                        for (int i = 0; i < worthList.size(); i++) {
                            // Worths are removed by value, one entry only: another selected
                            // coupon of the same worth keeps its own.
                            worthList.remove(mDatas.get("worth").toString());
                            break;
                        }
                    }
                }
            });
        }
    }

    @OnClick(R.id.tv_confirm)
    public void onViewClicked() {

        // An empty selection only shows a toast and keeps the screen open.
        if (ObjectUtil.isNotEmpty(strings)) {
            log(strings.toString());
            Intent intent = new Intent();
            // The ids go as a single string in List.toString form, for example "[12, 15]".
            intent.putExtra("id", strings.toString());
            intent.putStringArrayListExtra("money", worthList);
            // The result is set on the host activity, so it reaches the screen that started that
            // activity for a result.
            getAttachActivity().setResult(Activity.RESULT_OK, intent);
            finish();
        } else {
            toast("您还未选择任何优惠券");
        }
    }
}
