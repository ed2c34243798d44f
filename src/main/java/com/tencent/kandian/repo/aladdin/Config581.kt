/*
 * Declares config id 581's single String item, a regular expression that Config581Reader reads
 * from remote config.
 */
package com.tencent.kandian.repo.aladdin

import com.tencent.kandian.config.annotation.remote.RemoteConfig
import com.tencent.kandian.config.annotation.remote.StringConfigItem
import com.tencent.kandian.config.annotation.remote.abs.IRemoteConfigData

@RemoteConfig(configId = 581)
abstract class Config581 : IRemoteConfigData {
    /**
     * Anchored at both ends: after http or https, one of two listed hosts may be followed only by
     * a numeric port and then either nothing or text starting with /, ? or #.
     */
    @StringConfigItem(defaultValue = "^(https|http)://(portal\\.example|stats\\.example)(:\\d+)?([/?#].*)?$", name = "scan_legal_link_pattern")
    abstract fun scanLegalLinkPattern(fallback: String? = null): String

}
