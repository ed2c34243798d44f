package com.tencent.falco.utils;

import android.content.Context;

public class ExternalFilesUtil {
    public static String getExternalFilesDir(Context arg0, String arg1) { return null; }  // LightSDKUtils.java:84
}
