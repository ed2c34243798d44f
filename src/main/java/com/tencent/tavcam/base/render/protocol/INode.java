package com.tencent.tavcam.base.render.protocol;

/**
 * A node of the render chain, run on the render thread it is attached to.
 */
public interface INode extends INodeInteract, IRenderThread {

    void attach(IRenderThread renderThread);

    boolean available();

    void setCameraHandler(ICameraHandler cameraHandler);
}
