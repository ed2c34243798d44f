/*
 * Declares remote config 279 with a single int item, the key ugc_video_title_max_length, whose
 * declared default is 40; Config279Reader implements the lookup.
 */
package com.tencent.kandian.repo.aladdin

import com.tencent.kandian.config.annotation.remote.IntConfigItem
import com.tencent.kandian.config.annotation.remote.RemoteConfig
import com.tencent.kandian.config.annotation.remote.abs.IRemoteConfigData

@RemoteConfig(configId = 279)
abstract class Config279 : IRemoteConfigData {
    @IntConfigItem(name = "ugc_video_title_max_length", defaultValue = 40)
    abstract fun ugcVideoTitleMaxLength(default: Int? = null): Int
}
