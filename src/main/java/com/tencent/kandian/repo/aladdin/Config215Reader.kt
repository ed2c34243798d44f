/*
 * Reads message_reddot_style from config 215 on each call, falling back to 1 when given null.
 */
package com.tencent.kandian.repo.aladdin

import com.tencent.kandian.config.remote.RemoteConfig

class Config215Reader : Config215() {
    override fun messageReddotStyle(defaultValue: Int?): Int {
        return RemoteConfig.getAladdinConfig(215).getIntFromString("message_reddot_style", defaultValue ?: 1)
    }
}
