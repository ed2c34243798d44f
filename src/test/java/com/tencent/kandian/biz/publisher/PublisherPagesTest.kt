package com.tencent.kandian.biz.publisher

import android.app.Activity
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.TextView
import com.sun.net.httpserver.HttpServer
import com.tencent.kandian.FakeWnsServer
import com.tencent.kandian.R
import com.tencent.kandian.agreeToPolicy
import com.tencent.kandian.base.uploader.Uploader
import com.tencent.kandian.biz.login.LoginActivity
import com.tencent.kandian.biz.publisher.api.PublisherBridge
import com.tencent.kandian.biz.publisher.draft.DraftBoxActivity
import com.tencent.kandian.biz.publisher.entry.PublishEntryUtils
import com.tencent.kandian.biz.publisher.publishGraphic.PublishGraphicRouterPage
import com.tencent.kandian.biz.publisher.topicSdkImpl.PublisherActivity
import com.tencent.kandian.repo.proto.bind_phone.bindPhone
import com.tencent.kandian.repo.proto.cmd0xfc4.CosSecret
import com.tencent.kandian.signInAsVisitor
import com.tencent.tkd.topicsdk.bean.DraftArticleInfo
import com.tencent.tkd.topicsdk.interfaces.IUploadListener
import com.tencent.tkd.topicsdk.publisharticle.draft.DraftManager
import com.tencent.tkd.weibo.bean.EditObject
import java.io.File
import java.net.InetSocketAddress
import java.util.concurrent.TimeUnit
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

/**
 * The publisher's app pages: the entry dialog shows one entry per allowed publisher, none for a single one; the draft
 * box lists the drafts, deletes one on a long press and, once signed in, opens one in the publisher (PublisherActivity
 * hosting the SDK's page); the app's uploader uploads a file with the COS key the server gives (0xfc4).
 */
@RunWith(RobolectricTestRunner::class)
class PublisherPagesTest {
    private val wns = FakeWnsServer()
    private val app = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() = wns.close()

    private fun until(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS)
            Thread.sleep(10)
        }
    }

    @Test
    fun entryDialogShowsOneEntryPerAllowedPublisher() {
        wns.agreeToPolicy()
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        PublishEntryUtils.showPublishEntryDialog(activity, PublishEntryUtils.EntryDialogSettings(showPublishVideo = true), JSONObject())
        assertNull(ShadowDialog.getLatestDialog())

        PublishEntryUtils.showPublishEntryDialog(activity, PublishEntryUtils.EntryDialogSettings(true, true), JSONObject())
        val entries = ShadowDialog.getLatestDialog().findViewById<LinearLayout>(R.id.ll_content_container)
        val titles = (0 until entries.childCount).map { entries.getChildAt(it).findViewById<TextView>(R.id.tv_title).text.toString() }
        assertEquals(listOf(app.getString(R.string.tkdp_publish_video), app.getString(R.string.tkdp_publish_article)), titles)
    }

    @Test
    fun draftBoxDeletesADraftOnLongPressAndOpensAnotherInThePublisher() {
        wns.handlers["trpc://trpc.tkdcity.bind_phone.BindPhone/CheckBindStatus"] = {
            bindPhone.CheckBindStatusReply().apply { is_bind.set(true); phone_number.set("13800000000") }.toByteArray()
        }
        wns.signInAsVisitor() // the publisher SDK starts on the agreement
        DraftManager.get().clear()
        listOf("old" to 100L, "new" to 200L).forEachIndexed { i, (text, time) ->
            DraftManager.get().save(i + 1L, DraftArticleInfo().apply { content = arrayListOf(EditObject(text)); updateTime = time })
        }
        val opener = Robolectric.buildActivity(Activity::class.java).setup().get()
        PublisherBridge.openDraftBoxPage(opener)
        val box = Robolectric.buildActivity(DraftBoxActivity::class.java, shadowOf(opener).nextStartedActivity).setup().get()
        val list = box.findViewById<ListView>(R.id.lv_draft_info)
        fun rows() = (0 until list.adapter.count).map { list.adapter.getView(it, null, list) }
        assertEquals(listOf("new", "old"), rows().map { it.findViewById<TextView>(R.id.tv_title).text.toString() })

        rows()[0].performLongClick()
        shadowOf(app).latestPopupWindow.contentView.findViewById<TextView>(R.id.tv_delete_draft).performClick()
        assertEquals(listOf("old"), rows().map { it.findViewById<TextView>(R.id.tv_title).text.toString() })

        rows()[0].performClick()
        // a visitor signs in first: the login page opens, and its success goes on to the publisher
        val login = shadowOf(box).nextStartedActivityForResult
        assertEquals(LoginActivity::class.java.name, login.intent.component!!.className)
        shadowOf(box).receiveResult(login.intent, Activity.RESULT_OK, null)
        var page: android.content.Intent? = null
        until {
            page = page ?: generateSequence { shadowOf(box).nextStartedActivity }.firstOrNull { it.component?.className == PublisherActivity::class.java.name }
            page != null
        }
        val bundle = page!!.getBundleExtra("key_publisher_page_bundle")!!
        assertEquals(PublishGraphicRouterPage::class.java.name, bundle.getString("pageId"))
        val publisher = Robolectric.buildActivity(PublisherActivity::class.java, page).setup().get()
        assertEquals(false, publisher.isFinishing)
    }

    @Test
    fun uploaderUploadsWithTheServersCosKey() {
        val stored = mutableMapOf<String, String>()
        val cos = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        cos.createContext("/") { ex ->
            val query = ex.requestURI.query ?: ""
            val body = when {
                ex.requestHeaders.getFirst("x-cos-security-token") != "token" -> null
                query == "uploads" -> "<InitiateMultipartUploadResult><UploadId>u1</UploadId></InitiateMultipartUploadResult>"
                query.startsWith("partNumber=1") -> "".also { stored[ex.requestURI.path] = String(ex.requestBody.readBytes()) }
                else -> "<CompleteMultipartUploadResult/>"
            }?.toByteArray()
            val size = body?.size ?: 0
            ex.sendResponseHeaders(if (body == null) 403 else 200, if (size == 0) -1 else size.toLong())
            if (size > 0) ex.responseBody.write(body)
            ex.close()
        }
        cos.start()
        System.setProperty("cos.endpoint", "http://127.0.0.1:${cos.address.port}")
        wns.handlers["oidbv2://0xfc4/1"] = {
            CosSecret.RspBody().apply {
                secret_type.set(1)
                temporary_secret.set(CosSecret.TemporarySecret().apply {
                    tmp_secret_id.set("id"); tmp_secret_key.set("key"); session_token.set("token")
                    start_time.set(System.currentTimeMillis()); expired_time.set(System.currentTimeMillis() + 600_000)
                })
            }.toByteArray()
        }
        try {
            wns.signInAsVisitor()
            val results = mutableListOf<String>()
            val uploader = Uploader(app).apply {
                uploadListener = object : IUploadListener {
                    override fun onStart(filePath: String) {}
                    override fun onProgress(currentSize: Long, totalSize: Long) {}
                    override fun onSuccess(filePath: String) { results += "ok" }
                    override fun onFailed(filePath: String) { results += "failed $filePath" }
                    override fun onCancel(filePath: String) {}
                    override fun onPauseSuccess(filePath: String) {}
                    override fun onPauseFailed(filePath: String) {}
                }
            }
            uploader.upload(File(app.cacheDir, "clip.mp4").apply { writeText("video-bytes") }.path)
            until { results.isNotEmpty() }
            assertEquals(listOf("ok"), results)
            assertEquals(listOf("video-bytes"), stored.values.toList())
        } finally {
            cos.stop(0)
            System.clearProperty("cos.endpoint")
        }
    }
}
