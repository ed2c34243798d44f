/*
 * Implements Config469 by reading both keys from group 469 through getIntFromString on every call,
 * swapping a null defValue for that key's annotation default.
 */
package com.tencent.kandian.repo.aladdin

import com.tencent.kandian.config.remote.RemoteConfig

class Config469Reader : Config469() {
    override fun enableUploadImageText(defValue: Int?): Int {
        return RemoteConfig.getAladdinConfig(469).getIntFromString("enable_upload_image_text", defValue ?: 0)
    }

    override fun enableUploadVideo(defValue: Int?): Int {
        // The fallback here is 1, so enableUploadVideo() passes 1 while enableUploadImageText()
        // passes 0.
        return RemoteConfig.getAladdinConfig(469).getIntFromString("enable_upload_video", defValue ?: 1)
    }
}
