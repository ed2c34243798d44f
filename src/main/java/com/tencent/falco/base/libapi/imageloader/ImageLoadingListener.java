package com.tencent.falco.base.libapi.imageloader;

import android.graphics.Bitmap;
import android.view.View;

public interface ImageLoadingListener {
    void onLoadingCancelled(String s, View view);
    void onLoadingComplete(String s, View view, Bitmap bitmap);
    void onLoadingFailed(String s, View view, String s1);
    void onLoadingStarted(String s, View view);
}
