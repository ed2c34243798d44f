package com.tencent.kandian.biz.wallet

import com.tencent.kandian.R
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

/**
 * WeChat pay (WXPay.pay): an order that lacks a field stops before WeChat is asked; a whole order, with WeChat not
 * installed (the WeChat SDK's stand-in), asks the user to install it and registers no callback for a result.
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
}
