/*
 * Reads kandian_splash_switch_for_front from Aladdin config 531 via getIntFromString on each call,
 * substituting 1 for a null argument.
 */
package com.tencent.kandian.repo.aladdin

import com.tencent.kandian.config.remote.RemoteConfig

class Config531Reader : Config531() {

    override fun kandianSplashSwitchForFront(value: Int?): Int {
        return RemoteConfig.getAladdinConfig(531)
            .getIntFromString("kandian_splash_switch_for_front", value ?: 1)
    }
}
