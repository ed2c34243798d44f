package com.tencent.tkd.topicsdk.publisharticle.publish

import com.tencent.tkd.topicsdk.TestHost
import com.tencent.tkd.topicsdk.TopicSDK
import com.tencent.tkd.topicsdk.bean.GlobalPublisherConfig
import com.tencent.tkd.topicsdk.bean.ImageInfo
import com.tencent.tkd.topicsdk.bean.PublishArticleInfo
import com.tencent.tkd.topicsdk.bean.VideoInfo
import com.tencent.tkd.topicsdk.interfaces.IVideoCompressor
import com.tencent.tkd.weibo.bean.EditObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A post handed to the publish manager: media upload, publish request, stored task list. */
@RunWith(RobolectricTestRunner::class)
class PublishManagerTest {

    private val events = mutableListOf<String>()
    private val listener = object : IPublishStageListener {
        override fun onStageStart(publishId: String, currentStage: PublishStage, coverPath: String) {
            events.add("start $currentStage")
        }

        override fun onStageSuccess(currentStage: PublishStage, config: GlobalPublisherConfig, articleInfo: PublishArticleInfo, serverPublishData: String) {
            events.add("success $currentStage")
        }

        override fun onStageFailed(currentStage: PublishStage, config: GlobalPublisherConfig, articleInfo: PublishArticleInfo) {
            events.add("failed $currentStage")
        }
    }

    @Before
    fun setUp() {
        TestHost.install()
        PublishManager.publishTaskList.clear()
        TopicSDK.instance().addPublishArticleListener(listener)
    }

    private fun post(imagePath: String) = PublishArticleInfo().apply {
        contentList = arrayListOf(EditObject("hello"))
        contentLength = 5
        imageList = arrayListOf(ImageInfo().apply { filePath = imagePath; sizeByte = 10 })
    }

    @Test
    fun graphicPostUploadsItsImageThenPublishes() {
        val info = post("/sdcard/a.jpg")
        TopicSDK.instance().topicSDKConfig.publishManager.startPublish(GlobalPublisherConfig(), info)

        assertEquals("https://cdn.test/a.jpg", info.imageList!![0].url)
        assertEquals(
            listOf("start PUBLISH_STAGE_UPLOAD_IMAGE", "start PUBLISH_STAGE_PUBLISH_GRAPHIC", "success PUBLISH_STAGE_PUBLISH_GRAPHIC"),
            events
        )
        assertEquals("rowkey1", info.contentId)
        assertEquals(PublishArticleInfo.PublishStatus.STATUS_FINISH, info.publishStatus)
        assertNull(PublishManager.getPublishTask(info.publishId))
    }

    @Test
    fun failedUploadKeepsTheTaskStoredAndUnpublished() {
        val info = post("/sdcard/fail.jpg")
        PublishManager.startPublish(GlobalPublisherConfig(), info)

        assertEquals(listOf("start PUBLISH_STAGE_UPLOAD_IMAGE", "failed PUBLISH_STAGE_UPLOAD_IMAGE"), events)
        assertEquals(0, TestHost.calls.count { it.first == "publishArticle" })
        // read back from storage as a new run would
        PublishManager.publishTaskList.clear()
        var loaded: List<PublishTask>? = null
        PublishManager.initDataFromLocal { loaded = PublishManager.publishTaskList.toList() }
        val restored = loaded!!.single().articleInfo
        assertEquals(info.publishId, restored.publishId)
        assertEquals("hello", restored.content)
        assertEquals(PublishArticleInfo.PublishStatus.STATUS_FAILED, restored.publishStatus)
    }

    @Test
    fun serverErrorFailsThePublishStageAndShowsItsMessage() {
        TestHost.publishAnswer = Triple(1002, "too long", "")
        val info = post("/sdcard/b.jpg")
        PublishManager.startPublish(GlobalPublisherConfig(), info)

        assertEquals("failed PUBLISH_STAGE_PUBLISH_GRAPHIC", events.last())
        assertEquals(1002, info.publishErrorCode)
        assertNotNull(PublishManager.getPublishTask(info.publishId))
        assertEquals("too long", TestHost.calls.last { it.first == "showToast" }.second[0])
    }

    @Test
    fun videoPostIsCompressedThenItsCoverAndVideoUploadedBeforePublishing() {
        TestHost.answers["needCompress"] = { a -> (a[1] as IVideoCompressor.Callback).call(true) }
        TestHost.answers["compress"] = { a -> (a[1] as IVideoCompressor.VideoCompressListener).onCompressFinished(false, null) }
        val failed = PublishArticleInfo().apply { videoInfo = VideoInfo().apply { filePath = "/sdcard/v.mp4" } }
        PublishManager.startPublish(GlobalPublisherConfig(), failed)
        assertEquals("failed PUBLISH_STAGE_COMPRESS_VIDEO", events.last())

        events.clear()
        val out = java.io.File(org.robolectric.RuntimeEnvironment.getApplication().cacheDir, "small.mp4").apply { writeText("v") }
        TestHost.answers["compress"] = { a -> (a[1] as IVideoCompressor.VideoCompressListener).onCompressFinished(true, out.path) }
        val info = PublishArticleInfo().apply {
            videoInfo = VideoInfo().apply { filePath = "/sdcard/v.mp4"; coverInfo.coverPath = "/sdcard/c.jpg" }
        }
        PublishManager.startPublish(GlobalPublisherConfig(), info)
        assertEquals(
            listOf("COMPRESS_VIDEO", "UPLOAD_COVER", "UPLOAD_VIDEO", "PUBLISH_VIDEO").map { "start PUBLISH_STAGE_$it" } +
                "success PUBLISH_STAGE_PUBLISH_VIDEO",
            events
        )
        assertEquals("https://cdn.test/small.mp4", info.videoInfo!!.url)
        assertEquals("https://cdn.test/c.jpg", info.videoInfo!!.coverInfo.coverUrl)
    }
}
