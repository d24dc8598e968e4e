/*
 * Opens the URL passed in the "url" extra in a WebView that is built in code and placed inside
 * flWeb, with JavaScript on and links kept in the app. The toolbar title follows the page title as
 * it loads. Back steps through the WebView's history before leaving, and onDestroy detaches the
 * WebView and destroys it.
 */
package com.i479630588.gvj.main;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.i479630588.gvj.R;
import com.i479630588.gvj.base.BaseActivity;
import com.i479630588.gvj.base.BasePresenter;

/**
 * Shows a web page (agreements, service links) inside the app, titled with the page title.
 */
public class WebViewActivity extends BaseActivity {

    // Bound by WebViewActivity_ViewBinding.
    FrameLayout flWeb;

    private WebView webView;
    private TextView tvTitle;

    /**
     * Callers should open the page through this method, because onCreate reads the URL only from
     * the "url" extra set here.
     */
    public static void start(Context context, String url) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_web_view;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Creating the WebView in code rather than in the layout is what lets onDestroy remove it
        // from flWeb before destroying it.
        webView = new WebView(this);
        flWeb.addView(webView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));
        webView.getSettings().setJavaScriptEnabled(true);
        // Links open inside this WebView rather than in an external browser.
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                // setActivityTitle adds a new title view each call, so later titles update that view.
                if (tvTitle == null) {
                    setActivityTitle(title);
                    // The toolbar's last child is taken to be the title view that setActivityTitle
                    // just added; this holds only while nothing else is appended to the toolbar
                    // after that call.
                    tvTitle = (TextView) mBaseToolbar.getChildAt(mBaseToolbar.getChildCount() - 1);
                } else {
                    tvTitle.setText(title);
                }
            }
        });
        webView.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // Detaching first takes the WebView out of the view hierarchy before destroy() runs on it.
        flWeb.removeView(webView);
        webView.destroy();
        super.onDestroy();
    }
}
