package com.tencent.kandian.biz.wallet

import com.tencent.kandian.FakeWnsServer
import com.tencent.kandian.R
import com.tencent.kandian.agreeToPolicy
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.rijvideo.wxapi.WXPayEntryActivity
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

/**
 * WeChat pay (WXPay.pay): an order that lacks a field stops before WeChat is asked; a whole order, with WeChat not
 * installed (the WeChat SDK's stand-in), asks the user to install it and registers no callback for a result. WeChat's
 * pay answer comes to WXPayEntryActivity, which hands it to WXPay's callbacks as a pay result and closes.
 */
@RunWith(RobolectricTestRunner::class)
class WXPayTest {
    @Test
    fun anIncompleteOrderStopsAndAWholeOneAsksToInstallWeChat() {
        val results = mutableListOf<Int>()
        val callback = object : WXResultCallback {
            override fun onGetWXAuthCode(errCode: Int, code: String) { results += errCode }
            override fun onPayResult(errCode: Int, msg: String) { results += errCode }
        }
        val order = JSONObject().put("partnerId", "p1").put("prepayId", "wx1").put("noncestr", "n").put("timestamp", "1")

        WXPay.pay(order, callback)
        ShadowLooper.idleMainLooper()
        assertNull(ShadowToast.getTextOfLatestToast())

        WXPay.pay(order.put("sign", "s"), callback)
        ShadowLooper.idleMainLooper()
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.install_wechat_app_before), ShadowToast.getTextOfLatestToast())
        WXPay.handlePayResp(null)
        assertEquals(emptyList<Int>(), results)
    }

    @Test
    fun payAnswerReachesOnPayResultAndTheScreenCloses() {
        val wns = FakeWnsServer()
        wns.agreeToPolicy()
        val results = mutableListOf<String>()
        val callback = object : WXResultCallback {
            override fun onGetWXAuthCode(errCode: Int, code: String) { results += "code $errCode $code" }
            override fun onPayResult(errCode: Int, msg: String) { results += "pay $errCode $msg" }
        }
        WXPay.addWXResultCallback(callback)
        try {
            val activity = Robolectric.buildActivity(WXPayEntryActivity::class.java).setup().get()
            activity.onResp(SendMessageToWX.Resp()) // no pay answer: WXPay hears nothing
            assertEquals(emptyList<String>(), results)
            activity.onResp(object : BaseResp() { override fun getType() = ConstantsAPI.COMMAND_PAY_BY_WX }.apply {
                errCode = BaseResp.ErrCode.ERR_USER_CANCEL
                errStr = "cancelled"
            })
            assertEquals(listOf("pay -2 cancelled"), results)
            assertTrue(activity.isFinishing)
        } finally {
            WXPay.removeWXResultCallback(callback)
            wns.close()
        }
    }

    /** A successful pay answer, which WeChat sends without a message, reaches onPayResult as a success. */
    @Test
    fun aSuccessfulPayAnswerReachesOnPayResult() {
        val results = mutableListOf<String>()
        val callback = object : WXResultCallback {
            override fun onGetWXAuthCode(errCode: Int, code: String) {}
            override fun onPayResult(errCode: Int, msg: String) { results += "pay $errCode $msg" }
        }
        WXPay.addWXResultCallback(callback)
        try {
            WXPay.handlePayResp(object : BaseResp() { override fun getType() = ConstantsAPI.COMMAND_PAY_BY_WX })
            assertEquals(listOf("pay 0 "), results)
        } finally {
            WXPay.removeWXResultCallback(callback)
        }
    }
}
