/*
 * Builds header-click report data from an author. A missing uin, article row key or channel
 * becomes an empty string or 0.
 */
package com.tencent.kandian.biz.article.natives.ktx

import com.tencent.kandian.biz.account.UserHeaderReportData
import com.tencent.kandian.repo.article.pts.AuthorData

fun AuthorData.toHeaderClickReportData(
    sceneType: Int
) = UserHeaderReportData(
    topuin = this.accountUin ?: "",
    rowkey = this.articleInfo?.innerUniqueID ?: "",
    userLevel = this.userLevel,
    channelId = this.articleInfo?.mChannelID?.toLong() ?: 0L,
    contentType = 2,
    sceneType = sceneType,
)
