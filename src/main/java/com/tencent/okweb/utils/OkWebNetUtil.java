package com.tencent.okweb.utils;

import android.content.Context;

public class OkWebNetUtil {
    public static boolean isNetworkAvailable(Context arg0) { return false; }  // ErrorViewController.java:159
}
