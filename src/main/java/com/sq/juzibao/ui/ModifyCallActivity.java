/*
 * Changes the user's phone number after SMS verification. sendsms validates the number and
 * requests a code, and starts the countdown button only on success. initModify validates again and
 * posts the stored user id with the new number and code. On success it saves the number locally
 * and closes the screen.
 */
package com.sq.juzibao.ui;

import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.model.HttpParams;
import com.sq.juzibao.R;
import com.sq.juzibao.common.MyActivity;
import com.sq.juzibao.net.MyNetwork;
import com.sq.juzibao.util.TestingUtil;
import com.sq.juzibao.widget.ClearEditText;
import com.sq.juzibao.widget.CountdownView;

public class ModifyCallActivity extends MyActivity {

    @BindView(R.id.btn_GetCode)
    CountdownView btnGetCode;
    @BindView(R.id.et_phone)
    ClearEditText etPhone;
    @BindView(R.id.et_VerificationCode)
    ClearEditText etVerificationCode;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_call;
    }

    @Override
    protected void initView() {
        setTitle("修改手机号码");
    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.btn_nex, R.id.btn_GetCode})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_nex:
                initModify();
                break;
            case R.id.btn_GetCode:
                sendsms();
                break;
            default:
                break;
        }

    }

    /**
     * 发送短信验证码
     */
    private void sendsms() {
        // The empty check runs before the format check, so an empty field gets its own message.
        // Both failures reset the countdown button so it can be tapped again.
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
        params.put("phone_no", etPhone.getText().toString());
        // This screen sends type 1, while the login screen sends type 2.
        params.put("type", "1");
        MyNetwork.INSTANCE.post(this, "http://www.policy-app.example/app/user/getVerify", params, new MyNetwork.OnRequestCallBack<String>() {
            @Override
            public void onSuccess(String data) {
                // The countdown starts only after the server accepts the request.
                btnGetCode.run();
            }

            @Override
            public void onError(String msg, int code, Exception e) {
                // A failed request resets the button instead of leaving it counting.
                btnGetCode.resetState();
            }
        });
    }

    /**
     * 修改手机号码
     */
    private void initModify() {
        // The three checks run in order, and the first failure stops with its own message.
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
        params.put("user_id", isSp().getValue("id", ""));
        // The number and code are sent trimmed, and the same trimmed number is stored locally on
        // success.
        params.put("phone_no", etPhone.getText().toString().trim());
        params.put("verify", etVerificationCode.getText().toString().trim());
        MyNetwork.INSTANCE.postDiaLog(this, "http://www.policy-app.example/app/user/changePhone", params, new MyNetwork.OnRequestCallBack<String>() {
            @Override
            public void onSuccess(String data) {
                // Storing the new number under phone keeps the local value in step with the server
                // without reloading the profile.
                isSp().setValue("phone", etPhone.getText().toString().trim());
                toast("修改成功");
                finish();
            }

            @Override
            public void onError(String msg, int code, Exception e) {
            }
        });
    }
}
