/*
 * Immutable holder for the values of one user-header report.
 */
package com.tencent.kandian.biz.account

/**
 * communityId and communityFeedsTab default to -1 when callers leave them out.
 */
data class UserHeaderReportData(
    val topuin: String,
    val rowkey: String,
    val userLevel: Int,
    val channelId: Long,
    val communityId: Int = -1,
    val communityFeedsTab: Int = -1,
    val contentType: Int,
    val sceneType: Int,
)
