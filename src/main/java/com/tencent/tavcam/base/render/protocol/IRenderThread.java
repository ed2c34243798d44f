package com.tencent.tavcam.base.render.protocol;

/**
 * The thread that owns the GL context: work queued here runs with the context current.
 */
public interface IRenderThread {

    void queueEvent(Runnable runnable);

    void requestRender();
}
