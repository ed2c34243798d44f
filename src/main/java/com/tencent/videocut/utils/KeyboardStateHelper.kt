package com.tencent.videocut.utils

import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver

/**
 * Watches the window of a view for the soft keyboard: when the visible part of the window shrinks by more
 * than a quarter of the screen the keyboard counts as open, and its listeners hear of each change.
 */
class KeyboardStateHelper(private val rootView: View) : ViewTreeObserver.OnGlobalLayoutListener {
    private val listeners = mutableListOf<KeyboardStateListener>()
    private var opened = false

    interface KeyboardStateListener {
        fun onSoftKeyboardOpened(keyboardHeightInPx: Int)

        fun onSoftKeyboardClosed()
    }

    init {
        rootView.viewTreeObserver.addOnGlobalLayoutListener(this)
    }

    fun isSoftKeyboardOpened(): Boolean = opened

    fun addSoftKeyboardStateListener(listener: KeyboardStateListener) {
        if (listeners.isEmpty()) {
            rootView.viewTreeObserver.removeOnGlobalLayoutListener(this)
            rootView.viewTreeObserver.addOnGlobalLayoutListener(this)
        }
        listeners += listener
    }

    fun removeSoftKeyboardStateListener(listener: KeyboardStateListener) {
        listeners -= listener
        if (listeners.isEmpty()) rootView.viewTreeObserver.removeOnGlobalLayoutListener(this)
    }

    override fun onGlobalLayout() {
        val visible = Rect()
        rootView.getWindowVisibleDisplayFrame(visible)
        val screenHeight = rootView.rootView.height
        val keyboardHeight = screenHeight - visible.bottom
        if (!opened && keyboardHeight > screenHeight / 4) {
            opened = true
            listeners.toList().forEach { it.onSoftKeyboardOpened(keyboardHeight) }
        } else if (opened && keyboardHeight <= screenHeight / 4) {
            opened = false
            listeners.toList().forEach { it.onSoftKeyboardClosed() }
        }
    }

    /**
     * Stops watching the window; the listeners hear nothing more.
     */
    fun recycler() {
        listeners.clear()
        rootView.viewTreeObserver.removeOnGlobalLayoutListener(this)
    }
}
