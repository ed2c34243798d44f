/*
 * Empty implementation of UiServiceCallback in which every callback does nothing. The adapter's
 * sendGift takes this type, so a caller passes a subclass that overrides only the results it
 * needs, and any callback it does not override is ignored.
 */
package com.tencent.ilive.giftpanelcomponent_interface.callbacksimple;

import com.tencent.ilive.giftpanelcomponent_interface.callback.UiServiceCallback;
import com.tencent.ilive.giftpanelcomponent_interface.model.BalanceInfo;
import com.tencent.ilive.giftpanelcomponent_interface.model.PanelSendGiftEvent;
import com.tencent.ilive.giftpanelcomponent_interface.model.QueryAllGiftRsp;

public class SimpleUiServiceCallback implements UiServiceCallback {
    @Override
    public void onQueryAllGifts(QueryAllGiftRsp rsp) {
    }

    @Override
    public void onQueryTBalance(BalanceInfo balance) {
    }

    @Override
    public void onPresentGift(PanelSendGiftEvent event) {
    }

    @Override
    public void onPresentGiftFail(PanelSendGiftEvent event) {

    }
}
