/*
 * Adapts the message-driven camera manager base to the Camera2 path. Each handler method unpacks a
 * Message (arg1 or obj) and forwards it to the Camera2Control singleton, and results and failures
 * go back to observers as events through the inherited mObserable. Size setup runs from setParams
 * through setInitParams into setSizeInfo, which picks preview, picture and detect sizes with the
 * strategy classes and memoizes them per camera id and size combination. The preview surface and
 * callback are stored by their own messages and used only when startPreview runs, so they must
 * arrive first unless startPreview passes overrides. The strategy setters write static fields, so
 * they affect every agent.
 */
package com.tencent.lightcamera.capture.defaultagent.camera2;

import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Message;

import com.tencent.lightcamera.capture.LightCamera;
import com.tencent.lightcamera.capture.agent.CameraPreviewCallBack;
import com.tencent.lightcamera.capture.cameraextend.FocusOperator;
import com.tencent.lightcamera.capture.camerastrategy.CameraFpsStrategy;
import com.tencent.lightcamera.capture.camerastrategy.PictureSizeStrategy;
import com.tencent.lightcamera.capture.camerastrategy.ResolutionStrategy;
import com.tencent.lightcamera.capture.defaultagent.ANDCameraVer;
import com.tencent.lightcamera.capture.defaultagent.CameraObservable;
import com.tencent.lightcamera.capture.defaultagent.camera1.CameraControl;
import com.tencent.lightcamera.capture.defaultagent.oldbase.BaseCameraManager;
import com.tencent.lightcamera.capture.defaultagent.oldbase.CameraHandler;
import com.tencent.lightcamera.capture.params.CameraParam;
import com.tencent.lightcamera.capture.params.CameraSize;
import com.tencent.lightcamera.capture.params.LightCameraCharacteristics;
import com.tencent.lightcamera.capture.params.LightCameraConfig;
import com.tencent.lightcamera.capture.params.TokenPictureData;
import com.tencent.lightcamera.common.LightCameraLog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Camera2相机代理。
 *
 */
public class Camera2Agent extends BaseCameraManager implements Camera2Control.Camera2Listener {

    private static final String TAG = "Camera2Agent"; 

    // 视图尺寸
    private CameraSize mViewSize;

    // 参数缓存
    private final Map<String, CameraHandler.ParamCamera2Cache> paramCamera2Map = new HashMap<String, CameraHandler.ParamCamera2Cache>();

    /**
     * 预览回调。
     */
    private CameraPreviewCallBack mCameraPreviewCallBack = null;

    /**
     * 预览SurfaceTexture。
     */
    private SurfaceTexture mSurfaceTexture;

    /**
     * 构造函数。
     *
     * @param messageHandler 消息处理Handler
     */
    public Camera2Agent(Handler messageHandler) {
        super(messageHandler);
        LightCameraLog.i(TAG, "create camera2 agent.");
    }

    @Override
    public void openCamera(Message msg) {
        int index = msg.arg1;// cameraOpen的第一个参数
        // The agent passes itself as the Camera2Listener, so later errors raised by the control
        // come back through onCamera2Error.
        int ret = Camera2Control.getInstance().openCamera2(index, this);
        if (ret == 6) {
            LightCameraLog.e(TAG, LightCameraLog.USR, "Camera2 is opening!");
            // Camera2正在打开的时候也会走到这里，因此做特殊处理，返回成功,
            // 这种情况并不表示是正常情况，从logcat里面可以看出什么地方逻辑不对了
            mObserable.notify(CameraObservable.EVENT_CREATE_CAMERA, CameraObservable.ERROR_CODE_SUCC, "");
        } else if (ret != 0) {
            // Any other non-zero code is reported as a failure, with text from
            // CameraControl.getCameraFailedMsg; a result of 0 sends no event from this method.
            mObserable.notify(CameraObservable.EVENT_CREATE_CAMERA, ret, CameraControl.getCameraFailedMsg(ret));
        }
    }

    /**
     * Called by Camera2Control as the listener registered in openCamera; the event id, error code,
     * message and extra arguments reach observers unchanged.
     */
    @Override
    public void onCamera2Error(int eventID, int errorEventID, String msg, Object... args) {
        // Camera2
        mObserable.notify(eventID, errorEventID, msg, args);
    }

    @Override
    public int getCurrentDisplayRotation() {
        // Returns the same camera orientation value as getPreviewOrientation, since Camera2 needs
        // no separate display rotation.
        return Camera2Control.getInstance().getCameraOrientation();
    }

    @Override
    public void setDisplayRotation(Message msg) {
        // Camera2不会有这个问题
    }

    @Override
    public LightCameraCharacteristics getCameraCharacteristics() {
        return Camera2Control.getInstance().getCurLightCameraChar();
    }

    @Override
    public Object getCameraParametersOrCharacteristics() {
        return Camera2Control.getInstance().getCurCameraCharacteristics();
    }

    @Override
    public boolean supportFlash() {
        return Camera2Control.getInstance().supportFlash();
    }

    @Override
    public List<CameraSize> getSupportPreviewSizeList(boolean realSize) {
        return Camera2Control.getInstance().getPreviewSizes(realSize);
    }

    @Override
    public CameraSize getPreviewSize() {
        return Camera2Control.getInstance().getPreviewSize();
    }

    @Override
    public CameraSize getPictureSize() {
        return Camera2Control.getInstance().getRawPictureSize();
    }

    @Override
    public int getMaxZoom() {
        Camera2Control.getInstance();
        // Fixed at 100 for every device; it is not read from the camera characteristics.
        return 100;
    }

    @Override
    public boolean hasFrontCamera() {
        return Camera2Control.hasFrontCamera();
    }

    @Override
    public int getPreviewOrientation() {
        return Camera2Control.getInstance().getCameraOrientation();
    }

    /**
     * Writes a static field of CameraFpsStrategy, so the strategy applies to every agent in the
     * process, not just this one.
     */
    @Override
    public void setCustomFpsStrategy(LightCamera.CustomFpsStrategy customFpsStrategy) {
        // 自定义fps策略
        CameraFpsStrategy.fpsStrategy = customFpsStrategy;
    }

    /**
     * Also a static field, shared by all agents.
     */
    @Override
    public void setCustomPreviewStrategy(LightCamera.CustomPreviewSizeStrategy customPreviewSizeStrategy) {
        // 自定义预览 大图 策略
        ResolutionStrategy.previewSizeStrategy = customPreviewSizeStrategy;
    }

    @Override
    public int getPreviewFormat() {
        // Camera2 Api中暂不区分预览参数类型。
        return 0;
    }

    @Override
    public LightCameraConfig getCurrentCameraConfig() {
        // Refreshes the inherited currentCamConfig from the live Camera2 state first, so the
        // returned config reflects current settings and not an earlier copy.
        Camera2Control.getInstance().updateCameraConfig(currentCamConfig);
        return currentCamConfig.getCameraConfig();
    }

    @Override
    public String getCameraType() {
        return ANDCameraVer.CAMERA2.value;
    }

    @Override
    public int getCurrentDeviceIndex() {
        Camera2Control.getInstance();
        // Reads a static field on Camera2Control rather than a value held by this agent.
        return Camera2Control.mCurrentCameraProxyIndex;
    }

    /**
     * 填充预览和拍照参数。
     *
     * @param param 拍照类参数
     */
    private void setInitParams(CameraParam param) {
        CameraSize viewSize = param.getViewSize();// 预期的预览view
        CameraSize wantedPreviewSize = param.getPreviewSize();// 预期的预览尺寸
        CameraSize wantedPictureSize = param.getPictureSize();// 预期的拍照尺寸
        // Picture-only case: it applies when the caller gives only a picture size and an earlier
        // setSizeInfo call stored mViewSize. The picture size is then chosen by
        // PictureSizeStrategy against the real preview sizes, no preview size is set, and no
        // success event is sent; only error 22 is reported, on failure.
        if (wantedPictureSize != null && viewSize == null && wantedPreviewSize == null && mViewSize != null) {
            int width = wantedPictureSize.width;
            int height = wantedPictureSize.height;
            int viewWidth = mViewSize.width;
            int viewHeight = mViewSize.height;
            CameraSize pictureSize = PictureSizeStrategy.getPictureSize(width, height, viewWidth, viewHeight, -1, Camera2Control.getInstance().getPreviewSizes(true));
            if (!Camera2Control.getInstance().setRawPictureSize(pictureSize)) {
                mObserable.notify(CameraObservable.EVENT_SET_CAMERA_PARAM, 22, "[Camera2]setCamera2 pictureSize error!");
                return;
            }
            // Runs only after the control has accepted the raw picture size.
            Camera2Control.getInstance().updatePicSize();
        } else {
            // setSizeInfo returns without sending any event when the view size or the picture size
            // is null.
            setSizeInfo(viewSize, wantedPreviewSize, wantedPictureSize);
        }
    }

    /**
     * 设置Preview和Picture尺寸
     *
     * @param viewSize           预览View尺寸
     * @param wantedPreviewSize  预期的预览尺寸
     * @param wantedPictureSize  预期的拍摄尺寸
     */
    private void setSizeInfo(CameraSize viewSize, CameraSize wantedPreviewSize, CameraSize wantedPictureSize) {
        if (viewSize == null || wantedPictureSize == null) {
            return;
        }
        // Remembered so that a later picture-only request in setInitParams can reuse the view
        // size.
        mViewSize = viewSize;
        Camera2Control instance = Camera2Control.getInstance();
        // 设置一下参数
        String cacheKey = Camera2Control.mCurrentCamera2Id + "#" + viewSize + "#" + wantedPreviewSize + "#" + wantedPictureSize;
        if (LightCameraLog.isColorLevel()) {
            LightCameraLog.i(TAG, LightCameraLog.CLR, "CAMERA2_SET_PARAMS, viewSize:" + viewSize
                    + " wantedPreviewSize:" + wantedPreviewSize
                    + " wantedPictureSize:" + wantedPictureSize);
        }
        // 首先尝试从缓存获取
        CameraHandler.ParamCamera2Cache cache = paramCamera2Map.get(cacheKey);
        // The cache key joins the camera id with the string forms of the three sizes, so each
        // camera and size combination gets its own entry. A null preview size becomes "null" in
        // the key, and entries are never removed.
        if (cache == null) {
            cache = new CameraHandler.ParamCamera2Cache();
            paramCamera2Map.put(cacheKey, cache);
        }
        // mInit is set only after both sizes are accepted, so a failed attempt leaves the entry
        // uninitialized and the next call recomputes it.
        if (!cache.mInit.get()) {
            // 缓存未初始化
            // 首先按照指定大图，计算一次预览和本次相机实际上支持的预览
            CameraSize[] previewPic = ResolutionStrategy.getPreviewAndPictureSize(viewSize, wantedPreviewSize, wantedPictureSize,
                    Camera2Control.getInstance().getPreviewSizes(false),
                    Camera2Control.getInstance().getPreviewSizes(true));
            CameraSize actualPreviewSize = null;
            CameraSize actualPicSize = null;
            // The strategy result is [preview, picture]. If it is null or shorter than two, both
            // sizes stay null and are passed as-is to the setters below.
            if (previewPic != null && previewPic.length >= 2) {
                actualPreviewSize = previewPic[0];
                actualPicSize = previewPic[1];
            }
            // The detect size is made landscape, long side first: a 1080x1920 view gives
            // 1920x1080. It is set before the preview check, so it changes even when a later
            // setter fails.
            CameraSize detectSize = instance.setDetectSize(new CameraSize(Math.max(viewSize.width, viewSize.height), Math.min(viewSize.width, viewSize.height)));
            if (!Camera2Control.getInstance().setPreviewSize(actualPreviewSize)) {
                // Error 21 marks a rejected preview size and 22 a rejected picture size; 23 in
                // setParams marks a rejected fps.
                mObserable.notify(CameraObservable.EVENT_SET_CAMERA_PARAM, 21, "[Camera2]setCamera2 previewSize error!");
                return;
            }
            if (!Camera2Control.getInstance().setRawPictureSize(actualPicSize)) {
                mObserable.notify(CameraObservable.EVENT_SET_CAMERA_PARAM, 22, "[Camera2]setCamera2 pictureSize error!");
                return;
            }
            cache.mPreviewSize = actualPreviewSize;
            cache.mPicSize = actualPicSize;
            cache.mDetectSize = detectSize;
            cache.mInit.getAndSet(true);
        } else {
            // 使用缓存参数，更新到底层
            if (!Camera2Control.getInstance().setCamera2ParamOnce(cache)) {
                // The cached path hands the stored preview, picture and detect sizes to the
                // control in a single call.
                mObserable.notify(CameraObservable.EVENT_SET_CAMERA_PARAM, CameraObservable.ERROR_CODE_FAIL, "[Camera2]setCamera2ParamOnce error!");
                return;
            }
        }
        // 初始化成功
        CameraSize previewSize = Camera2Control.getInstance().getPreviewSize();
        CameraSize detectSize = Camera2Control.getInstance().getDetectSize();
        mObserable.notify(CameraObservable.EVENT_SET_CAMERA_PARAM, CameraObservable.ERROR_CODE_SUCC, "", previewSize, detectSize);
    }

    @Override
    public void setParams(Message msg) {
        // msg.obj must be a CameraParam; any other type fails the cast.
        CameraParam param = (CameraParam) msg.obj;// cameraSetParams的第一个可变参数
        // 设置fps
        if (param.getFps() > 0) {
            // FPS有效值时手动设置，否则自动处理
            if (!Camera2Control.getInstance().setPreviewFps(param.getFps())) {
                // An fps failure is reported, but setup continues with the sizes and the remaining
                // parameters.
                mObserable.notify(CameraObservable.EVENT_SET_CAMERA_PARAM, 23, "[Camera2]setCamera2 fps error!");
            }
        }
        // Sizes are applied before updateParam hands the rest of the parameters to the control.
        setInitParams(param);
        Camera2Control.getInstance().updateParam(param);
    }

    @Override
    public void startPreview(Message msg) {
        // 重载取预览surface
        Object[] params = (Object[]) msg.obj;
        // The defaults come from setPreviewSurface and setPreviewCallback. Overrides apply to this
        // call only and are not stored in the fields.
        SurfaceTexture surfaceTexture = mSurfaceTexture;
        // Overrides need more than one element for the surface and the callback.
        // A two-element array can replace both the surface and the callback.
        if (params != null && params.length > 1) {
            // Each element is type-checked on its own, so {null, callback} keeps the stored
            // surface and swaps only the callback.
            if (params[0] instanceof SurfaceTexture) {
                surfaceTexture = (SurfaceTexture) params[0];
            }
        }
        // 重载预览回调
        CameraPreviewCallBack cameraPreviewCallBack = mCameraPreviewCallBack;
        if (params != null && params.length > 1) {
            if (params[1] instanceof CameraPreviewCallBack) {
                cameraPreviewCallBack = (CameraPreviewCallBack) params[1];
            }
        }
        Camera2Control.getInstance().startPreview(surfaceTexture, cameraPreviewCallBack);
    }

    @Override
    public void stopPreview(Message msg) {
        if (LightCameraLog.isColorLevel()) {
            LightCameraLog.i(TAG, LightCameraLog.CLR, "[handleMessage]CAMERA2_STOP_VIDEO");
        }
        Camera2Control.getInstance().stopRecordVideo();
    }

    @Override
    public void takePicture(Message msg) {
        if (LightCameraLog.isColorLevel()) {
            LightCameraLog.i(TAG, LightCameraLog.CLR, "[handleMessage]CAMERA2_PICTURE_TAKE");
        }
        // msg.obj must be a TokenPictureData.
        TokenPictureData pictureData = (TokenPictureData) msg.obj;
        Camera2Control.getInstance().takePicture(pictureData);
    }

    @Override
    public void capturePhoto(CameraSize cameraSize, boolean flashOn, String filePath, int quality, LightCamera.ShutterCallback shutterCallback, LightCamera.PictureCallback callback) {
        // The flash is turned on according to the inherited flashSwitcher field, then the base
        // five-argument capturePhoto does the capture.
        if (flashSwitcher) {
            turnFlash(true);
        }
        capturePhoto(cameraSize, filePath, quality, shutterCallback, callback);
    }

    @Override
    public void setZoom(Message msg) {
        int zoom = msg.arg1; // cameraSetZoom的第一个参数
        // arg1 goes to setIncreasingZoom here, whereas setDirectZoom passes its arg1 to setZoom.
        Camera2Control.getInstance().setIncreasingZoom(zoom);
    }

    @Override
    public boolean setParamsFocusMode(String focusMode) {
        // Always returns false; focus on this path goes through setFocusMode messages instead.
        return false;
    }

    @Override
    public void setDirectZoom(Message msg) {
        int setZoomSize = msg.arg1;// cameraSetDirectZoom的第一个参数
        Camera2Control.getInstance().setZoom(setZoomSize);
    }

    @Override
    public void setFocusMode(Message msg) {
        // msg.obj must be CameraFocusParams, which are passed to the control's autoFocus.
        FocusOperator.CameraFocusParams params = (FocusOperator.CameraFocusParams) msg.obj;
        Camera2Control.getInstance().autoFocus(params);
    }

    @Override
    public void setFocusDefaultMode(Message msg) {
        Camera2Control.getInstance().setFocusDefaultMode();
    }

    @Override
    public void setRecordFocusMode(Message msg) {
        if (LightCameraLog.isColorLevel()) {
            LightCameraLog.i(TAG, LightCameraLog.CLR, "[handleMessage]CAMERA2_START_VIDEO");
        }
        Camera2Control.getInstance().setFocusRecordMode();
    }

    @Override
    public void releaseCamera(Message msg) {
        Camera2Control.getInstance().closeCamera2();
    }

    @Override
    public void setPreviewSurface(Message msg) {
        if (LightCameraLog.isColorLevel()) {
            LightCameraLog.i(TAG, LightCameraLog.CLR, "PREVIEW_SET_SURFACE");
        }
        // Only stored; it takes effect at the next startPreview that does not override the
        // surface.
        mSurfaceTexture = (SurfaceTexture) msg.obj;
    }

    @Override
    public void setPreviewCallback(Message msg) {
        if (LightCameraLog.isColorLevel()) {
            LightCameraLog.i(TAG, LightCameraLog.CLR, "PREVIEW_SET_CALLBACK");
        }
        // Only stored; it is used by the next startPreview that does not override the callback.
        mCameraPreviewCallBack = (CameraPreviewCallBack) msg.obj;
    }

    @Override
    public void setFlashLight(Message msg) {
        // Only 1 turns the flash on; 0 or any other value turns it off.
        boolean on = msg.arg1 == 1;// cameraSetFlashLight的第一个参数
        Camera2Control.getInstance().setFlashOn(on);
    }

    @Override
    public void setFixedFpsMode(boolean fixedFpsMode) {
        // Static and process-wide, like the other strategy settings.
        CameraFpsStrategy.fixedFpsMode = fixedFpsMode;

    }

    @Override
    public boolean autoFocus(Camera.AutoFocusCallback callback) {
        // INFO 使用FocusOperator组件进行处理
        return false;
    }

}
