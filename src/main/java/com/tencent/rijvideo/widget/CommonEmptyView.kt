/*
 * Shows a placeholder for empty or failed content by inflating a layout into itself, keeping its
 * text view and a hidden indicator view, and letting onError or onEmpty swap the message and icon.
 */
package com.tencent.rijvideo.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.tencent.rijvideo.R

open class CommonEmptyView(context: Context, attributeSet: AttributeSet?) : LinearLayout(context, attributeSet) {

    val textView: TextView
    val newUserIndicateView: LinearLayout

    var iconId = 0
        set(value) {
            field = value
            // The second of the four drawable slots is the top one, so the icon sits above the
            // text, and a value of 0 clears it.
            textView.setCompoundDrawablesWithIntrinsicBounds(
                0, value, 0, 0
            )
        }

    init {
        // This inflation must come first, because both findViewById lookups below search the views
        // it adds.
        LayoutInflater.from(context).inflate(R.layout.layout_common_empty, this)
        textView = findViewById(R.id.empty_text)
        newUserIndicateView = findViewById(R.id.new_user_indicate_view)
        newUserIndicateView.visibility = View.GONE
    }

    var text: String
        get() = textView.text.toString()
        set(value) {
            textView.text = value
        }

    fun onError(isLight: Boolean = true) {
        text = "网络开小差了，点击重新刷新页面"
        iconId = if (isLight) R.drawable.common_error_light else R.drawable.common_error_dark
    }

    fun onEmpty() {
        text = "什么都没有"
        iconId = R.drawable.common_empty
    }

    open val emptyText: String
        get() = "什么都没有"
}
