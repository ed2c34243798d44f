/*
 * Runs when the network pauses a publish: marks the task's article as paused, if a task with this
 * id is registered, then tells every stage listener the id and stage.
 */
package com.tencent.tkd.topicsdk.publisharticle.publish

import com.tencent.tkd.topicsdk.bean.PublishArticleInfo

internal class PublishManagerDispatchOnPauseByNet(
    private val publishId: String,
    private val stage: PublishStage
) : () -> Unit {
    override fun invoke() {
        PublishManager.getPublishTask(publishId)?.articleInfo?.run {
            publishStatus = PublishArticleInfo.PublishStatus.STATUS_PAUSE
        }
        PublishManager.publishStageListenerList.forEach {
            it.onPauseByNet(publishId, stage)
        }
    }
}
