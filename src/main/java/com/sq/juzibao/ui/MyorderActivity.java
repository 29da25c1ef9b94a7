package com.sq.juzibao.ui;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.sq.juzibao.R;
import com.sq.juzibao.common.MyActivity;
import com.sq.juzibao.fragment.Tobepaid_Ment;
import com.sq.juzibao.fragment.Paid_Ment;
import com.sq.juzibao.fragment.Imbalance_Ment;

/**
 * 我的订单：待支付、已支付、补差订单
 */
public class MyorderActivity extends MyActivity {

    private final String[] mTitles = {"待支付", "已支付", "补差订单"};
    private final Fragment[] mFragments = {new Tobepaid_Ment(), new Paid_Ment(), new Imbalance_Ment()};

    @Override
    protected int getLayoutId() {
        return R.layout.activity_myorder;
    }

    @Override
    protected void initView() {
        ViewPager viewPager = findViewById(R.id.viewPager);
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return mFragments.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return mTitles[position];
            }

            @Override
            public Fragment getItem(int position) {
                return mFragments[position];
            }
        });
        SlidingTabLayout tabLayout = findViewById(R.id.tabLayout);
        tabLayout.setViewPager(viewPager);
    }

    @Override
    protected void initData() {

    }
}
