package com.tencent.tkd.topicsdk.common

import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.os.IBinder
import android.view.View
import android.view.inputmethod.InputMethodManager

/** Shows and hides the soft keyboard of the publish pages. */
object InputMethodUtils {

    private fun manager(context: Context) =
        context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

    /** The keyboard counts as shown when it covers more than a quarter of the window. */
    fun isSoftInputShowing(activity: Activity): Boolean {
        val decor = activity.window.decorView
        val visible = Rect()
        decor.getWindowVisibleDisplayFrame(visible)
        return decor.height - visible.bottom > decor.height / 4
    }

    fun hideInputMethod(context: Context, windowToken: IBinder?) {
        manager(context).hideSoftInputFromWindow(windowToken, 0)
    }

    fun showInputMethod(context: Context, view: View) {
        view.requestFocus()
        manager(context).showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }
}
