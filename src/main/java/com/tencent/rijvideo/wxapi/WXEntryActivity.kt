/*
 * Receives results that the WeChat open SDK delivers for auth, share and mini-program requests.
 * onCreate and onNewIntent pass the intent to api.handleIntent, which calls back onResp. onResp
 * routes the response by type and then finishes the activity whatever the type. Auth responses go
 * to both WXAuthApi and WXPay. Share outcomes go to ShareResultUtils together with the param and
 * action item held in ShareToWechatManager.
 */
package com.tencent.rijvideo.wxapi

import android.content.Intent
import android.os.Bundle

import com.tencent.kandian.base.app.ui.BaseActivity
import com.tencent.kandian.base.share.ShareResultUtils
import com.tencent.kandian.base.share.manager.ShareToWechatManager
import com.tencent.kandian.biz.wallet.WXPay
import com.tencent.kandian.log.QLog
import com.tencent.kandian.opensdk.wx.WXAuthApi
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.tencent.rijvideo.R

class WXEntryActivity : BaseActivity(), IWXAPIEventHandler {

    private lateinit var api: IWXAPI

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Passing 0 for both arguments removes the enter and exit animations for this pass-through
        // screen.
        overridePendingTransition(0, 0)
        setContentView(R.layout.activity_wx_share)

        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID")
        // An exception from handleIntent is logged and reported instead of propagating out of
        // onCreate.
        try {
            api.handleIntent(intent, this)
        } catch (e: Exception) {
            QLog.eWithReport(TAG, "onCreate", e, "com/tencent/rijvideo/wxapi/WXEntryActivity", "onCreate", "41")
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent keeps getIntent() in step with the newest intent before it is handled.
        setIntent(intent)
        try {
            api.handleIntent(intent, this)
        } catch (e: Exception) {
            QLog.eWithReport(TAG, "onNewIntent", e, "com/tencent/rijvideo/wxapi/WXEntryActivity", "onNewIntent", "51")
        }
    }

    /**
     * Requests coming from WeChat are ignored; only responses are processed.
     */
    override fun onReq(req: BaseReq) {

    }

    override fun onResp(resp: BaseResp) {
        QLog.d(TAG, "onResp $resp")
        when (resp.type) {
            ConstantsAPI.COMMAND_SENDAUTH -> processWXAuth(resp)
            ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX -> processSendMessageToWxResponse(resp)
            ConstantsAPI.COMMAND_LAUNCH_WX_MINIPROGRAM -> processLanchWxMinProgramResponse(resp)
        }
        // Runs after every response, including types that match no branch.
        finish()
    }

    private fun processWXAuth(resp: BaseResp) {
        // as? gives null when resp is not a SendAuth.Resp; both handlers receive the same object.
        WXAuthApi.handleAuthResp(resp as? SendAuth.Resp)
        WXPay.handleAuthResp(resp as? SendAuth.Resp)
    }

    private fun processSendMessageToWxResponse(resp: BaseResp) {
        val code = resp.errCode
        val msg = resp.errStr
        // Success and user cancel each have their own callback; every other code passes errCode
        // and errStr to callBackError.
        when (code) {
            BaseResp.ErrCode.ERR_OK -> {
                ShareResultUtils.callBackSuccess(ShareToWechatManager.wxShareParam, ShareToWechatManager.wxActionItem)
            }
            BaseResp.ErrCode.ERR_USER_CANCEL -> {
                ShareResultUtils.callBackCancel(ShareToWechatManager.wxShareParam, ShareToWechatManager.wxActionItem)
            }
            else -> {
                ShareResultUtils.callBackError(code, ShareToWechatManager.wxShareParam, ShareToWechatManager.wxActionItem, msg)
            }
        }
    }

    private fun processLanchWxMinProgramResponse(resp: BaseResp) {
    }

    companion object {
        private const val TAG = "WXEntryActivity"
    }
}
