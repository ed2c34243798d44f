package com.tencent.tkd.topicsdk.adapter.publisharticle

import android.app.Activity
import android.os.Bundle
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import com.tencent.tkd.topicsdk.TestHost
import com.tencent.tkd.topicsdk.bean.GlobalPublisherConfig
import com.tencent.tkd.topicsdk.bean.PublishArticleInfo
import com.tencent.tkd.topicsdk.bean.VideoInfo
import com.tencent.tkd.topicsdk.framework.openPage
import com.tencent.tkd.topicsdk.interfaces.IVideoCompressor
import com.tencent.tkd.topicsdk.interfaces.PageProxy
import com.tencent.tkd.topicsdk.publisharticle.publish.PublishManager
import com.tencent.tkd.topicsdk.qq_adapter.R
import com.tencent.tkd.topicsdk.widget.MediaDisplayLayout
import com.tencent.tkd.weibo.richEditText.RichEditText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The video post page: the picked video with its text, published through the publish manager. */
@RunWith(RobolectricTestRunner::class)
class PublishArticlePageTest {

    private lateinit var root: View

    @Before
    fun setUp() {
        TestHost.install()
        PublishManager.publishTaskList.clear()
        TestHost.answers["needCompress"] = { a -> (a[1] as IVideoCompressor.Callback).call(false) }
    }

    private fun open(video: VideoInfo?) {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val bundle = Bundle()
        GlobalPublisherConfig.putGlobalConfig(bundle, GlobalPublisherConfig().apply { originVideoInfo = video })
        openPage(activity, PublishArticlePage::class.java, bundle)
        val args = TestHost.calls.last { it.first == "openPage" }.second[1] as Bundle
        val page = Class.forName(args.getString("pageId")!!).newInstance() as PageProxy
        page.attachPage(TestHost.Page(activity, args))
        root = page.onCreateView(LayoutInflater.from(activity), null, args)!!
        activity.setContentView(root)
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun publish(text: String) {
        root.findViewById<RichEditText>(R.id.et_content).setText(text)
        root.findViewById<View>(R.id.tv_publish).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun videoWithTextIsUploadedAndPublished() {
        open(VideoInfo().apply { filePath = "/sdcard/v.mp4"; durationMs = 5000; coverInfo.coverPath = "/sdcard/c.jpg" })
        assertEquals("/sdcard/v.mp4", root.findViewById<MediaDisplayLayout>(R.id.media_display_layout).displayItems.single().realPath)

        publish("my video")
        val handed = TestHost.calls.last { it.first == "onPublishButtonClicked" }.second[1] as PublishArticleInfo
        assertEquals("my video", handed.content)
        val sent = TestHost.calls.last { it.first == "publishArticle" }.second[0] as PublishArticleInfo
        assertEquals("https://cdn.test/v.mp4", sent.videoInfo!!.url)
        assertEquals("https://cdn.test/c.jpg", sent.videoInfo!!.coverInfo.coverUrl)
    }

    @Test
    fun postWithoutVideoIsRefused() {
        open(null)
        publish("text only")
        assertEquals("请添加视频", TestHost.calls.last { it.first == "showToast" }.second[0])
        assertTrue(TestHost.calls.none { it.first == "publishArticle" || it.first == "onPublishButtonClicked" })
    }
}
