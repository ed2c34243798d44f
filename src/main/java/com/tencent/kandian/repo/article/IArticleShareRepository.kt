/*
 * Declares a suspending fetch of share JSON for an article and a chosen share action.
 */
package com.tencent.kandian.repo.article

import com.tencent.kandian.base.share.ShareActionItem
import com.tencent.mobileqq.pb.InvalidProtocolBufferMicroException

interface IArticleShareRepository {

    @Throws(InvalidProtocolBufferMicroException::class)
    suspend fun getRemoteShareJson(
        oriUrl: String,
        articleID: String,
        rowKey: String,
        pUin: Long,
        shareActionItem: ShareActionItem
    ): String?

}
