/*
 * A click handler that fetches the follow list from the server in a coroutine and shows a toast
 * with the size of the returned list.
 */
package com.tencent.kandian.biz.debug

import android.view.View
import com.tencent.kandian.base.app.KanDianApplication
import com.tencent.kandian.base.util.toast.showToast
import kotlinx.coroutines.launch

class RequestFollowListClick(private val widgets: FollowUIWidgets) : (View)->Unit by {
    widgets.lifecycleScope.launch {
        val followRepository = KanDianApplication.runtime.followRepository
        val result = followRepository.requestFollowListFromServer(1000, true)
        // Runs only after the suspending request returns.
        showToast("拉取成功 size=${result.size}")
    }
}
