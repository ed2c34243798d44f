/*
 * Drives the anchor's prepare page end to end under Robolectric, with every test starting the page
 * through the anchor rule. pick acts as the user from the cover tap to the album result and writes
 * a blank PNG of the requested size into the cache directory. cropAndSave builds on pick to reach
 * the crop page, wait for its frames and confirm its save. UploadServer is a local HTTP endpoint
 * whose address reaches the code under test only through a system property. That property is set
 * when the server is built and cleared on close, so each upload test wraps its whole body in use.
 */
package com.tencent.ilive.covercomponent

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.sun.net.httpserver.HttpServer
import com.tencent.ilive.anchor.R
import com.tencent.ilive.covercomponent.covercrop.LiveStartPhotoCropActivity
import com.tencent.ilive.dialog.CustomizedDialog
import com.tencent.ilive.pages.liveprepare.LivePrepareFragment
import com.tencent.ilive.pages.room.AnchorRoomStart
import com.tencent.ilivesdk.photocomponent.activity.AlbumListActivity
import com.tencent.kandian.biz.live.activity.RIJLivePrepareActivity
import com.tencent.kandian.idleUntil
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.awt.image.BufferedImage
import java.io.File
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.Base64
import java.util.Collections
import javax.imageio.ImageIO

/**
 * The prepare page's cover (CoverComponentImpl, placed by CoverModule): a tap offers the album, the picked picture
 * goes to the crop page, which shows it in the selected ratio's frame; a picture under 320x320 is refused instead.
 * The crop page's save uploads each crop (CoverModule, CoverService) to the upload server on this machine
 * ([UploadServer]), and the cover then shows the address it answered; a refused upload keeps the crop page open.
 */
@RunWith(RobolectricTestRunner::class)
class CoverCropPageTest {
    /**
     * Supplies openPrepare, which each of the three tests calls to start the prepare page.
     */
    @get:Rule
    val anchor = AnchorRoomStart()

    /** The user taps the cover and picks [width] x [height] picture in the album; what the page does with it. */
    private fun pick(page: RIJLivePrepareActivity, width: Int, height: Int): String {
        page.fragment.view!!.findViewById<View>(R.id.fl_cover).performClick()
        var choice: View? = null
        // The choice appears asynchronously after the tap, so the loop polls every fragment of the
        // activity until one view holds tv_select_photo.
        idleUntil {
            choice = page.supportFragmentManager.fragments.firstNotNullOfOrNull { it.view?.findViewById<View>(R.id.tv_select_photo) }
            choice != null
        }
        choice!!.performClick()
        // nextStartedActivity takes the intent off the shadow's queue, so each read sees only what
        // was started since the previous one.
        val album = shadowOf(page).nextStartedActivity
        assertEquals(AlbumListActivity::class.java.name, album.component?.className)
        // The file name carries the size, so the 200x200 and 640x480 picks in one test write
        // distinct files.
        val picture = File(RuntimeEnvironment.getApplication().cacheDir, "picked_${width}x$height.png")
        // A fresh TYPE_INT_RGB image is blank; only its dimensions matter to the page's size
        // check.
        ImageIO.write(BufferedImage(width, height, BufferedImage.TYPE_INT_RGB), "png", picture)
        // The album's answer is simulated by handing the page a result whose path list sits under
        // the PhotoConst.PHOTO_PATHS extra.
        shadowOf(page).receiveResult(album, Activity.RESULT_OK,
            Intent().putStringArrayListExtra("PhotoConst.PHOTO_PATHS", arrayListOf(picture.path)))
        return picture.path
    }

    @Test
    fun thePickedPictureOpensTheCropPageAndATooSmallOneIsRefused() {
        val page = anchor.openPrepare().get()
        val context = (page.fragment as LivePrepareFragment).livePrepareBizContext
        idleUntil { context.coverInfo != null } // the prepare answer gave the room (the cover needs its id)

        // At 200x200 both sides are below the 320 minimum, so this pick must end in the refusal
        // dialog and not the crop page.
        pick(page, 200, 200)
        var refusal: CustomizedDialog? = null
        idleUntil {
            refusal = page.supportFragmentManager.findFragmentByTag("") as? CustomizedDialog
            refusal != null
        }
        assertEquals("图片过小，请重新上传（最小需要320x320）", refusal!!.view!!
            .findViewById<TextView>(com.tencent.ilive.dialog.R.id.dialog_msg_text_without_title).text.toString())
        // The safe calls let an empty started-activity queue pass, since no crop page is the
        // expected outcome.
        assertNotEquals(LiveStartPhotoCropActivity::class.java.name, shadowOf(page).nextStartedActivity?.component?.className)

        val path = pick(page, 640, 480)
        // The crop page is started for a result, so it is read from the for-result queue, and the
        // wrapper keeps the intent that is rebuilt below.
        val crop = shadowOf(page).nextStartedActivityForResult
        assertEquals(LiveStartPhotoCropActivity::class.java.name, crop.intent.component?.className)
        assertEquals(path, crop.intent.getStringExtra(LiveStartPhotoCropActivity.SINGLE_PHOTO_PATH))

        // The shadow only records the start, so the crop page is built from the recorded intent
        // and taken through setup.
        val cropPage = Robolectric.buildActivity(LiveStartPhotoCropActivity::class.java, crop.intent).setup().get()
        val preview = cropPage.findViewById<ImageView>(R.id.iv_ratio_1_1)
        idleUntil { preview.drawable is BitmapDrawable } // the picture loaded into the selected (1:1) frame
        assertEquals("封面将以三种比例展示，点击可调整裁剪效果", cropPage.findViewById<TextView>(R.id.tv_tips).text.toString())
        assertEquals(View.VISIBLE, cropPage.findViewById<View>(R.id.view_ratio_1_1_stroke).visibility)
        // Tapping the 16:9 option moves the highlight stroke from the 1:1 frame to the 16:9 frame.
        cropPage.findViewById<View>(R.id.ll_ratio_16_9).performClick()
        assertEquals(View.GONE, cropPage.findViewById<View>(R.id.view_ratio_1_1_stroke).visibility)
        assertEquals(View.VISIBLE, cropPage.findViewById<View>(R.id.view_ratio_16_9_stroke).visibility)
    }

    /** The cover upload server on this machine (system property `live.cover.upload.url`), answering with [status]. */
    private class UploadServer(status: Int) : AutoCloseable {
        /** The forms the uploads sent, in order. */
        val uploads: MutableList<Map<String, String>> = Collections.synchronizedList(mutableListOf())
        /**
         * Port 0 lets the system choose a free port, which is read back later through
         * server.address.
         */
        private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
            createContext("/upload") { ex ->
                uploads += String(ex.requestBody.readBytes()).split('&')
                    .associate { it.substringBefore('=') to URLDecoder.decode(it.substringAfter('='), "UTF-8") }
                // The url and timestamp count the uploads recorded so far: the first upload gets
                // cover_1.jpg and 1001, the second cover_2.jpg and 1002.
                val body = """{"url":"http://127.0.0.1:${ex.localAddress.port}/cover_${uploads.size}.jpg","timestamp":${1000 + uploads.size}}""".toByteArray()
                // The same body is sent with any status, so a 500 answer still carries a url.
                ex.sendResponseHeaders(status, body.size.toLong())
                ex.responseBody.use { it.write(body) }
            }
            start()
        }

        fun address(): String = "http://127.0.0.1:${server.address.port}"

        /**
         * Initializers and init blocks run in declaration order, so server is already bound when
         * address() is read here.
         */
        init {
            System.setProperty("live.cover.upload.url", "${address()}/upload")
        }

        override fun close() {
            // Clearing the property after stopping keeps later code from reaching a stopped
            // server's address.
            server.stop(0)
            System.clearProperty("live.cover.upload.url")
        }
    }

    /** The prepare page's crop page for a picked 640x480 picture, once its three ratios are loaded; then its save, confirmed. */
    private fun cropAndSave(page: RIJLivePrepareActivity): Pair<Intent, LiveStartPhotoCropActivity> {
        // Like the first test, it waits for the prepare answer before tapping the cover.
        idleUntil { (page.fragment as LivePrepareFragment).livePrepareBizContext.coverInfo != null }
        pick(page, 640, 480)
        val crop = shadowOf(page).nextStartedActivityForResult.intent
        val cropPage = Robolectric.buildActivity(LiveStartPhotoCropActivity::class.java, crop).setup().get()
        idleUntil {
            // Save is pressed only once all three ratio frames hold bitmaps.
            listOf(R.id.iv_ratio_1_1, R.id.iv_ratio_16_9, R.id.iv_ratio_3_4).all { cropPage.findViewById<ImageView>(it).drawable is BitmapDrawable }
        }
        cropPage.findViewById<View>(R.id.tv_save).performClick()
        var confirm: View? = null
        // The confirmation dialog is a fragment of the crop page, and its right button is found by
        // polling, like the album choice.
        idleUntil {
            confirm = cropPage.supportFragmentManager.fragments.firstNotNullOfOrNull {
                it.view?.findViewById<View>(com.tencent.ilive.dialog.R.id.dialog_right_btn)
            }
            confirm != null
        }
        confirm!!.performClick() // "完成": the three ratios are uploaded one after the other
        return crop to cropPage
    }

    @Test
    fun theSavedCropsAreUploadedAndTheCoverShowsTheAnsweredAddress() = UploadServer(200).use { server ->
        val page = anchor.openPrepare().get()
        val (crop, cropPage) = cropAndSave(page)
        // Waiting for the crop page to finish comes before the upload checks below.
        idleUntil { cropPage.isFinishing }

        // The uploads follow the ratios 1:1, 16:9 and 3:4, whose type fields are raw, 16:9 and
        // 4:3.
        assertEquals(listOf("raw", "16:9", "4:3"), server.uploads.map { it["type"] })
        assertEquals(listOf("42", "42", "42"), server.uploads.map { it["roomid"] })
        listOf("1_1", "16_9", "3_4").forEachIndexed { i, ratio ->
            assertArrayEquals(File(cropPage.cacheDir, "ilive_cover_$ratio.jpg").readBytes(),
                Base64.getDecoder().decode(server.uploads[i]["data"]))
        }
        // The crop page was built on its own, so its result code and intent are handed back to the
        // prepare page by hand.
        shadowOf(page).receiveResult(crop, shadowOf(cropPage).resultCode, shadowOf(cropPage).resultIntent)
        val context = (page.fragment as LivePrepareFragment).livePrepareBizContext
        idleUntil { context.coverInfo.roomLogo == "${server.address()}/cover_1.jpg" }
        assertEquals("${server.address()}/cover_1.jpg", context.coverInfo.roomLogo)
        // 1001 is the first answer's timestamp, so the 1:1 upload's time becomes the cover's time.
        assertEquals(1001L, context.coverInfo.roomLogoTime)
        assertEquals("${server.address()}/cover_2.jpg", context.coverInfo.roomLogo_16_9)
        assertEquals("${server.address()}/cover_3.jpg", context.coverInfo.roomLogo_3_4)
        assertEquals(View.VISIBLE, page.fragment.view!!.findViewById<View>(R.id.iv_cover).visibility)
    }

    @Test
    fun aRefusedUploadKeepsTheCropPageOpenAndTheCover() = UploadServer(500).use { server ->
        val page = anchor.openPrepare().get()
        // This is taken before the save, so the final equality shows that the refused upload left
        // the cover info unchanged.
        val cover = (page.fragment as LivePrepareFragment).livePrepareBizContext.coverInfo
        val (_, cropPage) = cropAndSave(page)
        idleUntil { ShadowToast.getTextOfLatestToast() == "封面上传失败，请重试" }

        assertEquals("封面上传失败，请重试", ShadowToast.getTextOfLatestToast())
        assertEquals(1, server.uploads.size) // the chain stops at the first ratio
        assertFalse(cropPage.isFinishing)
        // The loading overlay is hidden again after the failure.
        assertEquals(View.GONE, cropPage.findViewById<View>(R.id.fl_loading).visibility)
        assertEquals(cover, (page.fragment as LivePrepareFragment).livePrepareBizContext.coverInfo)
    }
}
