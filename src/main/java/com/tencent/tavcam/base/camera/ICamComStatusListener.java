package com.tencent.tavcam.base.camera;

import android.graphics.SurfaceTexture;

/**
 * Told by the camera component about the capture: the chosen camera size, each frame drawn into
 * the capture texture, and preview ratio changes.
 */
public interface ICamComStatusListener {
    void onCameraSizeSelected(int width, int height);

    void onFrameAvailable(SurfaceTexture surfaceTexture);

    void onPreviewSizeChanged(float previewRatio);
}
