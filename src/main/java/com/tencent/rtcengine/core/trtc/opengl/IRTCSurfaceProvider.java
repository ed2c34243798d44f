package com.tencent.rtcengine.core.trtc.opengl;

import com.tencent.rtcengine.api.videoprocess.IRTCEGLContextWrapper;

/**
 * The GL side a texture source draws into: its EGL context and its OES texture.
 */
public interface IRTCSurfaceProvider {
    IRTCEGLContextWrapper getEglContext();

    int getOesTextureId();
}
