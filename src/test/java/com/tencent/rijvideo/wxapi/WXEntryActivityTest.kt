package com.tencent.rijvideo.wxapi

import com.tencent.kandian.agreeToPolicy
import com.tencent.kandian.FakeWnsServer
import com.tencent.kandian.base.share.IShareResultCallback
import com.tencent.kandian.base.share.ShareResultUtils
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * WeChat's answer to a share comes to WXEntryActivity, which hands it to the share's callback and closes (a pay answer's
 * way through WXPayEntryActivity is in WXPayTest).
 */
@RunWith(RobolectricTestRunner::class)
class WXEntryActivityTest {
    private val wns = FakeWnsServer()

    @After
    fun tearDown() = wns.close()

    @Test
    fun cancelledShareReachesTheShareCallbackAndTheScreenCloses() {
        wns.agreeToPolicy()
        val results = mutableListOf<String>()
        ShareResultUtils.setCallBack(object : IShareResultCallback {
            override fun onSuccess() { results += "success" }
            override fun onCancel() { results += "cancel" }
            override fun onError(errorCode: Int, errorMessage: String?) { results += "error $errorCode" }
        })
        val activity = Robolectric.buildActivity(WXEntryActivity::class.java).setup().get()
        // WeChat answers through its SDK, which calls the screen's handler.
        activity.onResp(SendMessageToWX.Resp().apply { errCode = BaseResp.ErrCode.ERR_USER_CANCEL })

        assertEquals(listOf("cancel"), results)
        assertTrue(activity.isFinishing)
    }
}
