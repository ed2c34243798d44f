/*
 * On click, launches a coroutine in the widgets' lifecycleScope that asks the runtime's user-info
 * repository, through queryNativeUserInfoList, for three users. It then shows each user's uin,
 * faceUrl and nick in one toast. A null result counts as an empty list. The toast appears only
 * when at least three entries come back, so with fewer the click shows nothing.
 */
package com.tencent.kandian.biz.debug

import android.view.View
import com.tencent.kandian.base.app.KanDianApplication
import com.tencent.kandian.base.app.kdId
import com.tencent.kandian.base.util.toast.showToast
import com.tencent.kandian.biz.account.IUserInfoRepository
import com.tencent.kandian.biz.account.db.UserInfo
import kotlinx.coroutines.launch

class FollowUIWidgetsBaseComponentGroupClick8(private val widgets: FollowUIWidgets) : (View) -> Unit {
    override fun invoke(it: View) {
        widgets.lifecycleScope.launch {
            val userInfoRepository: IUserInfoRepository =
                KanDianApplication.getRuntime().userInfoRepository
            // kdId comes first, then two fixed numeric ids. The toast reads entries by index, so
            // the order of the returned list decides which user is shown in which place.
            val userIds =
                listOf(kdId, 1102077204361L, 1002067621579L)
            // The elvis fallback turns a null result into an empty list, so the size check skips
            // the toast instead of throwing.
            val userList: List<UserInfo> = userInfoRepository.queryNativeUserInfoList(userIds) ?: emptyList()
            // the toast reads three entries
            if (userList.size >= 3) {
                showToast(
                    "uin为： " + userList[0].uin + "，" + " url为：" + userList[0].faceUrl +
                            "， nick为：" + userList[0].nick + ", uin为： " + userList[1].uin +
                            "，" + " url为：" + userList[1].faceUrl +
                            "， nick为：" + userList[1].nick + "uin为： " + userList[2].uin + "，" +
                            " url为：" + userList[2].faceUrl + "， nick为：" + userList[2].nick
                )
            }
        }
    }
}
