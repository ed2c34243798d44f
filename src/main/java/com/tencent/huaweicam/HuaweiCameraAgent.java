/*
 * Adapts the library's handler-driven camera manager to the HwCameraControl singleton, which every
 * call goes through, so all agents share one camera state. Message handlers inherited from
 * BaseCameraManager unpack each Message's arg1 or obj and forward it to the control. openCamera
 * registers this agent as the control's listener, so control events come back through
 * onHwCameraEvent to the inherited observable. The surface and preview callback arrive in separate
 * messages and are cached until startPreview uses them. Several Camera1-style queries return a
 * fixed false, 0 or null without asking the camera.
 */
package com.tencent.huaweicam;

import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Message;

import com.tencent.lightcamera.capture.LightCamera;
import com.tencent.lightcamera.capture.agent.CameraPreviewCallBack;
import com.tencent.lightcamera.capture.cameraextend.FocusOperator;
import com.tencent.lightcamera.capture.camerastrategy.CameraFpsStrategy;
import com.tencent.lightcamera.capture.camerastrategy.ResolutionStrategy;
import com.tencent.lightcamera.capture.defaultagent.CameraObservable;
import com.tencent.lightcamera.capture.defaultagent.camera1.CameraControl;
import com.tencent.lightcamera.capture.defaultagent.oldbase.BaseCameraManager;
import com.tencent.lightcamera.capture.params.CameraParam;
import com.tencent.lightcamera.capture.params.CameraSize;
import com.tencent.lightcamera.capture.params.LightCameraCharacteristics;
import com.tencent.lightcamera.capture.params.LightCameraConfig;
import com.tencent.lightcamera.capture.params.TokenPictureData;
import com.tencent.lightcamera.common.LightCameraLog;

import java.util.List;

public class HuaweiCameraAgent extends BaseCameraManager implements HwCameraControl.CameraListener {
    /**
     * Returned by getCameraType so callers can tell this agent apart from other agents.
     */
    public static final String HUAWEI_CAMERA = "HUAWEI_CAMERA";
    private final static String TAG = "HuaweiCameraAgent";
    /**
     * Cached by setPreviewSurface and setPreviewCallback, and used by startPreview only when its
     * own message carries no surface or callback.
     */
    private SurfaceTexture mSurfaceTexture;
    private CameraPreviewCallBack mCameraPreviewCallBack;
    /**
     * Last positive max frame rate given to setParams, starting at 0; kept across calls so that a
     * later request with only a min rate reuses it.
     */
    private int mFps = 0;

    public HuaweiCameraAgent(Handler mHandler) {
        super(mHandler);
        LightCameraLog.i(TAG, "new HuaweiCameraAgent.");
    }

    @Override
    public Object getCameraParametersOrCharacteristics() {
        // Returns the control's raw characteristics object, whereas getCameraCharacteristics below
        // always returns null.
        return HwCameraControl.getInstance().getCurCameraCharacteristics();
    }

    @Override
    public boolean autoFocus(Camera.AutoFocusCallback afc) {
        // Focus for this agent goes through setFocusMode and HwCameraControl.autoFocus, so this
        // hook and setParamsFocusMode report false without touching the camera.
        return false;
    }

    @Override
    public boolean setParamsFocusMode(String focusMode) {
        return false;
    }

    @Override
    public LightCameraCharacteristics getCameraCharacteristics() {
        return null;
    }

    @Override
    public int getPreviewFormat() {
        return 0;
    }

    @Override
    public int getCurrentDisplayRotation() {
        return HwCameraControl.getInstance().getCameraOrientation();
    }

    @Override
    public int getPreviewOrientation() {
        return 0;
    }

    @Override
    public CameraSize getPreviewSize() {
        return HwCameraControl.getInstance().getPreviewSize();
    }

    @Override
    public CameraSize getPictureSize() {
        return null;
    }

    @Override
    public String getCameraType() {
        return HUAWEI_CAMERA;
    }

    @Override
    public List<CameraSize> getSupportPreviewSizeList(boolean isPictureSize) {
        // isPictureSize is not used: the same preview size list comes back for both kinds of
        // request.
        return HwCameraControl.getInstance().getPreviewSizes();
    }

    @Override
    public int getCurrentDeviceIndex() {
        return HwCameraControl.getInstance().getCameraID();
    }

    @Override
    public boolean hasFrontCamera() {
        return HwCameraControl.getInstance().hasFrontCamera();
    }

    @Override
    public int getMaxZoom() {
        return HwCameraControl.getInstance().getMaxZoom();
    }

    @Override
    public LightCameraConfig getCurrentCameraConfig() {
        // Refreshes the inherited currentCamConfig from the control before reading it, so the
        // returned config matches the live camera rather than the last stored state.
        HwCameraControl.getInstance().updateCameraConfig(currentCamConfig);
        return currentCamConfig.getCameraConfig();
    }

    @Override
    public boolean supportFlash() {
        return HwCameraControl.getInstance().supportFlash();
    }

    @Override
    public synchronized void cameraCreate(int cameraId) {
        super.cameraCreate(cameraId);
    }

    @Override
    public void onHwCameraEvent(int event, int code, String msg, Object... objects) {
        // Control events are passed to observers unchanged, with the same event, code, message and
        // extra objects.
        mObserable.notify(event, code, msg, objects);
    }

    /*************** 消息处理函数 **********************/

    @Override
    public void startPreview(Message msg) {
        SurfaceTexture surface = null;
        CameraPreviewCallBack callBack = null;
        // msg.obj must be null or an Object[]; any other type throws ClassCastException here.
        Object[] messageObj = (Object[]) msg.obj;
        if (messageObj != null) {
            // Elements 0 and 1 are read only when the array has at least 2 entries.
            if (messageObj.length > 1 && messageObj[0] instanceof SurfaceTexture) {
                surface = (SurfaceTexture) messageObj[0];
            }
            if (messageObj.length > 1 && messageObj[1] instanceof CameraPreviewCallBack) {
                callBack = (CameraPreviewCallBack) messageObj[1];
            }
        }
        // Values in the message take priority; otherwise the cached ones are used, and those may
        // still be null if their set messages never arrived.
        surface = surface != null ? surface : mSurfaceTexture;
        callBack = callBack != null ? callBack : mCameraPreviewCallBack;

        HwCameraControl.getInstance().startPreview(surface, callBack);
    }

    @Override
    public void setDisplayRotation(Message msg) {
    }

    @Override
    public void openCamera(Message msg) {
        int index = msg.arg1;
        // Passing this agent as the listener is what routes later control events into
        // onHwCameraEvent.
        int result = HwCameraControl.getInstance().openCamera(index, this);
        // Result 6 is logged as an error but reported to observers as a successful create. Any
        // other nonzero code is reported as a failure with CameraControl's message, and 0 sends no
        // notification from here.
        if (result == 6) {
            LightCameraLog.e(TAG, LightCameraLog.USR, "HwCamera is opening!");
            mObserable.notify(CameraObservable.EVENT_CREATE_CAMERA, CameraObservable.ERROR_CODE_SUCC, "");
        } else if (result != 0) {
            mObserable.notify(CameraObservable.EVENT_CREATE_CAMERA, result, CameraControl.getCameraFailedMsg(result));
        }
    }

    @Override
    public void setPreviewSurface(Message msg) {
        if (LightCameraLog.isColorLevel())
            LightCameraLog.i(TAG, LightCameraLog.CLR, "PREVIEW_SET_SURFACE");
        // Only cached; it takes effect at the next startPreview whose message has no surface of
        // its own.
        mSurfaceTexture = (SurfaceTexture) msg.obj;
    }

    @Override
    public void setPreviewCallback(Message msg) {
        if (LightCameraLog.isColorLevel())
            LightCameraLog.i(TAG, LightCameraLog.CLR, "PREVIEW_SET_CALLBACK");
        mCameraPreviewCallBack = (CameraPreviewCallBack) msg.obj;
    }

    @Override
    public void releaseCamera(Message msg) {
        HwCameraControl.getInstance().closeCamera();
    }

    @Override
    public void capturePhoto(CameraSize size, boolean bRotateImage, String savePath, int fomart, LightCamera.ShutterCallback shutterCallback, LightCamera.PictureCallback pictureCallback) {
        // flashSwitcher is inherited state. When it is set, the flash is turned on before the
        // capture, and bRotateImage is not passed on to the overload.
        if (flashSwitcher) {
            turnFlash(true);
        }
        capturePhoto(size, savePath, fomart, shutterCallback, pictureCallback);
    }

    @Override
    public void takePicture(Message msg) {
        if (LightCameraLog.isColorLevel()) LightCameraLog.i(TAG, LightCameraLog.CLR, "[handleMessage]HW_CAMERA_PICTURE_TAKE");
        TokenPictureData pictureData = (TokenPictureData) msg.obj;
        // msg.obj must be a non-null TokenPictureData. A missing output path stops the capture
        // before the control is called, and observers get event 2 with code -1.
        if (pictureData.outPath == null) {
            mObserable.notify(2, -1, "take picture error");
            return;
        }
        HwCameraControl.getInstance().takePicture(pictureData);
    }

    @Override
    public void setParams(Message msg) {

        CameraParam cameraParam = (CameraParam) msg.obj;
        CameraSize videoSize = null;
        // The control's preview sizes serve as both the preview and the picture candidates. The
        // result's first entry is used only when at least two sizes come back.
        CameraSize sps[] = ResolutionStrategy.getPreviewAndPictureSize(cameraParam.getViewSize(),
                cameraParam.getPreviewSize(),
                cameraParam.getPictureSize(),
                HwCameraControl.getInstance().getPreviewSizes(),
                HwCameraControl.getInstance().getPreviewSizes());

        if (sps.length >= 2) {
            videoSize = sps[0];
        }
        int maxFps = cameraParam.getFps();
        int minFps = cameraParam.getMinFps();
        // Example: with mFps 30 from an earlier call, a request with fps 0 and min 15 gives maxFps
        // 30 and setPreviewFps(30, 15). If mFps is still 0, the same request sets no FPS at all.
        if(maxFps > 0)
            mFps = maxFps;
        if(minFps > 0)
            maxFps = mFps;
        // Anti-shake is applied on every call, before the FPS and the size.
        HwCameraControl.getInstance().setAntiShake(cameraParam.getAntiShake());
        // 设置FPS，
        if (maxFps > 0) {
            HwCameraControl.getInstance().setPreviewFps(maxFps, minFps);
        }

        // If no size was chosen, no EVENT_SET_CAMERA_PARAM notification is sent for this call.
        if (videoSize != null) {
            HwCameraControl.getInstance().setPreviewSize(videoSize);
            CameraSize size = HwCameraControl.getInstance().getPreviewSize();
            CameraSize detectSize = HwCameraControl.getInstance().getDetectSize();
            // Reports the size the control holds after the change, not the requested one, together
            // with its detect size.
            mObserable.notify(CameraObservable.EVENT_SET_CAMERA_PARAM, CameraObservable.ERROR_CODE_SUCC, "", size, detectSize);
        }
    }

    @Override
    public void setCustomPreviewStrategy(LightCamera.CustomPreviewSizeStrategy previewSizeStrategy) {
        // Static field, so the strategy applies to every ResolutionStrategy caller in the process,
        // including setParams and HwResolutionStrategy.
        ResolutionStrategy.previewSizeStrategy = previewSizeStrategy;
    }

    @Override
    public void setCustomFpsStrategy(LightCamera.CustomFpsStrategy fpsStrategy) {
        CameraFpsStrategy.fpsStrategy = fpsStrategy;
    }

    @Override
    public void setFixedFpsMode(boolean isFixFps) {
        // Static flag, shared in the same way by everything that reads CameraFpsStrategy.
        CameraFpsStrategy.fixedFpsMode = isFixFps;
    }

    @Override
    public void setZoom(Message msg) {
        // setZoom passes arg1 to setIncreasingZoom, while setDirectZoom passes it to the control's
        // setZoom.
        HwCameraControl.getInstance().setIncreasingZoom(msg.arg1);
    }

    @Override
    public void setDirectZoom(Message msg) {
        HwCameraControl.getInstance().setZoom(msg.arg1);
    }

    @Override
    public void setFlashLight(Message msg) {
        // Only arg1 == 1 turns the flash on; any other value turns it off.
        HwCameraControl.getInstance().setFlashOn(msg.arg1 == 1);
    }

    @Override
    public void setRecordFocusMode(Message msg) {
        if (LightCameraLog.isColorLevel())
            LightCameraLog.i(TAG, LightCameraLog.CLR, "[handleMessage]HW_CAMERA_START_VIDEO");
        HwCameraControl.getInstance().setFocusRecordMode();
    }

    @Override
    public void setFocusMode(Message msg) {
        FocusOperator.CameraFocusParams params = (FocusOperator.CameraFocusParams)msg.obj;
        HwCameraControl.getInstance().autoFocus(params);
    }

    @Override
    public void setFocusDefaultMode(Message msg) {
        HwCameraControl.getInstance().setFocusDefaultMode();
    }

    @Override
    public void stopPreview(Message msg) {
        if (LightCameraLog.isColorLevel())
            LightCameraLog.i(TAG, LightCameraLog.CLR, "[handleMessage]HW_CAMERA_STOP_VIDEO");
        // Delegates to the control's stopRecordVideo.
        HwCameraControl.getInstance().stopRecordVideo();
    }

}
