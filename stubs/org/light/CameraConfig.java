/*
 * Stand-in for the Light effects SDK (org.light), a GPU renderer of beauty, filter and sticker
 * effects that is not rebuilt here: only the members the app calls. The SDK licence always refuses
 * (LightEngine.initAuth), so the app never builds an engine and these parts stay idle.
 */
package org.light;

import java.util.Map;

import org.light.listener.OnAIDataListener;
import org.light.listener.OnLoadAssetListener;
import org.light.listener.OnTipsStatusListener;

public class CameraConfig {

    public enum DeviceCameraOrientation {
        ROTATION_0, ROTATION_90, ROTATION_180, ROTATION_270
    }

    public enum ImageOrigin {
        TopLeft, BottomLeft
    }

    public static CameraConfig make() {
        return new CameraConfig();
    }

    public void setDefaultBeautyVersion(String version) {
    }

    public void setDetectShorterEdgeLength(int length, String agent) {
    }

    public void setConfigData(Map<String, String> config) {
    }

    public void setRenderSize(int width, int height) {
    }

    public void setCameraTexture(int texture, int width, int height, DeviceCameraOrientation orientation,
            ImageOrigin origin) {
    }

    public void setTipsStatusListener(OnTipsStatusListener listener) {
    }

    public void setAIDataListener(OnAIDataListener listener) {
    }

    public void setLoadAssetListener(OnLoadAssetListener listener) {
    }

    public void setLightAIModelPath(String path, String agent) {
    }

    public void sensorOrientationChanged(DeviceCameraOrientation orientation) {
    }

    public void cameraSwitched(int cameraType) {
    }

    public void setHorizontalFov(float fov) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void nativeFinalize() {
    }
}
