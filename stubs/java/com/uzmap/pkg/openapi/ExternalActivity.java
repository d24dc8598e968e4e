package com.uzmap.pkg.openapi;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the APICloud engine's host activity (not served): shows the "startUrl" extra in a
 * WebView. The page sends events through the JavaScript object "apiBridge"
 * (apiBridge.dispatchHtml5Event(name, json)); events to the page call window.onHtml5Event(name, extra).
 */
public class ExternalActivity extends Activity {

    private static final String TAG = "ExternalActivity";

    private final List<Html5EventListener> mListeners = new ArrayList<>();
    private final List<Pair<String, String>> mSentEvents = new ArrayList<>();
    private WebView mWebView;
    private WebViewProvider mProvider;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mWebView = new WebView(this);
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.setWebViewClient(new WebViewClient());
        mWebView.addJavascriptInterface(this, "apiBridge");
        mProvider = new WebViewProvider(mWebView);
        setContentView(mWebView);
        String startUrl = getIntent().getStringExtra("startUrl");
        mWebView.loadUrl(TextUtils.isEmpty(startUrl) ? "about:blank" : startUrl);
    }

    public void addHtml5EventListener(Html5EventListener listener) {
        mListeners.add(listener);
    }

    /** An event from the page: reaches every listener registered under its name. */
    public void dispatchHtml5Event(String name, Object extra) {
        for (Html5EventListener listener : new ArrayList<>(mListeners)) {
            if (listener.getName().equals(name)) {
                listener.onReceive(mProvider, extra);
            }
        }
    }

    /** The page's JavaScript bridge: extra is a JSON string, handled on the UI thread. */
    @JavascriptInterface
    public void dispatchHtml5Event(String name, String extraJson) {
        runOnUiThread(() -> dispatchHtml5Event(name, (Object) extraJson));
    }

    public void sendEventToHtml5(String name, JSONObject extra) {
        String json = extra == null ? "null" : extra.toString();
        mSentEvents.add(new Pair<>(name, json));
        Log.d(TAG, "sendEventToHtml5 " + name + " " + json);
        runOnUiThread(() -> mWebView.evaluateJavascript("window.onHtml5Event && window.onHtml5Event("
                + JSONObject.quote(name) + "," + json + ")", null));
    }

    /** Every event sent to the page so far: name and JSON of its extra. */
    public List<Pair<String, String>> getSentEvents() {
        return mSentEvents;
    }
}
