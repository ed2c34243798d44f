/*
 * Click handler that opens the live-stream preparation preview.
 */
package com.tencent.kandian.biz.debug

import android.view.View
import com.tencent.kandian.biz.live.preparelive.PrepareLive

object StartLiveClick : (View) -> Unit {
    override fun invoke(v: View) {
        PrepareLive.openPreview()
    }
}
