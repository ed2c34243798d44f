package com.tencent.kandian.biz.debug

import android.view.ViewGroup
import com.tencent.kandian.R
import com.tencent.kandian.base.view.widgets.MenuGroup
import com.tencent.kandian.base.view.widgets.MenuItem
import com.tencent.kandian.biz.browser.BrowserActivity
import com.tencent.kandian.biz.hippy.utils.HippyDebugUtil
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * A debug menu entry as UIWidget places it (its "测试组件能力" group's webview entry): a click reaches
 * its action, which opens the in-app browser at the default test address when nothing is typed.
 */
@RunWith(RobolectricTestRunner::class)
class DebugMenuTest {
    @Test
    fun webviewEntryClickOpensTheBrowser() {
        val activity = Robolectric.buildActivity(DebugActivity::class.java).setup().get()
        val group = MenuGroup(activity, null).apply { menuItem(WebviewTestMenuInit) }
        val item = group.findViewById<ViewGroup>(R.id.item_layout).getChildAt(0) as MenuItem
        assertEquals("测试Webview", item.title.toString())
        item.performClick()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(BrowserActivity::class.java.name, started.component!!.className)
        assertEquals("https://webtest.example/api/latest/index.html", started.getStringExtra("url"))
    }

    /** The Hippy group's bundle entry keeps a fetched bundle as the module's next version; "delete" removes each. */
    @Test
    fun hippyBundleEntryKeepsTheFetchedBundleAndDeleteRemovesIt() {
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
            while (HippyDebugUtil.getModuleInfo("KanDianComment").length() == 0 && System.currentTimeMillis() < deadline) {
                Thread.sleep(50)
            }
            val info = HippyDebugUtil.getModuleInfo("KanDianComment")
            assertEquals(1, info.length())
            assertEquals(1, info.getJSONObject(0).getInt("version"))
            assertEquals(0, HippyDebugUtil.getModuleInfo("KanDianCommentSub").length())
            widget.deleteBundle("KanDianComment")
            assertEquals(0, HippyDebugUtil.getModuleInfo("KanDianComment").length())
        } finally {
            server.stop(0)
        }
    }
}
