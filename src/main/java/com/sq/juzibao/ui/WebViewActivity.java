/*
 * Shows a web page in a WebView wrapped in a pull-to-refresh layout. initView builds the
 * WebLayout, places its refresh layout into fl_web and configures the WebView; initData then loads
 * the "url" extra, so initView has to run first. The title follows each finished page, a pull
 * reloads, and back steps through page history before leaving.
 */
package com.sq.juzibao.ui;

import android.annotation.SuppressLint;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.sq.juzibao.R;
import com.sq.juzibao.common.MyActivity;
import com.sq.juzibao.widget.WebLayout;

/**
 * 网页：加载 intent 的 "url"，下拉刷新，返回键先回退网页
 */
public class WebViewActivity extends MyActivity {

    /**
     * Set in initView and then used by initData, the refresh listener and onBackPressed.
     */
    private WebView mWebView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_webview;
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void initView() {
        WebLayout webLayout = new WebLayout(this);
        // The cast fails at runtime unless WebLayout's layout is a SmartRefreshLayout.
        SmartRefreshLayout refreshLayout = (SmartRefreshLayout) webLayout.getLayout();
        ((FrameLayout) findViewById(R.id.fl_web)).addView(refreshLayout);
        mWebView = webLayout.getWebView();
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setDomStorageEnabled(true);
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // Uses the page's own title, so the screen title changes after every navigation,
                // not only after the first load.
                setTitle(view.getTitle());
            }
        });
        refreshLayout.setOnRefreshListener(layout -> {
            mWebView.reload();
            // finishRefresh runs right after reload starts, so the spinner stops without waiting
            // for the page to finish.
            layout.finishRefresh();
        });
    }

    @Override
    protected void initData() {
        mWebView.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    public void onBackPressed() {
        // Back first walks the WebView history; only with no page left to return to does the
        // activity close.
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
