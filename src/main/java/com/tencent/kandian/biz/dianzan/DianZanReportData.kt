/*
 * Carries the values of one like-button report to DianZanReportUtils. Every optional Int field
 * defaults to -1, so an unset field is reported as the string "-1".
 */
package com.tencent.kandian.biz.dianzan

data class DianZanReportData(
    val topuin: String,
    val rowkey: String,
    val channelId: Long,
    val pageType: Int,
    val sceneType: Int,
    val buttonStatus: Int,
    val contentType: Int,
    val feedsType: Int,
    val videoReportInfo: Int = -1,
    val cornerMark: Int = -1,
    val contentSource: Int = -1,
    val communityId: Int = -1,
    val redDotStatus: Int = -1,
    val channelIcon: Int = -1,
    val sourceFrom: Int = -1,
    val likeType: Int
)
