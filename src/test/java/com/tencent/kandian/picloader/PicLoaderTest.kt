package com.tencent.kandian.picloader

import android.app.Activity
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

/**
 * The image loader as the feed's preload and the publisher's image loader call it (PicLoader.with(context).load):
 * a picture is fetched into the cache, a missing one ends in a failure, and a closed page asks for nothing.
 */
@RunWith(RobolectricTestRunner::class)
class PicLoaderTest {
    private fun fetch(loader: PicLoader, file: File, waitMs: Long = 10_000): List<File?> {
        val got = mutableListOf<File?>()
        loader.load(file).downloadOnly { got += it }
        val deadline = System.currentTimeMillis() + waitMs
        while (got.isEmpty() && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(10)
        }
        return got
    }

    @Test
    fun aPictureIsFetchedAMissingOneFailsAndAClosedPageAsksNothing() {
        val app = RuntimeEnvironment.getApplication()
        val picture = File(app.filesDir, "cover.png").apply { writeBytes(ByteArray(64) { it.toByte() }) }

        assertEquals(picture.readBytes().toList(), fetch(PicLoader.with(app), picture).single()!!.readBytes().toList())
        assertNull(fetch(PicLoader.with(app), File(app.filesDir, "missing.png")).single())
        val closed = Robolectric.buildActivity(Activity::class.java).setup().destroy().get()
        assertEquals(emptyList<File?>(), fetch(PicLoader.with(closed), picture, waitMs = 1_000))
    }
}
