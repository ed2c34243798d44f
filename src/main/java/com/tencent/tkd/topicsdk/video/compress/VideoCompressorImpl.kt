/*
 * needCompress reads the source's media info and answers true only above the bitrate. Each
 * compress call runs FFmpeg on a new thread and reports to the listener from that thread. cancel
 * and restart share one volatile flag that nothing else clears, so restart must come before a new
 * compression once a cancel has happened.
 */
package com.tencent.tkd.topicsdk.video.compress

import com.tencent.ffmpeg.FFmpegUtils
import com.tencent.tkd.topicsdk.framework.getPublishTempDir
import com.tencent.tkd.topicsdk.interfaces.IVideoCompressor
import java.io.File
import kotlin.concurrent.thread

/**
 * Transcodes videos above [MAX_BITRATE] bits per second down to it (audio at 44.1 kHz) with FFmpeg,
 * into the publish temp folder. A cancel drops the result of a running compression.
 */
class VideoCompressorImpl : IVideoCompressor {

    /**
     * cancel writes the flag on one thread and the worker thread reads it, so it must be volatile.
     */
    @Volatile
    private var cancelled = false

    override fun restart() {
        cancelled = false
    }

    override fun needCompress(srcPath: String, callback: IVideoCompressor.Callback) {
        val info = VideoMediaInfo.retrieveInfo(srcPath)
        // Unreadable media info counts as no need to compress. Example: 6,000,000 gives true, and
        // exactly 4,000,000 gives false.
        callback.call(info != null && info.bitrate > MAX_BITRATE)
    }

    override fun compress(srcPath: String, compressListener: IVideoCompressor.VideoCompressListener) {
        thread(name = "tkd-video-compress") {
            // The time in milliseconds plus the source name keeps output names apart; for example,
            // "a.mov" becomes compress_<ms>_a.mp4.
            val out = File(getPublishTempDir(), "compress_${System.currentTimeMillis()}_${File(srcPath).nameWithoutExtension}.mp4")
            out.parentFile?.mkdirs()
            val ok = FFmpegUtils.transcode(srcPath, out.path, MAX_BITRATE, 44100)
            when {
                // The flag is checked only after transcode returns, so a cancel does not stop
                // FFmpeg, and the output file is left on disk.
                cancelled -> compressListener.onCancelled()
                ok && out.isFile -> {
                    compressListener.onCompressProgress(1f)
                    compressListener.onCompressFinished(true, out.path)
                }
                else -> compressListener.onCompressFinished(false, null)
            }
        }
    }

    override fun cancel() {
        cancelled = true
    }

    companion object {
        const val MAX_BITRATE = 4_000_000
    }
}
