/*
 * Reads key_for_iid from group 454 on each call, passing an empty string when defValue is null.
 */
package com.tencent.kandian.repo.aladdin

import com.tencent.kandian.config.remote.RemoteConfig

class Config454Reader : Config454() {
    override fun keyForIid(defValue: String?): String {
        return RemoteConfig.getAladdinConfig(454).getString("key_for_iid", defValue ?: "")
    }
}
