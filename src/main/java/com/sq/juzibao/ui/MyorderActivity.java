/*
 * Shows three order tabs (to pay, paid and balance-difference orders), each backed by its own
 * fragment, in a sliding tab layout over a ViewPager; initData loads nothing.
 */
package com.sq.juzibao.ui;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.sq.juzibao.R;
import com.sq.juzibao.common.MyActivity;
import com.sq.juzibao.fragment.Imbalance_Ment;
import com.sq.juzibao.fragment.Paid_Ment;
import com.sq.juzibao.fragment.Tobepaid_Ment;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * 我的订单：待支付、已支付、补差订单
 */
public class MyorderActivity extends MyActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_tabs;
    }

    @Override
    protected void initView() {
        setTitle("我的订单");
        SlidingTabLayout tabLayout = findViewById(R.id.tabLayout);
        // Position i of the title array and of the fragment list describe the same tab, so the two
        // must stay equal in length and order.
        tabLayout.setViewPager(findViewById(R.id.viewPager), new String[]{"待支付", "已支付", "补差订单"}, this,
                new ArrayList<Fragment>(Arrays.asList(new Tobepaid_Ment(), new Paid_Ment(), new Imbalance_Ment())));
    }

    @Override
    protected void initData() {

    }
}
