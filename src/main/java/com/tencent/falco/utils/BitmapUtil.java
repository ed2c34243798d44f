package com.tencent.falco.utils;

import android.graphics.Bitmap;
import android.graphics.Point;

public class BitmapUtil {
    public static Bitmap getScaledBitmapSafelyWithOrientation(String arg0, int arg1, int arg2) { return null; }  // PhotoCropActivity.java:205
    public static String bitmapToBase64(Bitmap arg0) { return null; }  // MediaJavascriptInterface.java:292
    public static Point getBitmapFileSize(String arg0) { return null; }  // CoverComponentImpl.java:144
}
