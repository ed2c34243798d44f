/*
 * Returns shortcutConfigInfo from remote config 543, with an empty string as fallback when
 * defaultValue is null.
 */
package com.tencent.kandian.repo.aladdin

import com.tencent.kandian.config.remote.RemoteConfig

class Config543Reader : Config543() {
    override fun shortcutconfiginfo(defaultValue: String?): String = RemoteConfig.getAladdinConfig(543)
        .getString("shortcutConfigInfo",defaultValue = defaultValue ?: "")


}
