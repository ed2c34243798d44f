/*
 * Returns smart_crop_scales from remote config 546 as an unparsed string, empty when defaultValue
 * is null.
 */
package com.tencent.kandian.repo.aladdin

import com.tencent.kandian.config.remote.RemoteConfig

class Config546Reader : Config546() {
    override fun smartCropScales(defaultValue: String?): String = RemoteConfig.getAladdinConfig(546)
        .getString("smart_crop_scales",defaultValue = defaultValue ?: "")


}
