/*
 * Builds a registration screen. initView turns the consent sentence into text with two tappable
 * blue document titles, each opening a bottom-aligned full-screen dialog through showXieyi. The
 * get-code and register buttons both go through onViewClicked. sendsms checks the phone number and
 * posts it to request a verification code. initRegister checks the phone and code, posts them with
 * the password, and closes the screen on success.
 */
package com.sq.juzibao.ui;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.kongzue.dialog.v3.CustomDialog;
import com.lzy.okgo.model.HttpParams;
import com.sq.juzibao.R;
import com.sq.juzibao.common.MyActivity;
import com.sq.juzibao.net.MyNetwork;
import com.sq.juzibao.util.TestingUtil;
import com.sq.juzibao.widget.ClearEditText;
import com.sq.juzibao.widget.CountdownView;

public class RegisterActivity extends MyActivity {

    /**
     * ButterKnife binds these fields to views in activity_register, so they can be used only after
     * binding has run.
     */
    @BindView(R.id.et_phone)
    ClearEditText etPhone;
    @BindView(R.id.et_VerificationCode)
    ClearEditText etVerificationCode;
    /**
     * The countdown view is also the get-code button: sendsms calls run() only after the server
     * accepts the request, and calls resetState() on every rejected check or request error.
     */
    @BindView(R.id.btn_GetCode)
    CountdownView btnGetCode;
    @BindView(R.id.et_Password)
    ClearEditText etPassword;
    @BindView(R.id.btn_Regis)
    Button btnRegis;
    @BindView(R.id.cb_sb)
    CheckBox cbSb;
    @BindView(R.id.tv_content)
    TextView tvContent;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    protected void initView() {
        // The span offsets below index this exact sentence, so editing the text means recounting
        // them. 《 is at index 11 and the first 》 at 21, so [11, 22) covers the first bracketed
        // title. The 、 at 22 is skipped, and [23, 32) covers the second title up to its 》 at 31.
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append("您已认真阅读理解和同意《桔子保用户服务协议》、《桔子保隐私政策》，如您不同意本协议或任何条款约定，您应立即停止注册使用本应用及服务。");
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                showXieyi(1);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setUnderlineText(false);
            }
        };
        builder.setSpan(clickableSpan, 11,22, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvContent.setText(builder);
        ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#12A3FF"));
        builder.setSpan(span, 11,22, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        ClickableSpan clickableSpan1 = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                showXieyi(2);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setUnderlineText(false);
            }
        };
        builder.setSpan(clickableSpan1, 23,32, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvContent.setText(builder);
        ForegroundColorSpan span1 = new ForegroundColorSpan(Color.parseColor("#12A3FF"));
        builder.setSpan(span1, 23,32, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // LinkMovementMethod is what lets taps reach the ClickableSpans, and the final setText
        // shows the builder with all four spans attached.
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());
        tvContent.setText(builder);
    }

    @Override
    protected void initData() {

    }


    @OnClick({R.id.btn_GetCode ,R.id.btn_Regis})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_GetCode:
                sendsms();
                break;
            case R.id.btn_Regis:
                initRegister();
                break;
        }
    }
    /**
     * 发送短信验证码
     */
    private void sendsms() {
        // Each failed check resets the countdown and returns before any request is sent.
        if (TextUtils.isEmpty(etPhone.getText())) {
            toast("请输入手机号码");
            btnGetCode.resetState();
            return;
        } else if (!TestingUtil.isMobile(etPhone.getText().toString())) {
            toast("请输入正确的手机号码");
            btnGetCode.resetState();
            return;
        }

        HttpParams params = new HttpParams();
        params.put("phone_no",etPhone.getText().toString());
        params.put("type","1");
        MyNetwork.INSTANCE.post(this, "https://www.app.example/app/user/getVerify",params,new MyNetwork.OnRequestCallBack<String>(){
            @Override
            public void onSuccess(String data) {
                Log.e("asd", "onSuccess: " + data);
                btnGetCode.run();
            }

            @Override
            public void onError(String msg, int code, Exception e) {
                btnGetCode.resetState();
            }
        });
    }

    /**
     * 提交注册
     */
    private void initRegister() {
        // The phone must be non-empty and pass TestingUtil.isMobile, and the code must be
        // non-empty; the first failed check shows its message and stops.
        if (TextUtils.isEmpty(etPhone.getText())) {
            toast("请输入手机号码");
            return;
        } else if (!TestingUtil.isMobile(etPhone.getText().toString())) {
            toast("请输入正确的手机号码");
            return;
        } else if (TextUtils.isEmpty(etVerificationCode.getText())) {
            toast("请输入验证码");
            return;
        }

        HttpParams params = new HttpParams();
        params.put("phone_no",etPhone.getText().toString().trim());
        params.put("verify",etVerificationCode.getText().toString().trim());
        params.put("password",etPassword.getText().toString().trim());
        MyNetwork.INSTANCE.postDiaLog(this, "https://www.app.example/app/user/register",params,new  MyNetwork.OnRequestCallBack<String>(){
            @Override
            public void onSuccess(String data) {
                toast("注册成功");
                // finish() closes the registration screen once the server reports success.
                finish();
            }

            @Override
            public void onError(String msg, int code, Exception e) {
            }
        });
    }

    private void showXieyi(int index) {
        // An index of 1 shows the service agreement and any other value shows the privacy policy.
        // Both branches make the close icon dismiss the dialog, and replace turns each literal
        // backslash-n pair in the resource into a line break before toDbc runs.
        CustomDialog.show(this, R.layout.dialog_xieyi, (dialog1, v) -> {
            if (index==1){
                v.findViewById(R.id.iv_close).setOnClickListener(v1 -> dialog1.doDismiss());
                ((TextView)v.findViewById(R.id.tv_title)).setText("桔子保用户服务协议");
                TextView tvXieyi = v.findViewById(R.id.tv_xieyi);
                tvXieyi.setText(toDbc(getString(R.string.xieyi).replace("\\n", "\n")));
            }else {
                v.findViewById(R.id.iv_close).setOnClickListener(v1 -> dialog1.doDismiss());
                ((TextView)v.findViewById(R.id.tv_title)).setText("桔子保隐私政策");
                TextView tvXieyi = v.findViewById(R.id.tv_xieyi);
                tvXieyi.setText(toDbc(getString(R.string.yinsi).replace("\\n", "\n")));
            }

        }).setFullScreen(true).setAlign(CustomDialog.ALIGN.BOTTOM);
    }


    /**
     * 全角转半角
     *
     * @param input String.
     * @return 半角字符串.
     */
    public static String toDbc(String input) {
        // Converts on a copy of the chars. An empty input gives an empty string, and a null input
        // throws NullPointerException from toCharArray.
        char c[] = input.toCharArray();
        for (int i = 0; i < c.length; i++) {
            // U+3000, the ideographic space, becomes an ASCII space.
            if (c[i] == '\u3000') {
                c[i] = ' ';
            } else if (c[i] > '\uFF00' && c[i] < '\uFF5F') {
                c[i] = (char) (c[i] - 65248);

            }
        }
        return new String(c);
    }
}
