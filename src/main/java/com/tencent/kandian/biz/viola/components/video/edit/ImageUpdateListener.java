/*
 * Single callback that receives an updated preview bitmap.
 */
package com.tencent.kandian.biz.viola.components.video.edit;

import android.graphics.Bitmap;

public interface ImageUpdateListener {
    void onPreviewImageUpdate(Bitmap previewBitmap);
}
