package com.sq.juzibao.ui;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.sq.juzibao.R;
import com.sq.juzibao.common.MyActivity;
import com.sq.juzibao.fragment.Alreadyused_Ment;
import com.sq.juzibao.fragment.Expired_Ment;
import com.sq.juzibao.fragment.Notused_Ment;

/**
 * 我的优惠券：未使用、已使用、已过期
 */
public class MycouponActivity extends MyActivity {

    private final String[] mTitles = {"未使用", "已使用", "已过期"};
    private final Fragment[] mFragments = {new Notused_Ment(), new Alreadyused_Ment(), new Expired_Ment()};

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mycoupon;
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
