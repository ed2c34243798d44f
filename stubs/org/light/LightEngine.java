/*
 * Stand-in for the Light effects SDK's engine (org.light.LightEngine), a GPU renderer of beauty,
 * filter and sticker effects that is not rebuilt here. Only the members the app calls. Its licence
 * check always refuses: there is no licence service on this machine.
 */
package org.light;

import android.content.Context;


public class LightEngine {

    /** Checks the SDK licence; always refused here (-2: licence not accepted). */
    public static int initAuth(Context context, String licencePath, String appId, String appEntry) {
        return -2;
    }

    /** An engine drawing into the given renderer's surface; never made here, as the licence refuses. */
    public static LightEngine make(Object eglContext, Object eglDisplay, RendererConfig config) {
        return new LightEngine();
    }

    public void setSurface(LightSurface surface) {
    }

    public void setConfig(CameraConfig config) {
    }

    public CameraController setAssetForCamera(LightAsset asset) {
        return new CameraController();
    }

    public VideoOutput videoOutput() {
        return new VideoOutput();
    }

    public AudioOutput audioOutput() {
        return new AudioOutput();
    }

    public int getOriginTexture() {
        return 0;
    }

    public void release() {
    }
}
