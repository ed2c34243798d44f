package com.tencent.kandian.biz.article.natives.ktx

import com.tencent.kandian.biz.account.UserHeaderReportData
import com.tencent.kandian.repo.article.pts.AuthorData

/**
 * A missing account or article falls back to "" or 0, so the report is always built.
 */
fun AuthorData.toHeaderClickReportData(
    sceneType: Int
) = UserHeaderReportData(
    userId = this.accountUin ?: "",
    articleId = this.articleInfo?.innerUniqueID ?: "",
    feedsType = this.userLevel,
    feedsId = this.articleInfo?.mChannelID ?: 0L,
    needInterestFrame = 1,
    pageType = sceneType,
)
