/*
 * Reads the name of the thread it is running on, then posts ThreadManagerToastAction with that
 * name to the UI thread.
 */
package com.tencent.kandian.biz.debug

import com.tencent.kandian.thread.uiThread

internal class ShowThreadNameOnUi : () -> Unit {
    override fun invoke() {
        val threadName = Thread.currentThread().name
        uiThread(ThreadManagerToastAction(threadName))
    }
}
