/*
 * Reads rij_viola_show_error_enable from config 240 on each call, and a null argument becomes 0
 * before the lookup.
 */
package com.tencent.kandian.repo.aladdin

import com.tencent.kandian.config.remote.RemoteConfig

class Config240Reader : Config240() {
    override fun rijViolaShowErrorEnable(defaultValue: Int?): Int {
        return RemoteConfig.getAladdinConfig(240).getIntFromString("rij_viola_show_error_enable", defaultValue ?: 0)
    }
}
