/*
 * Coordinates camera and render components built by a factory during init, routing lifecycle calls
 * to the render component and preview and focus calls to the camera component. Preview start is
 * deferred until the first preview size arrives, because the camera size callback clips against
 * that size to build the screen-to-camera matrix later used for focus. Render-thread work goes
 * through the lifecycle manager passed to init, and a brightness sensor helper and orientation
 * listener are held alongside.
 */
package com.tencent.tavcam.base.protocol;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Matrix;
import android.graphics.SurfaceTexture;
import android.view.OrientationEventListener;

import com.tencent.tavcam.base.camera.CameraComponentUtils;
import com.tencent.tavcam.base.camera.ICamComStatusListener;
import com.tencent.tavcam.base.common.log.Logger;
import com.tencent.tavcam.base.protocol.component.ICameraComponent;
import com.tencent.tavcam.base.protocol.component.IComponent;
import com.tencent.tavcam.base.protocol.component.IRenderComponent;
import com.tencent.tavcam.base.protocol.listener.CameraAutoFocusCallBack;
import com.tencent.tavcam.base.render.brightness.BrightnessHelper;
import com.tencent.tavcam.base.render.protocol.IRenderThread;

import java.util.List;

// 业务的Engine处理类
public class LightEngine implements ILightEngine {
    private static final String TAG = "LightCameraEngine";
    private IRenderThread mRenderThread;
    private Context mContext;
    // TODO 职责应该只负责分发，转移至LightCameraControl
    private BrightnessHelper mLightSensorHelper;
    /**
     * Filled once in init, so init must run before any lifecycle, preview or focus call.
     */
    private List<IComponent> mComponents;

    public OrientationEventListener mOrientationEventListener;
    /**
     * Last degrees reported by the orientation listener; stays 0 when the device cannot detect
     * orientation, because the listener is then never enabled.
     */
    public int mOrientation = 0;
    public int mPreviewWidth;
    public int mPreviewHeight;
    /**
     * Identity until the first camera size is selected, then replaced on each selection.
     */
    private Matrix mScreenToCameraMatrix = new Matrix();
    /**
     * Set when startPreview runs before a preview size is known, so onPreviewSizeChanged can start
     * the preview then.
     */
    public boolean mRequestPreview;
    /**
     * True after a preview size arrives; onDestroy clears it on the render thread, so a later
     * startPreview waits for the next size.
     */
    public boolean mOnPreviewSizeChanged;
    private CameraAutoFocusCallBack mCameraAutoFocusCallBack;

    @Override
    public <T extends IComponent> T getComponent(Class<? extends T> clazz) {
        // Returns the first component, in factory order, whose class is the requested type or a
        // subtype; null when none matches.
        for (IComponent component : mComponents) {
            if (clazz.isAssignableFrom(component.getClass())) {
                return (T) component;
            }
        }
        return null;
    }

    @Override
    public void init(Context context, ILightEngineLifeCircleManager lifeCircleManager, IComponentFactory componentFactory) {
        // The same manager then serves as render thread for queueEvent, requestRender and the
        // components.
        lifeCircleManager.attach(this);
        mContext = context;
        mRenderThread = lifeCircleManager;
        mComponents = componentFactory.createComponents(lifeCircleManager);
        mLightSensorHelper = new BrightnessHelper(mContext);
        initOrientationListener();
    }

    public void initOrientationListener() {
        mOrientationEventListener = new OrientationEventListener(mContext) {
            @Override
            public void onOrientationChanged(int orientation) {
                mOrientation = orientation;
            }
        };
        if (mOrientationEventListener.canDetectOrientation()) {
            mOrientationEventListener.enable();
        }
    }

    // TODO serializable
    public void saveCameraId(int cameraId) {

    }

    public void onCameraSizeSelected(int cameraWidth, int cameraHeight) {
        Logger.i(TAG, "onCameraSizeSelected, height:" + cameraHeight + ",width:" + cameraWidth);
        // Height is passed before width, with the preview size and a factor of 1; the first two
        // result entries become the capture width and height.
        int[] clipSize = CameraComponentUtils.clipVideoSize(cameraHeight, cameraWidth, mPreviewWidth, mPreviewHeight, 1F);
        int cameraCaptureWidth = clipSize[0];
        int cameraCaptureHeight = clipSize[1];
        // calculate matrix to map from screen to camera
        mScreenToCameraMatrix = getComponent(ICameraComponent.class).calScreen2CameraMatrix(cameraCaptureWidth, cameraCaptureHeight, mPreviewWidth, mPreviewHeight);
    }


    @Override
    public void onCreate() {
        getComponent(IRenderComponent.class).onCreate();
    }

    @Override
    public void onDestroy() {
        // Preview stop and render teardown run on the render thread, while the light sensor and
        // orientation listener are released at once on the calling thread.
        queueEvent(new Runnable() {
            @Override
            public void run() {
                mOnPreviewSizeChanged = false;
                stopPreview();
                getComponent(IRenderComponent.class).onDestroy();
            }
        });
        mLightSensorHelper.unregisterLightSensor();
        mOrientationEventListener.disable();
    }

    @Override
    public void onDrawFrame() {
        getComponent(IRenderComponent.class).onDrawFrame();
    }

    @Override
    public void onPreviewSizeChanged(int width, int height) {
        this.mPreviewWidth = width;
        this.mPreviewHeight = height;
        // Size is stored first because the camera size callback reads it.
        getComponent(IRenderComponent.class).onPreviewSizeChanged(width, height);
        mOnPreviewSizeChanged = true;
        // Example: startPreview called early only sets mRequestPreview; onPreviewSizeChanged(1080,
        // 1920) then stores the size and starts the camera here.
        if (mRequestPreview) {
            this.startPreview();
        }
    }

    @Override
    public void onResume() {
        mLightSensorHelper.registerLightSensor();
        getComponent(IRenderComponent.class).onResume();
    }

    @Override
    public void onPause() {
        mLightSensorHelper.unregisterLightSensor();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {

    }

    @Override
    public void queueEvent(Runnable runnable) {
        // Before init there is no manager, so events and render requests are dropped.
        if (mRenderThread != null) {
            mRenderThread.queueEvent(runnable);
        }
    }

    @Override
    public void requestRender() {
        if (mRenderThread != null) {
            mRenderThread.requestRender();
        }
    }

    @Override
    public void startPreview() {
        // Without a preview size, only record the request and return.
        if (!mOnPreviewSizeChanged) {
            mRequestPreview = true;
            return;
        }
        mRequestPreview = false;
        getComponent(ICameraComponent.class).startCamera(mContext);
        // The render component's input SurfaceTexture is the capture target; RenderComponent sets
        // it during onCreate.
        getComponent(ICameraComponent.class).startCapture(getComponent(IRenderComponent.class).getInputSurfaceTexture(), new ICamComStatusListener() {
            @Override
            public void onCameraSizeSelected(int width, int height) {
                // Builds the focus matrix first, then reports the camera size to the render
                // component, which enables real drawing.
                LightEngine.this.onCameraSizeSelected(width, height);
                getComponent(IRenderComponent.class).onCameraSizeChanged(width, height);
            }

            @Override
            public void onFrameAvailable(SurfaceTexture surfaceTexture) {

            }

            @Override
            public void onPreviewSizeChanged(float previewRatio) {

            }
        });
    }

    /**
     * Clearing mRequestPreview also cancels a start still waiting for a preview size.
     */
    @Override
    public void stopPreview() {
        mRequestPreview = false;
        getComponent(ICameraComponent.class).stopCapture();
    }

    @Override
    public void requestCameraFocus(float x, float y) {
        // Uses whatever matrix, callback, orientation and preview size are current at call time.
        getComponent(ICameraComponent.class).requestCameraFocus(mScreenToCameraMatrix, mCameraAutoFocusCallBack, mOrientation, mPreviewWidth, mPreviewHeight, x, y);
    }

    @Override
    public void setCameraAutoFocusListener(CameraAutoFocusCallBack cameraAutoFocusCallBack) {
        if (cameraAutoFocusCallBack == null) {
            mCameraAutoFocusCallBack = null;
            return;
        }
        mCameraAutoFocusCallBack = cameraAutoFocusCallBack;
    }
}
