package com.tencent.tavcam.base.render.protocol;

/**
 * What a render node offers to the business side; nodes hand themselves out as one.
 */
public interface INodeInteract {

    INodeInteract getInteract();
}
