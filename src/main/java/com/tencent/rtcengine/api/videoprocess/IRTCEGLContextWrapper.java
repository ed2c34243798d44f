package com.tencent.rtcengine.api.videoprocess;

/**
 * An EGL context (android.opengl.EGLContext, or the EGL10 one) handed to the video pre-processors.
 */
public interface IRTCEGLContextWrapper {
    Object getContext();
}
