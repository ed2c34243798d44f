/*
 * Declares three Int items for config id 579, each read by Config579Reader under the same key
 * name.
 */
package com.tencent.kandian.repo.aladdin

import com.tencent.kandian.config.annotation.remote.IntConfigItem
import com.tencent.kandian.config.annotation.remote.RemoteConfig
import com.tencent.kandian.config.annotation.remote.abs.IRemoteConfigData

@RemoteConfig(configId = 579)
abstract class Config579 : IRemoteConfigData {
    @IntConfigItem(defaultValue = 0, name = "live_shop_enable")
    abstract fun liveShopEnable(fallback: Int? = null): Int

    @IntConfigItem(defaultValue = 0, name = "gift_panel_charge_entrance_enable")
    abstract fun giftPanelChargeEntranceEnable(fallback: Int? = null): Int

    /**
     * All three items default to 0, so keep that value equal to the literal 0 in Config579Reader
     * whenever one of them changes.
     */
    @IntConfigItem(defaultValue = 0, name = "gift_entrance_disable")
    abstract fun giftEntranceDisable(fallback: Int? = null): Int

}
