/*
 * Checks the runtime's like, follow and favorite repositories against two fakes. A FakeWnsServer
 * stands in for WNS, with handlers keyed by oidb command. Local HttpServers stand in for the
 * content server, and their address is passed through the kandian.content.server system property.
 * Each test either answers, sends a reply that cannot be used, or registers no handler. It then
 * reads the repository's local cache to see whether the optimistic change was kept or reverted.
 * Policy agreement runs before each test and the WNS fake is closed after it; each test stops its
 * own HTTP server and clears the property.
 */
package com.tencent.kandian.biz.dianzan

import android.os.Bundle
import com.sun.net.httpserver.HttpServer
import com.tencent.kandian.FakeWnsServer
import com.tencent.kandian.awaitIo
import com.tencent.kandian.base.app.KanDianApplication
import com.tencent.kandian.agreeToPolicy
import com.tencent.kandian.repo.proto.cmd0x83e.oidb_cmd0x83e
import com.tencent.kandian.repo.proto.cmd0x8c8.oidb_cmd0x8c8
import com.tencent.mobileqq.pb.ByteStringMicro
import java.net.InetSocketAddress
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** Like, favorite and follow change the local state at once and undo it when the server refuses. */
@RunWith(RobolectricTestRunner::class)
class InteractionRepositoriesTest {
    private val wns = FakeWnsServer()
    /**
     * As a getter, this reads KanDianApplication.runtime each time it is used instead of holding
     * the one present when the test instance was built.
     */
    private val runtime get() = KanDianApplication.runtime

    @Before
    fun agree() = wns.agreeToPolicy()

    @After
    fun tearDown() = wns.close()

    @Test
    fun likeIsSentForTheRowkeyAndUndoneWhenRefused() {
        var operation = 0
        wns.handlers["oidbv2://0x83e/16"] = { request ->
            val req = oidb_cmd0x83e.ReqBody().mergeFrom(request)
            assertEquals("rk1", req.bytes_inner_uniq_id.get().toStringUtf8())
            operation = req.uint32_operation.get()
            oidb_cmd0x83e.RspBody().toByteArray()
        }
        // The test uses the call's result, so true here means the server accepted the like; the
        // handler has meanwhile checked the rowkey and stored the operation field for the next
        // assertion.
        assertEquals(true, awaitIo { runtime.dianZanRepository.dianZan("rk1", true, 0, 0, false) })
        assertEquals(2, operation)

        // With no handler for 0x83e the request gets no accepted answer, so the second like is
        // expected to return false and put rk1's cached state back to false.
        wns.handlers.clear()
        val repository = runtime.dianZanRepository as DianZanRepository
        assertFalse(awaitIo { repository.dianZan("rk1", true, 0, 0, false) })
        assertEquals(false, repository.dianZanList.value!!["rk1"])
    }

    /** A page that shows a rowkey's like state gets it from the server (0x8c8). */
    @Test
    fun anObservedLikeStateComesFromTheServer() {
        wns.handlers["oidbv2://0x8c8/0"] = {
            oidb_cmd0x8c8.RspBody().apply {
                rpt_social_feeds_info.add(oidb_cmd0x8c8.SocialFeedsInfo().apply {
                    bytes_rowkey.set(ByteStringMicro.copyFromUtf8("rk4"))
                    msg_social_fees_info.set(oidb_cmd0x8c8.SocializeFeedsInfo().apply { uint32_myself_like_status.set(1) })
                })
            }.toByteArray()
        }
        val states = ArrayList<Boolean>()
        // observeForever adds the observer without a lifecycle owner; states collects each emitted
        // value, and the wait ends when the latest is true, the status the 0x8c8 reply sets for
        // rk4.
        DianZanRepository().observeDianZanStatus("rk4").observeForever { states += it }
        awaitIo { while (states.lastOrNull() != true) delay(10) }
    }

    @Test
    fun favoriteKeepsTheCidTheContentServerGivesAndDropsARefusedOne() {
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        // Each answer is given once the test has let the app show its optimistic entry, as a network's delay would.
        val answers = LinkedBlockingQueue<String>()
        server.createContext("/cgi-bin/settings/collect") { exchange ->
            val bytes = answers.poll(10, TimeUnit.SECONDS)!!.toByteArray()
            exchange.sendResponseHeaders(200, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        server.start()
        System.setProperty("kandian.content.server", "http://127.0.0.1:${server.address.port}")
        try {
            val favorites = runtime.favoriteRepository
            val extra = Bundle().apply { putString("publishAccountName", "author") }
            favorites.addFavorite(1, "rk2", "title", "", "http://127.0.0.1/a", extra)
            ShadowLooper.idleMainLooper() // the optimistic entry, as the app shows it at once
            answers.put("""{"retcode":0,"result":{"cid":"c1"}}""")
            awaitIo { while (favorites.queryCacheFavoriteCidList("rk2") != listOf("c1")) delay(10) }

            favorites.addFavorite(1, "rk3", "title", "", "http://127.0.0.1/b", extra)
            ShadowLooper.idleMainLooper()
            // A body that is not JSON is the refusal case; the test waits until rk3 has no cid
            // left in the favorite cache.
            answers.put("not json")
            awaitIo { while (favorites.queryCacheFavoriteCidList("rk3") != emptyList<String>()) delay(10) }
        } finally {
            server.stop(0)
            System.clearProperty("kandian.content.server")
        }
    }

    /** Unfavoriting a rowkey kept under two cids asks the content server to delete each of them. */
    @Test
    fun unfavoriteSendsEachCidOfTheRowkey() {
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        val sent = LinkedBlockingQueue<String>()
        server.createContext("/cgi-bin/settings/delCollectList") { exchange ->
            sent.put(exchange.requestURI.query.split("&").first { it.startsWith("cid_list=") })
            // A length of -1 sends the response with no body.
            exchange.sendResponseHeaders(200, -1)
            exchange.close()
        }
        server.start()
        System.setProperty("kandian.content.server", "http://127.0.0.1:${server.address.port}")
        try {
            runtime.favoriteRepository.deleteFavorite("rk5", listOf("c1", "c2"))
            assertEquals("cid_list=c1,c2", sent.poll(10, TimeUnit.SECONDS))
        } finally {
            server.stop(0)
            System.clearProperty("kandian.content.server")
        }
    }

    @Test
    fun refusedFollowLeavesTheUserUnfollowed() {
        // No 0x978 handler is registered, so the follow change is refused and the cache must still
        // show user 55 as not followed.
        assertFalse(awaitIo { runtime.followRepository.changeFollowStatus(55L, true, 0) })
        assertEquals(false, runtime.followRepository.queryNativeFollowStatus(55L)?.isFollowed)
    }

    @Test
    fun failedFollowStatusCheckKeepsTheUsersFollowedBefore() {
        // Any 0x978/55 request gets a one-byte body back; this makes the follow of 56 succeed,
        // while the status query for 57 is expected to fail.
        wns.handlers["oidbv2://0x978/55"] = { byteArrayOf(1) }
        assertTrue(awaitIo { runtime.followRepository.changeFollowStatus(56L, true, 0) })
        // queryFollowStatus runs on the main dispatcher, and its failure must leave the follow
        // recorded for 56 just before untouched.
        assertFalse(awaitIo { withContext(Dispatchers.Main) { runtime.followRepository.queryFollowStatus(57L) } })
        assertEquals(true, runtime.followRepository.queryNativeFollowStatus(56L)?.isFollowed)
    }
}
