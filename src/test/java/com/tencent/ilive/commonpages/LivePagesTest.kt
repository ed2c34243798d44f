package com.tencent.ilive.commonpages

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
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
 * live rules at the protocol address, the predict button the predict page at the notice page's address.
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
        openWeb(LiveRuleWebActivity::class.java, started)
    }

    @Test
    fun thePredictButtonOpensThePredictPageAtItsAddress() {
        val prepare = openPrepare()
        val root = prepare.fragment.view!!
        root.findViewById<View>(R.id.btn_enter_predict_list_btn).performClick()
        val started = shadowOf(prepare).nextStartedActivity
        assertEquals("https://predict.example/base/h5/live_trailer.html", started.getStringExtra("url"))
        openWeb(LivePredictWebActivity::class.java, started)
    }
}
