/*
 * On click, launches a coroutine in the widgets' lifecycleScope that asks the runtime's user-info
 * repository, through queryServerUserInfoList, for the same three ids. It then shows each user's
 * uin, faceUrl and nick in one toast. A null result counts as an empty list, and fewer than three
 * entries means no toast at all.
 */
package com.tencent.kandian.biz.debug

import android.view.View
import com.tencent.kandian.base.app.KanDianApplication
import com.tencent.kandian.base.app.kdId
import com.tencent.kandian.base.util.toast.showToast
import com.tencent.kandian.biz.account.IUserInfoRepository
import com.tencent.kandian.biz.account.db.UserInfo
import kotlinx.coroutines.launch

class FollowUIWidgetsBaseComponentGroupClick9(private val widgets: FollowUIWidgets) : (View) -> Unit {
    override fun invoke(it: View) {
        widgets.lifecycleScope.launch {
            val userInfoRepository: IUserInfoRepository =
                KanDianApplication.getRuntime().userInfoRepository
            // kdId first, then two fixed numeric ids. Entries 0, 1 and 2 of the result are printed
            // in the order the repository returns them.
            val uins = listOf(kdId, 1102077204361L, 1002067621579L)
            // If the repository returns null, this becomes an empty list, so the check below skips
            // the toast rather than indexing into nothing.
            val dbUserInfoList: List<UserInfo> =
                userInfoRepository.queryServerUserInfoList(uins) ?: emptyList()
            // the toast reads three entries
            if (dbUserInfoList.size >= 3) {
                showToast(
                    "uin为： " + dbUserInfoList[0].uin + "，" + " url为：" + dbUserInfoList[0].faceUrl +
                            "， nick为：" + dbUserInfoList[0].nick + ", uin为： " + dbUserInfoList[1].uin +
                            "，" + " url为：" + dbUserInfoList[1].faceUrl +
                            "， nick为：" + dbUserInfoList[1].nick + "uin为： " + dbUserInfoList[2].uin + "，" +
                            " url为：" + dbUserInfoList[2].faceUrl + "， nick为：" + dbUserInfoList[2].nick
                )
            }
        }
    }
}
