/*
 * Handles a page request carrying callbackId, nickname and invitationCode by opening an
 * InvitationSuccessFragment with those two values as arguments. A JSON reply with operationType 1
 * goes back through the plugin's fragment right after the attempt. The fragment's error-code
 * listener sends the same kind of reply each time it fires, with the error code it receives. Both
 * replies are sent only when callbackId is present.
 */
package com.tencent.rijvideo.common.webview.plugins

import android.os.Bundle
import com.tencent.rijvideo.biz.pointtask.InvitationSuccessFragment
import org.json.JSONObject

class CopyInvitationCodeSuccessHandler(private val plugin: IntegralWebViewPlugin) : (HashMap<String, String>) -> Boolean {
    override operator fun invoke(argMap: HashMap<String, String>): Boolean {
        val callbackId = argMap["callbackId"]
        val nickname = argMap["nickname"]
        val invitationCode = argMap["invitationCode"]

        val fragment = InvitationSuccessFragment()
        val bundle = Bundle()
        bundle.putString("params_nickname", nickname)
        bundle.putString("params_invitation_code", invitationCode)
        fragment.arguments = bundle
        // 0 when the fragment could be shown, -1 when there is no activity to host it
        val errCode = if (plugin.mFragment?.baseActivity != null) {
            // The listener captures callbackId, so later replies reach the same page callback as
            // the immediate one.
            fragment.setErrCodeListener { errorCode: Int ->
                if (callbackId != null) {
                    val json = plugin.getCallbackResult(errorCode, "")
                    val resultJson = JSONObject()
                    resultJson.put("operationType", 1)
                    json.put("result", resultJson)
                    plugin.mFragment?.sendCallback(callbackId, json.toString())
                }
            }
            // If the activity is gone by this point, the safe call starts nothing, but errCode is
            // still 0.
            plugin.mFragment?.baseActivity?.startFragment(fragment)
            0
        } else {
            -1
        }

        // With no callbackId the fragment may still be shown, but the page gets no reply.
        if (callbackId != null) {
            val json = plugin.getCallbackResult(errCode, "")
            val resultJson = JSONObject()
            resultJson.put("operationType", 1)
            json.put("result", resultJson)
            plugin.mFragment?.sendCallback(callbackId, json.toString())
        }
        // True is returned on every path, including when no activity exists.
        return true;
    }

}
