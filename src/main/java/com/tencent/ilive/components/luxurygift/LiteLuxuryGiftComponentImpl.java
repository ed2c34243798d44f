package com.tencent.ilive.components.luxurygift;

import com.tencent.ilive.uicomponent.luxurygiftcomponent.LuxuryGiftComponentImpl;

/** The luxury gift component of the lite audience room. */
public class LiteLuxuryGiftComponentImpl extends LuxuryGiftComponentImpl {
}
