/*
 * Adapts the live SDK's WNS interface onto the app's own SSO request channel. login reports
 * success at once without any network call. send hands the command and payload to ssoRequest and
 * relays the result code and body back through the callback. The init, lifecycle and logout hooks
 * do nothing, and isGlobalInitialized always returns true, so callers need no setup step.
 */
package com.tencent.kandian.biz.live.service.base

import android.content.Context

import com.tencent.falco.base.libapi.wns.WnsInterface
import com.tencent.falco.base.libapi.wns.WnsLoginCallback
import com.tencent.falco.base.libapi.wns.WnsLogoutCallback
import com.tencent.falco.base.libapi.wns.WnsSendCallback
import com.tencent.kandian.base.app.ssoRequest
import com.tencent.kandian.log.QLog

class WnsService : WnsInterface {

    companion object {
        const val TAG = "WnsService"
    }

    override fun init(context: Context?, appid: Int, isTest: Boolean, debugIp: String?) {

    }

    override fun onCreate(context: Context?) {

    }

    override fun isGlobalInitialized(): Boolean {
        return true
    }

    override fun login(openid: String?, token: String?, loginType: Int, wnsLoginCallback: WnsLoginCallback?) {
        // A non-null token is logged only as "***", so the real token never reaches the log.
        QLog.i(TAG, "[login] openid = $openid, token = ${token?.let { "***" }}, + loginType = $loginType")
        wnsLoginCallback?.onFinish(true, 0, null)
    }

    override fun logout(wnsLogoutCallback: WnsLogoutCallback?) {

    }

    override fun send(cmd: String?, buffer: ByteArray?, timeout: Int, wnsSendCallback: WnsSendCallback?) {
        QLog.i(TAG, "[send] cmd = $cmd, buffer size = ${buffer?.size}")
        // With a null cmd or buffer the method returns without invoking the callback, so the
        // caller receives no reply at all.
        if (cmd == null || buffer == null) return
        ssoRequest.sendCmdRequest(cmd, buffer, false) {
            QLog.i(TAG, "[sendCmdRequest] callback, code = ${it.code}, cmd = $cmd")
            // The result code fills both of the first two arguments, and a null response body is
            // passed as an empty array.
            wnsSendCallback?.onRecv(it.code, it.code, it.data ?: ByteArray(0))
        }
    }

    override fun clearEventOutput() {

    }

    override fun onDestroy() {

    }
}
