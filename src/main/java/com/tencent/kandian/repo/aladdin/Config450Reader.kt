/*
 * Reads comment_at_switch from group 450 on each call. A null defValue becomes 0, matching the
 * annotation.
 */
package com.tencent.kandian.repo.aladdin

import com.tencent.kandian.config.remote.RemoteConfig

class Config450Reader : Config450() {
    override fun commentAtSwitch(defValue: Int?): Int {
        return RemoteConfig.getAladdinConfig(450).getIntFromString("comment_at_switch", defValue ?: 0)
    }
}
