package com.tencent.ilive.giftpanelcomponent_interface.callback;

import com.tencent.ilive.giftpanelcomponent_interface.model.PanelSendGiftEvent;

/**
 * 礼物面板回调
 */
public interface PanelEventListener {
    // 点击发送礼物
    void sendGift(PanelSendGiftEvent event);

    // 发送连击礼物
    void sendComboGiftEvent(PanelSendGiftEvent event);

    /**
     * 发送礼物结束
     *
     * @param event
     */
    void sendGiftOver(PanelSendGiftEvent event);

    /**
     * 送礼需要鉴权回调
     */
    void onSendGiftNeedAuth();

    // 余额过少触发回调
    void onLeftBalanceLow(int balance);
}
