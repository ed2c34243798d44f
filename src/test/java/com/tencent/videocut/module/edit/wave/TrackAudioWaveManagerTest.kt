/*
 * Checks TrackAudioWaveManager against the material database reached through the router. Before
 * each test the router is initialised and the generated resource mapping registered; afterwards
 * all services are unregistered. The first test stores a wave, waits for a listener's finished
 * callback, checks the memory cache, and expects a second listener to be answered at once. The
 * second test uses a path with nothing stored and waits for the capture's error.
 */
package com.tencent.videocut.module.edit.wave

import com.tencent.kandian.idleUntil
import com.tencent.router.core.Router
import com.tencent.router.stub.RouterMapping_resource
import com.tencent.tavcut.render.audio.wave.IWaveDataCaptureListener
import com.tencent.videocut.entity.AudioWaveEntity
import com.tencent.videocut.interfaces.MaterialResourceService
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import kotlin.concurrent.thread

/**
 * The audio track's wave: a wave stored in the material database comes back from it and is then kept in
 * memory; without one the engine's capture is asked, and its error reaches the listener.
 */
@RunWith(RobolectricTestRunner::class)
class TrackAudioWaveManagerTest {

    private class Listener : IWaveDataCaptureListener {
        @Volatile var wave: List<Float>? = null
        @Volatile var error: Int? = null

        override fun onCaptureError(errCode: Int, errMsg: String) {
            error = errCode
        }

        override fun onWaveFormDataCapture(data: List<Float>) {}

        override fun onWaveFormDataCaptureFinished(allData: List<Float>) {
            wave = allData
        }
    }

    @Before
    fun setUp() {
        Router.init(RuntimeEnvironment.getApplication())
        RouterMapping_resource.map()
    }

    @After
    fun tearDown() {
        Router.unregisterAllService()
    }

    @Test
    fun aStoredWaveComesFromTheDatabaseAndThenFromMemory() {
        // nanoTime makes the path unique on each run, so no wave stored or cached earlier can
        // match it.
        val path = "/music/stored_${System.nanoTime()}.aac"
        val stored = listOf(0.1f, 0.5f, 0.2f)
        // The insert runs on a separate thread and join waits for it, so the row exists before any
        // listener registers.
        thread {
            Router.getService(MaterialResourceService::class.java).insertOrUpdateWaveData(AudioWaveEntity(path, 30, stored))
        }.join()

        val first = Listener()
        TrackAudioWaveManager.registerWaveDataListener(path, listener = first)
        // Loading from the database is asynchronous, so the test idles until the finished callback
        // sets the wave.
        idleUntil { first.wave != null }
        assertEquals(stored, first.wave)
        assertEquals(stored, TrackAudioWaveManager.getWaveDataByMemCache(path))

        // Now in memory: the answer comes at once, on the caller's thread.
        val second = Listener()
        TrackAudioWaveManager.registerWaveDataListener(path, listener = second)
        // There is no wait before this assertion, so the callback must have run inside
        // registerWaveDataListener.
        assertEquals(stored, second.wave)
    }

    @Test
    fun withoutAStoredWaveTheCaptureErrorReachesTheListener() {
        val path = "/music/missing_${System.nanoTime()}.aac"
        val listener = Listener()
        TrackAudioWaveManager.registerWaveDataListener(path, listener = listener)
        idleUntil { listener.error != null }
        // The capture reports error code -1 here.
        assertEquals(-1, listener.error)
        assertNull(listener.wave)
        // A failed capture leaves nothing in the memory cache.
        assertNull(TrackAudioWaveManager.getWaveDataByMemCache(path))
    }
}
