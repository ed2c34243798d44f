/*
 * Restarts publishing for an existing task by sending its article back through the manager's
 * publish step at the given stage and config.
 */
package com.tencent.tkd.topicsdk.publisharticle.publish

import com.tencent.tkd.topicsdk.bean.GlobalPublisherConfig

internal class PublishManagerRestartPublishTask(
    private val task:PublishTask,
    private val currentStage: PublishStage,
    private val config: GlobalPublisherConfig
): () -> Unit {
    override fun invoke() {
        PublishManager.publishArticle(currentStage, config, task.articleInfo)
    }
}
