package com.tencent.tkd.topicsdk.adapter.widget

import android.content.Context
import android.widget.PopupWindow
import android.widget.TextView
import com.tencent.tkd.topicsdk.qq_adapter.R

/** A guide bubble of the post pages; only its dismiss is called here. */
class UserGuidePopupView(context: Context, text: String) {

    private val popup = PopupWindow(
        TextView(context).apply {
            this.text = text
            setBackgroundResource(R.drawable.tkdp_bg_user_guide_popup)
        },
        android.view.ViewGroup.LayoutParams.WRAP_CONTENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT
    )

    fun dismiss() {
        popup.dismiss()
    }
}
