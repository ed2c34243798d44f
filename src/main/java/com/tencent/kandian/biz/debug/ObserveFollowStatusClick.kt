/*
 * A click handler that starts observing the follow status of one fixed id and shows a toast each
 * time the status reports followed or unfollowed.
 */
package com.tencent.kandian.biz.debug

import android.view.View
import androidx.lifecycle.LifecycleOwner
import com.tencent.kandian.base.app.KanDianApplication
import com.tencent.kandian.base.util.toast.showToast
import com.tencent.kandian.base.view.widgets.MenuGroup

class ObserveFollowStatusClick(
    private val debugMenuGroup: MenuGroup
) : (View)->Unit by {
    val data = KanDianApplication.runtime.followRepository
        .observeFollowStatus(1102077204361)
    /**
     * The menu group's context must be a LifecycleOwner for this cast, and each click registers
     * another observer.
     */
    data.observe(debugMenuGroup.context as LifecycleOwner) {
        if (it.isFollowed) {
            showToast("监听到关注成功")
        } else {
            showToast("监听到取消关注")
        }
    }
}
