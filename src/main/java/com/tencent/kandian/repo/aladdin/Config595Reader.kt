/*
 * Reads "isOpen" from Aladdin config 595, giving 0 as default when fallback is null.
 */
package com.tencent.kandian.repo.aladdin

import com.tencent.kandian.config.remote.RemoteConfig

class Config595Reader : Config595() {
    override fun isopen(fallback: Int?): Int {
        return RemoteConfig.getAladdinConfig(595).getIntFromString("isOpen", fallback ?: 0)
    }
}
