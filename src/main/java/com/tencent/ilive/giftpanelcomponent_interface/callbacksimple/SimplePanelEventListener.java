/*
 * Empty implementation of PanelEventListener in which every method body does nothing, so a caller
 * can subclass it and override only the panel events it needs.
 */
package com.tencent.ilive.giftpanelcomponent_interface.callbacksimple;

import com.tencent.ilive.giftpanelcomponent_interface.callback.PanelEventListener;
import com.tencent.ilive.giftpanelcomponent_interface.model.PanelSendGiftEvent;

public class SimplePanelEventListener implements PanelEventListener {

    @Override
    public void sendGift(PanelSendGiftEvent event) {

    }

    @Override
    public void sendComboGiftEvent(PanelSendGiftEvent event) {

    }

    @Override
    public void sendGiftOver(PanelSendGiftEvent event) {

    }

    @Override
    public void onSendGiftNeedAuth() {

    }

    /**
     * The parameter is named leftBalance here, while the interface names it balance; either way it
     * is the same int.
     */
    @Override
    public void onLeftBalanceLow(int leftBalance) {

    }
}
