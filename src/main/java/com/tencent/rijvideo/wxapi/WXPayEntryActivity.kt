/*
 * Receives WeChat pay results. handleIntent in onCreate or onNewIntent triggers onResp, which
 * forwards pay-type responses to WXPay.handlePayResp and then finishes the activity.
 */
package com.tencent.rijvideo.wxapi

import android.content.Intent
import android.os.Bundle

import com.tencent.kandian.base.app.ui.BaseActivity
import com.tencent.kandian.biz.wallet.WXPay
import com.tencent.kandian.log.QLog
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.tencent.rijvideo.R

class WXPayEntryActivity : BaseActivity(), IWXAPIEventHandler {

    private lateinit var api: IWXAPI

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        overridePendingTransition(0, 0)
        setContentView(R.layout.activity_wx_share)
        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID")
        api.handleIntent(intent, this)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Stores the newest intent so getIntent() matches the one being handled.
        setIntent(intent)
        api.handleIntent(intent, this)
    }

    override fun onReq(req: BaseReq?) {

    }

    override fun onResp(p0: BaseResp?) {
        // errCode prints as null when no response object is given.
        QLog.i(TAG, "weixin pay finished, errorCode: ${p0?.errCode}")

        // A null response or type skips handling, and only COMMAND_PAY_BY_WX reaches WXPay;
        // finish() runs in every case.
        p0?.type?.let {
            if (it == ConstantsAPI.COMMAND_PAY_BY_WX) {
                WXPay.handlePayResp(p0)
            }
        }
        finish()
    }

    companion object {
        private const val TAG = "WXPayEntryActivity"
    }
}
