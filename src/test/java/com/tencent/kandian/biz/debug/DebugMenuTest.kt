/*
 * Exercises debug-menu entries end to end under Robolectric. Each test builds the debug screen or
 * one of its widgets, triggers an entry's click action, and checks a visible result: a started
 * activity, a toast, the follow cache or a stored bundle record. Entries that use the network talk
 * to a FakeWnsServer, whose handlers are keyed by command string, decode the request and return
 * canned bytes. The Hippy test also runs a local HttpServer. Each test agrees to the policy before
 * it builds the activity and undoes its server and system property in finally blocks.
 */
package com.tencent.kandian.biz.debug

import android.view.View
import android.view.ViewGroup
import com.tencent.kandian.FakeWnsServer
import com.tencent.kandian.R
import com.tencent.kandian.agreeToPolicy
import com.tencent.kandian.awaitIo
import com.tencent.kandian.base.app.KanDianApplication
import com.tencent.kandian.base.video.player.videourl.ThirdVideoManager
import com.tencent.kandian.base.view.widgets.MenuGroup
import com.tencent.kandian.base.view.widgets.MenuItem
import com.tencent.kandian.biz.browser.BrowserActivity
import com.tencent.kandian.biz.hippy.utils.HippyDebugUtil
import com.tencent.kandian.repo.proto.cmd0x978.oidb_cmd0x978
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import kotlinx.coroutines.delay
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * A debug menu entry as UIWidget places it (its "测试组件能力" group's webview entry): a click reaches
 * its action, which opens the in-app browser at the default test address when nothing is typed.
 */
@RunWith(RobolectricTestRunner::class)
class DebugMenuTest {
    @Test
    fun webviewEntryClickOpensTheBrowser() {
        val activity = Robolectric.buildActivity(DebugActivity::class.java).setup().get()
        // The group is filled from WebviewTestMenuInit, and the test expects child 0 of its item
        // layout to be the webview entry.
        val group = MenuGroup(activity, null).apply { menuItem(WebviewTestMenuInit) }
        val item = group.findViewById<ViewGroup>(R.id.item_layout).getChildAt(0) as MenuItem
        assertEquals("测试Webview", item.title.toString())
        item.performClick()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(BrowserActivity::class.java.name, started.component!!.className)
        assertEquals("https://webtest.example/api/latest/index.html", started.getStringExtra("url"))
    }

    /** FollowUIWidgets' follow and unfollow entries (FollowUserClick, UnfollowUserClick) change the test user's follow over WNS and say so. */
    @Test
    fun followEntriesFollowAndUnfollowTheTestUser() = FakeWnsServer().use { wns ->
        wns.agreeToPolicy()
        val opTypes = mutableListOf<Int>()
        // Records each request's op_type and answers with arbitrary bytes; the final assertion
        // expects follow to send 1 and unfollow 2, in that order.
        wns.handlers["oidbv2://0x978/55"] = {
            opTypes += oidb_cmd0x978.ReqBody().mergeFrom(it).msg_req_follow_para.get().op_type.get()
            "ok".toByteArray()
        }
        val activity = Robolectric.buildActivity(DebugActivity::class.java).setup().get()
        val widgets = FollowUIWidgets(activity, null)
        FollowUserClick(widgets)(View(activity))
        // The toast appears only after the WNS reply, so waiting for its exact text ensures the
        // follow has finished before the cached status is read.
        awaitIo { while (ShadowToast.getTextOfLatestToast() != "关注成功：1102077204361") delay(10) }
        assertEquals(true, KanDianApplication.runtime.followRepository.queryNativeFollowStatus(1102077204361L)?.isFollowed)
        UnfollowUserClick(widgets)(View(activity))
        awaitIo { while (ShadowToast.getTextOfLatestToast() != "取消关注成功：1102077204361") delay(10) }
        assertEquals(listOf(1, 2), opTypes)
    }

    /** The Hippy group's bundle entry keeps a fetched bundle as the module's next version; "delete" removes each. */
    @Test
    fun hippyBundleEntryKeepsTheFetchedBundleAndDeleteRemovesIt() = FakeWnsServer().use { wns ->
        wns.agreeToPolicy() // the app's HTTP client is set up by the start, after the agreement
        // Port 0 asks the OS for a free port, which is read back through server.address.port when
        // the download URL is built.
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
            createContext("/KanDianComment.js") { exchange ->
                exchange.sendResponseHeaders(200, 4)
                exchange.responseBody.use { it.write("var;".toByteArray()) }
            }
            start()
        }
        try {
            val activity = Robolectric.buildActivity(DebugActivity::class.java).setup().get()
            val widget = UIWidget(activity, null)
            val item = MenuItem(activity, null).also(DownloadBundleMenu(arrayOf("KanDianComment", "KanDianCommentSub"), widget))
            item.inputText = "http://127.0.0.1:${server.address.port}/KanDianComment.js"
            item.performClick()
            val deadline = System.currentTimeMillis() + 10_000
            // The download completes off the test thread, so this waits up to 10 seconds for the
            // module record to appear before asserting.
            while (HippyDebugUtil.getModuleInfo("KanDianComment").length() == 0 && System.currentTimeMillis() < deadline) {
                Thread.sleep(50)
            }
            val info = HippyDebugUtil.getModuleInfo("KanDianComment")
            assertEquals(1, info.length())
            assertEquals(1, info.getJSONObject(0).getInt("version"))
            // Of the two module names given to DownloadBundleMenu, only the first is expected to
            // get a record from this download.
            assertEquals(0, HippyDebugUtil.getModuleInfo("KanDianCommentSub").length())
            widget.deleteBundle("KanDianComment")
            assertEquals(0, HippyDebugUtil.getModuleInfo("KanDianComment").length())
        } finally {
            server.stop(0)
        }
    }

    /** The video-address entry asks a vid's play address over WNS (the command is a setting); an answer without one fails. */
    @Test
    fun videoUrlEntryAsksThePlayAddressOverWns() = FakeWnsServer().use { wns ->
        wns.agreeToPolicy()
        // The handler below is keyed by this same string, so the entry's request reaches it; the
        // property is cleared in finally.
        System.setProperty(ThirdVideoManager.CMD_PROPERTY, "vid2url")
        try {
            var answer = """{"url":"http://v.example/%s.mp4"}"""
            // Puts the request's vid into the url template. Once answer is "{}" there is no url
            // field, and the second tap expects the failure toast.
            wns.handlers["vid2url"] = { answer.format(JSONObject(String(it)).getString("vid")).toByteArray() }
            fun tap(expected: String) {
                // The call starts the lookup, and the loop waits for the exact toast text that the
                // given outcome should produce.
                VideoUrlChangeClick(View(RuntimeEnvironment.getApplication()))
                awaitIo { while (ShadowToast.getTextOfLatestToast() != expected) delay(10) }
            }
            tap("换链成功,\n http://v.example/u324313srj2.mp4")
            answer = "{}"
            tap("换链失败")
        } finally {
            System.clearProperty(ThirdVideoManager.CMD_PROPERTY)
        }
    }
}
