package com.tencent.tkd.topicsdk.adapter.publishgraphic

import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.widget.GridView
import com.tencent.tkd.topicsdk.TestHost
import com.tencent.tkd.topicsdk.bean.GlobalPublisherConfig
import com.tencent.tkd.topicsdk.bean.PublishArticleInfo
import com.tencent.tkd.topicsdk.framework.openPage
import com.tencent.tkd.topicsdk.interfaces.PageProxy
import com.tencent.tkd.topicsdk.publisharticle.draft.DraftManager
import com.tencent.tkd.topicsdk.publisharticle.publish.PublishManager
import com.tencent.tkd.topicsdk.qq_adapter.R
import com.tencent.tkd.topicsdk.widget.MediaDisplayLayout
import com.tencent.tkd.weibo.richEditText.RichEditText
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The graphic post page: text and a photo of the device, published through the publish manager; drafts. */
@RunWith(RobolectricTestRunner::class)
class PublishGraphicPageTest {

    /** The device's media store holds one photo. */
    class MediaStoreProvider : ContentProvider() {
        override fun onCreate() = true
        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?): Cursor {
            val cursor = MatrixCursor(projection)
            if (uri == MediaStore.Images.Media.EXTERNAL_CONTENT_URI) cursor.addRow(arrayOf<Any>(1L, photo.path, photo.length(), 4, 3))
            return cursor
        }
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
    }

    private lateinit var activity: Activity
    private lateinit var root: View

    @Before
    fun setUp() {
        TestHost.install()
        PublishManager.publishTaskList.clear()
        TestHost.answers["getEmoJiShowNameArray"] = { arrayOf("[smile]") }
        photo = File(RuntimeEnvironment.getApplication().cacheDir, "p.png").apply {
            outputStream().use { Bitmap.createBitmap(4, 3, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        Robolectric.setupContentProvider(MediaStoreProvider::class.java, MediaStore.AUTHORITY)
        open(GlobalPublisherConfig().apply { contentUpperLimit = 100 })
    }

    private fun open(config: GlobalPublisherConfig): PageProxy {
        activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val bundle = Bundle()
        GlobalPublisherConfig.putGlobalConfig(bundle, config)
        openPage(activity, PublishGraphicPage::class.java, bundle)
        val args = TestHost.calls.last { it.first == "openPage" }.second[1] as Bundle
        val page = Class.forName(args.getString("pageId")!!).newInstance() as PageProxy
        page.attachPage(TestHost.Page(activity, args))
        root = page.onCreateView(LayoutInflater.from(activity), null, args)!!
        activity.setContentView(root)
        idle()
        return page
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun photoGrid(): GridView {
        val selector = root.findViewById<View>(R.id.mediaSelectorLayout) as android.view.ViewGroup
        // the photos load on a worker thread
        repeat(50) {
            idle()
            val grid = findGrid(selector)
            if (grid != null && grid.adapter.count > 0) return grid
            Thread.sleep(20)
        }
        error("no photo loaded")
    }

    private fun findGrid(group: android.view.ViewGroup): GridView? {
        for (i in 0 until group.childCount) {
            val child = group.getChildAt(i)
            if (child is GridView && child.visibility == View.VISIBLE) return child
            if (child is android.view.ViewGroup) findGrid(child)?.let { return it }
        }
        return null
    }

    private fun publish() {
        root.findViewById<View>(R.id.tv_publish).performClick()
        idle()
    }

    @Test
    fun textAndPickedPhotoArePublishedAsOnePost() {
        root.findViewById<RichEditText>(R.id.et_content).setText("hello")
        val grid = photoGrid()
        grid.performItemClick(grid.adapter.getView(0, null, grid), 0, 0)
        val display = root.findViewById<MediaDisplayLayout>(R.id.media_display_layout)
        assertEquals(View.VISIBLE, display.visibility)
        assertEquals(photo.path, display.displayItems.single().realPath)

        publish()
        val handed = TestHost.calls.last { it.first == "onPublishButtonClicked" }.second[1] as PublishArticleInfo
        assertEquals("hello", handed.content)
        assertEquals(4, handed.imageList!!.single().width)
        val sent = TestHost.calls.last { it.first == "publishArticle" }.second[0] as PublishArticleInfo
        assertEquals("https://cdn.test/p.png", sent.imageList!!.single().url)
        assertEquals(PublishArticleInfo.PublishStatus.STATUS_FINISH, sent.publishStatus)
    }

    @Test
    fun emptyOrTooLongPostIsRefusedWithItsReason() {
        publish()
        assertEquals("请输入内容或添加图片", TestHost.calls.last { it.first == "showToast" }.second[0])

        root.findViewById<RichEditText>(R.id.et_content).setText("x".repeat(101))
        publish()
        assertEquals("最多输入100个字", TestHost.calls.last { it.first == "showToast" }.second[0])
        assertTrue(TestHost.calls.none { it.first == "publishArticle" || it.first == "onPublishButtonClicked" })
    }

    @Test
    fun draftSavedOnLeavingIsRestoredWhenThePageOpensAgain() {
        val config = GlobalPublisherConfig().apply { enableSaveDraft = true; enableRestoreDraft = true; draftInfoKey = 42L }
        val page = open(config)
        root.findViewById<RichEditText>(R.id.et_content).setText("draft text")
        assertTrue(page.onBackEvent())
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.positive_button).performClick()
        assertTrue(DraftManager.get().hasDraft(42L))

        open(config)
        assertEquals("draft text", root.findViewById<RichEditText>(R.id.et_content).text.toString())
        assertFalse(DraftManager.get().hasDraft(42L))
    }

    companion object {
        lateinit var photo: File
    }
}
