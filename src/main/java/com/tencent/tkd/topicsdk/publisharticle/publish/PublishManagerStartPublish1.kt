/*
 * Each time it is invoked, sends infoForPublish to the manager's publish step with the stage and
 * config captured at construction.
 */
package com.tencent.tkd.topicsdk.publisharticle.publish

import com.tencent.tkd.topicsdk.bean.GlobalPublisherConfig
import com.tencent.tkd.topicsdk.bean.PublishArticleInfo

internal class PublishManagerStartPublish1(
    private val stage:PublishStage,
    private val config: GlobalPublisherConfig,
    private val infoForPublish:PublishArticleInfo
): () -> Unit {
    override fun invoke() {
        PublishManager.publishArticle(stage, config, infoForPublish)
    }
}
