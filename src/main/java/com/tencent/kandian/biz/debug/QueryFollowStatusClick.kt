/*
 * A click handler that queries follow status for the current account id and two fixed ids, then
 * shows a toast listing the uins marked followed.
 */
package com.tencent.kandian.biz.debug

import android.view.View
import com.tencent.kandian.base.app.KanDianApplication
import com.tencent.kandian.base.app.kdId
import com.tencent.kandian.base.util.toast.showToast
import kotlinx.coroutines.launch

class QueryFollowStatusClick(
    private val widgets: FollowUIWidgets
) : (View)->Unit by {
    widgets.lifecycleScope.launch {
        val followRepository = KanDianApplication.runtime.followRepository
        val resultList = followRepository.queryFollowStatus(listOf(kdId,1102077204361, 1002067621579))
        // Each followed entry appends five spaces and then its uin, so with none followed the
        // toast ends right after the label.
        var resultString = ""
        resultList.forEach { followEntity ->
            if (followEntity.isFollowed) {
                resultString += ("     " + followEntity.uin)
            }
        }
        showToast("我关注的人有：$resultString")
    }
}
