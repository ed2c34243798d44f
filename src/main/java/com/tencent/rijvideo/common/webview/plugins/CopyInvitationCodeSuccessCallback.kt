/*
 * Opens the invitation-success fragment with the nickname and invitation code taken from the
 * page's arguments, then answers the page's callback. The page can get more than one reply. The
 * first comes at once, with operationType 1 and code 0 or -1. Later replies carry any error code
 * that the fragment reports through its listener.
 */
package com.tencent.rijvideo.common.webview.plugins

import android.os.Bundle
import com.tencent.rijvideo.biz.integral.InvitationSuccessFragment
import kotlin.jvm.internal.Lambda
import org.json.JSONObject

internal class CopyInvitationCodeSuccessCallback(
    private val plugin: IntegralWebViewPlugin
) : Lambda<Boolean>(1), (HashMap<String, String>) -> Boolean {
    override fun invoke(argMap: HashMap<String, String>): Boolean {
        val callbackId = argMap["callbackId"]
        val inviteeNickname = argMap["nickname"]
        val invitationCode = argMap["invitationCode"]
        val fragment = InvitationSuccessFragment()
        fragment.arguments = Bundle().also {
            it.putString("params_nickname", inviteeNickname)
            it.putString("params_invitation_code", invitationCode)
        }
        // -1 when there is no activity to host the fragment
        val code = if (plugin.mFragment?.baseActivity == null) -1 else {
            // Each errCode the fragment reports is sent to the same callbackId, with no result
            // payload attached.
            fragment.setErrCodeListener { errCode ->
                if (callbackId != null) {
                    plugin.getCallbackResult(errCode, "").run {
                        plugin.mFragment?.invokeCallback(callbackId, this.toString())
                    }
                }
            }
            plugin.mFragment?.baseActivity?.startFragment(fragment)
            0
        }
        if (callbackId != null) {
            plugin.getCallbackResult(code, "").run {
                val result = JSONObject()
                result.put("operationType", 1)
                put("result", result)
                plugin.mFragment?.invokeCallback(callbackId, this.toString())
            }
        }
        // Returns true even when there was no activity and the page was told -1.
        return true
    }
}
