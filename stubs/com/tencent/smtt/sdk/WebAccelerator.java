/*
 * Stand-in for the X5 web engine SDK (com.tencent.smtt): only the members that the project calls. There is no X5 core
 * here; pages load in Android's own android.webkit.WebView, which this package hands every call on to.
 */
package com.tencent.smtt.sdk;

import android.content.Context;

/** The X5 core's preloader: without a core there is nothing to prepare. */
public class WebAccelerator {
    public static void initTbsEnvironment(Context context, int type) {
    }
}
