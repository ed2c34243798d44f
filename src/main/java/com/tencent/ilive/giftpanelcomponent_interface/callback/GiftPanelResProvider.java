package com.tencent.ilive.giftpanelcomponent_interface.callback;

/** The host's look of the panel: balance and charge texts and colours, tab indicator, coin icon. 0 or empty keeps the panel's own. */
public interface GiftPanelResProvider {
    CharSequence getBalanceText();

    int getBalanceTvColor();

    CharSequence getChargeText();

    int getChargeTvColor();

    int getTabIndicatorColor();

    int getCoinResId();
}
