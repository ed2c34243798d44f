package com.tencent.kandian.repo.feeds

import com.tencent.kandian.FakeWnsServer
import com.tencent.kandian.awaitIo
import com.tencent.kandian.biz.feeds.ArticleInfoViewModel
import com.tencent.kandian.biz.feeds.ReadInJoyLogicEngine
import com.tencent.kandian.agreeToPolicy
import com.tencent.kandian.repo.feeds.db.ArticleInfoDatabase
import com.tencent.kandian.repo.feeds.repo.RIJArticleInfoLocalDBRepo
import com.tencent.kandian.repo.feeds.repo.RIJArticleInfoRefreshData
import com.tencent.kandian.repo.handler.CommonChannelDataHandler
import com.tencent.kandian.repo.proto.articlesummary.articlesummary
import com.tencent.kandian.repo.proto.cmd0x68b.oidb_cmd0x68b
import com.tencent.mobileqq.pb.ByteStringMicro
import kotlinx.coroutines.delay
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

/** The Recommend feed's refresh: the 0x68b list over WNS, shown through the local repo and stored in Room. */
@RunWith(RobolectricTestRunner::class)
class RecommendFeedTest {
    private val wns = FakeWnsServer()

    @Before
    fun agree() {
        // The article database and the feed repo are singletons that outlive a test in this JVM: each test starts
        // with no stored feed, as a new install does, before the agreement's initializers preload it.
        awaitIo { ArticleInfoDatabase.get(RuntimeEnvironment.getApplication()).clearAllTables() }
        ReadInJoyLogicEngine.articleInfoRepo.clear()
        wns.agreeToPolicy()
    }

    @After
    fun tearDown() = wns.close()

    private fun summary(id: Long, seq: Long, title: String, proteus: String = "") = articlesummary.ArticleSummary().apply {
        uint64_article_id.set(id)
        uint64_recommend_seq.set(seq)
        bytes_article_title.set(ByteStringMicro.copyFromUtf8(title))
        bytes_inner_uniq_id.set(ByteStringMicro.copyFromUtf8("rk$id"))
        bytes_proteus_items_data.set(ByteStringMicro.copyFromUtf8(proteus))
    }

    private fun refresh(model: ArticleInfoViewModel): RIJArticleInfoRefreshData {
        model.articleRefreshData.observeForever { } // as the Recommend tab observes it: the mediator passes values on only then
        val last = model.articleRefreshData.value // the shared repo's last result, of an earlier refresh in this JVM
        model.request0x68bChannelArticleList()
        awaitIo { while (model.articleRefreshData.value === last) delay(10) }
        ShadowLooper.idleMainLooper()
        return model.articleRefreshData.value!!
    }

    @Test
    fun aRefreshShowsTheServersArticlesAndStoresThem() {
        var request: oidb_cmd0x68b.ReqBody? = null
        wns.handlers["oidbv2://0x68b/0"] = { bytes ->
            request = request ?: oidb_cmd0x68b.ReqBody().mergeFrom(bytes)
            oidb_cmd0x68b.RspBody().apply {
                rpt_article_list.add(summary(11, 5, "First", """{"style_ID":"card"}"""))
                rpt_article_list.add(summary(12, 6, "Second"))
            }.toByteArray()
        }
        val model = ArticleInfoViewModel()
        val result = refresh(model)

        assertEquals(-1L, request!!.int64_begin_recommend_seq.get())
        assertTrue(result.success)
        assertEquals(setOf(5L, 6L), result.articleSeqList!!.toSet())
        val shown = model.articleInfoLocalRepo.covertArticleSeqList2BaseArticleList(0, result.articleSeqList)
        assertEquals(setOf("First", "Second"), shown.map { it.mTitle }.toSet())
        assertEquals("card", shown.first { it.mArticleID == 11L }.mProteusItemDataJson!!.getString("style_ID"))

        // What the next start shows first (RIJArticlePBInfoInitializer) is read back from the stored messages.
        val stored = awaitIo {
            var list = RIJArticleInfoLocalDBRepo.loadAllArticlePBInfoFromDB()
            while (list.size < 2) { delay(10); list = RIJArticleInfoLocalDBRepo.loadAllArticlePBInfoFromDB() }
            list
        }
        assertEquals(setOf("First", "Second"), CommonChannelDataHandler.parseArticleList(0, stored).map { it.mTitle }.toSet())
        model.unInitialize()
    }

    @Test
    fun aRefusedRefreshReportsFailureAndKeepsTheFeed() {
        val model = ArticleInfoViewModel()
        val shown = model.articleInfoLocalRepo.getMaxRecommendSeq(0)
        val result = refresh(model) // no handler: the server answers an error
        assertFalse(result.success)
        assertNull(result.articleSeqList)
        assertEquals(shown, model.articleInfoLocalRepo.getMaxRecommendSeq(0))
        model.unInitialize()
    }
}
