/*
 * Drives one camera through LightCamera on its own background HandlerThread and renders its frames
 * through an EGL10Render. The constructor posts EGL setup and camera creation first, and open,
 * preview and close are posted to the same handler later, so they run one at a time in post order.
 * Methods that call mLightCamera directly need that first task to have run. Camera events come
 * back through notify, and preview frames come back through the inner callback, which fills in the
 * field of view.
 */
package com.tencent.cameracomponent.camera;

import android.app.Activity;
import android.content.Context;
import android.graphics.Matrix;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.media.Image;
import android.opengl.GLSurfaceView;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;
import android.util.SizeF;

import androidx.annotation.NonNull;

import com.tencent.cameracomponent.camera.utils.CameraDeviceUtils;
import com.tencent.cameracomponent.camera.utils.CameraKitLog;
import com.tencent.lightcamera.capture.LightCamera;
import com.tencent.lightcamera.capture.agent.CameraPreviewCallBack;
import com.tencent.lightcamera.capture.cameraextend.FocusOperator;
import com.tencent.lightcamera.capture.camerastrategy.CameraTypeStrategy;
import com.tencent.lightcamera.capture.defaultagent.ANDCameraVer;
import com.tencent.lightcamera.capture.defaultagent.CameraObservable;
import com.tencent.lightcamera.capture.params.AntiShake;
import com.tencent.lightcamera.capture.params.CameraParam;
import com.tencent.lightcamera.capture.params.CameraSize;
import com.tencent.lightcamera.common.LightCameraLog;
import com.tencent.lightcamera.common.Observer;
import com.tencent.tavcam.base.camera.CaptureSurfaceTexture;
import com.tencent.tavcam.base.camera.ICamComStatusListener;
import com.tencent.tavcam.base.camera.ICameraKitManager;
import com.tencent.tavcam.base.common.App;
import com.tencent.tavcam.base.common.log.Logger;
import com.tencent.tavcam.base.protocol.listener.CameraAutoFocusCallBack;

import java.util.Arrays;

public class CameraRenderThread implements Observer, ICameraKitManager {
    private static final String TAG = "CameraRenderThread";
    private final Handler mHandler;
    private FocusOperator mFocusOperator;
    private CameraSize mCameraSize;
    //SelectedCamera ：0 前摄，1 后摄
    private int mSelectedCamera = 0;
    private LightCamera mLightCamera;
    private boolean mIsDestroy;
    private EGL10Render mEgl10Render;
    /**
     * True from an accepted startCapture until stopCapture, so a second startCapture in between is
     * ignored.
     */
    private boolean mStartCapture = false;
    /**
     * True once openCamera has been issued on the handler thread. startCamera skips while it is
     * set, startCameraPreview requires it, and stopCamera clears it.
     */
    private boolean mCameraCreated = false;
    private boolean mCameraOpened = false;
    private boolean mCameraPreviewed = false;
    /**
     * Fixed 1280 by 720 size, used for the EGL render target and for the preview, view and picture
     * sizes.
     */
    private final int requireWidth = 1280;
    private final int requireHeight = 720;
    /**
     * Allocated at the length of the first Camera1 frame and handed back to the camera after each
     * frame.
     */
    private byte[] cameraFrameBuffer = null;
    /**
     * Horizontal field of view in degrees. -1 means not yet measured, and stopCamera resets it so
     * the next open measures again.
     */
    private float fov = -1;
    private ICamComStatusListener mCameraListener;
    private final QQCameraKitPreviewCallback cameraKitPreviewCallback = new QQCameraKitPreviewCallback();

    public CameraRenderThread(CameraTypeStrategy strategy) {
        this("CameraMidRender_" + System.currentTimeMillis(),strategy);
    }

    public CameraRenderThread(String threadName, CameraTypeStrategy strategy) {
        // start must come before getLooper, which returns null for a thread that is not alive.
        HandlerThread t = new HandlerThread("HTM_" + threadName, android.os.Process.THREAD_PRIORITY_BACKGROUND);
        t.start();
        this.mHandler = new Handler(t.getLooper());
        // Posted as the first task, so EGL setup and LightCamera creation finish before any later
        // open, preview or capture task runs.
        this.mHandler.post(new Runnable() {
            @Override
            public void run() {
                Logger.i(TAG, "new EGL Render.");
                mEgl10Render = new EGL10Render(requireWidth, requireHeight);
                mEgl10Render.initEgl(null);
                mEgl10Render.setup();
                checkCameraManager(strategy);
            }
        });
    }

    private void checkCameraManager(CameraTypeStrategy strategy) {
        if (mLightCamera == null) {
            initCamera(strategy);
        }
    }

    private AntiShake getAntiShakeConfig() {
        //TODO 传入防抖配置
        return new AntiShake(false, true);
    }

    /**
     * Computes the horizontal view angle as 2 * atan(sensor width / (2 * focal length)) in
     * degrees, using the first listed focal length. A 6.4 mm wide sensor with a 4 mm lens gives 2
     * * atan(0.8) = 1.349 rad, about 77.3 degrees. Returns 60 below Lollipop or when no focal
     * lengths are listed.
     */
    private float getHorizontalFov(CameraCharacteristics cameraCharacteristics) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return 60f;
        }
        SizeF sensorActualSize = cameraCharacteristics.get(CameraCharacteristics.SENSOR_INFO_PHYSICAL_SIZE);
        float focals[] = cameraCharacteristics.get(CameraCharacteristics.LENS_INFO_AVAILABLE_FOCAL_LENGTHS);
        if (null == focals || focals.length <= 0) {
            return 60f;
        }
        float focal = focals[0];
        double fov = 2d * Math.atan(sensorActualSize.getWidth() / (2f * focal));
        return (float) ((fov * 180) / Math.PI);
    }

    /**
     * Uses the same formula as getHorizontalFov, but reads the characteristics from the system
     * CameraManager by camera id. An empty id, an old platform or any exception during the lookup
     * yields 60.
     */
    private float getHwHorizontalFov(String cameraId) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return 60f;
        }
        if (TextUtils.isEmpty(cameraId)) {
            return 60f;
        }

        try {
            CameraCharacteristics characteristics;
            CameraManager cameraManager = (CameraManager) App.getContext().getSystemService(Context.CAMERA_SERVICE);
            characteristics = cameraManager.getCameraCharacteristics(cameraId);

            SizeF sensorActualSize = characteristics.get(CameraCharacteristics.SENSOR_INFO_PHYSICAL_SIZE);
            float focals[] = characteristics.get(CameraCharacteristics.LENS_INFO_AVAILABLE_FOCAL_LENGTHS);
            if (null == focals || focals.length <= 0) {
                return 60f;
            }
            float focal = focals[0];
            double fov = 2d * Math.atan(sensorActualSize.getWidth() / (2f * focal));
            return (float) ((fov * 180) / Math.PI);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 60f;
    }

    /**
     * Resets the selection to the front camera before creating LightCamera with the given
     * strategy, and routes LightCamera's own logging into CameraKitLog.
     */
    private void initCamera(CameraTypeStrategy strategy) {
        Logger.i(TAG, "initCamera.");
        mSelectedCamera = 0;
        mLightCamera = LightCamera.createCamera(null,strategy);
        LightCameraLog.setLogger(CameraKitLog.getInstance());
    }

    /**
     * Returns when a preview already runs. Otherwise it posts the open task and then the preview
     * task, and because the handler keeps order, the preview task sees the mCameraCreated value
     * set by the open task.
     */
    private void openCameraAndPreview() {
        if (mCameraPreviewed) {
            return;
        }
        Logger.i(TAG, "openCameraAndPreview.");
        startCamera();
        startCameraPreview();
    }

    /**
     * Builds the focus operator on first use. With no underlying camera it returns an identity
     * Matrix; otherwise it returns the matrix for the current device index.
     */
    @Override
    public Matrix calScreen2CameraMatrix(int screenPointX, int screenPointY, int previewsWidth, int previewsHeight) {
        if (mFocusOperator == null) {
            mFocusOperator = new FocusOperator();
        }
        return mLightCamera.getCamera() == null ? new Matrix() : mFocusOperator.prepareMatrix(screenPointX, screenPointY, previewsWidth, previewsHeight, mLightCamera.getCamera().getCurrentDeviceIndex());
    }

    /**
     * Toggles the index, for example 0 (front) becomes 1 (back), then queues close, open and
     * preview in that order so the old device closes before the new index opens. Does nothing when
     * LightCamera reports no front camera.
     */
    @Override
    public void changeCamera() {
        Logger.i(TAG, "changeCamera, now camera:" + mSelectedCamera);
        if (!mLightCamera.hasFrontCamera()) {
            return;
        }
        if (mSelectedCamera == 0) {
            mSelectedCamera = 1;
        } else {
            mSelectedCamera = 0;
        }
        stopCamera();
        startCamera();
        startCameraPreview();
    }

    /**
     * Clears the factory reference first, so the next CameraKitFactory.get() builds a new manager,
     * then stops capture. quitSafely is posted last, yet it still lets the camera close task
     * queued by the stopCapture task run, because that task is already due.
     */
    @Override
    public void destroy() {
        Logger.i(TAG, "Stop.");
        mIsDestroy = true;
        CameraKitFactory.destroy();
        this.stopCapture();
        this.mHandler.post(new Runnable() {
            public void run() {
                if (mEgl10Render != null) {
                    mEgl10Render.stop();
                }
                mHandler.getLooper().quitSafely();
            }
        });
    }

    @Override
    public int getCameraID() {
        return mSelectedCamera;
    }

    @Override
    public GLSurfaceView.EGLContextFactory getEGLContextFactory() {
        // The EGL10Render itself serves as the context factory, and it is null until the setup
        // task has run.
        return this.mEgl10Render;
    }

    @Override
    public float getFov() {
        return fov;
    }

    @Override
    public int getZoomMax() {
        return mLightCamera.getMaxZoom();
    }

    @Override
    public boolean isDestroy() {
        return mIsDestroy;
    }

    @Override
    public boolean isFrontCamera() {
        return mSelectedCamera == 0;
    }

    /**
     * Called by LightCamera for the observer registered in startCamera. A successful parameter
     * event carries the chosen CameraSize in args[0]; the size is kept for startCapture to replay
     * and is sent now to a listener already attached. Other event types are only logged.
     */
    @Override
    public void notify(int type, int code, String msg, Object... args) {
        Logger.i(TAG, "notify, eventId:" + type + "  errorCode:" + code + "  errorMsg:" + msg + "  args:" + Arrays.toString(args));
        switch (type) {
            case CameraObservable.EVENT_SET_CAMERA_PARAM:
                if (code == CameraObservable.ERROR_CODE_SUCC) {
                    CameraSize size = (CameraSize) args[0];
                    mCameraSize = size;
                    Logger.i(TAG, "camera size:(" + size.width + "," + size.height + ")");
                    ICamComStatusListener listener = mCameraListener;
                    if (listener != null) {
                        listener.onCameraSizeSelected(size.width, size.height);
                        Logger.i(TAG, "notify|EVENT_SET_CAMERA_PARAM.");
                    }
                }
                break;
            case CameraObservable.EVENT_CREATE_CAMERA:
                if (code == CameraObservable.ERROR_CODE_SUCC) {
                    mCameraOpened = true;
                    Logger.i(TAG, "notify|EVENT_CREATE_CAMERA.");
                }
                break;
        }
    }

    /**
     * Adapts the caller's callback to LightCamera's callback type, and drops the result when the
     * caller passed null.
     */
    @Override
    public void requestCameraFocus(Matrix matrix, final CameraAutoFocusCallBack callBack, int screenOrientation, int regionRectFrameWidth, int regionRectFrameHeight, float pointX, float pointY) {
        Logger.i(TAG, "requestCameraFocus.");
        mLightCamera.requestCameraFocus(matrix, new LightCamera.CameraAutoFocusCallBack() {
            @Override
            public void onAutoFocusCallback(boolean state) {
                if (callBack != null) {
                    callBack.onAutoFocusCallback(state);
                }
            }
        }, screenOrientation, regionRectFrameWidth, regionRectFrameHeight, pointX, pointY);

    }

    @Override
    public void setFrontFlashEnable(Activity activity, boolean enable) {
        mLightCamera.setFrontFlashEnable(activity, enable);
    }

    @Override
    public void setZoom(int value) {
        mLightCamera.setDirectZoom(value);
    }

    /**
     * Falls back to the back camera when the front one is selected but missing. For example, index
     * 0 on a device without a front camera becomes 1 before the open is queued.
     */
    @Override
    public void startCamera(@NonNull Context context) {
        // 没有前摄时改用后摄
        if (isFrontCamera()) {
            if (!CameraDeviceUtils.hasFrontCamera(context)) {
                mSelectedCamera = 1;
            }
        }
        openCameraAndPreview();
    }

    /**
     * Runs on the handler thread and does nothing unless a camera is open and no preview runs yet.
     * Sets 1280 by 720 for preview, view and picture at 30 fps, then streams frames into the
     * renderer's input texture.
     */
    public void startCameraPreview() {
        mHandler.post(new Runnable() {
            public void run() {
                Logger.i(TAG, "startCameraPreview  cameraCreated:" + mCameraCreated + ",cameraPreviewed:" + mCameraPreviewed);
                if (!mCameraCreated || mCameraPreviewed) {
                    return;
                }

                if (mEgl10Render == null) {
                    return;
                }

                CameraSize size = new CameraSize(requireWidth, requireHeight);
                CameraParam param = new CameraParam().setAntiShake(getAntiShakeConfig()).setPreviewSize(size).setViewSize(size).setPictureSize(size).setFps(30);
                mLightCamera.setParams(param);
                mLightCamera.startPreview(mEgl10Render.getInputSufaceTexture(), cameraKitPreviewCallback);
                mCameraPreviewed = true;
            }
        });
    }

    /**
     * Ignored while capture is already on, or when the surface is not a CaptureSurfaceTexture,
     * which includes null. A size chosen before this call is replayed to the listener at once,
     * because its parameter event has already passed.
     */
    @Override
    public void startCapture(final SurfaceTexture surface, ICamComStatusListener surfaceTextureListener) {
        if (mStartCapture) {
            return;
        }

        if (!(surface instanceof CaptureSurfaceTexture)){
            return;
        }

        mStartCapture = true;
        this.mCameraListener = surfaceTextureListener;

        Logger.i(TAG, "startCap.");
        CameraSize cameraSize = mCameraSize;
        if (cameraSize != null) {
            mCameraListener.onCameraSizeSelected(cameraSize.width, cameraSize.height);
        }

        // Binds the surface and listener to the renderer on the handler thread, where the renderer
        // was created, then calls onFrameAvailable once.
        mHandler.post(new Runnable() {
            public void run() {
                if (mEgl10Render == null) {
                    return;
                }
                mEgl10Render.setSurfaceTexture((CaptureSurfaceTexture) surface);
                mEgl10Render.setListener(mCameraListener);
                mEgl10Render.onFrameAvailable(null);
            }
        });
    }

    @Override
    public void turnFlash(boolean on) {
        try {
            mLightCamera.turnFlash(on);
        } catch (Exception e) {
            e.printStackTrace();
            Logger.e(TAG, e);
        }
    }

    /**
     * Skips when a camera is already open. Registers this observer before openCamera so that
     * events raised by the open reach notify.
     */
    public void startCamera() {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                Logger.i(TAG, "startCamera");
                if (mCameraCreated) {
                    return;
                }
                if (mEgl10Render != null) {
                    mEgl10Render.updateSize(requireWidth, requireHeight);
                }
                mLightCamera.registerNotify(CameraRenderThread.this);
                mLightCamera.openCamera(mSelectedCamera);
                mCameraCreated = true;
                Logger.i(TAG, "startCamera cameraCreated:" + mCameraCreated);
            }
        });
    }

    /**
     * Maps true to index 0 and false to 1, and toggles only when that differs from the current
     * index. With 0 selected, false targets 1 and toggles, while true returns at once.
     */
    @Override
    public void changeCamera(boolean isFrontCamera) {

        //todo 不能百分百确保只有前后摄
        if (!mLightCamera.hasFrontCamera()) {
            return;
        }

        int targetCamera;
        if (isFrontCamera) {
            targetCamera = 0;
        } else {
            targetCamera = 1;
        }
        if (mSelectedCamera == targetCamera) {
            return;
        }

        changeCamera();
    }

    /**
     * The outer check avoids posting when no camera is open. The task checks again because an
     * earlier queued task may have closed it. Preview stops before the device closes, and the
     * observer is removed last.
     */
    @Override
    public void stopCamera() {
        Logger.i(TAG, "stopCamera");
        if (!mCameraCreated) {
            return;
        }
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (!mCameraCreated) {
                    return;
                }
                mLightCamera.stopPreview(false);
                mCameraPreviewed = false;
                mLightCamera.closeCamera(false);
                mCameraCreated = false;
                mCameraOpened = false;
                fov = -1;
                Logger.i(TAG, "stopCamera cameraCreated:" + mCameraCreated);
                mLightCamera.unRegisterNotify(CameraRenderThread.this);
            }
        });
    }

    /**
     * Clears the flag and listener on the calling thread so no more events reach the old listener.
     * Inside the task, stopCamera queues its close as a further task, so the capture surface is
     * destroyed before the camera closes.
     */
    @Override
    public void stopCapture() {
        Logger.i(TAG, "stopCapture.");
        mStartCapture = false;
        EGL10Render render = mEgl10Render;
        if (render != null) {
            render.setListener(null);
        }
        mCameraListener = null;
        mHandler.post(new Runnable() {
            public void run() {
                stopCamera();
                if (mEgl10Render != null) {
                    mEgl10Render.destoryCapSurface();
                }
            }
        });
    }

    @Override
    public boolean switchFlash(boolean isOpen) {
        return mLightCamera.switchFlash(isOpen);
    }

    /**
     * 摄像机的预览回调，通过cameraKitPreviewCallback 注册到 mLightCamera
     */
    public class QQCameraKitPreviewCallback extends CameraPreviewCallBack {

        /**
         * Private, so only the enclosing instance creates it, through the field initializer.
         */
        private QQCameraKitPreviewCallback() {
        }

        @Override
        public void onHwPreviewFrame(String cameraId) {
            if (fov <= 0 && mLightCamera != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                fov = getHwHorizontalFov(cameraId);
            }
        }

        /**
         * Camera1 path. It returns when no camera is given or when Camera2 is in use. It takes the
         * field of view from Camera.Parameters once per open, then hands the shared buffer back
         * for the next frame.
         */
        @Override
        public void onPreviewFrame(byte[] data, Camera camera) {
            if (camera == null || (mLightCamera != null && ANDCameraVer.CAMERA2.equals(mLightCamera.getCurrentCameraType()))) {
                return;
            }
            if (cameraFrameBuffer == null && data != null) {
                cameraFrameBuffer = new byte[data.length];
            }

            if (fov<=0 && mLightCamera != null && !ANDCameraVer.CAMERA2.equals(mLightCamera.getCurrentCameraType())) {
                Object parameterOrCharacteristic = mLightCamera.getCameraParametersOrCharacteristics();
                if (parameterOrCharacteristic instanceof Camera.Parameters) {

                    Camera.Parameters parameters = (Camera.Parameters) parameterOrCharacteristic;
                    fov = parameters.getHorizontalViewAngle();

                }
            }
            camera.addCallbackBuffer(cameraFrameBuffer);
        }

        /**
         * Camera2 path. Frames with fewer than three planes are skipped, and the field of view is
         * computed once per open from the CameraCharacteristics that LightCamera supplies.
         */
        @Override
        public void onPreviewFrame(Image image) {
            if (image == null || image.getPlanes() == null || image.getPlanes().length < 3) {
                return;
            }
            if (fov <= 0 && mLightCamera != null && ANDCameraVer.CAMERA2.equals(mLightCamera.getCurrentCameraType())) {
                Object parameterOrCharacteristic = mLightCamera.getCameraParametersOrCharacteristics();
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && parameterOrCharacteristic instanceof CameraCharacteristics) {

                    CameraCharacteristics characteristics = (CameraCharacteristics) parameterOrCharacteristic;
                    fov = getHorizontalFov(characteristics);
                }
            }
        }

    }

}
