/*
 * Declares a renderer that draws camera frames through an effects engine on a GL thread. It takes
 * surface and frame callbacks with the same arguments as GLSurfaceView.Renderer, the camera's
 * size, facing and device orientation, template and preset data, and listeners for AI data, tips,
 * recording and camera model updates. attach binds it to the IRenderThread whose GL context it
 * uses.
 */
package com.tencent.ilive.effect.light.render.protocal;

import android.graphics.SurfaceTexture;
import android.view.MotionEvent;
import com.tencent.ilive.effect.light.render.chain.LightFilterManager.CameraModelCallback;
import com.tencent.ilive.effect.light.render.listerner.AIDataListener;
import com.tencent.ilive.effect.light.render.listerner.MaterialPresetDataListener;
import com.tencent.ilive.effect.light.render.listerner.RecordListener;
import com.tencent.ilive.effect.light.render.listerner.TipsListener;
import com.tencent.ilive.effect.light.render.model.CameraModel;
import com.tencent.ilive.effect.light.render.model.SoAndModel;
import java.util.HashMap;
import java.util.Map;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;
import org.light.CameraConfig;

/** Written from its implementations (LightFilterManager). */
public interface IRender {
    void clear();
    void contrastWithOrigin(boolean contrastWithOrigin);
    /**
     * The SurfaceTexture that camera frames are fed into before they are drawn.
     */
    SurfaceTexture getInputSurfaceTexture();
    /**
     * Performance figures by name, each as a float.
     */
    Map<String, Float> getPerformanceData();
    void onDrawFrame(GL10 gl10);
    void onSurfaceChanged(GL10 gl10, int width, int height);
    void onSurfaceCreated(GL10 gl10, EGLConfig eglConfig);
    void onTouchEvent(MotionEvent motionEvent);
    void reloadEmptyTemplate();
    void setAIDataListener(AIDataListener aiDataListener);
    void setCameraModelListener(CameraModelCallback cameraModelListener);
    void setCameraSize(int width, int height);
    void setCameraType(boolean isFrontCamera);
    void setIsLightSDKBaseFileReady(boolean isReady);
    void setMaterialPresetDataListener(MaterialPresetDataListener materialListener);
    /**
     * The orientation uses the Light SDK's CameraConfig type.
     */
    void setPhoneRotation(CameraConfig.DeviceCameraOrientation orientation);
    void setPresetData(HashMap<String, String> presetMaterial);
    void setRecordListener(RecordListener recordListener);
    void setSoAndModel(SoAndModel soAndModel);
    void setTipsListener(TipsListener tipsListener);
    void stickerMute();
    void stickerPause();
    void stickerPlay();
    void stickerReset();
    void stickerUnmute();
    /**
     * The flag's values are not set by this interface.
     */
    void updateCameraModel(CameraModel model, int flag);
    void updateMatrix();
    /**
     * IRenderThread extends the camera SDK's render thread interface.
     */
    void attach(IRenderThread renderThread);
}
