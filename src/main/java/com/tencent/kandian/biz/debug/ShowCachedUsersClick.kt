/*
 * A click handler that reads cached user info for the current account and two fixed ids, then
 * shows all three in one toast.
 */
package com.tencent.kandian.biz.debug

import android.view.View
import com.tencent.kandian.base.app.KanDianApplication
import com.tencent.kandian.base.app.kdId
import com.tencent.kandian.base.util.toast.showToast
import com.tencent.kandian.biz.account.db.UserInfo

object ShowCachedUsersClick : (View)->Unit by {
    /**
     * The list always ends up with exactly three entries in query order, so the fixed indices 0 to
     * 2 below are in range.
     */
    val userInfoList = mutableListOf<UserInfo>()
    val userInfo = KanDianApplication.runtime
        .userInfoRepository.queryCacheUserInfo(kdId)
    /**
     * On a cache miss a default UserInfo is added, so the slot is still filled and the indexing
     * below cannot fail.
     */
    userInfoList.add(userInfo ?: UserInfo())
    val userInfo2 = KanDianApplication.runtime
        .userInfoRepository.queryCacheUserInfo(1102077204361L)
    userInfoList.add(userInfo2 ?: UserInfo())
    val userInfo3 = KanDianApplication.runtime
        .userInfoRepository.queryCacheUserInfo(1002067621579)
    userInfoList.add(userInfo3 ?: UserInfo())
    /**
     * Shows uin, face url and nick for each entry in list order.
     */
    showToast(
        "uin为： ${userInfoList[0].uin}，" +
                " url为：${userInfoList[0].faceUrl}，" +
                " nick为：${userInfoList[0].nick}" +
                ", uin为： ${userInfoList[1].uin}，" +
                " url为：${userInfoList[1].faceUrl}，" +
                " nick为：${userInfoList[1].nick}" +
                "uin为： ${userInfoList[2].uin}，" +
                " url为：${userInfoList[2].faceUrl}，" +
                " nick为：${userInfoList[2].nick}"
    )
}
