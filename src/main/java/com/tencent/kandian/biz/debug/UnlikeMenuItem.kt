/*
 * Debug menu click action that launches a coroutine and calls dianZan with false for the same
 * fixed id that LikeMenuItem likes.
 */
package com.tencent.kandian.biz.debug

import android.view.View
import com.tencent.kandian.base.app.KanDianApplication
import com.tencent.kandian.base.util.toast.showToast
import kotlinx.coroutines.launch

class UnlikeMenuItem(
    private val widgets: FollowUIWidgets
) : (View) -> Unit {
    override fun invoke(view: View) {
        widgets.lifecycleScope.launch {
            val repository = KanDianApplication.runtime.dianZanRepository
            val result = repository.dianZan("1265e75c9a062252", false)
            // A toast appears only when the result is exactly true. A false or null result shows
            // nothing.
            if (result == true) {
                showToast("取消点赞了")
            }
        }
    }
}
