package com.tencent.kandian.base.view.widgets

import android.graphics.Color
import android.view.View

/**
 * The action button of a ClickableToastView: its text, look and click.
 */
class ToastActionParams(actionText: String? = null, actionClick: ((View) -> Unit)? = null) {
    var text: String? = actionText
    var textColor: Int = Color.parseColor("#FF12B7F5")
    var textSizeDp: Int = 14
    var onClickListener: View.OnClickListener? = actionClick?.let { click -> View.OnClickListener { click(it) } }
}
