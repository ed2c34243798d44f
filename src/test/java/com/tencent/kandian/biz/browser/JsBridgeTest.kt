/*
 * Drives the browser page's JS bridge the way a page would. open() starts BrowserActivity on PAGE
 * and reaches its platform WebView. navigate() hands a URL to the web view client as a
 * user-initiated main-frame request. call() builds bridge URLs from an object, a method,
 * url-encoded p= arguments and an optional sn. script() waits for the app's answer, which arrives
 * as a javascript: load. Each test opens a page, makes one or more calls, and checks the script
 * that comes back, along with any activity, dialog, toast, file or FakeWnsServer request the call
 * caused.
 */
package com.tencent.kandian.biz.browser

import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageInfo
import android.net.Uri
import android.webkit.WebView
import androidx.appcompat.app.AlertDialog
import com.tencent.kandian.FakeWnsServer
import com.tencent.kandian.R
import com.tencent.kandian.agreeToPolicy
import com.tencent.kandian.idleUntil
import com.tencent.kandian.answerProfiles
import com.tencent.kandian.awaitIo
import com.tencent.kandian.base.app.KanDianApplication
import com.tencent.kandian.base.view.widgets.actionsheet.ActionSheet
import com.tencent.kandian.biz.browser.plugin.plugins.jsbridge.EventWebViewPlugin
import com.tencent.kandian.biz.login.LoginActivity
import com.tencent.kandian.biz.troop.TroopAvatarWallPreviewActivity
import com.tencent.kandian.biz.viola.modules.NotifyModule.ViolaEvent
import com.tencent.kandian.config.remote.RemoteConfig
import com.tencent.kandian.repo.proto.WebRequest
import com.tencent.kandian.signInAsVisitor
import com.tencent.lifecycleeventbus.LifecycleEventBus
import com.tencent.smtt.sdk.ValueCallback
import com.tencent.kandian.mainFrameRequest
import java.io.File
import java.net.URLEncoder
import kotlinx.coroutines.delay
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

/**
 * The browser page's JS bridge, as a web page uses it: the app opens BrowserActivity on a page, whose BrowserFragment
 * gives its KdWebView the plugin set; the page navigates to a jsbridge:// (or another app's) url, which the web view's
 * client hands to the plugins, and each answer comes back to the page as a script.
 */
@RunWith(RobolectricTestRunner::class)
class JsBridgeTest {
    private val app = RuntimeEnvironment.getApplication()
    private val wns = FakeWnsServer()
    /**
     * Set by each open(); a second open() replaces both fields, so a test that needs the earlier
     * page must keep its own reference.
     */
    private lateinit var page: ActivityController<BrowserActivity>
    private lateinit var web: WebView

    @After
    fun tearDown() = wns.close()

    /** Opens the page as the app does (BrowserActivity.start). */
    private fun open(): BrowserActivity {
        BrowserActivity.start(app, PAGE)
        page = Robolectric.buildActivity(BrowserActivity::class.java, shadowOf(app).nextStartedActivity).setup()
        // The page has exactly one BrowserFragment; its vWeb is the KdWebView, whose first child
        // is the platform WebView that the scripts are loaded into.
        web = page.get().supportFragmentManager.fragments.filterIsInstance<BrowserFragment>().single().vWeb.getChildAt(0) as WebView
        return page.get()
    }

    /** The page navigates to [url]: true when the app kept the web view from loading it. */
    private fun navigate(url: String): Boolean {
        // Robolectric's web view takes each script the app runs (a javascript: load) for a navigation; the page stays.
        shadowOf(web).pushEntryToHistory(PAGE)
        // The return value is the client's verdict: true when the app handled the URL itself and
        // the web view did not load it.
        return shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, mainFrameRequest(url, gesture = true))
    }

    /** The page calls [obj].[method] with its arguments, each url-encoded, as the bridge's new format (sn after '#'). */
    private fun call(obj: String, method: String, vararg args: String, sn: String? = null) =
        assertTrue(navigate("jsbridge://$obj/$method?" + args.joinToString("&") { "p=" + URLEncoder.encode(it, "UTF-8") } +
            (sn?.let { "#$it" } ?: "")))

    /** The next script the app runs in the page ([on]) that holds [part] (10 s at most, the main looper idled meanwhile). */
    private fun script(part: String, on: WebView = web): String {
        // Only the most recent load is looked at, so the script awaited must be the last one the
        // app ran when a check happens; the looper is idled every 10 ms for up to 10 s.
        val found = idleUntil(stepMs = 10, seconds = 10) {
            shadowOf(on).lastLoadedUrl.let { it != null && it.startsWith("javascript:") && it.contains(part) }
        }
        if (!found) throw AssertionError("no script with $part; last: ${shadowOf(on).lastLoadedUrl}")
        return shadowOf(on).lastLoadedUrl!!
    }

    @Test
    fun pageVisibilityIsSentToThePageOnResumeAndPause() {
        open()
        // The first script after open() comes from the resume in setup(): the visibility event
        // with hidden=false.
        assertTrue(script("qbrowserVisibilityChange").contains("e.hidden=false"))
        page.pause()
        // Pausing sends the same event with hidden=true, matched here on its exact text.
        script("qbrowserVisibilityChange');e.hidden=true")
    }

    @Test
    fun eventReachesTheListenerThePageRegistered() {
        open()
        call("event", "addEventListener", """{"eventName":"kd_test","callback":"onKdTest"}""")
        // The event is dispatched with data {"n":7}, and the listener's script must carry that
        // data.
        call("event", "dispatchEvent", """{"eventName":"kd_test","data":{"n":7}}""")
        assertTrue(script("onKdTest").contains("\"n\":7"))
    }

    @Test
    fun twoOpenPagesEachGetTheirOwnListenerCalled() {
        open()
        // Kept because the second open() replaces web with the new page's view.
        val first = web
        call("event", "addEventListener", """{"eventName":"kd_two","callback":"onFirst"}""")
        open()
        call("event", "addEventListener", """{"eventName":"kd_two","callback":"onSecond"}""")
        call("event", "dispatchEvent", """{"eventName":"kd_two","data":{"n":1}}""")
        // A dispatch from the second page reaches the listener of each open page, each through its
        // own web view.
        script("onSecond")
        script("onFirst", on = first)
    }

    @Test
    fun aClosedPageLeavesNoEventListenerOnTheEventBus() {
        // Reads LifecycleEventBus's private observerMap by reflection and counts the
        // EventWebViewPlugin observers registered for ViolaEvent; 0 when that event class has no
        // entry.
        @Suppress("UNCHECKED_CAST")
        fun eventPlugins() = (LifecycleEventBus::class.java.getDeclaredField("observerMap").apply { isAccessible = true }
            .get(LifecycleEventBus) as Map<Class<*>, Map<Any, Any>>)[ViolaEvent::class.java]?.keys?.count { it is EventWebViewPlugin } ?: 0
        val before = eventPlugins()
        open()
        // Opening a page registers exactly one plugin, and destroying it must remove that one
        // again.
        assertEquals(before + 1, eventPlugins())
        page.pause().stop().destroy()
        assertEquals(before, eventPlugins())
    }

    @Test
    fun uiDialogAnswersThePageWithTheButtonTapped() {
        open()
        call("ui", "showDialog", """{"title":"T","text":"Sure?","callback":"onButton"}""")
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The script answering the positive button ends its arguments with 0.
        assertTrue(script("onButton").contains(", 0]"))
    }

    @Test
    fun oldFormatCallReachesItsOneArgumentHandlerAndTheDialogGetsDefaultLabels() {
        open()
        assertTrue(navigate("jsbridge://ui/showDialog/3/" + URLEncoder.encode("""{"text":"Sure?"}""", "UTF-8")))
        val ok = (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE)
        assertEquals(app.getString(R.string.ok), ok.text.toString())
        ok.performClick()
        // The answer's arguments start with the sn "3" and carry the result '0'.
        assertTrue(script("'result':'0'").contains("[\"3\","))
    }

    @Test
    fun fileChooserIsAnsweredWhenItsSheetIsCancelled() {
        open()
        val browser = page.get().supportFragmentManager.fragments.filterIsInstance<BrowserFragment>().single().vWeb
        var answer: Array<Uri>? = null
        // Returning true means the app took the chooser; cancelling its ActionSheet must still
        // answer the callback, and idling runs that answer.
        assertTrue(browser.webChromeClient.onShowFileChooser(browser, ValueCallback<Array<Uri>> { answer = it }, null))
        (ShadowDialog.getLatestDialog() as ActionSheet).cancel()
        ShadowLooper.idleMainLooper()
        // A cancel answers with a single Uri.EMPTY rather than null.
        assertEquals(listOf(Uri.EMPTY), answer?.toList())
    }

    @Test
    fun publicAccountNewRefreshesTheUsersItListsFromTheServer() {
        // Each profile's nick is "reader" plus the requested uin, so 77 gives reader77.
        wns.answerProfiles { "reader$it" }
        wns.agreeToPolicy()
        open()
        call("publicAccountNew", "updateUserInfo", """{"uinList":[77]}""")
        // Polls the repository's cache until the nick from the server shows up for uin 77.
        awaitIo { while (KanDianApplication.runtime.userInfoRepository.queryCacheUserInfoWithOutChange(77L)?.nick != "reader77") delay(10) }
    }

    @Test
    fun mediaShowsThePicturesInThePreviewAndAnswers() {
        open()
        call("media", "showPicture", """{"imageIDs":["http://127.0.0.1/a.jpg","http://127.0.0.1/b.jpg"],"index":1,"callback":"onShown"}""")
        val preview = shadowOf(app).nextStartedActivity
        assertEquals(TroopAvatarWallPreviewActivity::class.java.name, preview.component?.className)
        // The picture URLs travel in the seqNum extra and the chosen index in index.
        assertEquals(listOf("http://127.0.0.1/a.jpg", "http://127.0.0.1/b.jpg"), preview.getStringArrayListExtra("seqNum"))
        assertEquals(1, preview.getIntExtra("index", -1))
        script("onShown")
    }

    @Test
    fun ssoRequestGoesToTheWebRequestServiceAndItsAnswerOrErrorToThePage() {
        wns.agreeToPolicy()
        open()
        // With no handler for SSO yet, the FakeWnsServer answers an error, and the page gets cret
        // -1.
        call("sso", "sendRequest", """{"cmd":"page.cmd","data":"ping","callback":"onFail"}""")
        assertTrue(script("onFail").contains("\"cret\":-1"))

        wns.handlers[SSO] = { bytes ->
            val request = WebRequest.Request().mergeFrom(bytes)
            WebRequest.Response().apply {
                // The handler echoes the command, the body and the page origin, so a single string
                // shows that all three reached the service.
                body.set(request.command.get() + ":" + request.body.get().toStringUtf8() + "@" + request.page_info.origin.get())
            }.toByteArray()
        }
        call("sso", "sendRequest", """{"cmd":"page.cmd","data":"ping","callback":"onAnswer"}""")
        // The origin is the host of PAGE.
        assertTrue(script("onAnswer").contains("page.cmd:ping@pages.qq.com"))
    }

    @Test
    fun deviceAnswersTheClientVersionToTheCallsSn() {
        open()
        assertTrue(navigate("jsbridge://device")) // a malformed bridge call is still kept from the web view
        call("device", "getClientInfo", sn = "5")
        val answer = script("JsBridge.callback(")
        // The sn 5 comes back as the first argument of JsBridge.callback, followed by r 0 and a
        // qqBuild of 44.
        assertTrue(answer, answer.contains("JsBridge.callback(5,{'r':0,") && answer.contains("\"qqBuild\":44"))
    }

    @Test
    fun aPageOutsideTheTrustedDomainsIsDeniedTheBridge() {
        open()
        // The page in history is now one outside JsSecureDomain; the bridge URL is still kept from
        // loading, but the call is answered with an error.
        shadowOf(web).pushEntryToHistory("https://pages.example/a.html")
        assertTrue(shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, mainFrameRequest("jsbridge://device/getClientInfo?#5", gesture = true)))
        assertTrue(script("JsBridge.callback(5").contains("Permission denied"))
    }

    @Test
    fun dataAnswersTheSignedInUsersLoginStatus() {
        wns.signInAsVisitor()
        open()
        call("data", "getLoginStatus", """{"callback":"onStatus"}""")
        // signInAsVisitor is expected to leave kdid 1001 in the login status.
        assertTrue(script("onStatus").contains("\"kdid\":1001"))
    }

    @Test
    fun readInJoyAnswersTheRemoteConfigValueThePageAsksFor() {
        // Answers the remote config fetch with config 204, version 1, whose content holds web_key
        // → web_value.
        wns.handlers["oidbv2://0xbf8/0"] = {
            JSONObject().put("configs", JSONArray().put(JSONObject().put("id", 204).put("version", 1)
                .put("content", "<web_key>web_value</web_key>"))).toString().toByteArray()
        }
        wns.signInAsVisitor() // each login updates the remote config
        // Waits until the config is stored, so the page's later question finds the value.
        awaitIo { while (RemoteConfig.getAladdinConfig(204).getString("web_key", "").isEmpty()) delay(10) }
        open()
        call("readinjoy", "getALDConfig", """{"id":204,"key":"web_key","callback":"onConfig"}""")
        assertTrue(script("onConfig").contains("\"value\":\"web_value\""))
    }

    @Test
    fun publicAccountKeepsThePagesDataForItsOwnDomainOnly() {
        open()
        // For writeH5Data and readH5Data, the second argument names the callback.
        call("publicAccount", "writeH5Data", """{"callid":"w","path":"p","key":"k","data":"kept"}""", "onWrite")
        assertTrue(script("onWrite").contains("{ret:0,"))
        call("publicAccount", "readH5Data", """{"callid":"r","path":"p","key":"k"}""", "onRead")
        assertTrue(script("onRead").contains("\"data\":\"kept\""))
        // A write naming a host other than the page's domain is refused with ret -5.
        call("publicAccount", "writeH5Data", """{"path":"p","key":"k","data":"x","host":"other.example"}""", "onForeign")
        assertTrue(script("onForeign").contains("{ret:-5,"))
    }

    @Test
    fun reportSendsThePagesEventToBeacon() {
        wns.agreeToPolicy()
        open()
        // reportParams is a JSON string inside the JSON argument, so its quotes are escaped twice.
        call("report", "reportBeacon", """{"eventCode":"kd_web_event","reportParams":"{\"a\":1}"}""")
        val log = File(app.filesDir, "beacon/events.log")
        // The log holds one JSON object per line; the first one with code kd_web_event is the
        // page's event.
        fun event() = log.takeIf { it.exists() }?.readLines()?.map(::JSONObject)?.firstOrNull { it.getString("code") == "kd_web_event" }
        awaitIo { while (event() == null) delay(10) }
        // The reported parameter is read back as the string "1".
        assertEquals("1", event()!!.getJSONObject("params").getString("a"))
    }

    @Test
    fun liveAnswersWhetherAnAppIsInstalledAndThatNoLiveIsOn() {
        open()
        // The app's own package is always installed, so it answers true.
        call("live", "isAppInstall", """{"packageName":"${app.packageName}","callback":"onInstalled"}""")
        assertTrue(script("onInstalled").contains("\"isAppInstalled\":true"))
        call("live", "getRoomInfo", """{"callback":"onRoom"}""")
        // With no live room on, getRoomInfo answers retCode -1.
        assertTrue(script("onRoom").contains("\"retCode\":-1"))
    }

    @Test
    fun kandianLinkOfASignedOutUserGoesToLoginCarryingTheLink() {
        open()
        val link = "kandianapi://readinjoy/open?target=17&url=https%3A%2F%2Fkandian.example%2Fpage"
        // No one is signed in, so the kandianapi link is taken by the app and leads to the login
        // page.
        assertTrue(navigate(link))
        val next = shadowOf(app).nextStartedActivity
        assertEquals(LoginActivity::class.java.name, next.component?.className)
        // The full link rides along under KEY_URL.
        assertEquals(link, next.getStringExtra(LoginActivity.KEY_URL))
    }

    @Test
    fun otherAppsLinkOpensThatAppOrSaysItIsMissing() {
        val activity = open()
        // When no installed app takes the scheme, navigate returns false and the app shows a toast
        // once the looper has run.
        assertFalse(navigate("weixin://dl/business"))
        ShadowLooper.idleMainLooper()
        assertEquals(activity.getString(R.string.app_not_installed), ShadowToast.getTextOfLatestToast())

        // Installing a package that handles the scheme turns the same URL into an ACTION_VIEW
        // intent for it.
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "com.tencent.mm" })
        assertTrue(navigate("weixin://dl/business"))
        val opened = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("weixin://dl/business", opened.dataString)
    }

    companion object {
        private const val PAGE = "https://pages.qq.com/a.html" // a JsSecureDomain page: only such a page may call the bridge
        /**
         * The command under which the web-request service is reached; the SSO test installs its
         * handler under this key.
         */
        private const val SSO = "trpc://trpc.tkdcity.kandian_web_request.KandianWebRequest/DoRequest"
    }
}
