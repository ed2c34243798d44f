/*
 * A click handler that asks the follow repository to set follow status false for one fixed id and
 * shows a toast on success.
 */
package com.tencent.kandian.biz.debug

import android.view.View
import com.tencent.kandian.base.app.KanDianApplication
import com.tencent.kandian.base.util.toast.showToast
import kotlinx.coroutines.launch

class UnfollowUserClick(
    private val widgets: FollowUIWidgets
) : (View)->Unit by {
    widgets.lifecycleScope.launch {
        val followRepository = KanDianApplication.runtime.followRepository
        val result = followRepository.changeFollowStatus(1102077204361,false,0)
        // Nothing is shown when the change reports false.
        if (result) {
            showToast("取消关注成功：1102077204361")
        } }
}
