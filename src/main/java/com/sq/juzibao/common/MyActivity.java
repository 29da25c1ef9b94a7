/*
 * Screens built on this class get a fixed start-up order: onCreate registers the activity with
 * ActivityStackManager, sets getLayoutId, binds views, finds the first TitleBar under the content
 * view to receive its clicks, applies statusBarConfig, and only then calls initView and initData.
 * onDestroy undoes the registration and drops every pending delayed task. Activities started
 * through the ActivityCallback overloads report back by request code, and each callback runs at
 * most once. Shared helpers for toasts, logging, preferences, the keyboard and navigation live
 * here, so fragments reach them through their host.
 */
package com.sq.juzibao.common;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.gyf.immersionbar.ImmersionBar;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.sq.juzibao.helper.ActivityStackManager;
import com.sq.juzibao.util.SprefUtil;

/**
 * Base of every screen: content, view binding, title bar, status bar, then initView and initData.
 */
public abstract class MyActivity extends AppCompatActivity implements OnTitleBarListener {

    /**
     * Tied to the main looper, so Runnables given to postDelayed run on the UI thread. onDestroy
     * clears it, so none of them runs after the screen is gone.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    /** Callbacks of startActivityForResult(.., ActivityCallback), by request code. */
    private final SparseArray<ActivityCallback> mCallbacks = new SparseArray<>();
    // Starts above the codes the screens use themselves (1, 2, 200, 300).
    private int mRequestCode = 0x1000;
    private TitleBar mTitleBar;
    private ImmersionBar mImmersionBar;

    protected abstract int getLayoutId();

    protected abstract void initView();

    protected abstract void initData();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityStackManager.getInstance().onActivityCreated(this);
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        // The search starts at the content root, so a TitleBar anywhere in the layout is found.
        // With none, the listener is skipped and getTitleBar returns null.
        mTitleBar = findTitleBar(findViewById(android.R.id.content));
        if (mTitleBar != null) {
            mTitleBar.setOnTitleBarListener(this);
        }
        mImmersionBar = statusBarConfig();
        // The configured instance is kept, so getStatusBarConfig can hand it out after init has
        // applied it.
        mImmersionBar.init();
        initView();
        initData();
    }

    @Override
    protected void onDestroy() {
        // A null token removes every pending callback and message of this Handler.
        mHandler.removeCallbacksAndMessages(null);
        ActivityStackManager.getInstance().onActivityDestroyed(this);
        super.onDestroy();
    }

    /**
     * 查找布局中的第一个 TitleBar
     */
    static TitleBar findTitleBar(View view) {
        // Depth-first, in child order: the view itself is checked first, then each child's whole
        // subtree before the next child. For example, with children [A, B] and a TitleBar inside
        // both, the one in A is returned. A null view or a tree with no TitleBar gives null.
        if (view instanceof TitleBar) {
            return (TitleBar) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TitleBar titleBar = findTitleBar(group.getChildAt(i));
                if (titleBar != null) {
                    return titleBar;
                }
            }
        }
        return null;
    }

    public TitleBar getTitleBar() {
        return mTitleBar;
    }

    @Override
    public void setTitle(CharSequence title) {
        // Sets the window title as usual and mirrors it onto the TitleBar when one was found.
        super.setTitle(title);
        if (mTitleBar != null) {
            mTitleBar.setTitle(title);
        }
    }

    @Override
    public void onLeftClick(View v) {
        // The TitleBar's left button acts like the back key.
        onBackPressed();
    }

    @Override
    public void onTitleClick(View v) {
    }

    @Override
    public void onRightClick(View v) {
    }

    /**
     * 状态栏配置，子类可在此基础上追加
     */
    protected ImmersionBar statusBarConfig() {
        // Dark status bar icons by default; the found TitleBar, if any, is handed to ImmersionBar
        // as its title bar view.
        ImmersionBar immersionBar = ImmersionBar.with(this).statusBarDarkFont(true);
        if (mTitleBar != null) {
            immersionBar.titleBar(mTitleBar);
        }
        return immersionBar;
    }

    public ImmersionBar getStatusBarConfig() {
        return mImmersionBar;
    }

    public SprefUtil isSp() {
        return SprefUtil.getInstance(this);
    }

    public void toast(CharSequence text) {
        Toast.makeText(this, String.valueOf(text), Toast.LENGTH_SHORT).show();
    }

    public void log(Object object) {
        Log.d(getClass().getSimpleName(), String.valueOf(object));
    }

    public boolean postDelayed(Runnable r, long delayMillis) {
        return mHandler.postDelayed(r, delayMillis);
    }

    public void hideSoftKeyboard() {
        // Acts only when some view has focus; otherwise the keyboard is left as it is.
        View view = getCurrentFocus();
        if (view != null) {
            InputMethodManager manager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public void startActivity(Class<? extends Activity> cls) {
        startActivity(new Intent(this, cls));
    }

    public void startActivityFinish(Class<? extends Activity> cls) {
        startActivity(cls);
        finish();
    }

    public void startActivityForResult(Class<? extends Activity> cls, ActivityCallback callback) {
        startActivityForResult(new Intent(this, cls), callback);
    }

    public void startActivityForResult(Intent intent, ActivityCallback callback) {
        // Each call takes the next code, for example 0x1000 (4096) first and then 4097, so
        // requests that are pending at the same time get distinct keys.
        int requestCode = mRequestCode++;
        mCallbacks.put(requestCode, callback);
        startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // The callback is removed before it runs, so it fires at most once. Codes with no
        // callback, such as those a screen passes itself, only reach super, which is called in
        // every case.
        ActivityCallback callback = mCallbacks.get(requestCode);
        if (callback != null) {
            mCallbacks.remove(requestCode);
            callback.onActivityResult(resultCode, data);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    public interface ActivityCallback {
        void onActivityResult(int resultCode, @Nullable Intent data);
    }
}
