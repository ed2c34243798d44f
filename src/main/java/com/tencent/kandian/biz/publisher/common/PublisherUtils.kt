/*
 * Makes a default cover for a video and stores publisher settings in a Bundle.
 * generateDefaultCoverForPublisher reads the video's size and first frame, center-crops the frame
 * to the aspect ratio of the stored cover capture mode, and writes it as a JPEG in the publish
 * temp directory. The reset methods read the GlobalPublisherConfig from the bundle, or create one
 * if none is stored, and make either the image list or the video the only origin media before
 * writing it back. Other helpers add text limits when the settle right is granted, build
 * result-page parameters from remote config, and convert picker MediaData into a video Media.
 */
package com.tencent.kandian.biz.publisher.common

import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.os.Bundle
import com.tencent.kandian.biz.publisher.network.SignProtocolHelper
import com.tencent.kandian.biz.publisher.remote.PublishResultRemoteConfig
import com.tencent.tkd.topicsdk.adapter.publishResult.PublishResultPage
import com.tencent.tkd.topicsdk.bean.GlobalPublisherConfig
import com.tencent.tkd.topicsdk.bean.ImageInfo
import com.tencent.tkd.topicsdk.bean.Media
import com.tencent.tkd.topicsdk.bean.MediaType
import com.tencent.tkd.topicsdk.bean.VideoCoverInfo
import com.tencent.tkd.topicsdk.bean.VideoInfo
import com.tencent.tkd.topicsdk.common.CompressUtils
import com.tencent.tkd.topicsdk.framework.StorageManager
import com.tencent.tkd.topicsdk.framework.getPublishTempDir
import com.tencent.videocut.picker.MediaData
import java.io.File

object PublisherUtils {
    /**
     * Error codes returned as the first element of the pair from generateDefaultCoverForPublisher
     * when no cover can be made.
     */
    private const val ERR_CODE_GENERATE_FIRST_FRAME = 10001
    private const val ERR_CODE_FILE_NOT_EXIST = 10002
    /**
     * Lower and upper content length limits written into the config only when the settle right
     * check passes.
     */
    private const val MIN_TEXT_LENGTH_WHEN_HAS_SETTLE_RIGHT = 5
    private const val MAX_TEXT_LENGTH_WHEN_HAS_SETTLE_RIGHT = 64

    /**
     * Writes the video's width and height into the given media as a side effect, swapped when
     * rotation is 90 or 270, so a 1920x1080 video rotated 90 becomes 1080x1920.
     */
    private fun getFirstFrame(media: Media) = MediaMetadataRetriever().run {
        try {
        setDataSource(media.filePath)
        media.width = extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)?.toInt() ?: 0
        media.height = extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)?.toInt() ?: 0
        if (extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION) in arrayOf("90", "270")) {
            media.height = media.width.also { media.width = media.height }
        }
        // A null frame reaches the caller as ERR_CODE_GENERATE_FIRST_FRAME. The retriever is
        // released once the frame has been taken or a call has failed.
        getFrameAtTime(0)
        } finally {
            release()
        }
    }

    private fun cropAndResizeBitmap(bitmap: Bitmap): Bitmap {
        val captureModeIndex = StorageManager.getInt(
            "sp_cover_capture_mode", VideoCoverInfo.CoverCaptureMode.CAPTURE_MODE_ONE.ordinal
        )
        // The index comes from StorageManager and defaults to CAPTURE_MODE_ONE, giving 4:3;
        // CAPTURE_MODE_TWO gives 16:9 and any other mode gives 1:1.
        val captureMode = VideoCoverInfo.CoverCaptureMode.values()[captureModeIndex]
        val widthRatio = when (captureMode) {
            VideoCoverInfo.CoverCaptureMode.CAPTURE_MODE_ONE -> 4f
            VideoCoverInfo.CoverCaptureMode.CAPTURE_MODE_TWO -> 16f
            else -> 1f
        }
        val heightRatio = when (captureMode) {
            VideoCoverInfo.CoverCaptureMode.CAPTURE_MODE_ONE -> 3f
            VideoCoverInfo.CoverCaptureMode.CAPTURE_MODE_TWO -> 9f
            else -> 1f
        }
        return when {
            bitmap.width > bitmap.height -> {
                // Landscape frame: keep full height and trim the width when it is wide enough. In
                // mode one, 1920x1080 gives cropWidth 1080*4/3=1440 and x=(1920-1440)/2=240, so
                // the result is 1440x1080.
                if (bitmap.width >= (bitmap.height * widthRatio / heightRatio)) {
                    val cropWidth = bitmap.height * widthRatio / heightRatio
                    Bitmap.createBitmap(
                        bitmap,
                        ((bitmap.width - cropWidth) / 2).toInt(),
                        0,
                        cropWidth.toInt(),
                        bitmap.height
                    )
                } else {
                    // Frame too narrow for the ratio: keep full width and trim height. In mode
                    // two, 1600x1000 needs 1777.8 wide, so cropHeight=1600*9/16=900 at y=50.
                    val cropHeight = bitmap.width * heightRatio / widthRatio
                    Bitmap.createBitmap(
                        bitmap, 0, ((bitmap.height - cropHeight) / 2).toInt(), bitmap.width, cropHeight.toInt()
                    )
                }
            }
            bitmap.width < bitmap.height -> {
                // Portrait frame: the ratio is applied with height as the long side, so in mode
                // one 1080x1920 gives cropHeight 1440 at y=240, a 1080x1440 result.
                if (bitmap.height >= (bitmap.width * widthRatio / heightRatio)) {
                    val cropHeight = bitmap.width * widthRatio / heightRatio
                    Bitmap.createBitmap(
                        bitmap,
                        0,
                        ((bitmap.height - cropHeight) / 2).toInt(),
                        bitmap.width,
                        cropHeight.toInt()
                    )
                } else {
                    val cropWidth = bitmap.height * heightRatio / widthRatio
                    Bitmap.createBitmap(
                        bitmap,
                        ((bitmap.width - cropWidth) / 2).toInt(),
                        0,
                        cropWidth.toInt(),
                        bitmap.height
                    )
                }
            }
            else -> bitmap
        }
    }

    /**
     * 根据视频自动生成封面图
     * @return 返回码, 封面信息（失败时为null）
     */
    fun generateDefaultCoverForPublisher(media: Media): Pair<Int, VideoCoverInfo?> {
        val mediaFile = File(media.filePath)
        val prefix = mediaFile.name.substringBefore('.')
        // The name part before the first dot and the current time make the path different on each
        // call. The path is built before the existence check but is only written to after a frame
        // is obtained.
        val coverPath = "${getPublishTempDir()}_${prefix}_default_cover_${System.currentTimeMillis()}.jpg"
        if (!mediaFile.exists()) {
            return ERR_CODE_FILE_NOT_EXIST to null
        }
        val bitmap = getFirstFrame(media)
        return bitmap?.run {
            val resizeBitmap = cropAndResizeBitmap(this)
            val coverInfo = VideoCoverInfo().apply {
                this.coverPath = coverPath
                // The cover size is the cropped bitmap's size, not the video's.
                this.updateSize(resizeBitmap.width, resizeBitmap.height)
            }
            // The code returned is whatever compressBitmapToFile returns, and it is paired with
            // coverInfo whatever that code is.
            CompressUtils.compressBitmapToFile(resizeBitmap, coverPath) to coverInfo
        } ?: (ERR_CODE_GENERATE_FIRST_FRAME to null)
    }

    /**
     * 获取发布视频结果页的跳转参数
     */
    fun getPublishVideoResultPageParam(): PublishResultPage.OperationParams {
        val leftJumpUrl = PublishResultRemoteConfig.getPublishVideoLeftJumpUrl()
        val leftButtonText = PublishResultRemoteConfig.getPublishVideoLeftWording()
        val rightJumpUrl = PublishResultRemoteConfig.getPublishVideoRightJumpUrl()
        val rightButtonText = PublishResultRemoteConfig.getPublishVideoRightWording()
        val reminderText = PublishResultRemoteConfig.getPublishVideoTipsContent()
        val coverText = PublishResultRemoteConfig.getPublishVideoTipsTitle()
        // Argument order matters: tips title, tips content, left wording, left URL, right wording,
        // right URL.
        return PublishResultPage.OperationParams(
            coverText, reminderText, leftButtonText, leftJumpUrl, rightButtonText, rightJumpUrl
        )
    }

    /**
     * 存入图文信息
     * @param imageInfoList List<ImageInfo>
     */
    fun resetMediasAndPutOriginImageInfo(bundle: Bundle, imageInfoList: ArrayList<ImageInfo>) = bundle.run {
        // Any other fields already in the bundle's config are kept, and only the origin media
        // fields are replaced.
        var globalConfig = GlobalPublisherConfig.getGlobalConfig(this) ?: GlobalPublisherConfig()
        globalConfig?.apply {
            // Clearing the video makes the image list the only origin media.
            this.originVideoInfo = null
            this.originImageInfo = imageInfoList
        }
        GlobalPublisherConfig.putGlobalConfig(this, globalConfig ?: GlobalPublisherConfig())
    }

    /**
     * 存入视频信息
     * @param media Media
     * @param coverInfo VideoCoverInfo
     */
    fun resetMediasAndPutOriginVideoInfo(bundle: Bundle, media: Media, coverInfo: VideoCoverInfo) = bundle.run {
        // If this media went through generateDefaultCoverForPublisher first, its width and height
        // are already corrected for rotation.
        val videoInfo = VideoInfo().apply {
            filePath = media.filePath
            durationMs = media.durationMs
            fileSizeByte = media.sizeByte
            width = media.width
            height = media.height
            this.coverInfo = coverInfo
        }

        var globalConfig = GlobalPublisherConfig.getGlobalConfig(this) ?: GlobalPublisherConfig()
        globalConfig?.apply {
            // Clearing the image list makes the video the only origin media.
            this.originImageInfo = null
            this.originVideoInfo = videoInfo
        }
        GlobalPublisherConfig.putGlobalConfig(this, globalConfig ?: GlobalPublisherConfig())
    }

    /**
     * 更新全局配置，如果有入驻权益
     */
    fun updateGlobalConfigByCheckSettleRight(bundle: Bundle): Unit = bundle.run {
        var needForbiddenEmoji = SignProtocolHelper.checkSettleRight()
        // When the check fails, the bundle is left unchanged.
        if (needForbiddenEmoji) {
            var globalConfig = GlobalPublisherConfig.getGlobalConfig(this)
            globalConfig = globalConfig ?: GlobalPublisherConfig()
            globalConfig.apply {
                this.allowEmoji = false
                this.contentUpperLimit = MAX_TEXT_LENGTH_WHEN_HAS_SETTLE_RIGHT
                this.contentLowerLimit = MIN_TEXT_LENGTH_WHEN_HAS_SETTLE_RIGHT
            }
            GlobalPublisherConfig.putGlobalConfig(this, globalConfig)
        }
    }

    fun MediaData.toMedia(): Media {
        // The result is always typed VIDEO, whatever MediaData holds, and only path, size and
        // duration are copied.
        return Media(MediaType.VIDEO).apply {
            filePath = this@toMedia.mediaPath
            width = this@toMedia.width
            height = this@toMedia.height
            durationMs = this@toMedia.duration
        }
    }

}
