/*
 * Reads group 468's two keys on each call. A null defValue falls back to 0 for is_switch_on and to
 * the fixed Chinese phrase for text.
 */
package com.tencent.kandian.repo.aladdin

import com.tencent.kandian.config.remote.RemoteConfig

class Config468Reader : Config468() {
    override fun isSwitchOn(defValue: Int?): Int {
        return RemoteConfig.getAladdinConfig(468).getIntFromString("is_switch_on", defValue ?: 0)
    }

    /**
     * The fallback literal repeats the annotation default, so the two must be edited together.
     */
    override fun text(defValue: String?): String {
        return RemoteConfig.getAladdinConfig(468).getString("text", defValue ?: "裁定违规")
    }
}
