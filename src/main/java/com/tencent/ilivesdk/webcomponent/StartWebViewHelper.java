package com.tencent.ilivesdk.webcomponent;

import android.content.Context;
import android.content.Intent;

public class StartWebViewHelper {
    public static void startInnerWebView(Context arg0, Intent arg1) {}  // AuthCenter.java:56
    public static void startInnerWebView(Context arg0, Intent arg1, String arg2) {}  // CommodityModule.java:125
}
