package com.tencent.kandian.base.bugly

import com.tencent.kandian.base.app.KanDianApplication

/**
 * The page snapshot that goes with a crash record: the top activity and its state.
 */
object ActivityInfoRecordHelper {
    fun getActivityObjectInfoString(): String {
        val activity = KanDianApplication.getRuntime().topActivity ?: return "\nnone"
        return "\n" + activity.javaClass.name + " finishing=" + activity.isFinishing + " destroyed=" + activity.isDestroyed
    }
}
