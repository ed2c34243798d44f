package com.tencent.tavcam.record.renderer;

import android.os.Handler;
import android.os.HandlerThread;

/**
 * The thread that draws recorded frames into the encoder's surface, in the order they are queued.
 */
public class RecordRenderThread {

    private final HandlerThread thread;
    private final Handler handler;

    public RecordRenderThread(String name) {
        thread = new HandlerThread(name);
        thread.start();
        handler = new Handler(thread.getLooper());
    }

    public void queueEvent(Runnable runnable) {
        handler.post(runnable);
    }

    /**
     * Ends the thread once what is queued has run.
     */
    public void destroy() {
        thread.quitSafely();
    }
}
