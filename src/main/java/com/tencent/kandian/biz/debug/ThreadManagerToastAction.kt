/*
 * Shows a toast that names the given thread, to confirm that ThreadManager ran this action.
 */
package com.tencent.kandian.biz.debug

import com.tencent.kandian.base.util.toast.showToast

internal class ThreadManagerToastAction(
        private val threadName: String
) : Function0<Unit> {
    override fun invoke() {
        showToast("ThreadManager工作正常:" + threadName)
    }
}
