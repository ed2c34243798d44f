/*
 * Keeps at most one camera manager in a static volatile field. get builds it on first use or after
 * destroy, destroy only drops the reference, and isDestroy reports whether none is held.
 */
package com.tencent.cameracomponent.camera;

import com.tencent.huaweicam.HuaWeiTypeStrategy;
import com.tencent.tavcam.base.camera.ICameraKitManager;
import com.tencent.tavcam.base.common.log.Logger;

public class CameraKitFactory {
    private static final String TAG = "CameraKitFactory";
    private static volatile ICameraKitManager mICameraKitManager;

    private static ICameraKitManager create() {
        ICameraKitManager manager;
        // supportHwCameraKit returns true, so create builds the render thread with a
        // HuaWeiTypeStrategy.
        if (supportHwCameraKit()) {
            Logger.i(TAG, "create, can use hw camera");
            manager = new CameraRenderThread(new HuaWeiTypeStrategy());
        } else {
            Logger.i(TAG, "create default camera");
            manager = new CameraRenderThread(null);
        }

        return manager;
    }

    public static synchronized void destroy() {
        if (mICameraKitManager != null) {
            mICameraKitManager = null;
        }
    }

    private static boolean supportHwCameraKit() {

        return true;
    }

    public static ICameraKitManager get() {
        if (mICameraKitManager == null) {
            synchronized (CameraKitFactory.class) {
                // Checked again under the lock so that two threads which both saw null do not each
                // start a render thread.
                if (mICameraKitManager == null) {
                    mICameraKitManager = create();
                }
            }
        }
        return mICameraKitManager;
    }

    public static synchronized boolean isDestroy() {
        if (mICameraKitManager == null) {
            return true;
        }
        return false;
    }
}
