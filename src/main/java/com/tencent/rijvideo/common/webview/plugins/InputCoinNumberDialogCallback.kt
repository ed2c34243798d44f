/*
 * Receives the coin-input dialog's result and sends operationType and the count to the page
 * callback, always with error code 0. When operationType is 2, it also closes the dialog and shows
 * a push tip.
 */
package com.tencent.rijvideo.common.webview.plugins

import android.app.Dialog
import com.tencent.rijvideo.biz.push.PushDialog
import org.json.JSONObject

class InputCoinNumberDialogCallback(private val handler: InputCoinNumberViewHandler,val argMap:HashMap<String, String>) : (Dialog, Int, Int) -> Unit {
    override operator fun invoke(dialog:Dialog, cornCount: Int, operationType: Int) {
        val callbackId = argMap["callbackId"]
        if (callbackId != null) {
            val json = handler.plugin.getCallbackResult(0, "")
            val resultJson = JSONObject()
            resultJson.put("operationType", operationType)
            resultJson.put("coinNumber", cornCount)
            json.put("result", resultJson)
            handler.plugin.mFragment?.sendCallback(callbackId, json.toString())
        }
        // Any other operationType only sends the reply, and the dialog stays open.
        if (operationType == 2) {
            dialog.dismiss()
            PushDialog(3).showTip("投币成功！", "开启推送，到账现金立刻知晓")
        }

    }
}
