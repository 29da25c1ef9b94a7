/*
 * Shows the insurance package layout under its title; nothing is loaded.
 */
package com.sq.juzibao.ui;

import com.sq.juzibao.R;
import com.sq.juzibao.common.MyActivity;

public class InsuredPackageActivity extends MyActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_insuredpackage;
    }

    @Override
    protected void initView() {
        setTitle("参保套餐");
    }

    @Override
    protected void initData() {
    }
}
