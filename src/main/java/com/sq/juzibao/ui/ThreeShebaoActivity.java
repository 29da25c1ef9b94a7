/*
 * Runs the final confirm-and-pay step for a social insurance and housing fund order. initData
 * fills the fee summary, coverage periods and discount label from the order JSON passed in the
 * Intent, and hides rows whose values are missing. Coupon and balance choices are written into
 * tvYouhuiquan and tvYuE, and the remark is typed into etBeizhu. The "next" button either opens
 * the payment dialog directly or first posts these choices with setNext and opens the dialog on
 * success. In that dialog a countdown limits payment time, and the Alipay option fetches a signed
 * order string and hands it to RxPay.
 */
package com.sq.juzibao.ui;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.teldetro.sdk.rxpay.RxPay;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.kongzue.dialog.v3.CustomDialog;
import com.kongzue.dialog.v3.MessageDialog;
import com.lzy.okgo.model.HttpParams;
import com.sq.juzibao.R;
import com.sq.juzibao.common.MyActivity;
import com.sq.juzibao.helper.ActivityStackManager;
import com.sq.juzibao.net.MyNetwork;
import com.sq.juzibao.other.AppConfig;
import com.sq.juzibao.util.Additionutil;
import com.sq.juzibao.util.CountTimerUtils;
import com.sq.juzibao.util.JsonUtils;
import com.sq.juzibao.util.ObjectUtil;
import com.sq.juzibao.widget.ClearEditText;

import java.util.List;
import java.util.Map;

public class ThreeShebaoActivity extends MyActivity {
    @BindView(R.id.lin_bujiao)
    LinearLayout linBjFy;//补缴社保费用布局隐藏
    @BindView(R.id.lin_gjj_cb_fy)
    LinearLayout linGjjCbFy;//公积金参保费隐藏
    @BindView(R.id.lin_sb_fy)
    LinearLayout linSbFy;//社保参保费用布局隐藏
    @BindView(R.id.lin_sb)
    LinearLayout linSb;//社保参保时间布局
    @BindView(R.id.lin_sb_bj)
    LinearLayout linSbBj;//社保补缴时间布局
    @BindView(R.id.lin_gjj_cb)
    LinearLayout linGjjCb;//公积金参保时间布局
    @BindView(R.id.lin_gjj_bj)
    LinearLayout linGjjBj;//公积金补缴时间布局
    @BindView(R.id.lin_mianjian)
    LinearLayout linMianjian;//免减提示
    @BindView(R.id.cb_sb)
    CheckBox cbSb;
    @BindView(R.id.tv_fuwu)
    TextView tvFuwu;//服务费
    @BindView(R.id.tv_shouxufei)
    TextView tvShouxufei;//手续费
    @BindView(R.id.tv_sb_money)
    TextView tvSbMoney;//社保参保费用
    @BindView(R.id.tv_gjj_money)
    TextView tvGjjMoney;//公积金参保费
    @BindView(R.id.tv_bj_money)
    TextView tvBjMoney;//补缴费用
    @BindView(R.id.tv_money)
    TextView tvMoney;//实付款
    @BindView(R.id.tv_yu_e)
    TextView tvYuE;//余额
    @BindView(R.id.et_beizhu)
    EditText etBeizhu;//备注
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_city)
    TextView tvCity;//城市
    @BindView(R.id.tv_youhuiquan)
    TextView tvYouhuiquan;//优惠券
    @BindView(R.id.tv_mianjian)
    TextView tvMianjian;//免减
    @BindView(R.id.tv_mianjianqian)
    TextView tvMianjianqian;//免减钱
    @BindView(R.id.tv_sb_canbao)
    TextView tvSbCanbao;//可参保时间
    @BindView(R.id.tv_sb_bujiao)
    TextView tvSbBujiao;//社保补缴
    @BindView(R.id.tv_gjj_cb)
    TextView tvGjjCb;//公积金参保
    @BindView(R.id.tv_gjj_bj)
    TextView tvGjjBj;//公积金补缴

    /**
     * Created anew each time showNext builds the payment dialog; it stays null until then, which
     * is why onDestroy checks for null.
     */
    private CountTimerUtils timeutil;
    private BottomSheetDialog dialog;
    /**
     * Order id from the Intent JSON, sent as "id" by both setNext and setalibaba.
     */
    private String id;//订单id
    private String orderSn = "";//订单号
    /**
     * Order creation time as text; showNext parses it as a double, so it must be numeric.
     */
    private String time;//订单添加时间
    /**
     * Set only by the coupon screen's result; it stays null if no coupon was picked, and setNext
     * sends it only when the coupon amount is not "0".
     */
    private String coupon_id;//优惠券id

    @Override
    protected int getLayoutId() {
        return R.layout.activity_disanbu;
    }

    @Override
    protected void initView() {
        setTitle("缴社保");
    }

    @Override
    protected void initData() {
        // The "data" extra carries the order JSON; "name" and "city" are shown only when both are
        // non-empty, otherwise the layout's own text stays.
        Intent intent = getIntent();
        String s = intent.getStringExtra("data");
        String name = intent.getStringExtra("name");
        String city = intent.getStringExtra("city");
        if (ObjectUtil.isNotEmpty(name) && ObjectUtil.isNotEmpty(city)) {
            tvName.setText(name);
            tvCity.setText(city);
        }
        if (ObjectUtil.isNotEmpty(s)) {
            Map<String, Object> stringObjectMap = JsonUtils.jsonToMap(s);
            // These keys are read with toString() without a check, so each must be present in the
            // JSON.
            orderSn = stringObjectMap.get("order_sn").toString();
            id = stringObjectMap.get("id").toString();
            time = stringObjectMap.get("add_time").toString();//订单添加时间
            tvMoney.setText(stringObjectMap.get("actual_payment").toString());//实付款
            tvFuwu.setText(stringObjectMap.get("service_sum").toString());//服务费
            tvShouxufei.setText(stringObjectMap.get("service_charge").toString());//手续费
            if (ObjectUtil.isNotEmpty(stringObjectMap.get("social_sum"))) {
                tvSbMoney.setText(stringObjectMap.get("social_sum").toString());//社保参保费
            } else {
                linSbFy.setVisibility(View.GONE);//没有参保费用 就隐藏
            }
            if (ObjectUtil.isNotEmpty(stringObjectMap.get("accumulation_sum"))) {
                tvGjjMoney.setText(stringObjectMap.get("accumulation_sum").toString());//公积金参保费
            } else {
                linGjjCbFy.setVisibility(View.GONE);//没有参保费用 就隐藏
            }
            if (ObjectUtil.isNotEmpty(stringObjectMap.get("pay_back_sum"))) {
                // A back-payment of exactly "0" is treated like a missing one and hides the row;
                // any other text, even "0.00", is shown.
                if (!"0".equals(stringObjectMap.get("pay_back_sum").toString())) {
                    tvBjMoney.setText(stringObjectMap.get("pay_back_sum").toString());//补缴费用
                } else {
                    linBjFy.setVisibility(View.GONE);//没有补缴费用 就隐藏
                }
            } else {
                linBjFy.setVisibility(View.GONE);
            }


            //社保参保
            if (ObjectUtil.isNotEmpty(stringObjectMap.get("social_normal_start")) && ObjectUtil.isNotEmpty(stringObjectMap.get("social_normal_end"))) {
                // Start and end are joined with "至"; both must be non-empty, or the whole row is
                // hidden.
                tvSbCanbao.setText(stringObjectMap.get("social_normal_start").toString() + "至" + stringObjectMap.get("social_normal_end").toString());
            } else {
                linSb.setVisibility(View.GONE);//可参保时间 就隐藏
            }
            //社保补缴
            if (ObjectUtil.isNotEmpty(stringObjectMap.get("social_pay_back_start")) && ObjectUtil.isNotEmpty(stringObjectMap.get("social_pay_back_end"))) {
                tvSbBujiao.setText(stringObjectMap.get("social_pay_back_start").toString() + "至" + stringObjectMap.get("social_pay_back_end").toString());
            } else {
                linSbBj.setVisibility(View.GONE);//社保补缴 就隐藏
            }
            //公积金参保
            if (ObjectUtil.isNotEmpty(stringObjectMap.get("accumulation_normal_start")) && ObjectUtil.isNotEmpty(stringObjectMap.get("accumulation_normal_end"))) {
                tvGjjCb.setText(stringObjectMap.get("accumulation_normal_start").toString() + "至" + stringObjectMap.get("accumulation_normal_end").toString());
            } else {
                linGjjCb.setVisibility(View.GONE);//公积金参保 就隐藏
            }
            //公积金补缴
            if (ObjectUtil.isNotEmpty(stringObjectMap.get("accumulation_pay_back_start")) && ObjectUtil.isNotEmpty(stringObjectMap.get("accumulation_pay_back_end"))) {
                tvGjjBj.setText(stringObjectMap.get("accumulation_pay_back_start").toString() + "至" + stringObjectMap.get("accumulation_pay_back_end").toString());
            } else {
                linGjjBj.setVisibility(View.GONE);//公积金补缴 就隐藏
            }
            //免减
            if (!"0".equals(stringObjectMap.get("discount").toString())) {
                tvMianjianqian.setText(stringObjectMap.get("discount").toString());//免减钱
                // The label is picked by exact string match, e.g. "99.8" gives the buy-6 label;
                // any other non-zero value shows the amount but leaves the label text from the
                // layout.
                switch (stringObjectMap.get("discount").toString()) {
                    case "59.9":
                        tvMianjian.setText("买3免1减: ");
                        break;
                    case "99.8":
                        tvMianjian.setText("买6免2减: ");
                        break;
                    case "149.7":
                        tvMianjian.setText("买9免3减: ");
                        break;
                    case "119.6":
                        tvMianjian.setText("买12免4减: ");
                        break;
                }
                linMianjian.setVisibility(View.VISIBLE);
            } else {
                linMianjian.setVisibility(View.GONE);
            }
        }
    }

    @OnClick({R.id.tv_next, R.id.ll_youhuiquan, R.id.ll_yu_e, R.id.tv_xieyi, R.id.ll_manjian})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_manjian:
                showManjianDialog();
                break;
            case R.id.tv_xieyi:
                showXieyi();
                break;
            case R.id.tv_next:
                // The agreement checkbox must be ticked before anything is submitted.
                if (cbSb.isChecked()) {
                    // With no remark, a coupon text of "0" and a balance text of "0" there is
                    // nothing to submit, so the payment dialog opens at once; otherwise setNext
                    // posts first and opens it on success.
                    if (TextUtils.isEmpty(etBeizhu.getText()) && "0".equals(tvYouhuiquan.getText().toString()) && "0".equals(tvYuE.getText().toString())) {
                        showNext();
                    } else {
                        setNext();//提交成功后再付款
                    }
                } else {
                    toast("请勾选青禾安服务协议");
                }
                break;
            case R.id.ll_youhuiquan:
                Intent intent = new Intent(ThreeShebaoActivity.this, CouponActivity.class);
                // The service fee is passed so the coupon screen can work with the fee amount.
                intent.putExtra("sxf", tvFuwu.getText().toString());
                startActivityForResult(intent, (resultCode, data) -> {
                    if (resultCode == RESULT_OK && data != null) {
                        // Square brackets are stripped from the returned id text, e.g. "[3, 5]"
                        // becomes "3, 5", which is sent as coupon_id.
                        coupon_id = data.getStringExtra("id").replaceAll("\\[|\\]", "");
                        List<String> amounts = data.getStringArrayListExtra("money");
                        double money = 0.0;
                        // The chosen coupon amounts are summed, e.g. "10" and "5.5" give 15.5,
                        // shown as "15.5".
                        for (int i = 0; i < amounts.size(); i++) {
                            log(amounts.get(i));
                            money = money + Double.parseDouble(amounts.get(i));
                        }
                        tvYouhuiquan.setText(String.valueOf(money));
                    }
                });
                break;
            case R.id.ll_yu_e:
                showYueDialog();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // The countdown exists only after showNext has run, so it may be null; cancelling it keeps
        // it from ticking after the screen is gone.
        if (timeutil != null) {
            timeutil.cancel();
        }
        super.onDestroy();
    }

    private void showManjianDialog() {
        // The dialog is not cancelable, so the close icon is the only way to dismiss it.
        CustomDialog.show(this, R.layout.dialog_manjian, (dialog1, v) -> {
            v.findViewById(R.id.iv_close).setOnClickListener(view1 -> dialog1.doDismiss());
        }).setAlign(CustomDialog.ALIGN.DEFAULT).setCancelable(false);
    }

    @SuppressLint("MissingPermission")
    private void showNext() {
        // Payment dialog: a countdown, a payment-method picker, a call button, a restart button
        // and an OK button.
        CustomDialog.show(this, R.layout.dialog_zhifu, (dialog1, commentView) -> {
            TextView tvQiao = commentView.findViewById(R.id.tv_money);
            TextView tvTime = commentView.findViewById(R.id.tv_time);
            TextView tvchonglai = commentView.findViewById(R.id.tv_chonglai);
            LinearLayout linWx = commentView.findViewById(R.id.lin_weixin);
            LinearLayout linZfb = commentView.findViewById(R.id.lin_zhifubao);
            LinearLayout linQb = commentView.findViewById(R.id.lin_qianbao);
            LinearLayout linLayout = commentView.findViewById(R.id.lin_layout);
            CheckBox cbWx = commentView.findViewById(R.id.cb_wx);
            CheckBox cbZfb = commentView.findViewById(R.id.cb_zfb);
            CheckBox cbQb = commentView.findViewById(R.id.cb_qb);
            LinearLayout linCall = commentView.findViewById(R.id.lin_call);
            TextView tvOk = commentView.findViewById(R.id.tv_ok);
            //付款倒计时
            double parseDouble = Double.parseDouble(AppConfig.getTime());
            double aa = Additionutil.sub(parseDouble, Double.parseDouble(time));
            int bb = (int) Additionutil.sub(1800, aa);
            // The timer gets the time text, the layout and the OK button, so it can update them as
            // it counts down.
            timeutil = new CountTimerUtils(ThreeShebaoActivity.this, tvTime, bb, linLayout, tvOk);
            timeutil.start();
            commentView.findViewById(R.id.iv_close).setOnClickListener(view -> {
                dialog1.doDismiss();
                timeutil.cancel();
            });
            // The three blocks below each overwrite tvQiao, so the last one decides the amount
            // shown.
            if (!TextUtils.isEmpty(tvYuE.getText())) {
                tvQiao.setText(String.valueOf(Additionutil.sub(Double.parseDouble(tvMoney.getText().toString()), Double.parseDouble(tvYuE.getText().toString()))));
            } else {
                tvQiao.setText(tvMoney.getText().toString());
            }
            if (!TextUtils.isEmpty(tvYouhuiquan.getText())) {
                tvQiao.setText(String.valueOf(Additionutil.sub(Double.parseDouble(tvMoney.getText().toString()), Double.parseDouble(tvYouhuiquan.getText().toString()))));
            } else {
                tvQiao.setText(tvMoney.getText().toString());
            }
            // When both coupon and balance texts are non-empty, the amount due is total minus
            // their sum, e.g. 200 - (30 + 20) = 150; otherwise the full total is shown.
            if (!TextUtils.isEmpty(tvYouhuiquan.getText()) && !TextUtils.isEmpty(tvYuE.getText())) {
                double deduction = Additionutil.add(Double.parseDouble(tvYuE.getText().toString()), Double.parseDouble(tvYouhuiquan.getText().toString()));
                tvQiao.setText(String.valueOf(Additionutil.sub(Double.parseDouble(tvMoney.getText().toString()), deduction)));
            } else {
                tvQiao.setText(tvMoney.getText().toString());
            }
            // The three rows act as a radio group: tapping one checks its box and clears the other
            // two.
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
            // Closes the payment dialog and stops the countdown before showing the call
            // confirmation.
            linCall.setOnClickListener(view -> {
                dialog1.doDismiss();
                timeutil.cancel();
                MessageDialog.show(this, "400-000-0000", null, "确定", "取消")
                        .setOnCancelButtonClickListener((baseDialog, v) -> false)
                        .setOnOkButtonClickListener((baseDialog, v) -> {
                            // ACTION_CALL dials directly and needs CALL_PHONE, so it is used only
                            // when that permission is granted; otherwise ACTION_DIAL opens the
                            // dialer with the number filled in.
                            Intent intent = new Intent(XXPermissions.isHasPermission(this, Permission.CALL_PHONE) ? Intent.ACTION_CALL : Intent.ACTION_DIAL);
                            Uri data = Uri.parse("tel:" + "4000000000");
                            intent.setData(data);
                            startActivity(intent);
                            return false;
                        }).show();
            });
            //重新开始
            tvchonglai.setOnClickListener(view -> {
                dialog1.doDismiss();
                timeutil.cancel();
                // Restarting passes MainActivity and PayShebaoActivity to the activity stack
                // manager to unwind back toward the order flow.
                ActivityStackManager.getInstance().finishAllActivities(MainActivity.class, PayShebaoActivity.class);
            });
            // The dialog and the timer are closed first; only the Alipay choice then starts a
            // request.
            tvOk.setOnClickListener(view -> {
                dialog1.doDismiss();
                timeutil.cancel();
                if (cbZfb.isChecked()) {
                    setalibaba();
                }
            });
        }).setAlign(CustomDialog.ALIGN.BOTTOM);
    }

    //    支付
    private void setalibaba() {
        // Only the order id is sent; the response's "data" field is the Alipay order string passed
        // to setAlipay.
        HttpParams params = new HttpParams();
        params.put("id", id);//订单id
        MyNetwork.INSTANCE.post(this, "https://www.sample-insure.example/app/index/aliAppPay", params, new MyNetwork.OnRequestCallBack<String>() {
            @Override
            public void onSuccess(String response) {
                Map<String, Object> map = JsonUtils.jsonToMap(response);
                // With a null map nothing happens, and the payment sheet is never opened.
                if (map != null)
                    setAlipay(map.get("data").toString());//支付
            }

            @Override
            public void onError(String error, int code, Exception e) {

            }
        });
    }

    //    先提交余额、优惠券和备注数据
    private void setNext() {
        // User id comes from the shared-preference value "id", defaulting to an empty string.
        HttpParams params = new HttpParams();
        params.put("user_id", isSp().getValue("id", ""));//用户id
        params.put("id", id);//订单id
        // Coupon and balance are sent only when their texts differ from "0", and the remark only
        // when non-empty, so unused options are left out of the request.
        if (!"0".equals(tvYouhuiquan.getText().toString())) {
            params.put("coupon_id", coupon_id);//优惠券
        }
        if (!"0".equals(tvYuE.getText().toString())) {
            params.put("cash_deduction", tvYuE.getText().toString());//余额
        }
        if (ObjectUtil.isNotEmpty(etBeizhu.getText())) {
            params.put("user_remark", etBeizhu.getText().toString());//备注
        }
        MyNetwork.INSTANCE.post(this, "https://www.sample-insure.example/app/order/userRemark", params, new MyNetwork.OnRequestCallBack<String>() {
            @Override
            public void onSuccess(String response) {
                // The payment dialog opens only after the server accepts these choices.
                showNext();
            }

            @Override
            public void onError(String error, int code, Exception e) {

            }
        });

    }

    @SuppressLint("CheckResult")
    private void setAlipay(String s) {
        // The request's result is a Boolean success flag; a thrown error is shown as a toast with
        // its message.
        RxPay rxPay = new RxPay(ThreeShebaoActivity.this);
        rxPay.requestAlipay(s)
                .subscribe(aBoolean -> {
                    if (aBoolean) {
                        // On success the order number and the total from tvMoney are passed on to
                        // the success screen.
                        Intent intent = new Intent(ThreeShebaoActivity.this, PaySuccessActivity.class);
                        intent.putExtra("orderSn", orderSn);
                        intent.putExtra("money", tvMoney.getText().toString());
                        startActivity(intent);
                        // MainActivity and PaySuccessActivity are passed to the activity stack
                        // manager once the success screen has started.
                        ActivityStackManager.getInstance().finishAllActivities(MainActivity.class, PaySuccessActivity.class);
                    }
                }, throwable -> {
                    toast(throwable.getMessage());
                });
    }

    private void showYueDialog() {
        CustomDialog.show(this, R.layout.dialog_yu_e, (dialog1, v) -> {
            // Closing with the icon resets the balance deduction to "0", which cancels any earlier
            // choice.
            v.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog1.doDismiss();
                    tvYuE.setText("0");
                }

            });
            TextView textView = v.findViewById(R.id.tv_money);
            LinearLayout one = v.findViewById(R.id.lin_layou_one);
            LinearLayout two = v.findViewById(R.id.lin_layou_two);
            TextView ok = v.findViewById(R.id.tv_ok);
            ClearEditText edit = v.findViewById(R.id.et_yu_e);
            ok.setOnClickListener(view -> {
                // Empty input is refused; otherwise the entered amount is compared with the stored
                // "balance" preference.
                if (TextUtils.isEmpty(edit.getText())) {
                    toast("请您输入金额");
                } else {
                    // Both values are parsed with Double.valueOf, so the input and the stored
                    // balance must be numeric text.
                    double etInput = Double.valueOf(edit.getText().toString());//输入金额
                    double balance = Double.valueOf(isSp().getValue("balance", ""));//余额
                    // An amount equal to the balance is allowed, e.g. 50 of 50; 50.01 shows the
                    // "insufficient balance" toast.
                    if (etInput <= balance) {
                        dialog1.doDismiss();
                        tvYuE.setText(edit.getText().toString());
                    } else {
                        toast("余额不足");
                    }
                }
            });
            // A stored balance of exactly "0.00" shows panel one; any other text shows panel two
            // with the balance.
            if ("0.00".equals(isSp().getValue("balance", ""))) {
                two.setVisibility(View.GONE);
                one.setVisibility(View.VISIBLE);
            } else {
                textView.setText(isSp().getValue("balance", ""));
                two.setVisibility(View.VISIBLE);
                one.setVisibility(View.GONE);
            }
        }).setAlign(CustomDialog.ALIGN.BOTTOM);
    }


    private void showXieyi() {
        CustomDialog.show(this, R.layout.dialog_xieyi, (dialog1, v) -> {
            v.findViewById(R.id.iv_close).setOnClickListener(view1 -> dialog1.doDismiss());
            TextView textView = v.findViewById(R.id.tv_xieyi);
            // The agreement text in the resource holds literal backslash-n pairs, which are turned
            // into real line breaks before the width conversion.
            textView.setText(toDbc(getString(R.string.xieyi).replace("\\n", "\n")));
        }).setFullScreen(true).setAlign(CustomDialog.ALIGN.BOTTOM);
    }

    /**
     * Converts full-width characters to their ASCII forms, which leaves the text made only of
     * ASCII and CJK characters.
     */
    public static String toDbc(String input) {
        char[] c = input.toCharArray();
        for (int i = 0; i < c.length; i++) {
            // 12288 is the ideographic space (U+3000), mapped to the plain space 32.
            if (c[i] == 12288) {
                c[i] = (char) 32;
                continue;
            }
            // Full-width forms 65281 to 65374 are shifted down by 65248 into ASCII 33 to 126, e.g.
            // '！' 65281 becomes '!' 33; other characters stay as they are.
            if (c[i] > 65280 && c[i] < 65375)
                c[i] = (char) (c[i] - 65248);
        }
        return new String(c);
    }
}
