/*
 * Reads the four int items of remote config 355, fetching the config on every call. Every fallback
 * is 0, so a null argument and the declared default both pass 0; for example, linkSwitch() reads
 * link_switch with 0 as the fallback.
 */
package com.tencent.kandian.repo.aladdin

import com.tencent.kandian.config.remote.RemoteConfig

class Config355Reader: Config355() {

    override fun insertLinkLimit(default: Int?): Int {
        return RemoteConfig.getAladdinConfig(355)
            .getIntFromString("insert_link_limit", default ?: 0)
    }

    override fun linkSwitch(default: Int?): Int {
        return RemoteConfig.getAladdinConfig(355)
            .getIntFromString("link_switch", default ?: 0)
    }

    override fun maxWordCount(default: Int?): Int {
        return RemoteConfig.getAladdinConfig(355)
            .getIntFromString("max_word_count", default ?: 0)
    }

    override fun ugcprivilegeMaxWordCount(default: Int?): Int {
        return RemoteConfig.getAladdinConfig(355)
            .getIntFromString("ugcprivilege_max_word_count", default ?: 0)
    }
}
