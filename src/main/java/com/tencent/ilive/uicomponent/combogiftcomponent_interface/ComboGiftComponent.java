package com.tencent.ilive.uicomponent.combogiftcomponent_interface;

import com.tencent.ilive.uicomponent.UIOuter;

/**
 * The room's combo gift banners.
 */
public interface ComboGiftComponent extends UIOuter {
}
