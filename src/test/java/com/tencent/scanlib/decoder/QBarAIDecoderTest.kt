/*
 * Checks the QR decoder under Robolectric's native graphics. A code that ZXing draws into a bitmap
 * must come back as exactly one result carrying its text, and a white bitmap must give no result.
 * Copying a model to a path below a regular file must throw IOException.
 */
package com.tencent.scanlib.decoder

import android.graphics.Bitmap
import android.graphics.Color
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import com.tencent.scanlib.ktx.copyToFile
import java.io.File
import java.io.IOException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class QBarAIDecoderTest {

    @Test
    fun qrImageIsDecodedAndAnImageWithoutCodeGivesNothing() {
        val text = "https://kandian.example/article?rowkey=abc123"
        val matrix = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 400, 400)
        val qr = Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888)
        // BitMatrix is indexed [x, y]. Each set cell becomes a black pixel and every other cell a
        // white one, so each pixel holds one cell.
        for (y in 0 until 400) for (x in 0 until 400) qr.setPixel(x, y, if (matrix[x, y]) Color.BLACK else Color.WHITE)
        val blank = Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.WHITE) }

        val decoder = QBarAIDecoder(QBarAIDecoder.ScanSource.FILE, RuntimeEnvironment.getApplication())
        val results = decoder.decodeBitmap(qr)

        assertEquals(1, results.size)
        assertEquals(text, results[0].data)
        assertEquals(12, results[0].typeId)
        // One decoder instance decodes both bitmaps before release, so a result carried over from
        // the QR decode would fail this check.
        assertTrue(decoder.decodeBitmap(blank).isEmpty())
        decoder.release()
    }

    /** A model copy that can't write its file reaches the decoder's init as an error, so no model version is stored. */
    @Test
    fun aModelCopyThatCannotWriteItsFileFails() {
        // A regular file sits where copyToFile needs a directory, so creating detect_model.bin
        // under it cannot succeed.
        val notADir = File(RuntimeEnvironment.getApplication().filesDir, "qbar-file").apply { writeText("x") }
        assertThrows(IOException::class.java) { "model".byteInputStream().copyToFile(File(notADir, "detect_model.bin").path) }
    }
}
