/*
 * Packages dismissing the given guide popup as a plain no-argument callback.
 */
package com.tencent.tkd.topicsdk.adapter.publisharticle

import com.tencent.tkd.topicsdk.adapter.widget.UserGuidePopupView

class DismissPopupAction(private val popupView: UserGuidePopupView) : () -> Unit {
    override fun invoke() {
        popupView.dismiss()
    }
}
