package com.tencent.kandian.repo.feeds

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.tencent.kandian.FakeWnsServer
import com.tencent.kandian.R
import com.tencent.kandian.awaitIo
import com.tencent.kandian.idleUntil
import com.tencent.kandian.biz.feeds.ReadInJoyLogicEngine
import com.tencent.kandian.biz.main.MainActivity
import com.tencent.kandian.biz.main.fragment.RecommendTabFragment
import com.tencent.kandian.repo.feeds.db.ArticleInfoDatabase
import com.tencent.kandian.repo.feeds.repo.RIJArticleInfoLocalDBRepo
import com.tencent.kandian.repo.handler.CommonChannelDataHandler
import com.tencent.kandian.repo.proto.articlesummary.articlesummary
import com.tencent.kandian.repo.proto.cmd0x68b.oidb_cmd0x68b
import com.tencent.kandian.signInAsVisitor
import com.tencent.mobileqq.pb.ByteStringMicro
import kotlinx.coroutines.delay
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/**
 * The started main screen's Recommend channel: its feed is the 0x68b list over WNS, shown in the list and stored in
 * Room; a tap on the Homepage tab asks again, and a refused answer keeps the shown feed.
 */
@RunWith(RobolectricTestRunner::class)
class RecommendFeedTest {
    private val wns = FakeWnsServer()
    private lateinit var screen: ActivityController<MainActivity>

    @Before
    fun newInstall() {
        // The article database and the feed repo are singletons that outlive a test in this JVM: each test starts
        // with no stored feed, as a new install does.
        awaitIo { ArticleInfoDatabase.get(RuntimeEnvironment.getApplication()).clearAllTables() }
        ReadInJoyLogicEngine.articleInfoRepo.clear()
    }

    @After
    fun tearDown() {
        screen.pause().stop().destroy() // its feed observes the shared repo: no later test's refresh may reach it
        wns.close()
    }

    private fun summary(id: Long, seq: Long, title: String, proteus: String = "") = articlesummary.ArticleSummary().apply {
        uint64_article_id.set(id)
        uint64_recommend_seq.set(seq)
        bytes_article_title.set(ByteStringMicro.copyFromUtf8(title))
        bytes_inner_uniq_id.set(ByteStringMicro.copyFromUtf8("rk$id"))
        bytes_proteus_items_data.set(ByteStringMicro.copyFromUtf8(proteus))
    }

    private fun fragments(manager: FragmentManager): List<Fragment> =
        manager.fragments.flatMap { listOf(it) + if (it.isAdded) fragments(it.childFragmentManager) else emptyList() }

    /** Idles the main looper until [done] (10 s at most). */
    private fun awaitMain(done: () -> Boolean) {
        assertTrue("not done within 10 s", idleUntil(stepMs = 20, seconds = 10, done = done))
    }

    /** Signs in, starts the main screen and waits until its Recommend channel shows [count] articles. */
    private fun startMainScreen(count: Int): RecommendTabFragment {
        wns.signInAsVisitor()
        screen = Robolectric.buildActivity(MainActivity::class.java).setup()
        lateinit var feed: RecommendTabFragment
        awaitMain {
            val shown = fragments(screen.get().supportFragmentManager).filterIsInstance<RecommendTabFragment>()
                .singleOrNull { it.view != null }?.also { feed = it }
            shown?.recommendAdapter?.recommendViewDataManager?.data?.size == count
        }
        return feed
    }

    @Test
    fun theMainScreensRecommendChannelShowsTheServersArticlesAndStoresThem() {
        var request: oidb_cmd0x68b.ReqBody? = null
        wns.handlers["oidbv2://0x68b/0"] = { bytes ->
            request = request ?: oidb_cmd0x68b.ReqBody().mergeFrom(bytes)
            oidb_cmd0x68b.RspBody().apply {
                rpt_article_list.add(summary(11, 5, "First", """{"style_ID":"card"}"""))
                rpt_article_list.add(summary(12, 6, "Second"))
            }.toByteArray()
        }
        val shown = startMainScreen(2).recommendAdapter.recommendViewDataManager.data

        assertEquals(-1L, request!!.int64_begin_recommend_seq.get())
        assertEquals(setOf("First", "Second"), shown.map { it.mTitle }.toSet())
        assertEquals("card", shown.first { it.mArticleID == 11L }.mProteusItemDataJson!!.getString("style_ID"))
        // What the next start shows first (RIJArticlePBInfoInitializer) is read back from the stored messages.
        val stored = awaitIo {
            var list = RIJArticleInfoLocalDBRepo.loadAllArticlePBInfoFromDB()
            while (list.size < 2) { delay(10); list = RIJArticleInfoLocalDBRepo.loadAllArticlePBInfoFromDB() }
            list
        }
        assertEquals(setOf("First", "Second"), CommonChannelDataHandler.parseArticleList(0, stored).map { it.mTitle }.toSet())
    }

    @Test
    fun aRefusedRefreshFromTheHomepageTabKeepsTheShownFeed() {
        wns.handlers["oidbv2://0x68b/0"] = { oidb_cmd0x68b.RspBody().apply { rpt_article_list.add(summary(21, 7, "Kept")) }.toByteArray() }
        val feed = startMainScreen(1)
        wns.handlers.clear() // the server now answers the feed with an error
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS) // the first refresh's header has closed
        val asked = wns.commands.count { it == "oidbv2://0x68b/0" }

        val tabs = screen.get().findViewById<ViewGroup>(R.id.main_tab_layout)
        val homepage = screen.get().getString(R.string.homepage_tab_title)
        val tab = (0 until tabs.childCount).map { tabs.getChildAt(it) }
            .single { it.findViewById<TextView>(R.id.tabTitleView)?.text?.toString() == homepage }
        tap(tab)
        val failed = screen.get().getString(R.string.readinjoy_article_refresh_fail_tips)
        awaitMain { wns.commands.count { it == "oidbv2://0x68b/0" } > asked && feed.refreshLayout.finishText == failed }
        assertEquals(listOf("Kept"), feed.recommendAdapter.recommendViewDataManager.data.map { it.mTitle })
    }

    /** A tab takes its clicks from a gesture detector: a touch down and up, then past the double-tap wait. */
    private fun tap(view: View) {
        val time = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, 1f, 1f, 0))
        ShadowLooper.idleMainLooper(ViewConfiguration.getDoubleTapTimeout() + 100L, TimeUnit.MILLISECONDS)
    }
}
