/*
 * Drives MainActivity under Robolectric against the fake WNS server. Answers for the feed (0x68b),
 * the dislike report (0x46f), the remote clipboard read and the bind-phone check are set per test
 * in wns.handlers. Helpers walk the nested fragment tree and poll the application's started
 * activities while idling the main looper. They also answer the login page a visitor is sent to
 * before protected actions. Each test ends by destroying the screens it built, since the feed and
 * app state are shared within this JVM and a live screen could react to a later test's traffic.
 */
package com.tencent.kandian.biz.main

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.tencent.kandian.FakeWnsServer
import com.tencent.kandian.R
import com.tencent.kandian.awaitIo
import com.tencent.kandian.biz.browser.BrowserActivity
import com.tencent.kandian.biz.flutter.baseactivity.FlutterLightBaseActivity
import com.tencent.kandian.biz.login.LoginActivity
import com.tencent.kandian.biz.flutter.util.FlutterConstant
import com.tencent.kandian.biz.publisher.publishvideo.PublishVideoRouterPage
import com.tencent.kandian.biz.publisher.topicSdkImpl.PublisherActivity
import com.tencent.kandian.biz.viola.ViolaActivity
import com.idlefish.flutterboost.containers.FlutterBoostActivity
import com.tencent.kandian.repo.proto.bind_phone.bindPhone
import com.tencent.kandian.biz.feeds.ReadInJoyLogicEngine
import com.tencent.kandian.biz.main.fragment.RecommendTabFragment
import com.tencent.kandian.biz.scan.ScanActivity
import com.tencent.kandian.repo.feeds.db.ArticleInfoDatabase
import com.tencent.kandian.repo.proto.InitialJump
import com.tencent.kandian.repo.proto.articlesummary.articlesummary
import com.tencent.kandian.repo.proto.cmd0x68b.oidb_cmd0x68b
import com.tencent.kandian.repo.proto.cmd0x46f.oidb_cmd0x46f
import com.tencent.kandian.repo.feeds.entity.DislikeInfo
import com.tencent.kandian.signInAsVisitor
import com.tencent.mobileqq.pb.ByteStringMicro
import kotlinx.coroutines.delay
import android.widget.LinearLayout
import android.widget.TextView
import com.tencent.kandian.biz.viola.modules.NotifyModule
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicReference

/**
 * The main screen's Homepage: its Recommend sub-tab shows the feed the server answers, its top bar opens the scan
 * page, the Flutter search page and, once signed in, the message box; a disliked article leaves the feed and is reported (WNS 0x46f);
 * after the first sign-in the main screen opens the link of the user's remote clipboard (RemoteClipboardUtil), once;
 * the tab bar's "+" opens the publisher once signed in with a bound phone; in this public build (BuildConfig.IS_PUBLIC_VERSION)
 * neither the "+" nor the search button takes a long press (debug screen, log feedback); a Viola tab page's refresh
 * notifications (NotifyModule) turn its tab's loading icon on and off.
 */
@RunWith(RobolectricTestRunner::class)
class HomepageTest {
    private val wns = FakeWnsServer()

    @After
    fun tearDown() = wns.close()

    /**
     * Depth-first: each fragment is listed before its children. Only added fragments are descended
     * into, because reading the child manager of a fragment that is not attached can throw.
     */
    private fun fragments(manager: FragmentManager): List<Fragment> =
        manager.fragments.flatMap { listOf(it) + if (it.isAdded) fragments(it.childFragmentManager) else emptyList() }

    /** The next screen of class [cls] the app starts within 10 s (the main looper idled meanwhile), or null. */
    private fun awaitStarted(cls: Class<*>): Intent? {
        val app = RuntimeEnvironment.getApplication()
        val deadline = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < deadline) {
            // Idling runs results that background threads posted to the main looper, and the real
            // sleep gives those threads time between passes.
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS)
            // Drains queued started intents until the first of the wanted class and returns it.
            // Intents before it in the queue are consumed and lost to later callers, while those
            // after it stay queued.
            generateSequence { shadowOf(app).nextStartedActivity }.firstOrNull { it.component?.className == cls.name }?.let { return it }
            Thread.sleep(10)
        }
        return null
    }

    /** A visitor signs in first: the login page opens for a result, and [screen] gets its success. */
    private fun passLogin(screen: MainActivity) {
        // If no login page starts within the wait, awaitStarted gives null and this check fails
        // with a null class name.
        assertEquals(LoginActivity::class.java.name, awaitStarted(LoginActivity::class.java)?.component?.className)
        // Answering RESULT_OK with no data is enough for the screen to carry on with the action
        // that needed the login.
        shadowOf(screen).receiveResult(shadowOf(screen).nextStartedActivityForResult.intent, Activity.RESULT_OK, null)
    }

    /** Starts the main screen signed in, its Recommend feed showing the one article the server answers. */
    private fun showFeed(): Pair<ActivityController<MainActivity>, RecommendTabFragment> {
        // the feed store outlives a test in this JVM: start with none, as a new install does
        awaitIo { ArticleInfoDatabase.get(RuntimeEnvironment.getApplication()).clearAllTables() }
        // Both the database and the in-memory repo are emptied, so the only article the feed can
        // show is the one the handler below answers.
        ReadInJoyLogicEngine.articleInfoRepo.clear()
        wns.handlers["oidbv2://0x68b/0"] = {
            oidb_cmd0x68b.RspBody().apply {
                rpt_article_list.add(articlesummary.ArticleSummary().apply {
                    uint64_article_id.set(21)
                    uint64_recommend_seq.set(7)
                    bytes_article_title.set(ByteStringMicro.copyFromUtf8("Shown"))
                    // The inner unique id "rk21" comes back as the row key in the dislike report,
                    // and 21 comes back as the article id.
                    bytes_inner_uniq_id.set(ByteStringMicro.copyFromUtf8("rk21"))
                })
            }.toByteArray()
        }
        wns.signInAsVisitor()
        val screen = Robolectric.buildActivity(MainActivity::class.java).setup()
        val main = screen.get()

        var titles = emptyList<String?>()
        val deadline = System.currentTimeMillis() + 10_000
        // Polls for up to 10 s, rebuilding the titles from every RecommendTabFragment found on
        // each pass, since the fragment may not exist yet on the first passes.
        while ("Shown" !in titles && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS)
            Thread.sleep(10)
            titles = fragments(main.supportFragmentManager).filterIsInstance<RecommendTabFragment>()
                .flatMap { it.recommendAdapter.recommendViewDataManager.data }.map { it.mTitle }
        }
        // An exact list, so a duplicate or a stale article from an earlier test fails here.
        assertEquals(listOf("Shown"), titles)
        // single() needs exactly one RecommendTabFragment anywhere in the tree.
        return screen to fragments(main.supportFragmentManager).filterIsInstance<RecommendTabFragment>().single()
    }

    @Test
    fun recommendTabShowsTheServersFeedAndTheTopBarOpensScan() {
        val (screen, _) = showFeed()
        val main = screen.get()
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS) // past the button's double-click guard
        main.findViewById<View>(R.id.scan_btn).performClick()
        assertEquals(ScanActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        screen.pause().stop().destroy() // its feed observes the shared repo: no later test's refresh may reach it
    }

    @Test
    fun aDislikedArticleLeavesTheFeedAndIsReportedWithItsReason() {
        val (screen, feed) = showFeed()
        val sent = AtomicReference<oidb_cmd0x46f.ReqBody>()
        wns.handlers["oidbv2://0x46f/0"] = {
            sent.set(oidb_cmd0x46f.ReqBody().mergeFrom(it) as oidb_cmd0x46f.ReqBody)
            oidb_cmd0x46f.RspBody().toByteArray()
        }
        val article = feed.recommendAdapter.recommendViewDataManager.data.single()
        val reason = DislikeInfo().apply { tagID = 9; describe = "dull" }
        // The article must leave the adapter data at once, before any server answer, as the
        // empty-list check right after shows without waiting.
        feed.recommendAdapter.onUnInterested(arrayListOf(article), arrayListOf(reason), true)

        assertEquals(emptyList<Any>(), feed.recommendAdapter.recommendViewDataManager.data)
        // The report reaches the handler off the main thread, so the test polls until the handler
        // has captured its request.
        awaitIo { while (sent.get() == null) delay(10) }
        // The uin sent is the signed-in visitor's kdId.
        assertEquals(wns.kdId, sent.get().uint64_uin.get())
        val param = sent.get().rpt_param_list.get().single()
        // Article id 21 comes from the feed and tag 9 from the reason. The reason's describe text
        // "dull" travels as the dislike tag name, and "rk21" as the row key.
        assertEquals(listOf(21L, 9L), listOf(param.uint64_articleid.get(), param.rpt_uint64_tagid.get().single()))
        val named = param.rpt_user_dislike_list.get().single().bytes_dislike_tag_name.get().toStringUtf8()
        assertEquals(listOf("rk21", "dull"), listOf(param.bytes_rowkey.get().toStringUtf8(), named))
        screen.pause().stop().destroy()
    }

    @Test
    fun theFirstMainScreenOpensTheRemoteClipboardsLinkAndLaterOnesAskNoMore() {
        val read = "trpc://trpc.tkdcity.kd_clipboard_reader.KdClipboard/Read"
        val askedFor = ArrayList<Long>()
        // Records the uin of each read request, so the test can both count the calls and check
        // whose clipboard was asked for.
        wns.handlers[read] = { body ->
            askedFor += (InitialJump.Request().mergeFrom(body) as InitialJump.Request).uin.get()
            val link = """{"schema":"https://kandian.test/article?id=7"}"""
            InitialJump.Reply().apply { clipboard.set(link) }.toByteArray()
        }
        wns.signInAsVisitor()
        val first = Robolectric.buildActivity(MainActivity::class.java).setup()

        // The schema value of the clipboard JSON becomes the browser's url extra.
        assertEquals("https://kandian.test/article?id=7", awaitStarted(BrowserActivity::class.java)?.getStringExtra("url"))
        assertEquals(listOf(wns.kdId), askedFor)

        // A second main screen in the same process must not read again. After half a second, the
        // read command still appears exactly once in wns.commands.
        val second = Robolectric.buildActivity(MainActivity::class.java).setup()
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS)
        assertEquals(1, wns.commands.count { it == read })
        listOf(first, second).forEach { it.pause().stop().destroy() }
    }

    @Test
    fun topBarSearchOpensTheFlutterSearchPageAndTheBellTheMessageBox() {
        wns.signInAsVisitor()
        val screen = Robolectric.buildActivity(MainActivity::class.java).setup()
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS) // past the buttons' double-click guard
        // performLongClick returns false when no long-click listener consumes the press, which is
        // how the missing long press is asserted.
        assertFalse(screen.get().findViewById<View>(R.id.search_btn).performLongClick())
        screen.get().findViewById<View>(R.id.search_btn).performClick()
        val search = awaitStarted(FlutterLightBaseActivity::class.java)
        // The Flutter page name travels in FlutterBoost's URL extra.
        assertEquals(FlutterConstant.PageName.SEARCH_PAGE, search?.getStringExtra(FlutterBoostActivity.EXTRA_URL))

        screen.get().findViewById<View>(R.id.notification_btn).performClick()
        // Although signed in as a visitor, the bell first sends the user to the login page. Only
        // after passLogin answers does the Viola message box start.
        passLogin(screen.get())
        val box = awaitStarted(ViolaActivity::class.java)
        assertEquals(HomepageTabNavigationBar.MESSAGE_BOX_URL, box?.getStringExtra("url"))
        screen.pause().stop().destroy()
    }

    @Test
    fun plusOpensTheVideoPublisherOnceSignedInWithABoundPhone() {
        wns.handlers["trpc://trpc.tkdcity.bind_phone.BindPhone/CheckBindStatus"] = {
            bindPhone.CheckBindStatusReply().apply { is_bind.set(true); phone_number.set("13800000000") }.toByteArray()
        }
        wns.signInAsVisitor()
        val screen = Robolectric.buildActivity(MainActivity::class.java).setup()
        val tabs = screen.get().findViewById<LinearLayout>(R.id.main_tab_layout)
        // The "+" is the one tab-bar child that is not a MainTabItemView. single() fails if there
        // are none or several.
        val plus = (0 until tabs.childCount).map { tabs.getChildAt(it) }.single { it !is MainTabItemView }
        assertFalse(plus.performLongClick())
        plus.performClick()
        passLogin(screen.get())
        val page = awaitStarted(PublisherActivity::class.java)?.getBundleExtra("key_publisher_page_bundle")
        assertEquals(PublishVideoRouterPage::class.java.name, page?.getString("pageId"))
        // Both the bind check and the limit check must reach the server, in that order of first
        // appearance. distinct() lets either one repeat.
        assertEquals(listOf("CheckBindStatus", "GetLimitStatus"), wns.commands.filter { "BindStatus" in it || "LimitStatus" in it }.map { it.substringAfterLast('/') }.distinct())

        screen.pause().stop().destroy()
    }

    @Test
    fun aViolaTabPagesRefreshNotificationsTurnItsTabsLoadingIconOnAndOff() {
        wns.signInAsVisitor()
        val screen = Robolectric.buildActivity(MainActivity::class.java).setup()
        val tabs = screen.get().findViewById<LinearLayout>(R.id.main_tab_layout)
        val followName = screen.get().getString(R.string.follow_tab_title)
        // The follow tab is found by its title text, not by its position in the bar.
        val follow = (0 until tabs.childCount).map { tabs.getChildAt(it) }
            .single { it is MainTabItemView && it.findViewById<TextView>(R.id.tabTitleView).text.toString() == followName }
        val (title, loading) = follow.findViewById<View>(R.id.tabTitleView) to follow.findViewById<View>(R.id.loading_icon)

        // A will-refresh notice with tabId 2 reaches the follow tab, hiding its title and showing
        // its loading icon.
        NotifyModule().postNotification("KDTabWillRefreshNotificationName", JSONObject().put("tabId", 2))
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        assertEquals(listOf(View.GONE, View.VISIBLE), listOf(title.visibility, loading.visibility))
        NotifyModule().postNotification("KDTabDidRefreshNotificationName", null) // no tab named: nothing changes
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        assertEquals(View.VISIBLE, loading.visibility)
        // Only the did-refresh notice that names the same tabId restores the title and hides the
        // loading icon.
        NotifyModule().postNotification("KDTabDidRefreshNotificationName", JSONObject().put("tabId", 2))
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        assertEquals(listOf(View.VISIBLE, View.GONE), listOf(title.visibility, loading.visibility))
        screen.pause().stop().destroy()
    }
}
