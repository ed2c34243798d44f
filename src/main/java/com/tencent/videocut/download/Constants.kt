/*
 * Shared download constants: a notify interval, a task category cap and an app id.
 */
package com.tencent.videocut.download

object Constants {
    /**
     * 通知间隔
     */
    const val NOTIFY_INTERVAL: Int = 400
    /**
     * 最大任务类别数量
     */
    const val MAX_TASK_CATEGORY_NUM = 2
    /**
     * 海乐appId
     */
    const val HALLEY_APP_ID = 9012
}
