/*
 * Declares what a camera backend offers the rest of the library: opening and closing a device by
 * index, previewing into a SurfaceTexture, focus, flash, zoom, preview-size and frame-rate
 * strategies, and still capture. Sizes, characteristics and config come back as library types,
 * while autoFocus takes the android.hardware.Camera callback type. Observers are attached and
 * detached through a register/unregister pair.
 */
package com.tencent.lightcamera.capture.agent;

import android.app.Activity;
import android.graphics.Matrix;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;

import com.tencent.lightcamera.capture.LightCamera;
import com.tencent.lightcamera.capture.params.CameraParam;
import com.tencent.lightcamera.capture.params.CameraSize;
import com.tencent.lightcamera.capture.params.LightCameraCharacteristics;
import com.tencent.lightcamera.capture.params.LightCameraConfig;
import com.tencent.lightcamera.common.Observer;

import java.util.List;

public abstract interface ICameraAgent
{
  public abstract LightCameraCharacteristics getCameraCharacteristics();
  
  public abstract void cameraCreate(int cameraIndex);
  
  public abstract void closeCamera(boolean release);
  
  public abstract boolean supportFlash();
  
  public abstract void turnFlash(boolean on);
  
  public abstract boolean autoFocus(Camera.AutoFocusCallback callback);
  
  public abstract void setFocusModeRecording();
  
  public abstract boolean setParamsFocusMode(String focusMode);
  
  /**
   * Preview frames go to the given SurfaceTexture, and the callback type is declared in this
   * package.
   */
  public abstract void startPreview(SurfaceTexture surfaceTexture, CameraPreviewCallBack previewCallBack);
  
  public abstract void stopPreview(boolean immediate);
  
  public abstract boolean switchFlashWhenTakePhoto(boolean on);
  
  public abstract void setFrontFlashEnable(Activity activity, boolean enable);
  
  public abstract int getCurrentDeviceIndex();
  
  public abstract LightCameraConfig getCurrentCameraConfig();
  
  public abstract String getCameraType();
  
  /**
   * Takes a Matrix plus the screen size, orientation and tap point, the same kinds of input that
   * FocusOperator.calculateTapArea and CameraFocusParams work with.
   */
  public abstract void requestCameraFocus(Matrix matrix, LightCamera.CameraAutoFocusCallBack callBack, int screenWidth, int screenHeight, int orientation, float x, float y);
  
  public abstract List<CameraSize> getSupportPreviewSizeList(boolean filtered);
  
  /**
   * The shutter and picture callbacks are both supplied, with the target path and rotation passed
   * next to the requested size.
   */
  public abstract void capturePhoto(CameraSize pictureSize, boolean frontCamera, String path, int rotation, LightCamera.ShutterCallback shutterCallback, LightCamera.PictureCallback pictureCallback);
  
  public abstract void setCustomFpsStrategy(LightCamera.CustomFpsStrategy strategy);
  
  public abstract void setCustomPreviewStrategy(LightCamera.CustomPreviewSizeStrategy strategy);
  
  public abstract void setParams(CameraParam param);
  
  public abstract CameraSize getPictureSize();
  
  public abstract CameraSize getPreviewSize();
  
  public abstract int getMaxZoom();
  
  public abstract void setZoom(int zoom);
  
  public abstract void setDirectZoom(int zoom);
  
  public abstract int getPreviewFormat();
  
  public abstract int getPreviewOrientation();
  
  public abstract void setFixedFpsMode(boolean fixed);
  
  public abstract boolean hasFrontCamera();
  
  public abstract int getCurrentDisplayRotation();
  
  public abstract boolean setDisplayRotation(int rotation);
  
  /**
   * Observers added here are removed through unRegisterNotify.
   */
  public abstract void registerNotify(Observer observer);
  
  public abstract void unRegisterNotify(Observer observer);
  
  /**
   * Returns a plain Object, so callers must cast it to the type the active backend produces.
   */
  public abstract Object getCameraParametersOrCharacteristics();
}
