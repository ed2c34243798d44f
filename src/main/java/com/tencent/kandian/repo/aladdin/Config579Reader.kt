/*
 * Each getter looks up group 579 and reads its key through getIntFromString, using the caller's
 * fallback or 0 when it is null. For example, liveShopEnable() passes 0 and liveShopEnable(1)
 * passes 1.
 */
package com.tencent.kandian.repo.aladdin

import com.tencent.kandian.config.remote.RemoteConfig

class Config579Reader : Config579() {
    override fun liveShopEnable(fallback: Int?): Int {
        return RemoteConfig.getAladdinConfig(579).getIntFromString("live_shop_enable", fallback?: 0)
    }

    override fun giftPanelChargeEntranceEnable(fallback: Int?): Int {
        return RemoteConfig.getAladdinConfig(579).getIntFromString("gift_panel_charge_entrance_enable", fallback?: 0)
    }

    override fun giftEntranceDisable(fallback: Int?): Int {
        return RemoteConfig.getAladdinConfig(579).getIntFromString("gift_entrance_disable", fallback?: 0)
    }
}
