package com.tencent.ilivesdk.photocomponent.widget;

import android.graphics.Bitmap;

public class RegionView {
    public Bitmap getBitmap() { return null; }  // PhotoCropActivity.java:130
}
