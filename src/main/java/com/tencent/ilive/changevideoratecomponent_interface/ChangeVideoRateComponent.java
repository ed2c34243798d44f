package com.tencent.ilive.changevideoratecomponent_interface;

import com.tencent.ilive.uicomponent.UIOuter;

/**
 * The room's video rate (definition) chooser.
 */
public interface ChangeVideoRateComponent extends UIOuter {
}
