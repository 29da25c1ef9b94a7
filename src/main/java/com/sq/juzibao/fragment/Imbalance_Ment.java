/*
 * Shows a paged list from the order-list endpoint for the stored user id with type 1, and lets the
 * user pay a row through Alipay. initView sets up the RecyclerView and adapter and registers the
 * refresh/load-more listener. Each gesture sets currentPage and calls initData. The response
 * either replaces the rows (page 1) or appends to them, then is compared with the server's count
 * to toggle the no-more-data footer. A row's pay button opens a bottom dialog, and confirming with
 * the Alipay box checked fetches payment data that RxPay uses; a successful payment disables that
 * row's button.
 */
package com.sq.juzibao.fragment;

import android.annotation.SuppressLint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.teldetro.sdk.rxpay.RxPay;
import com.kongzue.dialog.v3.CustomDialog;
import com.lzy.okgo.model.HttpParams;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.sq.juzibao.R;
import com.sq.juzibao.common.MyLazyFragment;
import com.sq.juzibao.net.MyNetwork;
import com.sq.juzibao.ui.MyorderActivity;
import com.sq.juzibao.util.JsonUtils;
import com.sq.juzibao.util.ObjectUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Imbalance_Ment extends MyLazyFragment<MyorderActivity> {

    @BindView(R.id.recyview)
    RecyclerView recyview;
    @BindView(R.id.smartLayout)
    SmartRefreshLayout smartLayout;

    /**
     * Sent as the "page" parameter, so each request asks for at most five rows; the running row
     * total compared with the server's "count" decides when loading more stops.
     */
    private static final int PAGE_NUM = 5; //每页请求个数
    /**
     * Rows as key/value maps parsed from the response; at first this is the list handed to the
     * adapter, and each page-1 response points it at the newly parsed list.
     */
    private List<Map<String, Object>> mLists = new ArrayList<>();
    private MyAdataper mAdapter;
    /**
     * One-based page number sent as "p"; refresh resets it to 1, load-more increments it before
     * the request, and a failed later-page request steps it back.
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
        // Only registers the gesture listener; no request is sent from here.
        refreshData();
    }

    @Override
    protected void initData() {
        HttpParams params = new HttpParams();
        // The user id is read from stored preferences under "id", with an empty string when
        // absent.
        params.put("user_id", isSp().getValue("id",""));
        params.put("type", "1");
        params.put("p", currentPage);
        params.put("page", PAGE_NUM);
        MyNetwork.INSTANCE.postDiaLog(getAttachActivity(), "https://api.service-host.example/app/order/getOrderList", params, new MyNetwork.OnRequestCallBack<String>() {
            @Override
            public void onSuccess(String response) {
                // Parsing is layered: the outer map, its "data" object, then "count" (total rows
                // on the server) and "list" (this page's rows); a missing "data", "count" or
                // "list" key makes toString throw NullPointerException.
                Map stringObjectMap = JsonUtils.jsonToMap(response);
                if (stringObjectMap != null) {
                    String data = stringObjectMap.get("data").toString();
                    Map stringObjectMap1 = JsonUtils.jsonToMap(data);
                    int number = Integer.parseInt(stringObjectMap1.get("count").toString());
                    String list = stringObjectMap1.get("list").toString();
                    List<String> jsonToList = JsonUtils.jsonToList(list);
                    if (jsonToList != null) {
                        try {
                            // Each entry is rebuilt as a JSONObject and turned back into a map, so
                            // every row reaches the adapter in the same Map<String, Object> shape.
                            JSONArray jb = new JSONArray(jsonToList);
                            int count = jb.length();
                            List<Map<String, Object>> listTem = new ArrayList<>();
                            for (int i = 0; i < count; i++) {
                                JSONObject parColumn = jb.getJSONObject(i);
                                String itemInfa = parColumn.toString();
                                listTem.add(JsonUtils.jsonToMap(itemInfa));
                            }
                            // Page 1 replaces everything shown, so a pull-to-refresh drops earlier
                            // rows; later pages only append.
                            if (currentPage == 1) {
                                mLists.clear();
                                mLists = listTem;
                                mAdapter.replaceData(mLists);
                            } else {
                                mAdapter.addData(listTem);
                            }
                            // Example with count 12 and five per page: after page 1 the adapter
                            // holds 5 < 12, so load-more stays enabled; page 3 adds 2, reaching 12
                            // >= 12, and the footer switches to no-more-data.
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
                // Undoes the increment from onLoadMore so the next pull asks for the same page
                // again; a failure on page 3 leaves currentPage at 2.
                if (currentPage > 1) {
                    currentPage--;
                }
                // For code 201 the list shows the empty layout and both gestures are switched off,
                // so refresh and load-more are no longer available on this screen.
                if (code == 201) {
                    mAdapter.setEmptyView(R.layout.item_empty, (ViewGroup) recyview.getParent());
                    smartLayout.setEnableRefresh(false);
                    smartLayout.setEnableLoadMore(false);
                }
            }
        });
    }

    private void refreshData() {
        smartLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                currentPage = 1;
                initData();
                // The header closes after a fixed 2500 ms delay, independent of when the response
                // arrives.
                refreshLayout.finishRefresh(2500);

            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                currentPage++;
                initData();
                // The footer likewise closes after 2500 ms; the no-more-data state is set
                // separately in onSuccess.
                refreshLayout.finishLoadMore(2500);

            }
        });
    }


    /**
     * Binds each order map to an item_imbalance row; a text view is filled only when its value is
     * non-empty, except the remark, which falls back to a fixed placeholder.
     */
    public class MyAdataper extends BaseQuickAdapter<Map<String, Object>, BaseViewHolder> {

        MyAdataper(@Nullable List<Map<String, Object>> data) {
            super(R.layout.item_imbalance, data);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, Map<String, Object> mDatas) {
            if (ObjectUtil.isNotEmpty(mDatas.get("order_sn"))) {
                helper.setText(R.id.tv_dingdan, mDatas.get("order_sn").toString());
            }
            if (ObjectUtil.isNotEmpty(mDatas.get("name"))) {
                helper.setText(R.id.tv_name, mDatas.get("name").toString());
            }
            if (ObjectUtil.isNotEmpty(mDatas.get("area_name"))) {
                helper.setText(R.id.tv_city, mDatas.get("area_name").toString());
            }
            if (ObjectUtil.isNotEmpty(mDatas.get("total"))) {
                helper.setText(R.id.tv_zongji, mDatas.get("total").toString());
            }
            // The period is shown only when both start_time and end_time are present, joined with
            // a separator.
            if (ObjectUtil.isNotEmpty(mDatas.get("start_time")) && ObjectUtil.isNotEmpty(mDatas.get("end_time"))) {
                helper.setText(R.id.tv_buchayuefen, mDatas.get("start_time").toString() + " 至 "+ mDatas.get("end_time").toString());
            }
            if (ObjectUtil.isNotEmpty(mDatas.get("remark"))) {
                helper.setText(R.id.tv_yuanyin, mDatas.get("remark").toString());
            } else {
                helper.setText(R.id.tv_yuanyin, "无");
            }

            // total and id are read without a check, so a row missing either throws on tap; the
            // pay button itself is passed on so a successful payment can disable it.
            helper.getView(R.id.tv_zhifu).setOnClickListener((View view) -> {
                showBottonDialog(mDatas.get("total").toString(), mDatas.get("id").toString(), helper.getView(R.id.tv_zhifu));
            });
        }
    }

    private void showBottonDialog(String total, String id, TextView tv) {
        // Builds a bottom-aligned, cancelable dialog that shows the amount and three payment rows.
        CustomDialog.show(getAttachActivity(), R.layout.dialog_dingdanzhifu, (dialog1, v) -> {
            final TextView tvQiao = v.findViewById(R.id.tv_money);
            LinearLayout linWx = v.findViewById(R.id.lin_weixin);
            LinearLayout linZfb = v.findViewById(R.id.lin_zhifubao);
            LinearLayout linQb = v.findViewById(R.id.lin_qianbao);
            final CheckBox cbWx = v.findViewById(R.id.cb_wx);
            final CheckBox cbZfb = v.findViewById(R.id.cb_zfb);
            final CheckBox cbQb = v.findViewById(R.id.cb_qb);
            TextView tvOk = v.findViewById(R.id.tv_ok);

            tvQiao.setText(total);
            // Each row checks its own box and clears the other two, so tapping rows keeps one
            // choice selected.
            linWx.setOnClickListener(view -> {
                cbWx.setChecked(true);
                cbZfb.setChecked(false);
                cbQb.setChecked(false);
            });
            linZfb.setOnClickListener(view -> {
                cbWx.setChecked(false);
                cbZfb.setChecked(true);
                cbQb.setChecked(false);
            });
            linQb.setOnClickListener(view -> {
                cbWx.setChecked(false);
                cbZfb.setChecked(false);
                cbQb.setChecked(true);
            });
            // The confirm listener is given this fragment, the dialog, the Alipay checkbox, the
            // order id and the row's pay button.
            tvOk.setOnClickListener(new ImbalanceMentClickListener(this, dialog1, cbZfb, id, tv));
        }).setAlign(CustomDialog.ALIGN.BOTTOM).setCancelable(true);
    }

    /**
     * Dismisses the dialog first; a payment request is sent only when the Alipay box is checked,
     * and any other choice just closes the dialog.
     */
    void onConfirmPayClick(CustomDialog dialog1, CheckBox cbZfb, String id, TextView tv, View view) {
                dialog1.doDismiss();
                if (cbZfb.isChecked()) {
                    setalibaba(id, tv);
                }
    }

    /**
     * Posts the order id and, on success, passes the response's "data" string unchanged to
     * setAlipay as the payment order info.
     */
    private void setalibaba(String id, TextView tv) {
        HttpParams params = new HttpParams();
        params.put("id", id);
        MyNetwork.INSTANCE.post(getAttachActivity(), "https://api.service-host.example/app/index/aliAppPay", params, new MyNetwork.OnRequestCallBack<String>() {
            @Override
            public void onSuccess(String response) {
                Map stringObjectMap = JsonUtils.jsonToMap(response);
                if (stringObjectMap != null) {
                    setAlipay(stringObjectMap.get("data").toString(), tv);
                }            }

            @Override
            public void onError(String error, int code, Exception e) {

            }
        });
    }

    /**
     * The lint suppression covers the ignored result of subscribe.
     */
    @SuppressLint("CheckResult")
    private void setAlipay(String data, TextView tv) {
        // A true result turns the pay button gray and disables it, so the same row cannot start a
        // second payment; an error shows its message as a toast.
        new RxPay(getAttachActivity()).requestAlipay(data).subscribe(aBoolean -> {
                    if (aBoolean) {
                        tv.setBackgroundResource(R.drawable.btn_gray);
                        tv.setEnabled(false);
                    }
                },
                throwable -> {
                    toast(throwable.getMessage());
                }
        );
    }
}
