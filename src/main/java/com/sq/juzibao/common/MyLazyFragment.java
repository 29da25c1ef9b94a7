/*
 * Visibility is recomputed in onResume, onPause, onHiddenChanged and setUserVisibleHint, and only
 * a change in the computed state acts, so repeated callbacks that report the same state do
 * nothing. onDestroyView clears the loaded flag, so a recreated view gets initView and initData
 * again. Helpers such as toast, log, navigation and checkLogin forward to the host activity
 * captured in onAttach, so they need the fragment to be attached.
 */
package com.sq.juzibao.common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.sq.juzibao.ui.LoginActivity;
import com.sq.juzibao.util.ObjectUtil;
import com.sq.juzibao.util.SprefUtil;

/**
 * Lazy fragment: the view is bound at once, initView and initData run the first time it is shown
 * (resumed, not hidden, user-visible), and onRestart each time it is shown again.
 */
public abstract class MyLazyFragment<A extends MyActivity> extends Fragment implements OnTitleBarListener {

    private A mActivity;
    private boolean mLoaded;
    private boolean mVisible;

    protected abstract int getLayoutId();

    protected abstract void initView();

    protected abstract void initData();

    @SuppressWarnings("unchecked")
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The host must be a MyActivity: A erases to its bound, so a host of any other type fails
        // here at attach time.
        mActivity = (A) context;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without attaching to the container, which the fragment manager adds itself; the
        // layout's TitleBar, if any, gets this fragment as its listener.
        View view = inflater.inflate(getLayoutId(), container, false);
        ButterKnife.bind(this, view);
        TitleBar titleBar = MyActivity.findTitleBar(view);
        if (titleBar != null) {
            titleBar.setOnTitleBarListener(this);
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // 视图重建后需要重新初始化
        mLoaded = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        updateVisible();
    }

    @Override
    public void onPause() {
        super.onPause();
        updateVisible();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        updateVisible();
    }

    @SuppressWarnings("deprecation")
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        updateVisible();
    }

    @SuppressWarnings("deprecation")
    private void updateVisible() {
        // All three conditions must hold. For example, a fragment that is resumed and not hidden
        // but has a false hint counts as not visible, so nothing loads.
        boolean visible = isResumed() && !isHidden() && getUserVisibleHint();
        // Only transitions act. A change to true loads or restarts, a change to false just records
        // the state, and an unchanged state returns here.
        if (visible == mVisible) {
            return;
        }
        mVisible = visible;
        if (!visible) {
            return;
        }
        if (mLoaded) {
            onRestart();
        } else {
            mLoaded = true;
            initView();
            initData();
        }
    }

    /**
     * 再次可见时回调（切换回来或从其他界面返回）
     */
    protected void onRestart() {
    }

    public A getAttachActivity() {
        return mActivity;
    }

    /**
     * These forward to the host saved in onAttach; before onAttach the host is still null.
     */
    public SprefUtil isSp() {
        return mActivity.isSp();
    }

    public void toast(CharSequence text) {
        mActivity.toast(text);
    }

    public void log(Object object) {
        mActivity.log(object);
    }

    public void finish() {
        mActivity.finish();
    }

    public void startActivity(Class<? extends Activity> cls) {
        mActivity.startActivity(cls);
    }

    public void startActivityForResult(Intent intent, MyActivity.ActivityCallback callback) {
        mActivity.startActivityForResult(intent, callback);
    }

    /**
     * 已登录返回 true，否则跳转登录界面
     */
    public boolean checkLogin() {
        // Logged in means a non-empty "id" in preferences, with an empty default when the key is
        // missing. Otherwise LoginActivity is started, and false tells the caller the action did
        // not go ahead.
        if (ObjectUtil.isNotEmpty(isSp().getValue("id", ""))) {
            return true;
        }
        startActivity(LoginActivity.class);
        return false;
    }

    @Override
    public void onLeftClick(View v) {
        mActivity.onBackPressed();
    }

    @Override
    public void onTitleClick(View v) {
    }

    @Override
    public void onRightClick(View v) {
    }
}
