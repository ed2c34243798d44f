/*
 * Makes the same server query as the collection variant: suspends until the repository returns the
 * kdId user's info, or null.
 */
package com.tencent.kandian.biz.flutter

import com.tencent.kandian.base.app.KanDianApplication
import com.tencent.kandian.base.app.kdId
import com.tencent.kandian.biz.account.db.UserInfo

/**
 * 查询当前用户接口
 */
internal suspend fun queryCurrentUserInfoForLiked(): UserInfo? {
    return KanDianApplication.runtime.userInfoRepository.queryServerUserInfoWithNoCache(kdId)
}
