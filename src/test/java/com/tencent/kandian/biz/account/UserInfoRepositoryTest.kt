package com.tencent.kandian.biz.account

import com.tencent.kandian.FakeWnsServer
import com.tencent.kandian.awaitIo
import com.tencent.kandian.base.app.KanDianApplication
import com.tencent.kandian.agreeToPolicy
import com.tencent.kandian.signInAsVisitor
import kotlinx.coroutines.delay
import com.tencent.kandian.repo.proto.cmd0xb81.oidb_cmd0xb81
import com.tencent.mobileqq.pb.ByteStringMicro
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** User info comes from the server (0xb81) and is kept in the app database for later reads; each login fetches the user's level. */
@RunWith(RobolectricTestRunner::class)
class UserInfoRepositoryTest {
    private val wns = FakeWnsServer()

    @After
    fun tearDown() = wns.close()

    /** The server answers each user's profile (0xb81): nick "reader", activity level 3. */
    private fun answerProfiles() {
        wns.handlers["oidbv2://0xb81/79"] = { request ->
            val uin = oidb_cmd0xb81.ReqBody().mergeFrom(request).msg_get_user_info_req.msg_account_info.get()[0].uint64_uin.get()
            // A nested message goes out only once set as a whole, as the app's own requests do.
            oidb_cmd0xb81.RspBody().apply {
                msg_get_user_info_rsp.set(oidb_cmd0xb81.GetUserInfoRsp().apply {
                    rpt_msg_user_info.add(oidb_cmd0xb81.UserInfo().apply {
                        msg_account_info.set(oidb_cmd0xb81.AccountInfo().apply { uint64_uin.set(uin) })
                        bytes_nick.set(ByteStringMicro.copyFromUtf8("reader"))
                        msg_head_info.set(oidb_cmd0xb81.HeadInfo().apply { str_url.set("http://127.0.0.1/head/") })
                        activity_level.set(oidb_cmd0xb81.ActivityLevel().apply { level.set(3) })
                    })
                })
            }.toByteArray()
        }
    }

    @Test
    fun serverUserInfoIsCachedInTheDatabase() {
        wns.agreeToPolicy()
        answerProfiles()
        val fromServer = awaitIo { KanDianApplication.runtime.userInfoRepository.queryServerUserInfo(77L) }
        assertEquals("reader", fromServer?.nick)

        wns.handlers.clear()
        val fromDatabase = awaitIo { UserInfoRepository().queryNativeUserInfo(77L) }
        assertEquals("http://127.0.0.1/head/", fromDatabase?.headUrl)
        assertEquals(listOf("oidbv2://0xb81/79"), wns.commands.filter { it.contains("0xb81") })
    }

    @Test
    fun aLoginFetchesTheUsersActivityLevel() {
        answerProfiles()
        wns.signInAsVisitor() // UserLevelInitializer asks for the user's profile on each login
        val levels = RIJUserLevelModule.get()
        awaitIo { while (!levels.getCacheUserLevel(3, false)) delay(10) }
        assertFalse(levels.getCacheUserLevel(4, false))
    }
}
