/*
 * Measures how long each video publishing stage takes and reports it. onStageStart stamps the
 * current time into the field for cover upload, video compression or video upload. A later
 * onStageSuccess or onStageFailed for the same stage subtracts that stamp and hands the elapsed
 * milliseconds, with a success flag, to PublisherReportUtils. The three start-time fields are the
 * only shared state, so a stage's start must be recorded before its end is reported.
 */
package com.tencent.kandian.biz.publisher.publishvideo

import com.tencent.kandian.biz.publisher.report.PublisherReportUtils
import com.tencent.tkd.topicsdk.bean.GlobalPublisherConfig
import com.tencent.tkd.topicsdk.bean.PublishArticleInfo
import com.tencent.tkd.topicsdk.bean.VideoInfo
import com.tencent.tkd.topicsdk.publisharticle.publish.IPublishStageListener
import com.tencent.tkd.topicsdk.publisharticle.publish.PublishManager
import com.tencent.tkd.topicsdk.publisharticle.publish.PublishStage

/**
 * 记录视频发表各阶段（上传封面、压缩视频、上传视频）的耗时并上报
 */
class PublishVideoPerformanceListener : IPublishStageListener {

    /**
     * Start stamps hold wall-clock milliseconds and stay 0 until their stage first starts; each
     * new start of a stage overwrites the previous stamp, so a stage's duration is always measured
     * from its latest start.
     */
    private var uploadCoverStartTime: Long = 0
    private var compressVideoStartTime: Long = 0
    private var uploadVideoStartTime: Long = 0

    override fun onStageStart(publishId: String, stage: PublishStage, coverPath: String) {
        // The looked-up video info only acts as a guard: when the task is missing or has no video,
        // no start time is recorded for any stage.
        val videoInfo = PublishManager.getPublishTask(publishId)?.articleInfo?.videoInfo?:return
        when (stage) {
            PublishStage.PUBLISH_STAGE_UPLOAD_COVER -> {
                uploadCoverStartTime = System.currentTimeMillis()
            }
            PublishStage.PUBLISH_STAGE_COMPRESS_VIDEO -> {
                compressVideoStartTime = System.currentTimeMillis()
            }
            PublishStage.PUBLISH_STAGE_UPLOAD_VIDEO -> {
                uploadVideoStartTime = System.currentTimeMillis()
            }
            else -> {}
        }
    }

    override fun onStageSuccess(
        stage: PublishStage,
        config: GlobalPublisherConfig,
        info: PublishArticleInfo,
        serverPublishData: String
    ) {
        // Ending a stage for an article without video info reports nothing, mirroring the guard in
        // onStageStart.
        val videoInfo = info.videoInfo?:return
        when (stage) {
            PublishStage.PUBLISH_STAGE_UPLOAD_COVER -> {
                reportCoverUpload(videoInfo, true)
            }
            PublishStage.PUBLISH_STAGE_COMPRESS_VIDEO -> {
                reportVideoCompress(videoInfo, true)
            }
            PublishStage.PUBLISH_STAGE_UPLOAD_VIDEO -> {
                reportVideoUpload(videoInfo, true)
            }
            else -> {
            }
        }
    }

    override fun onStageFailed(
        stage: PublishStage,
        config: GlobalPublisherConfig,
        info: PublishArticleInfo
    ) {
        val videoInfo = info.videoInfo?:return
        when (stage) {
            PublishStage.PUBLISH_STAGE_UPLOAD_COVER -> {
                reportCoverUpload(videoInfo, false)
            }
            // Failures go through the same helpers as successes, so a failed stage still reports
            // the time spent before it failed, distinguished only by isSuccess being false.
            PublishStage.PUBLISH_STAGE_COMPRESS_VIDEO -> reportVideoCompress(videoInfo, false)
            PublishStage.PUBLISH_STAGE_UPLOAD_VIDEO -> reportVideoUpload(videoInfo, false)
            else -> {
            }
        }
    }

    private fun reportCoverUpload(videoInfo: VideoInfo, isSuccess: Boolean) {
        // Example: a cover upload stamped at 1,000 ms that ends at 4,500 ms reports costTime
        // 3,500.
        val costTime = (System.currentTimeMillis() - uploadCoverStartTime)
        PublisherReportUtils.reportCoverUploadPerformance(videoInfo, costTime, isSuccess)
    }

    private fun reportVideoCompress(videoInfo: VideoInfo, isSuccess: Boolean) {
        val costTime = (System.currentTimeMillis() - compressVideoStartTime)
        PublisherReportUtils.reportVideoCompressPerformance(videoInfo, costTime, isSuccess)
    }

    private fun reportVideoUpload(videoInfo: VideoInfo, isSuccess: Boolean) {
        val costTime = (System.currentTimeMillis() - uploadVideoStartTime)
        PublisherReportUtils.reportVideoUploadPerformance(videoInfo, costTime, isSuccess)
    }
}
