/*
 * Stubs the two article commands on a FakeWnsServer and reads an article through the application's
 * articleDetailRepository. The 0xad6 handler returns a title and HTML with two paragraphs, an
 * image whose query has an escaped ampersand, and a line break. The test expects four rows (text,
 * image, text, text) with entities decoded and the second paragraph split at <br>. The 0xad7
 * handler checks that rich info was asked for and answers like, liked and coin values. These
 * values must show in the returned rich info and in the cached content for key rk1.
 */
package com.tencent.kandian.repo.article

import com.tencent.kandian.FakeWnsServer
import com.tencent.kandian.awaitIo
import com.tencent.kandian.base.app.KanDianApplication
import com.tencent.kandian.agreeToPolicy
import com.tencent.kandian.repo.article.pts.ProteusItemData
import com.tencent.kandian.repo.proto.cmd0xad6.oidb_cmd0xad6
import com.tencent.kandian.repo.proto.cmd0xad7.oidb_cmd0xad7
import com.tencent.mobileqq.pb.ByteStringMicro
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The native article page's data: the 0xad6 content as text and picture rows, then the 0xad7 rich info on the cached page. */
@RunWith(RobolectricTestRunner::class)
class ArticlePageDataTest {
    private val wns = FakeWnsServer()

    @Before
    fun agree() = wns.agreeToPolicy()

    @After
    fun tearDown() = wns.close()

    @Test
    fun theContentBecomesRowsAndTheRichInfoUpdatesTheCachedPage() {
        wns.handlers[ArticleDetailCmd.CMD_0XAD6] = {
            oidb_cmd0xad6.RspBody().apply {
                msg_rsp_article.set(oidb_cmd0xad6.RspArticle().apply {
                    msg_article.set(oidb_cmd0xad6.Article().apply {
                        msg_article_common.set(oidb_cmd0xad6.ArticleCommonInfo().apply {
                            bytes_title.set(ByteStringMicro.copyFromUtf8("Title"))
                        })
                        // Example: the src query "x=1&amp;y=2" should come out as "x=1&y=2", and
                        // "Two &amp; three<br>Four" as the two rows "Two & three" and "Four".
                        bytes_html.set(ByteStringMicro.copyFromUtf8("<p>One</p><img src=\"http://127.0.0.1/a.jpg?x=1&amp;y=2\"/><p>Two &amp; three<br>Four</p>"))
                    })
                })
            }.toByteArray()
        }
        wns.handlers[ArticleDetailCmd.CMD_0XAD7] = { bytes ->
            assertEquals(1, oidb_cmd0xad7.ReqBody().mergeFrom(bytes).uint32_rich_info.get())
            oidb_cmd0xad7.RspBody().apply {
                msg_rsp_rich_info.set(oidb_cmd0xad7.RspRichInfo().apply {
                    uint32_like_count.set(7)
                    uint32_is_like.set(1)
                    uint32_coin_number.set(2)
                })
            }.toByteArray()
        }
        val repository = KanDianApplication.runtime.articleDetailRepository
        val content = awaitIo { repository.getRemoteArticleContent("http://127.0.0.1/article", "rk1", 1L, Ad6ReqType.Normal) }!!

        val rows = content.list.map { it as ProteusItemData }
        // Three text segments plus one image give four rows, in document order.
        assertEquals(listOf(BaseData.TYPE_NORMAL_TEXT, BaseData.TYPE_IMG, BaseData.TYPE_NORMAL_TEXT, BaseData.TYPE_NORMAL_TEXT), rows.map { it.type })
        assertEquals("http://127.0.0.1/a.jpg?x=1&y=2", rows[1].mProteusData!!.getString("articleImageUrl"))
        assertEquals(listOf("One", "Two & three", "Four"), rows.filter { it.type == BaseData.TYPE_NORMAL_TEXT }.map { it.mProteusData!!.getString("articleText") })

        val richInfo = awaitIo { repository.getRemoteArticleRichInfo("rk1", true) }!!
        assertEquals(7, richInfo.likeCount)
        // Read after both calls; its like, liked and coin values can only come from the 0xad7
        // answer, since the 0xad6 reply carries just a title and HTML.
        val cached = repository.getCacheArticleContent("rk1")!!.data
        assertEquals(7, cached.likeCnt)
        // uint32_is_like set to 1 should read back as isLiked true.
        assertTrue(cached.isLiked)
        assertEquals(2, cached.coinNumber)
    }
}
