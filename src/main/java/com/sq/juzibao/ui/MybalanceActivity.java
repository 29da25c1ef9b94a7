/*
 * Shows the "balance" string from the intent in tv_balance, or "0.00" when the extra is empty or
 * absent; initData loads nothing.
 */
package com.sq.juzibao.ui;

import android.widget.TextView;

import com.sq.juzibao.R;
import com.sq.juzibao.common.MyActivity;
import com.sq.juzibao.util.ObjectUtil;

/**
 * 我的余额：显示个人中心传来的 "balance"
 */
public class MybalanceActivity extends MyActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mybalance;
    }

    @Override
    protected void initView() {
        String balance = getIntent().getStringExtra("balance");
        ((TextView) findViewById(R.id.tv_balance)).setText(ObjectUtil.isNotEmpty(balance) ? balance : "0.00");
    }

    @Override
    protected void initData() {

    }
}
