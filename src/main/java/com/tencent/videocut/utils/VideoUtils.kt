package com.tencent.videocut.utils

import android.content.ContentValues
import android.content.Context
import android.media.MediaMetadataRetriever
import android.provider.MediaStore
import java.io.File

/**
 * Size and length of a video file, read from its metadata. A file that can't be read gives zeros.
 */
object VideoUtils {

    /**
     * Width, height (as shown, so a video rotated by 90 or 270 degrees has them swapped) and
     * duration in microseconds.
     */
    @JvmStatic
    fun getWidthHeightAndDuration(path: String): Triple<Int, Int, Long> {
        val retriever = MediaMetadataRetriever()
        return try {
            retriever.setDataSource(path)
            fun read(key: Int) = retriever.extractMetadata(key)?.toLongOrNull() ?: 0L
            val width = read(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH).toInt()
            val height = read(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT).toInt()
            val rotation = read(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION).toInt()
            val durationUs = TimeUtils.msToUs(read(MediaMetadataRetriever.METADATA_KEY_DURATION))
            if (rotation % 180 == 90) Triple(height, width, durationUs) else Triple(width, height, durationUs)
        } catch (e: RuntimeException) {
            Triple(0, 0, 0L)
        } finally {
            try {
                retriever.release()
            } catch (e: Exception) {
                // nothing was opened
            }
        }
    }

    @JvmStatic
    fun getWidthAndHeight(path: String): Pair<Int, Int> =
        getWidthHeightAndDuration(path).let { Pair(it.first, it.second) }

    @JvmStatic
    fun getDurationUs(path: String): Long = getWidthHeightAndDuration(path).third

    /**
     * Registers the video file with the system's album (media store) and answers its path; the size is
     * read from the file when not given.
     */
    @JvmStatic
    fun addVideoToAlbum(context: Context, path: String, videoWidth: Long = 0L, videoHeight: Long = 0L): String {
        val (width, height, durationUs) = getWidthHeightAndDuration(path)
        val values = ContentValues().apply {
            put(MediaStore.Video.Media.DATA, path)
            put(MediaStore.Video.Media.DISPLAY_NAME, File(path).name)
            put(MediaStore.Video.Media.MIME_TYPE, "video/mp4")
            put(MediaStore.Video.Media.WIDTH, if (videoWidth > 0) videoWidth else width.toLong())
            put(MediaStore.Video.Media.HEIGHT, if (videoHeight > 0) videoHeight else height.toLong())
            put(MediaStore.Video.Media.DURATION, durationUs / 1000)
            put(MediaStore.Video.Media.SIZE, File(path).length())
            put(MediaStore.Video.Media.DATE_ADDED, System.currentTimeMillis() / 1000)
        }
        context.contentResolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values)
        return path
    }
}
