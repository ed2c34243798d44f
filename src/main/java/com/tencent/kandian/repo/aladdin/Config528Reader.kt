/*
 * Reads is_color_user from Aladdin config 528 via getIntFromString on each call, substituting 1
 * when the argument is null.
 */
package com.tencent.kandian.repo.aladdin

import com.tencent.kandian.config.remote.RemoteConfig

class Config528Reader : Config528() {

    override fun isColorUser(value: Int?): Int {
        return RemoteConfig.getAladdinConfig(528)
            .getIntFromString("is_color_user", value ?: 1)
    }
}
