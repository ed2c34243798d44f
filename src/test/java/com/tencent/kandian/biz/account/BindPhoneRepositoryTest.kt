package com.tencent.kandian.biz.account

import com.tencent.kandian.FakeWnsServer
import com.tencent.kandian.awaitIo
import com.tencent.kandian.base.app.KanDianApplication
import com.tencent.kandian.agreeToPolicy
import com.tencent.kandian.repo.proto.bind_phone.bindPhone
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Binding a phone: the SMS code request, then the bind with the code; the bound number is kept across restarts. */
@RunWith(RobolectricTestRunner::class)
class BindPhoneRepositoryTest {
    private val wns = FakeWnsServer()

    @After
    fun tearDown() = wns.close()

    @Test
    fun codeThenBindKeepsTheBoundNumber() {
        wns.agreeToPolicy()
        wns.handlers["trpc://trpc.tkdcity.bind_phone.BindPhone/SendSMS"] = { bindPhone.SendSMSReply().apply { success.set(true) }.toByteArray() }
        wns.handlers["trpc://trpc.tkdcity.bind_phone.BindPhone/BindPhone"] = { request ->
            val number = bindPhone.BindPhoneRequest().mergeFrom(request).phone_number.get()
            bindPhone.BindPhoneReply().apply { success.set(true); phone_number.set(number); next_bind_time.set(60) }.toByteArray()
        }
        val repository = KanDianApplication.runtime.bindPhoneRepository
        assertEquals(0, awaitIo { repository.requestVerifyCode("13800000000") })
        assertEquals(BindPhoneResultCode.PHONE_OR_VERIFY_CODE_INVALID, awaitIo { repository.bindPhone("123", "13800000000") })
        assertEquals(BindPhoneResultCode.SUCCEED, awaitIo { repository.bindPhone("123456", "13800000000") })

        val afterRestart = BindPhoneRepository().bindPhoneInfo
        assertTrue(afterRestart.hasBind)
        assertEquals("13800000000", afterRestart.currentBindPhoneNum)
        assertEquals(listOf("SendSMS", "BindPhone"), wns.commands.filter { "bind_phone" in it }.map { it.substringAfterLast('/') })
    }

    /** A bind the server refuses (a WNS error) gives back its code, and the phone stays unbound, also after a restart. */
    @Test
    fun aRefusedBindGivesItsCodeAndLeavesThePhoneUnbound() {
        wns.agreeToPolicy() // no handler for BindPhone: the server answers error -1
        val repository = KanDianApplication.runtime.bindPhoneRepository
        assertEquals(-1, awaitIo { repository.bindPhone("123456", "13800000000") })
        assertFalse(repository.bindPhoneInfo.hasBind)
        assertFalse(BindPhoneRepository().bindPhoneInfo.hasBind)
    }

    /** A status check that fails (a WNS error) leaves a bound phone bound. */
    @Test
    fun aFailedStatusCheckKeepsThePhoneBound() {
        wns.agreeToPolicy() // no handler for CheckBindStatus: the server answers error -1
        wns.handlers["trpc://trpc.tkdcity.bind_phone.BindPhone/BindPhone"] = {
            bindPhone.BindPhoneReply().apply { success.set(true); phone_number.set("13800000000") }.toByteArray()
        }
        val repository = KanDianApplication.runtime.bindPhoneRepository
        assertEquals(BindPhoneResultCode.SUCCEED, awaitIo { repository.bindPhone("123456", "13800000000") })
        assertFalse(awaitIo { repository.updateBindPhoneInfo() })
        assertTrue(repository.bindPhoneInfo.hasBind)
    }
}
