/*
 * Receives the result of one backpack gift lookup made through queryBackpackSingleGift: either
 * that gift's info or a failure.
 */
package com.tencent.ilive.giftpanelcomponent_interface.callback;

import com.tencent.ilive.giftpanelcomponent_interface.model.PanelGiftInfo;

public interface BackpackSingleGiftQueryCallback {

    /**
     * 单个礼物信息
     *
     * @param mGiftInfo
     */
    void onQuerySingleGift(PanelGiftInfo mGiftInfo);

    /**
     * 查询背包 失败
     */
    void onFail();
}
