package com.tencent.ilive.giftpanelcomponent_interface.callback;

import com.tencent.ilive.giftpanelcomponent_interface.model.PanelGiftInfo;

import java.util.List;

/**
 * Receives the result of queryBackpackDetailGifts: the gift list with totals, or onFail.
 */
public interface BackpackDetailQueryCallback {
    /**
     * 查询背包礼物 成功
     *
     * @param giftInfoList
     * @param totalBackpackCount
     * @param hasSpecialGift
     */
    void onQueryGifts(List<PanelGiftInfo> giftInfoList, int totalBackpackCount, boolean hasSpecialGift);

    // 查询背包 失败
    void onFail();
}
