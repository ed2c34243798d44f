/*
 * Declares six integer limits of remote config 512: lower and upper pairs for video duration and
 * picture count, plus upper limits for video size and picture size. Config512Reader fills in each
 * body with a key lookup.
 */
package com.tencent.kandian.repo.aladdin

import com.tencent.kandian.config.annotation.remote.IntConfigItem
import com.tencent.kandian.config.annotation.remote.RemoteConfig
import com.tencent.kandian.config.annotation.remote.abs.IRemoteConfigData

@RemoteConfig(configId = 512)
abstract class Config512 : IRemoteConfigData {
    /**
     * The defaults keep each pair ordered, 5 below 3600 and 1 below 9, but the two ends of a pair
     * are separate keys, so the served values are read independently.
     */
    @IntConfigItem(defaultValue = 3600, name = "ugc_video_duration_upper_limit")
    abstract fun ugcVideoDurationUpperLimit(value: Int? = null): Int

    @IntConfigItem(defaultValue = 5, name = "ugc_video_duration_lower_limit")
    abstract fun ugcVideoDurationLowerLimit(value: Int? = null): Int

    @IntConfigItem(defaultValue = 1024, name = "ugc_video_size_upper_limit")
    abstract fun ugcVideoSizeUpperLimit(value: Int? = null): Int

    @IntConfigItem(defaultValue = 1, name = "ugc_pic_numbers_lower_limit")
    abstract fun ugcPicNumbersLowerLimit(value: Int? = null): Int

    @IntConfigItem(defaultValue = 9, name = "ugc_pic_numbers_upper_limit")
    abstract fun ugcPicNumbersUpperLimit(value: Int? = null): Int

    @IntConfigItem(defaultValue = 20, name = "ugc_pic_size_upper_limit")
    abstract fun ugcPicSizeUpperLimit(value: Int? = null): Int
}
