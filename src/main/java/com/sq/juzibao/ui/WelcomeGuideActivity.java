/*
 * First-run guide screen: tapping tv_start stores false under "open" through isSp() and replaces
 * this screen with MainActivity.
 */
package com.sq.juzibao.ui;

import com.sq.juzibao.R;
import com.sq.juzibao.common.MyActivity;

/**
 * 首次打开的引导页
 */
public class WelcomeGuideActivity extends MyActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_welcome;
    }

    @Override
    protected void initView() {
        findViewById(R.id.tv_start).setOnClickListener(v -> {
            isSp().putBoolean("open", false);
            startActivityFinish(MainActivity.class);
        });
    }

    @Override
    protected void initData() {

    }
}
