/*
 * Drives the video list screen: on each resume it reloads both lists and then starts listening to
 * publish events, and on pause it stops listening. Most publish events refresh only the affected
 * local row. A whole-process success or a cancel reloads everything. Row clicks toggle a task
 * between paused and running.
 */
package com.tencent.kandian.biz.publisher.detail

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent
import com.tencent.kandian.biz.publisher.api.PublisherBridge
import com.tencent.kandian.log.QLog
import com.tencent.tkd.topicsdk.bean.GlobalPublisherConfig
import com.tencent.tkd.topicsdk.bean.PublishArticleInfo
import com.tencent.tkd.topicsdk.bean.VideoInfo
import com.tencent.tkd.topicsdk.publisharticle.publish.IPublishStageListener
import com.tencent.tkd.topicsdk.publisharticle.publish.PublishManager
import com.tencent.tkd.topicsdk.publisharticle.publish.PublishStage
import com.tencent.tkd.topicsdk.publisharticle.publish.PublishUtils

class UGCVideoListPresenter(val view: IVideoListContract.IView): IVideoListContract.IPresenter,
    IPublishStageListener {

    companion object {
        const val TAG = "[PUBLISHER]|UGCVideoListPresenter"
    }

    val model = UGCVideoListModel()

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun attachView() {
        // The listener is added only after the local list has been delivered, so event refreshes
        // find their rows. Events that arrive while paused are missed, and the next resume reloads
        // the lists.
        refreshData {
            PublisherBridge.addPublishListener(this)
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun detachView() {
        PublisherBridge.removePublishListener(this)
    }

    override fun refreshData(isSuccess: (() -> Unit)?) {
        model.loadLocalUploadingVideoList {
            view.refreshLocalData(it)
            // isSuccess fires after the local list only; the remote load runs on its own.
            isSuccess?.invoke()
        }

        model.loadRemoteUploadedVideoList { errCode,data ->
            if (errCode == 0) {
                view.refreshRemoteData(data)
            }
        }

    }

    override fun switchTaskStatus(info: PublishArticleInfo) {
        // Paused, idle or failed tasks are resumed; every other status is paused.
        if (arrayListOf(
                PublishArticleInfo.PublishStatus.STATUS_PAUSE,
                PublishArticleInfo.PublishStatus.STATUS_IDLE,
                PublishArticleInfo.PublishStatus.STATUS_FAILED
            ).contains(info.publishStatus)
        ) {
            PublishManager.resumePublishTask(info.publishId)
        } else {
            PublishManager.pausePublishTask(info.publishId)
        }
    }

    override fun onProgress(publishId: String, stage: PublishStage, totalProgress: Int, videoInfo: VideoInfo?) {
        // Refreshes only on progress values divisible by 10: 30 refreshes the row and 35 does not.
        // A task that PublishManager no longer knows is skipped.
        if (totalProgress % 10 == 0) {
            QLog.d(TAG, "onProgress stage: " + stage + ", publishId: " + publishId)
            PublishManager.getPublishTask(publishId)?.articleInfo?.let { view.refreshLocalDataOnlyProgress(it) }
        }
    }

    override fun onStageStart(publishId: String, stage: PublishStage, coverPath: String) {
        QLog.d(TAG, "onStageStart stage: " + stage + ", publishId: " + publishId)
        refreshItemView(publishId)
    }

    override fun onStageSuccess(
        stage: PublishStage,
        config: GlobalPublisherConfig,
        info: PublishArticleInfo,
        serverPublishData: String
    ) {
        QLog.d(TAG, "onStageSuccess stage: " + stage + ", publishId: " + info.publishId)
        // A whole-process stage reloads both lists; an intermediate stage updates only this task's
        // row.
        if (PublishUtils.isWholeProcess(stage)) {
            refreshData()
        } else {
            view.refreshLocalData(info)
        }
    }

    override fun onStageFailed(stage: PublishStage, config: GlobalPublisherConfig, info: PublishArticleInfo) {
        QLog.d(TAG, "onStageFailed stage: " + stage + ", publishId: " + info.publishId)
        view.refreshLocalData(info)
    }

    override fun onPauseSuccess(publishId: String, stage: PublishStage) {
        QLog.d(TAG, "onPauseSuccess stage: " + stage + ", publishId: " + publishId)
        refreshItemView(publishId)
    }

    override fun onPauseByNet(publishId: String, stage: PublishStage) {
        QLog.d(TAG, "onPauseByNet stage: " + stage + ", publishId: " + publishId)
        refreshItemView(publishId)
    }

    /**
     * Reads the task's current article info from PublishManager instead of the event arguments;
     * nothing happens if the task is gone.
     */
    private fun refreshItemView(publishId: String) {
        PublishManager.getPublishTask(publishId)?.articleInfo?.let { view.refreshLocalData(it) }
    }

    override fun cancelPublishTask(info: PublishArticleInfo) {
        // The task is removed before the reload, so the reloaded local list reflects the removal.
        PublishManager.removePublishTask(info.publishId)
        refreshData()
    }

    override fun onPauseFailed(publishId: String, stage: PublishStage) {
        QLog.d(TAG, "onPauseFailed stage: $stage, publishId: $publishId")
        refreshItemView(publishId)
    }

}
