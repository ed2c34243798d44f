/*
 * Forwards each ICameraComponent camera operation to the manager currently held by
 * CameraKitFactory and returns its result unchanged. Only the two changeCamera overloads add logic
 * of their own: they ask the application context whether the device has a front camera and drop a
 * switch that would land on a missing one.
 */
package com.tencent.cameracomponent;

import android.app.Activity;
import android.content.Context;
import android.graphics.Matrix;
import android.graphics.SurfaceTexture;
import android.opengl.GLSurfaceView;

import com.tencent.cameracomponent.camera.CameraKitFactory;
import com.tencent.cameracomponent.camera.utils.CameraDeviceUtils;
import com.tencent.tavcam.base.camera.ICamComStatusListener;
import com.tencent.tavcam.base.common.App;
import com.tencent.tavcam.base.protocol.component.ICameraComponent;
import com.tencent.tavcam.base.protocol.listener.CameraAutoFocusCallBack;

/**
 * Thin facade over the manager held by CameraKitFactory. Every call but isDestroy goes through get(),
 * which builds a new manager whenever none exists, including after destroy has cleared it.
 */
public class CameraComponent implements ICameraComponent {

    @Override
    public Matrix calScreen2CameraMatrix(int screenPointX, int screenPointY, int previewsWidth, int previewsHeight) {
        return CameraKitFactory.get().calScreen2CameraMatrix(screenPointX, screenPointY, previewsWidth, previewsHeight);
    }

    @Override
    public void changeCamera() {
        //没有前置摄像头前提下，禁止切换
        if (!isFrontCamera() && !CameraDeviceUtils.hasFrontCamera(App.getContext())) {
            // Reached only when the back camera is selected and the device has no front camera, so
            // a toggle would target a missing lens. The isFrontCamera call in the condition
            // already goes through get(), so even a refused switch leaves a manager in place.
            return;
        }
        CameraKitFactory.get().changeCamera();
    }

    @Override
    public void destroy() {
        // The manager's destroy also clears the factory reference, so the next call on this
        // component, isDestroy aside, starts a fresh manager and render thread.
        CameraKitFactory.get().destroy();
    }

    @Override
    public int getCameraID() {
        return CameraKitFactory.get().getCameraID();
    }

    @Override
    public GLSurfaceView.EGLContextFactory getEGLContextFactory() {
        return CameraKitFactory.get().getEGLContextFactory();
    }

    @Override
    public float getFov() {
        return CameraKitFactory.get().getFov();
    }

    @Override
    public int getZoomMax() {
        return CameraKitFactory.get().getZoomMax();
    }

    @Override
    public boolean isDestroy() {
        // Reads the factory reference without creating a manager, so it reports true both before
        // the first call on this component and after destroy.
        return CameraKitFactory.isDestroy();
    }

    @Override
    public boolean isFrontCamera() {
        return CameraKitFactory.get().isFrontCamera();
    }

    @Override
    public void requestCameraFocus(Matrix matrix, CameraAutoFocusCallBack callBack, int screenOrientation, int regionRectFrameWidth, int regionRectFrameHeight, float pointX, float pointY) {
        CameraKitFactory.get().requestCameraFocus(matrix, callBack, screenOrientation, regionRectFrameWidth, regionRectFrameHeight, pointX, pointY);

    }

    @Override
    public void setFrontFlashEnable(Activity activity, boolean enable) {
        CameraKitFactory.get().setFrontFlashEnable(activity, enable);
    }

    @Override
    public void setZoom(int value) {
        CameraKitFactory.get().setZoom(value);
    }

    @Override
    public void startCamera(Context context) {
        // The manager may replace a front-camera selection with the back camera when the given
        // context shows no front camera.
        CameraKitFactory.get().startCamera(context);
    }

    @Override
    public void startCapture(SurfaceTexture surfaceTexture, ICamComStatusListener cameraListener) {
        CameraKitFactory.get().startCapture(surfaceTexture, cameraListener);
    }

    @Override
    public void stopCamera() {
        CameraKitFactory.get().stopCamera();
    }

    @Override
    public void stopCapture() {
        CameraKitFactory.get().stopCapture();
    }

    @Override
    public boolean switchFlash(boolean on) {
        return CameraKitFactory.get().switchFlash(on);
    }

    @Override
    public void turnFlash(boolean on) {
        CameraKitFactory.get().turnFlash(on);
    }

    @Override
    public void changeCamera(boolean isFrontCamera) {

        //没有前置摄像头前提下，禁止切换
        if (isFrontCamera) {
            // Only a switch to the front camera is checked here. A request for the back camera
            // always reaches the manager, which itself returns early when that camera is already
            // selected or no front camera is reported.
            if (!CameraDeviceUtils.hasFrontCamera(App.getContext())) {
                return;
            }
        }

        CameraKitFactory.get().changeCamera(isFrontCamera);
    }
}
