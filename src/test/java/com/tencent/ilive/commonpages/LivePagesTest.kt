/*
 * Opens the prepare page the way the app does, taps its controls, and builds each web activity it
 * launches from the intent the tap recorded. The tests then act on the platform WebView inside the
 * page through its shadow. openPrepare and openWeb are the shared route: the first starts the
 * SDK's prepare template, and the second checks the launched class and returns the activity with
 * its BaseWebView. callBridge plays the page's script. It passes a jsbridge address to the web
 * view client and then drains the live_logic looper and the main looper, so the bridge's answer is
 * ready to read.
 */
package com.tencent.ilive.commonpages

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceError
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.TextView
import com.tencent.ilive.covercomponent.covercrop.LiveStartPhotoCropActivity
import com.tencent.ilive.dialog.CustomizedDialog
import com.tencent.falco.utils.ThreadCenter
import com.tencent.ilive.LiveSDK
import com.tencent.ilive.anchor.R
import com.tencent.ilive.base.page.PageType
import com.tencent.ilive.liveprotocolcomponent.activity.LiveRuleWebActivity
import com.tencent.ilive.pages.liveprepare.activity.LivePredictWebActivity
import com.tencent.ilive.uicomponent.chatcomponent.test.ChatTestActivity
import com.tencent.ilive.uicomponent.minicardcomponent.test.MiniCardTestActivity
import com.tencent.ilivesdk.photocomponent.activity.AlbumListActivity
import com.tencent.ilivesdk.webcomponent.activity.BaseWebActivity
import com.tencent.kandian.biz.live.LiveInitializer
import com.tencent.kandian.biz.live.activity.RIJLivePrepareActivity
import com.tencent.kandian.biz.live.preparelive.PrepareLive
import com.tencent.kandian.mainFrameRequest
import com.tencent.okweb.webview.BaseWebView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO

/**
 * The prepare page's web pages, opened by the user's taps as the page places them: the agreement's link opens the
 * live rules at the protocol address, the predict button the predict page at the notice page's address; each page
 * loads that address, and its script's bridge calls reach the web component's JS modules and are answered. A page
 * whose load fails shows the web component's error view, whose tap loads it again; the predict page refuses a cover
 * under 320x320. The live test screens, which nothing opens, start from their intents.
 */
@RunWith(RobolectricTestRunner::class)
class LivePagesTest {

    /**
     * LiveInitializer runs on the test application before LiveSDK.startLive is asked for the
     * prepare template. A bare activity is the caller, and the intent it started is used to build
     * RIJLivePrepareActivity.
     */
    private fun openPrepare(): RIJLivePrepareActivity {
        val app = RuntimeEnvironment.getApplication()
        LiveInitializer().onCreate(app, app.packageName)
        val caller = Robolectric.buildActivity(Activity::class.java).setup().get()
        LiveSDK.startLive(caller, PageType.LIVE_PREPARE_TEMPLATE.value, PrepareLive.createIntent())
        val page = Robolectric.buildActivity(RIJLivePrepareActivity::class.java, shadowOf(caller).nextStartedActivity).setup().get()
        // Idling the main looper lets posted setup finish, so the fragment's views are in place
        // for the taps.
        ShadowLooper.idleMainLooper()
        return page
    }

    private fun <T : BaseWebActivity> openWeb(type: Class<T>, started: Intent): Pair<T, BaseWebView> {
        // The class is checked before the build, so a tap that launched some other page fails here
        // with a clear message instead of building the wrong activity.
        assertEquals(type.name, started.component?.className)
        val page = Robolectric.buildActivity(type, started).setup().get()
        ShadowLooper.idleMainLooper()
        val container = page.findViewById<ViewGroup>(com.tencent.ilivesdk.webcomponent.R.id.web_container)
        // The page's web view is the first child of web_container. The cast fails if that child is
        // anything else.
        return page to container.getChildAt(0) as BaseWebView
    }

    /** The page's script calls [call] (a jsbridge:// address) and the bridge's work is run. */
    private fun callBridge(web: BaseWebView, call: String): Boolean {
        val engine = web.getChildAt(0) as WebView
        // mainFrameRequest builds a main-frame request with gesture=false, as a script navigation
        // without a user tap would produce. The returned flag tells whether the client kept the
        // address from loading.
        val handled = shadowOf(engine).webViewClient.shouldOverrideUrlLoading(engine, mainFrameRequest(call, gesture = false))
        // The live_logic handler's looper is drained first and the main looper after it. Work the
        // bridge posted to either thread during the call has then run before the caller reads the
        // answer.
        shadowOf(ThreadCenter.getHandler("live_logic").looper).idle()
        ShadowLooper.idleMainLooper()
        return handled
    }

    @Test
    fun theAgreementLinkOpensTheRulesAtTheProtocolAddress() {
        val prepare = openPrepare()
        val root = prepare.fragment.view!!
        root.findViewById<View>(R.id.tv_live_protocol).performClick()
        val started = shadowOf(prepare).nextStartedActivity
        // The rules address travels in the intent's url extra. Only its prefix is checked, so the
        // rest of the address may change freely.
        val url = started.getStringExtra("url")!!
        assertTrue(url, url.startsWith("https://static.example/infoop/"))
        val (_, web) = openWeb(LiveRuleWebActivity::class.java, started)
        // The page's url equals the extra, which shows it loaded the address it was given.
        assertEquals(url, web.url)
    }

    @Test
    fun thePredictButtonOpensThePredictPageAtItsAddress() {
        val prepare = openPrepare()
        val root = prepare.fragment.view!!
        root.findViewById<View>(R.id.btn_enter_predict_list_btn).performClick()
        val started = shadowOf(prepare).nextStartedActivity
        // The predict address is compared whole here, and the page's url is then compared with the
        // same extra.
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
        assertTrue(callBridge(web, "jsbridge://app/isAppInstalled?identifier=${page.packageName}&callback=onInstalled"))
        // The answer is the last URL the engine loaded: a javascript: call to onInstalled with a
        // JSON string. "installed":1 is expected because the identifier is the test's own package
        // name, which is installed.
        val answer = shadowOf(web.getChildAt(0) as WebView).lastLoadedUrl
        assertTrue(answer, answer.startsWith("javascript:onInstalled('{") && answer.contains("\"installed\":1"))
    }

    @Test
    fun aFailedLoadShowsTheErrorViewAndItsTapLoadsThePageAgain() {
        val prepare = openPrepare()
        prepare.fragment.view!!.findViewById<View>(R.id.tv_live_protocol).performClick()
        val (page, web) = openWeb(LiveRuleWebActivity::class.java, shadowOf(prepare).nextStartedActivity)
        val engine = web.getChildAt(0) as WebView
        // The error goes to the engine's client for the page's own url, as a main-frame request
        // with ERROR_HOST_LOOKUP, the code a failed DNS lookup reports.
        shadowOf(engine).webViewClient.onReceivedError(engine, mainFrameRequest(web.url, gesture = false), object : WebResourceError() {
            override fun getErrorCode() = WebViewClient.ERROR_HOST_LOOKUP
            override fun getDescription() = "net::ERR_NAME_NOT_RESOLVED"
        })
        ShadowLooper.idleMainLooper()
        val tip = page.findViewById<TextView>(com.tencent.okweb.R.id.tips)
        // The error view is taken as the tip's parent, so the visibility checks cover the whole
        // view and not just its text.
        val errorView = tip.parent as View
        assertEquals("网络异常，请点击刷新", tip.text.toString())
        assertEquals(View.VISIBLE, errorView.visibility)

        // Tapping the tip hides the error view and loads the page again. lastLoadedUrl matching
        // the page's url shows a new load was made.
        tip.performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(View.GONE, errorView.visibility)
        assertEquals(web.url, shadowOf(engine).lastLoadedUrl)
    }

    @Test
    fun thePredictPageRefusesACoverUnder320x320() {
        val prepare = openPrepare()
        prepare.fragment.view!!.findViewById<View>(R.id.btn_enter_predict_list_btn).performClick()
        val (page, web) = openWeb(LivePredictWebActivity::class.java, shadowOf(prepare).nextStartedActivity)
        // The bridge call asks the page to show the cover choice, with onCover as the callback.
        // The flag shows the client handled the address.
        assertTrue(callBridge(web, "jsbridge://ui/showCoverSelectDialog?callback=onCover"))
        // The choice dialog is the first fragment whose view holds tv_select_photo. firstNotNullOf
        // throws if no fragment has it.
        val choice = page.supportFragmentManager.fragments.firstNotNullOf {
            it.view?.findViewById<View>(com.tencent.ilive.covercomponent.R.id.tv_select_photo)
        }
        choice.performClick()
        // The album is started for a result, so its intent is read from
        // nextStartedActivityForResult and answered below with receiveResult.
        val album = shadowOf(page).nextStartedActivityForResult
        assertEquals(AlbumListActivity::class.java.name, album.intent.component?.className)
        val picture = File(page.cacheDir, "predict_cover_200x200.png")
        // ImageIO writes a real 200x200 PNG to the page's cache. Both sides are under the 320
        // minimum, so the file has to be refused.
        ImageIO.write(BufferedImage(200, 200, BufferedImage.TYPE_INT_RGB), "png", picture)
        // The photo path comes back as a one-item list under the PhotoConst.PHOTO_PATHS extra.
        shadowOf(page).receiveResult(album.intent, Activity.RESULT_OK,
            Intent().putStringArrayListExtra("PhotoConst.PHOTO_PATHS", arrayListOf(picture.path)))
        ShadowLooper.idleMainLooper()

        // single() also proves that exactly one CustomizedDialog was shown.
        val refusal = page.supportFragmentManager.fragments.filterIsInstance<CustomizedDialog>().single()
        assertEquals("图片过小，请重新上传（最小需要320x320）", refusal.view!!
            .findViewById<TextView>(com.tencent.ilive.dialog.R.id.dialog_msg_text_without_title).text.toString())
        // The crop page must not be the next started activity. No started activity at all gives
        // null here and also passes.
        assertNotEquals(LiveStartPhotoCropActivity::class.java.name, shadowOf(page).nextStartedActivity?.component?.className)
    }

    @Test
    fun theLiveTestScreensStartFromTheirIntents() {
        // Nothing in the app opens these two screens, so each one is built straight from an
        // explicit intent.
        val app = RuntimeEnvironment.getApplication()
        val chatIntent = Intent(app, ChatTestActivity::class.java)
        val cardIntent = Intent(app, MiniCardTestActivity::class.java)
        // both are declared, so their intents resolve
        assertNotNull(app.packageManager.resolveActivity(chatIntent, 0))
        assertNotNull(app.packageManager.resolveActivity(cardIntent, 0))

        val chat = Robolectric.buildActivity(ChatTestActivity::class.java, chatIntent).setup().get()
        // assertSame shows that chatContainer is the view placed at chat_test_container. The
        // parent check below shows it is attached to the layout.
        assertSame(chat.findViewById<View>(com.tencent.ilive.uicomponent.chatcomponent.R.id.chat_test_container), chat.chatContainer)
        assertNotNull(chat.chatContainer.parent)
        val card = Robolectric.buildActivity(MiniCardTestActivity::class.java, cardIntent).setup().get()
        assertNotNull(card.rootContainer)
    }
}
