/*
 * Renders QR codes with ZXing into temporary PNG files and feeds them to ScanActivity through its
 * gallery-pick path. Native graphics mode gives real Bitmap pixels and PNG encoding, so the page
 * decodes an actual image. pick() clicks the gallery button, waits for the pick intent, answers it
 * with the picture, and then waits until the page either finishes or shows its tip. The test first
 * picks a link outside the allowed ones and expects the illegal-url tip to show. It then dismisses
 * the tip, picks an allowed link and expects the page to finish and open that link.
 */
package com.tencent.kandian.biz.scan

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.view.View
import android.widget.TextView
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import com.tencent.kandian.FakeWnsServer
import com.tencent.kandian.R
import com.tencent.kandian.idleUntil
import com.tencent.kandian.signInAsVisitor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowActivity
import java.io.File

/** The scan page: a picture picked from the gallery is decoded, a link outside the allowed ones is refused, an allowed one is opened. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ScanActivityTest {
    private val app = RuntimeEnvironment.getApplication()
    private val wns = FakeWnsServer()

    @After
    fun tearDown() = wns.close()

    private fun qrPicture(text: String): Uri {
        // This gives a 300x300 module matrix in which matrix[x, y] is true for a dark module.
        val matrix = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300)
        val bitmap = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888)
        // Every one of the 90,000 pixels is set: black where the matrix is set, white elsewhere.
        for (y in 0 until 300) for (x in 0 until 300) bitmap.setPixel(x, y, if (matrix[x, y]) Color.BLACK else Color.WHITE)
        // PNG is lossless, so the quality argument of 100 has no effect on the output.
        val file = File.createTempFile("qrcode", ".png").apply { outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) } }
        return Uri.fromFile(file)
    }

    /** Taps the gallery button and answers the picker with [picture]. */
    private fun pick(scan: ScanActivity, picture: Uri) {
        scan.findViewById<View>(R.id.open_gallery_btn).performClick()
        var picker: ShadowActivity.IntentForResult? = null
        // Polls in 20 ms steps until the pick request has been started.
        idleUntil(stepMs = 20) { picker = shadowOf(scan).nextStartedActivityForResult; picker != null } // after the permission check
        assertEquals(Intent.ACTION_PICK, picker!!.intent.action)
        // Answers the picker as RESULT_OK, with the picture's file URI as the result data.
        shadowOf(scan).receiveResult(picker!!.intent, Activity.RESULT_OK, Intent().setData(picture))
        // These are the two end states: an opened link finishes the page, and a refused one shows
        // the tip.
        idleUntil(stepMs = 20) { scan.isFinishing || scan.findViewById<View>(R.id.tips_tv).isShown }
    }

    @Test
    fun aPickedCodeIsDecodedAndOnlyAnAllowedLinkIsOpened() {
        wns.signInAsVisitor()
        // Both permissions are granted up front, so the permission check passes without prompting.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE)
        val scan = Robolectric.buildActivity(ScanActivity::class.java).setup().get()

        pick(scan, qrPicture("https://elsewhere.example/page"))
        assertFalse(scan.isFinishing)
        assertEquals(app.getString(R.string.illegal_url), scan.findViewById<TextView>(R.id.tips_tv).text.toString())

        scan.findViewById<View>(R.id.shadow_layer).performClick() // scans again: the tip goes
        val allowed = "https://portal.example/page?id=1"
        pick(scan, qrPicture(allowed))
        assertTrue(scan.isFinishing)
        // The link may be started from the activity or from the application context, so both
        // shadows are checked.
        val opened = shadowOf(scan).nextStartedActivity ?: shadowOf(app).nextStartedActivity
        assertEquals(Uri.parse(allowed), opened.data)
    }
}
