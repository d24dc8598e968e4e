package com.uzmap.pkg.openapi;

import android.webkit.WebView;

/**
 * Stand-in for the APICloud engine (not served): the page an HTML5 event came from.
 */
public class WebViewProvider {

    private final WebView mWebView;

    public WebViewProvider(WebView webView) {
        mWebView = webView;
    }

    public WebView getWebView() {
        return mWebView;
    }
}
