package com.tencent.monet.api;

import android.content.Context;

/** Stand-in for the Monet core (the maker's video post-processing engine): the SDK's start; it keeps the application context. */
public class MonetSDK {
    private static Context sContext;

    public static void initSDK(Context context) {
        sContext = context == null ? null : context.getApplicationContext();
    }
}
