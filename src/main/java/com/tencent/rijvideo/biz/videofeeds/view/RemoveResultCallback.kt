/*
 * Turns the outcome of a topic video removal into a toast, showing the success text when errorCode
 * is 0 and the failure text for any other code.
 */
package com.tencent.rijvideo.biz.videofeeds.view

import com.tencent.rijvideo.biz.topic.data.TopicFeedData
import com.tencent.rijvideo.common.VideoApplication
import com.tencent.rijvideo.common.util.ToastUtil

internal object RemoveResultCallback : (Boolean, Int, String, List<TopicFeedData>) -> Unit {
    override fun invoke(isLocalRemove: Boolean, errorCode: Int, errorMsg: String, list: List<TopicFeedData>) {
        // Local removals produce no toast.
        if (!isLocalRemove) {
            val app = VideoApplication.getInstance()
            val ctx = app.context
            val toastMsg = if (errorCode == 0) "移除成功" else "移除失败"
            ToastUtil.show(ctx, toastMsg)
        }
    }
}
