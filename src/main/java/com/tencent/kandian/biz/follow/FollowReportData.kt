package com.tencent.kandian.biz.follow

/**
 * @param topuin         关注的那个用户的uin
 */
data class FollowReportData(
    val topuin: String,
    val clickType: Int,
    val channelId: Long,//频道ID
    val rowkey: String,
    val scene: Int,
    val contentType: Int,
    val videoType: Int? = null,
    val aId: String? = null
)
