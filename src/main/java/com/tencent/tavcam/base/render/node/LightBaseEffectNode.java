/*
 * Base for effect nodes that pass work to an attached render thread: queueEvent and requestRender
 * forward once attach has supplied a thread, and do nothing before that or after release.
 */
package com.tencent.tavcam.base.render.node;

import com.tencent.tavcam.base.render.protocol.ICameraHandler;
import com.tencent.tavcam.base.render.protocol.INode;
import com.tencent.tavcam.base.render.protocol.IRenderThread;

public abstract class LightBaseEffectNode extends BaseEffectNode implements INode {

    public IRenderThread mRenderThread;

    @Override
    public void attach(IRenderThread renderThread) {
        mRenderThread = renderThread;
    }

    @Override
    public boolean available() {
        return true;
    }

    @Override
    public void queueEvent(Runnable r) {
        if (mRenderThread != null) {
            mRenderThread.queueEvent(r);
        }
    }

    @Override
    public void release() {
        // The base class is released first, then the thread reference is dropped so later
        // queueEvent and requestRender calls are ignored.
        super.release();
        mRenderThread = null;
    }

    @Override
    public void requestRender() {
        if (mRenderThread != null) {
            mRenderThread.requestRender();
        }
    }

    @Override
    public void setCameraHandler(ICameraHandler cameraHandler) {
    }
}
