/*
 * Publishes the article only if a task for infoForPublish's id is registered and flagged to
 * publish after all tasks finish; otherwise it does nothing.
 */
package com.tencent.tkd.topicsdk.publisharticle.publish

import com.tencent.tkd.topicsdk.bean.GlobalPublisherConfig
import com.tencent.tkd.topicsdk.bean.PublishArticleInfo

internal class PublishManagerStartPrePublish(
    private val infoForPublish: PublishArticleInfo,
    private val currentStage: PublishStage,
    private val config: GlobalPublisherConfig,
    private val info: PublishArticleInfo
): () -> Unit {
    override fun invoke() {
        val publishTask = PublishManager.getPublishTask(infoForPublish.publishId)
        // A missing task is treated the same as a false flag: no publish happens.
        if (publishTask != null && publishTask.publishAfterAllTaskFinish) {
            PublishManager.publishArticle(currentStage, config, info)
        }
    }
}
