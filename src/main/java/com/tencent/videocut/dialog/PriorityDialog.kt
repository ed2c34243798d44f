/*
 * Contract for dialogs shown in priority order. PRIORITY_HIGH is zero and PRIORITY_NORMAL is
 * Int.MAX_VALUE, so smaller values rank higher.
 */
package com.tencent.videocut.dialog

interface PriorityDialog {

    companion object {
        const val PRIORITY_HIGH = 0
        const val PRIORITY_NORMAL = Int.MAX_VALUE
    }

    /**
     * 显示优先级
     */
    var priority: Int

    var isNeedWait: Boolean

    /**
     * show dialog
     */
    fun show(): Boolean

    /**
     * can dismiss dialog
     */
    fun dismiss(): Boolean
}
