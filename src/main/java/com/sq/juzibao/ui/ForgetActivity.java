/*
 * Handles both resetting a forgotten password and changing the current one, chosen by the "tag"
 * extra. With tag 1 the user types a phone number; with any other value the stored phone is shown
 * read-only. Both buttons take the phone from the field that matches the mode. sendsms then
 * requests a verification code, and initQueRen validates the form before submitting the new
 * password. The countdown button is started only when the code request succeeds and is reset on
 * every failure.
 */
package com.sq.juzibao.ui;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.model.HttpParams;
import com.sq.juzibao.R;
import com.sq.juzibao.common.MyActivity;
import com.sq.juzibao.net.MyNetwork;
import com.sq.juzibao.util.TestingUtil;
import com.sq.juzibao.widget.ClearEditText;
import com.sq.juzibao.widget.CountdownView;

public class ForgetActivity extends MyActivity {

    @BindView(R.id.et_Password)
    ClearEditText etPassword;
    @BindView(R.id.et_pass_two)
    ClearEditText etPassTwo;
    @BindView(R.id.btn_GetCode)
    CountdownView btnGetCode;
    @BindView(R.id.et_VerificationCode)
    ClearEditText etVerificationCode;
    @BindView(R.id.et_phone)
    ClearEditText etPhone;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.lin_one)
    LinearLayout linOne;
    @BindView(R.id.lin_two)
    LinearLayout linTwo;

    /**
     * Read once in initView; only 1 selects forgot mode, and any other value, including the
     * default 0 when the extra is missing, selects change mode.
     */
    private int tag;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_forget;
    }


    @Override
    protected void initView() {
        tag = getIntent().getIntExtra("tag", 0);
        if (tag == 1) {
            setTitle("忘记密码");
            linTwo.setVisibility(View.VISIBLE);
            linOne.setVisibility(View.GONE);
        } else {
            linOne.setVisibility(View.VISIBLE);
            linTwo.setVisibility(View.GONE);
            setTitle("修改密码");
            // The shown phone comes from preferences under "phone" with an empty default; if it is
            // empty, both buttons stop at the "请输入手机号码" toast.
            tvPhone.setText(isSp().getValue("phone", ""));
        }
    }

    @Override
    protected void initData() {

    }


    @OnClick({R.id.btn_GetCode, R.id.btn_Login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_GetCode:
                // The phone source must follow the same tag test as initView, since only the
                // visible section's field holds a number.
                if (tag == 1) {
                    sendsms(etPhone.getText().toString());
                } else {
                    sendsms(tvPhone.getText().toString());
                }
                break;
            case R.id.btn_Login:
                if (tag == 1) {
                    initQueRen(etPhone.getText().toString());
                } else {
                    initQueRen(tvPhone.getText().toString());
                }
                break;
        }
    }

    /**
     * 发送短信
     */
    private void sendsms(String phone) {
        // Each early return calls resetState, as does onError; only a successful request calls
        // run, so the countdown starts only after the server accepts the request.
        if (TextUtils.isEmpty(phone)) {
            toast("请输入手机号码");
            btnGetCode.resetState();
            return;
        }
        if (!TestingUtil.isMobile(phone)) {
            toast("请输入正确的手机号码");
            btnGetCode.resetState();
            return;
        }
        HttpParams params = new HttpParams();
        params.put("phone_no", phone);
        // The same type value is sent in both modes.
        params.put("type", "1");
        MyNetwork.INSTANCE.post(this,
                "https://www.app-host.example/app/user/getVerify", params, new MyNetwork.OnRequestCallBack<String>() {
                    @Override
                    public void onSuccess(String response) {
                        btnGetCode.run();
                    }

                    @Override
                    public void onError(String error, int code, Exception e) {
                        btnGetCode.resetState();

                    }
                });
    }

    /**
     * 忘记密码
     */
    private void initQueRen(String phone) {
        // Checks run in this order: phone empty, phone format, password, repeated password, match,
        // code; the first one that fails shows its toast and stops. For example, "abc" and "abd"
        // give "两次密码输入不一致" even when the code is still empty. No length or strength rule is
        // applied.
        if (TextUtils.isEmpty(phone)) {
            toast("请输入手机号码");
            return;
        }
        if (!TestingUtil.isMobile(phone)) {
            toast("请输入正确的手机号码");
            return;
        }
        if (TextUtils.isEmpty(etPassword.getText().toString())) {
            toast("请输入密码");
            return;
        }
        if (TextUtils.isEmpty(etPassTwo.getText().toString())) {
            toast("请再次输入密码");
            return;
        }
        if (!etPassword.getText().toString().equals(etPassTwo.getText().toString())) {
            toast("两次密码输入不一致");
            return;
        }
        if (TextUtils.isEmpty(etVerificationCode.getText().toString())) {
            toast("请输入验证码");
            return;
        }

        HttpParams params = new HttpParams();
        params.put("phone_no", phone);
        params.put("new_pwd", etPassword.getText().toString());
        // Both password copies are sent, even though they were already checked to be equal.
        params.put("rep_pwd", etPassTwo.getText().toString());
        params.put("verify", etVerificationCode.getText().toString());
        MyNetwork.INSTANCE.postDiaLog(this,
                "https://www.app-host.example/app/user/changePassword", params, new MyNetwork.OnRequestCallBack<String>() {
                    @Override
                    public void onSuccess(String response) {
                        toast("修改成功");
                        finish();
                    }

                    // Nothing happens here on failure, so the screen stays open with the form
                    // still filled.
                    @Override
                    public void onError(String error, int code, Exception e) {
                    }
                });

    }

}
