/*
 * Runs the media work of one post as a chain on the UI thread. Images over the size threshold are
 * compressed on the file thread, the host's compressor decides whether the video needs
 * compressing, and then missing files are uploaded one at a time. The next upload is found afresh
 * in the article each time: the first image, cover or video with an empty url. A restart therefore
 * skips files that already have urls. The chain and the pause, resume, cancel and network handlers
 * share paused, currentStage and uploader. A failed step reports through PublishManager and ends
 * the chain, while the last step saves the article and runs the callback.
 */
package com.tencent.tkd.topicsdk.publisharticle.publish

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.tencent.tkd.topicsdk.TopicSDK
import com.tencent.tkd.topicsdk.bean.GlobalPublisherConfig
import com.tencent.tkd.topicsdk.bean.PublishArticleInfo
import com.tencent.tkd.topicsdk.framework.TLog
import com.tencent.tkd.topicsdk.framework.fileThread
import com.tencent.tkd.topicsdk.framework.getPublishTempDir
import com.tencent.tkd.topicsdk.framework.uiThread
import com.tencent.tkd.topicsdk.interfaces.BaseUploader
import com.tencent.tkd.topicsdk.interfaces.IUploadListener
import com.tencent.tkd.topicsdk.interfaces.IVideoCompressor
import java.io.File
import java.io.FileOutputStream

/**
 * The media work of one post: compresses images over the size threshold and the video, then
 * uploads images, cover and video one at a time through the host's uploader, writing each url
 * into the article. When nothing is left it calls back, and the post can be published.
 */
class PublishTask(val articleInfo: PublishArticleInfo) : IPublishTask {

    /** Set when the post should be published as soon as the media work ends. */
    var publishAfterAllTaskFinish = false

    /**
     * Kept only for failure reports; before startUpload a default config is used.
     */
    private var config: GlobalPublisherConfig? = null
    private var finishCallback: (() -> Unit)? = null
    private var uploader: BaseUploader? = null
    /**
     * Set only while an upload step runs; pause and the network handlers do nothing while it is
     * null.
     */
    private var currentStage: PublishStage? = null
    private var paused = false
    /**
     * Keeps a compressed video from being compressed again when startUpload runs a second time.
     */
    private var videoCompressed = false

    /**
     * onUrl writes the uploaded url back into the article, which is what makes nextUpload move
     * past this file.
     */
    private class Step(val stage: PublishStage, val path: String, val onUrl: (String) -> Unit)

    /**
     * The order is: images in list order, then the cover, then the video. For example, with two
     * images where only the first has a url, the step is the second image.
     */
    private fun nextUpload(): Step? {
        articleInfo.imageList?.firstOrNull { it.url.isEmpty() }?.let { image ->
            return Step(PublishStage.PUBLISH_STAGE_UPLOAD_IMAGE, image.filePath) { image.url = it }
        }
        val video = articleInfo.videoInfo ?: return null
        val cover = video.coverInfo
        /**
         * A cover with no local path is skipped, and the video is uploaded without one.
         */
        if (cover.coverUrl.isEmpty() && cover.coverPath.isNotEmpty()) {
            return Step(PublishStage.PUBLISH_STAGE_UPLOAD_COVER, cover.coverPath) { cover.coverUrl = it }
        }
        if (video.url.isEmpty()) {
            return Step(PublishStage.PUBLISH_STAGE_UPLOAD_VIDEO, video.filePath) { video.url = it }
        }
        return null
    }

    /** True when every image, the cover and the video have their urls. */
    fun isMediaUploaded(): Boolean = nextUpload() == null

    fun startUpload(config: GlobalPublisherConfig, callback: () -> Unit) {
        this.config = config
        // Each start replaces the callback, so a callback from an earlier start never runs.
        finishCallback = callback
        paused = false
        compressImages()
    }

    private fun compressImages() {
        // Only images that are not yet uploaded count. The threshold stays at Long.MAX_VALUE until
        // it is set, so nothing is compressed. With 500 KB (512000 bytes), an image of 600000
        // bytes is compressed.
        val images = articleInfo.imageList?.filter {
            it.url.isEmpty() && it.sizeByte > PublishManager.compressImageSizeThreshold
        }
        if (images.isNullOrEmpty()) {
            compressVideo()
            return
        }
        dispatchStart(PublishStage.PUBLISH_STAGE_COMPRESS_IMAGE)
        fileThread {
            var ok = true
            images.forEachIndexed { index, image ->
                val out = File(getPublishTempDir(), "compress_${articleInfo.publishId}_${index}_${File(image.filePath).name}.jpg")
                val bitmap = BitmapFactory.decodeFile(image.filePath)
                // An image that cannot be decoded does not stop the loop. The stage fails once,
                // after the rest are done.
                if (bitmap == null) {
                    ok = false
                } else {
                    out.parentFile?.mkdirs()
                    FileOutputStream(out).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 80, it) }
                    // From here on, the upload and any later restart use the compressed copy.
                    image.filePath = out.path
                    image.sizeByte = out.length()
                }
            }
            uiThread {
                if (ok) compressVideo() else fail(PublishStage.PUBLISH_STAGE_COMPRESS_IMAGE)
            }
        }
    }

    private fun compressVideo() {
        val video = articleInfo.videoInfo
        // Compression is skipped when there is no video, the video is already uploaded, or it was
        // already compressed.
        if (video == null || video.url.isNotEmpty() || videoCompressed) {
            uploadNext()
            return
        }
        val compressor = TopicSDK.instance().topicSDKConfig.videoCompressor
        compressor.needCompress(video.filePath, object : IVideoCompressor.Callback {
            // Both branches move to the UI thread before going on, because this callback runs on
            // whatever thread the compressor uses.
            override fun call(needCompress: Boolean) {
                if (!needCompress) {
                    videoCompressed = true
                    uiThread { uploadNext() }
                    return
                }
                uiThread { dispatchStart(PublishStage.PUBLISH_STAGE_COMPRESS_VIDEO) }
                compressor.compress(video.filePath, object : IVideoCompressor.VideoCompressListener {
                    override fun onCompressProgress(progress: Float) {
                        // The progress is only stored, not dispatched; a value of 0.375 becomes
                        // 37.
                        video.compressProgress = (progress * 100).toInt()
                    }

                    override fun onCompressFinished(success: Boolean, outputPath: String?) {
                        uiThread {
                            if (success && outputPath != null) {
                                video.filePath = outputPath
                                video.fileSizeByte = File(outputPath).length()
                                videoCompressed = true
                                uploadNext()
                            } else {
                                fail(PublishStage.PUBLISH_STAGE_COMPRESS_VIDEO)
                            }
                        }
                    }

                    override fun onCancelled() {
                        // A cancelled compression ends the chain the same way a failure does.
                        uiThread { fail(PublishStage.PUBLISH_STAGE_COMPRESS_VIDEO) }
                    }
                })
            }
        })
    }

    private fun uploadNext() {
        // A pause that lands between steps stops the chain here. Clearing uploader makes resume
        // return false, so PublishManager.resumePublishTask restarts the media work.
        if (paused) {
            uploader = null
            return
        }
        val step = nextUpload()
        if (step == null) {
            currentStage = null
            // The new urls are saved, so a later run uploads nothing twice.
            PublishLocalHelper.saveArticleInfoToLocal(articleInfo)
            finishCallback?.invoke()
            return
        }
        currentStage = step.stage
        dispatchStart(step.stage)
        // Images and the cover share the image uploader.
        val type = if (step.stage == PublishStage.PUBLISH_STAGE_UPLOAD_VIDEO) {
            BaseUploader.UploaderType.VIDEO
        } else {
            BaseUploader.UploaderType.IMAGE
        }
        val uploader = TopicSDK.instance().topicSDKConfig.uploader.getUploaderByType(type)
        this.uploader = uploader
        uploader.uploadListener = object : IUploadListener {
            override fun onStart(filePath: String) {}

            override fun onProgress(currentSize: Long, totalSize: Long) {
                val video = articleInfo.videoInfo ?: return
                // Only video progress is sent, e.g. 3000000 of 12000000 bytes gives 25. Checking
                // totalSize > 0 avoids a division by zero.
                if (step.stage == PublishStage.PUBLISH_STAGE_UPLOAD_VIDEO && totalSize > 0) {
                    video.videoProgress = (currentSize * 100 / totalSize).toInt()
                    PublishManager.dispatchProgress(articleInfo.publishId, step.stage, video.videoProgress, video)
                }
            }

            override fun onSuccess(filePath: String) {
                uiThread {
                    // The string passed to onSuccess is stored as the url before the next step is
                    // looked up.
                    step.onUrl(filePath)
                    uploadNext()
                }
            }

            override fun onFailed(filePath: String) {
                uiThread { fail(step.stage) }
            }

            // Only the outcome is reported here; the chain waits for resume.
            override fun onPauseSuccess(filePath: String) {
                PublishManager.dispatchOnPauseSuccess(articleInfo.publishId, step.stage)
            }

            override fun onPauseFailed(filePath: String) {
                PublishManager.dispatchOnPauseFailed(articleInfo.publishId, step.stage)
            }

            override fun onCancel(filePath: String) {}
        }
        uploader.upload(step.path)
    }

    private fun dispatchStart(stage: PublishStage) {
        PublishManager.dispatchOnStart(articleInfo.publishId, stage, articleInfo.videoInfo?.coverInfo?.coverPath ?: "")
    }

    private fun fail(stage: PublishStage) {
        TLog.e(TAG, "stage $stage failed, publishId=${articleInfo.publishId}")
        currentStage = null
        PublishManager.dispatchOnFailed(stage, config ?: GlobalPublisherConfig(), articleInfo)
    }

    fun pause() {
        // currentStage is set only by upload steps, so during compression, after a failure or
        // after finishing, pause does nothing.
        val stage = currentStage ?: return
        paused = true
        // With no uploader, the pause is reported as done right away.
        uploader?.pause() ?: PublishManager.dispatchOnPauseSuccess(articleInfo.publishId, stage)
    }

    /** Resumes a paused upload; false when there is none, so the media work has to start again. */
    fun resume(): Boolean {
        val uploader = uploader
        // This resumes only a paused upload whose uploader is still kept.
        if (!paused || currentStage == null || uploader == null) return false
        paused = false
        uploader.resume()
        return true
    }

    fun cancel() {
        // Setting paused means a late result does not start another upload.
        paused = true
        currentStage = null
        uploader?.cancel()
    }

    override fun resumeFromAppRestart(uploadKey: String) {
        // This reuses the uploader kept in memory, so a task built fresh after a restart does
        // nothing here.
        val uploader = uploader ?: return
        paused = false
        uploader.resumeFromAppRestart(uploadKey)
    }

    override fun handleChangeToWifiNet() {
        // The result is ignored, so a task with nothing to resume stays as it is.
        resume()
    }

    override fun handleChangeToMobileNet() {
        val stage = currentStage ?: return
        // Only a video upload pauses on a mobile network; image and cover uploads go on.
        if (stage == PublishStage.PUBLISH_STAGE_UPLOAD_VIDEO) {
            paused = true
            uploader?.pause()
            PublishManager.dispatchOnPauseByNet(articleInfo.publishId, stage)
        }
    }

    companion object {
        private const val TAG = "PublishTask"
    }
}
