package com.tencent.kandian.biz.debug

import android.view.ViewGroup
import com.tencent.kandian.R
import com.tencent.kandian.base.view.widgets.MenuGroup
import com.tencent.kandian.base.view.widgets.MenuItem
import com.tencent.kandian.biz.browser.BrowserActivity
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
}
