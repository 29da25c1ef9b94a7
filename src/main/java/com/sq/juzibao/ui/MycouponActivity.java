/*
 * Shows three coupon tabs, each backed by its own fragment, in a sliding tab layout over a
 * ViewPager; initData loads nothing.
 */
package com.sq.juzibao.ui;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.sq.juzibao.R;
import com.sq.juzibao.common.MyActivity;
import com.sq.juzibao.fragment.Alreadyused_Ment;
import com.sq.juzibao.fragment.Expired_Ment;
import com.sq.juzibao.fragment.Notused_Ment;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * 我的优惠券：未使用、已使用、已过期
 */
public class MycouponActivity extends MyActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_tabs;
    }

    @Override
    protected void initView() {
        setTitle("我的优惠券");
        SlidingTabLayout tabLayout = findViewById(R.id.tabLayout);
        // Titles and fragments pair up by position, so both lists must keep the same length and
        // order. Passing this gives the tab layout the activity for hosting the fragments.
        tabLayout.setViewPager(findViewById(R.id.viewPager), new String[]{"未使用", "已使用", "已过期"}, this,
                new ArrayList<Fragment>(Arrays.asList(new Notused_Ment(), new Alreadyused_Ment(), new Expired_Ment())));
    }

    @Override
    protected void initData() {

    }
}
