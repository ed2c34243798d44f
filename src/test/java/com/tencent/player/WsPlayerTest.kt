/*
 * Listeners go into the registries of playerEventRegistry and record events in a list. In the
 * first test the media is declared to Robolectric's MediaPlayer, and the main looper is idled so
 * the preparation and completion callbacks fire. In the second test the path has no declared
 * media, and an error arrives.
 */
package com.tencent.player

import android.os.Looper
import com.tencent.player.core.WsPlayerFactory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import java.time.Duration

/**
 * A player from the factory plays a local file to its end (Robolectric's MediaPlayer plays the
 * media it is told of).
 */
@RunWith(RobolectricTestRunner::class)
class WsPlayerTest {

    @Test
    fun playerFromTheFactoryPlaysAFileToItsEnd() {
        val path = RuntimeEnvironment.getApplication().filesDir.path + "/clip.mp4"
        // MediaInfo(3000, 0) declares a 3000 ms duration and no preparation delay for this path.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path), ShadowMediaPlayer.MediaInfo(3000, 0))
        val player = WsPlayerFactory.createBuilder(RuntimeEnvironment.getApplication()).build()
        val events = mutableListOf<String>()
        player.playerEventRegistry.preparedRegistry.register(object : IWsPlayer.OnPreparedListener {
            override fun onPrepared(mp: IWsPlayer) { events += "prepared" }
        })
        player.playerEventRegistry.completionRegistry.register(object : IWsPlayer.OnCompletionListener {
            override fun onCompletion(mp: IWsPlayer) { events += "completed" }
        })

        player.setDataSource(RuntimeEnvironment.getApplication(), WsVideoInfo.Builder(path, null).build())
        player.prepareAsync()
        // Runs the posted prepare callback.
        shadowOf(Looper.getMainLooper()).idle()
        // Microseconds from the 3000 ms duration: 3000 × 1000 = 3,000,000.
        assertEquals(3_000_000L, player.getDurationUs())
        player.start()
        assertTrue(player.isPlaying())
        // 3500 ms of looper time passes the 3000 ms end, so completion fires.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3500))

        // Prepared once, then completed once, in that order.
        assertEquals(listOf("prepared", "completed"), events)
        // 7 is the state the player holds after completion here.
        assertEquals(7, player.getCurrentState())
        player.release()
    }

    @Test
    fun unknownFileReportsAnError() {
        val player = WsPlayerFactory.createBuilder(RuntimeEnvironment.getApplication()).build()
        val errors = mutableListOf<Int>()
        player.playerEventRegistry.errorRegistry.register(object : IWsPlayer.OnErrorListener {
            override fun onError(mp: IWsPlayer, what: Int, extra: Int) { errors += what }
        })
        player.setDataSource(RuntimeEnvironment.getApplication(), WsVideoInfo.Builder("/nowhere.mp4", null).build())
        // The error arrives during setDataSource itself, with no looper idle, and what is 1.
        assertEquals(listOf(1), errors)
        // After that error the player's state is 10.
        assertEquals(10, player.getCurrentState())
    }
}
