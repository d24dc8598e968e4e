package com.uzmap.pkg.openapi;

/**
 * Stand-in for the APICloud engine (not served): receives the page's events of one name.
 */
public abstract class Html5EventListener {

    private final String mName;

    public Html5EventListener(String name) {
        mName = name;
    }

    public String getName() {
        return mName;
    }

    public abstract void onReceive(WebViewProvider provider, Object extra);
}
