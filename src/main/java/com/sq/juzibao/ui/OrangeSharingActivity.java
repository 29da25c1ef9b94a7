/*
 * Shows the stored "invitation_code" value in tv_code, or an empty string when none is stored;
 * nothing is loaded over the network.
 */
package com.sq.juzibao.ui;

import android.widget.TextView;

import com.sq.juzibao.R;
import com.sq.juzibao.common.MyActivity;

/**
 * 桔子分享：我的邀请码
 */
public class OrangeSharingActivity extends MyActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sharing;
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.tv_code)).setText(isSp().getValue("invitation_code", ""));
    }

    @Override
    protected void initData() {

    }
}
