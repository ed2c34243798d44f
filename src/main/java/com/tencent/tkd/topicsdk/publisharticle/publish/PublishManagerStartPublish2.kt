/*
 * Acts on the check result. True publishes straight away. False, for an article not already in its
 * publish process, resumes the task; if resuming returns false, it restarts the media upload and
 * publishes when that completes.
 */
package com.tencent.tkd.topicsdk.publisharticle.publish

import com.tencent.tkd.topicsdk.bean.GlobalPublisherConfig
import com.tencent.tkd.topicsdk.bean.PublishArticleInfo

internal class PublishManagerStartPublish2(
    private val currentStage: PublishStage,
    private val config: GlobalPublisherConfig,
    private val infoForPublish: PublishArticleInfo,
    private val publishTask: PublishTask
) :(Boolean) -> Unit{
    override fun invoke(backActive: Boolean) {
        if (backActive) {
            PublishManager.publishArticle(currentStage, config, infoForPublish)
        } else if (!infoForPublish.isInPublishProcess) {
            // When resume() returns true, nothing more is started here.
            if (!publishTask.resume()) {
                // 重新开启视频和图片发布任务
                PublishManager.startOrContinueUploadMedia(config = config, infoForPublish = infoForPublish) {
                    // 开始发布process:
                    PublishManager.publishArticle(currentStage, config, infoForPublish)
                }
            }
        }
    }
}
