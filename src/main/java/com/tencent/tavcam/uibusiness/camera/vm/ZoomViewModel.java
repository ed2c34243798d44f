/*
 * Holds the camera zoom level. Each requested value is clamped to the range from zero to the
 * camera component's maximum before it is applied. init must be called first, because until then
 * the maximum is 0 and every zoom clamps to 0.
 */
package com.tencent.tavcam.uibusiness.camera.vm;

import androidx.annotation.Nullable;

import com.tencent.tavcam.base.common.log.Logger;
import com.tencent.tavcam.base.protocol.component.ICameraComponent;

public class ZoomViewModel extends BaseViewModel {
    public static final int MAX_SCALE_VALE = 5;
    public static final String TAG = "ZoomViewModel";
    @Nullable
    private ICameraComponent mCameraComponent;
    private int mCurrentZoom;

    //获取指定zoom的平台对应实际值
    private int getSupportZoom(int zoom) {
        // Clamps into [0, getMaxZoom()]: with a maximum of 10, a request of 15 becomes 10 and a
        // request of -3 becomes 0.
        return Math.min(getMaxZoom(), Math.max(zoom, 0));
    }

    public int getCurrentZoom() {
        return mCurrentZoom;
    }

    public int getMaxZoom() {
        return mCameraComponent != null ? mCameraComponent.getZoomMax() : 0;
    }

    public void init(ICameraComponent cameraComponent) {
        mCameraComponent = cameraComponent;
    }

    public void setZoom(int zoom) {
        mCurrentZoom = getSupportZoom(zoom);
        if (mCameraComponent != null) {
            mCameraComponent.setZoom(mCurrentZoom);
        }
        Logger.i(TAG, "setZoom zoom = " + zoom + " mCurrentZoom = " + mCurrentZoom);
    }
}
