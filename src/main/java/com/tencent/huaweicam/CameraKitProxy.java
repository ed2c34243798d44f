/*
 * Process-wide wrapper around the CameraKit library instance, built lazily on the first
 * getInstance call; it forwards mode creation and queries to that instance.
 */
package com.tencent.huaweicam;

import android.os.Handler;

import com.huawei.camera.camerakit.CameraKit;
import com.huawei.camera.camerakit.ModeStateCallback;
import com.tencent.lightcamera.capture.LightCamera;

public class CameraKitProxy
{
    private final CameraKit mCameraKit;

    private CameraKitProxy()
    {
        mCameraKit = CameraKit.getInstance(LightCamera.getContext());
    }

    public static CameraKitProxy getInstance()
    {
        return Inner.INSTANCE;
    }

    /**
     * The JVM initializes this holder, and so the single proxy, on the first getInstance call, and
     * does so once across threads.
     */
    public static final class Inner
    {
        private static final CameraKitProxy INSTANCE = new CameraKitProxy();

        private Inner()
        {
        }
    }

    public boolean support()
    {
        if (mCameraKit != null)
        {
            return true;
        }
        return false;
    }

    /**
     * Callers should check support first: with a null CameraKit instance these delegates throw
     * NullPointerException.
     */
    public void createMode(String modeName, int cameraId, ModeStateCallback callback,
            Handler handler)
    {
        mCameraKit.createMode(modeName, cameraId, callback, handler);
    }

    public String[] getCameraIdList()
    {
        return mCameraKit.getCameraIdList();
    }

    public ModeCharacteristicsProxy getModeCharacteristics(String mode, int cameraId)
    {
        return new ModeCharacteristicsProxy(mCameraKit.getModeCharacteristics(mode, cameraId));
    }
}
