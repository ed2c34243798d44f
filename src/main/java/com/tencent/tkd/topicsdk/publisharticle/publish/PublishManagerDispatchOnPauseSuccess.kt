/*
 * Runs after a pause succeeds: sets the registered task's article to paused, doing nothing to it
 * when no task has this id, then notifies each stage listener.
 */
package com.tencent.tkd.topicsdk.publisharticle.publish

import com.tencent.tkd.topicsdk.bean.PublishArticleInfo

internal class PublishManagerDispatchOnPauseSuccess(
    private val publishId: String,
    private val stage: PublishStage
): () -> Unit {
    override fun invoke() {
        PublishManager.getPublishTask(publishId)?.articleInfo?.run {
            publishStatus = PublishArticleInfo.PublishStatus.STATUS_PAUSE
        }
        PublishManager.publishStageListenerList.forEach {
            it.onPauseSuccess(publishId, stage)
        }
    }
}
