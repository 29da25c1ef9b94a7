/** Stand-in for AgentWeb's IWebLayout: a layout holding the WebView that the page is loaded in. */
package com.just.agentweb;

import android.view.ViewGroup;
import android.webkit.WebView;

public interface IWebLayout {
    ViewGroup getLayout();

    WebView getWebView();
}
