/*
 * Opens the article page through ArticleDetailActivity.launch and builds the activity from the
 * intent that launch started, while a FakeWnsServer answers the app's commands. shownTexts
 * collects only the text of visible, laid-out TextViews, so the assertions see what a user would
 * see. The first test follows a served article from the 0xad6 answer through the toolbar's like
 * and the login a visitor must pass, ending at the 0x83e request. The second checks that
 * setClickListeners sends each card command to its own listener. The last checks that an article
 * with no 0xad6 answer falls back to the browser.
 */
package com.tencent.kandian.biz.article

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.tencent.biz.pubaccount.readinjoy.view.proteus.virtualview.container.Container
import com.tencent.biz.pubaccount.readinjoy.view.proteus.virtualview.core.ViewBase
import com.tencent.kandian.FakeWnsServer
import com.tencent.kandian.R
import com.tencent.kandian.agreeToPolicy
import com.tencent.kandian.biz.browser.BrowserActivity
import com.tencent.kandian.biz.pts.entity.ProteusSettingConstant
import com.tencent.kandian.biz.pts.uitl.setClickListeners
import com.tencent.kandian.idleUntil
import com.tencent.kandian.repo.article.ArticleDetailCmd
import com.tencent.kandian.repo.proto.cmd0x83e.oidb_cmd0x83e
import com.tencent.kandian.repo.proto.cmd0xad6.oidb_cmd0xad6
import com.tencent.kandian.signInAsVisitor
import com.tencent.kandian.tap
import com.tencent.mobileqq.pb.ByteStringMicro
import java.util.concurrent.atomic.AtomicReference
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
 * server gives (0xad6) shows in the native page with its toolbar, one it does not give opens in the browser and the
 * page closes.
 */
@RunWith(RobolectricTestRunner::class)
class ArticleDetailActivityTest {
    private val wns = FakeWnsServer()
    private val app = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() = wns.close()

    private fun open(rowKey: String): ArticleDetailActivity {
        ArticleDetailActivity.launch(app, mapOf("rowKey" to rowKey, "articleContentUrl" to "http%3A%2F%2F127.0.0.1%2Fa%2F$rowKey"))
        // launch only starts an intent; building the activity from it gives the page the same
        // extras the app would pass.
        return Robolectric.buildActivity(ArticleDetailActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
    }

    private fun shownTexts(view: View): List<String> = when {
        // A hidden or zero-height view prunes its whole subtree, so text in a toolbar that is not
        // yet laid out counts as absent and the polling goes on.
        !view.isShown || view.height == 0 -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { shownTexts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun theServedArticleShowsItsTitleAndTextAndItsToolbarSendsALike() {
        wns.signInAsVisitor()
        // The answer carries a title, a row key rk1 and one paragraph of HTML; the test expects
        // the title and "One" to appear as on-screen text.
        wns.handlers[ArticleDetailCmd.CMD_0XAD6] = {
            oidb_cmd0xad6.RspBody().apply {
                msg_rsp_article.set(oidb_cmd0xad6.RspArticle().apply {
                    msg_article.set(oidb_cmd0xad6.Article().apply {
                        msg_article_common.set(oidb_cmd0xad6.ArticleCommonInfo().apply {
                            bytes_title.set(ByteStringMicro.copyFromUtf8("Title"))
                            bytes_row_key.set(ByteStringMicro.copyFromUtf8("rk1"))
                        })
                        bytes_html.set(ByteStringMicro.copyFromUtf8("<p>One</p>"))
                    })
                })
            }.toByteArray()
        }
        val liked = AtomicReference<oidb_cmd0x83e.ReqBody>()
        // The like handler stores the decoded request and answers an empty RspBody; the
        // AtomicReference lets the test read it whenever the handler has run.
        wns.handlers["oidbv2://0x83e/16"] = { liked.set(oidb_cmd0x83e.ReqBody().mergeFrom(it)); oidb_cmd0x83e.RspBody().toByteArray() }
        val page = open("rk1")
        val toolbar = { page.findViewById<ViewGroup>(R.id.social_tool_bar) }
        // The wait ends only when both the article text and the toolbar's like label with a count
        // of 0 are on screen, so the tap below hits a bound toolbar.
        assertTrue(idleUntil(stepMs = 20) {
            shownTexts(page.window.decorView).containsAll(listOf("Title", "One")) && "赞 0" in shownTexts(toolbar())
        })

        // The toolbar's first child is a Proteus Container; the like button is its virtual view
        // named id_operation_like, and that view's native view is what gets tapped.
        tap((toolbar().getChildAt(0) as Container).virtualView.findViewBaseByName("id_operation_like").nativeView)
        // a visitor signs in first: the login page opens for a result and succeeds
        assertTrue(idleUntil(stepMs = 20) {
            // The let is non-null only once a start-for-result has been queued; delivering
            // RESULT_OK to it lets the like go ahead.
            shadowOf(page).nextStartedActivityForResult?.let { shadowOf(page).receiveResult(it.intent, Activity.RESULT_OK, null) } != null
        })
        assertTrue(idleUntil(stepMs = 20) { liked.get() != null })
        // The like carries the article's row key as bytes_inner_uniq_id, and this test expects
        // operation 2 for it.
        assertEquals("rk1", liked.get().bytes_inner_uniq_id.get().toStringUtf8())
        assertEquals(2, liked.get().uint32_operation.get())
    }

    @Test
    fun eachClickCommandOfACardRunsItsOwnListener() {
        wns.agreeToPolicy() // the app's start registers the commands' ids
        // commands a card's template may name, each with a listener under its id, as the toolbar keys its own
        val commands = mapOf(
            "ad_banner_author_icon_click" to ProteusSettingConstant.STR_ID_CMD_AD_AUTHOR_ICON_CLICK_DETAIL,
            "cmd_overscroll_jump_action" to ProteusSettingConstant.STR_ID_CMD_OVERSCROLL_JUMP_ACTION,
            "ad_title_click_in_detail" to ProteusSettingConstant.STR_ID_CMD_AD_TITLE_AREA_CLICK_DETAIL,
            "cmd_ad_live_expand_small_close_click" to ProteusSettingConstant.STR_ID_CMD_AD_LIVE_EXPAND_SMALL_CLOSE_CLICK
        )
        // The card is a hand-built ViewBase tree; each child is named after its command and has
        // that same command as its clickEvent.
        val card = ViewBase("card", LinearLayout(app))
        commands.keys.forEach { command -> card.addChild(ViewBase(command, View(app)).apply { clickEvent = command }) }
        val ran = mutableListOf<String>()
        // The listeners are keyed by each command's id rather than its name, and each one appends
        // its name to ran.
        Container(app).apply { virtualView = card }.setClickListeners(commands.entries.associate { (command, id) -> id to { ran += command } })
        commands.keys.forEach { card.findViewBaseByName(it).nativeView.performClick() }
        // Equality checks both that each click ran its own listener and that they ran in click
        // order.
        assertEquals(commands.keys.toList(), ran)
    }

    @Test
    fun anArticleTheServerDoesNotGiveOpensInTheBrowser() {
        wns.agreeToPolicy()
        val web = open("rk2")
        var browser: android.content.Intent? = null
        // nextStartedActivity removes the intent it returns, so the first non-null one is kept in
        // browser and not read again.
        assertTrue(idleUntil(stepMs = 20) { browser = browser ?: shadowOf(app).nextStartedActivity; browser != null })
        assertEquals(BrowserActivity::class.java.name, browser!!.component!!.className)
        assertEquals("http://127.0.0.1/a/rk2", browser!!.getStringExtra("url"))
        // Once the page hands the article to the browser, it finishes itself.
        assertTrue(web.isFinishing)
    }
}
