/*
 * Reads publish_permission from group 410 on each call. A null defValue becomes 1, matching the
 * annotation.
 */
package com.tencent.kandian.repo.aladdin

import com.tencent.kandian.config.remote.RemoteConfig

class Config410Reader : Config410() {
    override fun publishPermission(defValue: Int?): Int {
        return RemoteConfig.getAladdinConfig(410).getIntFromString("publish_permission", defValue ?: 1)
    }
}
