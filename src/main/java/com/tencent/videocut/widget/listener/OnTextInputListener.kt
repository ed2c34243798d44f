/*
 * Lets a text input tell its page that typed text exceeds a limit.
 */
package com.tencent.videocut.widget.listener

interface OnTextInputListener {
    /**
     * 输入文字超出限制时通知页面
     */
    fun onTextOutOfLimit()
}
