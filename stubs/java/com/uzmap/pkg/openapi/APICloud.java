package com.uzmap.pkg.openapi;

import android.content.Context;

/**
 * Stand-in for the APICloud engine (not served): records that the host was initialised.
 */
public class APICloud {

    private static Context sContext;

    public static void initialize(Context context) {
        sContext = context.getApplicationContext();
    }

    public static boolean isInitialized() {
        return sContext != null;
    }
}
