package com.tencent.tavcam.base.protocol.component;

import com.tencent.tavcam.base.render.protocol.IRenderDataProvider;
import com.tencent.tavcam.base.render.protocol.IRenderInteract;
import com.tencent.tavcam.base.render.protocol.IRenderThread;

// 当前线程只会在RenderThread中运行
public interface IRenderComponent extends IComponent, IRenderLifeCircle, IRenderInteract, IRenderDataProvider, IRenderThread {

}
