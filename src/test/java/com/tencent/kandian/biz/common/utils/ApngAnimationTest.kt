package com.tencent.kandian.biz.common.utils

import android.app.Activity
import android.view.ViewRootImpl
import android.widget.ImageView
import com.tencent.kandian.idleUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.io.ByteArrayOutputStream
import java.io.DataOutputStream
import java.io.File
import java.util.zip.CRC32
import java.util.zip.Deflater

/**
 * The coin animation's player: an animated PNG plays the asked number of times, then tells it is complete; a first
 * load is still under way when start() returns (failure is told at once), a second start finds it loaded.
 */
@RunWith(RobolectricTestRunner::class)
class ApngAnimationTest {

    @Test
    fun anAnimatedPngPlaysItsLoopsThenCompletes() {
        val file = File.createTempFile("coin", ".png").apply { writeBytes(twoFrameApng()) }
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val view = ImageView(activity)
        activity.setContentView(view)
        // Android's window manager tells the window that it is shown; Robolectric's does not, and the drawable of a
        // view in a hidden window stays hidden and does not play.
        (activity.window.decorView.parent as ViewRootImpl).dispatchAppVisibility(true)
        var completed = 0
        var failed = 0

        ApngAnimation(view, file.path, 2, { completed++ }, { failed++ }).start()
        assertEquals(1, failed)
        assertTrue(idleUntil(stepMs = 100) { completed > 0 })
        assertEquals(1, completed)

        ApngAnimation(view, file.path, 1, { completed++ }, { failed++ }).start()
        assertEquals(1, failed)
        assertTrue(idleUntil(stepMs = 100) { completed > 1 })
    }

    /** A 2x2 APNG of two frames (red, then blue), 100 ms each, played for ever by its own count. */
    private fun twoFrameApng(): ByteArray {
        val out = ByteArrayOutputStream()
        out.write(byteArrayOf(0x89.toByte(), 'P'.code.toByte(), 'N'.code.toByte(), 'G'.code.toByte(), 13, 10, 26, 10))
        out.write(chunk("IHDR", ints(2, 2) + byteArrayOf(8, 6, 0, 0, 0)))
        out.write(chunk("acTL", ints(2, 0)))
        out.write(chunk("fcTL", ints(0, 2, 2, 0, 0) + byteArrayOf(0, 1, 0, 10, 0, 0)))
        out.write(chunk("IDAT", pixels(0xff0000ff.toInt())))
        out.write(chunk("fcTL", ints(1, 2, 2, 0, 0) + byteArrayOf(0, 1, 0, 10, 0, 0)))
        out.write(chunk("fdAT", ints(2) + pixels(0x0000ffff)))
        out.write(chunk("IEND", ByteArray(0)))
        return out.toByteArray()
    }

    private fun pixels(rgba: Int): ByteArray {
        val raw = ByteArrayOutputStream()
        repeat(2) {
            raw.write(0)
            repeat(2) { raw.write(ints(rgba)) }
        }
        val deflater = Deflater().apply { setInput(raw.toByteArray()); finish() }
        val buffer = ByteArray(256)
        return buffer.copyOf(deflater.deflate(buffer))
    }

    private fun ints(vararg values: Int): ByteArray {
        val bytes = ByteArrayOutputStream()
        DataOutputStream(bytes).apply { values.forEach { writeInt(it) } }
        return bytes.toByteArray()
    }

    private fun chunk(type: String, body: ByteArray): ByteArray {
        val crc = CRC32().apply { update(type.toByteArray()); update(body) }
        return ints(body.size) + type.toByteArray() + body + ints(crc.value.toInt())
    }
}
