package com.tencent.falco.utils;

import android.graphics.Bitmap;

public class FastBlurUtil {
    public static Bitmap transform(Bitmap arg0, int arg1, int arg2) { return null; }  // BaseSeatComponentImpl.java:199
}
