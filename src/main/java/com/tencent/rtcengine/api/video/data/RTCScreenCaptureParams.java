package com.tencent.rtcengine.api.video.data;

import android.view.View;

/**
 * Screen capture settings: the floating view shown while the screen is captured (null: none).
 */
public class RTCScreenCaptureParams {
    private final View floatingView;

    public RTCScreenCaptureParams(View floatingView) {
        this.floatingView = floatingView;
    }

    public View getFloatingView() {
        return floatingView;
    }
}
