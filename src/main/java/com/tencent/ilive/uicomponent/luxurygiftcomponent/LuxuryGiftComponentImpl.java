package com.tencent.ilive.uicomponent.luxurygiftcomponent;

import com.tencent.ilive.uicomponent.luxurygiftcomponent_interface.LuxuryGiftComponent;
import com.tencent.ilive.uicomponent.UIBaseComponent;

/**
 * The room's luxury gift animations.
 */
public class LuxuryGiftComponentImpl extends UIBaseComponent implements LuxuryGiftComponent {
}
