package com.tencent.tavcam.base.protocol.listener;

/**
 * Told when the render surface is created and when a frame is drawn.
 */
public interface RenderListener {

    void onCreate();

    void onFrameAvailable();
}
