/*
 * Lets the business side feed data to nodes, pass in the camera handler and render listener,
 * switch a node class on or off, and look up a node's interact by type.
 */
package com.tencent.tavcam.base.render.protocol;

import com.tencent.tavcam.base.protocol.listener.RenderListener;
import com.tencent.tavcam.base.render.model.IData;
import com.tencent.tavcam.base.render.node.LightBaseEffectNode;

/**
 * What the business side does with the render chain.
 */
public interface IRenderInteract {

    void updateData(IData data);

    void setCameraHandler(ICameraHandler cameraHandler);

    void setRenderListener(RenderListener renderListener);

    void enableNode(Class<? extends LightBaseEffectNode> node, boolean enable);

    <T extends INodeInteract> T getInteract(Class<? extends T> clazz);
}
