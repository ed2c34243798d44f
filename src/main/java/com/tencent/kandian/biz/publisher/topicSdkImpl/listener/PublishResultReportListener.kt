/*
 * Listens to publish-stage callbacks and reports only whole-process outcomes, as one success or
 * failure event. Both callbacks run the same steps. They drop stages that are not whole-process
 * and resolve the entrance scene from config.scene. They then map the stage to graphic or video
 * content type and send a report carrying the article info and the outcome flag.
 */
package com.tencent.kandian.biz.publisher.topicSdkImpl.listener

import com.tencent.kandian.biz.publisher.api.PublisherBridgeUtils
import com.tencent.kandian.biz.publisher.api.PublisherContentType
import com.tencent.kandian.biz.publisher.api.PublisherEntranceScene
import com.tencent.kandian.biz.publisher.report.PublisherReportUtils
import com.tencent.kandian.biz.publisher.report.ReportCommonValue
import com.tencent.tkd.topicsdk.bean.GlobalPublisherConfig
import com.tencent.tkd.topicsdk.bean.PublishArticleInfo
import com.tencent.tkd.topicsdk.publisharticle.publish.IPublishStageListener
import com.tencent.tkd.topicsdk.publisharticle.publish.PublishStage
import com.tencent.tkd.topicsdk.publisharticle.publish.PublishUtils

/**
 * 将发布全流程结果（成功、失败）在这里进行上报
 */
class PublishResultReportListener : IPublishStageListener {
    // 根据不同的发布流程stage，定义当前发布的是视频还是微图文
    private fun getContentTypeFromStage(stage: PublishStage) : PublisherContentType {
        // Only the graphic publish stage maps to graphic; every other stage is reported as video.
        return if (stage == PublishStage.PUBLISH_STAGE_PUBLISH_GRAPHIC) {
            PublisherContentType.PUBLISH_GRAPHIC
        } else {
            PublisherContentType.PUBLISH_VIDEO
        }
    }

    override fun onStageFailed(stage: PublishStage, config: GlobalPublisherConfig, info: PublishArticleInfo) {
        // 只有整个流程失败需要上报，单个阶段失败不需要上报
        if (!PublishUtils.isWholeProcess(stage)) return
        // config.scene first goes through getFromSceneInExtra, and that result is then turned into
        // the entrance scene.
        val publishEntrance: PublisherEntranceScene =
            PublisherBridgeUtils.getPublishSceneFromType(PublisherBridgeUtils.getFromSceneInExtra(config.scene))
        val contentType = getContentTypeFromStage(stage)
        PublisherReportUtils.reportPublishEvent(ReportCommonValue(
            contentType = contentType,
            entranceScene = publishEntrance
        ), isSuccess = false, publishArticleInfo = info)
    }

    /**
     * serverPublishData plays no part in the report; only stage, config and info shape it.
     */
    override fun onStageSuccess(stage: PublishStage, config: GlobalPublisherConfig, info: PublishArticleInfo, serverPublishData: String) {
        // 只有整个流程成功需要上报，单个阶段成功不需要上报
        if (!PublishUtils.isWholeProcess(stage)) return
        val publishEntrance: PublisherEntranceScene =
            PublisherBridgeUtils.getPublishSceneFromType(PublisherBridgeUtils.getFromSceneInExtra(config.scene))
        val contentType = getContentTypeFromStage(stage)
        PublisherReportUtils.reportPublishEvent(ReportCommonValue(
            contentType = contentType,
            entranceScene = publishEntrance
        ), isSuccess = true, publishArticleInfo = info)
    }
}
