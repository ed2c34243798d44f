/*
 * Drives the Hippy like handler for a first comment against a fake WNS server. The handler is
 * built from the page JSON and sends its request as command 0xefd/17. The fake decodes that
 * request and answers with a retcode that the test changes between calls. The local like() helper
 * builds a fresh handler for each send and waits for either callback, so the same setup covers
 * both the accepted like and the refused one.
 */
package com.tencent.kandian.biz.comment

import com.tencent.kandian.FakeWnsServer
import com.tencent.kandian.agreeToPolicy
import com.tencent.kandian.awaitIo
import com.tencent.kandian.biz.comment.api.data.FirstCommentLikeData
import com.tencent.kandian.biz.comment.api.handler.LikeFirstCommentHandlerForHippy
import com.tencent.kandian.repo.proto.cmd0xefd.oidb_0xefd
import kotlinx.coroutines.delay
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A comment page's like of a comment goes to the server (WNS 0xefd/17); a refusal comes back with its code. */
@RunWith(RobolectricTestRunner::class)
class CommentLikeTest {
    private val wns = FakeWnsServer()

    @After
    fun tearDown() = wns.close()

    @Test
    fun likeIsSentForTheCommentAndARefusalReportsItsCode() {
        wns.agreeToPolicy()
        // The handler reads this each time a request comes in, so setting it to 7 before the
        // second like() turns that answer into a refusal with code 7.
        var answerCode = 0
        var sent: oidb_0xefd.FirstCommentLikeReq? = null
        wns.handlers["oidbv2://0xefd/17"] = { request ->
            sent = oidb_0xefd.ReqBody().mergeFrom(request).first_comment_like_set_req.get()
            oidb_0xefd.RspBody().apply { retcode.set(answerCode) }.toByteArray()
        }
        val page = JSONObject("""{"body":{"first_comment_like_set_req":
            {"rowkey":"rk9","content_src":0,"comment_id":"c1","like":1,"op_type":1}}}""")
        fun like(): String {
            var outcome = ""
            LikeFirstCommentHandlerForHippy(FirstCommentLikeData(page)).apply {
                onSuccessCallback = { outcome = "ok" }
                onFailedCallback = { code, _, _ -> outcome = "failed $code" }
            }.send0xefdRequest()
            // The callbacks fire asynchronously, and outcome stays empty until one of them runs,
            // so this polls until the send has an answer.
            awaitIo { while (outcome.isEmpty()) delay(10) }
            return outcome
        }
        assertEquals("ok", like())
        assertEquals("rk9", sent!!.rowkey.get())
        assertEquals("c1", sent!!.comment_id.get())
        answerCode = 7
        assertEquals("failed 7", like())
    }
}
