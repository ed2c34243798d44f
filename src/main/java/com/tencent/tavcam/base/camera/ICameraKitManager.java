/*
 * Camera control contract for recording code, covering opening and closing the camera, streaming
 * preview into a SurfaceTexture with a status listener, switching lenses, flash, zoom and touch
 * focus. calScreen2CameraMatrix builds the matrix that requestCameraFocus takes to map a screen
 * touch into camera coordinates.
 */
package com.tencent.tavcam.base.camera;

import android.app.Activity;
import android.content.Context;
import android.graphics.Matrix;
import android.graphics.SurfaceTexture;
import android.opengl.GLSurfaceView;

import androidx.annotation.NonNull;

import com.tencent.tavcam.base.protocol.listener.CameraAutoFocusCallBack;

/**
 *
 * 为录制业务方提供的相机控制接口
 *
 */
public interface ICameraKitManager {

    void startCamera(@NonNull Context context);

    void stopCamera();

    /**
     * 开启推流预览
     */
    void startCapture(SurfaceTexture surfaceTexture, ICamComStatusListener statusListener);

    void stopCapture();

    void changeCamera();

    void changeCamera(boolean isProgramSwitch);

    boolean isFrontCamera();

    int getCameraID();

    GLSurfaceView.EGLContextFactory getEGLContextFactory();

    void turnFlash(boolean isOpen);

    /**
     * 切换闪光灯模式
     */
    boolean switchFlash(boolean isOpen);

    void setFrontFlashEnable(Activity activity, boolean enable);

    void destroy();

    boolean isDestroy();

    float getFov();

    /**
     * 根据当前预览分辨率和屏幕显示的镜像属性来构建相机(0,0)与屏幕(0,0)之间的缩放矩阵
     * 这个矩阵可以用来将屏幕触控坐标转换为相机坐标
     */
    Matrix calScreen2CameraMatrix(int width, int height,
                                  int cameraWidth, int cameraHeight);

    /**
     * 根据属性开启相机对焦
     * 根据分辨率和手机的方向矫正相机坐标
     */
    void requestCameraFocus(Matrix matrix,
                            CameraAutoFocusCallBack cameraAutoFocusCallBack,
                            int viewHeight, int viewWidth, int orientation,
                            float x, float y);

    /**
     * Upper bound for the index passed to setZoom.
     */
    int getZoomMax();

    /**
     * 更改摄像机变焦值
     */
    void setZoom(int index);

}
