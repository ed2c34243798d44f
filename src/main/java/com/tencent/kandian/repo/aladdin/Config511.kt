/*
 * Declares two integer items of remote config 511, defaulting to 1 for community_upload_video and
 * 0 for community_upload_image_text; a non-null argument replaces the default as the fallback.
 */
package com.tencent.kandian.repo.aladdin

import com.tencent.kandian.config.annotation.remote.IntConfigItem
import com.tencent.kandian.config.annotation.remote.RemoteConfig
import com.tencent.kandian.config.annotation.remote.abs.IRemoteConfigData

@RemoteConfig(configId = 511)
abstract class Config511 : IRemoteConfigData {
    @IntConfigItem(defaultValue = 1, name = "community_upload_video")
    abstract fun communityUploadVideo(value: Int? = null): Int

    @IntConfigItem(defaultValue = 0, name = "community_upload_image_text")
    abstract fun communityUploadImageText(value: Int? = null): Int
}
