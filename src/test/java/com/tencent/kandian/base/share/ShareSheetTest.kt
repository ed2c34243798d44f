/*
 * Each test agrees to the policy or signs in as a visitor through the fake WNS server. It then
 * uses tap to show a ShareSheetHelper sheet over a ScanResultActivity and click one grid item. The
 * result is read back from Robolectric: the latest toast, the next started activity, what a WNS
 * handler received, or the favorite repository's cache. Effects that arrive later are awaited with
 * awaitIo. The favorite test also runs a local HTTP server and points kandian.content.server at
 * it.
 */
package com.tencent.kandian.base.share

import android.app.Activity
import android.net.Uri
import android.widget.GridView
import com.sun.net.httpserver.HttpServer
import com.tencent.kandian.FakeWnsServer
import com.tencent.kandian.R
import com.tencent.kandian.agreeToPolicy
import com.tencent.kandian.awaitIo
import com.tencent.kandian.base.app.KanDianApplication
import com.tencent.kandian.biz.browser.BrowserActivity
import com.tencent.kandian.biz.login.LoginActivity
import com.tencent.kandian.biz.scan.ScanResultActivity
import com.tencent.kandian.repo.feeds.entity.AbsBaseArticleInfo
import com.tencent.kandian.repo.feeds.entity.DislikeInfo
import com.tencent.kandian.repo.proto.cmd0x46f.oidb_cmd0x46f
import com.tencent.kandian.repo.proto.cmd0xf34.oidb_cmd0xf34
import com.tencent.kandian.signInAsVisitor
import java.net.InetSocketAddress
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.delay
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

/**
 * The share sheet, as the article page opens it: a tap on WeChat counts the share (WNS 0xf34) and, WeChat missing,
 * says so; QQ and QZone say QQ is missing; Sina opens its share page in the browser, report the article's report page; favorite, once signed in, keeps the article at the content server; report/dislike
 * sends the chosen reason (WNS 0x46f).
 */
@RunWith(RobolectricTestRunner::class)
class ShareSheetTest {
    private val wns = FakeWnsServer()

    @After
    fun tearDown() = wns.close()

    /** Shows the sheet for [param] over one of the app's screens and taps item [index] of line [line] (0 or 1). */
    private fun tap(param: ShareParam, line: Int, index: Int, lines: List<List<ShareActionItem>>? = null): Activity {
        // ScanResultActivity serves only as the host screen the helper and its dialog are given.
        val activity = Robolectric.buildActivity(ScanResultActivity::class.java).setup().get()
        // Custom lines replace the sheet's items before it is shown, so index then counts within
        // the given lists.
        ShareSheetHelper(activity, null, param).apply { lines?.let { setShareLines(it) } }.showShareSheet()
        val grid = ShadowDialog.getLatestDialog().findViewById<GridView>(if (line == 0) R.id.share_first_line else R.id.share_second_line)
        // performItemClick needs a view for the item, so the adapter builds one for that position.
        grid.performItemClick(grid.adapter.getView(index, null, grid), index, 0)
        // Idling runs whatever the click posted, such as a toast or an activity start, before the
        // caller checks for it.
        ShadowLooper.idleMainLooper()
        return activity
    }

    @Test
    fun wechatTapCountsTheShareAndTellsWechatIsMissing() {
        wns.agreeToPolicy()
        var counted = ""
        // The handler fills counted when the request arrives, which is after tap returns, so the
        // test reads it only after awaitIo.
        wns.handlers["oidbv2://0xf34/0"] = { request ->
            counted = oidb_cmd0xf34.ReqBody().mergeFrom(request).bytes_rowkey.get().toStringUtf8()
            oidb_cmd0xf34.RspBody().toByteArray()
        }
        val activity = tap(ShareParam().apply { rowkey = "rk5"; shareUrl = "http://127.0.0.1/a" }, 0, 2)

        assertEquals(activity.getString(R.string.wechat_not_install), ShadowToast.getTextOfLatestToast())
        // The toast is checked as soon as tap returns; the count is checked only once the server
        // call has arrived.
        awaitIo { while (counted.isEmpty()) delay(10) }
        assertEquals("rk5", counted)
    }

    @Test
    fun qqAndQzoneTapsTellQqIsMissing() {
        wns.agreeToPolicy()
        for (index in 0..1) {
            ShadowToast.reset()
            val activity = tap(ShareParam().apply { rowkey = "rk9"; shareUrl = "http://127.0.0.1/a" }, 0, index)
            assertEquals(activity.getString(R.string.qq_not_install), ShadowToast.getTextOfLatestToast())
        }
    }

    @Test
    fun sinaOpensItsSharePageInTheBrowserWithTheTitleAndLink() {
        wns.agreeToPolicy()
        // The title contains an ampersand, so the check shows it is encoded into the query and
        // decoded back intact; item 4 is Sina.
        val activity = tap(ShareParam().apply { rowkey = "rk6"; title = "A & B"; shareUrl = "http://127.0.0.1/a" }, 0, 4)

        val page = shadowOf(activity).nextStartedActivity
        assertEquals(BrowserActivity::class.java.name, page.component!!.className)
        val url = Uri.parse(page.getStringExtra("url"))
        assertEquals("service.weibo.com", url.host)
        assertEquals("A & B", url.getQueryParameter("title"))
        // The shared link gets shareFrom=2&shareType=5 appended before it is placed in the Sina
        // page's url parameter.
        assertEquals("http://127.0.0.1/a?shareFrom=2&shareType=5", url.getQueryParameter("url"))
    }

    @Test
    fun reportOpensTheReportPageOfTheArticleInTheBrowser() {
        wns.agreeToPolicy()
        val activity = tap(ShareParam().apply { rowkey = "rk4"; shareUrl = "http://127.0.0.1/a" }, 1, 2)

        val page = shadowOf(activity).nextStartedActivity
        assertEquals(BrowserActivity::class.java.name, page.component!!.className)
        val url = Uri.parse(page.getStringExtra("url"))
        assertEquals(listOf("https", "rk4"), listOf(url.scheme, url.getQueryParameter("rowkey")))
    }

    @Test
    fun favoriteOfASignedInUserIsKeptAtTheContentServer() {
        // Port 0 lets the system pick a free port, which is read back from server.address for the
        // property.
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        // The server answers once the test has let the app show its optimistic entry, as a network's delay would.
        val answer = CountDownLatch(1)
        server.createContext("/cgi-bin/settings/collect") { exchange ->
            answer.await(10, TimeUnit.SECONDS)
            val bytes = """{"retcode":0,"result":{"cid":"c7"}}""".toByteArray()
            exchange.sendResponseHeaders(200, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        server.start()
        // The app reaches this server through a system property, which is cleared in finally.
        System.setProperty("kandian.content.server", "http://127.0.0.1:${server.address.port}")
        try {
            wns.signInAsVisitor()
            val screen = tap(ShareParam().apply { rowkey = "rk7"; title = "t"; shareUrl = "http://127.0.0.1/a" }, 1, 1)
            // a visitor signs in first: the login page opens, and its success adds the favorite
            val login = shadowOf(screen).nextStartedActivityForResult
            assertEquals(LoginActivity::class.java.name, login.intent.component!!.className)
            // Handing RESULT_OK back to the screen plays out the login page's success, which is
            // what goes on to add the favorite.
            shadowOf(screen).receiveResult(login.intent, Activity.RESULT_OK, null)
            ShadowLooper.idleMainLooper()
            // Released only after the main looper has run, so the server answers after the app has
            // shown its own entry.
            answer.countDown()
            val favorites = KanDianApplication.runtime.favoriteRepository
            // Waits until the cache for rk7 holds exactly the cid c7 that the server returned.
            awaitIo { while (favorites.queryCacheFavoriteCidList("rk7") != listOf("c7")) delay(10) }
        } finally {
            server.stop(0)
            System.clearProperty("kandian.content.server")
        }
    }

    @Test
    fun reportDislikeSendsTheChosenReasonAndThanksTheUser() {
        // Signing in provides the uin that the request must carry, which is checked against
        // wns.kdId at the end.
        wns.signInAsVisitor()
        var sent: oidb_cmd0x46f.ReqBody? = null
        wns.handlers["oidbv2://0x46f/0"] = {
            sent = oidb_cmd0x46f.ReqBody().mergeFrom(it) as oidb_cmd0x46f.ReqBody
            oidb_cmd0x46f.RspBody().apply { uint32_fail_count.set(0) }.toByteArray()
        }
        val article = AbsBaseArticleInfo().apply {
            mArticleID = 8
            innerUniqueID = "rk8"
            // Two reasons with tag ids 1 and 2; the test expects the second reason view,
            // dislike_reason_2, to stand for tag 2.
            mDislikeInfos = mutableListOf(DislikeInfo().apply { tagID = 1; describe = "seen" }, DislikeInfo().apply { tagID = 2; describe = "dull" })
        }
        val lines = listOf(listOf<ShareActionItem>(ShareActionItem.ActionItemReportDislike()), emptyList())
        val activity = tap(ShareParam().apply { rowkey = "rk8"; articleInfo = article }, 0, 0, lines)

        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<android.view.View>(R.id.dislike_reason_2).performClick()
        dialog.findViewById<android.view.View>(R.id.dislike_btn).performClick()
        // the visitor login's own toast may come in between: wait for the thanks among the toasts shown
        awaitIo { while (!ShadowToast.showedToast(activity.getString(R.string.share_dislike_toast))) delay(10) }
        val param = sent!!.rpt_param_list.get().single()
        // Article id 8, and exactly one dislike tag, 2, the one chosen through dislike_reason_2.
        assertEquals(listOf(8L, 2L), listOf(param.uint64_articleid.get(), param.rpt_user_dislike_list.get().single().uint64_dislike_tagid.get()))
        assertEquals(wns.kdId, sent!!.uint64_uin.get())
    }
}
