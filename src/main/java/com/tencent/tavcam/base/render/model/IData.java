package com.tencent.tavcam.base.render.model;

import com.tencent.tavcam.base.render.node.LightBaseEffectNode;

/**
 * Data for one kind of render node; the chain hands it to the node of its type.
 */
public interface IData {

    Class<? extends LightBaseEffectNode> getNodeType();

    int getOption();
}
