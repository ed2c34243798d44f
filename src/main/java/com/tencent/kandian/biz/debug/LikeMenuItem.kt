/*
 * Debug menu click action that launches a coroutine and calls the like repository's dianZan with a
 * fixed id and true, the like direction.
 */
package com.tencent.kandian.biz.debug

import android.view.View
import com.tencent.kandian.base.app.KanDianApplication
import com.tencent.kandian.base.util.toast.showToast
import kotlinx.coroutines.launch

class LikeMenuItem(
    private val widgets: FollowUIWidgets
) : (View) -> Unit {
    override fun invoke(view: View) {
        widgets.lifecycleScope.launch {
            val repository = KanDianApplication.runtime.dianZanRepository
            val result = repository.dianZan("1265e75c9a062252", true)
            // A toast appears only for an exact true result, so a false or null result ends
            // silently.
            if (result == true) {
                showToast("点赞了")
            }
        }
    }
}
