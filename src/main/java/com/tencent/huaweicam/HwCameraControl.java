/*
 * Drives a camera mode from the Huawei CameraKit library for preview and video recording through a
 * process-wide singleton, and exposes zoom, focus, flash, frame-rate and stabilization controls. A
 * one-permit semaphore spans each asynchronous step: openCamera takes it before createMode, and
 * ModeStateCallback returns it in onCreated or a failure callback; startPreview takes it before
 * configure, and onConfigured or onConfigureFailed returns it. Callers therefore run openCamera,
 * then startPreview once onCreated has stored the mode, then stopCamera to release the mode,
 * recorder, temporary video file and background thread. Mode callbacks arrive on a HandlerThread
 * created for each open, and outcomes go to the CameraListener as event and code pairs.
 */
package com.tencent.huaweicam;

import android.annotation.TargetApi;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraCharacteristics;
import android.media.MediaCodec;
import android.media.MediaRecorder;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.Size;
import android.view.Surface;

import com.huawei.camera.camerakit.ActionStateCallback;
import com.huawei.camera.camerakit.Mode;
import com.huawei.camera.camerakit.ModeConfig;
import com.huawei.camera.camerakit.ModeStateCallback;
import com.huawei.camera.camerakit.RequestKey;
import com.tencent.lightcamera.capture.LightCamera;
import com.tencent.lightcamera.capture.agent.CameraPreviewCallBack;
import com.tencent.lightcamera.capture.cameraextend.FocusOperator;
import com.tencent.lightcamera.capture.camerastrategy.CameraFpsStrategy;
import com.tencent.lightcamera.capture.defaultagent.CameraObservable;
import com.tencent.lightcamera.capture.defaultagent.oldbase.DefaultCameraConfig;
import com.tencent.lightcamera.capture.params.AntiShake;
import com.tencent.lightcamera.capture.params.CameraSize;
import com.tencent.lightcamera.capture.params.TokenPictureData;
import com.tencent.lightcamera.common.LightCameraLog;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;

public class HwCameraControl {
    public static final int CAMERA_BACK = 0;
    public static final int CAMERA_FRONT = 1;
    private static final String TAG = "HwCameraControl";
    /**
     * Milliseconds openCamera waits for the open/close permit before giving up with code 3.
     */
    private static final int OPEN_CAEMERA_TIME_OUT = 2500;
    /**
     * Preview buffer size used by configPreview when setPreviewSize was never given a valid size.
     */
    private static final int DEFAULT_WIDTH = 1280;
    private static final int DEFAULT_HEIGHT = 720;
    private static final int LOWER_FPS = 15;
    private static final int VIDEO_ENCODING_BIT_RATE = 10000000;
    private static final int VIDEO_FRAME_RATE = 30;
    /**
     * Metering rectangles are clamped to the square from MIN_FOCUS_VALUE to MAX_FOCUS_VALUE on
     * both axes.
     */
    private static final int MIN_FOCUS_VALUE = -1000;
    private static final int MAX_FOCUS_VALUE = 1000;
    /**
     * One permit, held across the asynchronous create and configure steps, so that an open, a
     * preview configuration and a close never overlap.
     */
    private final Semaphore mCameraOpenCloseLock = new Semaphore(1);
    private HandlerThread mCameraBackgroundThread;
    private Handler mCameraBackgroundHandler;
    /**
     * Camera id strings fetched in openCamera and indexed by the converted id; volatile because
     * the callback thread reads them through getHwCameraId.
     */
    private volatile String[] mCameraLists;
    private CameraPreviewCallBack mPreviewCallBack;
    private ModeProxy mMode;
    private ModeCharacteristicsProxy mModeCharacteristics;
    private CameraSize mPreviewSize;
    /**
     * Open state flags: mIsOpening stays true from openCamera until onCreated, onCreateFailed or
     * onFatalError, and mIsOpened is set only by onCreated.
     */
    private boolean mIsOpened = false;
    private boolean mIsOpening = false;
    /**
     * Set by configPreview before configure and cleared by onConfigureFailed or stopCamera; focus
     * and flash requests are ignored while it is false.
     */
    private boolean mIsPreviewing = false;
    /**
     * Obtained from the mode in onCreated; configPreview adds the preview and video surfaces to
     * it.
     */
    private ModeConfig.Builder modeConfigBuilder;
    private int mSelectedCamera;
    /**
     * Frame rate chosen by setPreviewFps; the default of 0 maps to 30 in convertToHwFps.
     */
    private int mFps;
    private int mSensorOrientation;
    /**
     * Path of the temporary recording file from setUpMediaRecorder; an empty string means no file
     * to clean up.
     */
    private String mVideoFile = "";
    private MediaRecorder mMediaRecorder;
    private AntiShake mAntiShake;

    public interface CameraListener {
        void onHwCameraEvent(int type, int eventCode, String extraData, Object... data);
    }

    public CameraListener mListener;
    private static volatile HwCameraControl INSTANCE;

    private final CameraKitProxy mCameraKit;

    /**
     * Double-checked locking; INSTANCE is volatile so a thread that skips the synchronized block
     * never sees a partly built object.
     */
    public static HwCameraControl getInstance() {
        if (INSTANCE == null) {
            synchronized (HwCameraControl.class) {
                if (INSTANCE == null) {
                    INSTANCE = new HwCameraControl();
                }
            }
        }
        return INSTANCE;
    }

    private HwCameraControl() {
        // Takes the CameraKitProxy singleton and prepares the storage directory once, since this
        // constructor runs only once per process.
        mCameraKit = CameraKitProxy.getInstance();
        CameraKitHelper.initStoreDir(LightCamera.getContext());
    }

    /**
     * Applies a tap-to-focus request only while previewing and only when mode code 2 appears among
     * the supported auto-focus modes; otherwise it returns silently.
     */
    public void autoFocus(FocusOperator.CameraFocusParams params) {
        if (mIsPreviewing == false) {
            LightCameraLog.i(TAG, LightCameraLog.CLR, "requestCameraFocus, mIsPreviewing = false");
            return;
        }

        if (mMode == null || mModeCharacteristics == null) {
            LightCameraLog.i(TAG, LightCameraLog.CLR, "requestCameraFocus, param error");
            return;
        }

        // 判断模式的支持度
        int [] supportAutoFocus = mModeCharacteristics.getSupportedAutoFocus();

        if (supportAutoFocus == null || supportAutoFocus.length == 0) {
            return;
        }

        boolean bFind = false;
        for ( int focusMode : supportAutoFocus) {
            if (focusMode == 2) {
                bFind = true;
                break;
            }
        }

        if (bFind == true) {
            // A null params gives a null rect, so nothing is sent to the mode.
            Rect rect = getMeteringRect(params);
            if (rect != null) {
                mMode.setFocus(2, rect);
                LightCameraLog.i(TAG, LightCameraLog.CLR, "setFocus, rect = " + rect);
            }
        }
    }

    /**
     * Same as stopCamera; there is no separate close path.
     */
    public void closeCamera() {
        stopCamera();
    }

    public int getCameraID() {
        return this.mSelectedCamera;
    }

    public int getCameraOrientation() {
        return this.mSensorOrientation;
    }

    public Object getCurCameraCharacteristics() {
        return mModeCharacteristics;
    }

    /**
     * Takes the last entry of the supported zoom range and truncates it, so a range ending at 10.5
     * gives 10; returns 0 before open or when no range is reported.
     */
    public int getMaxZoom() {
        if (mModeCharacteristics == null) {
            return 0;
        }
        float [] zoomRange = mModeCharacteristics.getSupportedZoom();
        if (zoomRange != null && zoomRange.length > 0) {
            return (int)zoomRange[zoomRange.length - 1];
        } else {
            return 0;
        }
    }

    /**
     * Maps a screen tap to the metering square from -1000 to 1000, using screen y as the
     * horizontal axis and negated screen x as the vertical one. Example: 1080x1920 screen, tap at
     * x=540, y=480: yscale = 2*480/1920-1 = -0.5, so -500; xscale = 0; the result is left -600,
     * right -400, top -100, bottom 100.
     */
    public Rect getMeteringRect(final FocusOperator.CameraFocusParams param) {
        if (param == null) {
            return null;
        }
        double x = (double) param.x;
        double y = (double) param.y;
        // Also writes the sensor orientation back into the caller's params object.
        param.mOrientation = mSensorOrientation;
        int tw = param.screenWidth;
        double yscale = 2.0D * y / (double) param.screenHeigh - 1.0D;
        double xscale = 2.0D * x / (double) tw - 1.0D;

        yscale *= MAX_FOCUS_VALUE;
        xscale *= MAX_FOCUS_VALUE;
        xscale = -xscale;


        // Half-width of the metering box, giving a 200-unit square around the tap before clamping.
        int appprox = 100;
        int left = (int) (yscale - (double) appprox);
        int right = (int) (yscale + (double) appprox);
        int top = (int) (xscale - (double) appprox);
        int bottom = (int) (xscale + (double) appprox);
        Rect rect = new Rect();
        // Clamping keeps edge taps inside range: a tap at y=0 gives yscale -1000, so left would be
        // -1100 and becomes -1000, leaving a narrower box.
        rect.left = clamp(left, MIN_FOCUS_VALUE, MAX_FOCUS_VALUE);
        rect.right = clamp(right, MIN_FOCUS_VALUE, MAX_FOCUS_VALUE);
        rect.top = clamp(top, MIN_FOCUS_VALUE, MAX_FOCUS_VALUE);
        rect.bottom = clamp(bottom, MIN_FOCUS_VALUE, MAX_FOCUS_VALUE);

        return rect;
    }

    /**
     * Builds a single fps array from the frame-rate keys of the supported video size map, in the
     * map's iteration order. With more than two keys it lists them all, e.g. {30,60,120} gives one
     * array of three; with one or two keys it repeats the first key, e.g. {30,60} gives [30,30].
     * An empty map gives [0,0].
     */
    public List<int[]> getPreviewFps() {
        if (mModeCharacteristics == null) {
            return null;
        }

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return null;
        }

        Map<Integer, List<Size>> supported = mModeCharacteristics.getSupportedVideoSizes(MediaRecorder.class);
        if (supported == null) {
            return null;
        }
        List<int[]> list = new ArrayList<int[]>();
        int[] fpsArray = null;
        if (supported.size() > 2) {
            fpsArray = new int[supported.size()];
            int i = 0;
            for (Integer key : supported.keySet()) {
                fpsArray[i] = key.intValue();
                i++;
            }
        } else {
            fpsArray = new int[2];
            for (Integer key : supported.keySet()) {
                fpsArray[0] = fpsArray[1] = key.intValue();
                break;
            }
        }

        list.add(fpsArray);
        return list;
    }

    public CameraSize getPreviewSize() {
        return mPreviewSize;
    }

    /**
     * Never returns null; before open or below Lollipop the list is empty.
     */
    public List<CameraSize> getPreviewSizes() {
        if (mModeCharacteristics == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return new ArrayList<CameraSize>();
        }
        Class<SurfaceTexture> surfaceTextureClass = SurfaceTexture.class;
        List<Size> list = mModeCharacteristics.getSupportedPreviewSizes(surfaceTextureClass);
        List<CameraSize> retList = new ArrayList<CameraSize>();

        if (list != null) {
            for (Size size : list) {
                if (size != null) {
                    retList.add(new CameraSize(size.getWidth(), size.getHeight()));
                }
            }
        }
        return retList;
    }

    // ------------------------------------------   公有部分   --------------------------------------

    public boolean hasFrontCamera() {
        // Only reflects the id list fetched by the last openCamera; before any open it is false.
        return mCameraLists != null && mCameraLists.length > 1;
    }

    /**
     * Returns 0 once mode creation is requested, 6 if an open is active or pending, and 3 on low
     * API level, an id beyond the camera list or a lock timeout. Success here means only that
     * creation was started: the permit stays held until a ModeStateCallback method returns it.
     */
    public int openCamera(int cameraID, CameraListener listener) {
        int hwCameraId = 0;

        if (mIsOpened || mIsOpening) {
            LightCameraLog.e(TAG, LightCameraLog.USR, "[HwCamera]openCamera hasOpened!");
            return 6;
        }
        mSelectedCamera = cameraID;
        mIsOpening = true;
        setCameraListener(listener);
        // The background thread must exist before createMode, because its handler is where the
        // mode callbacks are delivered.
        startBackgroundThread();
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            LightCameraLog.i(TAG, LightCameraLog.CLR, "openCamera, system version too low ");
            mIsOpening = false;
            return 3;
        }
        mCameraLists = mCameraKit.getCameraIdList();
        // The converted id is an index into mCameraLists, so the bounds check below guards the
        // array access.
        hwCameraId = CameraIdConvert.convertToHwCameraId(cameraID);
        if (mCameraLists == null || mCameraLists.length <= hwCameraId) {
            LightCameraLog.w(TAG, LightCameraLog.CLR, "openCamera, failed");
            mIsOpening = false;
            return 3;
        }
        LightCameraLog.i(TAG, LightCameraLog.CLR, "openCamera: hwCameraId=" + mCameraLists[hwCameraId]);
        try {
            //进入临界区,防止重复进入
            if (!mCameraOpenCloseLock.tryAcquire(OPEN_CAEMERA_TIME_OUT, TimeUnit.MILLISECONDS)) {
                LightCameraLog.e(TAG, LightCameraLog.CLR, "Time out waiting to lock camera opening.");
                mIsOpening = false;
                return 3;
            }
            // Asynchronous: onCreated or onCreateFailed later releases the permit taken just
            // above.
            mCameraKit.createMode(mCameraLists[hwCameraId],
                    5,
                    mModeStateCallback,
                    mCameraBackgroundHandler);
        } catch (InterruptedException e) {
            throw new RuntimeException("Interrupted while trying to lock camera opening.", e);
        }

        // Characteristics are read right away without waiting for onCreated, so preview sizes,
        // zoom and flash queries work before the mode exists.
        mMediaRecorder = new MediaRecorder();
        mModeCharacteristics = mCameraKit.getModeCharacteristics(mCameraLists[hwCameraId], 5);
        mSensorOrientation = mModeCharacteristics.get(CameraCharacteristics.SENSOR_ORIENTATION);
        LightCameraLog.i(TAG, LightCameraLog.CLR, "openCamera...");
        return 0;
    }

    public void setAntiShake(AntiShake antiShake) {
        mAntiShake = antiShake;
    }

    public void setCameraListener(CameraListener listener) {
        mListener = listener;
    }

    public void setFlashOn(boolean isOn) {
        turnFlash(isOn);
    }

    public void setFocusDefaultMode() {
        LightCameraLog.i(TAG, LightCameraLog.CLR, "setFocusDefaultMode, not support");
    }

    public void setFocusRecordMode() {
        LightCameraLog.i(TAG, LightCameraLog.CLR, "setFocusRecordMode, not support");
    }

    /**
     * Relative to the last accepted zoom, which starts at 1 and goes back to 1 in stopCamera; an
     * out-of-range sum is ignored by setZoom.
     */
    public void setIncreasingZoom(int addValue) {
        this.setZoom(mZoomValue + addValue);
    }

    /**
     * Asks CameraFpsStrategy for a range, giving it this class's fps list, a floor of LOWER_FPS
     * and an identity target, and keeps only the first value. It should run before startPreview,
     * since mFps selects the video size list in configPreview.
     */
    public void setPreviewFps(int maxFps, int minFps) {
        int[] fpsRange = CameraFpsStrategy.getFpsRange(maxFps, minFps, new CameraFpsStrategy.ICameraFPSListener() {
            @Override
            public List<int[]> getPreviewFps() {
                // Goes through the singleton, which is this same instance.
                return HwCameraControl.getInstance().getPreviewFps();
            }

            @Override
            public int getLowerFPS() {
                return LOWER_FPS;
            }

            @Override
            public int getTargetFPS(int videoFps) {
                return videoFps;
            }
        });
        if (fpsRange != null && fpsRange.length > 0) {
            mFps = fpsRange[0];
        }
        LightCameraLog.i(TAG, LightCameraLog.CLR, "[HwCamera]setFps: fps = " + maxFps + " mFps = " + mFps);
    }

    /**
     * Invalid sizes are logged and ignored, so the previous size, or the 1280x720 default, stays
     * in effect.
     */
    public void setPreviewSize(CameraSize previewSize) {
        if (previewSize != null && previewSize.width > 0 && previewSize.height > 0) {
            this.mPreviewSize = previewSize;
            if (LightCameraLog.isColorLevel()) {
                LightCameraLog.i(TAG, LightCameraLog.CLR, "[Camera2]setPreviewSize:" + previewSize.toString());
            }
        } else {
            LightCameraLog.e(TAG, LightCameraLog.USR, "[Camera2] setPreviewSize params error!");
        }
    }

    private int mZoomValue = 1;
    /**
     * Accepted only within the first two entries of the supported range, inclusive; mZoomValue
     * changes only when the mode is actually given the new value.
     */
    public void setZoom(int zoom) {
        if (mModeCharacteristics == null || mMode == null) {
            LightCameraLog.i(TAG, LightCameraLog.CLR, "setZoom failed, param error");
            return ;
        }
        float[] zoomRange = mModeCharacteristics.getSupportedZoom();

        if (zoomRange == null || zoomRange.length <= 1) {
            return ;
        }

        if (zoomRange[0] <= zoom && zoom <= zoomRange[1]) {
            mZoomValue = zoom;
            mMode.setZoom((float)mZoomValue);
            LightCameraLog.i(TAG, LightCameraLog.CLR, "setZoom zoom = " + zoom);
        }
    }

    /**
     * With no AntiShake settings, stabilization is on for the back camera, hardware index 0, and
     * off for the front.
     */
    private boolean getAntiShakeConfig() {
        boolean isBackCamera = CameraIdConvert.convertToHwCameraId(mSelectedCamera) == 0;
        if (mAntiShake == null) {
            return isBackCamera;
        }
        return isBackCamera ? mAntiShake.isBackOpen() : mAntiShake.isFrontOpen();
    }

    /**
     * Blocks on the permit without a timeout, so a call made during an open waits until onCreated
     * or a failure returns it. When configuration starts, the permit is kept until onConfigured or
     * onConfigureFailed; on the error paths below it is released at once after reporting code 40
     * or 41.
     */
    public void startPreview(SurfaceTexture surfaceTexture, CameraPreviewCallBack callBack) {
        if (mIsPreviewing) {
            return;
        }
        try {
            lock();
            if (mMode != null) {
                if (surfaceTexture != null) {
                    this.mPreviewCallBack = callBack;
                    configPreview(surfaceTexture);
                } else {
                    LightCameraLog.e(TAG, LightCameraLog.USR, "[HwCamera] startPreview params exception!");
                    if (mListener != null) {
                        mListener.onHwCameraEvent(CameraObservable.EVENT_START_PREVIEW, 40, "[HwCamera]no surface");
                    }
                    unLock();
                }
            } else {
                if (mListener != null) {
                    mListener.onHwCameraEvent(CameraObservable.EVENT_START_PREVIEW, 41, "[HwCamera]error camera, isopend:" + mIsOpened);
                }
                unLock();
            }
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns early if no mode exists; then only the recorder and thread are released, and only
     * when no open is pending.
     */
    public void stopCamera() {
        LightCameraLog.i(TAG, LightCameraLog.CLR, "stopCamera");
        if (mMode == null) {
            if (!mIsOpening) {
                releaseMediaRecorder();
                stopBackgroundThread();
            }
            return;
        }
        try {
            // Waiting here lets a running open or configure finish before the mode is released.
            lock();
            mMode.release();
            mMode = null;
        } catch(InterruptedException e) {
            throw new RuntimeException("Interrupted while trying to lock camera closing.", e);
        } finally {
            unLock();
        }
        // State is reset only after the mode is released, so a following openCamera passes its
        // already-open check.
        mIsOpened = false;
        mIsOpening = false;
        mIsPreviewing = false;
        mZoomValue = 1;
        mPreviewCallBack = null;
        releaseMediaRecorder();
        clearInvalidFile();
        stopBackgroundThread();
    }

    public void stopRecordVideo() {
        LightCameraLog.i(TAG, LightCameraLog.CLR, "stopRecordVideo, not support");
    }

    /**
     * True when any flash mode is reported; turnFlash needs more than this.
     */
    public boolean supportFlash() {
        if (mModeCharacteristics == null) {
            LightCameraLog.i(TAG, LightCameraLog.CLR, "supportFlash, mModeCharacteristics = null");
            return false;
        }


        int[] flashModes = mModeCharacteristics.getSupportedFlashMode();

        return (flashModes != null && flashModes.length > 0);
    }

    public void takePicture(TokenPictureData tokenPictureData) {
        LightCameraLog.i(TAG, LightCameraLog.CLR, "takePicture, not support, data = " + tokenPictureData);
    }

    /**
     * Needs an active preview, at least two supported modes and at least two entries equal to 1 or
     * 3; it then sets mode 3 for on and mode 1 for off. Example: modes [0,1,3] count 2, so the
     * request goes through; [0,1,2] counts 1 and is refused.
     */
    public void turnFlash(boolean isOn) {
        if (mIsPreviewing == false) {
            LightCameraLog.i(TAG, LightCameraLog.CLR, "turnFlash failed, mIsPreviewing = false");
            return;
        }

        if (mMode == null || mModeCharacteristics == null) {
            LightCameraLog.i(TAG, LightCameraLog.CLR, "turnFlash failed, param error");
            return;
        }

        int [] flashModes = mModeCharacteristics.getSupportedFlashMode();

        if (flashModes == null || flashModes.length < 2) {
            LightCameraLog.i(TAG, LightCameraLog.CLR, "turnFlash failed, mode has no choice");
            return ;
        }

        int targetMode = 1;

        int count = 0;

        for (int flahMode : flashModes) {
            if (flahMode == 3 || flahMode == 1) {
                count++;
            }
        }

        if (count >= 2) {
            if (isOn == true) {
                targetMode = 3;
            }
            mMode.setFlashMode(targetMode);
        } else {
            LightCameraLog.i(TAG, LightCameraLog.CLR, "turnFlash failed, support mode count less 2");
        }
    }

    /**
     * Copies the current preview size, which may be null if none was set.
     */
    public void updateCameraConfig(DefaultCameraConfig config) {
        config.setPreviewSize(mPreviewSize);
    }

    // ---------------------------------------- 内部接口 ----------------------------------------
    private int clamp(int x, int min, int max) {
        if(x > max)
            return max;
        if(x < min)
            return min;
        return x;
    }

    /**
     * Removes the temporary recording file from the last setup; the path is cleared only when the
     * file was found.
     */
    private void clearInvalidFile() {
        if (!mVideoFile.isEmpty()) {
            File file = new File(mVideoFile);
            if (file.exists()) {
                file.delete();
                mVideoFile = "";
                LightCameraLog.i(TAG, LightCameraLog.CLR, "invalid video file deleted!");
            }
        }
    }

    /**
     * Called by startPreview with the permit held, so every early return must release it; past
     * those returns, the permit is handed to the configure callbacks. Needs API 23 for the
     * persistent input surface and MediaRecorder.setInputSurface.
     */
    private void configPreview(SurfaceTexture surfaceTexture) {
        final int currentAPIVer = Build.VERSION.SDK_INT;
        if (currentAPIVer < Build.VERSION_CODES.M) {
            unLock();
            return;
        }

        if (mModeCharacteristics == null) {
            LightCameraLog.e(TAG, LightCameraLog.CLR, "configPreview: mModeCharacteristics is null");
            unLock();
            return;
        }

        Size previewSize = null;

        if (mPreviewSize == null) {
            previewSize = new Size(DEFAULT_WIDTH, DEFAULT_HEIGHT);
        } else {
            previewSize = new Size(mPreviewSize.width, mPreviewSize.height);
        }

        LightCameraLog.e(TAG, LightCameraLog.CLR, "configPreview: mPreviewSize = " + previewSize);
        surfaceTexture.setDefaultBufferSize(previewSize.getWidth(), previewSize.getHeight());
        Surface surface = new Surface(surfaceTexture);
        // A persistent surface goes to the recorder first and then to the mode as the video
        // surface, so frames from the camera reach the encoder.
        Surface recorderSurface = MediaCodec.createPersistentInputSurface();
        // The video size list depends on mFps, so setPreviewFps has to run before this to take
        // effect.
        List<Size> videoSize = getSupportedVideoSizes();

        Size recordSize = HwResolutionStrategy.selectRecordSize(videoSize, previewSize.getWidth(), previewSize.getHeight());

        // The recorder must be prepared with this surface before configure connects it to the
        // mode.
        setUpMediaRecorder(recordSize, recorderSurface);

        modeConfigBuilder.addPreviewSurface(surface);
        modeConfigBuilder.addVideoSurface(recorderSurface);
        modeConfigBuilder.setStateCallback(new ActionStateCallback() {
            @Override
            public void onPreview(Mode mode, int type, ActionStateCallback.PreviewResult result) {
                if (mPreviewCallBack != null) {
                    // Each preview result is passed on with the camera id string, which is empty
                    // if the id list does not cover the selected camera.
                    mPreviewCallBack.onHwPreviewFrame(getHwCameraId());
                }
            }
        }, mCameraBackgroundHandler);
        // Set before configure so that focus and flash work as soon as preview starts;
        // onConfigureFailed clears it again.
        mIsPreviewing = true;
        mMode.configure();
    }

    /**
     * Empty string when the id list was never fetched or is too short for the converted id.
     */
    private String getHwCameraId() {
        int hwCameraId = CameraIdConvert.convertToHwCameraId(mSelectedCamera);
        String hwCameraIdStr = "";
        if (mCameraLists != null && mCameraLists.length > hwCameraId) {
            hwCameraIdStr = mCameraLists[hwCameraId];
        }
        return hwCameraIdStr;
    }
    /**
     * Never returns null: a missing map or a frame rate with no entry gives an empty list.
     */
    private List<Size> getSupportedVideoSizes() {
        Map<Integer, List<Size>> mCharacteristicsMap = mModeCharacteristics.getSupportedVideoSizes(MediaRecorder.class);

        if(mCharacteristicsMap == null){
            return new ArrayList<Size>(0);
        }

        List<Size> mSupportedSizes = null;

        int hwFps = convertToHwFps(mFps);
        if(mCharacteristicsMap.containsKey(hwFps)){
            mSupportedSizes = mCharacteristicsMap.get(hwFps);
        }
        if(mSupportedSizes == null){
            return new ArrayList<Size>(0);
        }
        return mSupportedSizes;
    }
    /**
     * Listed rates pass through unchanged; any other value, e.g. 25 or the unset 0, becomes 30.
     */
    private int convertToHwFps(int fps) {
        switch(fps){
            case 30:
                return 30;
            case 60:
                return 60;
            case 120:
                return 120;
            case 240:
                return 240;
            case 480:
                return 480;
            case 960:
                return 960;
            case 1920:
                return 1920;
            case 7680:
                return 7680;
            default:
                break;
        }
        return 30;
    }

    /**
     * Called from onConfigured before startPreview, and acts only when the mode reports
     * stabilization support.
     */
    private void initAntiShake() {
        if (mMode== null || mModeCharacteristics == null) {
            LightCameraLog.i(TAG, LightCameraLog.CLR, "initAntiShake, mode empty");
            return;
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            LightCameraLog.i(TAG, LightCameraLog.CLR, "version too low");
            return;
        }
        boolean antiShakeSupport = mModeCharacteristics.supportAntiShake();
        if (antiShakeSupport) {
            boolean antiShakeSwitch = getAntiShakeConfig();
            LightCameraLog.i(TAG, LightCameraLog.CLR, "initAntiShake switch = " + antiShakeSwitch);
            mMode.setParam(RequestKey.HW_VIDEO_STABILIZATION, antiShakeSwitch);
        }
    }

    private void lock() throws InterruptedException {
        mCameraOpenCloseLock.acquire();
    }

    /**
     * Reset can throw if the recorder is already in a bad state; catching it lets release still
     * run so the native recorder is freed.
     */
    private void releaseMediaRecorder() {
        if (mMediaRecorder != null) {
            //not null, release it and set it null
            LightCameraLog.i(TAG, LightCameraLog.CLR, "Releasing media recorder.");
            try {
                mMediaRecorder.reset();
            } catch (IllegalStateException e) {
                LightCameraLog.e(TAG, LightCameraLog.CLR, "media recorder maybe has been released! msg=" + e.getMessage());
            }
            mMediaRecorder.release();
            mMediaRecorder = null;
        }
    }

    @TargetApi(23)
    private void setUpMediaRecorder(Size recordSize, Surface surface) {
        mMediaRecorder.reset();
        mMediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        mMediaRecorder.setVideoSource(MediaRecorder.VideoSource.SURFACE);
        mMediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);


        // 初始化一个临时文件路径
        mVideoFile = CameraKitHelper.getVideoName();
        mMediaRecorder.setOutputFile(mVideoFile);
        mMediaRecorder.setVideoEncodingBitRate(VIDEO_ENCODING_BIT_RATE);
        mMediaRecorder.setVideoFrameRate(VIDEO_FRAME_RATE);
        mMediaRecorder.setVideoSize(recordSize.getWidth(), recordSize.getHeight());
        mMediaRecorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264);
        mMediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
        // Orientation hint combines the sensor orientation read in openCamera with the window
        // rotation.
        int rotation = CameraKitHelper.getWindowRotation(0);
        int orientation = CameraKitHelper.getOrientation(mSensorOrientation, rotation);
        mMediaRecorder.setOrientationHint(orientation);
        mMediaRecorder.setInputSurface(surface);

        try {
            // A failed prepare is only logged; configPreview still goes on to configure the mode.
            mMediaRecorder.prepare();
            LightCameraLog.i(TAG, LightCameraLog.CLR, "mMediaRecorder prepare done!");
        } catch (IOException ioe) {
            LightCameraLog.e(TAG, LightCameraLog.CLR, "mMediaRecorder prepare ioe exception " + ioe);
        } catch (java.lang.IllegalStateException ie) {
            LightCameraLog.e(TAG, LightCameraLog.CLR, "mMediaRecorder prepare state error");
        }
    }

    /**
     * A new thread is created on each open; stopBackgroundThread ends it on close.
     */
    private void startBackgroundThread() {
        mCameraBackgroundThread = new HandlerThread("HwCamera_Background_Thread");
        mCameraBackgroundThread.start();
        mCameraBackgroundHandler = new Handler(mCameraBackgroundThread.getLooper());
    }

    /**
     * Below API 18 quitSafely is unavailable, so the thread is left running. The fields are
     * cleared only after join returns.
     */
    private void stopBackgroundThread() {
        if (mCameraBackgroundThread == null) {
            return;
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2) {
            return;
        }

        mCameraBackgroundThread.quitSafely();
        try {
            mCameraBackgroundThread.join();
            mCameraBackgroundThread = null;
            mCameraBackgroundHandler = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Called from the callback thread as well as from callers, so the permit is not tied to the
     * thread that took it.
     */
    private void unLock() {
        mCameraOpenCloseLock.release();
        LightCameraLog.i(TAG, LightCameraLog.CLR, "unlock，availablePermits = " + mCameraOpenCloseLock.availablePermits());
    }

    public CameraSize getDetectSize() {
        return null;
    }

    // ---------------------------------------- Callback ----------------------------------------
    private final ModeStateCallback mModeStateCallback = new ModeStateCallback() {
        @Override
        public void onConfigureFailed(Mode mode, int reason) {
            // Releases the startPreview permit and clears the previewing flag set in
            // configPreview, then reports code 42.
            LightCameraLog.i(TAG, LightCameraLog.CLR, "mModeStateCallback onConfigureFailed with cameraId: " + mode.getCameraId());
            unLock();
            mIsPreviewing = false;
            if (mListener != null) {
                mListener.onHwCameraEvent(CameraObservable.EVENT_START_PREVIEW, 42, "[HwCamera]onConfigureFailed");
            }
        }

        @Override
        public void onConfigured(Mode mode) {
            LightCameraLog.i(TAG, LightCameraLog.CLR, "mModeStateCallback onConfigured with cameraId: " + mode.getCameraId());
            initAntiShake();
            mMode.startPreview();
            mIsPreviewing = true;
            if (mListener != null) {
                mListener.onHwCameraEvent(CameraObservable.EVENT_START_PREVIEW, CameraObservable.ERROR_CODE_SUCC, "");
            }
            unLock();
        }

        @Override
        public void onCreateFailed(String cameraId, int modeEntry, int error) {
            LightCameraLog.i(TAG, LightCameraLog.CLR, "mModeStateCallback onCreateFailed with errorCode: " + error
                    + " and with cameraId: " + cameraId);
            mIsOpening = false;
            unLock();
            if (mListener != null) {
                mListener.onHwCameraEvent(CameraObservable.EVENT_CREATE_CAMERA, 3, "onError " + error);
            }
        }

        @TargetApi(23)
        @Override
        public void onCreated(Mode mode) {
            LightCameraLog.i(TAG, LightCameraLog.CLR, "mModeStateCallback, onCreated");
            // Flags change before the permit is released, so a waiting stopCamera or startPreview
            // sees the opened state.
            // startPreview cannot configure until this runs, because it checks mMode.
            mMode = new ModeProxy(mode);
            modeConfigBuilder = mMode.getModeConfigBuilder();
            mIsOpened = true;
            mIsOpening = false;
            unLock();
            if (mListener != null) {
                mListener.onHwCameraEvent(CameraObservable.EVENT_CREATE_CAMERA, CameraObservable.ERROR_CODE_SUCC, "");
            }
        }

        @Override
        public void onFatalError(Mode mode, int error) {
            LightCameraLog.w(TAG, LightCameraLog.CLR, "mModeStateCallback onFatalError with errorCode: " + error
                    + " and with cameraId: " + mode.getCameraId());
            if (mIsOpening) {
                mIsOpening = false;
                unLock();
            }
        }

        @Override
        public void onReleased(Mode mode) {
            LightCameraLog.i(TAG, LightCameraLog.CLR, "mModeStateCallback onModeReleased: ");
            mIsOpened = false;
            mIsOpening = false;
        }
    };
}
