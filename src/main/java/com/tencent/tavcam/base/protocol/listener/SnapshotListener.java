package com.tencent.tavcam.base.protocol.listener;

import android.graphics.Bitmap;

/**
 * Gets a snapshot of the preview, or null when there is none.
 */
public interface SnapshotListener {

    void onSuccess(Bitmap bitmap);
}
