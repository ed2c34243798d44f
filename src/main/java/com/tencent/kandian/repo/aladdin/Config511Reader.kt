/*
 * Reads both config 511 items with getIntFromString, fetching the config on each call; a null
 * argument becomes 1 for the video item and 0 for the image-text item.
 */
package com.tencent.kandian.repo.aladdin

import com.tencent.kandian.config.remote.RemoteConfig

class Config511Reader : Config511() {

    override fun communityUploadVideo(value: Int?): Int {
        return RemoteConfig.getAladdinConfig(511)
            .getIntFromString("community_upload_video", value ?: 1)
    }

    override fun communityUploadImageText(value: Int?): Int {
        return RemoteConfig.getAladdinConfig(511)
            .getIntFromString("community_upload_image_text", value ?: 0)
    }
}
