package com.tencent.ilive.giftpanelcomponent_interface.callbacksimple;

/** Written from its implementations (GiftPanelCreateBuilder). */
public interface SimpleGiftPanelResProvider {
    int getChargeTvColor();
    int getCoinResId();
}
