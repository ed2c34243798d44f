package com.tencent.ilive.uicomponent.ecommercecomponent_interface;

import com.tencent.ilive.uicomponent.UIOuter;

/**
 * The room's goods entry.
 */
public interface ECommerceComponent extends UIOuter {
}
