package com.tencent.tkd.topicsdk.publisharticle.publish

import android.content.Context
import com.tencent.tkd.topicsdk.TopicSDK
import com.tencent.tkd.topicsdk.bean.GlobalPublisherConfig
import com.tencent.tkd.topicsdk.bean.PublishArticleInfo
import com.tencent.tkd.topicsdk.bean.VideoInfo
import com.tencent.tkd.topicsdk.framework.TLog
import com.tencent.tkd.topicsdk.framework.uiThread
import com.tencent.tkd.topicsdk.interfaces.IPublishManager
import com.tencent.tkd.topicsdk.widget.CommonDialogBuilder
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Holds the publish tasks (kept on disk by PublishLocalHelper between app starts), runs each one's
 * media work and the publish request through the host's data transfer, and tells the stage
 * listeners of every start, progress, pause, success and failure.
 */
object PublishManager : IPublishManager {

    private const val TAG = "PublishManager"

    internal val publishTaskList = CopyOnWriteArrayList<PublishTask>()

    internal val publishStageListenerList = CopyOnWriteArrayList<IPublishStageListener>()

    /** True once the tasks stored by an earlier run have been read back. */
    internal var hasLoadFromLocal = false

    /** Images above this many bytes are compressed before upload. */
    internal var compressImageSizeThreshold = Long.MAX_VALUE
        private set

    /** [sizeKB] is in KB, as the panel config gives it. */
    fun setCompressImageSizeThreshold(sizeKB: Long) {
        compressImageSizeThreshold = sizeKB * 1024
    }

    fun addPublishStageListener(listener: IPublishStageListener) {
        if (!publishStageListenerList.contains(listener)) {
            publishStageListenerList.add(listener)
        }
    }

    fun removePublishStageListener(listener: IPublishStageListener) {
        publishStageListenerList.remove(listener)
    }

    fun getPublishTask(publishId: String): PublishTask? = publishTaskList.firstOrNull { it.articleInfo.publishId == publishId }

    fun addOrGetPublishTask(info: PublishArticleInfo): PublishTask =
        getPublishTask(info.publishId) ?: PublishTask(info).also { publishTaskList.add(it) }

    /** Cancels the task's upload and forgets it, here and on disk. */
    fun removePublishTask(publishId: String) {
        val task = getPublishTask(publishId) ?: return
        task.cancel()
        publishTaskList.remove(task)
        PublishLocalHelper.deleteLocalArticleInfo(task.articleInfo)
    }

    /** Reads the stored tasks back once, then hands the list over on the UI thread. */
    fun getPublishTaskList(callback: (List<PublishTask>) -> Unit) {
        if (hasLoadFromLocal) {
            uiThread(PublishManagerGetPublishTaskList(callback))
        } else {
            initDataFromLocal(PublishManagerGetPublishTaskList(callback))
        }
    }

    fun getFirstPublishArticleInfo(callback: (PublishArticleInfo?) -> Unit) {
        getPublishTaskList(PublishManagerGetFirstPublishArticleInfo(callback))
    }

    fun initDataFromLocal(finishCallback: (() -> Unit)?) {
        PublishLocalHelper.loadArticleInfoFromLocal(callback = PublishManagerInitDataFromLocal(finishCallback))
    }

    fun deletePublishTempFile() = PublishLocalHelper.deletePublishTempFile()

    fun pausePublishTask(publishId: String) {
        getPublishTask(publishId)?.pause()
    }

    /** Resumes the paused upload, or starts the task again from its media work. */
    fun resumePublishTask(publishId: String, config: GlobalPublisherConfig = GlobalPublisherConfig()) {
        val task = getPublishTask(publishId) ?: return
        if (!task.resume()) {
            startOrContinueUploadMedia(config, task.articleInfo, PublishManagerRestartPublishTask(task, publishStage(task.articleInfo), config))
        }
    }

    override fun startPublish(config: GlobalPublisherConfig, info: PublishArticleInfo) {
        TLog.i(TAG, "startPublish id=${info.publishId}")
        val task = addOrGetPublishTask(info)
        task.publishAfterAllTaskFinish = true
        PublishLocalHelper.saveArticleInfoToLocal(info)
        PublishManagerStartPublish2(publishStage(info), config, info, task).invoke(task.isMediaUploaded())
    }

    private fun publishStage(info: PublishArticleInfo) =
        if (info.videoInfo != null) PublishStage.PUBLISH_STAGE_PUBLISH_VIDEO else PublishStage.PUBLISH_STAGE_PUBLISH_GRAPHIC

    fun startOrContinueUploadMedia(config: GlobalPublisherConfig, infoForPublish: PublishArticleInfo, callback: () -> Unit) {
        addOrGetPublishTask(infoForPublish).startUpload(config, callback)
    }

    /** Sends the post with all its media urls to the host's server side. */
    fun publishArticle(currentStage: PublishStage, config: GlobalPublisherConfig, info: PublishArticleInfo) {
        dispatchOnStart(info.publishId, currentStage, info.videoInfo?.coverInfo?.coverPath ?: "")
        val result = PublishManagerPublishArticle(info, currentStage, config)
        TopicSDK.instance().topicSDKConfig.dataTransfer.publishArticle(info) { errCode, errMsg, rowKey, coverUrl ->
            result.invoke(errCode, errMsg ?: "", rowKey ?: "", coverUrl ?: "")
        }
    }

    /** Asks whether to go on over the mobile network; the answer goes to [callBack]. */
    fun showMobileNetworkDialog(context: Context, callBack: IPublishManager.ICheckResultCallBack) {
        CommonDialogBuilder(context)
            .title("当前为非WiFi网络，继续上传将消耗流量")
            .positiveText("继续上传", PublishManagerShowMobileNetworkDialog1(callBack)::onClick)
            .negativeText("暂停上传", PublishManagerShowMobileNetworkDialog2(callBack)::onClick)
            .create().show()
    }

    internal fun dispatchOnStart(publishId: String, stage: PublishStage, coverPath: String) =
        uiThread(PublishManagerDispatchOnStart(publishId, stage, coverPath))

    internal fun dispatchProgress(publishId: String, stage: PublishStage, progress: Int, videoInfo: VideoInfo) =
        uiThread(PublishManagerDispatchProgress(publishId, stage, progress, videoInfo))

    internal fun dispatchOnPauseSuccess(publishId: String, stage: PublishStage) =
        uiThread(PublishManagerDispatchOnPauseSuccess(publishId, stage))

    internal fun dispatchOnPauseFailed(publishId: String, stage: PublishStage) =
        uiThread(PublishManagerDispatchOnPauseFailed(publishId, stage))

    internal fun dispatchOnPauseByNet(publishId: String, stage: PublishStage) =
        uiThread(PublishManagerDispatchOnPauseByNet(publishId, stage))

    internal fun dispatchOnSuccess(stage: PublishStage, config: GlobalPublisherConfig, info: PublishArticleInfo, serverPublishData: String) {
        uiThread(PublishManagerDispatchOnSuccess(info, stage, config, serverPublishData))
    }

    /** Marks the post failed (kept, so it can be retried) and tells the listeners. */
    internal fun dispatchOnFailed(stage: PublishStage, config: GlobalPublisherConfig, info: PublishArticleInfo) {
        uiThread {
            info.publishStatus = PublishArticleInfo.PublishStatus.STATUS_FAILED
            PublishLocalHelper.saveArticleInfoToLocal(info)
            publishStageListenerList.forEach { it.onStageFailed(stage, config, info) }
        }
    }
}
