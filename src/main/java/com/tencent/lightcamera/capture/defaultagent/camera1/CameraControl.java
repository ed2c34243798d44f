/*
 * Wraps the process's single Camera1 device. openCamera maps a logical index to a Camera1 id, and
 * most setters read the current Parameters, change one value and write them back through
 * setCameraParameters. Methods that touch the Camera object are synchronized on this instance.
 * RuntimeExceptions from the camera are logged and turned into false, null or an error code.
 * autoFocus refuses to run until startPreview has succeeded, and the buffered preview callback is
 * sized from the preview size and format current at that moment, so those must be set first.
 * releaseCamera resets every piece of state.
 */
package com.tencent.lightcamera.capture.defaultagent.camera1;

import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;

import com.tencent.lightcamera.capture.LightCamera;
import com.tencent.lightcamera.capture.agent.CameraPreviewCallBack;
import com.tencent.lightcamera.capture.camerastrategy.CameraFpsStrategy;
import com.tencent.lightcamera.capture.defaultagent.CameraDevices;
import com.tencent.lightcamera.capture.defaultagent.oldbase.BaseTakePictureTask;
import com.tencent.lightcamera.capture.defaultagent.oldbase.CameraHandler;
import com.tencent.lightcamera.capture.defaultagent.oldbase.DefaultCameraConfig;
import com.tencent.lightcamera.capture.params.CameraSize;
import com.tencent.lightcamera.capture.params.TokenPictureData;
import com.tencent.lightcamera.common.LightCameraLog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * The one Camera1 device of the process. Its methods run on the camera thread (CameraHandler).
 * Open codes: 0 success, 1 no camera, 2 no camera for the index, 3 open failed, 4 no parameters,
 * 6 already open.
 */
@SuppressWarnings("deprecation")
public class CameraControl {
    private static final String TAG = "CameraControl";
    /**
     * Default lower fps bound in Camera1's fps-times-1000 scale, that is 15 fps. setPreviewFps
     * uses it when minFps is 0.
     */
    private static final int LOWER_FPS = 15000;
    /**
     * Camera1 ranges are frames per second times 1000, so a 30 fps request becomes 30000.
     */
    private static final int FPS_SCALE = 1000;
    private static final CameraControl INSTANCE = new CameraControl();

    /** Camera1 id of the open camera, -1 when none. */
    public int mCurrentCameraId = -1;
    /** Logical index (CameraDevices) the open camera was asked for, -1 when none. */
    public int mCurrentCameraProxyId = -1;
    /**
     * It is written from the picture callback outside the lock as well as inside it, hence
     * volatile. autoFocus refuses to run while it is false.
     */
    public volatile boolean mIsPreviewing = false;

    private Camera mCamera;
    private int mDisplayOrientation = 0;
    /**
     * Last rotation passed to a successful setDisplayOrientation(int), and 0 until then. The
     * no-argument form reapplies it.
     */
    private int mDisplayRotation = 0;
    /**
     * Kept only while a buffered preview callback is set, and cleared on release.
     */
    private byte[] mCallbackBuffer;

    public static CameraControl getInstance() {
        return INSTANCE;
    }

    /**
     * Maps result codes to log text. An unlisted code, such as 5, gives the generic message with
     * its number.
     */
    public static String getCameraFailedMsg(int code) {
        switch (code) {
            case 0:
                return "";
            case 1:
                return "no camera on this device";
            case 2:
                return "no camera for this index";
            case 3:
                return "open camera failed";
            case 4:
                return "camera parameters unavailable";
            case 6:
                return "camera already opened";
            case 7:
                return "setDisplayOrientation error";
            default:
                return "camera error " + code;
        }
    }

    /**
     * The Camera1 id of the first camera facing the given way, -1 when there is none.
     */
    static int findCameraId(int facing) {
        // One CameraInfo is reused and overwritten for each id. Ids are scanned from 0, so the
        // lowest matching id wins.
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == facing) {
                return i;
            }
        }
        return -1;
    }

    public synchronized int openCamera(int proxyId) {
        // Asking again for the index that is already open returns 6 without touching the camera. A
        // different index releases the current camera first, so this object holds one camera at a
        // time.
        if (mCamera != null) {
            if (proxyId == mCurrentCameraProxyId) {
                return 6;
            }
            releaseCamera();
        }
        if (Camera.getNumberOfCameras() <= 0) {
            return 1;
        }
        // The front index looks for a front-facing camera, and any other index looks for a
        // back-facing one.
        int id = findCameraId(proxyId == CameraDevices.CAMERA_FRONT
                ? Camera.CameraInfo.CAMERA_FACING_FRONT : Camera.CameraInfo.CAMERA_FACING_BACK);
        // When no camera faces the wanted way, the logical index itself is tried as a Camera1 id.
        // For example, on a device with only a front camera, a non-front index opens the Camera1
        // id of that number if it exists, and otherwise gets 2.
        if (id < 0) {
            id = proxyId;
        }
        if (id < 0 || id >= Camera.getNumberOfCameras()) {
            return 2;
        }
        try {
            // Camera.open throws when the camera is in use or disabled. That is reported as 3.
            mCamera = Camera.open(id);
        } catch (RuntimeException e) {
            LightCameraLog.e(TAG, LightCameraLog.USR, e, "open camera failed");
            mCamera = null;
        }
        if (mCamera == null) {
            return 3;
        }
        mCurrentCameraId = id;
        mCurrentCameraProxyId = proxyId;
        // A camera that opens but cannot give its parameters is closed again and reported as 4,
        // leaving both ids at -1.
        if (getCameraParameters() == null) {
            releaseCamera();
            return 4;
        }
        return 0;
    }

    public synchronized void releaseCamera() {
        if (mCamera == null) {
            return;
        }
        try {
            // The preview callback is cleared before stopping, so no frame reaches it during
            // release. If anything throws, it is logged and the state below is reset anyway.
            mCamera.setPreviewCallback(null);
            mCamera.stopPreview();
            mCamera.release();
        } catch (RuntimeException e) {
            LightCameraLog.e(TAG, LightCameraLog.USR, e, "release camera");
        }
        mCamera = null;
        mIsPreviewing = false;
        mCurrentCameraId = -1;
        mCurrentCameraProxyId = -1;
        mCallbackBuffer = null;
    }

    /**
     * Each call asks the camera for its current settings. A setter's changes to the returned
     * object take effect only once it is passed to setCameraParameters. Returns null when no
     * camera is open or the read throws.
     */
    public synchronized Camera.Parameters getCameraParameters() {
        if (mCamera == null) {
            return null;
        }
        try {
            return mCamera.getParameters();
        } catch (RuntimeException e) {
            LightCameraLog.e(TAG, LightCameraLog.USR, e, "getParameters");
            return null;
        }
    }

    public synchronized boolean setCameraParameters(Camera.Parameters parameters) {
        if (mCamera == null || parameters == null) {
            return false;
        }
        try {
            mCamera.setParameters(parameters);
            return true;
        } catch (RuntimeException e) {
            LightCameraLog.e(TAG, LightCameraLog.USR, e, "setParameters");
            return false;
        }
    }

    /**
     * Read fresh from the Camera1 id on each call; null when no camera is open.
     */
    private Camera.CameraInfo getCameraInfo() {
        if (mCurrentCameraId < 0) {
            return null;
        }
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(mCurrentCameraId, info);
        return info;
    }

    /** The sensor's orientation of the open camera, 0 when none is open. */
    public int getCameraOrientation() {
        Camera.CameraInfo info = getCameraInfo();
        return info == null ? 0 : info.orientation;
    }

    public int getPreviewOrientation() {
        return mDisplayOrientation;
    }

    public boolean setDisplayOrientation() {
        return setDisplayOrientation(mDisplayRotation);
    }

    /**
     * Turns the preview for a display rotated by degrees (0, 90, 180, 270); the front camera's
     * preview is mirrored, so its angle is counted the other way.
     */
    public synchronized boolean setDisplayOrientation(int degrees) {
        Camera.CameraInfo info = getCameraInfo();
        if (mCamera == null || info == null) {
            return false;
        }
        int result;
        // Front camera: the sum is negated to undo the mirror. For example, sensor 270 with
        // rotation 0 gives (360-270)%360 = 90, and 270 with 90 gives (360-0)%360 = 0. Back camera:
        // the sensor angle minus the rotation, so sensor 90 with rotation 270 gives
        // (90-270+360)%360 = 180.
        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            result = (360 - (info.orientation + degrees) % 360) % 360;
        } else {
            result = (info.orientation - degrees + 360) % 360;
        }
        try {
            mCamera.setDisplayOrientation(result);
        } catch (RuntimeException e) {
            LightCameraLog.e(TAG, LightCameraLog.USR, e, "setDisplayOrientation");
            return false;
        }
        // Both values are stored only after the camera accepted the angle, so a failed call keeps
        // the last working rotation.
        mDisplayRotation = degrees;
        mDisplayOrientation = result;
        return true;
    }

    public boolean setParamsPreviewFormat() {
        Camera.Parameters parameters = getCameraParameters();
        if (parameters == null) {
            return false;
        }
        // When the camera lists its formats and NV21 is not among them, the format is left as it
        // is and true is returned. When there is no list, or NV21 is listed, NV21 is set.
        List<Integer> formats = parameters.getSupportedPreviewFormats();
        if (formats != null && !formats.contains(ImageFormat.NV21)) {
            return true;
        }
        parameters.setPreviewFormat(ImageFormat.NV21);
        return setCameraParameters(parameters);
    }

    public boolean setParamsPreviewSize(CameraSize size) {
        Camera.Parameters parameters = getCameraParameters();
        if (parameters == null || size == null) {
            return false;
        }
        parameters.setPreviewSize(size.width, size.height);
        return setCameraParameters(parameters);
    }

    public boolean setRawPictureSize(CameraSize size) {
        Camera.Parameters parameters = getCameraParameters();
        if (parameters == null || size == null) {
            return false;
        }
        parameters.setPictureSize(size.width, size.height);
        return setCameraParameters(parameters);
    }

    public int getPreviewFormat() {
        Camera.Parameters parameters = getCameraParameters();
        // Reports NV21 when no camera is open.
        return parameters == null ? ImageFormat.NV21 : parameters.getPreviewFormat();
    }

    public CameraSize getPreivewSize() {
        Camera.Parameters parameters = getCameraParameters();
        Camera.Size size = parameters == null ? null : parameters.getPreviewSize();
        return size == null ? null : new CameraSize(size.width, size.height);
    }

    public CameraSize getPictureSize() {
        Camera.Parameters parameters = getCameraParameters();
        Camera.Size size = parameters == null ? null : parameters.getPictureSize();
        return size == null ? null : new CameraSize(size.width, size.height);
    }

    /** {min, max} scaled by 1000, {0, 0} when unknown. */
    public int[] getPreviewFpsRange() {
        // The array stays {0, 0} when there are no parameters.
        int[] range = new int[2];
        Camera.Parameters parameters = getCameraParameters();
        if (parameters != null) {
            parameters.getPreviewFpsRange(range);
        }
        return range;
    }

    public boolean setCameraParamOnce(CameraHandler.ParamCache cache) {
        Camera.Parameters parameters = getCameraParameters();
        if (parameters == null || cache == null || cache.mVideoSize == null) {
            return false;
        }
        // All cached values go to the camera in one setParameters call, so a rejected value fails
        // the whole set. The picture size is applied only when mHasPic is set, and the fps range
        // only when mFpsHigh is positive.
        parameters.setPreviewFormat(cache.mPreviewFormat);
        parameters.setPreviewSize(cache.mVideoSize.width, cache.mVideoSize.height);
        if (cache.mHasPic) {
            parameters.setPictureSize(cache.mPicSize.width, cache.mPicSize.height);
        }
        if (cache.mFpsHigh > 0) {
            parameters.setPreviewFpsRange(cache.mFpsLow, cache.mFpsHigh);
        }
        return setCameraParameters(parameters);
    }

    /**
     * fps is frames per second, minFps already scaled by 1000 (0 for the default lower bound).
     */
    public boolean setPreviewFps(final int fps, int minFps) {
        final Camera.Parameters parameters = getCameraParameters();
        if (parameters == null) {
            return false;
        }
        // Example: fps 30 with minFps 0 gives target 30000 and lower 15000. Among the ranges
        // [15000,30000], [30000,30000] and [7000,30000], the scores are 0, 15000 and 8000, so
        // [15000,30000] is chosen.
        int[] range = CameraFpsStrategy.getFpsRange(fps, minFps, new CameraFpsStrategy.ICameraFPSListener() {
            @Override
            public List<int[]> getPreviewFps() {
                return parameters.getSupportedPreviewFpsRange();
            }

            @Override
            public int getLowerFPS() {
                return LOWER_FPS;
            }

            @Override
            public int getTargetFPS(int videoFps) {
                return videoFps * FPS_SCALE;
            }
        });
        if (range == null) {
            return false;
        }
        // The range is already in Camera1's scale, as chosen by CameraFpsStrategy from the
        // supported list or by the custom strategy.
        parameters.setPreviewFpsRange(range[0], range[1]);
        return setCameraParameters(parameters);
    }

    private boolean setFocusModeIfSupported(String mode) {
        Camera.Parameters parameters = getCameraParameters();
        if (parameters == null || mode == null) {
            return false;
        }
        // Only a mode the camera lists is applied. Otherwise nothing changes and false is
        // returned, which lets setDefaultFocusMode fall through to its second choice.
        List<String> modes = parameters.getSupportedFocusModes();
        if (modes == null || !modes.contains(mode)) {
            return false;
        }
        parameters.setFocusMode(mode);
        return setCameraParameters(parameters);
    }

    public boolean setParamsFocusMode(String mode) {
        return setFocusModeIfSupported(mode);
    }

    /** Continuous video focus, or auto focus where that is missing. */
    public boolean setDefaultFocusMode() {
        return setFocusModeIfSupported(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO)
                || setFocusModeIfSupported(Camera.Parameters.FOCUS_MODE_AUTO);
    }

    /**
     * Unlike setDefaultFocusMode, there is no fallback: returns false when continuous video focus
     * is not listed.
     */
    public boolean setRecordFocusMode() {
        return setFocusModeIfSupported(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO);
    }

    public synchronized boolean autoFocus(Camera.AutoFocusCallback callback) {
        // Camera1 accepts autoFocus only while the preview runs, so the call is refused before
        // startPreview succeeds or after the preview has stopped.
        if (mCamera == null || !mIsPreviewing) {
            return false;
        }
        try {
            mCamera.autoFocus(callback);
            return true;
        } catch (RuntimeException e) {
            LightCameraLog.e(TAG, LightCameraLog.USR, e, "autoFocus");
            return false;
        }
    }

    /**
     * Focuses on focusArea and meters on meteringArea (camera coordinates, -1000..1000) where the
     * camera allows areas, then tells callback whether focus succeeded.
     */
    public void requireFocus(Rect focusArea, Rect meteringArea, final LightCamera.CameraAutoFocusCallBack callback) {
        Camera.Parameters parameters = getCameraParameters();
        boolean started = false;
        if (parameters != null) {
            // Each area gets weight 1000, the Camera1 maximum. An area is set only if the camera
            // supports at least one area of that kind; otherwise it is ignored.
            if (focusArea != null && parameters.getMaxNumFocusAreas() > 0) {
                List<Camera.Area> areas = new ArrayList<Camera.Area>();
                areas.add(new Camera.Area(focusArea, 1000));
                parameters.setFocusAreas(areas);
            }
            if (meteringArea != null && parameters.getMaxNumMeteringAreas() > 0) {
                List<Camera.Area> areas = new ArrayList<Camera.Area>();
                areas.add(new Camera.Area(meteringArea, 1000));
                parameters.setMeteringAreas(areas);
            }
            List<String> modes = parameters.getSupportedFocusModes();
            // Auto mode is chosen where it is listed, so autoFocus runs a single focus scan on the
            // new areas.
            if (modes != null && modes.contains(Camera.Parameters.FOCUS_MODE_AUTO)) {
                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
            }
            setCameraParameters(parameters);
            started = autoFocus(new Camera.AutoFocusCallback() {
                @Override
                public void onAutoFocus(boolean success, Camera camera) {
                    if (callback != null) {
                        callback.onAutoFocusCallback(success);
                    }
                }
            });
        }
        // The callback gets one answer: from the camera when focus started, or false here when
        // there were no parameters or autoFocus was refused.
        if (!started && callback != null) {
            callback.onAutoFocusCallback(false);
        }
    }

    public void setFlashMode(String mode) {
        Camera.Parameters parameters = getCameraParameters();
        if (parameters == null || mode == null) {
            return;
        }
        List<String> modes = parameters.getSupportedFlashModes();
        // An unlisted mode is ignored without a result.
        if (modes != null && modes.contains(mode)) {
            parameters.setFlashMode(mode);
            setCameraParameters(parameters);
        }
    }

    public boolean supportFlash() {
        Camera.Parameters parameters = getCameraParameters();
        List<String> modes = parameters == null ? null : parameters.getSupportedFlashModes();
        return modes != null && modes.contains(Camera.Parameters.FLASH_MODE_TORCH);
    }

    public boolean turnFlashLight(boolean on) {
        // Only torch support is checked, and the same check guards turning the light off with
        // FLASH_MODE_OFF.
        if (!supportFlash()) {
            return false;
        }
        Camera.Parameters parameters = getCameraParameters();
        parameters.setFlashMode(on ? Camera.Parameters.FLASH_MODE_TORCH : Camera.Parameters.FLASH_MODE_OFF);
        return setCameraParameters(parameters);
    }

    public int getMaxZoom() {
        Camera.Parameters parameters = getCameraParameters();
        // Returns 0 when zoom is unsupported or no camera is open.
        return parameters == null || !parameters.isZoomSupported() ? 0 : parameters.getMaxZoom();
    }

    /** Sets the zoom index, kept within 0..max. */
    public boolean setZoomParams(int zoom) {
        Camera.Parameters parameters = getCameraParameters();
        if (parameters == null || !parameters.isZoomSupported()) {
            return false;
        }
        // Example: with a maximum of 30, a request of 45 becomes 30 and a request of -5 becomes 0.
        parameters.setZoom(Math.max(0, Math.min(zoom, parameters.getMaxZoom())));
        return setCameraParameters(parameters);
    }

    /** Moves the zoom index by delta. */
    public boolean setIncreasingZoomParams(int delta) {
        Camera.Parameters parameters = getCameraParameters();
        // The current zoom is read first and the sum is clamped by setZoomParams, so repeated
        // steps stop at either end.
        return parameters != null && setZoomParams(parameters.getZoom() + delta);
    }

    /**
     * With onlyOne the frames go through one reused buffer (the callback gives it back with
     * addCallbackBuffer); otherwise every frame is handed over.
     */
    public synchronized boolean setPreviewCallback(CameraPreviewCallBack callback, boolean onlyOne) {
        if (mCamera == null) {
            return false;
        }
        try {
            // The buffer is sized from the preview size and format set at this moment. For
            // example, 1280x720 NV21 at 12 bits per pixel needs 1280*720*12/8 = 1382400 bytes, so
            // size and format must be set before this call.
            if (onlyOne && callback != null) {
                CameraSize size = getPreivewSize();
                int bits = ImageFormat.getBitsPerPixel(getPreviewFormat());
                if (size != null && bits > 0) {
                    mCallbackBuffer = new byte[size.width * size.height * bits / 8];
                    mCamera.addCallbackBuffer(mCallbackBuffer);
                }
                mCamera.setPreviewCallbackWithBuffer(callback);
            } else {
                // Without onlyOne, or with a null callback, the plain callback is set, and a null
                // one removes it.
                mCamera.setPreviewCallback(callback);
            }
            return true;
        } catch (RuntimeException e) {
            LightCameraLog.e(TAG, LightCameraLog.USR, e, "setPreviewCallback");
            return false;
        }
    }

    public synchronized boolean setPreviewTexture(SurfaceTexture texture) {
        if (mCamera == null) {
            return false;
        }
        try {
            mCamera.setPreviewTexture(texture);
            return true;
        } catch (IOException | RuntimeException e) {
            LightCameraLog.e(TAG, LightCameraLog.USR, e, "setPreviewTexture");
            return false;
        }
    }

    public synchronized boolean startPreview() {
        if (mCamera == null) {
            return false;
        }
        try {
            mCamera.startPreview();
            // The flag is raised only when startPreview did not throw; autoFocus depends on it.
            mIsPreviewing = true;
            return true;
        } catch (RuntimeException e) {
            LightCameraLog.e(TAG, LightCameraLog.USR, e, "startPreview");
            return false;
        }
    }

    public synchronized boolean stopPreview() {
        if (mCamera == null) {
            return false;
        }
        try {
            mCamera.stopPreview();
            mIsPreviewing = false;
            return true;
        } catch (RuntimeException e) {
            LightCameraLog.e(TAG, LightCameraLog.USR, e, "stopPreview");
            return false;
        }
    }

    public void updateCameraConfig(DefaultCameraConfig config) {
        // Copies what the camera now holds, not what was requested, into config, which must not be
        // null. Each getter reads the parameters anew.
        config.setPreviewSize(getPreivewSize());
        config.setPictureSize(getPictureSize());
        config.setPreviewFormat(getPreviewFormat());
        config.setFpsRange(getPreviewFpsRange());
    }

    /**
     * Takes a JPEG; BaseTakePictureTask crops, turns and saves it to data.outPath, then calls
     * data.pictureCallback. The preview stops with the shot.
     */
    public synchronized void takePicture(final TokenPictureData data) {
        if (mCamera == null) {
            return;
        }
        // The shutter callback on the data is optional; without one, the shutter event is dropped.
        Camera.ShutterCallback shutter = new Camera.ShutterCallback() {
            @Override
            public void onShutter() {
                if (data.shutterCallback != null) {
                    data.shutterCallback.onShutter();
                }
            }
        };
        try {
            // No raw callback is requested; only the JPEG bytes are used.
            mCamera.takePicture(shutter, null, new Camera.PictureCallback() {
                @Override
                public void onPictureTaken(byte[] jpeg, Camera camera) {
                    // Runs when the JPEG arrives, outside this object's lock, which is why the
                    // flag is volatile. The bytes are stored in data before the task that
                    // processes them starts.
                    mIsPreviewing = false;
                    data.mSource = jpeg;
                    new BaseTakePictureTask(data, new BaseTakePictureTask.ICameraOrientationListener() {
                        @Override
                        public int getCameraOrientation() {
                            // The orientation is read when the task asks for it, from whichever
                            // camera is open at that time.
                            return CameraControl.this.getCameraOrientation();
                        }
                    }).execute();
                }
            });
        } catch (RuntimeException e) {
            LightCameraLog.e(TAG, LightCameraLog.USR, e, "takePicture");
        }
    }
}
