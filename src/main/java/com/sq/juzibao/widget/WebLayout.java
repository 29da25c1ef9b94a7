/*
 * Builds a custom AgentWeb layout in which a SmartRefreshLayout wraps a WebView, giving the page
 * pull-to-refresh. The constructor inflates both views once, and getLayout and getWebView return
 * those same instances.
 */
package com.sq.juzibao.widget;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.just.agentweb.IWebLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.listener.ScrollBoundaryDecider;
import com.sq.juzibao.R;

public class WebLayout implements IWebLayout {
    private final SmartRefreshLayout mSmartRefreshLayout;
    private final WebView mWebView;

    public WebLayout(Activity activity) {
        LayoutInflater mLayoutInflater = activity.getLayoutInflater();
        View mView = mLayoutInflater.inflate(R.layout.item_webview, null);

        mSmartRefreshLayout = mView.findViewById(R.id.smarkLayout);
        // The WebView is looked up inside the refresh layout, so it must be a descendant of the
        // view with id smarkLayout, or findViewById returns null.
        mWebView = mSmartRefreshLayout.findViewById(R.id.webView);
        mSmartRefreshLayout.setScrollBoundaryDecider(new ScrollBoundaryDecider() {
            @Override
            public boolean canRefresh(View content) {
                // 判断webView内容的滑动距离，如果在顶部返回true
                if (mWebView.getScrollY() > 0) {
                    return false;
                }
                return true;
            }

            @Override
            public boolean canLoadMore(View content) {
                // 不支持上拉加载
                return false;
            }
        });

    }


    @NonNull
    @Override
    public ViewGroup getLayout() {
        return mSmartRefreshLayout;
    }

    @Nullable
    @Override
    public WebView getWebView() {
        return mWebView;
    }
}
