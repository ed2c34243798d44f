/*
 * Contract for the camera screen's top bar, with a nested listener for the timer's selected state.
 * setOnOpenPanelListener returns an ICameraPreviewTopBar, so setup calls can chain.
 */
package com.tencent.tavcam.uibusiness.camera.interfaces;

/**
 * The camera screen's top bar.
 */
public interface ICameraPreviewTopBar {
    ICameraPreviewTopBar setOnOpenPanelListener(IOpenPanelListener listener);

    void resetShowing();

    void hideWithoutCloseAndSwitch();

    interface OnTimerStatusChangedListener {
        void onChanged(boolean selected);
    }
}
