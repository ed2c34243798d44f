/*
 * Decides whether a picked image or video is too large, and writes a smaller copy to a cache path
 * that MediaCacheManager derives from the MediaData. Both compress methods first check that cache
 * file and report success at once if it is already there. Images are decoded with a maximum edge
 * of 1080, then written synchronously as JPEG. Videos go to an IExporter, whose callbacks pass
 * progress, success, cancel or failure to a CompressListener. getCompressedData then reads the
 * output file's real dimensions and returns a copy of the MediaData that points at it.
 */
package com.tencent.videocut.picker.utils

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.text.TextUtils
import android.util.Size
import com.tencent.logger.Logger
import com.tencent.router.core.Router
import com.tencent.tavcut.render.exporter.ExportOutput
import com.tencent.tavcut.render.exporter.IExporter
import com.tencent.videocut.picker.MediaData
import com.tencent.videocut.picker.cache.MediaCacheManager
import com.tencent.videocut.utils.BitmapUtil
import com.tencent.videocut.utils.FileUtils
import com.tencent.videocut.utils.ResolutionUtils
import com.tencent.videocut.utils.VideoUtils
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream

object MediaCompressUtil {

    private const val TAG = "MediaCompressUtil"
    private const val MAX_IMAGE_LENGTH = 1080
    private const val COMPRESS_QUALITY = 100
    private const val PROGRESS_AT_BEGINNING = 0.0f

    /**
     * An empty path never needs compression. For an image, either side above 1080 triggers
     * compression, so 1920x1080 compresses and 1080x1080 does not. Every other type is judged by
     * ResolutionUtils.needCompress.
     */
    fun needToCompress(mediaData: MediaData): Boolean {
        if (mediaData.mediaPath.isEmpty()) {
            return false
        }

        // type 1 is an image
        val isNeedCompress = if (mediaData.type == 1) {
            mediaData.width > MAX_IMAGE_LENGTH || mediaData.height > MAX_IMAGE_LENGTH
        } else {
            ResolutionUtils.needCompress(mediaData.width, mediaData.height)
        }

        return isNeedCompress
    }

    @Synchronized
    fun compressImage(mediaData: MediaData, listener: CompressListener?) {
        val exportPath = getCompressCachePath(mediaData)
        if (FileUtils.exist(exportPath)) {
            listener?.onSuccess(exportPath)
            return
        }

        listener?.onProgress(PROGRESS_AT_BEGINNING)

        // This runs after the cache check, so a cached file is still returned for a small image.
        // An uncached small image reports failure instead of being copied.
        if ((mediaData.width <= MAX_IMAGE_LENGTH) && (mediaData.height <= MAX_IMAGE_LENGTH)){
            listener?.onFailed()
            return
        }

        val compressedBitmap = BitmapUtil.getBitmapWithMaxEdge(MAX_IMAGE_LENGTH, mediaData.mediaPath)
        // The bitmap is recycled in finally whether the write succeeds or throws. Only
        // FileNotFoundException is caught; any other exception propagates after recycling.
        if (null != compressedBitmap) {
            try {
                FileOutputStream(File(exportPath)).use {
                    compressedBitmap.compress(Bitmap.CompressFormat.JPEG, COMPRESS_QUALITY, it)
                }
                listener?.onSuccess(exportPath)
            } catch (exception: FileNotFoundException) {
                Logger.e(TAG, exception)
                listener?.onFailed()
            } finally {
                compressedBitmap.recycle()
            }
        } else {
            Logger.e(TAG, "get empty compressed bitmap")
            listener?.onFailed()
        }
    }

    fun compressVideo(mediaData: MediaData, exporter: IExporter, listener: CompressListener?) {
        val exportPath = getCompressCachePath(mediaData)
        if (TextUtils.isEmpty(exportPath)) {
            Logger.e(TAG, "couldn't not create compress file path")
            listener?.onFailed()
            return
        }

        // The source is probed before the cache check, so this happens even when the cached file
        // is reused.
        val resolution = calculateVideoCompressSize(mediaData.mediaPath)

        if (File(exportPath).exists()) {
            MediaCacheManager.instance.updateCachePathModified(exportPath)
            Logger.d(TAG, "compress video file is exists: $exportPath")
            listener?.onSuccess(exportPath)
        } else {
            // 300 becomes the presetId passed to ExportOutput.setResolutionLevel.
            exportCompressVideo(exporter, resolution, exportPath, 300, listener = listener)
        }
    }

    /**
     * 计算视频压缩的分辨率
     */
    private fun calculateVideoCompressSize(path: String): Size {
        val pair = VideoUtils.getWidthAndHeight(path)
        val width = pair.first
        val height = pair.second
        // Invalid source dimensions are returned unchanged. Valid ones are fitted by
        // getFixedResolution with a limit of 1080 * 16 / 9 = 1920.
        return if (ResolutionUtils.isResolutionInvalid(Size(width, height))) {
            return Size(width.toInt(), height.toInt())
        } else {
            ResolutionUtils.getFixedResolution(Size(width.toInt(), height.toInt()), MAX_IMAGE_LENGTH * 16 / 9)
        }
    }


    private fun calculateImageCompressSize(path: String): Size {
        val option = BitmapFactory.Options()
        // With inJustDecodeBounds, decodeFile only fills outWidth and outHeight and loads no
        // pixels.
        option.inJustDecodeBounds = true
        BitmapFactory.decodeFile(path, option)
        return Size(option.outWidth, option.outHeight)
    }

    fun getCompressedData(mediaData: MediaData, path: String): MediaData {
        if (!FileUtils.exist(path)) {
            return mediaData
        }
        // Type 0 reads the file as a video; any other type reads it as an image.
        val resolution = if (mediaData.type == 0) {
            calculateVideoCompressSize(path)
        } else {
            calculateImageCompressSize(path)
        }
        // If the output's size can't be read as valid, the original MediaData is kept.
        if (ResolutionUtils.isResolutionInvalid(resolution)) {
            return mediaData
        }
        return mediaData.copy(mediaPath = path, width = resolution.width, height = resolution.height)
    }

    private fun exportCompressVideo(exporter: IExporter, resolution: Size, filePath: String, presetId: Int, listener: CompressListener?) {
        val output = ExportOutput(resolution.width, resolution.height)
        output.setResolutionLevel(presetId)
        val startTime = System.currentTimeMillis()
        exporter.setExportListener(object : IExporter.ExportListener {
            // Reports filePath, not the exportPath the exporter passes back.
            override fun onExportCompleted(exportPath: String?) {
                val time = System.currentTimeMillis() - startTime
                Logger.d(TAG, "导出成功，耗时 $time ms")
                listener?.onSuccess(filePath)
            }

            override fun onExportCancel() {
                FileUtils.delete(filePath)
                Logger.e(TAG, "取消导出")
                listener?.onCancel()
            }

            override fun onExportError(errCode: Int, errorMsg: String?) {
                Logger.e(TAG, "导出出错，请查看logcat获取详细信息")
                FileUtils.delete(filePath)
                exporter.cancelExport()
                listener?.onFailed()
            }

            override fun onExportStart() {
                listener?.onProgress(PROGRESS_AT_BEGINNING)
                Logger.d(TAG, "compress video start")
            }

            override fun onExporting(progress: Float) {
                listener?.onProgress(progress)
                Logger.d(TAG, "compress video onExporting: $progress")
            }
        })
        exporter.export(output, filePath)
    }

    private fun getCompressCachePath(mediaData: MediaData): String {
        // The !! throws NullPointerException if the app context is null.
        return MediaCacheManager.instance.getCacheMediaPath(Router.getAppContext()!!, mediaData)
    }

    interface CompressListener {
        fun onSuccess(path: String)

        fun onFailed()

        fun onCancel()

        fun onProgress(progress: Float)
    }
}
