package com.tencent.ilivesdk.trtcservice.effect;

import android.content.Context;

import com.tencent.rtcengine.api.video.data.RTCProcessorFrame;
import com.tencent.rtcengine.api.videoprocess.IRTCEGLContextWrapper;
import com.tencent.rtcengine.api.videoprocess.IRTCVideoPreprocess;

import java.util.ArrayList;
import java.util.List;

/**
 * The pre-processor of the accompany-watch picture on the anchor's video: it keeps the orientation and the mirror
 * the preview sets and runs the GL tasks queued for it; with no accompany picture given, each frame passes as it
 * came.
 */
public class LiveAccompanyPreprocess implements IRTCVideoPreprocess {
    private final Context context;
    private final List<Runnable> glRunnableList = new ArrayList<>();
    private boolean landscape;
    private boolean mirror;

    public LiveAccompanyPreprocess(Context context) {
        this.context = context;
    }

    public void resetRenderService(boolean landscape) {
        this.landscape = landscape;
    }

    public void setAccompanyMirror(boolean mirror) {
        this.mirror = mirror;
    }

    @Override
    public void onGLContextCreated(IRTCEGLContextWrapper eglContextWrapper) {
    }

    @Override
    public void onGLContextDestory(IRTCEGLContextWrapper eglContextWrapper) {
        clearRunnableList();
    }

    @Override
    public RTCProcessorFrame onProcessVideoFrame(RTCProcessorFrame rtcProcessorFrame) {
        List<Runnable> tasks;
        synchronized (this) {
            tasks = new ArrayList<>(glRunnableList);
            glRunnableList.clear();
        }
        for (Runnable task : tasks) {
            task.run();
        }
        return rtcProcessorFrame;
    }

    @Override
    public synchronized void queueRunnable(Runnable runnable) {
        glRunnableList.add(runnable);
    }

    private synchronized void clearRunnableList() {
        glRunnableList.clear();
    }
}
