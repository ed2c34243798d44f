package com.tencent.ilive.uicomponent.luxurygiftcomponent_interface;

import com.tencent.ilive.uicomponent.UIOuter;

/**
 * The room's luxury gift animations.
 */
public interface LuxuryGiftComponent extends UIOuter {
}
