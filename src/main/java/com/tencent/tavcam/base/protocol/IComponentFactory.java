/*
 * Builds the engine's component list, handing the components the render thread they will use.
 */
package com.tencent.tavcam.base.protocol;

import com.tencent.tavcam.base.protocol.component.IComponent;
import com.tencent.tavcam.base.render.protocol.IRenderThread;

import java.util.List;

public interface IComponentFactory {
    List<IComponent> createComponents(IRenderThread renderThread);
}
