package com.tencent.ilive.uicomponent.ecommercecomponent;

import com.tencent.ilive.uicomponent.ecommercecomponent_interface.ECommerceComponent;
import com.tencent.ilive.uicomponent.UIBaseComponent;

/**
 * The room's goods entry.
 */
public class ECommerceComponentImpl extends UIBaseComponent implements ECommerceComponent {
}
