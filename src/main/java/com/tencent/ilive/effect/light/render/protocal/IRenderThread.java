package com.tencent.ilive.effect.light.render.protocal;

/**
 * The thread that owns the GL context a render is attached to: the camera SDK's render thread contract.
 */
public interface IRenderThread extends com.tencent.tavcam.base.render.protocol.IRenderThread {
}
