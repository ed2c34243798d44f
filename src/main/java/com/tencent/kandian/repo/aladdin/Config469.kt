/*
 * Declares two int entries of remote config group 469 with different defaults: image-text upload 0
 * and video upload 1. Config469Reader reads them by the same keys.
 */
package com.tencent.kandian.repo.aladdin

import com.tencent.kandian.config.annotation.remote.IntConfigItem
import com.tencent.kandian.config.annotation.remote.RemoteConfig
import com.tencent.kandian.config.annotation.remote.abs.IRemoteConfigData

@RemoteConfig(469)
abstract class Config469 : IRemoteConfigData {
    @IntConfigItem(name = "enable_upload_image_text", defaultValue = 0)
    abstract fun enableUploadImageText(defValue: Int? = null): Int

    /**
     * enable_upload_video defaults to 1, whereas enable_upload_image_text defaults to 0.
     */
    @IntConfigItem(name = "enable_upload_video", defaultValue = 1)
    abstract fun enableUploadVideo(defValue: Int? = null): Int
}
