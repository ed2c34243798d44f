/*
 * Detects the soft keyboard by comparing the decor view's height with the visible window frame on
 * every global layout, and reports only changes of state. create registers the watcher on the view
 * tree. After setListener, the listener hears each opening with the keyboard's height and each
 * closing with 0.
 */
package com.tencent.tkd.topicsdk.common

import android.app.Activity
import android.graphics.Rect
import android.view.ViewTreeObserver

/** Watches the activity's visible frame and tells when the soft keyboard opens or closes, with its height. */
class KeyBoardChangeListener private constructor(private val activity: Activity) : ViewTreeObserver.OnGlobalLayoutListener {

    interface KeyboardListener {
        fun onKeyboardChange(isShow: Boolean, keyboardHeight: Int)
    }

    private var listener: KeyboardListener? = null
    /**
     * Starts false, so if the keyboard is already open at the first layout, that is reported once
     * as an opening.
     */
    private var showing = false

    fun setListener(listener: KeyboardListener) {
        this.listener = listener
    }

    override fun onGlobalLayout() {
        val decor = activity.window.decorView
        val visible = Rect()
        decor.getWindowVisibleDisplayFrame(visible)
        val keyboardHeight = decor.height - visible.bottom
        // Same quarter rule as InputMethodUtils.isSoftInputShowing. On a 2000 px decor, a 600 px
        // gap counts as shown and a 400 px gap does not.
        val show = keyboardHeight > decor.height / 4
        if (show != showing) {
            showing = show
            listener?.onKeyboardChange(show, if (show) keyboardHeight else 0)
        }
    }

    companion object {
        fun create(activity: Activity): KeyBoardChangeListener {
            val watcher = KeyBoardChangeListener(activity)
            activity.window.decorView.viewTreeObserver.addOnGlobalLayoutListener(watcher)
            return watcher
        }
    }
}
