/*
 * Checks HotRankFetcher.getHotRank against a local HTTP server that answers every path with
 * whatever the mutable body field holds when the request arrives. The server and the
 * kandian.hotrank.url property are set up in init, before any test calls the fetcher, and torn
 * down after each test. The cases cover the order and de-duplication of ranks, a non-zero retcode,
 * a feed that lacks fields, and bodies that are not a JSON object.
 */
package com.tencent.kandian.biz.appwidget

import com.sun.net.httpserver.HttpServer
import com.tencent.kandian.log.IReport
import com.tencent.kandian.log.QLog
import com.tencent.kandian.log.QLogEmptyImpl
import java.net.InetSocketAddress
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The home-screen widget's hot rank: fetched over HTTP from the rank server (here a local one). */
@RunWith(RobolectricTestRunner::class)
class HotRankFetcherTest {
    private val server: HttpServer = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
    private var body = ""

    /**
     * QLog gets an empty logger and a reporter that drops every event, because these tests start
     * no app that would set them up.
     */
    init {
        QLog.init(QLogEmptyImpl(), object : IReport {
            override fun report(event: String, params: Map<String, String>) {}
        })
        // The body is read on each request, so a test can change it between two calls to
        // getHotRank.
        server.createContext("/") { ex ->
            val bytes = body.toByteArray()
            ex.sendResponseHeaders(200, bytes.size.toLong())
            ex.responseBody.use { it.write(bytes) }
        }
        server.start()
        System.setProperty("kandian.hotrank.url", "http://127.0.0.1:${server.address.port}/rank")
    }

    @After
    fun tearDown() {
        server.stop(0)
        System.clearProperty("kandian.hotrank.url")
    }

    private fun feed(rank: Int, title: String) =
        """{"hot_rank_feeds":{"rank":$rank,"title":"$title","url":"https://a.example/$rank","rowkey":"r$rank"}}"""

    @Test
    fun ranksComeInOrderZeroBasedAndMissingRanksAreSkipped() {
        // Ranks 3, 1 and 1 go in; the result is sorted by rank and shifted to start at 0 (1→0,
        // 3→2). The second rank 1 ("dup") is dropped in favour of the first, and the missing rank
        // 2 leaves no entry.
        body = """{"retcode":0,"result":{"articleinfos":[${feed(3, "c")},${feed(1, "a")},${feed(1, "dup")}]}}"""
        val ranks = HotRankFetcher.getHotRank(3)!!
        assertEquals(listOf(0 to "a", 2 to "c"), ranks.map { it.rank to it.title })
        // A feed with no icon field gives an empty iconUrl rather than null.
        assertEquals("", ranks[0].iconUrl)
    }

    @Test
    fun serverErrorOrBrokenFeedGivesNull() {
        body = """{"retcode":1,"retmsg":"busy"}"""
        assertNull(HotRankFetcher.getHotRank(3))
        // A single feed with only a rank, lacking title, url and rowkey, makes the whole result
        // null rather than just dropping that entry.
        body = """{"retcode":0,"result":{"articleinfos":[{"hot_rank_feeds":{"rank":1}}]}}"""
        assertNull(HotRankFetcher.getHotRank(3))
    }

    @Test
    fun aBodyThatIsNoJsonObjectGivesNull() {
        body = "<html>busy</html>"
        assertNull(HotRankFetcher.getHotRank(3))
        // An empty body is handled like the HTML page: null, with no exception.
        body = ""
        assertNull(HotRankFetcher.getHotRank(3))
    }
}
