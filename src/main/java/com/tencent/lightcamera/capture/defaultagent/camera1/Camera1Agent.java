/*
 * Drives a device through the legacy android.hardware.Camera API by forwarding each request to the
 * CameraControl singleton and reporting outcomes through the inherited mObserable. Handler-style
 * methods such as openCamera, setParams, startPreview and takePicture read their inputs from
 * Message arg1 or obj. Direct calls such as stopPreview(boolean) and onPictureToken queue messages
 * on mCameraHandler instead. Device indexes are mapped to Camera1 ids through mCameraIndexID, and
 * resolved preview and picture settings are cached per camera and size combination so that a
 * repeat setup applies them in one call. The custom fps, preview-size and fixed-fps settings are
 * stored in static strategy fields.
 */
package com.tencent.lightcamera.capture.defaultagent.camera1;

import android.graphics.Matrix;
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
import com.tencent.lightcamera.capture.defaultagent.CameraDevices;
import com.tencent.lightcamera.capture.defaultagent.CameraObservable;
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

@SuppressWarnings("deprecation")
public class Camera1Agent extends BaseCameraManager {

    private static final String TAG = "Camera1Agent";
    /**
     * Limit passed to waitJob when closeCamera or stopPreview is asked to wait.
     */
    private static final int CAMERA_TIMEOUT = 3500;
    /**
     * Pause in milliseconds after the camera is released, before the destroy event is sent.
     */
    private static final int WAIT_CAMERA_RELEASE_TIME = 50;
    /**
     * Multiplier applied to the minimum fps from CameraParam before it reaches setPreviewFps, so a
     * minimum of 15 becomes 15000.
     */
    private static final int FPS_CAMERA_SCALE = 1000;

    /**
     * Coefficients handed to FocusOperator.calculateTapArea in requestFocus: 1.5 for the metering
     * area and 1.0 for the focus area, both around the same tap point.
     */
    private static final float FOCUS_AREA_COEFFICIENT_1HALF = 1.5F;
    private static final float FOCUS_AREA_COEFFICIENT_NORMAL = 1.0F;

    /**
     * Maps a device index (CameraDevices.CAMERA_FRONT or CAMERA_BACK) to the Camera1 id handed to
     * the base class. With only two slots, cameraCreate passes an index of 2 or more through
     * unchanged.
     */
    private final int[] mCameraIndexID = new int[2];
    /**
     * Resolved parameters keyed by camera id and the view, preferred and picture sizes. Entries
     * are only added in this class, never removed.
     */
    private final Map<String, CameraHandler.ParamCache> paramCacheMap = new HashMap<String, CameraHandler.ParamCache>();
    /**
     * Last positive fps seen by setParams. A later call that gives only a minimum fps reuses it.
     */
    private int mFps = 0;

    {
        // Front maps to id 0 and back to id 1, so the mapping is one-to-one. getCurrentDeviceIndex
        // reverses it.
        mCameraIndexID[CameraDevices.CAMERA_BACK] = 1;
        mCameraIndexID[CameraDevices.CAMERA_FRONT] = 0;
    }

    public Camera1Agent(Handler messageHandler) {
        super(messageHandler);
        LightCameraLog.i(TAG, "create camera1 agent.");
    }

    /**
     * Applies the preview format, preview size and picture size, then focus and display
     * orientation, and reports the result as EVENT_SET_CAMERA_PARAM. It returns without any event
     * when viewSize or picSize is null. Each failure is reported with its own code and stops the
     * remaining steps, except a default-focus failure, which is reported and then setup continues.
     */
    private void initCameraParams(CameraSize viewSize, CameraSize preferSize, CameraSize picSize) {
        if (viewSize == null || picSize == null) {
            return;
        }
        CameraControl control = CameraControl.getInstance();
        // The key joins the camera id and the string forms of the three sizes with '#', so any
        // change gets its own entry. A null preferSize becomes the text "null" in the key.
        String cacheKey = control.mCurrentCameraId + "#" + viewSize + "#" + preferSize + "#" + picSize;
        CameraHandler.ParamCache cache = paramCacheMap.get(cacheKey);
        if (null == cache) {
            cache = new CameraHandler.ParamCache();
            paramCacheMap.put(cacheKey, cache);
        }
        // First use of this key: set each value step by step and record the result. mInit is set
        // only after every step has passed, so a failed attempt is fully retried on the next call.
        if (!cache.mInit.get()) {
            if (!control.setParamsPreviewFormat()) {
                // TODO 回调
                mObserable.notify(CameraObservable.EVENT_SET_CAMERA_PARAM, 20, "set preview format failed");
                return;
            }
            // sizes[0] becomes the preview size and sizes[1] the picture size, chosen from the
            // supported lists fetched with needSupportPictureSize false and true.
            CameraSize[] sizes = ResolutionStrategy.getPreviewAndPictureSize(viewSize, preferSize, picSize, getSupportPreviewSizeList(false), getSupportPreviewSizeList(true));
            if (!control.setParamsPreviewSize(sizes[0])) {
                // TODO 回调
                mObserable.notify(CameraObservable.EVENT_SET_CAMERA_PARAM, 21, "set preview size failed");
                return;
            }
            if (!control.setRawPictureSize(sizes[1])) {
                // TODO 回调
                mObserable.notify(CameraObservable.EVENT_SET_CAMERA_PARAM, 22, "set pic size failed");
                return;
            }
            // Stores what control reports after setting, not the requested sizes, so a later cache
            // hit reapplies the values that were actually set.
            cache.mPreviewFormat = control.getPreviewFormat();
            cache.mVideoSize = control.getPreivewSize();
            CameraSize p = control.getPictureSize();
            // Picture data is cached only when control returns a size, and mHasPic records that it
            // did.
            if (p != null) {
                cache.mPicSize = p;
                cache.mHasPic = true;
            }
            int[] fs = control.getPreviewFpsRange();
            cache.mFpsLow = fs[0];
            cache.mFpsHigh = fs[1];
            cache.mInit.getAndSet(true);
        } else {
            // Cache hit: the stored format, sizes and fps range go to control in a single call
            // instead of being recomputed.
            if (!control.setCameraParamOnce(cache)) {
                // TODO 回调
                mObserable.notify(CameraObservable.EVENT_SET_CAMERA_PARAM, CameraObservable.ERROR_CODE_FAIL, "set Camera Params failed");
                return;
            }
            if (LightCameraLog.isColorLevel()) {
                LightCameraLog.i(TAG, LightCameraLog.CLR, "Set camera param by cache params");
            }
        }

        // Default focus is set only for the back camera id, and its failure (code 24) does not
        // abort setup.
        if (control.mCurrentCameraProxyId == mCameraIndexID[CameraDevices.CAMERA_BACK]) {
            if (!CameraControl.getInstance().setDefaultFocusMode()) {
                mObserable.notify(CameraObservable.EVENT_SET_CAMERA_PARAM, 24, "set autoFocus fail");
            }
        }

        // Orientation is set on both the fresh path and the cached path, after the size and focus
        // steps.
        if (!control.setDisplayOrientation()) {
            // TODO 回调
            mObserable.notify(CameraObservable.EVENT_SET_CAMERA_PARAM, 25, "set display orientation failed");
            return;
        }

        int[] fpsRange = control.getPreviewFpsRange();
        int format = control.getPreviewFormat();
        CameraSize previewSize = control.getPreivewSize();
        // Success carries previewSize, format and the fps range array as extra args, in that
        // order, for observers to unpack.
        mObserable.notify(CameraObservable.EVENT_SET_CAMERA_PARAM, CameraObservable.ERROR_CODE_SUCC, "", previewSize, format, fpsRange);
    }

    /**
     * Picks a picture size with PictureSizeStrategy from the requested width and height and the
     * list fetched with needSupportPictureSize true, then applies it. A failure is reported with
     * code 22, and nothing is sent on success.
     */
    private void updatePicSize(CameraSize picSize) {
        if (picSize == null) {
            return;
        }
        CameraSize preferSize = PictureSizeStrategy.getPictureSize(picSize.width, picSize.height, -1, -1, -1, getSupportPreviewSizeList(true));
        if (!CameraControl.getInstance().setRawPictureSize(preferSize)) {
            // TODO 回调
            mObserable.notify(CameraObservable.EVENT_SET_CAMERA_PARAM, 22, "set pic size failed");
        }
    }

    @Override
    public boolean autoFocus(Camera.AutoFocusCallback callback) {
        return CameraControl.getInstance().autoFocus(callback);
    }

    @Override
    public synchronized void cameraCreate(int deviceId) {
        int id = deviceId;
        if (null != mCameraIndexID && mCameraIndexID.length > deviceId) {
            id = mCameraIndexID[deviceId];
        }
        LightCameraLog.i(TAG, "cameraCreate:index:" + deviceId + ",id:" + id);
        super.cameraCreate(id);
        currentCamConfig.setCameraIndex(deviceId);
    }

    @Override
    public synchronized void closeCamera(boolean needWaitRelease) {
        super.closeCamera(needWaitRelease);
        if (needWaitRelease) {
            mCameraHandler.waitJob(CAMERA_TIMEOUT, "release camera");
        }
    }

    @Override
    public LightCameraCharacteristics getCameraCharacteristics() {
        // Builds a new wrapper on each call, around the current Camera.Parameters from control.
        return new Camera1Characteristics(CameraControl.getInstance().getCameraParameters());
    }

    @Override
    public Object getCameraParametersOrCharacteristics() {
        return CameraControl.getInstance().getCameraParameters();
    }

    @Override
    public String getCameraType() {
        return ANDCameraVer.CAMERA1.value;
    }

    @Override
    public LightCameraConfig getCurrentCameraConfig() {
        // Refreshes currentCamConfig from control before returning it, so the result reflects the
        // live camera.
        CameraControl.getInstance().updateCameraConfig(currentCamConfig);
        return currentCamConfig.getCameraConfig();
    }

    @Override
    public int getCurrentDeviceIndex() {
        int proxyId = CameraControl.getInstance().mCurrentCameraProxyId;
        for (int i = 0; i < mCameraIndexID.length; i++) {
            if (proxyId == mCameraIndexID[i]) {
                return i;
            }
        }
        return CameraControl.getInstance().mCurrentCameraProxyId;
    }

    @Override
    public int getCurrentDisplayRotation() {
        return CameraControl.getInstance().getCameraOrientation();
    }

    @Override
    public int getMaxZoom() {
        return CameraControl.getInstance().getMaxZoom();
    }

    @Override
    public CameraSize getPictureSize() {
        return CameraControl.getInstance().getPictureSize();
    }

    @Override
    public int getPreviewFormat() {
        return CameraControl.getInstance().getPreviewFormat();
    }

    @Override
    public int getPreviewOrientation() {
        return CameraControl.getInstance().getPreviewOrientation();
    }

    @Override
    public CameraSize getPreviewSize() {
        return CameraControl.getInstance().getPreivewSize();
    }

    @Override
    public List<CameraSize> getSupportPreviewSizeList(boolean needSupportPictureSize) {
        return CameraAbility.getInstance().getPreviewSizes(needSupportPictureSize);
    }

    @Override
    public boolean hasFrontCamera() {
        return CameraAbility.hasFrontCamera();
    }

    @Override
    public void onPictureToken(TokenPictureData pictureData) {
        super.onPictureToken(pictureData);
        try {
            mCameraHandler.obtainMessage(CameraHandler.MSG_PREVIEW_START).sendToTarget();
        } catch (RuntimeException e) {
            onDispatchThreadException(e);
        }
    }

    /**
     * @param msg arg1: int cameraID
     */
    @Override
    public void openCamera(Message msg) {
        int cameraID = msg.arg1;
        int code = CameraControl.getInstance().openCamera(cameraID);
        LightCameraLog.i(TAG, "openCamera|cameraID:" + cameraID);
        // A result of 6 is reported as success at once and skips the orientation step below. A
        // result of 0 goes on to that step, and any other code is reported as a failure with the
        // text from getCameraFailedMsg.
        if (code == 6) {
            mObserable.notify(CameraObservable.EVENT_CREATE_CAMERA, CameraObservable.ERROR_CODE_SUCC, "");
            return;
        } else if (code != 0) {
            mObserable.notify(CameraObservable.EVENT_CREATE_CAMERA, code, CameraControl.getCameraFailedMsg(code));
            return;
        }
        // openCamera成功后再设置CameraDisplayOrientation才能让设置生效
        if (!CameraControl.getInstance().setDisplayOrientation()) {
            mObserable.notify(CameraObservable.EVENT_CREATE_CAMERA, 7, "setDisplayOrientation error");
            return;
        }
        mObserable.notify(CameraObservable.EVENT_CREATE_CAMERA, CameraObservable.ERROR_CODE_SUCC, "");
    }

    @Override
    public void releaseCamera(Message msg) {

        if (LightCameraLog.isColorLevel()) {
            LightCameraLog.i(TAG, LightCameraLog.CLR, "[handleMessage]RELEASE");
        }

        CameraControl.getInstance().releaseCamera();

        try {
            Thread.sleep(WAIT_CAMERA_RELEASE_TIME);
        } catch (InterruptedException e) {
            LightCameraLog.e(TAG, LightCameraLog.CLR, "[handleMessage]RELEASE excep:" + e.getMessage());
        }

        mObserable.notify(CameraObservable.EVENT_CAMERA_DESTROYED, CameraObservable.ERROR_CODE_SUCC, "camera destory");

    }

    @Override
    public void requestFocus(FocusOperator.CameraFocusParams params, Matrix matrix, LightCamera.CameraAutoFocusCallBack callBack) {
        if (params.paramValid()) {
            params.focusArea = FocusOperator.calculateTapArea(matrix, params.x, params.y, params.screenWidth, params.screenHeigh, FOCUS_AREA_COEFFICIENT_NORMAL);
            params.meteringArea = FocusOperator.calculateTapArea(matrix, params.x, params.y, params.screenWidth, params.screenHeigh, FOCUS_AREA_COEFFICIENT_1HALF);
        }
        super.requestFocus(params, matrix, callBack);
    }

    @Override
    public void setCustomFpsStrategy(LightCamera.CustomFpsStrategy customFpsStrategy) {
        CameraFpsStrategy.fpsStrategy = customFpsStrategy;
    }

    @Override
    public void setCustomPreviewStrategy(LightCamera.CustomPreviewSizeStrategy customPreviewStrategy) {
        ResolutionStrategy.previewSizeStrategy = customPreviewStrategy;
    }

    /**
     * @param msg arg1: int zoomValue
     */
    @Override
    public void setDirectZoom(Message msg) {
        int value = msg.arg1;
        CameraControl.getInstance().setZoomParams(value);
    }

    @Override
    public void setDisplayRotation(Message msg) {
        // arg1 is the orientation handed to control, and the result is not reported.
        int orientation = msg.arg1;
        CameraControl.getInstance().setDisplayOrientation(orientation);
    }

    @Override
    public void setFixedFpsMode(boolean mode) {
        CameraFpsStrategy.fixedFpsMode = mode;
    }

    /**
     * @param msg arg1: int modifyFlashFlag (1 on, 2 off)
     */
    @Override
    public void setFlashLight(Message msg) {

        if (LightCameraLog.isColorLevel())
            LightCameraLog.i(TAG, LightCameraLog.CLR, "[handleMessage]FLASH_LIGHT_SWITCH");
        int modifyFlashFlag = msg.arg1;
        boolean result;
        // Values other than 1 and 2 are ignored without an event. Only failures are reported; a
        // successful switch sends nothing.
        if (modifyFlashFlag == 1) {
            result = CameraControl.getInstance().turnFlashLight(true);
            if (!result) {
                mObserable.notify(CameraObservable.EVENT_MODIFY_FLASH_FLAG, CameraObservable.ERROR_CODE_FAIL, "turn on flash light failed");
            }
        } else if (modifyFlashFlag == 2) {
            result = CameraControl.getInstance().turnFlashLight(false);
            if (!result) {
                mObserable.notify(CameraObservable.EVENT_MODIFY_FLASH_FLAG, CameraObservable.ERROR_CODE_FAIL, "turn off flash light failed");
            }
        }
    }

    @Override
    public void setFocusDefaultMode(Message message) {
        if (LightCameraLog.isColorLevel()) {
            LightCameraLog.i(TAG, LightCameraLog.CLR, "[handleMessage]SET_FOCUS_MODE_DEFAULT");
        }
        if (!CameraControl.getInstance().setDefaultFocusMode()) {
            mObserable.notify(CameraObservable.EVENT_FOCUS_MODE, CameraObservable.ERROR_CODE_FAIL, "set autoFocus fail");
        }
    }

    @Override
    public void setFocusMode(Message message) {
        // msg.obj must be a FocusOperator.CameraFocusParams, or the cast throws. Its areas and
        // callback are passed to requireFocus as they are.
        FocusOperator.CameraFocusParams params = (FocusOperator.CameraFocusParams) message.obj;
        CameraControl.getInstance().requireFocus(params.focusArea, params.meteringArea, params.callback);
    }

    /**
     * @param msg obj: CameraParam
     */
    @Override
    public void setParams(Message msg) {

        CameraParam cameraParam = (CameraParam) msg.obj;

        CameraSize viewSize = cameraParam.getViewSize();
        CameraSize prevSize = cameraParam.getPreviewSize();
        CameraSize picSize = cameraParam.getPictureSize();
        // A positive fps is remembered in mFps. When a minimum is given, fps is replaced by mFps:
        // after an earlier fps of 30, a call with fps 0 and min 15 calls setPreviewFps(30, 15000).
        // With no earlier fps, mFps is 0 and the fps step is skipped.
        int fps = cameraParam.getFps();
        if (fps > 0) {
            mFps = fps;
        }
        int minFps = cameraParam.getMinFps() * FPS_CAMERA_SCALE;
        if (minFps > 0) {
            fps = mFps;
        }
        CameraControl control = CameraControl.getInstance();

        // An fps failure stops the whole update with code 23, before any size is touched.
        if (fps > 0 && !control.setPreviewFps(fps, minFps)) {
            mObserable.notify(CameraObservable.EVENT_SET_CAMERA_PARAM, 23, "set preview fps failed");
            return;
        }
        // When only the picture size is given, updatePicSize applies it, and initCameraParams then
        // returns early because viewSize is null.
        if (picSize != null && (viewSize == null && prevSize == null)) {
            updatePicSize(picSize);
        }
        initCameraParams(viewSize, prevSize, picSize);
        // With no parameters from control, the EV, antibanding, focus and flash steps are all
        // skipped.
        if (control.getCameraParameters() == null) {
            return;
        }
        Camera.Parameters cameraParameters = control.getCameraParameters();
        int paramsCount = 0;

        // -99999 marks an unset EV value
        if (cameraParam.getEVValue() != -99999.0F) {
            // EV is turned into a compensation index by dividing by the step, and the int cast
            // truncates toward zero. With a step of 0.5, EV 1.0 gives 2 and EV 0.7 gives 1.
            cameraParameters.setExposureCompensation((int) (cameraParam.getEVValue() / cameraParameters.getExposureCompensationStep()));
            paramsCount++;
        }

        if (cameraParam.getAntiBandingValue() != null) {
            cameraParameters.setAntibanding(cameraParam.getAntiBandingValue());
            paramsCount++;
        }

        // Parameters are written back only when EV or antibanding changed them.
        if (paramsCount > 0) {
            control.setCameraParameters(cameraParameters);
        }

        setParamsFocusMode(cameraParam.getFocusMode());
        CameraControl.getInstance().setFlashMode(cameraParam.getFlashMode());
    }

    @Override
    public boolean setParamsFocusMode(String modeStr) {
        // A null mode returns false without touching the camera.
        return modeStr != null && CameraControl.getInstance().setParamsFocusMode(modeStr);
    }

    public boolean setParamsPreviewFormat() {
        return CameraControl.getInstance().setParamsPreviewFormat();
    }

    /**
     * @param msg arg1: int need onPreviewFrame the frame
     * obj:  {@link com.tencent.lightcamera.capture.agent.CameraPreviewCallBack}
     */
    @Override
    public void setPreviewCallback(Message msg) {
        if (LightCameraLog.isColorLevel()) {
            LightCameraLog.i(TAG, LightCameraLog.CLR, "PREVIEW_SET_CALLBACK");
        }
        CameraPreviewCallBack preCB = (CameraPreviewCallBack) msg.obj;
        // arg1 > 0 sets onlyOne for control, and a failure is reported under
        // EVENT_SET_CAMERA_PARAM.
        boolean onlyOne = msg.arg1 > 0;
        if (!CameraControl.getInstance().setPreviewCallback(preCB, onlyOne)) {
            mObserable.notify(CameraObservable.EVENT_SET_CAMERA_PARAM, CameraObservable.ERROR_CODE_FAIL, "set preview callback failed");
        }
    }

    /**
     * @param msg obj: SurfaceTexture
     */
    @Override
    public void setPreviewSurface(Message msg) {
        if (LightCameraLog.isColorLevel()) {
            LightCameraLog.i(TAG, LightCameraLog.CLR, "PREVIEW_SET_SURFACE");
        }
        SurfaceTexture st = (SurfaceTexture) msg.obj;
        // msg.obj must be the SurfaceTexture to preview into, and a failure is reported under
        // EVENT_SET_CAMERA_PARAM.
        if (!CameraControl.getInstance().setPreviewTexture(st)) {
            mObserable.notify(CameraObservable.EVENT_SET_CAMERA_PARAM, CameraObservable.ERROR_CODE_FAIL, "set preview texture failed");
        }
    }

    @Override
    public void setRecordFocusMode(Message message) {
        if (LightCameraLog.isColorLevel()) {
            LightCameraLog.i(TAG, LightCameraLog.CLR, "[handleMessage]SET_FOCUS_MODE_RECORDING");
        }
        if (!CameraControl.getInstance().setRecordFocusMode()) {
            mObserable.notify(CameraObservable.EVENT_FOCUS_MODE, CameraObservable.ERROR_CODE_FAIL, "set autoFocus fail");
        }
    }

    /**
     * @param msg arg1: int zoomValue
     */
    @Override
    public void setZoom(Message msg) {
        int zoomValue = msg.arg1;

        CameraControl.getInstance().setIncreasingZoomParams(zoomValue);
    }

    @Override
    public void startPreview(Message msg) {
        if (LightCameraLog.isColorLevel()) {
            LightCameraLog.i(TAG, LightCameraLog.CLR, "PREVIEW_START");
        }
        // Both outcomes are reported under EVENT_START_PREVIEW, so observers hear of success as
        // well as failure.
        if (!CameraControl.getInstance().startPreview()) {
            mObserable.notify(CameraObservable.EVENT_START_PREVIEW, CameraObservable.ERROR_CODE_FAIL, "start preview failed");
            return;
        }
        mObserable.notify(CameraObservable.EVENT_START_PREVIEW, CameraObservable.ERROR_CODE_SUCC, "");

    }

    @Override
    public void stopPreview(boolean needWaitStop) {
        try {
            mCameraHandler.sendEmptyMessage(CameraHandler.MSG_PREVIEW_STOP);
            if (needWaitStop) {
                mCameraHandler.waitJob(CAMERA_TIMEOUT, "stop preview");
            }
        } catch (RuntimeException e) {
            onDispatchThreadException(e);
        }
    }

    @Override
    public boolean supportFlash() {
        return CameraControl.getInstance().supportFlash();
    }

    @Override
    public void takePicture(Message message) {
        if (LightCameraLog.isColorLevel()) {
            LightCameraLog.i(TAG, LightCameraLog.CLR, "handleMessage, PICTURE_TAKE");
        }
        TokenPictureData picData = (TokenPictureData) message.obj;
        CameraControl control = CameraControl.getInstance();
        // A capture while not previewing is dropped with only a log line, and no event reaches
        // observers.
        if (!control.mIsPreviewing) {
            if (LightCameraLog.isColorLevel()) {
                LightCameraLog.i(TAG, LightCameraLog.CLR, "[takePicture]Camera is not previewing...");
            }
            return;
        }
        control.takePicture(picData);
    }

    @Override
    public void stopPreview(Message msg) {
        if (LightCameraLog.isColorLevel()) {
            LightCameraLog.i(TAG, LightCameraLog.CLR, "PREVIEW_STOP");
        }
        if (!CameraControl.getInstance().stopPreview()) {
            mObserable.notify(CameraObservable.EVENT_STOP_PREVIEW, CameraObservable.ERROR_CODE_FAIL, "stop preview failed");
        }
    }

}
