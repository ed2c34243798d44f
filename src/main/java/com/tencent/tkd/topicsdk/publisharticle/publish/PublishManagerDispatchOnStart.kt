/*
 * Announces that a stage has begun. It maps the stage to a publish status on the task's article,
 * then passes the id, stage and cover path to every stage listener. The status is set before
 * listeners run, so a listener that reads the article sees the new status.
 */
package com.tencent.tkd.topicsdk.publisharticle.publish

import com.tencent.tkd.topicsdk.bean.PublishArticleInfo

internal class PublishManagerDispatchOnStart(
    private val publishId: String,
    private val stage: PublishStage,
    private val coverPath: String
): () -> Unit {
    override fun invoke() {
        PublishManager.getPublishTask(publishId)?.articleInfo?.run {
            // The when is used as a value and has no else branch, so adding a PublishStage value
            // without a branch here stops compilation; both publish stages map to ready.
            publishStatus = when (stage) {
                PublishStage.PUBLISH_STAGE_PUBLISH_VIDEO,
                PublishStage.PUBLISH_STAGE_PUBLISH_GRAPHIC -> {
                    PublishArticleInfo.PublishStatus.STATUS_READY
                }
                PublishStage.PUBLISH_STAGE_UPLOAD_IMAGE -> {
                    PublishArticleInfo.PublishStatus.STATUS_UPLOADING_PICS
                }
                PublishStage.PUBLISH_STAGE_COMPRESS_IMAGE -> {
                    PublishArticleInfo.PublishStatus.STATUS_COMPRESS_PICS
                }
                // Cover upload uses the same pictures-uploading status as image upload, so
                // listeners cannot tell the two apart by status alone.
                PublishStage.PUBLISH_STAGE_UPLOAD_COVER -> {
                    PublishArticleInfo.PublishStatus.STATUS_UPLOADING_PICS
                }
                PublishStage.PUBLISH_STAGE_COMPRESS_VIDEO -> {
                    PublishArticleInfo.PublishStatus.STATUS_COMPRESS_VIDEO
                }
                PublishStage.PUBLISH_STAGE_UPLOAD_VIDEO -> {
                    PublishArticleInfo.PublishStatus.STATUS_UPLOADING_VIDEO
                }
            }
        }
        PublishManager.publishStageListenerList.forEach {
            it.onStageStart(publishId, stage, coverPath)
        }
    }
}
