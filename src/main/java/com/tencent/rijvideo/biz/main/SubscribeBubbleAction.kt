/*
 * Callable object that takes a subscription bubble result. It sets the follow tab's red point
 * count and logs the outcome under the MainActivity tag.
 */
package com.tencent.rijvideo.biz.main

import com.tencent.rijvideo.common.VideoApplication
import com.tencent.rijvideo.common.log.Logger
import com.tencent.rijvideo.biz.redpoint.RedPointManager

/**
 * 订阅气泡，只有成功才更新红点
 */
object SubscribeBubbleAction : ((isSuccess: Boolean, bubbleNum: Int) -> Unit) {
    override fun invoke(isSuccess: Boolean, bubbleNum: Int) {
        showSubscribeBubble(isSuccess, bubbleNum)
    }
    fun showSubscribeBubble(isSuccess: Boolean, bubbleNum: Int) {
        if (isSuccess) {
            // Sets the count of the follow tab node under the root node to bubbleNum, replacing
            // its value.
            VideoApplication.getInstance().getManager(RedPointManager::class.java)
                .updateNodeNum("NODE_ID_ROOT", "NODE_ID_LEV1_FOLLOW_TAB", bubbleNum)
        }
        // Runs on failure too, so every result is logged.
        Logger.log("MainActivity", "requestMySubscribeTabBubble: isSuccess = $isSuccess, bubbleNum = $bubbleNum")
    }
}
