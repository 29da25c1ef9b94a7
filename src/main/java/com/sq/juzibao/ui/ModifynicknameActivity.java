package com.sq.juzibao.ui;

import android.view.View;

import butterknife.BindView;

import com.sq.juzibao.R;
import com.sq.juzibao.common.MyActivity;
import com.sq.juzibao.widget.ClearEditText;

public class ModifynicknameActivity extends MyActivity {


    @BindView(R.id.et_nickname)
    ClearEditText etNickname;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_nickname;
    }

    @Override
    protected void initView() {
        setTitle("修改昵称");
    }

    @Override
    public void onRightClick(View v) {
    }

    @Override
    protected void initData() {
    }

}
