package com.tencent.tkd.topicsdk.adapter.widget

import android.content.Context
import android.view.View
import android.widget.PopupWindow
import android.widget.TextView
import com.tencent.tkd.topicsdk.qq_adapter.R

/** A one-time guide bubble under a view of the post page. */
class UserGuidePopupView(context: Context, text: String) {

    private val popup = PopupWindow(
        TextView(context).apply {
            this.text = text
            setBackgroundResource(R.drawable.tkdp_bg_user_guide_popup)
        },
        android.view.ViewGroup.LayoutParams.WRAP_CONTENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT
    )

    fun show(anchor: View) {
        popup.showAsDropDown(anchor)
    }

    fun dismiss() {
        popup.dismiss()
    }
}
