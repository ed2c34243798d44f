/*
 * Wraps Android's Camera2 API in one shared controller that opens a camera by facing, runs a
 * repeating preview request on a private handler thread, and applies exposure, flash, zoom and
 * focus by editing one preview builder and resubmitting it through repeat(). Calls depend on
 * order: the device exists only after the asynchronous onOpened, startPreview needs it and a
 * preview size, and the session exists only after onConfigured. Until the session exists, setters
 * edit the builder but repeat() returns false. Still capture runs in steps: takePicture triggers
 * autofocus with the shared capture callback, captureStillPicture sends the JPEG request, and
 * onJpeg copies the bytes into the pending TokenPictureData. Outcomes, successes included, return
 * asynchronously through the Camera2Listener.
 */
package com.tencent.lightcamera.capture.defaultagent.camera2;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CameraMetadata;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.params.MeteringRectangle;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.media.Image;
import android.media.ImageReader;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.Range;
import android.util.Size;
import android.view.Surface;

import com.tencent.lightcamera.capture.LightCamera;
import com.tencent.lightcamera.capture.agent.CameraPreviewCallBack;
import com.tencent.lightcamera.capture.cameraextend.FocusOperator;
import com.tencent.lightcamera.capture.camerastrategy.CameraFpsStrategy;
import com.tencent.lightcamera.capture.defaultagent.CameraDevices;
import com.tencent.lightcamera.capture.defaultagent.CameraObservable;
import com.tencent.lightcamera.capture.defaultagent.oldbase.BaseTakePictureTask;
import com.tencent.lightcamera.capture.defaultagent.oldbase.CameraHandler;
import com.tencent.lightcamera.capture.defaultagent.oldbase.DefaultCameraConfig;
import com.tencent.lightcamera.capture.params.CameraParam;
import com.tencent.lightcamera.capture.params.CameraSize;
import com.tencent.lightcamera.capture.params.TokenPictureData;
import com.tencent.lightcamera.common.LightCameraLog;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The one Camera2 device of the process: open, preview session, parameters, focus, flash, zoom
 * and still capture. Errors go to the Camera2Listener as (event, code, message). Open codes as
 * CameraControl's: 0 success, 1 no camera, 2 no camera for the index, 3 open failed, 6 opening.
 */
@TargetApi(Build.VERSION_CODES.M)
public class Camera2Control {
    private static final String TAG = "Camera2Control";
    /**
     * Floor frame rate handed to CameraFpsStrategy through getLowerFPS in setPreviewFps.
     */
    private static final int LOWER_FPS = 15;
    /**
     * Built eagerly; the static fields below describe its open camera and are reset in
     * closeCamera2 together with the instance state.
     */
    private static final Camera2Control INSTANCE = new Camera2Control();

    /** Logical index (CameraDevices) of the open camera. */
    public static int mCurrentCameraProxyIndex = -1;
    /** Camera2 id of the open camera. */
    public static String mCurrentCamera2Id;
    /** Set by the capture page: open and configure strictly, reporting every failure. */
    public static boolean sSeriousMode = false;

    /**
     * Receives successes as well as failures: open, disconnect, preview start and picture errors
     * all arrive here as an event id plus a code.
     */
    public interface Camera2Listener {
        void onCamera2Error(int eventID, int errorEventID, String msg, Object... args);
    }

    private Camera2Listener mListener;
    /**
     * Set only in onOpened on the handler thread and cleared on disconnect, error or closeCamera2;
     * while it is non-null, openCamera2 refuses with code 6.
     */
    private CameraDevice mCameraDevice;
    /**
     * Assigned in onConfigured; parameter changes reach the camera only while this is non-null.
     */
    private CameraCaptureSession mSession;
    /**
     * The mutable preview request: setters edit it in place and repeat() rebuilds it, so a setting
     * lasts until overwritten; startPreview replaces it with a fresh builder and applies mFpsRange
     * again itself.
     */
    private CaptureRequest.Builder mPreviewBuilder;
    private Camera2Characteristics mCharacteristics;
    private BuilderManager mBuilderManager;
    /**
     * Created lazily by startThread and ended in closeCamera2; device, session, reader and capture
     * callbacks are all delivered on mHandler.
     */
    private HandlerThread mThread;
    private Handler mHandler;
    /**
     * YUV reader with two buffers feeding mPreviewCallBack; it is created only when startPreview
     * receives a callback.
     */
    private ImageReader mPreviewReader;
    /**
     * Single-buffer JPEG reader sized to mPictureSize; takePicture refuses while it is null.
     */
    private ImageReader mPictureReader;
    private CameraPreviewCallBack mPreviewCallBack;
    private CameraSize mPreviewSize;
    private CameraSize mPictureSize;
    private CameraSize mDetectSize;
    private Range<Integer> mFpsRange;
    /**
     * True between the openCamera request and its result; volatile because the callbacks clear it
     * on the handler thread while openCamera2 reads it under the instance lock.
     */
    private volatile boolean mOpening = false;
    /**
     * Zoom factor, 1 meaning the full sensor; setIncreasingZoom maps it back to the 0..100 scale.
     */
    private float mZoom = 1f;
    /**
     * Request waiting for its JPEG; set by takePicture and cleared by onJpeg or when a capture
     * step throws.
     */
    private TokenPictureData mPendingPicture;
    /**
     * One object serves the repeating preview requests and the focus-lock capture, so its state
     * carries across both.
     */
    private final CaptureStateCallBack mCaptureCallback = new CaptureStateCallBack(this);

    public static Camera2Control getInstance() {
        return INSTANCE;
    }

    /**
     * Null until LightCamera has a context; every caller treats that like having no camera.
     */
    private static CameraManager getManager() {
        Context context = LightCamera.getContext();
        return context == null ? null : (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
    }

    /**
     * The lowest hardware level among the cameras (LEGACY counts lowest), -1 without cameras.
     */
    public static int initCamera2SupportLevel() {
        CameraManager manager = getManager();
        if (manager == null) {
            return -1;
        }
        int result = -1;
        try {
            // Any camera without a readable hardware level is skipped.
            for (String id : manager.getCameraIdList()) {
                Integer level = manager.getCameraCharacteristics(id).get(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL);
                if (level == null) {
                    continue;
                }
                // LEGACY returns at once, since nothing ranks below it.
                if (level == CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_LEGACY) {
                    return level;
                }
                // Keeps the level of lowest rank. Example: FULL then LIMITED gives rank 2 then 1,
                // so LIMITED is kept; a level absent from rank counts 0 and would beat both.
                if (result < 0 || rank(level) < rank(result)) {
                    result = level;
                }
            }
        } catch (CameraAccessException | RuntimeException e) {
            LightCameraLog.e(TAG, LightCameraLog.USR, e, "read hardware level");
            return -1;
        }
        return result;
    }

    /**
     * Orders hardware levels for comparison: LIMITED 1, FULL 2, LEVEL_3 3, and any other value 0.
     */
    private static int rank(int level) {
        switch (level) {
            case CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_LIMITED:
                return 1;
            case CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_FULL:
                return 2;
            case CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_3:
                return 3;
            default:
                return 0;
        }
    }

    /**
     * Returns the first id in the manager's list whose LENS_FACING equals facing, or null when
     * none matches, the context is missing or reading fails; with several cameras of one facing,
     * only the first listed is ever chosen.
     */
    private static String findCameraId(int facing) {
        CameraManager manager = getManager();
        if (manager == null) {
            return null;
        }
        try {
            for (String id : manager.getCameraIdList()) {
                Integer lensFacing = manager.getCameraCharacteristics(id).get(CameraCharacteristics.LENS_FACING);
                if (lensFacing != null && lensFacing == facing) {
                    return id;
                }
            }
        } catch (CameraAccessException | RuntimeException e) {
            LightCameraLog.e(TAG, LightCameraLog.USR, e, "find camera");
        }
        return null;
    }

    /**
     * Also false when the camera manager is unavailable.
     */
    public static boolean hasFrontCamera() {
        return findCameraId(CameraMetadata.LENS_FACING_FRONT) != null;
    }

    @SuppressLint("MissingPermission")
    public synchronized int openCamera2(int index, Camera2Listener listener) {
        // Opening is asynchronous: 0 only means the request was sent, and the real result arrives
        // later through the listener. Code 6 covers both a pending open and an open device, so
        // switching cameras needs closeCamera2 first.
        if (mOpening || mCameraDevice != null) {
            return 6;
        }
        // Stored before the checks, so a refused open returning 1 or 2 still replaces the previous
        // listener.
        mListener = listener;
        CameraManager manager = getManager();
        if (manager == null) {
            return 1;
        }
        // Any index other than CAMERA_FRONT selects a back-facing camera.
        String id = findCameraId(index == CameraDevices.CAMERA_FRONT ? CameraMetadata.LENS_FACING_FRONT : CameraMetadata.LENS_FACING_BACK);
        if (id == null) {
            return 2;
        }
        try {
            // Characteristics and builder manager are replaced before the open result is known, so
            // later getters describe this camera even if the open fails.
            mCharacteristics = new Camera2Characteristics(manager.getCameraCharacteristics(id));
            mBuilderManager = new BuilderManager(mCharacteristics);
            startThread();
            // Set before openCamera so a second call made while the request is pending gets code
            // 6.
            mOpening = true;
            mCurrentCameraProxyIndex = index;
            mCurrentCamera2Id = id;
            manager.openCamera(id, new CameraDevice.StateCallback() {
                @Override
                public void onOpened(CameraDevice camera) {
                    // Cleared first so a later openCamera2 is no longer blocked by the pending
                    // flag.
                    mOpening = false;
                    mCameraDevice = camera;
                    notifyEvent(CameraObservable.EVENT_CREATE_CAMERA, CameraObservable.ERROR_CODE_SUCC, "");
                }

                @Override
                public void onDisconnected(CameraDevice camera) {
                    mOpening = false;
                    camera.close();
                    mCameraDevice = null;
                    // A disconnect reports EVENT_CAMERA_DISABLED, not an open failure, and can
                    // arrive at any time after opening.
                    notifyEvent(CameraObservable.EVENT_CAMERA_DISABLED, CameraObservable.ERROR_CODE_FAIL, "[Camera2]camera disconnected");
                }

                @Override
                public void onError(CameraDevice camera, int error) {
                    mOpening = false;
                    camera.close();
                    mCameraDevice = null;
                    // Open errors reuse code 3, with the Camera2 error number only in the message.
                    notifyEvent(CameraObservable.EVENT_CREATE_CAMERA, 3, "[Camera2]open error " + error);
                }
            }, mHandler);
        } catch (CameraAccessException | RuntimeException e) {
            // A failure thrown here returns 3 and sends no listener event; the handler thread
            // started above keeps running until closeCamera2.
            mOpening = false;
            LightCameraLog.e(TAG, LightCameraLog.USR, e, "openCamera2");
            return 3;
        }
        return 0;
    }

    /**
     * Reads mListener once into a local so a concurrent change cannot null it between the check
     * and the call.
     */
    private void notifyEvent(int event, int code, String msg, Object... args) {
        Camera2Listener listener = mListener;
        if (listener != null) {
            listener.onCamera2Error(event, code, msg, args);
        }
    }

    /**
     * An existing thread is reused, so repeated opens share one handler until closeCamera2.
     */
    private void startThread() {
        if (mThread == null) {
            mThread = new HandlerThread("Camera2Control");
            mThread.start();
            mHandler = new Handler(mThread.getLooper());
        }
    }

    /**
     * Releases session, then device, then readers, then the thread; quitSafely lets messages
     * already queued run before the looper ends. With nothing open it only resets fields.
     * Characteristics, sizes and mFpsRange are kept.
     */
    public synchronized void closeCamera2() {
        if (mSession != null) {
            mSession.close();
            mSession = null;
        }
        if (mCameraDevice != null) {
            mCameraDevice.close();
            mCameraDevice = null;
        }
        closeReaders();
        mOpening = false;
        mPreviewBuilder = null;
        mZoom = 1f;
        mCurrentCameraProxyIndex = -1;
        mCurrentCamera2Id = null;
        if (mThread != null) {
            mThread.quitSafely();
            mThread = null;
            mHandler = null;
        }
    }

    /**
     * Closing releases each reader's buffers and surface; both fields are nulled so later checks
     * see no reader.
     */
    private void closeReaders() {
        if (mPreviewReader != null) {
            mPreviewReader.close();
            mPreviewReader = null;
        }
        if (mPictureReader != null) {
            mPictureReader.close();
            mPictureReader = null;
        }
    }

    public Camera2Characteristics getCurLightCameraChar() {
        return mCharacteristics;
    }

    /**
     * Unwrapped platform characteristics, null before the first open.
     */
    public CameraCharacteristics getCurCameraCharacteristics() {
        return mCharacteristics == null ? null : mCharacteristics.getOriginCharacterisctis();
    }

    public int getCameraOrientation() {
        // Sensor rotation in degrees; 0 before any open or when the key is absent.
        Integer orientation = mCharacteristics == null ? null : mCharacteristics.get(CameraCharacteristics.SENSOR_ORIENTATION);
        return orientation == null ? 0 : orientation;
    }

    public boolean supportFlash() {
        Boolean available = mCharacteristics == null ? null : mCharacteristics.get(CameraCharacteristics.FLASH_INFO_AVAILABLE);
        return available != null && available;
    }

    /** Preview sizes of the open camera, or its JPEG sizes when pictureSizes is true. */
    public List<CameraSize> getPreviewSizes(boolean pictureSizes) {
        // Empty, never null, when no camera has been opened or the map is missing, so callers can
        // iterate directly.
        List<CameraSize> result = new ArrayList<CameraSize>();
        StreamConfigurationMap map = mCharacteristics == null ? null : mCharacteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
        if (map == null) {
            return result;
        }
        // Preview sizes come from the SurfaceTexture output class because startPreview renders
        // into a SurfaceTexture.
        Size[] sizes = pictureSizes ? map.getOutputSizes(ImageFormat.JPEG) : map.getOutputSizes(SurfaceTexture.class);
        if (sizes != null) {
            for (Size size : sizes) {
                result.add(new CameraSize(size.getWidth(), size.getHeight()));
            }
        }
        return result;
    }

    public CameraSize getPreviewSize() {
        return mPreviewSize;
    }

    public boolean setPreviewSize(CameraSize size) {
        // Only stored; the next startPreview sizes the texture and the YUV reader from it.
        if (size == null || size.width <= 0 || size.height <= 0) {
            return false;
        }
        mPreviewSize = size;
        return true;
    }

    public CameraSize getRawPictureSize() {
        return mPictureSize;
    }

    public boolean setRawPictureSize(CameraSize size) {
        // Only stored; startPreview builds the JPEG reader at this size.
        if (size == null || size.width <= 0 || size.height <= 0) {
            return false;
        }
        mPictureSize = size;
        return true;
    }

    /** A new picture size takes effect with a new session, made at the next preview start. */
    public void updatePicSize() {
        // The reader is closed only when its size differs, e.g. a 4000x3000 reader with a new
        // 1920x1080 size; until startPreview runs, takePicture then reports no session.
        if (mPictureReader != null && mPictureSize != null
                && (mPictureReader.getWidth() != mPictureSize.width || mPictureReader.getHeight() != mPictureSize.height)) {
            mPictureReader.close();
            mPictureReader = null;
        }
    }

    /**
     * Stored for callers only; no camera request here uses it, and the argument is returned
     * unchanged.
     */
    public CameraSize setDetectSize(CameraSize size) {
        mDetectSize = size;
        return size;
    }

    public CameraSize getDetectSize() {
        return mDetectSize;
    }

    public boolean setCamera2ParamOnce(CameraHandler.ParamCamera2Cache cache) {
        // The preview size is validated and stored first, so with a valid preview size and an
        // invalid picture size the preview size has already changed when false returns.
        if (cache == null || !setPreviewSize(cache.mPreviewSize) || !setRawPictureSize(cache.mPicSize)) {
            return false;
        }
        mDetectSize = cache.mDetectSize;
        return true;
    }

    public boolean setPreviewFps(int fps) {
        // Returns false without characteristics or a chosen range; otherwise true once stored, or
        // the result of repeat() while a preview builder exists.
        final Range<Integer>[] ranges = mCharacteristics == null ? null : mCharacteristics.get(CameraCharacteristics.CONTROL_AE_AVAILABLE_TARGET_FPS_RANGES);
        if (ranges == null) {
            return false;
        }
        // The listener turns each advertised Range into an {lower, upper} pair, reports LOWER_FPS
        // as the floor and returns the target unchanged; the 0 argument is forwarded as it stands.
        int[] range = CameraFpsStrategy.getFpsRange(fps, 0, new CameraFpsStrategy.ICameraFPSListener() {
            @Override
            public List<int[]> getPreviewFps() {
                List<int[]> list = new ArrayList<int[]>();
                for (Range<Integer> r : ranges) {
                    list.add(new int[]{r.getLower(), r.getUpper()});
                }
                return list;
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
        if (range == null) {
            return false;
        }
        // Kept in a field so startPreview can apply it to each new builder.
        mFpsRange = new Range<Integer>(range[0], range[1]);
        // Between startPreview and onConfigured the builder takes the range but repeat() returns
        // false, so the caller sees false even though the range applies once the session starts
        // repeating.
        if (mPreviewBuilder != null) {
            mPreviewBuilder.set(CaptureRequest.CONTROL_AE_TARGET_FPS_RANGE, mFpsRange);
            return repeat();
        }
        return true;
    }

    /** Applies the optional settings of param (EV, anti-banding, flash, ISO, exposure, focus distance). */
    public void updateParam(CameraParam param) {
        // Nothing happens before startPreview has made the builder.
        if (mPreviewBuilder == null || mBuilderManager == null || param == null) {
            return;
        }
        // Each setting is applied only when param carries it: EV_UNSET, null, a non-positive
        // exposure time or a negative focus distance mean leave it unchanged.
        if (param.getEVValue() != CameraParam.EV_UNSET) {
            mBuilderManager.setEVRequest(mPreviewBuilder, param.getEVValue());
        }
        if (param.getAntiBandingValue() != null) {
            mBuilderManager.setAntiBandingMode(mPreviewBuilder, param.getAntiBandingValue());
        }
        if (param.getFlashMode() != null) {
            mBuilderManager.setFlashBuilder(mPreviewBuilder, param.getFlashMode());
        }
        // ISO, exposure time and focus distance exist only on Camera2Param.
        if (param instanceof Camera2Param) {
            Camera2Param p2 = (Camera2Param) param;
            if (p2.hasParam(Camera2Param.SET_ISO_VALUE)) {
                mBuilderManager.setISORequest(mPreviewBuilder, p2.getISOValue());
            }
            if (p2.getExposureTime() > 0) {
                mBuilderManager.setExposureRequest(mPreviewBuilder, p2.getExposureTime());
            }
            if (p2.getFocusDistance() >= 0) {
                mBuilderManager.setFocusDistanceRequest(mPreviewBuilder, p2.getFocusDistance());
            }
        }
        // One repeat() sends all the changes together; its result is not reported.
        repeat();
    }

    /**
     * Starts the preview session on surfaceTexture, with a YUV reader feeding callBack and a JPEG
     * reader for stills.
     */
    public synchronized void startPreview(SurfaceTexture surfaceTexture, CameraPreviewCallBack callBack) {
        // The same failure event covers an unopened camera, a missing texture and a preview size
        // never set.
        if (mCameraDevice == null || surfaceTexture == null || mPreviewSize == null) {
            notifyEvent(CameraObservable.EVENT_START_PREVIEW, CameraObservable.ERROR_CODE_FAIL, "[Camera2]startPreview without camera, surface or size");
            return;
        }
        mPreviewCallBack = callBack;
        // The texture buffer takes the preview size, so its frames match the YUV reader's size.
        surfaceTexture.setDefaultBufferSize(mPreviewSize.width, mPreviewSize.height);
        Surface surface = new Surface(surfaceTexture);
        // Mutable because reader surfaces are appended; the session must list every surface any
        // request will target.
        List<Surface> outputs = new ArrayList<Surface>(Arrays.asList(surface));
        try {
            // The record template is the base for the preview request.
            mPreviewBuilder = mCameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_RECORD);
            mPreviewBuilder.addTarget(surface);
            if (callBack != null) {
                // This drops the old JPEG reader too; it is rebuilt below only when mPictureSize
                // is set.
                closeReaders();
                // Two buffers with acquireLatestImage let a slow callback skip frames rather than
                // hold the camera back.
                mPreviewReader = ImageReader.newInstance(mPreviewSize.width, mPreviewSize.height, ImageFormat.YUV_420_888, 2);
                mPreviewReader.setOnImageAvailableListener(new ImageReader.OnImageAvailableListener() {
                    @Override
                    public void onImageAvailable(ImageReader reader) {
                        Image image = reader.acquireLatestImage();
                        if (image == null) {
                            return;
                        }
                        CameraPreviewCallBack cb = mPreviewCallBack;
                        if (cb != null) {
                            cb.onPreviewFrame(image);
                        }
                        // The image is closed as soon as the callback returns, so a consumer must
                        // copy what it needs before returning.
                        image.close();
                    }
                }, mHandler);
                mPreviewBuilder.addTarget(mPreviewReader.getSurface());
                outputs.add(mPreviewReader.getSurface());
            }
            // The JPEG surface joins the session outputs but not the repeating request; only
            // captureStillPicture targets it.
            if (mPictureSize != null) {
                if (mPictureReader != null) {
                    mPictureReader.close();
                }
                // One buffer, matching the single mPendingPicture: one still is in flight at a
                // time.
                mPictureReader = ImageReader.newInstance(mPictureSize.width, mPictureSize.height, ImageFormat.JPEG, 1);
                mPictureReader.setOnImageAvailableListener(new ImageReader.OnImageAvailableListener() {
                    @Override
                    public void onImageAvailable(ImageReader reader) {
                        onJpeg(reader.acquireNextImage());
                    }
                }, mHandler);
                outputs.add(mPictureReader.getSurface());
            }
            // BuilderManager applies its preview settings first, then the stored FPS range sets
            // the AE range last.
            mBuilderManager.getPreviewRequest(mPreviewBuilder);
            if (mFpsRange != null) {
                mPreviewBuilder.set(CaptureRequest.CONTROL_AE_TARGET_FPS_RANGE, mFpsRange);
            }
            // The session is built asynchronously; setters called before onConfigured edit the
            // builder and take effect once it starts repeating.
            mCameraDevice.createCaptureSession(outputs, new CameraCaptureSession.StateCallback() {
                @Override
                public void onConfigured(CameraCaptureSession session) {
                    mSession = session;
                    // Success is reported only when the first repeating request is accepted; a
                    // rejected one sends no event.
                    if (repeat()) {
                        notifyEvent(CameraObservable.EVENT_START_PREVIEW, CameraObservable.ERROR_CODE_SUCC, "");
                    }
                }

                @Override
                public void onConfigureFailed(CameraCaptureSession session) {
                    notifyEvent(CameraObservable.EVENT_START_PREVIEW, CameraObservable.ERROR_CODE_FAIL, "[Camera2]session configure failed");
                }
            }, mHandler);
        } catch (CameraAccessException | RuntimeException e) {
            LightCameraLog.e(TAG, LightCameraLog.USR, e, "startPreview");
            // Thrown failures report ERROR_CODE_EXCEPTION, while a failed session configuration
            // reports ERROR_CODE_FAIL.
            notifyEvent(CameraObservable.EVENT_START_PREVIEW, CameraObservable.ERROR_CODE_EXCEPTION, "[Camera2]startPreview " + e.getMessage());
        }
    }

    private synchronized boolean repeat() {
        // Returns false without a session or builder, or when the request is rejected; setters
        // call it after each builder edit.
        if (mSession == null || mPreviewBuilder == null) {
            return false;
        }
        try {
            // Each call builds a fresh request from the builder's current state and replaces the
            // previous repeating request.
            mSession.setRepeatingRequest(mPreviewBuilder.build(), mCaptureCallback, mHandler);
            return true;
        } catch (CameraAccessException | RuntimeException e) {
            LightCameraLog.e(TAG, LightCameraLog.USR, e, "setRepeatingRequest");
            return false;
        }
    }

    /** Ends the preview session; the camera stays open. */
    public synchronized void stopRecordVideo() {
        // Builder and readers stay, so a later startPreview can rebuild the session; setters
        // called in between edit the builder while repeat() returns false.
        if (mSession != null) {
            try {
                // A failure to stop is only logged; the session is closed regardless.
                mSession.stopRepeating();
            } catch (CameraAccessException | RuntimeException e) {
                LightCameraLog.e(TAG, LightCameraLog.USR, e, "stopRepeating");
            }
            mSession.close();
            mSession = null;
        }
    }

    public void setFlashOn(boolean on) {
        if (mPreviewBuilder == null || mBuilderManager == null) {
            return;
        }
        // On uses torch mode, which keeps the light on continuously rather than firing per
        // capture.
        mBuilderManager.setFlashBuilder(mPreviewBuilder, on ? Camera2FlashMode.FLASH_VALUE_TORCH : Camera2FlashMode.FLASH_VALUE_OFF);
        repeat();
    }

    /** zoom runs 0..100 from no zoom to the camera's largest digital zoom. */
    public void setZoom(int zoom) {
        Rect active = mCharacteristics == null ? null : mCharacteristics.get(CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE);
        Float max = mCharacteristics == null ? null : mCharacteristics.get(CameraCharacteristics.SCALER_AVAILABLE_MAX_DIGITAL_ZOOM);
        if (active == null || max == null || mPreviewBuilder == null) {
            return;
        }
        // Clamped first, so -5 acts as 0 and 150 as 100.
        int value = Math.max(0, Math.min(100, zoom));
        // Linear map: with a maximum of 4 and zoom 50, the factor is 1 + 3 * 0.5 = 2.5.
        mZoom = 1f + (max - 1f) * value / 100f;
        // The crop keeps the centre: on a 4000x3000 array at 2.5 it is 1600x1200 with left 1200
        // and top 900.
        int cropW = (int) (active.width() / mZoom);
        int cropH = (int) (active.height() / mZoom);
        int left = (active.width() - cropW) / 2;
        int top = (active.height() - cropH) / 2;
        mPreviewBuilder.set(CaptureRequest.SCALER_CROP_REGION, new Rect(left, top, left + cropW, top + cropH));
        repeat();
    }

    public void setIncreasingZoom(int delta) {
        Float max = mCharacteristics == null ? null : mCharacteristics.get(CameraCharacteristics.SCALER_AVAILABLE_MAX_DIGITAL_ZOOM);
        // Inverts setZoom's map: with a maximum of 4 and mZoom 2.5, current is 50, so delta 10
        // requests 60. A maximum of 1 or less, or none, counts as 0.
        int current = max == null || max <= 1f ? 0 : Math.round((mZoom - 1f) * 100f / (max - 1f));
        setZoom(current + delta);
    }

    /** Focuses and meters on the tapped point of params (screen coordinates). */
    public void autoFocus(FocusOperator.CameraFocusParams params) {
        Rect active = mCharacteristics == null ? null : mCharacteristics.get(CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE);
        if (mPreviewBuilder == null || active == null || !params.paramValid()) {
            // The callback hears false at once when there is no builder, no active array or params
            // are invalid.
            if (params.callback != null) {
                params.callback.onAutoFocusCallback(false);
            }
            return;
        }
        int x = (int) (params.x / params.screenWidth * active.width());
        int y = (int) (params.y / params.screenHeigh * active.height());
        // Half of the box side is a twentieth of the shorter array side: 3000 gives 150, so a
        // 300x300 box, clipped at the array edges.
        int half = Math.min(active.width(), active.height()) / 20;
        Rect focus = new Rect(Math.max(0, x - half), Math.max(0, y - half),
                Math.min(active.width(), x + half), Math.min(active.height(), y + half));
        MeteringRectangle rect = new MeteringRectangle(focus, MeteringRectangle.METERING_WEIGHT_MAX);
        mBuilderManager.getTouch2FocusRequest(mPreviewBuilder, rect, rect);
        // The regions go into the repeating request first; the AF trigger then goes out as a
        // single capture and is reset to IDLE so later repeats do not restart focusing.
        boolean ok = repeat();
        if (ok && mSession != null && mBuilderManager.canTriggerAf()) {
            try {
                mPreviewBuilder.set(CaptureRequest.CONTROL_AF_TRIGGER, CaptureRequest.CONTROL_AF_TRIGGER_START);
                mSession.capture(mPreviewBuilder.build(), null, mHandler);
                mPreviewBuilder.set(CaptureRequest.CONTROL_AF_TRIGGER, CaptureRequest.CONTROL_AF_TRIGGER_IDLE);
            } catch (CameraAccessException | RuntimeException e) {
                // A failed trigger makes the callback report false even though the regions were
                // applied.
                ok = false;
            }
        }
        // Reports whether the requests were sent, not whether focus locked, and runs on the
        // caller's thread.
        if (params.callback != null) {
            params.callback.onAutoFocusCallback(ok);
        }
    }

    public void setFocusDefaultMode() {
        if (mPreviewBuilder != null) {
            // Continuous-picture autofocus, for stills; setFocusRecordMode below switches to
            // continuous-video.
            mBuilderManager.getFocusModeRequest(mPreviewBuilder, CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_PICTURE);
            repeat();
        }
    }

    public void setFocusRecordMode() {
        if (mPreviewBuilder != null) {
            mBuilderManager.getFocusModeRequest(mPreviewBuilder, CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_VIDEO);
            repeat();
        }
    }

    public void updateCameraConfig(DefaultCameraConfig config) {
        // Copies the chosen sizes and FPS range into config; a range not yet chosen is passed as
        // null.
        config.setPreviewSize(mPreviewSize);
        config.setPictureSize(mPictureSize);
        config.setFpsRange(mFpsRange == null ? null : new int[]{mFpsRange.getLower(), mFpsRange.getUpper()});
    }

    /** Locks focus; CaptureStateCallBack calls captureStillPicture once it holds. */
    public synchronized void takePicture(TokenPictureData data) {
        // Failures send event 3 with code -1 when session or JPEG reader is missing, and -2 when a
        // capture throws.
        if (mSession == null || mPictureReader == null) {
            notifyEvent(3, -1, "[Camera2]takePicture without session");
            return;
        }
        // Only one request is held; a second call before onJpeg replaces the first.
        mPendingPicture = data;
        try {
            // The AF trigger goes out once with the state-tracking callback, then the builder
            // returns to IDLE so the repeating request does not trigger it again.
            mPreviewBuilder.set(CaptureRequest.CONTROL_AF_TRIGGER, CaptureRequest.CONTROL_AF_TRIGGER_START);
            // The state is set before the capture so its first result is read in the waiting-lock
            // state.
            mCaptureCallback.setState(CaptureStateCallBack.STATE_WAITING_LOCK);
            mSession.capture(mPreviewBuilder.build(), mCaptureCallback, mHandler);
            mPreviewBuilder.set(CaptureRequest.CONTROL_AF_TRIGGER, CaptureRequest.CONTROL_AF_TRIGGER_IDLE);
        } catch (CameraAccessException | RuntimeException e) {
            LightCameraLog.e(TAG, LightCameraLog.USR, e, "takePicture");
            mPendingPicture = null;
            mCaptureCallback.setState(CaptureStateCallBack.STATE_PREVIEW);
            notifyEvent(3, -2, "[Camera2]takePicture " + e.getMessage());
        }
    }

    public synchronized void captureStillPicture() {
        // Returns silently when any part is gone, e.g. the session closed while focus was locking.
        if (mCameraDevice == null || mSession == null || mPictureReader == null || mPendingPicture == null) {
            return;
        }
        // The state is set before submitting, so the capture callback sees the picture as taken.
        mCaptureCallback.setState(CaptureStateCallBack.STATE_PICTURE_TAKEN);
        try {
            CaptureRequest.Builder builder = mCameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_STILL_CAPTURE);
            builder.addTarget(mPictureReader.getSurface());
            // The 0 argument is forwarded to BuilderManager as it stands.
            mBuilderManager.getStillPictureRequest(builder, 0);
            // The preview's crop region is copied so the still matches the current digital zoom.
            Rect crop = mPreviewBuilder.get(CaptureRequest.SCALER_CROP_REGION);
            if (crop != null) {
                builder.set(CaptureRequest.SCALER_CROP_REGION, crop);
            }
            // The shutter callback fires just before submission, on whichever thread runs this
            // method.
            if (mPendingPicture.shutterCallback != null) {
                mPendingPicture.shutterCallback.onShutter();
            }
            // No capture callback: completion is noticed by onJpeg through the reader.
            mSession.capture(builder.build(), null, mHandler);
        } catch (CameraAccessException | RuntimeException e) {
            LightCameraLog.e(TAG, LightCameraLog.USR, e, "captureStillPicture");
            mPendingPicture = null;
            mCaptureCallback.setState(CaptureStateCallBack.STATE_PREVIEW);
            notifyEvent(3, -2, "[Camera2]captureStillPicture " + e.getMessage());
        }
    }

    /**
     * Runs on the handler thread for each JPEG; it clears the pending request and resets the
     * capture state before reading, so a new takePicture can start even when nothing was waiting.
     */
    private void onJpeg(Image image) {
        if (image == null) {
            return;
        }
        TokenPictureData data = mPendingPicture;
        mPendingPicture = null;
        mCaptureCallback.setState(CaptureStateCallBack.STATE_PREVIEW);
        // A JPEG image has one plane holding the compressed bytes, and remaining() gives their
        // length.
        ByteBuffer buffer = image.getPlanes()[0].getBuffer();
        byte[] jpeg = new byte[buffer.remaining()];
        buffer.get(jpeg);
        // Closed after the copy so the one-buffer reader can take the next still.
        image.close();
        // A JPEG with no pending request is dropped after its buffer is released.
        if (data == null) {
            return;
        }
        data.mSource = jpeg;
        // The task receives the bytes and a listener that reads the sensor orientation when asked,
        // so it reflects whichever camera is open at that moment.
        new BaseTakePictureTask(data, new BaseTakePictureTask.ICameraOrientationListener() {
            @Override
            public int getCameraOrientation() {
                return Camera2Control.this.getCameraOrientation();
            }
        }).execute();
    }
}
