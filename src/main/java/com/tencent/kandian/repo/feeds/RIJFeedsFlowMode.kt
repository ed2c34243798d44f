package com.tencent.kandian.repo.feeds

import com.tencent.kandian.config.local.LocalConfig

/**
 * How the Recommend feed is laid out: 0 a single list, 2 a waterfall of two columns, which also adds its own
 * recommend flag to the feed request. Both are local settings.
 */
object RIJFeedsFlowMode {
    private const val KEY_FEEDS_FLOW_MODE = "rij_feeds_flow_mode"
    private const val KEY_WATERFALL_RECOMMEND_FLAG = "rij_feeds_waterfall_recommend_flag"
    const val FLOW_MODE_WATERFALL = 2

    @get:JvmName("feedsFlowMode")
    val feedsFlowMode: Int
        get() = LocalConfig.getInt(KEY_FEEDS_FLOW_MODE, 0)

    @JvmStatic
    fun getFeedsFlowMode(): Int = feedsFlowMode

    @get:JvmName("recommendFlag")
    val recommendFlag: Int
        get() = LocalConfig.getInt(KEY_WATERFALL_RECOMMEND_FLAG, 0)

    @get:JvmName("supportWaterFallFeeds")
    val isSupportWaterFallFeeds: Boolean
        get() = feedsFlowMode == FLOW_MODE_WATERFALL

    @JvmStatic
    fun isSupportWaterFallFeeds(): Boolean = isSupportWaterFallFeeds
}
