/*
 * Starts the two browser activities with Robolectric and reads, through the WebView shadow, the
 * last URL that each one loaded. The in-app browser is only created and started and never resumed,
 * so the page URL is not replaced by a later script. The helper find locates the KdWebView
 * somewhere inside the decor view; its first child is the platform WebView whose shadow holds the
 * URL.
 */
package com.tencent.kandian.biz.browser

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import com.tencent.kandian.R
import com.tencent.kandian.biz.browser.view.KdWebView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** The in-app browser and the agreements' system-WebView page (the pages' JS bridge: JsBridgeTest). */
@RunWith(RobolectricTestRunner::class)
class BrowserTest {
    private val context = RuntimeEnvironment.getApplication()

    /**
     * Depth-first, pre-order search: each child is checked before its own descendants, and an
     * earlier sibling's subtree before later siblings; null when nothing matches.
     */
    private fun <T : View> ViewGroup.find(type: Class<T>): T? {
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (type.isInstance(child)) return type.cast(child)
            (child as? ViewGroup)?.find(type)?.let { return it }
        }
        return null
    }

    @Test
    fun browserActivityLoadsTheUrlItIsStartedWith() {
        val url = "https://pages.example/a.html"
        val activity = Robolectric.buildActivity(BrowserActivity::class.java,
            Intent(context, BrowserActivity::class.java).putExtra(BrowserActivity.KEY_URL, url)).create().start().get()
        ShadowLooper.idleMainLooper() // not resumed: on resume the page is sent its visibility event (a javascript: url)
        val web = (activity.window.decorView as ViewGroup).find(KdWebView::class.java)!!
        // The platform WebView is the KdWebView's first child, and its shadow records the last URL
        // passed to loadUrl.
        assertEquals(url, shadowOf(web.getChildAt(0) as WebView).lastLoadedUrl)
    }

    @Test
    fun agreementPageShowsItsTitleAndLoadsItsUrl() {
        val url = "https://pages.example/agreement.html"
        val activity = Robolectric.buildActivity(SysBrowserActivity::class.java,
            Intent(context, SysBrowserActivity::class.java).putExtra("url", url)
                .putExtra(SysBrowserActivity.KEY_WEB_VIEW_TITLE, "Agreement")).setup().get()
        // setup() runs the whole lifecycle up to resume; the agreement page's last load is still
        // its own URL.
        assertEquals(url, shadowOf(activity.findViewById<WebView>(R.id.webview)).lastLoadedUrl)
        // The title passed under KEY_WEB_VIEW_TITLE shows in the title bar; a missing bar gives
        // the text "null" and fails the check.
        assertEquals("Agreement", activity.getTitleBar()?.title.toString())
    }
}
