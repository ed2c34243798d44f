/*
 * Video pre-processor hooks: told when the GL context is created and destroyed, handed each frame
 * to return a processed one, and given runnables to queue.
 */
package com.tencent.rtcengine.api.videoprocess;

import com.tencent.rtcengine.api.video.data.RTCProcessorFrame;

public interface IRTCVideoPreprocess {
    void onGLContextCreated(IRTCEGLContextWrapper eglContextWrapper);
    void onGLContextDestory(IRTCEGLContextWrapper eglContextWrapper);
    RTCProcessorFrame onProcessVideoFrame(RTCProcessorFrame rtcProcessorFrame);
    void queueRunnable(Runnable runnable);
}
