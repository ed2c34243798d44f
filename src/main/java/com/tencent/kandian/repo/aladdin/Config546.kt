/*
 * Declares remote config 546 with a single string item, implemented by Config546Reader.
 */
package com.tencent.kandian.repo.aladdin

import com.tencent.kandian.config.annotation.remote.RemoteConfig
import com.tencent.kandian.config.annotation.remote.StringConfigItem
import com.tencent.kandian.config.annotation.remote.abs.IRemoteConfigData

@RemoteConfig(configId = 546)
abstract class Config546 : IRemoteConfigData {
    /**
     * Its empty default equals the reader's fallback for a null argument.
     */
    @StringConfigItem(name = "smart_crop_scales",defaultValue = "")
    abstract fun smartCropScales(defaultValue: String? = null): String

}
