package com.tencent.kandian.base.share

import android.app.Activity
import android.widget.GridView
import com.tencent.kandian.FakeWnsServer
import com.tencent.kandian.R
import com.tencent.kandian.agreeToPolicy
import com.tencent.kandian.awaitIo
import com.tencent.kandian.repo.proto.cmd0xf34.oidb_cmd0xf34
import kotlinx.coroutines.delay
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

/** The share sheet, as the article page opens it: a tap on WeChat counts the share (WNS 0xf34) and, WeChat missing, says so. */
@RunWith(RobolectricTestRunner::class)
class ShareSheetTest {
    private val wns = FakeWnsServer()

    @After
    fun tearDown() = wns.close()

    @Test
    fun wechatTapCountsTheShareAndTellsWechatIsMissing() {
        wns.agreeToPolicy()
        var counted = ""
        wns.handlers["oidbv2://0xf34/0"] = { request ->
            counted = oidb_cmd0xf34.ReqBody().mergeFrom(request).bytes_rowkey.get().toStringUtf8()
            oidb_cmd0xf34.RspBody().toByteArray()
        }
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        ShareSheetHelper(activity, null, ShareParam().apply { rowkey = "rk5"; shareUrl = "http://127.0.0.1/a" }).showShareSheet()

        val firstLine = ShadowDialog.getLatestDialog().findViewById<GridView>(R.id.share_first_line)
        val wechat = 2
        firstLine.performItemClick(firstLine.adapter.getView(wechat, null, firstLine), wechat, 0)
        ShadowLooper.idleMainLooper()

        assertEquals(activity.getString(R.string.wechat_not_install), ShadowToast.getTextOfLatestToast())
        awaitIo { while (counted.isEmpty()) delay(10) }
        assertEquals("rk5", counted)
    }
}
