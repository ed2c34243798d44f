/*
 * Implements Config512 by reading each limit from the Aladdin config with id 512 through
 * getIntFromString, fetching the config on every call. A null argument falls back to the
 * annotation's default, so ugcPicNumbersUpperLimit() passes 9 while ugcPicNumbersUpperLimit(4)
 * passes 4.
 */
package com.tencent.kandian.repo.aladdin

import com.tencent.kandian.config.remote.RemoteConfig

class Config512Reader : Config512() {

    override fun ugcVideoDurationUpperLimit(value: Int?): Int {
        return RemoteConfig.getAladdinConfig(512)
            .getIntFromString("ugc_video_duration_upper_limit", value ?: 3600)
    }

    override fun ugcVideoDurationLowerLimit(value: Int?): Int {
        return RemoteConfig.getAladdinConfig(512)
            .getIntFromString("ugc_video_duration_lower_limit", value ?: 5)
    }

    override fun ugcVideoSizeUpperLimit(value: Int?): Int {
        return RemoteConfig.getAladdinConfig(512)
            .getIntFromString("ugc_video_size_upper_limit", value ?: 1024)
    }

    override fun ugcPicNumbersLowerLimit(value: Int?): Int {
        return RemoteConfig.getAladdinConfig(512)
            .getIntFromString("ugc_pic_numbers_lower_limit", value ?: 1)
    }

    override fun ugcPicNumbersUpperLimit(value: Int?): Int {
        return RemoteConfig.getAladdinConfig(512)
            .getIntFromString("ugc_pic_numbers_upper_limit", value ?: 9)
    }

    override fun ugcPicSizeUpperLimit(value: Int?): Int {
        return RemoteConfig.getAladdinConfig(512)
            .getIntFromString("ugc_pic_size_upper_limit", value ?: 20)
    }
}
