/*
 * Reads config 589's items from the Aladdin store by their annotated keys; calling
 * messageBoardRedDotEnable() with no argument passes null, so 1 is given as the default.
 */
package com.tencent.kandian.repo.aladdin

import com.tencent.kandian.config.remote.RemoteConfig

class Config589Reader : Config589() {
    override fun messageBoardRedDotEnable(fallback: Int?): Int {
        return RemoteConfig.getAladdinConfig(589).getIntFromString("message_board_red_dot_enable", fallback ?: 1)
    }

    override fun messageBoardRedDotUpdateInterval(fallback: Int?): Int {
        return RemoteConfig.getAladdinConfig(589).getIntFromString("message_board_red_dot_update_interval", fallback ?: 1)
    }
}
