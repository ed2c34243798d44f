/*
 * Returns null for both texts and 0 for both colours, the tab indicator and the coin id, so a
 * subclass need override only the getters whose value it changes.
 */
package com.tencent.ilive.giftpanelcomponent_interface.callbacksimple;

import com.tencent.ilive.giftpanelcomponent_interface.callback.GiftPanelResProvider;

/** A provider that keeps the panel's own look; a host overrides what it changes. */
public abstract class SimpleGiftPanelResProvider implements GiftPanelResProvider {
    @Override
    public CharSequence getBalanceText() {
        return null;
    }

    @Override
    public int getBalanceTvColor() {
        // 0 is the value the provider interface marks as keeping the panel's own colour.
        return 0;
    }

    @Override
    public CharSequence getChargeText() {
        return null;
    }

    @Override
    public int getChargeTvColor() {
        return 0;
    }

    @Override
    public int getTabIndicatorColor() {
        return 0;
    }

    @Override
    public int getCoinResId() {
        return 0;
    }
}
