package com.tencent.kandian.biz.article

import com.tencent.kandian.FakeWnsServer
import com.tencent.kandian.agreeToPolicy
import com.tencent.kandian.biz.article.natives.ArticleDetailNativeFragment
import com.tencent.kandian.biz.browser.BrowserActivity
import com.tencent.kandian.idleUntil
import com.tencent.kandian.repo.article.ArticleDetailCmd
import com.tencent.kandian.repo.proto.cmd0xad6.oidb_cmd0xad6
import com.tencent.mobileqq.pb.ByteStringMicro
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The article page as a link opens it (JumpHandler → ArticleDetailActivity.launch): an article whose content the
 * server gives (0xad6) shows in the native page, one it does not give opens in the browser and the page closes.
 */
@RunWith(RobolectricTestRunner::class)
class ArticleDetailActivityTest {
    private val wns = FakeWnsServer()
    private val app = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() = wns.close()

    private fun open(rowKey: String): ArticleDetailActivity {
        ArticleDetailActivity.launch(app, mapOf("rowKey" to rowKey, "articleContentUrl" to "http%3A%2F%2F127.0.0.1%2Fa%2F$rowKey"))
        return Robolectric.buildActivity(ArticleDetailActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
    }

    @Test
    fun servedContentShowsNativelyAndOtherArticlesOpenInTheBrowser() {
        wns.agreeToPolicy()
        wns.handlers[ArticleDetailCmd.CMD_0XAD6] = {
            oidb_cmd0xad6.RspBody().apply {
                msg_rsp_article.set(oidb_cmd0xad6.RspArticle().apply {
                    msg_article.set(oidb_cmd0xad6.Article().apply { bytes_html.set(ByteStringMicro.copyFromUtf8("<p>One</p>")) })
                })
            }.toByteArray()
        }
        val native = open("rk1")
        assertTrue(idleUntil(stepMs = 20) { native.supportFragmentManager.fragments.any { it is ArticleDetailNativeFragment } })

        wns.handlers.clear()
        val web = open("rk2")
        var browser: android.content.Intent? = null
        assertTrue(idleUntil(stepMs = 20) { browser = browser ?: shadowOf(app).nextStartedActivity; browser != null })
        assertEquals(BrowserActivity::class.java.name, browser!!.component!!.className)
        assertEquals("http://127.0.0.1/a/rk2", browser!!.getStringExtra("url"))
        assertTrue(web.isFinishing)
    }
}
