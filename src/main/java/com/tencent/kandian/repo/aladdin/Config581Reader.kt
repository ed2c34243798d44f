/*
 * Reads scan_legal_link_pattern from group 581, and a null fallback becomes the annotation's
 * pattern, with its backslashes kept doubled.
 */
package com.tencent.kandian.repo.aladdin

import com.tencent.kandian.config.remote.RemoteConfig

class Config581Reader : Config581() {
    override fun scanLegalLinkPattern(fallback: String?): String {
        return RemoteConfig.getAladdinConfig(581).getString("scan_legal_link_pattern", fallback?: "^(https|http)://(portal\\.example|stats\\.example)(:\\d+)?([/?#].*)?$")
    }
}
