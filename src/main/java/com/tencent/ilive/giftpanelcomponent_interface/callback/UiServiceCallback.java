package com.tencent.ilive.giftpanelcomponent_interface.callback;

import com.tencent.ilive.giftpanelcomponent_interface.model.BalanceInfo;
import com.tencent.ilive.giftpanelcomponent_interface.model.PanelSendGiftEvent;
import com.tencent.ilive.giftpanelcomponent_interface.model.QueryAllGiftRsp;

/**
 * 礼物面板接口完整回调
 */
public interface UiServiceCallback {

    /**
     * 查询所有礼物结果
     *
     * @param rsp
     */
    void onQueryAllGifts(QueryAllGiftRsp rsp);


    /**
     * 查询余额回调
     *
     * @param balance 余额
     */
    void onQueryTBalance(BalanceInfo balance);

    /**
     * 送礼 成功回调
     *
     * @param event
     */
    void onPresentGift(PanelSendGiftEvent event);

    /**
     * 送礼 失败回调
     */
    void onPresentGiftFail(PanelSendGiftEvent event);
}
