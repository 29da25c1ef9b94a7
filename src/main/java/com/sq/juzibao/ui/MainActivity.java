/*
 * Runs a tab screen. Each child of lin_tabs selects a fragment by its position, and each fragment
 * is created on first selection and afterwards hidden or shown rather than replaced. The selected
 * tab's text takes the highlight color. The screen also listens on the event bus for the message
 * "再来一单" and opens PayShebaoActivity when it arrives.
 */
package com.sq.juzibao.ui;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.sq.juzibao.Event.EventMsg;
import com.sq.juzibao.Event.RxBus;
import com.sq.juzibao.R;
import com.sq.juzibao.common.MyActivity;
import com.sq.juzibao.main_fragment.HomeFragment;
import com.sq.juzibao.main_fragment.KefuFragment;
import com.sq.juzibao.main_fragment.UserFragment;
import com.sq.juzibao.main_fragment.ZixunFragment;

import io.reactivex.disposables.Disposable;

/**
 * 主界面：首页、资讯、客服、我的四个标签
 */
public class MainActivity extends MyActivity {

    private ViewGroup linTabs;
    /**
     * -1 means no tab is showing yet, so the first showTab(0) is not skipped and its hide step
     * finds nothing.
     */
    private int mIndex = -1;
    private Disposable mDisposable;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initView() {
        linTabs = findViewById(R.id.lin_tabs);
        for (int i = 0; i < linTabs.getChildCount(); i++) {
            int index = i;
            linTabs.getChildAt(i).setOnClickListener(v -> showTab(index));
        }
        showTab(0);
        // 支付成功、已支付订单、使用优惠券发出“再来一单”
        mDisposable = RxBus.getIntanceBus().toObservable(EventMsg.class).subscribe(eventMsg -> {
            if ("再来一单".equals(eventMsg.getMsg())) {
                startActivity(PayShebaoActivity.class);
            }
        });
    }

    @Override
    protected void initData() {

    }

    private void showTab(int index) {
        // Tapping the selected tab again does nothing.
        if (index == mIndex) {
            return;
        }
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        // Example: the first move from tab 0 to tab 2 hides the fragment tagged "0" and adds a new
        // one tagged "2". Returning to 0 hides "2" and shows "0", with its state kept.
        Fragment current = manager.findFragmentByTag(String.valueOf(mIndex));
        if (current != null) {
            transaction.hide(current);
        }
        Fragment fragment = manager.findFragmentByTag(String.valueOf(index));
        if (fragment == null) {
            transaction.add(R.id.fl_content, newFragment(index), String.valueOf(index));
        } else {
            transaction.show(fragment);
        }
        // commitNow applies the change before returning, so a quick next tap already finds the
        // added fragment by its tag and does not add a second one.
        transaction.commitNow();
        // Every child of lin_tabs must be a TextView, or this cast throws.
        for (int i = 0; i < linTabs.getChildCount(); i++) {
            ((TextView) linTabs.getChildAt(i)).setTextColor(ContextCompat.getColor(this, i == index ? R.color.zhuse : R.color.blak));
        }
        mIndex = index;
    }

    private Fragment newFragment(int index) {
        switch (index) {
            case 1:
                return ZixunFragment.newInstance();
            case 2:
                return KefuFragment.newInstance();
            case 3:
                return UserFragment.newInstance();
            // Every index other than 1 to 3, including 0, gives a HomeFragment.
            default:
                return HomeFragment.newInstance();
        }
    }

    @Override
    protected void onDestroy() {
        // Disposed before super.onDestroy so the bus can no longer start activities from this one.
        // Because the subscription is made in initView, initView must have run.
        mDisposable.dispose();
        super.onDestroy();
    }
}
