/*
 * Loads one order by the intent's "id", writes its fields as labelled lines into a single text
 * view, and for unpaid orders counts down the 30-minute payment window. initView reads the extras
 * and wires the pay button. initData posts the detail request, whose success feeds setData. The
 * pay button fetches a payment string that setAlipay passes to RxPay's requestAlipay. A successful
 * payment returns RESULT_OK and closes the screen, and onDestroy cancels any running countdown.
 */
package com.sq.juzibao.ui;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.lzy.okgo.model.HttpParams;
import com.sq.juzibao.R;
import com.sq.juzibao.common.MyActivity;
import com.sq.juzibao.net.MyNetwork;
import com.sq.juzibao.other.AppConfig;
import com.sq.juzibao.util.Additionutil;
import com.sq.juzibao.util.CountDownUtils;
import com.sq.juzibao.util.JsonUtils;
import com.sq.juzibao.util.ObjectUtil;
import com.sq.juzibao.util.TimeUtil;
import com.teldetro.sdk.rxpay.RxPay;

import java.util.Map;

/**
 * 订单详情：intent 的 "id"；"tag" 为 1（待支付）时显示剩余支付时间和支付按钮
 */
public class OrderdetailsActivity extends MyActivity {

    /**
     * Each row pairs a display label with the response key it is read from. The array order is the
     * order of lines in tv_detail.
     */
    private static final String[][] ROWS = {{"订单编号", "order_sn"}, {"参保人", "name"}, {"参保城市", "area_name"},
            {"合计(元)", "total"}, {"下单时间", "add_time"}, {"支付时间", "payment_time"}};
    private String id;
    /**
     * True only when the "tag" extra equals 1. A missing extra defaults to 0, so lin_pay stays
     * hidden and no countdown starts.
     */
    private boolean unpaid;
    private TextView tvDetail;
    private TextView tvTime;
    private TextView tvPay;
    /**
     * Created at most once, in setData, and cancelled in onDestroy.
     */
    private CountDownUtils mCountDown;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_orderdetails;
    }

    @Override
    protected void initView() {
        id = getIntent().getStringExtra("id");
        unpaid = getIntent().getIntExtra("tag", 0) == 1;
        tvDetail = findViewById(R.id.tv_detail);
        tvTime = findViewById(R.id.tv_time);
        tvPay = findViewById(R.id.tv_pay);
        if (unpaid) {
            findViewById(R.id.lin_pay).setVisibility(View.VISIBLE);
        }
        tvPay.setOnClickListener(v -> setalibaba());
    }

    @Override
    protected void initData() {
        HttpParams params = new HttpParams();
        params.put("id", id);
        MyNetwork.INSTANCE.postDiaLog(this, "https://www.app.example/app/order/getOrderDetail", params, new MyNetwork.OnRequestCallBack<String>() {
            @Override
            public void onSuccess(String response) {
                Map<String, Object> map = JsonUtils.jsonToMap(response);
                if (map != null) {
                    // The "data" entry is turned back into a string and parsed again into a map of
                    // the order's fields.
                    setData(JsonUtils.jsonToMap(map.get("data").toString()));
                }
            }

            @Override
            public void onError(String msg, int code, Exception e) {

            }
        });
    }

    private void setData(Map<String, Object> data) {
        StringBuilder sb = new StringBuilder();
        for (String[] row : ROWS) {
            Object value = data.get(row[1]);
            // "0" 表示尚无此时间
            if (ObjectUtil.isNotEmpty(value) && !"0".equals(value.toString())) {
                // Each kept row becomes one "label：value" line. For example, payment_time "0" on
                // an unpaid order is skipped, so no payment-time line appears.
                sb.append(row[0]).append("：").append(value).append("\n");
            }
        }
        // The months line is added only when both ends are present. It comes last and carries no
        // newline.
        if (ObjectUtil.isNotEmpty(data.get("start_time")) && ObjectUtil.isNotEmpty(data.get("end_time"))) {
            sb.append("缴纳月份：").append(data.get("start_time")).append(" 至 ").append(data.get("end_time"));
        }
        // trim drops the newline left after the last row when no months line follows.
        tvDetail.setText(sb.toString().trim());
        // The null check keeps a single timer even if setData runs more than once.
        if (unpaid && mCountDown == null && ObjectUtil.isNotEmpty(data.get("add_time"))) {
            // 下单后1800秒（30分钟）未支付则订单失效
            String q = TimeUtil.dataTwo(data.get("add_time").toString());
            // Worked example: if getTime() exceeds q by 600, left = 1800 − 600 = 1200. Once the
            // gap passes 1800, left goes negative.
            double left = Additionutil.sub(1800, Additionutil.sub(Double.parseDouble(AppConfig.getTime()), Double.parseDouble(q)));
            // Math.max clamps a negative remainder to 0, and the long cast drops any fraction.
            // tvPay is handed to the timer together with tvTime.
            mCountDown = new CountDownUtils(this, tvTime, Math.max(0, (long) left), tvPay);
            mCountDown.start();
        }
    }

    //  支付宝
    private void setalibaba() {
        HttpParams params = new HttpParams();
        params.put("id", id);
        MyNetwork.INSTANCE.post(this, "https://www.service.example/app/index/aliAppPay", params, new MyNetwork.OnRequestCallBack<String>() {
            @Override
            public void onSuccess(String response) {
                Map<String, Object> map = JsonUtils.jsonToMap(response);
                if (map != null) {
                    setAlipay(map.get("data").toString());
                }
            }

            @Override
            public void onError(String msg, int code, Exception e) {

            }
        });
    }

    /**
     * CheckResult is suppressed because the Disposable returned by subscribe is not kept.
     */
    @SuppressLint("CheckResult")
    private void setAlipay(String order) {
        new RxPay(this).requestAlipay(order).subscribe(aBoolean -> {
            // A false result leaves the screen open, and an error only shows its message as a
            // toast.
            if (aBoolean) {
                setResult(RESULT_OK, new Intent());
                finish();
            }
        }, throwable -> toast(throwable.getMessage()));
    }

    @Override
    protected void onDestroy() {
        if (mCountDown != null) {
            // The timer is stopped before super.onDestroy, so its tick no longer runs against this
            // activity.
            mCountDown.cancel();
        }
        super.onDestroy();
    }
}
