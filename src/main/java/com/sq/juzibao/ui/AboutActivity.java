/*
 * Shows a screen whose version text view reads the build's version name after a fixed prefix; it
 * loads no data.
 */
package com.sq.juzibao.ui;

import android.widget.TextView;

import com.sq.juzibao.R;
import com.sq.juzibao.common.MyActivity;
import com.sq.juzibao.other.AppConfig;

/**
 * 关于我们：应用名和版本号
 */
public class AboutActivity extends MyActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_about;
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.tv_version)).setText("版本号 " + AppConfig.getVersionName());
    }

    @Override
    protected void initData() {

    }
}
