/*
 * Collects basic facts about a local video file into a VideoMediaInfo: byte size, width, height,
 * rotation, duration, bitrate and frame rate. retrieveInfo reads metadata with
 * MediaMetadataRetriever first. It then opens the file again with MediaExtractor to take the frame
 * rate from the video track and to fill duration or bitrate where the first pass left them at 0.
 * Both readers are released in finally blocks, and read errors are logged rather than thrown. A
 * file that passes the initial checks therefore still yields an object when both readers fail,
 * with the unread fields left at 0.
 */
package com.tencent.tkd.topicsdk.video.compress

import android.annotation.SuppressLint
import android.media.MediaExtractor
import android.media.MediaFormat
import android.media.MediaMetadataRetriever
import android.os.Build
import android.text.TextUtils
import androidx.annotation.RequiresApi
import com.tencent.tkd.topicsdk.framework.getLogger
import java.io.File
import java.io.IOException

/**
 * Plain value holder; every field defaults to 0, and retrieveInfo treats 0 as "not read yet" when
 * deciding what the extractor pass should fill.
 */
class VideoMediaInfo {
    var width: Int = 0
    var height: Int = 0
    var frameRate: Long = 0
    var bitrate: Long = 0
    /**
     * Degrees, taken as-is from the retriever's rotation metadata.
     */
    var rotate: Int = 0
    /**
     * Milliseconds: the retriever reports ms, and the extractor fallback converts from
     * microseconds.
     */
    var duration: Long = 0L
    /**
     * Byte length of the file, set before any metadata is read.
     */
    var fileSize: Long = 0L

    override fun toString(): String {
        return """
            VideoMediaInfo[
            "width: $width"
            "height: $height"
            "frameRate: $frameRate"
            "bitrate: $bitrate"
            "rotate: $rotate"
            "duration: $duration"
            "fileSize: $fileSize"
            ]
        """.trimIndent()
    }

    companion object {
        const val TAG = "VideoMediaInfo"

        /**
         * 给定一个文件路径，返回一个媒体信息的封装结果
         *
         * @param inputPath 文件路径
         *
         * @return 媒体信息，如果文件不存在或者是个无效文件，则返回null
         */
        @RequiresApi(Build.VERSION_CODES.JELLY_BEAN)
        @SuppressLint("LongLogTag")
        @Suppress("DEPRECATION")
        fun retrieveInfo(inputPath: String): VideoMediaInfo? {
            // An empty path gives null at once, without logging.
            if (TextUtils.isEmpty(inputPath)) {
                return null
            }
            val inputFile = File(inputPath)
            // Missing paths, directories and zero-length files all give null, so only a non-empty
            // regular file is passed to the media readers.
            if (!inputFile.exists() || !inputFile.isFile || inputFile.length() == 0L) {
                getLogger().e(TAG, "retrieveInfo: return null, inputPath=$inputPath", null)
                return null
            }
            var info = VideoMediaInfo().apply {
                fileSize = inputFile.length()
            }
            val mmr = MediaMetadataRetriever()
            try {
                mmr.setDataSource(inputPath)
                // extractMetadata can yield null or non-numeric text; toInt then throws and the
                // catch ends this pass. Fields after the failing one stay 0, so a missing width
                // also leaves rotate, duration and bitrate unset.
                info.width = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH).toInt()
                info.height = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT).toInt()
                info.rotate = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION).toInt()
                info.duration = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION).toInt().toLong()
                info.bitrate = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_BITRATE).toInt().toLong()
            } catch (e: Throwable) {
                getLogger().e(TAG, "retrieveInfo: ", e)
            } finally {
                mmr.release()
            }

            // mmr 中获取失败的信息，从 MediaExtractor 中获取信息
            val mExtractor = MediaExtractor()
            try {
                mExtractor.setDataSource(inputPath)
                // Frame rate comes only from this loop; the retriever pass never sets it.
                for (i in 0 until mExtractor.trackCount) {
                    val trackFormat = mExtractor.getTrackFormat(i)
                    val trackFormatMime = trackFormat.getString(MediaFormat.KEY_MIME)

                    // Only video tracks are read. With several video tracks a later one overwrites
                    // frameRate, while duration and bitrate keep the first non-zero value.
                    if (trackFormatMime.startsWith("video/")) {
                        if (trackFormat.containsKey("frame-rate")) {
                            info.frameRate = trackFormat.getInteger(MediaFormat.KEY_FRAME_RATE).toLong()
                        }

                        if (info.duration == 0L) {
                            // Track duration is in microseconds; dividing by 1000 gives ms, e.g.
                            // 12,345,678 us becomes 12345 ms.
                            info.duration = trackFormat.getLong(MediaFormat.KEY_DURATION) / 1000L
                        }

                        if (info.bitrate == 0L) {
                            // getInteger fails when the key is absent, which ends the whole loop
                            // through the catch below.
                            info.bitrate = trackFormat.getInteger(MediaFormat.KEY_BIT_RATE).toLong()
                        }

                    }

                }

            } catch (e: IOException) {
                getLogger().e(TAG, "retrieveInfo: ", e)
            } catch (e: Throwable) {
                getLogger().e(TAG, "retrieveInfo: ", e)
            } finally {
                mExtractor.release()
            }

            return info
        }
    }

}
