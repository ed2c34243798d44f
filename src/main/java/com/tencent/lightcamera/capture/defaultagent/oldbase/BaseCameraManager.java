/*
 * Turns each public camera call into a message posted to a CameraHandler, and subclasses supply
 * the ICameraHandlerCallback side. The handler runs on one static HandlerThread shared by every
 * instance, so all camera work is handled in posting order, off the caller's thread. When posting
 * throws a RuntimeException, the error is reported as a pre-camera exception event through the
 * CameraObservable built around the presenter handler. A photo capture may run an optional focus
 * first, then posts MSG_TAKE_PICTURE with a TokenPictureData whose callback is this object. The
 * result comes back through onPictureToken, which turns the flash off and forwards to the caller.
 * cameraCreated pairs each create with at most one release.
 */
package com.tencent.lightcamera.capture.defaultagent.oldbase;

import android.app.Activity;
import android.graphics.Matrix;
import android.graphics.SurfaceTexture;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.provider.Settings;

import com.tencent.lightcamera.capture.LightCamera;
import com.tencent.lightcamera.capture.agent.CameraPreviewCallBack;
import com.tencent.lightcamera.capture.agent.ICameraAgent;
import com.tencent.lightcamera.capture.cameraextend.FocusOperator;
import com.tencent.lightcamera.capture.cameraextend.FrontFlashImpl;
import com.tencent.lightcamera.capture.defaultagent.CameraObservable;
import com.tencent.lightcamera.capture.params.CameraParam;
import com.tencent.lightcamera.capture.params.CameraSize;
import com.tencent.lightcamera.capture.params.TokenPictureData;
import com.tencent.lightcamera.common.FileUtils;
import com.tencent.lightcamera.common.LightCameraLog;
import com.tencent.lightcamera.common.Observer;

public abstract class BaseCameraManager implements LightCamera.PictureCallback, ICameraAgent, ICameraHandlerCallback{

    private static final String TAG = "CameraProxy";
    public CameraObservable mObserable;
    /**
     * Holds the caller's callback from the most recent capturePhoto. A new capture overwrites it,
     * so only the latest caller is told.
     */
    private LightCamera.PictureCallback pictureCallback;
    /**
     * Set only through switchFlashWhenTakePhoto. When true, capturePhoto turns the flash on before
     * focusing and onPictureToken turns it off again.
     */
    public boolean flashSwitcher = false;
    public DefaultCameraConfig currentCamConfig = new DefaultCameraConfig();
    public CameraHandler mCameraHandler;
    /**
     * Written inside the synchronized create and close methods. It decides whether closeCamera
     * posts a release at all.
     */
    private volatile boolean cameraCreated = false;
    private FrontFlashImpl frontFlash;
    private final static int ROTATE_DEGREE_270 = 270;
    private final static int ROTATE_DEGREE_180 = 180;
    private final static int ROTATE_DEGREE_90 = 90;
    private final static int ROTATE_DEGREE_45 = 45;
    private static final int ROTATE_DEGREE_0 = 0;
    /**
     * Static, so the first instance creates and starts the thread and every later instance posts
     * to the same looper.
     */
    private static HandlerThread mCameraHandlerThread = null;

    /**
     * Every instance gets its own handler and observable, but the handlers share one looper, so
     * messages from different managers are handled in one queue.
     */
    public BaseCameraManager(final Handler presenter) {
        if (mCameraHandlerThread == null) {
            mCameraHandlerThread = new HandlerThread("Camera Handler Thread");
            mCameraHandlerThread.start();
        }
        mObserable = new CameraObservable(presenter);
        mCameraHandler = new CameraHandler(mCameraHandlerThread.getLooper(), this);
    }

    /**
     * The flash is switched on before any focus request, so it is already lit while focus runs.
     */
    @Override
    public void capturePhoto(final CameraSize outSize, final boolean skipFocus, final String outPath, final int orientation, final LightCamera.ShutterCallback shutterCallback, final LightCamera.PictureCallback pictureCallback) {
        if (flashSwitcher) {
            this.turnFlash(true);
        }
        if (skipFocus) {
            capturePhoto(outSize, outPath, orientation, shutterCallback, pictureCallback);
        } else {
            requestFocus(new FocusOperator.CameraFocusParams(true), null, new LightCamera.CameraAutoFocusCallBack() {
                @Override
                public void onAutoFocusCallback(final boolean success) {
                    if (LightCameraLog.isColorLevel()) {
                        LightCameraLog.d(TAG, LightCameraLog.CLR, "onAutoFocusCallback requestFocus when capture, ", success);
                    }
                    // The capture goes ahead whether focus succeeded or not; success is only
                    // logged.
                    capturePhoto(outSize, outPath, orientation, shutterCallback, pictureCallback);
                }
            });
        }
    }

    /**
     * The index and flag are set before MSG_OPEN is posted, so a closeCamera right after still
     * posts a release. If posting throws, the flag stays true.
     */
    @Override
    public synchronized void cameraCreate(final int cameraIndex) {
        if (LightCameraLog.isColorLevel()) {
            LightCameraLog.d(TAG, LightCameraLog.CLR, "cameraCreate, cameraCreate has created, ", cameraCreated);
        }
        currentCamConfig.setCameraIndex(cameraIndex);
        cameraCreated = true;
        try {
            mCameraHandler.obtainMessage(CameraHandler.MSG_OPEN, cameraIndex, 0).sendToTarget();
        } catch (final RuntimeException e) {
            onDispatchThreadException(e);
        }
    }

    @Override
    public synchronized void closeCamera(boolean pause) {
        if (LightCameraLog.isColorLevel()) {
            LightCameraLog.d(TAG, LightCameraLog.CLR, "cameraDestroyed, cameraCreate has created, ", cameraCreated);
        }

        // Repeated closes without a new create post nothing, so only one MSG_RELEASE goes out per
        // create.
        if (!cameraCreated) {
            return;
        }

        cameraCreated = false;
        final Message message = mCameraHandler.obtainMessage();
        message.what = CameraHandler.MSG_RELEASE;
        // The pause flag travels to the handler as arg1: 1 for true, 0 for false.
        message.arg1 = pause ? 1 : 0;
        message.sendToTarget();
    }

    public void onDispatchThreadException(final Exception e) {
        if (LightCameraLog.isColorLevel()) {
            LightCameraLog.d(TAG, LightCameraLog.CLR, "onDispatchThreadException, ", e);
        }
        // The event carries the generic exception error code, an empty message and the exception
        // itself.
        mObserable.notify(CameraObservable.EVENT_PRE_CAMERA_EXCEPTION, CameraObservable.ERROR_CODE_EXCEPTION, "", e);
    }

    @Override
    public void onPictureToken(final TokenPictureData pictureData) {
        // Nothing runs, including the flash-off step, unless capturePhoto stored a caller callback
        // first.
        if (pictureCallback != null) {
            if (flashSwitcher) {
                this.turnFlash(false);
            }
            pictureCallback.onPictureToken(pictureData);
        }
    }

    @Override
    public void registerNotify(final Observer observer) {
        // Subscribes the observer to exactly these nine events in one call.
        mObserable.add(observer, CameraObservable.EVENT_CREATE_CAMERA, CameraObservable.EVENT_SET_CAMERA_PARAM,
                CameraObservable.EVENT_START_PREVIEW, CameraObservable.EVENT_STOP_PREVIEW,
                CameraObservable.EVENT_MODIFY_FLASH_FLAG, CameraObservable.EVENT_HANDLE_ONE_FRAME,
                CameraObservable.EVENT_GET_FIRST_FRAME, CameraObservable.EVENT_CAMERA_DESTROYED,
                CameraObservable.EVENT_CAMERA_DISABLED);
    }

    @Override
    public void requestCameraFocus(final Matrix newMatrix, final LightCamera.CameraAutoFocusCallBack autoFocusCallBack, final int currentMirror, final int width, final int height, final float posX, final float posY) {
        final FocusOperator.CameraFocusParams params = new FocusOperator.CameraFocusParams();
        params.x = posX;
        params.y = posY;
        params.screenWidth = width;
        params.screenHeigh = height;
        // Rounds to the nearest multiple of 90 by adding 45 and dividing as integers. For example,
        // 100 gives 145/90*90 = 90, 44 gives 0, and 315 gives 360.
        params.mOrientation = (currentMirror + ROTATE_DEGREE_45) / ROTATE_DEGREE_90 * ROTATE_DEGREE_90;
        requestFocus(params, newMatrix, new LightCamera.CameraAutoFocusCallBack() {
            @Override
            public void onAutoFocusCallback(final boolean success) {
                // The caller hears the result first. On failure, a MSG_FOCUS_DEFAULT is then
                // posted to put the focus mode back.
                autoFocusCallBack.onAutoFocusCallback(success);
                if (!success) {
                    setFocusModeDefault();
                }
            }
        });
    }

    public void requestFocus(final FocusOperator.CameraFocusParams focusParams, final Matrix newMatrix, final LightCamera.CameraAutoFocusCallBack autoFocusCallBack) {
        // The callback rides inside the params object, so the handler receives everything as one
        // message obj.
        focusParams.callback = autoFocusCallBack;
        try {
            mCameraHandler.obtainMessage(CameraHandler.MSG_FOCUS, focusParams).sendToTarget();
        } catch (final RuntimeException e) {
            onDispatchThreadException(e);
        }
    }

    private void setFocusModeDefault() {
        try {
            mCameraHandler.obtainMessage(CameraHandler.MSG_FOCUS_DEFAULT).sendToTarget();
        } catch (final RuntimeException e) {
            onDispatchThreadException(e);
        }
    }

    @Override
    public void setDirectZoom(final int isZoom) {
        try {
            // The zoom value travels as arg1; this differs from setZoom only in message type.
            mCameraHandler.obtainMessage(CameraHandler.MSG_DIRECT_ZOOM, isZoom, 0).sendToTarget();
        } catch (final RuntimeException e) {
            onDispatchThreadException(e);
        }
    }

    @Override
    public boolean setDisplayRotation(final int degrees) {
        // Only exact 0, 90, 180 or 270 are accepted. For example, 45 or 360 returns false and
        // posts nothing.
        boolean isValidDegree = degrees == ROTATE_DEGREE_0 || degrees == ROTATE_DEGREE_90 || degrees == ROTATE_DEGREE_180 || degrees == ROTATE_DEGREE_270;
        if (!isValidDegree) {
            return false;
        }
        mCameraHandler.obtainMessage(CameraHandler.MSG_DISPLAY_ROTATION, degrees, 0).sendToTarget();
        return true;
    }

    @Override
    public void setFocusModeRecording() {
        try {
            mCameraHandler.obtainMessage(CameraHandler.MSG_FOCUS_RECORD).sendToTarget();
        } catch (final RuntimeException e) {
            onDispatchThreadException(e);
        }
    }

    @Override
    public void setFrontFlashEnable(Activity activity, final boolean enable) {
        // Each call builds a new FrontFlashImpl bound to the given activity, replacing any earlier
        // one.
        frontFlash = new FrontFlashImpl(activity);
        frontFlash.frontFlashEnabled = enable;
    }

    @Override
    public void setParams(final CameraParam param) {
        try {
            mCameraHandler.obtainMessage(CameraHandler.MSG_SET_PARAMS, param).sendToTarget();
        } catch (final RuntimeException e) {
            onDispatchThreadException(e);
        }
    }

    public void setPreviewCallback(final CameraPreviewCallBack previewCallBack, final boolean setEnable) {
        try {
            // setEnable is encoded as arg1, 1 or 0, and the callback as obj.
            mCameraHandler.obtainMessage(CameraHandler.MSG_PREVIEW_CALLBACK, setEnable ? 1 : 0, 0, previewCallBack).sendToTarget();
        } catch (final RuntimeException e) {
            onDispatchThreadException(e);
        }
    }

    public void setPreviewTexture(final SurfaceTexture surface) {
        try {
            mCameraHandler.obtainMessage(CameraHandler.MSG_PREVIEW_SURFACE, surface).sendToTarget();
        } catch (final RuntimeException e) {
            onDispatchThreadException(e);
        }
    }


    @Override
    public void setZoom(final int zoom) {
        try {
            mCameraHandler.obtainMessage(CameraHandler.MSG_ZOOM, zoom, 0).sendToTarget();
        } catch (final RuntimeException e) {
            onDispatchThreadException(e);
        }
    }


    @Override
    public void startPreview(final SurfaceTexture surface, final CameraPreviewCallBack previewCallBack) {
        // Delegates with rePreview true, so the preview callback is enabled.
        this.startPreview(surface, previewCallBack, true);
    }

    @Override
    public void stopPreview(boolean pause) {
        try {
            mCameraHandler.sendEmptyMessage(CameraHandler.MSG_PREVIEW_STOP);
        } catch (final RuntimeException e) {
            onDispatchThreadException(e);
        }
    }

    @Override
    public boolean switchFlashWhenTakePhoto(final boolean turnOn) {
        int sdk = Build.VERSION.SDK_INT;
        // Turning on is refused only when the front flash is enabled, the device runs API 23 or
        // later and the app may not write system settings. Then it returns false and flashSwitcher
        // is left as it was. Turning off is always accepted.
        if (frontFlash != null && frontFlash.frontFlashEnabled && turnOn && sdk >= Build.VERSION_CODES.M && !Settings.System.canWrite(LightCamera.getContext())) {
            return false;
        }
        if (LightCameraLog.isColorLevel()) {
            LightCameraLog.d(TAG, LightCameraLog.CLR, "switchFlash ", turnOn);
        }
        this.flashSwitcher = turnOn;
        return true;
    }

    @Override
    public void turnFlash(final boolean turnOn) {

        // Device index 0 with front flash enabled uses the FrontFlashImpl helper directly. Any
        // other case posts MSG_FLASH with arg1 1 for on and 2 for off.
        if (getCurrentDeviceIndex() == 0
                && frontFlash != null && frontFlash.frontFlashEnabled) {
            frontFlash.turnFrontFlash(turnOn);
        } else {
            mCameraHandler.obtainMessage(CameraHandler.MSG_FLASH, turnOn ? 1 : 2, 0).sendToTarget();
        }
    }

    @Override
    public void unRegisterNotify(final Observer observer) {
        mObserable.remove(observer);
    }

    /**
     * The surface and callback messages are posted before MSG_PREVIEW_START on the same
     * single-looper queue, so the handler processes them first. The start message also carries
     * both objects as an Object array, nulls included.
     */
    public void startPreview(final SurfaceTexture surface, final CameraPreviewCallBack previewCallBack, boolean rePreview) {
        if (surface != null) {
            setPreviewTexture(surface);
        }
        if (previewCallBack != null) {
            // rePreview is passed as setEnable, so false posts the callback in its disabled form.
            setPreviewCallback(previewCallBack, rePreview);
        }
        final Object[] objs = {surface, previewCallBack};
        try {
            mCameraHandler.obtainMessage(CameraHandler.MSG_PREVIEW_START, objs).sendToTarget();
        } catch (final RuntimeException e) {
            onDispatchThreadException(e);
        }
    }

    public void capturePhoto(final CameraSize outSize, final String outPath, final int orientation, final LightCamera.ShutterCallback shutterCallback, final LightCamera.PictureCallback pictureCallback) {
        this.pictureCallback = pictureCallback;
        // The output file is created before the request is posted.
        FileUtils.createFileIfNotExits(outPath);
        final TokenPictureData data = new TokenPictureData();
        data.outPath = outPath;
        data.outSize = outSize;
        // Makes this manager the task's callback, so results return through onPictureToken, which
        // handles the flash and then calls the stored caller callback.
        data.pictureCallback = this;
        data.shutterCallback = shutterCallback;
        // The device index is read now, at request time, and later decides mirroring and rotation.
        data.cameraDeviceIndex = getCurrentDeviceIndex();
        data.orientation = orientation;

        mCameraHandler.obtainMessage(CameraHandler.MSG_TAKE_PICTURE, data).sendToTarget();

        if (LightCameraLog.isColorLevel()) {
            LightCameraLog.d(TAG, LightCameraLog.CLR, "takePicture, file = ", outPath, ", orientation = ", orientation);
        }
    }
}
