/*
 * A click handler that, when invoked, launches a coroutine asking the follow repository to set
 * follow status true for one fixed id.
 */
package com.tencent.kandian.biz.debug

import android.view.View
import com.tencent.kandian.base.app.KanDianApplication
import com.tencent.kandian.base.util.toast.showToast
import kotlinx.coroutines.launch

class FollowUserClick(
    private val widgets: FollowUIWidgets
) : (View)->Unit by {
    widgets.lifecycleScope.launch {
        val followRepository = KanDianApplication.runtime.followRepository
        val result = followRepository.changeFollowStatus(1102077204361,true,0)
        // Only a true result shows a toast, and a false result shows nothing.
        if (result) {
            showToast("关注成功：1102077204361")
        }
    }
}
