/*
 * Catches the body the fake WNS server receives for RealTimeReportRepositoryImpl.CMD, sends a read
 * report with both a read time and a play time, and parses the body as an oidb 0x64e request. The
 * handler answers with an empty byte array. The assertions check the single report info, including
 * that the play time field was never set.
 */
package com.tencent.kandian.base.report

import com.tencent.kandian.FakeWnsServer
import com.tencent.kandian.agreeToPolicy
import com.tencent.kandian.awaitIo
import com.tencent.kandian.repo.proto.cmd0x64e.oidb_cmd0x64e
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * A user operation's real-time report (RealTimeReportTask → the report runtime's repository) goes out as WNS
 * command 0x64e/4 with one report info; the read time goes only with a read (operation 9).
 */
@RunWith(RobolectricTestRunner::class)
class RealTimeReportTest {
    private val wns = FakeWnsServer()

    @After
    fun tearDown() = wns.close()

    @Test
    fun aReadIsReportedWithItsReadTimeAndNotItsPlayTime() {
        val bodies = LinkedBlockingQueue<ByteArray>()
        // The queue hands the body from the handler to the test, which may run on different
        // threads; poll below blocks for up to 10 s.
        wns.handlers[RealTimeReportRepositoryImpl.CMD] = { bodies.put(it); ByteArray(0) }
        wns.agreeToPolicy()
        RealTimeReportTask().info(RealTimeReportInfo(9).apply { mChannelId = 7; mReadTimeLength = 30; mPlayTimeLength = 50 }).report()

        val body = awaitIo { bodies.poll(10, TimeUnit.SECONDS) }!!
        val info = oidb_cmd0x64e.ReqBody().mergeFrom(body).rpt_report_info.get().single()
        assertEquals(9, info.enum_operation.get())
        assertEquals(7, info.uint32_channel_id.get())
        assertEquals(30, info.uint32_read_time_length.get())
        assertTrue(info.uint32_read_time_length.has())
        // has() tells an unset field apart from one set to 0, so this checks that the 50 was never
        // sent, not just that the field is zero.
        assertFalse(info.uint32_play_time_length.has())
    }
}
