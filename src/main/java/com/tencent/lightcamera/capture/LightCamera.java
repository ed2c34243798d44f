/*
 * Wraps a single ICameraAgent behind a public camera API. createCamera asks the agent factory for
 * an agent matching a strategy's camera type, and nearly every instance method then forwards its
 * arguments unchanged to that agent. The agent is fixed at construction and shared by all calls,
 * so the order of open, preview, capture and close calls is whatever the agent requires. The class
 * adds only a few conveniences of its own: building CameraParam objects from sizes and fps,
 * applying scene presets from SceneStrategy, and a static application Context available through
 * getContext.
 */
package com.tencent.lightcamera.capture;

import android.app.Activity;
import android.content.Context;
import android.graphics.Matrix;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.os.Handler;

import com.tencent.lightcamera.capture.agent.CameraPreviewCallBack;
import com.tencent.lightcamera.capture.agent.ICameraAgent;
import com.tencent.lightcamera.capture.camerastrategy.CameraTypeStrategy;
import com.tencent.lightcamera.capture.camerastrategy.SceneStrategy;
import com.tencent.lightcamera.capture.defaultagent.camera2.Camera2Param;
import com.tencent.lightcamera.capture.params.CameraParam;
import com.tencent.lightcamera.capture.params.CameraSize;
import com.tencent.lightcamera.capture.params.LightCameraCharacteristics;
import com.tencent.lightcamera.capture.params.LightCameraConfig;
import com.tencent.lightcamera.capture.params.TokenPictureData;
import com.tencent.lightcamera.common.LightCameraLog;
import com.tencent.lightcamera.common.Observer;
import com.tencent.lightcamera.offline.OfflineSettingManager;

import java.util.List;

/**
 * LightCamera，对外相机调用接口
 */
public class LightCamera {

  private static final String TAG = "LightCamera";

  /**
   * Agent that does all camera work; it is never reassigned, and the constructor does not check it
   * for null, so a null agent fails on the first forwarded call.
   */
  private final ICameraAgent mCameraAgent;
  /**
   * Shared by every instance and written only by setAppContext; getContext returns null until that
   * has been called.
   */
  private static Context mAppContext;

  /**
   * 拍照回调接口
   */
  public interface PictureCallback {

    void onPictureToken(TokenPictureData pictureData);
  }

  /**
   * 快门回调接口
   */
  public interface ShutterCallback {

    void onShutter();
  }

  /**
   * 对焦回调接口
   */
  public interface CameraAutoFocusCallBack {

    void onAutoFocusCallback(boolean success);
  }

  /**
   * 帧率设置
   */
  public interface CustomFpsStrategy {

    int[] selectFpsRange(List<int[]> fpsRanges, int minFps, int maxFps);
  }

  /**
   * 选择大小回调接口
   */
  public interface CustomPreviewSizeStrategy {

    CameraSize selectPreviewSize(List<CameraSize> sizes, int viewWidth, int viewHeight, int minWidth, int minHeight);
  }

  public LightCamera(final ICameraAgent cameraAgent) {
    mCameraAgent = cameraAgent;
  }

  /**
   * Returns null rather than throwing in two cases: a null strategy, or no agent from the factory.
   * The factory gives none when the type is empty, unregistered, or its creator reports the camera
   * cannot be created. For example, a strategy whose type is the CAMERA1 value gets the default
   * Camera1 agent when that creator allows it.
   */
  public static LightCamera createCamera(Handler internalHandler, CameraTypeStrategy cameraTypeStrategy) {
    if (cameraTypeStrategy == null) {
      return null;
    }
    ICameraAgent agent = LightCameraAgentFactory.getInstance().creatCameraAgent(
        internalHandler, cameraTypeStrategy.getCameraType());
    if (agent == null) {
      LightCameraLog.e(TAG, "no camera creator which name is :"
          + cameraTypeStrategy.getCameraType());
      return null;
    }
    return new LightCamera(agent);
  }

  public static Context getContext() {
    return mAppContext;
  }

  /**
   * Keeps the application context rather than the one given, so an Activity passed here is not
   * held by the static field; a null argument throws NullPointerException.
   */
  public static void setAppContext(Context context) {
    mAppContext = context.getApplicationContext();
  }

  public void openCamera(int type) {
    mCameraAgent.cameraCreate(type);
  }

  public void startPreview(SurfaceTexture surfaceTexture, CameraPreviewCallBack previewCallback) {
    mCameraAgent.startPreview(surfaceTexture, previewCallback);
  }

  public void stopPreview(boolean resetCamera) {
    mCameraAgent.stopPreview(resetCamera);
  }

  public int getCurrentDisplayRotation() {
    return mCameraAgent.getCurrentDisplayRotation();
  }

  public int getPreviewOrientation() {
    return mCameraAgent.getPreviewOrientation();
  }

  public CameraSize getPreviewSize() {
    return mCameraAgent.getPreviewSize();
  }

  public CameraSize getPictureSize() {
    return mCameraAgent.getPictureSize();
  }

  public int getPreviewFormat() {
    return mCameraAgent.getPreviewFormat();
  }

  public void closeCamera(boolean release) {
    mCameraAgent.closeCamera(release);
  }

  /**
   * A null parameter object is silently ignored, unlike the other overloads, which always build a
   * fresh CameraParam.
   */
  public void setParams(CameraParam cameraParam) {
    if (cameraParam != null) {
      mCameraAgent.setParams(cameraParam);
    }
  }

  public void setParams(CameraSize viewSize, CameraSize optimalSize, CameraSize pictureSize, int targetFps) {
    mCameraAgent.setParams(new CameraParam().setViewSize(viewSize).setPreviewSize(optimalSize)
        .setPictureSize(pictureSize).setFps(targetFps));
  }

  /**
   * Uses the one size for view, preview and picture; for example, a 1280x720 size yields a
   * 1280x720 preview and a 1280x720 picture at the given fps.
   */
  public void setParams(CameraSize previewSize, int fps) {
    mCameraAgent.setParams(new CameraParam().setViewSize(previewSize).setPreviewSize(previewSize)
        .setPictureSize(previewSize).setFps(fps));
  }

  public boolean supportFlash() {
    return mCameraAgent.supportFlash();
  }

  /**
   * Delegates to the agent's flash switch used when taking a photo, not to turnFlash, and returns
   * the agent's result.
   */
  public boolean switchFlash(boolean on) {
    return mCameraAgent.switchFlashWhenTakePhoto(on);
  }

  public void turnFlash(boolean opt) {
    mCameraAgent.turnFlash(opt);
  }

  public void setDirectZoom(int zoomValue) {
    mCameraAgent.setDirectZoom(zoomValue);
  }

  public void setZoom(int zoomValue) {
    mCameraAgent.setZoom(zoomValue);
  }

  public boolean autoFocus(Camera.AutoFocusCallback callback) {
    return mCameraAgent.autoFocus(callback);
  }

  public void requestCameraFocus(Matrix matrix, CameraAutoFocusCallBack callBack, int x, int y, int focusSize,
      float viewHeight, float viewWidth) {
    mCameraAgent.requestCameraFocus(matrix, callBack, x, y, focusSize, viewHeight, viewWidth);
  }

  public void capturePhoto(CameraSize videoSize, boolean mirror, int rotation, ShutterCallback shutter,
      PictureCallback pictureCallback) {
    // Same as the overload below, with a null cache directory.
    mCameraAgent.capturePhoto(videoSize, mirror, null, rotation, shutter, pictureCallback);
  }

  public void capturePhoto(CameraSize videoSize, boolean mirror, String cacheDir, int rotation, ShutterCallback shutter,
      PictureCallback pictureCallback) {
    mCameraAgent.capturePhoto(videoSize, mirror, cacheDir, rotation, shutter, pictureCallback);
  }

  public int getMaxZoom() {
    return mCameraAgent.getMaxZoom();
  }

  public void setFocusModeRecording() {
    mCameraAgent.setFocusModeRecording();
  }

  public boolean setParamsFocusMode(String mode) {
    return mCameraAgent.setParamsFocusMode(mode);
  }

  public void registerNotify(Observer observer) {
    mCameraAgent.registerNotify(observer);
  }

  public void unRegisterNotify(Observer observer) {
    mCameraAgent.unRegisterNotify(observer);
  }

  public LightCameraCharacteristics getCameraCharacteristics() {
    return mCameraAgent.getCameraCharacteristics();
  }

  public LightCameraConfig getCameraConfig() {
    return mCameraAgent.getCurrentCameraConfig();
  }

  /**
   * Exposes the wrapped agent so callers can reach features this class does not forward.
   */
  public ICameraAgent getCamera() {
    return mCameraAgent;
  }

  public List<CameraSize> getSupportPreviewSizeList(boolean frontCameraPreview) {
    return mCameraAgent.getSupportPreviewSizeList(frontCameraPreview);
  }

  public String getCurrentCameraType() {
    return mCameraAgent.getCameraType();
  }

  public List<String> getSceneList() {
    final SceneStrategy sceneStrategy = SceneStrategy.getInstance();
    // The scene list is read on each call for the agent's current device index.
    return sceneStrategy.getSceneNames(mCameraAgent.getCurrentDeviceIndex());
  }

  /**
   * Returns false when SceneStrategy has no parameters for the name. Otherwise the scene's
   * Camera2Param, which is a CameraParam, goes through the null-checked setParams overload.
   */
  public boolean selectScene(String sceneName) {
    final SceneStrategy sceneStrategy = SceneStrategy.getInstance();
    Camera2Param param = sceneStrategy.getParamBySceneName(sceneName);
    if (param == null) {
      return false;
    }
    setParams(param);
    return true;
  }

  /**
   * 设置自定义相机预览帧率策略
   */
  public void setCustomFpsStrategy(CustomFpsStrategy customFpsStrategy) {
    mCameraAgent.setCustomFpsStrategy(customFpsStrategy);
  }

  /**
   * 设置自定义相机预览分辨率策略
   */
  public void setCustomPreviewStrategy(CustomPreviewSizeStrategy customPreviewSizeStrategy) {
    mCameraAgent.setCustomPreviewStrategy(customPreviewSizeStrategy);
  }

  /**
   * 设置是否选择固定帧率
   */
  public void setFixedFpsMode(boolean fixedFpsMode) {
    mCameraAgent.setFixedFpsMode(fixedFpsMode);
  }

  /**
   * 设置前置闪光灯是否可用
   */
  public void setFrontFlashEnable(Activity activity, boolean requireTorch) {
    mCameraAgent.setFrontFlashEnable(activity, requireTorch);
  }

  /**
   * 获取当前相机参数或相机特性
   */
  public Object getCameraParametersOrCharacteristics() {
    return mCameraAgent.getCameraParametersOrCharacteristics();
  }

  /**
   * 设置旋转角度
   *
   * @return 是否旋转成功
   */
  public boolean setDisplayRotation(int rotation) {
    return mCameraAgent.setDisplayRotation(rotation);
  }

  public boolean hasFrontCamera() {
    return mCameraAgent.hasFrontCamera();
  }

  /**
   * Static and independent of any agent, so it can run before a camera is created.
   */
  public static void checkOfflineSetting() {
    OfflineSettingManager.getInstance().checkOfflineFile();
  }
}
