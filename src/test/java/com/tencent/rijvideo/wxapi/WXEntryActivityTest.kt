package com.tencent.rijvideo.wxapi

import com.tencent.kandian.agreeToPolicy
import com.tencent.kandian.FakeWnsServer
import com.tencent.kandian.base.share.IShareResultCallback
import com.tencent.kandian.base.share.ShareResultUtils
import com.tencent.kandian.biz.wallet.WXPay
import com.tencent.kandian.biz.wallet.WXResultCallback
import com.tencent.mm.opensdk.constants.ConstantsAPI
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
 * WeChat's answer to a share comes to WXEntryActivity, which hands it to the share's callback and closes; a pay answer
 * comes to WXPayEntryActivity, which hands it to WXPay (read as a sign-in answer, as the code casts it) and closes.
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

    @Test
    fun payAnswerReachesWXPayAndTheScreenCloses() {
        wns.agreeToPolicy()
        val results = mutableListOf<String>()
        val callback = object : WXResultCallback {
            override fun onGetWXAuthCode(errCode: Int, code: String) { results += "code $errCode $code" }
            override fun onPayResult(errCode: Int, msg: String) { results += "pay $errCode" }
        }
        WXPay.addWXResultCallback(callback)
        try {
            val activity = Robolectric.buildActivity(WXPayEntryActivity::class.java).setup().get()
            activity.onResp(SendMessageToWX.Resp()) // no pay answer: WXPay hears nothing
            assertEquals(emptyList<String>(), results)
            activity.onResp(object : BaseResp() { override fun getType() = ConstantsAPI.COMMAND_PAY_BY_WX })
            assertEquals(listOf("code -3 send failed"), results)
            assertTrue(activity.isFinishing)
        } finally {
            WXPay.removeWXResultCallback(callback)
        }
    }
}
