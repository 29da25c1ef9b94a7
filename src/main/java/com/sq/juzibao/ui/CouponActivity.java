/*
 * Shows coupons in two tabs, available and unavailable, with a ViewPager whose pages are kept in
 * step with a SlidingTabLayout. initView reads the "sxf" extra as a number and passes it to the
 * available-coupons fragment, then attaches the adapter and selects the first tab. The back icon
 * finishes the activity.
 */
package com.sq.juzibao.ui;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.sq.juzibao.R;
import com.sq.juzibao.common.MyActivity;
import com.sq.juzibao.fragment.Available_Ment;
import com.sq.juzibao.fragment.Unavailable_Ment;

import java.util.ArrayList;

public class CouponActivity extends MyActivity {

  private ArrayList<Fragment> mFragments;

  @BindView(R.id.tabLayout)
  SlidingTabLayout tabLayout;
  @BindView(R.id.viewPager)
  ViewPager viewPager;

  private final String[] mTitles = {
      "可用优惠券", "不可用优惠券"
  };

  @Override
  protected int getLayoutId() {
    return R.layout.dialog_quan;
  }

  @Override
  protected void initView() {

    // A missing extra makes parseDouble throw NullPointerException, and non-numeric text throws
    // NumberFormatException; either one crashes the screen in initView.
    String sxf = getIntent().getStringExtra("sxf");

    mFragments = new ArrayList<>();
    mFragments.add(new Available_Ment(Double.parseDouble(sxf)));
    mFragments.add(new Unavailable_Ment());

    MyPagerAdapter mAdapter = new MyPagerAdapter(getSupportFragmentManager());
    viewPager.setAdapter(mAdapter);
    // ViewPager raises any limit below 1 to 1, so with two pages both fragments stay created.
    viewPager.setOffscreenPageLimit(0);
    tabLayout.setViewPager(viewPager);
    tabLayout.setCurrentTab(0);
  }

  /**
   * Page count comes from mFragments while titles come from mTitles by the same position, so the
   * two must stay the same length or getPageTitle goes out of bounds.
   */
  private class MyPagerAdapter extends FragmentPagerAdapter {
    MyPagerAdapter(FragmentManager fm) {
      super(fm);
    }

    @Override
    public int getCount() {
      return mFragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
      return mTitles[position];
    }

    @Override
    public Fragment getItem(int position) {
      // Returns the fragment instance built in initView rather than creating a new one per call.
      return mFragments.get(position);
    }
  }

  @Override
  protected void initData() {

  }

  @OnClick({R.id.iv_back})
  public void onViewClicked() {
    finish();
  }
}
