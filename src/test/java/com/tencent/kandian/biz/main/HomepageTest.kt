package com.tencent.kandian.biz.main

import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.tencent.kandian.FakeWnsServer
import com.tencent.kandian.R
import com.tencent.kandian.awaitIo
import com.tencent.kandian.biz.feeds.ReadInJoyLogicEngine
import com.tencent.kandian.biz.main.fragment.RecommendTabFragment
import com.tencent.kandian.biz.scan.ScanActivity
import com.tencent.kandian.repo.feeds.db.ArticleInfoDatabase
import com.tencent.kandian.repo.proto.articlesummary.articlesummary
import com.tencent.kandian.repo.proto.cmd0x68b.oidb_cmd0x68b
import com.tencent.kandian.signInAsVisitor
import com.tencent.mobileqq.pb.ByteStringMicro
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** The main screen's Homepage: its Recommend sub-tab shows the feed the server answers, its top bar opens the scan page. */
@RunWith(RobolectricTestRunner::class)
class HomepageTest {
    private val wns = FakeWnsServer()

    @After
    fun tearDown() = wns.close()

    private fun fragments(manager: FragmentManager): List<Fragment> =
        manager.fragments.flatMap { listOf(it) + if (it.isAdded) fragments(it.childFragmentManager) else emptyList() }

    @Test
    fun recommendTabShowsTheServersFeedAndTheTopBarOpensScan() {
        // the feed store outlives a test in this JVM: start with none, as a new install does
        awaitIo { ArticleInfoDatabase.get(RuntimeEnvironment.getApplication()).clearAllTables() }
        ReadInJoyLogicEngine.articleInfoRepo.clear()
        wns.handlers["oidbv2://0x68b/0"] = {
            oidb_cmd0x68b.RspBody().apply {
                rpt_article_list.add(articlesummary.ArticleSummary().apply {
                    uint64_article_id.set(21)
                    uint64_recommend_seq.set(7)
                    bytes_article_title.set(ByteStringMicro.copyFromUtf8("Shown"))
                    bytes_inner_uniq_id.set(ByteStringMicro.copyFromUtf8("rk21"))
                })
            }.toByteArray()
        }
        wns.signInAsVisitor()
        val screen = Robolectric.buildActivity(MainActivity::class.java).setup()
        val main = screen.get()

        var titles = emptyList<String?>()
        val deadline = System.currentTimeMillis() + 10_000
        while ("Shown" !in titles && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS)
            Thread.sleep(10)
            titles = fragments(main.supportFragmentManager).filterIsInstance<RecommendTabFragment>()
                .flatMap { it.recommendAdapter.recommendViewDataManager.data }.map { it.mTitle }
        }
        assertEquals(listOf("Shown"), titles)

        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS) // past the button's double-click guard
        main.findViewById<View>(R.id.scan_btn).performClick()
        assertEquals(ScanActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        screen.pause().stop().destroy() // its feed observes the shared repo: no later test's refresh may reach it
    }
}
