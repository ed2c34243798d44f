/*
 * Returns destinationKey from remote config 538, or an empty string fallback when defaultValue is
 * null.
 */
package com.tencent.kandian.repo.aladdin

import com.tencent.kandian.config.remote.RemoteConfig

class Config538Reader : Config538() {
    override fun destinationkey(defaultValue: String?): String = RemoteConfig.getAladdinConfig(538)
        .getString("destinationKey", defaultValue = defaultValue ?: "")


}
