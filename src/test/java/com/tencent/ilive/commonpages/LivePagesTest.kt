package com.tencent.ilive.commonpages

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import com.tencent.falco.utils.ThreadCenter
import com.tencent.ilive.LiveSDK
import com.tencent.ilive.anchor.R
import com.tencent.ilive.base.page.PageType
import com.tencent.ilive.liveprotocolcomponent.activity.LiveRuleWebActivity
import com.tencent.ilive.pages.liveprepare.activity.LivePredictWebActivity
import com.tencent.ilivesdk.webcomponent.activity.BaseWebActivity
import com.tencent.kandian.biz.live.LiveInitializer
import com.tencent.kandian.biz.live.activity.RIJLivePrepareActivity
import com.tencent.kandian.biz.live.preparelive.PrepareLive
import com.tencent.okweb.webview.BaseWebView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/**
 * The prepare page's web pages, opened by the user's taps as the page places them: the agreement's link opens the
 * live rules at the protocol address, the predict button the predict page at the notice page's address; each page
 * loads that address, and its script's bridge calls reach the web component's JS modules and are answered.
 */
@RunWith(RobolectricTestRunner::class)
class LivePagesTest {

    private fun openPrepare(): RIJLivePrepareActivity {
        val app = RuntimeEnvironment.getApplication()
        LiveInitializer().onCreate(app, app.packageName)
        val caller = Robolectric.buildActivity(Activity::class.java).setup().get()
        LiveSDK.startLive(caller, PageType.LIVE_PREPARE_TEMPLATE.value, PrepareLive.createIntent())
        val page = Robolectric.buildActivity(RIJLivePrepareActivity::class.java, shadowOf(caller).nextStartedActivity).setup().get()
        ShadowLooper.idleMainLooper()
        return page
    }

    private fun <T : BaseWebActivity> openWeb(type: Class<T>, started: Intent): Pair<T, BaseWebView> {
        assertEquals(type.name, started.component?.className)
        val page = Robolectric.buildActivity(type, started).setup().get()
        ShadowLooper.idleMainLooper()
        val container = page.findViewById<ViewGroup>(com.tencent.ilivesdk.webcomponent.R.id.web_container)
        return page to container.getChildAt(0) as BaseWebView
    }

    @Test
    fun theAgreementLinkOpensTheRulesAtTheProtocolAddress() {
        val prepare = openPrepare()
        val root = prepare.fragment.view!!
        root.findViewById<View>(R.id.tv_live_protocol).performClick()
        val started = shadowOf(prepare).nextStartedActivity
        val url = started.getStringExtra("url")!!
        assertTrue(url, url.startsWith("https://static.example/infoop/"))
        val (_, web) = openWeb(LiveRuleWebActivity::class.java, started)
        assertEquals(url, web.url)
    }

    @Test
    fun thePredictButtonOpensThePredictPageAtItsAddress() {
        val prepare = openPrepare()
        val root = prepare.fragment.view!!
        root.findViewById<View>(R.id.btn_enter_predict_list_btn).performClick()
        val started = shadowOf(prepare).nextStartedActivity
        assertEquals("https://predict.example/base/h5/live_trailer.html", started.getStringExtra("url"))
        val (_, web) = openWeb(LivePredictWebActivity::class.java, started)
        assertEquals(started.getStringExtra("url"), web.url)
    }

    @Test
    fun thePagesBridgeCallReachesTheAppModuleAndIsAnswered() {
        val prepare = openPrepare()
        prepare.fragment.view!!.findViewById<View>(R.id.btn_enter_predict_list_btn).performClick()
        val (page, web) = openWeb(LivePredictWebActivity::class.java, shadowOf(prepare).nextStartedActivity)
        // The page's script navigates to the bridge address; the web view asks the page's client whether to go there.
        val engine = web.getChildAt(0) as WebView
        val call = Uri.parse("jsbridge://app/isAppInstalled?identifier=${page.packageName}&callback=onInstalled")
        val handled = shadowOf(engine).webViewClient.shouldOverrideUrlLoading(engine, object : WebResourceRequest {
            override fun getUrl() = call
            override fun isForMainFrame() = false
            override fun isRedirect() = false
            override fun hasGesture() = false
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        })
        assertTrue(handled)
        shadowOf(ThreadCenter.getHandler("live_logic").looper).idle()
        ShadowLooper.idleMainLooper()
        val answer = shadowOf(engine).lastLoadedUrl
        assertTrue(answer, answer.startsWith("javascript:onInstalled('{") && answer.contains("\"installed\":1"))
    }
}
