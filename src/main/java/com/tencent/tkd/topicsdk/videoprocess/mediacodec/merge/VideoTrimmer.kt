/*
 * Cuts a time range out of a video by copying compressed samples straight from MediaExtractor into
 * an MP4 MediaMuxer, with no decoding or re-encoding. trimVideo selects the wanted audio and video
 * tracks and adds each to the muxer. It maps source track indices to muxer indices and sizes one
 * shared buffer to the largest declared sample size. It also copies the rotation hint and seeks to
 * the start. The copy loop then moves samples one by one until end of data, the end time, or a
 * stop() call. Muxer and extractor are released on every path once the try is entered.
 */
package com.tencent.tkd.topicsdk.videoprocess.mediacodec.merge

import android.media.MediaCodec
import android.media.MediaExtractor
import android.media.MediaFormat
import android.media.MediaMetadataRetriever
import android.media.MediaMuxer
import android.os.Build
import androidx.annotation.RequiresApi
import com.tencent.tkd.topicsdk.common.setDataResourceSafely
import com.tencent.tkd.topicsdk.framework.TLog
import com.tencent.tkd.topicsdk.framework.getLogger
import java.io.IOException
import java.nio.ByteBuffer

/**
 * 使用MediaMuxer的剪辑器。
 * 用来做无转码剪辑，所以得用在无编辑效果的视频上。
 */
class VideoTrimmer {
    /**
     * Checked at the top of each loop pass in trimVideo. Nothing in this code sets it back to
     * false, so after stop() any later call on this instance skips the copy loop.
     */
    private var stopMux = false

    /**
     * 停止视频剪辑。
     */
    fun stop() {
        stopMux = true
    }

    /**
     * 剪辑视频
     *
     * @param srcPath   视频源路径
     * @param dstPath   导出视频路径
     * @param startMs   剪辑画面起始位置，单位毫秒
     * @param endMs     剪辑画面结束位置，单位毫秒
     *
     * @return true代表成功，false代表失败
     * @param useAudio  是否保留音频轨道
     * @param useVideo  是否保留视频轨道
     */
    @RequiresApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
    @Throws(IOException::class)
    fun trimVideo(srcPath: String, dstPath: String, startMs: Int, endMs: Int, useAudio: Boolean,
                  useVideo: Boolean): Boolean {
        // The data source and track count are read outside the try. An IOException here or from
        // the MediaMuxer constructor therefore reaches the caller instead of producing false.
        val videoExtractor = MediaExtractor()
        // 设置视频文件路径
        videoExtractor.setDataSource(srcPath)
        // 获取视频所在轨道数
        val trackCount: Int = videoExtractor.getTrackCount()

        // 生成MediaMuxer，用来讲MediaExtractor数据导出到本地
        // 并指定视频合成的格式为 MP4 格式
        val muxer = MediaMuxer(dstPath, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4)
        try {
        // 这里的 indexMap 的大小会有些浪费，但是，用来保存 视频、音频 轨道的话，实际上已经足够了
        val indexMap = HashMap<Int, Int>(trackCount)
        var maxBufSize = -1

        // 关键函数：遍历，让MediaExtractor 和 MediaMuxer 关联
        for (i in 0 until trackCount) {
            TLog.d("VideoTrimmer", "muxing No.$i track, trackCount is $trackCount")
            val trackFormat: MediaFormat = videoExtractor.getTrackFormat(i)
            val trackFormatMime = trackFormat.getString(MediaFormat.KEY_MIME)

            // 只保留需要的音频或视频轨道，其他轨道一律跳过
            if (!(trackFormatMime.startsWith("audio/") && useAudio
                            || trackFormatMime.startsWith("video/") && useVideo)) {
                continue
            }
            // 设置 MediaExtractor 所获取的轨道
            videoExtractor.selectTrack(i)
            // MediaMuxer 和 MediaExtractor 两者相同轨道格式的各参数关联
            val dstIndex = muxer.addTrack(trackFormat)
            indexMap[i] = dstIndex
            // The one copy buffer must hold the largest sample of any kept track, so the largest
            // declared max input size wins.
            if (trackFormat.containsKey(MediaFormat.KEY_MAX_INPUT_SIZE)) {
                val newSize = trackFormat.getInteger(MediaFormat.KEY_MAX_INPUT_SIZE)
                if (newSize > maxBufSize) {
                    maxBufSize = newSize
                }
            }
        }
        if (maxBufSize < 0) {
            // Fallback size in bytes when no kept track declares a max input size.
            maxBufSize = 8192
        }
        // 修正视频旋转角度
        val metadataRetriever = MediaMetadataRetriever().setDataResourceSafely(srcPath, getLogger())
        if (null != metadataRetriever) {
            val degrees = metadataRetriever.extractMetadata(
                    MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION)?.toInt() ?: -1
            metadataRetriever.release()
            if (degrees >= 0) {
                muxer.setOrientationHint(degrees)
            }
        }
        // 解析要剪辑的起始位置，用startMs
        if (startMs > 0) {
            // Times are in microseconds, so 1500 ms seeks to 1,500,000 us. The closest sync sample
            // may lie before or after startMs, and output begins there.
            videoExtractor.seekTo(startMs.toLong() * 1000, MediaExtractor.SEEK_TO_CLOSEST_SYNC)
        }
        // 关键函数：将指定轨道视频信息从 MediaExtractor 逐帧取出，存放在这个 dstBuf 中
        val dstBuf = ByteBuffer.allocate(maxBufSize)
        val bufferInfo = MediaCodec.BufferInfo()
            // 关键函数：开始视频合成
            muxer.start()
            while (!stopMux) {
                bufferInfo.offset = 0
                // 读取视频数据
                bufferInfo.size = videoExtractor.readSampleData(dstBuf, bufferInfo.offset)
                // A negative size marks the end of data across all selected tracks.
                if (bufferInfo.size < 0) {
                    TLog.d("VideoTrimmer", "Saw input EOS.")
                    bufferInfo.size = 0
                    break
                }
                bufferInfo.presentationTimeUs = videoExtractor.getSampleTime()
                val presentationTimeUs: Long = bufferInfo.presentationTimeUs
                // An endMs of 0 or less means keep everything to the end. Timestamps are written
                // unchanged, so output samples keep their source times rather than starting from
                // zero.
                if (endMs > 0 && presentationTimeUs > endMs.toLong() * 1000) {
                    TLog.d("VideoTrimmer", "The current sample is over the trim end time.")
                    break
                } else {
                    bufferInfo.flags = videoExtractor.getSampleFlags()
                    val trackIndex = videoExtractor.getSampleTrackIndex()
                    // 关键函数：将信息写入 MediaMuxer
                    muxer.writeSampleData(indexMap[trackIndex]!!, dstBuf, bufferInfo)
                    videoExtractor.advance()
                }
            }
            // 停止视频合成
            muxer.stop()
        } catch (e: Exception) {
            TLog.e("VideoTrimmer", "The source video file is malformed, $e")
            // Any failure after the muxer is created, including errors from muxer start or stop,
            // becomes false.
            return false
        } finally {
            // release is guarded so that its IllegalStateException cannot skip releasing the
            // extractor.
            try {
                muxer.release()
            } catch (e: IllegalStateException) {
                TLog.e("VideoTrimmer", "muxer.release() exception: $e")
            }
            videoExtractor.release()
        }
        return true
    }
}
