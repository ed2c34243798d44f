package com.tencent.kandian.biz.common.utils

import com.tencent.kandian.config.local.LocalConfig

/** Kept switches of the reading pages. */
object ReadInJoyHelper {
    private const val KEY_INNER_VIDEO_INFO_SHOW = "readinjoy_inner_video_info_show"

    /** Whether the video players show their debug info; off until a page turns it on. */
    @JvmStatic
    fun getInnerVideoInfoShowSWitcher(): Boolean = LocalConfig.getBoolean(KEY_INNER_VIDEO_INFO_SHOW, false, false)

    @JvmStatic
    fun updateInnerVideoInfoShowSwitcher(show: Boolean) {
        LocalConfig.setBoolean(KEY_INNER_VIDEO_INFO_SHOW, show, false)
    }
}
