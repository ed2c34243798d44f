/*
 * Debug click handler that asks ThirdVideoManager to swap the URL for a fixed id and toasts the
 * outcome.
 */
package com.tencent.kandian.biz.debug

import android.view.View
import com.tencent.kandian.base.util.toast.showToast
import com.tencent.kandian.base.video.player.videourl.ThirdVideoManager

object VideoUrlChangeClick : (View) -> Unit {
    override fun invoke(view: View) {
        ThirdVideoManager.getInstance().sendUUIDToUrlRequest("u324313srj2") {
            // A null result and a nonzero errorCode both count as failure.
            if (it != null && it.errorCode == 0) {
                showToast("换链成功,\n ${it.url}")
            } else {
                showToast("换链失败")
            }
        }
    }

}
