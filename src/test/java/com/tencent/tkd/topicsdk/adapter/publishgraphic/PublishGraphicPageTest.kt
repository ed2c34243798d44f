/*
 * Provides helpers that open the graphic publisher as a user would and pick the device's photo,
 * plus tests that run them against a fake WNS server and a local COS store. openGraphicPublisher
 * signs in, seeds a media store holding one photo, and opens the publisher from the draft box. It
 * returns the router and the post page. pickThePhoto then searches the page for the visible photo
 * grid and taps its first cell. The tests cover publishing text with a photo, refusing an empty
 * post, and saving and restoring drafts, including a draft's chosen place.
 */
package com.tencent.tkd.topicsdk.adapter.publishgraphic

import android.Manifest
import android.graphics.Bitmap
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.widget.GridView
import android.widget.TextView
import com.tencent.kandian.FakeWnsServer
import com.tencent.kandian.biz.publisher.signInWithBoundPhone
import com.tencent.kandian.biz.publisher.DeviceMedia
import com.tencent.kandian.biz.publisher.LocalCos
import com.tencent.kandian.biz.publisher.api.PublisherBridge
import com.tencent.kandian.biz.publisher.draft.DraftBoxActivity
import com.tencent.kandian.idleUntil
import com.tencent.kandian.biz.publisher.startedPublisher
import com.tencent.kandian.biz.publisher.topicSdkImpl.PublisherActivity
import com.tencent.kandian.repo.proto.cmd0xf8b.publishGraphic
import com.tencent.mobileqq.pb.ByteStringMicro
import com.tencent.tkd.topicsdk.bean.DraftArticleInfo
import com.tencent.tkd.topicsdk.bean.LocationInfo
import com.tencent.tkd.topicsdk.publisharticle.draft.DraftManager
import com.tencent.tkd.topicsdk.qq_adapter.R
import com.tencent.tkd.topicsdk.widget.MediaDisplayLayout
import com.tencent.tkd.weibo.richEditText.RichEditText
import java.io.File
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The photo on the device that [openGraphicPublisher] puts in its media store. */
lateinit var devicePhoto: File

/**
 * The graphic publisher as a user reaches it: a visitor with a bound phone opens it from the app (PublisherBridge,
 * here from the draft box with [extra]), the device holding one photo; the app's router page opens the post page.
 * Returns the router and the post page.
 */
fun FakeWnsServer.openGraphicPublisher(extra: JSONObject = JSONObject()): Pair<PublisherActivity, PublisherActivity> {
    signInWithBoundPhone()
    val app = RuntimeEnvironment.getApplication()
    shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
    // Writes a real 4 by 3 PNG so the file has content and a length for the media row. Its width
    // of 4 is checked later in the published post.
    devicePhoto = File(app.cacheDir, "p.png").apply {
        outputStream().use { Bitmap.createBitmap(4, 3, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
    // Rows left by an earlier call are dropped, so the store holds only this photo.
    DeviceMedia.rows.clear()
    // One image row repeating the photo's path, its byte length and its 4 by 3 size.
    DeviceMedia.rows[MediaStore.Images.Media.EXTERNAL_CONTENT_URI] = listOf(arrayOf(1L, devicePhoto.path, devicePhoto.length(), 4, 3))
    // Registers the fake provider under the media store's authority, so queries to the media store
    // reach these rows.
    Robolectric.setupContentProvider(DeviceMedia::class.java, MediaStore.AUTHORITY)
    val opener = Robolectric.buildActivity(DraftBoxActivity::class.java).setup().get()
    PublisherBridge.openPublishGraphicPage(opener, extra)
    // The bridge starts the router activity from the opener, and the router starts the post page,
    // so the code resolves two started activities in turn.
    val router = startedPublisher(opener)
    return router to startedPublisher(router)
}

/** Picks the device's photo in the post page's photo selector. */
fun PublisherActivity.pickThePhoto() {
    // Depth-first search below group for the first visible GridView, returning null when there is
    // none.
    fun grid(group: ViewGroup): GridView? = (0 until group.childCount).map { group.getChildAt(it) }.firstNotNullOfOrNull {
        if (it is GridView && it.visibility == View.VISIBLE) it else (it as? ViewGroup)?.let(::grid)
    }
    var photos: GridView? = null
    // Searches again every 20 ms until a grid with at least one item exists, since the grid may be
    // absent or empty at first.
    idleUntil(stepMs = 20) { photos = grid(findViewById(R.id.mediaSelectorLayout)); (photos?.adapter?.count ?: 0) > 0 }
    // Taps the first cell with a view built from the adapter; the !! relies on the wait above
    // having found the grid.
    photos!!.performItemClick(photos!!.adapter.getView(0, null, photos), 0, 0)
}

/** The graphic post page: text and a photo of the device, uploaded to COS and published to the server; drafts. */
@RunWith(RobolectricTestRunner::class)
class PublishGraphicPageTest {
    private val wns = FakeWnsServer()
    private val cos = LocalCos(wns)

    @After
    fun tearDown() {
        cos.close()
        wns.close()
    }

    /** Taps publish; the page checks the post off the main thread, and answers with a toast. */
    private fun PublisherActivity.publish(): String {
        findViewById<View>(R.id.tv_publish).performClick()
        idleUntil(stepMs = 20) { ShadowToast.getTextOfLatestToast() != null }
        return ShadowToast.getTextOfLatestToast()
    }

    @Test
    fun textAndPickedPhotoAreUploadedAndPublishedAsOnePost() {
        var sent: publishGraphic.ReqBody? = null
        // Captures the decoded request of the publish command 0xf8b and answers with rowkey
        // "row1".
        wns.handlers["oidbv2://0xf8b/1"] = {
            sent = publishGraphic.ReqBody().mergeFrom(it)
            publishGraphic.RspBody().apply { rowkey.set(ByteStringMicro.copyFromUtf8("row1")) }.toByteArray()
        }
        val page = wns.openGraphicPublisher().second
        page.findViewById<RichEditText>(R.id.et_content).setText("hello")
        page.pickThePhoto()
        // The picked photo is the only displayed item, and it carries the device path.
        assertEquals(devicePhoto.path, page.findViewById<MediaDisplayLayout>(R.id.media_display_layout).displayItems.single().realPath)

        assertEquals("发表成功", page.publish())
        // Exactly one object reached COS, and it holds the photo's bytes; both sides are decoded
        // to a String the same way before the comparison.
        assertEquals(String(devicePhoto.readBytes()), cos.stored.values.single())
        val tweet = sent!!.tweet
        assertEquals("hello", tweet.text.get().toStringUtf8())
        // The picture URL ends with the single stored key, and its width is the PNG's 4.
        assertTrue(tweet.pictures.get().single().url.get().toStringUtf8().endsWith(cos.stored.keys.single()))
        assertEquals(4, tweet.pictures.get().single().width.get())
    }

    @Test
    fun emptyPostIsRefusedWithItsReason() {
        val page = wns.openGraphicPublisher().second
        assertEquals("请输入内容或添加图片", page.publish())
        // No 0xf8b request was sent, so the refusal happened on the device, and the page stays
        // open.
        assertTrue(wns.commands.none { it.contains("0xf8b") })
        assertEquals(false, page.isFinishing)
    }

    @Test
    fun draftSavedOnLeavingIsRestoredFromTheDraftBox() {
        val page = wns.openGraphicPublisher().second
        page.findViewById<RichEditText>(R.id.et_content).setText("draft text")
        // Back with typed text opens a dialog; its positive button saves the draft.
        page.onBackPressed()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.positive_button).performClick()
        // The bridge returns the newest draft and the draft count: one draft, titled with the
        // typed text.
        val (draft, count) = PublisherBridge.getLatestDraftInfo()
        assertEquals("draft text" to 1, draft.title to count)

        // Reads the saved draft's key from the database and reopens the page with it as
        // draftInfoKey.
        val key = DraftManager.get().queryAllDraftInfoInDB().single().key
        val restored = wns.openGraphicPublisher(JSONObject().put("draftInfoKey", key)).second
        assertEquals("draft text", restored.findViewById<RichEditText>(R.id.et_content).text.toString())
    }

    @Test
    fun draftsPickedPlaceIsRestored() {
        wns.openGraphicPublisher() // the publisher SDK and its draft box start
        // Saves a draft under key 7 that holds only a place the user picked, so the restore is
        // checked apart from the page's own saving.
        DraftManager.get().save(7L, DraftArticleInfo().apply { locationInfo = LocationInfo().apply { name = "Cafe"; isUserSelect = true } })
        val restored = wns.openGraphicPublisher(JSONObject().put("draftInfoKey", 7L)).second
        // The restored place name shows on the add-location label.
        assertEquals("Cafe", restored.findViewById<TextView>(R.id.tv_add_location).text.toString())
    }

    @Test
    fun pickedPlaceKeepsItsNameWhenAPhotoIsPicked() {
        wns.openGraphicPublisher()
        DraftManager.get().save(7L, DraftArticleInfo().apply { locationInfo = LocationInfo().apply { name = "Cafe"; isUserSelect = true } })
        val page = wns.openGraphicPublisher(JSONObject().put("draftInfoKey", 7L)).second
        // Picking a photo after the restore and then saving on back must keep the place; the draft
        // is read again under the same key 7.
        page.pickThePhoto()
        page.onBackPressed()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.positive_button).performClick()
        assertEquals("Cafe", DraftManager.get().restore(7L)?.locationInfo?.name)
    }
}
