/*
 * Render thread owner that accepts an engine lifecycle through attach.
 */
package com.tencent.tavcam.base.protocol;

import com.tencent.tavcam.base.render.protocol.IRenderThread;

public interface ILightEngineLifeCircleManager extends IRenderThread {

    void attach(ILightEngineLifeCircle lifeCircle);
}
