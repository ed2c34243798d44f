/*
 * Reads update_element_opm_open from remote config 560 through getIntFromString, falling back to 1
 * when defaultValue is null.
 */
package com.tencent.kandian.repo.aladdin

import com.tencent.kandian.config.remote.RemoteConfig

class Config560Reader : Config560() {
    override fun updateElementOpmOpen(defaultValue: Int?): Int = RemoteConfig.getAladdinConfig(560)
        .getIntFromString("update_element_opm_open",defaultValue = defaultValue ?: 1)


    
}
