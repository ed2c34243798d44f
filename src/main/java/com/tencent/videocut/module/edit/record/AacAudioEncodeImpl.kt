/*
 * Encodes PCM chunks taken from a blocking queue into AAC with MediaCodec and writes them to an
 * MPEG-4 file through MediaMuxer. start() runs startEncode on a background IO thread. startEncode
 * alternates between feeding the encoder (encodeData) and draining it (muxData) until both have
 * passed end of stream, then releases the muxer and encoder and calls finishedCallback. The muxer
 * track is added and the muxer started only when the encoder reports its output format.
 * muxerTrackId holds that track for the writes that follow.
 */
package com.tencent.videocut.module.edit.record

import android.media.AudioRecord
import android.media.MediaCodec
import android.media.MediaCodecInfo
import android.media.MediaFormat
import android.media.MediaMuxer
import com.tencent.logger.Logger
import com.tencent.videocut.module.edit.record.AudioRecordTask.AudioConfig
import com.tencent.videocut.module.edit.record.AudioRecordTask.AudioData
import com.tencent.videocut.module.edit.record.AudioRecordTask.IAudioEncode
import com.tencent.videocut.utils.thread.AppThreadPool
import com.tencent.videocut.utils.thread.ThreadUtils
import java.io.IOException
import java.util.concurrent.ArrayBlockingQueue

class AacAudioEncodeImpl @Throws(IOException::class) constructor(private val config: AudioConfig, private val queue: ArrayBlockingQueue<AudioData>,
                         private val finishedCallback: () -> Unit) : IAudioEncode {

    companion object {
        private const val TAG = "AacAudioEncodeImpl"
        private const val DEFAULT_BUFFER_SIZE_MULTI = 2
        private const val DEFAULT_MAX_INPUT_SIZE_MULTI = 4
        private const val DEFAULT_BIT_RATE = 96000
    }

    /**
     * AudioRecord's minimum buffer size for this config, doubled, so the encoder's max input size
     * below is eight times that minimum.
     */
    private val minBufferSize = AudioRecord.getMinBufferSize(
            config.sampleRateInHz,
            config.channelConfig,
            config.audioFormat
    ) * DEFAULT_BUFFER_SIZE_MULTI

    /**
     * Created and configured at construction, so a codec failure throws from the constructor; the
     * codec is started only in startEncode.
     */
    private val encoder:MediaCodec = MediaCodec.createEncoderByType("audio/mp4a-latm").apply {
        AppThreadPool.threadPoolForComputation
        val mediaFormat = MediaFormat.createAudioFormat("audio/mp4a-latm", config.sampleRateInHz, 2).apply {
            setString(MediaFormat.KEY_MIME, "audio/mp4a-latm")
            setInteger(MediaFormat.KEY_SAMPLE_RATE, config.sampleRateInHz)
            setInteger(MediaFormat.KEY_AAC_PROFILE, MediaCodecInfo.CodecProfileLevel.AACObjectLC)
            setInteger(MediaFormat.KEY_BIT_RATE, DEFAULT_BIT_RATE)
            setInteger(MediaFormat.KEY_MAX_INPUT_SIZE, minBufferSize * DEFAULT_MAX_INPUT_SIZE_MULTI)
        }
        configure(mediaFormat, null,null, MediaCodec.CONFIGURE_FLAG_ENCODE)
    }

    private val encodeRunnable = Runnable {
        startEncode()
    }

    private val bufferInfo = MediaCodec.BufferInfo()

    /**
     * Stays -1 until muxData sees INFO_OUTPUT_FORMAT_CHANGED and adds the track.
     */
    private var muxerTrackId = -1


    /**
     * Asks once, without waiting, for a free input buffer; if one is free, it blocks on the queue
     * for the next chunk, copies it in and queues it with its frame time as the timestamp. Returns
     * false only after queuing the end-of-stream chunk, which stops startEncode from feeding
     * further.
     */
    private fun encodeData(): Boolean {
        var nextValue = true
        val inputBufferId = encoder.dequeueInputBuffer(0)
        if (inputBufferId >= 0) {
            // fill inputBuffers[inputBufferId] with valid data
            val nextAudioData = getNextAudioData() ?: return true
            val inputBuffer = encoder.getInputBuffer(inputBufferId) ?: return true

            inputBuffer.clear()
            inputBuffer.put(nextAudioData.buffer)

            // The recorder's last chunk has size 0, so the encoder gets an empty buffer that
            // carries only the end-of-stream flag.
            val flag = if (nextAudioData.isEOS) MediaCodec.BUFFER_FLAG_END_OF_STREAM else 0
            encoder.queueInputBuffer(inputBufferId, 0, nextAudioData.size, nextAudioData.frameTime, flag)
            nextValue = !nextAudioData.isEOS
        }
        return nextValue
    }

    /**
     * Blocks until the recorder puts a chunk; on interrupt it logs and returns null, which
     * encodeData treats as a pass with nothing fed.
     */
    private fun getNextAudioData(): AudioData? {
        var audioData: AudioData? = null
        try {
            audioData = queue.take()
        } catch (e: InterruptedException) {
            Logger.e(TAG, e)
        }
        return audioData
    }

    /**
     * Handles at most one output event per call, without waiting, and returns false once the
     * end-of-stream buffer comes out.
     */
    private fun muxData(mediaMuxer:MediaMuxer, trackId:Int): Boolean {
        var nextValue = true
        val encoderStatus = encoder.dequeueOutputBuffer(bufferInfo, 0)
        if (encoderStatus >= 0) {
            val encodedData = encoder.getOutputBuffer(encoderStatus)
            if (encodedData != null) {
                val shouldMux = (bufferInfo.flags and MediaCodec.BUFFER_FLAG_END_OF_STREAM) == 0
                // Codec-config buffers are not written as samples; the muxer takes that data from
                // the output format given to addTrack.
                val notConfigData = (bufferInfo.flags and MediaCodec.BUFFER_FLAG_CODEC_CONFIG) == 0
                if (shouldMux && notConfigData) {
                    mediaMuxer.writeSampleData(trackId, encodedData, bufferInfo)
                }
                nextValue = shouldMux
            }
            // Each dequeued output buffer goes back to the codec whether written or not, so the
            // encoder keeps output buffers to fill.
            encoder.releaseOutputBuffer(encoderStatus, false)
        } else if (encoderStatus == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
            muxerTrackId = mediaMuxer.addTrack(encoder.outputFormat)
            // writeSampleData needs a started muxer, and this is the only place it starts.
            mediaMuxer.start()
        }
        return nextValue
    }

    private fun startEncode() {
        encoder.start()
        val mediaMuxer = MediaMuxer(config.outputFilePath, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4)
        var shouldFeedEncoder = true
        var shouldMux = true
        // Both steps poll with zero timeout, so the loop spins until end of stream has gone in and
        // come back out.
        while (shouldFeedEncoder || shouldMux) {
            if (shouldFeedEncoder) {
                shouldFeedEncoder = encodeData()
            }
            if (shouldMux) {
                shouldMux = muxData(mediaMuxer, muxerTrackId)
            }
        }
        try {
            mediaMuxer.release()
        } catch (e: IllegalStateException) {
            Logger.e(TAG, e.message ?: "muxer stop error")
        }
        encoder.release()
        // Runs on the background thread, after both codec and muxer are released.
        finishedCallback()
    }

    override fun start() {
        ThreadUtils.runInBackgroundForIO(encodeRunnable)
    }
}
