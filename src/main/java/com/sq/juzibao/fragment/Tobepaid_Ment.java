/*
 * Shows the user's unpaid orders as a paged list, each with a 30-minute payment window counted
 * from its add_time. Loading works as in the paid list but with status 0 and pages of 10. Refresh
 * resets currentPage to 1, load-more raises it, and initData replaces or appends rows and uses the
 * server's count to stop load-more. A row still inside its window can be paid through a bottom
 * dialog, where the Alipay choice fetches an order string from the server and hands it to RxPay.
 * It can also be deleted after a confirmation, or opened in the detail screen. A successful
 * payment, a deletion, or an OK result from the detail screen reloads page 1.
 */
package com.sq.juzibao.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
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
import com.kongzue.dialog.v3.MessageDialog;
import com.lzy.okgo.model.HttpParams;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.sq.juzibao.R;
import com.sq.juzibao.common.MyLazyFragment;
import com.sq.juzibao.net.MyNetwork;
import com.sq.juzibao.other.AppConfig;
import com.sq.juzibao.ui.MyorderActivity;
import com.sq.juzibao.ui.OrderdetailsActivity;
import com.sq.juzibao.util.Additionutil;
import com.sq.juzibao.util.JsonUtils;
import com.sq.juzibao.util.ObjectUtil;
import com.sq.juzibao.util.TimeUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 未支付
 */
public class Tobepaid_Ment extends MyLazyFragment<MyorderActivity> {
    @BindView(R.id.recyview)
    RecyclerView recyview;
    @BindView(R.id.smartLayout)
    SmartRefreshLayout smartLayout;


    /**
     * Holds the rows of the latest first page; it is reassigned whenever page 1 is loaded.
     */
    private List<Map<String, Object>> mLists = new ArrayList<>();
    private MyAdataper mAdapter;
    /**
     * Sent as "page", the number of orders per request.
     */
    private static final int PAGE_NUM = 10;
    /**
     * One-based page index sent as "p". It is reset to 1 by refresh, by deletion, by payment and
     * by a detail result, and raised by load-more.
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

        refreshData();
    }

    @Override
    protected void initData() {
        HttpParams params = new HttpParams();
        params.put("user_id", isSp().getValue("id", ""));
        // Status "0" selects unpaid orders from the same endpoint that the paid list queries with
        // "1".
        params.put("status", "0");
        params.put("p", currentPage);
        params.put("page", PAGE_NUM);
        MyNetwork.INSTANCE.postDiaLog(getAttachActivity(), "https://www.service.example/app/order/getOrderList", params, new MyNetwork.OnRequestCallBack<String>() {
            @Override
            public void onSuccess(String response) {
                Map<String, Object> map = JsonUtils.jsonToMap(response);
                if (map != null) {
                    String data = map.get("data").toString();
                    Map<String, Object> data_map = JsonUtils.jsonToMap(data);
                    // Total number of unpaid orders on the server, compared with the adapter size
                    // below to decide whether more pages remain.
                    int number = Integer.parseInt(data_map.get("count").toString());
                    String list = data_map.get("list").toString();
                    List<String> list1 = JsonUtils.jsonToList(list);
                    if (list1 != null) {
                        try {
                            JSONArray jsonArray = new JSONArray(list1);
                            int lengtop = jsonArray.length();
                            List<Map<String, Object>> listTem = new ArrayList<>();

                            for (int i = 0; i < lengtop; i++) {
                                JSONObject jsob = jsonArray.getJSONObject(i);
                                String json = jsob.toString();
                                listTem.add(JsonUtils.jsonToMap(json));
                            }

                            // Page 1 replaces all rows; this is also the path taken by every
                            // reload after a payment, deletion or detail result.
                            if (currentPage == 1){
                                mLists.clear();
                                mLists = listTem;
                                mAdapter.replaceData(mLists);
                            }else {
                                mAdapter.addData(listTem);
                            }

                            // For example, with count 23 and pages of 10, the third load brings
                            // the adapter to 23 rows and marks that there is no more data.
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
                // Rolls back the load-more increment so that a failed page is asked for again next
                // time.
                if (currentPage > 1) {
                    currentPage--;
                }
                if (code == 201) {//如果是空数据
                    // On code 201 the old rows are removed first. A reload after deleting or
                    // paying the last order then shows the empty layout instead of stale rows.
                    // Refresh and load-more stay disabled afterwards.
                    mAdapter.replaceData(new ArrayList<>());
                    mAdapter.setEmptyView(R.layout.item_empty, (ViewGroup) recyview.getParent());
                    smartLayout.setEnableRefresh(false);
                    smartLayout.setEnableLoadMore(false);
                }
            }
        });
    }


    /**
     * Binds one order map to an item_tobepaid row and decides from add_time whether it can still
     * be paid.
     */
    public class MyAdataper extends BaseQuickAdapter<Map<String,Object>, BaseViewHolder> {

        public MyAdataper(@Nullable List<Map<String, Object>> data) {
            super(R.layout.item_tobepaid, data);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, Map<String, Object> mDatas) {
            if(ObjectUtil.isNotEmpty(mDatas.get("name"))){
                helper.setText(R.id.tv_name,mDatas.get("name").toString());
            }else {
                // A fixed placeholder title is shown when the order has no name.
                helper.setText(R.id.tv_name,"示例应用");
            }
            // Unlike name and the period, area_name, add_time and total are read without an
            // emptiness check.
            helper.setText(R.id.tv_city,mDatas.get("area_name").toString());
            helper.setText(R.id.tv_riqi,mDatas.get("add_time").toString());
            helper.setText(R.id.tv_zongji,mDatas.get("total").toString());
            if(ObjectUtil.isNotEmpty(mDatas.get("start_time")) && ObjectUtil.isNotEmpty(mDatas.get("end_time"))){
                helper.setText(R.id.tv_yuefen,mDatas.get("start_time").toString() +" 至 "+mDatas.get("end_time").toString());
            }
            // q comes from add_time through TimeUtil.dataTwo and w from AppConfig.getTime(). Both
            // are parsed as numbers, and aa = w − q is used below as the seconds elapsed since the
            // order was placed.
            String q = TimeUtil.dataTwo(mDatas.get("add_time").toString());
            String w = AppConfig.getTime();
            double aa = Additionutil.sub(Double.parseDouble(w),Double.parseDouble(q));
            // 下单后1800秒（30分钟）未支付则订单失效
            double bb = Additionutil.sub(1800,aa);
            // cc is the whole number of seconds left in the window. For example, aa = 600 gives bb
            // = 1200 and cc = 1200, so the row stays payable; aa = 1800 or more gives cc ≤ 0.
            int cc = (int)bb;
            // An expired row gets a grey, disabled pay button, hidden arrow and delete controls,
            // and no click handler. Because views are recycled, the other branch must set every
            // one of these back.
            if(cc <= 0){
                helper.setText(R.id.tv_tishi,"订单已失效");
                helper.getView(R.id.tv_zhifu).setBackgroundResource(R.drawable.btn_gray);
                helper.getView(R.id.tv_zhifu).setEnabled(false);
                helper.getView(R.id.iv_next).setVisibility(View.GONE);
                helper.getView(R.id.tv_del).setVisibility(View.GONE);
                helper.itemView.setOnClickListener(null);
            }else {
                // Worked case: aa = 600 gives fzhong = 10 minutes, zz = 20, ww = 19.9, and the int
                // cast shows 19 minutes. Taking 0.1 off means a whole-number zz is shown one
                // lower.
                double fzhong = Additionutil.div(aa,60,0);
                double zz = Additionutil.sub(30,fzhong);
                double ww = Additionutil.sub(zz,0.1);
                int ee = (int)ww;
                helper.setText(R.id.tv_tishi,"订单还有"+ee+"分钟失效");
                // Restores the enabled look and visibility that a recycled view from an expired
                // row may have lost.
                helper.getView(R.id.tv_zhifu).setBackgroundResource(R.color.zhuse);
                helper.getView(R.id.tv_zhifu).setEnabled(true);
                helper.getView(R.id.iv_next).setVisibility(View.VISIBLE);
                helper.getView(R.id.tv_del).setVisibility(View.VISIBLE);
                helper.getView(R.id.tv_zhifu).setOnClickListener(view -> {
                    // 支付的弹出框
                    showBottonDialog(mDatas.get("total").toString(),mDatas.get("id").toString());
                });

                // Opens the order details with tag 1. The list reloads from page 1 only when the
                // detail screen returns RESULT_OK together with a non-null Intent.
                helper.itemView.setOnClickListener(view -> {
                    Intent intent = new Intent(mContext,OrderdetailsActivity.class);
                    intent.putExtra("id",mDatas.get("id").toString());
                    intent.putExtra("tag",1);
                    startActivityForResult(intent,(resultCode, data) -> {
                        if (resultCode == Activity.RESULT_OK) {
                            if (data != null) {
                                currentPage = 1;
                                initData();
                            }
                        }
                    });
                });

                helper.getView(R.id.tv_del).setOnClickListener(view -> {
                    showMessageDialog(mDatas.get("id").toString());
                });

            }
        }
    }


    // 提示弹出框
    private void showMessageDialog(String id) {
        MessageDialog.show(getAttachActivity(), "确定要删除此订单？", null,
                "确定", "取消").setOnCancelButtonClickListener((baseDialog, v) -> false).setOnOkButtonClickListener((baseDialog, v) -> {
                    delOrder(id);

            return false;
        }).show();
    }

    //  删除订单
    private void delOrder(String id){
        HttpParams params = new HttpParams();
        params.put("id",id);
        MyNetwork.INSTANCE.post(getAttachActivity(), "https://www.service.example/app/order/delOrder", params, new MyNetwork.OnRequestCallBack<String>() {
            @Override
            public void onSuccess(String response) {
                Map< String,Object > map = JsonUtils.jsonToMap(response);
                if(map != null){
                    toast("删除成功");
                    currentPage = 1;
                    initData();
                }
            }

            @Override
            public void onError(String error, int code, Exception e) {

            }
        });

    }


    /**
     * Bottom sheet showing the order total and three payment rows. The rows act as one choice:
     * tapping a row checks its box and unchecks the other two.
     */
    private void showBottonDialog(String total,String id){
        CustomDialog.show(getAttachActivity(), R.layout.dialog_dingdanzhifu, (dialog1, v) -> {
             TextView tvQiao = v.findViewById(R.id.tv_money);
             LinearLayout linWx = v.findViewById(R.id.lin_weixin);
             LinearLayout linZfb = v.findViewById(R.id.lin_zhifubao);
             LinearLayout linQb = v.findViewById(R.id.lin_qianbao);
             CheckBox cbWx = v.findViewById(R.id.cb_wx);
             CheckBox cbZfb = v.findViewById(R.id.cb_zfb);
             CheckBox cbQb = v.findViewById(R.id.cb_qb);
             TextView tvOk = v.findViewById(R.id.tv_ok);

            tvQiao.setText(total);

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

            // Confirm always closes the sheet, but a payment request is only started when the
            // Alipay box is checked.
            tvOk.setOnClickListener(v1 -> {
                dialog1.doDismiss();
                if(cbZfb.isChecked()){
                    setalibaba(id);
                }
            });

        }).setAlign(CustomDialog.ALIGN.BOTTOM).setCancelable(true);
     }

     //  支付宝
     private void setalibaba(String id){
        HttpParams params = new HttpParams();
        params.put("id",id);
        MyNetwork.INSTANCE.post(getAttachActivity(), "https://www.service.example/app/index/aliAppPay", params, new MyNetwork.OnRequestCallBack<String>() {
            @Override
            public void onSuccess(String response) {
                Map< String,Object > map = JsonUtils.jsonToMap(response);
                if(map != null){
                    setAlipay(map.get("data").toString());
                }

            }

            @Override
            public void onError(String error, int code, Exception e) {

            }
        });
     }


    /**
     * The Disposable returned by subscribe is not kept, hence the lint suppression.
     */
    @SuppressLint("CheckResult")
    private void setAlipay(String order){
        new RxPay(getAttachActivity())
                .requestAlipay(order).subscribe(aBoolean -> {
            if(aBoolean){
                currentPage = 1;
                initData();
            }
        }, throwable -> toast(throwable.getMessage()));
    }


    /**
     * Same refresh and load-more wiring as the paid list. Each spinner is closed after a fixed
     * 2500 ms, independent of the request.
     */
    private void refreshData(){
        smartLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                currentPage = 1;
                initData();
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
