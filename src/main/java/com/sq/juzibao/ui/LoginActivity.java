/*
 * Signs the user in with a phone number plus either a password or an SMS code, and shows clickable
 * service and privacy agreements. The switch link toggles flag together with which input row is
 * visible, and initIsLogin reads flag to choose both the check and the request fields. sendsms
 * requests a code and drives the countdown button. A successful login stores the returned user
 * data and closes the screen. The agreement links open a full-screen bottom dialog whose text
 * toDbc converts from full-width to half-width characters.
 */
package com.sq.juzibao.ui;

import android.content.Intent;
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
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.kongzue.dialog.v3.CustomDialog;
import com.lzy.okgo.model.HttpParams;
import com.sq.juzibao.R;
import com.sq.juzibao.common.MyActivity;
import com.sq.juzibao.net.MyNetwork;
import com.sq.juzibao.util.JsonUtils;
import com.sq.juzibao.util.TestingUtil;
import com.sq.juzibao.widget.ClearEditText;
import com.sq.juzibao.widget.CountdownView;

import java.util.Map;

public class LoginActivity extends MyActivity {

    @BindView(R.id.et_Password)
    ClearEditText etPassword;
    @BindView(R.id.btn_GetCode)
    CountdownView btnGetCode;
    @BindView(R.id.et_phone)
    ClearEditText etPhone;
    @BindView(R.id.et_VerificationCode)
    ClearEditText etVerificationCode;
    @BindView(R.id.tv_CodeLogin)
    TextView tvCodeLogin;
    @BindView(R.id.lin_pass)
    LinearLayout linPass;
    @BindView(R.id.lin_code)
    LinearLayout linCode;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.cb_sb)
    CheckBox cbSb;
    /**
     * Must change together with the visible input row and the switch text, as the tv_CodeLogin
     * handler does.
     */
    private int flag = 0;    //  0 密码登录  1 验证码登录

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void initView() {
        // One builder carries four spans: a click span and a color span over each agreement title.
        SpannableStringBuilder style = new SpannableStringBuilder();
        style.append("您已认真阅读理解和同意《桔子保用户服务协议》、《桔子保隐私政策》，如您不同意本协议或任何条款约定，您应立即停止注册使用本应用及服务。");
        //设置部分文字点击事件
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // Passing 1 shows the service agreement; showXieyi treats any other value as the
                // privacy policy.
                showXieyi(1);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // Removes the default link underline, so only the color span marks the link.
                ds.setUnderlineText(false);
            }
        };
        // Offsets 11 to 22 cover the first bracketed title. Index 11 is the opening 《, index 21 is
        // the closing 》, and the end index is exclusive.
        style.setSpan(clickableSpan, 11, 22, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvContent.setText(style);

        //设置部分文字颜色
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#12A3FF"));
        style.setSpan(foregroundColorSpan, 11, 22, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        //设置部分文字点击事件
        ClickableSpan span = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                showXieyi(2);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false);
            }
        };
        // Offsets 23 to 32 cover the second title, from the 《 at index 23 through the 》 at index
        // 31. Index 22, the separating 、, is in neither span. If the text above changes, all four
        // offsets must be recounted.
        style.setSpan(span, 23, 32, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvContent.setText(style);
        //设置部分文字颜色
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#12A3FF"));
        style.setSpan(colorSpan, 23, 32, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        //配置给TextView
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());
        // Without LinkMovementMethod, taps would not reach the ClickableSpans. This final setText
        // shows the text after all four spans are attached.
        tvContent.setText(style);
    }

    @Override
    protected void initData() {
    }

    @OnClick({R.id.btn_Login, R.id.btn_GetCode, R.id.tv_CodeLogin, R.id.tv_Forgot, R.id.tv_register, R.id.iv_other_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_Login:  //登录
                initIsLogin();
                break;
            case R.id.btn_GetCode: //发送验证码
                sendsms();
                break;
            case R.id.tv_CodeLogin: //验证码登录
                // The mode is decided from the link's current text, which always names the mode
                // the user can switch to. That text and flag must stay in step.
                if ("验证码登录".equals(tvCodeLogin.getText().toString())) {
                    tvCodeLogin.setText("密码登录");
                    linPass.setVisibility(View.GONE);
                    linCode.setVisibility(View.VISIBLE);
                    flag = 1;
                } else {
                    tvCodeLogin.setText("验证码登录");
                    linPass.setVisibility(View.VISIBLE);
                    linCode.setVisibility(View.GONE);
                    flag = 0;
                }

                break;
            case R.id.tv_Forgot:   //忘记密码
                Intent intent = new Intent(this, ForgetActivity.class);
                intent.putExtra("tag", 1);
                startActivity(intent);
                break;
            case R.id.tv_register: //注册账号
                startActivity(RegisterActivity.class);
                break;
            default:
                break;
        }
    }

    /**
     * Requests an SMS code of type 2 for the entered number. resetState runs on each early return
     * and on error so the button can be tapped again; run starts the countdown only after the
     * server accepts.
     */
    private void sendsms() {
        if (TextUtils.isEmpty(etPhone.getText())) {
            toast("请输入手机号码");
            btnGetCode.resetState();
            return;
        }
        if (!TestingUtil.isMobile(etPhone.getText().toString())) {
            toast("请输入正确的手机号码");
            btnGetCode.resetState();
            return;
        }
        HttpParams params = new HttpParams();
        params.put("phone_no", etPhone.getText().toString());
        params.put("type", "2");
        MyNetwork.INSTANCE.post(this, "https://www.policy-app.example/app/user/getVerify", params, new MyNetwork.OnRequestCallBack<String>() {
            @Override
            public void onSuccess(String response) {
                Log.e("asd", "onSuccess: " + response);
                btnGetCode.run();
            }

            @Override
            public void onError(String error, int code, Exception e) {
                btnGetCode.resetState();
            }
        });
    }


    /**
     * 校验输入并登录
     */
    private void initIsLogin() {
        // The phone checks run first in both modes; after that, only the current mode's field is
        // required.
        if (TextUtils.isEmpty(etPhone.getText())) {
            toast("请输入手机号码");
            return;
        }
        if (!TestingUtil.isMobile(etPhone.getText().toString())) {
            toast("请输入正确的手机号码");
            return;
        }
        if (flag == 0) {
            if (TextUtils.isEmpty(etPassword.getText())) {
                toast("请输入密码");
                return;
            }
        } else {
            if (TextUtils.isEmpty(etVerificationCode.getText())) {
                toast("请输入验证码");
                return;
            }
        }
        HttpParams params = new HttpParams();
        // Password mode sends password and code mode sends verify; the phone number is sent in
        // both.
        if (flag == 0) {
            params.put("phone_no", etPhone.getText().toString());
            params.put("password", etPassword.getText().toString());
        } else {
            params.put("phone_no", etPhone.getText().toString());
            params.put("verify", etVerificationCode.getText().toString());
        }
        MyNetwork.INSTANCE.postDiaLog(this, "https://www.policy-app.example/app/user/login", params, new MyNetwork.OnRequestCallBack<String>() {
            @Override
            public void onSuccess(String response) {
                Map map = JsonUtils.jsonToMap(response);
                // The response's data field holds the user record as JSON. It is parsed again into
                // a map and stored whole through isSp before the screen closes.
                String data = map.get("data").toString();
                Map<String, Object> jsMap = JsonUtils.jsonToMap(data);
                isSp().setData(jsMap);
                finish();
            }

            @Override
            public void onError(String error, int code, Exception e) {
            }
        });
    }

    /**
     * 显示协议弹框
     */
    private void showXieyi(int i) {
        // Both branches fill the same dialog layout and differ only in title and string resource.
        CustomDialog.show(this, R.layout.dialog_xieyi, (dialog, v) -> {
            if (i == 1) {
                v.findViewById(R.id.iv_close).setOnClickListener(view1 -> {
                    dialog.doDismiss();
                });
                TextView textView = v.findViewById(R.id.tv_title);
                textView.setText("桔子保用户服务协议");
                TextView tvXiyi = v.findViewById(R.id.tv_xieyi);
                // The resource holds literal backslash-n pairs, which become real line breaks
                // before the width conversion.
                tvXiyi.setText(toDbc(getString(R.string.xieyi).replace("\\n", "\n")));
            } else {
                v.findViewById(R.id.iv_close).setOnClickListener(view1 -> {
                    dialog.doDismiss();
                });
                TextView textView = v.findViewById(R.id.tv_title);
                textView.setText("桔子保隐私政策");
                TextView tvXiyi = v.findViewById(R.id.tv_xieyi);
                tvXiyi.setText(toDbc(getString(R.string.yinsi).replace("\\n", "\n")));
            }

        }).setFullScreen(true).setAlign(CustomDialog.ALIGN.BOTTOM);
    }

    /**
     * 全角转换为半角
     *
     * @param inString 需要转换的字符串
     * @return String
     */
    public static String toDbc(String inString) {
        // Works on a char array copy, so the input string is unchanged and each char is converted
        // at most once. A null input throws NullPointerException here.
        char[] c = inString.toCharArray();
        for (int i = 0; i < c.length; i++) {
            // 12288 is the ideographic space, which becomes ASCII space 32.
            if (c[i] == 12288) {  //全角空格
                c[i] = (char) 32;
                continue;
            }
            // Full-width forms 65281 to 65374 sit exactly 65248 above ASCII 33 to 126. For
            // example, the full-width exclamation mark 65281 becomes 33, '!'. All other chars pass
            // through unchanged.
            if (c[i] > 65280 && c[i] < 65375) {     //其他全角字符(65281-65374)
                c[i] = (char) (c[i] - 65248);
            }
        }
        return new String(c);
    }

}
