/*
 * Reads bannerConfigInfo from Aladdin config 513 on each call, turning a null argument into the
 * empty-string default.
 */
package com.tencent.kandian.repo.aladdin

import com.tencent.kandian.config.remote.RemoteConfig

class Config513Reader : Config513() {

    override fun bannerConfigInfo(value: String?): String {
        return RemoteConfig.getAladdinConfig(513)
            .getString("bannerConfigInfo", value ?: "")
    }
}
