/*
 * Records audio to a file by pairing a recorder with an AAC encoder that share one bounded queue
 * of AudioData, and build wires the listener's callbacks into both. startRecord fires the prepared
 * callback, then starts the recorder, then the encoder; stopRecord stops only the recorder.
 */
package com.tencent.videocut.module.edit.record

import android.media.AudioFormat
import androidx.annotation.WorkerThread
import com.tencent.videocut.utils.VideoUtils
import java.io.IOException
import java.nio.ByteBuffer
import java.util.concurrent.ArrayBlockingQueue

class AudioRecordTask(
    private val recorder: IAudioRecord,
    private val encoder: IAudioEncode,
    private val startCallback: () -> Unit
) {
    companion object {
        private const val DEFAULT_SAMPLE_RATE = 44100
        private const val DEFAULT_CHANNEL_COUNT = 1
        private const val DEFAULT_QUEUE_SIZE = 1024

        @Throws(IOException::class)
        fun build(
            outputFilePath: String,
            listener: IAudioRecordTaskListener?
        ): AudioRecordTask {
            // The queue holds up to 1024 entries, and the same instance goes to both the recorder
            // and the encoder, so frames pass between them through it.
            val dataQueue = ArrayBlockingQueue<AudioData>(DEFAULT_QUEUE_SIZE)
            val config = AudioConfig(
                outputFilePath = outputFilePath
            )
            val recorder = AudioRecordImpl(config, dataQueue) {
                // 获取到录制数据
                listener?.onReceiveData(outputFilePath, it)
            }
            val encoder = AacAudioEncodeImpl(config, dataQueue) {
                // 编码结束
                val duration = VideoUtils.getDurationUs(outputFilePath)
                listener?.onTaskEnd(outputFilePath, duration)
            }
            return AudioRecordTask(recorder, encoder) {
                // 录音等待初始化完成
                listener?.onTaskPrepared(
                    config.copy(channelCount = recorder.getChannelCount())
                )
            }
        }
    }

    fun startRecord() {
        // The prepared callback runs on the caller's thread before either component starts.
        startCallback.invoke()
        recorder.start()
        encoder.start()
    }

    fun stopRecord() {
        // 停止录音
        recorder.stop()
    }

    interface IAudioRecord {
        fun start()
        fun stop()
    }

    interface IAudioEncode {
        fun start()
    }

    data class AudioData(
        val buffer: ByteBuffer,
        val size: Int = 0,
        val frameTime: Long,
        val isEOS: Boolean,
    )

    data class AudioConfig(
        val sampleRateInHz: Int = DEFAULT_SAMPLE_RATE,
        val channelConfig: Int = AudioFormat.CHANNEL_IN_STEREO,
        val audioFormat: Int = AudioFormat.ENCODING_PCM_16BIT,
        val channelCount: Int = DEFAULT_CHANNEL_COUNT,
        val outputFilePath: String
    )

    interface IAudioRecordTaskListener {
        fun onTaskPrepared(config: AudioConfig) {}

        @WorkerThread
        fun onReceiveData(outputFilePath: String, audioData: AudioData) {}

        @WorkerThread
        fun onTaskEnd(outputFilePath: String, duration: Long)
    }
}
