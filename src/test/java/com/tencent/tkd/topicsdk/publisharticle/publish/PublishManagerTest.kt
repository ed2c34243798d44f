/*
 * Opens the graphic publisher against a fake WNS server and checks what the publish manager
 * records for a post. The first two posts fail, the third succeeds. Each test first sets the
 * server's answers, or a local COS store that refuses or keeps uploads, and then publishes. The
 * publish helper opens the page, registers the stage listener, types the text and clicks publish.
 * It then waits for a failed stage and reads the task back from the upload list. Every failed
 * stage lands in one shared list, and tearDown removes the listener and closes the server so
 * nothing carries into the next test.
 */
package com.tencent.tkd.topicsdk.publisharticle.publish

import android.graphics.Bitmap
import android.view.View
import com.tencent.kandian.FakeWnsServer
import com.tencent.kandian.biz.publisher.LocalCos
import com.tencent.kandian.biz.publisher.api.PublisherBridge
import com.tencent.kandian.biz.publisher.signInWithBoundPhone
import com.tencent.kandian.idleUntil
import com.tencent.tkd.topicsdk.adapter.publishgraphic.openGraphicPublisher
import com.tencent.tkd.topicsdk.adapter.publishgraphic.pickThePhoto
import com.tencent.tkd.topicsdk.bean.GlobalPublisherConfig
import com.tencent.tkd.topicsdk.bean.ImageInfo
import com.tencent.tkd.topicsdk.bean.PublishArticleInfo
import com.tencent.tkd.topicsdk.qq_adapter.R
import com.tencent.tkd.weibo.richEditText.RichEditText
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast

/** The publish task store behind the graphic publisher: a post that fails stays in the app's upload list, failed. */
@RunWith(RobolectricTestRunner::class)
class PublishManagerTest {
    private val wns = FakeWnsServer()
    /**
     * Failed stages in the order the listener reports them; the tests check the last one.
     */
    private val failures = mutableListOf<PublishStage>()
    private val listener = object : IPublishStageListener {
        override fun onStageFailed(currentStage: PublishStage, config: GlobalPublisherConfig, articleInfo: PublishArticleInfo) {
            failures += currentStage
        }
    }

    @After
    fun tearDown() {
        PublisherBridge.removePublishListener(listener)
        wns.close()
    }

    /**
     * Returns only after some stage has failed, so it suits failing posts. The task is found by
     * its text, and single() throws if no task, or more than one, has that text.
     */
    private fun publish(text: String, withPhoto: Boolean): PublishArticleInfo {
        val page = wns.openGraphicPublisher().second
        // Registered after the page opens and before the click, so each failed stage of this post
        // reaches failures.
        PublisherBridge.addPublishListener(listener)
        page.findViewById<RichEditText>(R.id.et_content).setText(text)
        if (withPhoto) page.pickThePhoto()
        page.findViewById<View>(R.id.tv_publish).performClick()
        // The first failed stage ends the attempt; the upload list is read only after it.
        idleUntil(stepMs = 20) { failures.isNotEmpty() }
        var tasks: List<PublishArticleInfo> = emptyList()
        // The list may arrive in a later callback rather than during this call, so it is polled
        // below instead of read at once.
        PublisherBridge.getAllUploadStatusVideos { tasks = it }
        idleUntil(stepMs = 20) { tasks.any { it.content == text } }
        return tasks.single { it.content == text }
    }

    @Test
    fun failedUploadKeepsTheTaskFailedAndUnpublished() {
        LocalCos(wns, refuse = true).use {
            val task = publish("upload fails", withPhoto = true)
            assertEquals(PublishStage.PUBLISH_STAGE_UPLOAD_IMAGE, failures.last())
            assertEquals(PublishArticleInfo.PublishStatus.STATUS_FAILED, task.publishStatus)
            // A failed upload stops before the next request: no command containing 0xf8b went out,
            // and that is the command whose error code the next test turns into a publish-stage
            // failure.
            assertTrue(wns.commands.none { it.contains("0xf8b") })
        }
    }

    @Test
    fun serverErrorFailsThePublishStageWithItsCode() {
        // The server answers this command with code 1002 and an empty body. That one code is
        // expected in the task's error code, in the failed stage and in the latest toast, which
        // carries it in brackets.
        wns.wnsCodes["oidbv2://0xf8b/1"] = 1002
        wns.handlers["oidbv2://0xf8b/1"] = { ByteArray(0) }
        val task = publish("server refuses", withPhoto = false)
        assertEquals(PublishStage.PUBLISH_STAGE_PUBLISH_GRAPHIC, failures.last())
        assertEquals(1002, task.publishErrorCode)
        assertEquals(PublishArticleInfo.PublishStatus.STATUS_FAILED, task.publishStatus)
        assertEquals("发表失败(1002)", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun twoLargePhotosOfOneNameAreEachUploadedAsThemselves() {
        LocalCos(wns).use { cos ->
            wns.signInWithBoundPhone()
            // Two files both named p.png, in folders d4 and d5, holding 4 and 5 pixel square
            // bitmaps, so their contents differ; the sizeByte of 2048 is above the threshold of 1
            // set below.
            val images = listOf(4, 5).map { size ->
                val photo = File(RuntimeEnvironment.getApplication().cacheDir, "d$size/p.png").apply { parentFile!!.mkdirs() }
                photo.outputStream().use { Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
                ImageInfo().apply { filePath = photo.path; sizeByte = 2048 }
            }
            PublishManager.setCompressImageSizeThreshold(1)
            PublishManager.startPublish(GlobalPublisherConfig(), PublishArticleInfo().apply { imageList = ArrayList(images) })
            idleUntil(stepMs = 20) { cos.stored.size == 2 }
            // Two entries holding two different values show that neither upload replaced or reused
            // the other, despite the shared file name.
            assertEquals(2, cos.stored.values.toSet().size)
        }
    }
}
