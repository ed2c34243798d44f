package com.tencent.kandian.biz.album

import android.app.Activity
import android.content.Intent
import android.os.Environment
import android.view.View
import com.sun.net.httpserver.HttpServer
import com.tencent.kandian.FakeWnsServer
import com.tencent.kandian.R
import com.tencent.kandian.agreeToPolicy
import com.tencent.kandian.awaitIo
import com.tencent.kandian.biz.album.activity.PhotoCropActivity
import com.tencent.kandian.biz.album.data.PhotoCropParam
import java.awt.image.BufferedImage
import java.io.File
import java.net.InetSocketAddress
import javax.imageio.ImageIO
import kotlinx.coroutines.delay
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowStatFs
import org.robolectric.shadows.ShadowToast

/** Avatar: the crop screen loads the picked photo, cuts it, uploads it and hands back the URL the server gives. */
@RunWith(RobolectricTestRunner::class)
class PhotoCropActivityTest {
    private val app = RuntimeEnvironment.getApplication()
    private val wns = FakeWnsServer()
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)

    @After
    fun tearDown() {
        wns.close()
        server.stop(0)
        System.clearProperty("kandian.upload.server")
    }

    /** Opens the crop screen on a picked photo, as AlbumEntrance's contract does, and cuts it; the upload server answers [answer]. */
    private fun cutAPickedPhoto(answer: String, strategy: Int = PhotoCropParam.UPLOAD_AVATAR): PhotoCropActivity {
        wns.agreeToPolicy()
        server.createContext("/cgi-bin/settings/upload_img") { exchange ->
            form = exchange.requestBody.readBytes().decodeToString()
            val bytes = answer.toByteArray()
            exchange.sendResponseHeaders(200, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        server.start()
        System.setProperty("kandian.upload.server", "http://127.0.0.1:${server.address.port}")
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 100, 100, 100)
        val photo = File(app.cacheDir, "picked.png").also { ImageIO.write(BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB), "png", it) }

        // The intent that AlbumEntrance's contract makes once the gallery hands back a photo.
        val param = PhotoCropParam().apply { sourcePath = photo.path; uploadStrategy = strategy }
        val intent = Intent(app, PhotoCropActivity::class.java).putExtra("data", param)
        val activity = Robolectric.buildActivity(PhotoCropActivity::class.java, intent).setup().get()
        val cut = activity.findViewById<View>(R.id.cut_btn)
        awaitIo { while (!cut.isEnabled) delay(10) }
        cut.performClick()
        return activity
    }

    private var form = ""

    @Test
    fun cutPhotoIsUploadedAndTheServerUrlComesBack() {
        val activity = cutAPickedPhoto("""{"retcode":0,"result":{"url":"http://127.0.0.1/avatar.jpg"}}""")
        awaitIo { while (!activity.isFinishing) delay(10) }

        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        val result = shadowOf(activity).resultIntent.getParcelableExtra<PhotoCropParam>("data")!!
        assertEquals("http://127.0.0.1/avatar.jpg", result.cropResult!!.url)
        assertTrue(form, form.contains("type=1") && form.contains("dataType=base64"))
    }

    /** With no upload (the param's default strategy) the cut image itself comes back: the param with its saved path. */
    @Test
    fun cutPhotoWithoutUploadComesBackWithItsSavedPath() {
        val activity = cutAPickedPhoto("", PhotoCropParam.UPLOAD_NONE)
        awaitIo { while (!activity.isFinishing) delay(10) }

        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        val result = shadowOf(activity).resultIntent.getParcelableExtra<PhotoCropParam>("data")!!
        assertTrue(File(result.savedPath).length() > 0)
    }

    /** A refused upload (a non-zero retcode) says so and leaves the crop screen open, with no result. */
    @Test
    fun aRefusedUploadSaysSoAndTheScreenStaysOpen() {
        val activity = cutAPickedPhoto("""{"retcode":-1}""")
        val expected = app.getString(R.string.data_error)
        awaitIo { while (ShadowToast.getTextOfLatestToast() != expected) delay(10) }

        assertFalse(activity.isFinishing)
        assertNull(shadowOf(activity).resultIntent)
    }

    /** An answer that is no JSON (an error page on the way) says so and closes the progress dialog; the screen stays open. */
    @Test
    fun anAnswerThatIsNoJsonSaysSoAndClosesTheProgress() {
        val activity = cutAPickedPhoto("<html>busy</html>")
        val expected = app.getString(R.string.data_error)
        awaitIo { while (ShadowToast.getTextOfLatestToast() != expected || ShadowDialog.getLatestDialog().isShowing) delay(10) }

        assertFalse(activity.isFinishing)
    }
}
