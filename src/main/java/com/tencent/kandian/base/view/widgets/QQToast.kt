package com.tencent.kandian.base.view.widgets

import android.content.Context
import android.widget.Toast

/**
 * The app's plain toast; the type (0 info, 1 error, 2 success) is kept with it.
 */
class QQToast private constructor(private val toast: Toast, val type: Int) {
    fun show() {
        toast.show()
    }

    companion object {
        @JvmStatic
        fun makeText(context: Context, type: Int, text: CharSequence, duration: Int): QQToast =
            QQToast(Toast.makeText(context, text, duration), type)
    }
}
