package com.tencent.videocut.module.edit.record

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.ArrayBlockingQueue
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/**
 * Recording from the microphone (Robolectric's AudioRecord fills every read): each chunk is handed to the listener and
 * queued for the encoder, timed by the bytes read before it (16-bit stereo at 44.1 kHz), and stop ends the queue.
 */
@RunWith(RobolectricTestRunner::class)
class AudioRecordImplTest {
    @Test
    fun recordingQueuesTimedChunksAndEndsWithEndOfStream() {
        val queue = ArrayBlockingQueue<AudioRecordTask.AudioData>(8)
        val received = CountDownLatch(3)
        val recorder = AudioRecordImpl(AudioRecordTask.AudioConfig(outputFilePath = "unused"), queue) { received.countDown() }
        recorder.start()
        assertTrue(received.await(5, TimeUnit.SECONDS))
        recorder.stop()
        val chunks = mutableListOf<AudioRecordTask.AudioData>()
        while (true) {
            val data = queue.poll(5, TimeUnit.SECONDS)
            assertNotNull(data)
            if (data!!.isEOS) break
            chunks += data
        }
        assertTrue(chunks.size >= 3 && chunks[0].size > 0)
        assertEquals(0L, chunks[0].frameTime)
        val expected = chunks[0].size * 1_000_000.0 / (2 * 2 * 44100)
        assertEquals(expected, chunks[1].frameTime.toDouble(), 1.0)
    }
}
