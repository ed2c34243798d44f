package com.tencent.videocut.utils

import android.media.MediaMetadataRetriever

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
}
