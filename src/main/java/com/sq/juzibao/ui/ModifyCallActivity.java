package com.sq.juzibao.ui;

import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.sq.juzibao.R;
import com.sq.juzibao.common.MyActivity;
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

                break;
            case R.id.btn_GetCode:
                break;
            default:
                break;
        }

    }
}
