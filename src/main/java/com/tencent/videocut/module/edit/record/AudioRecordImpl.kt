/*
 * Captures microphone PCM with AudioRecord on a single-thread executor and passes each chunk,
 * stamped with a time derived from bytes read so far, first to extraDataCallback and then to the
 * shared blocking queue. start() submits the loop. stop() clears the volatile flag, after which
 * the loop finishes its current read, puts a zero-size end-of-stream chunk and releases the
 * recorder.
 */
package com.tencent.videocut.module.edit.record

import android.media.AudioFormat
import android.media.AudioRecord
import android.media.MediaRecorder
import com.tencent.logger.Logger
import com.tencent.videocut.module.edit.record.AudioRecordTask.AudioConfig
import com.tencent.videocut.module.edit.record.AudioRecordTask.AudioData
import com.tencent.videocut.module.edit.record.AudioRecordTask.IAudioRecord
import com.tencent.videocut.utils.TimeUtils
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.concurrent.ArrayBlockingQueue
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class AudioRecordImpl(private val config: AudioConfig, private val queue: ArrayBlockingQueue<AudioData>,
                      private val extraDataCallback: (AudioData) -> Unit) : IAudioRecord {

    companion object {
        private const val TAG = "AudioRecordImpl"
        private const val DEFAULT_BUFFER_SIZE_MULTI = 2
    }

    private val executorService: ExecutorService = Executors.newSingleThreadExecutor()
    /**
     * Doubled minimum, used both as the recorder's buffer size and as the size of each read.
     */
    private val minBufferSize = AudioRecord.getMinBufferSize(
        config.sampleRateInHz,
        config.channelConfig,
        config.audioFormat
    ) * DEFAULT_BUFFER_SIZE_MULTI

    private val audioRecord: AudioRecord = AudioRecord(
        MediaRecorder.AudioSource.MIC,
        config.sampleRateInHz,
        config.channelConfig,
        config.audioFormat,
        minBufferSize
    )

    /**
     * Written by stop() on the caller's thread and read by the record loop on the executor thread.
     */
    @Volatile
    private var isRecording = true

    private val recordRunnable = Runnable {
        startRecording()
    }

    /**
     * Bytes divided by bytes per second gives seconds, passed to sToUs; e.g. 16-bit stereo at
     * 44100 Hz is 176400 bytes per second, so 88200 bytes gives 0.5 s.
     */
    private fun getPtsTime(length: Long): Long {
        return TimeUtils.sToUs((length) / (getChannelCount() * getSampleByteLength() * config.sampleRateInHz.toFloat())).toLong()
    }

    private fun getSampleByteLength(): Int {
        // Every format other than 16-bit PCM counts as one byte per sample.
        return if (config.audioFormat == AudioFormat.ENCODING_PCM_16BIT) 2 else 1
    }

    internal fun getChannelCount(): Int {
        return if (config.channelConfig == AudioFormat.CHANNEL_IN_STEREO) 2 else 1
    }

    private fun putData(data: AudioData) {
        try {
            queue.put(data)
        } catch (e: InterruptedException) {
            Logger.e(TAG, e)
        }
    }

    private fun release() {
        if (audioRecord.state == AudioRecord.STATE_INITIALIZED) {
            audioRecord.stop()
        }
        audioRecord.release()
    }

    private fun startRecording() {
        var length: Long = 0
        var readSize:Int
        var data:AudioData
        audioRecord.startRecording()
        while (isRecording) {
            // A new buffer each pass, because the previous chunk may still wait in the queue;
            // reusing one would overwrite data not yet encoded.
            val buffer = ByteBuffer.allocateDirect(minBufferSize).order(ByteOrder.LITTLE_ENDIAN)
            readSize = audioRecord.read(buffer, minBufferSize)
            data = AudioData(buffer, readSize, getPtsTime(length), false)
            // Advancing by the bytes actually read keeps later timestamps in step with the audio
            // delivered.
            length += readSize
            extraDataCallback(data)
            // Blocks while the queue is full, so recording is paced by the encoder taking chunks.
            putData(data)
        }
        //put eos
        val buffer = ByteBuffer.allocateDirect(0)
        // Size 0 and isEOS true mark the end; the encoder queues this with the end-of-stream flag.
        putData(AudioData(buffer, 0, -1, true))
        release()
    }

    override fun start() {
        executorService.submit(recordRunnable)
    }

    override fun stop() {
        isRecording = false
        // Lets the running loop finish its end-of-stream step while refusing new tasks.
        executorService.shutdown()
    }
}
