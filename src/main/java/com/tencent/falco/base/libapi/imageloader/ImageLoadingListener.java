/*
 * Hears the stages of one image load, each with its URL and view: its start, and its end as a
 * bitmap, a failure reason or a cancel.
 */
package com.tencent.falco.base.libapi.imageloader;

import android.graphics.Bitmap;
import android.view.View;

public interface ImageLoadingListener {
    void onLoadingStarted(String url, View view);

    void onLoadingComplete(String url, View view, Bitmap bitmap);

    void onLoadingFailed(String url, View view, String reason);

    void onLoadingCancelled(String url, View view);
}
