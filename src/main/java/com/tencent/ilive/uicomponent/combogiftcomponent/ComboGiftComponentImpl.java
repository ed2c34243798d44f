package com.tencent.ilive.uicomponent.combogiftcomponent;

import com.tencent.ilive.uicomponent.combogiftcomponent_interface.ComboGiftComponent;
import com.tencent.ilive.uicomponent.UIBaseComponent;

/**
 * The room's combo gift banners.
 */
public class ComboGiftComponentImpl extends UIBaseComponent implements ComboGiftComponent {
}
