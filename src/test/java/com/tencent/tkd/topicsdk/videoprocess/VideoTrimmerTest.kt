package com.tencent.tkd.topicsdk.videoprocess

import android.media.MediaFormat
import com.tencent.tkd.topicsdk.TestHost
import com.tencent.tkd.topicsdk.videoprocess.mediacodec.merge.VideoTrimmer
import java.io.File
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowMediaExtractor
import org.robolectric.shadows.util.DataSource

/** Trimming without transcoding copies the kept track's samples into a new file. */
@RunWith(RobolectricTestRunner::class)
class VideoTrimmerTest {

    @Test
    fun keepsTheVideoTrackAndDropsTheAudioTrack() {
        TestHost.install()
        val dir = RuntimeEnvironment.getApplication().cacheDir
        val src = File(dir, "src.mp4").apply { writeText("x") }.path
        val video = ByteArray(64) { it.toByte() }
        ShadowMediaExtractor.addTrack(DataSource.toDataSource(src), MediaFormat.createVideoFormat("video/avc", 320, 240), video)
        ShadowMediaExtractor.addTrack(DataSource.toDataSource(src), MediaFormat.createAudioFormat("audio/mp4a-latm", 44100, 2), ByteArray(16))
        val dst = File(dir, "dst.mp4")

        assertTrue(VideoTrimmer().trimVideo(src, dst.path, 0, 0, useAudio = false, useVideo = true))
        assertTrue(dst.length() >= video.size)
        assertArrayEquals(video, dst.readBytes().copyOfRange(dst.length().toInt() - video.size, dst.length().toInt()))
    }

    @Test
    fun stoppedTrimmerWritesNoSamples() {
        TestHost.install()
        val dir = RuntimeEnvironment.getApplication().cacheDir
        val src = File(dir, "src2.mp4").apply { writeText("x") }.path
        ShadowMediaExtractor.addTrack(DataSource.toDataSource(src), MediaFormat.createVideoFormat("video/avc", 320, 240), ByteArray(64) { 7 })
        val dst = File(dir, "dst2.mp4")
        val trimmer = VideoTrimmer().apply { stop() }

        assertTrue(trimmer.trimVideo(src, dst.path, 0, 0, useAudio = true, useVideo = true))
        assertEquals(0, dst.readBytes().count { it == 7.toByte() })
    }
}
