package com.tencent.ilive.anchorstatecomponent_interface;

import com.tencent.ilive.uicomponent.UIOuter;

/**
 * The audience room's anchor state (paused or back).
 */
public interface AnchorStateComponent extends UIOuter {
    void init(AnchorStateComponentAdapter adapter);
}
