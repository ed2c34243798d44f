package com.tencent.okweb.utils;

import android.content.Context;

public class OkWebDeviceUtil {
    public static Object dp2px(Context arg0, int arg1) { return null; }  // ProgressBarController.java:275
}
