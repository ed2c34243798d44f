/*
 * Reads comment_topic_switch from group 436 on each call. A null defValue becomes 0, matching the
 * annotation.
 */
package com.tencent.kandian.repo.aladdin

import com.tencent.kandian.config.remote.RemoteConfig

class Config436Reader : Config436() {
    override fun commentTopicSwitch(defValue: Int?): Int {
        return RemoteConfig.getAladdinConfig(436).getIntFromString("comment_topic_switch", defValue ?: 0)
    }
}
