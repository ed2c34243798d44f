package com.tencent.kandian.biz.account

import com.tencent.kandian.FakeWnsServer
import com.tencent.kandian.awaitIo
import com.tencent.kandian.base.app.KanDianApplication
import com.tencent.kandian.agreeToPolicy
import com.tencent.kandian.answerProfiles
import com.tencent.kandian.signInAsVisitor
import kotlinx.coroutines.delay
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

    @Test
    fun serverUserInfoIsCachedInTheDatabase() {
        wns.agreeToPolicy()
        wns.answerProfiles { "reader" }
        val fromServer = awaitIo { KanDianApplication.runtime.userInfoRepository.queryServerUserInfo(77L) }
        assertEquals("reader", fromServer?.nick)

        wns.handlers.clear()
        val fromDatabase = awaitIo { UserInfoRepository().queryNativeUserInfo(77L) }
        assertEquals("http://127.0.0.1/head/", fromDatabase?.headUrl)
        assertEquals(listOf("oidbv2://0xb81/79"), wns.commands.filter { it.contains("0xb81") })
    }

    /** With the server down, a list of users gives those that the database holds. */
    @Test
    fun aUserListFallsBackToTheDatabaseWhenTheServerFails() {
        wns.agreeToPolicy()
        wns.answerProfiles { "reader" }
        val repository = KanDianApplication.runtime.userInfoRepository
        awaitIo { repository.queryServerUserInfo(77L) }

        wns.handlers.clear()
        assertEquals(listOf(77L), awaitIo { repository.queryNativeUserInfoList(listOf(77L, 88L)) }?.map { it.uin })
    }

    @Test
    fun aLoginFetchesTheUsersActivityLevel() {
        wns.answerProfiles { "reader" }
        wns.signInAsVisitor() // UserLevelInitializer asks for the user's profile on each login
        val levels = RIJUserLevelModule.get()
        awaitIo { while (!levels.getCacheUserLevel(3, false)) delay(10) }
        assertFalse(levels.getCacheUserLevel(4, false))
    }
}
