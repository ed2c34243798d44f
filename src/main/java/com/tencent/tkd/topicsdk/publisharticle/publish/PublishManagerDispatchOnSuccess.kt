/*
 * Finishes a stage on success. The article goes idle, or, when the stage ends the whole process,
 * is removed from the manager and marked finished. Then every listener gets the stage, config,
 * article and server data.
 */
package com.tencent.tkd.topicsdk.publisharticle.publish

import com.tencent.tkd.topicsdk.bean.GlobalPublisherConfig
import com.tencent.tkd.topicsdk.bean.PublishArticleInfo

internal class PublishManagerDispatchOnSuccess(
    private val info: PublishArticleInfo,
    private val stage: PublishStage,
    private val config: GlobalPublisherConfig,
    private val serverPublishData: String
): () -> Unit {
    override fun invoke() {
        // Idle is set first, so an article whose stage is not the last one ends up idle rather
        // than finished.
        info.publishStatus = PublishArticleInfo.PublishStatus.STATUS_IDLE
        if (PublishUtils.isWholeProcess(stage)) {
            // 整条处理流程结束
            PublishManager.removePublishTask(info.publishId)
            info.publishStatus = PublishArticleInfo.PublishStatus.STATUS_FINISH
        }
        PublishManager.publishStageListenerList.forEach {
            it.onStageSuccess(stage, config, info, serverPublishData)
        }
    }
}
