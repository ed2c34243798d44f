/*
 * Declares remote config group 468 with an int switch defaulting to 0 and a text entry whose
 * default is a fixed Chinese phrase rather than an empty string.
 */
package com.tencent.kandian.repo.aladdin

import com.tencent.kandian.config.annotation.remote.IntConfigItem
import com.tencent.kandian.config.annotation.remote.RemoteConfig
import com.tencent.kandian.config.annotation.remote.StringConfigItem
import com.tencent.kandian.config.annotation.remote.abs.IRemoteConfigData

@RemoteConfig(468)
abstract class Config468 : IRemoteConfigData {
    @IntConfigItem(name = "is_switch_on", defaultValue = 0)
    abstract fun isSwitchOn(defValue: Int? = null): Int

    /**
     * The Chinese default must stay identical to the literal in Config468Reader, because the
     * reader repeats it rather than reading the annotation.
     */
    @StringConfigItem(name = "text", defaultValue = "裁定违规")
    abstract fun text(defValue: String? = null): String
}
