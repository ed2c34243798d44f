/*
 * Handles the coin input dialog's result by sending the operation type and chosen coin count back
 * to the web page through the plugin's fragment. When the operation type is 2, it also closes the
 * dialog and shows a message dialog.
 */
package com.tencent.rijvideo.common.webview.plugins

import android.app.Dialog
import com.tencent.rijvideo.biz.push.MessageDialog
import kotlin.jvm.internal.Lambda
import org.json.JSONObject

internal class CoinNumberDialogCallback(
    private val outer: InputCoinNumberCallback,
    private val argMap: HashMap<String, String>
) : Lambda<Unit>(3), (Dialog, Int, Int) -> Unit {
    override fun invoke(dialog: Dialog, cornCount: Int, operationType: Int) {
        // Without a callbackId the page gets no reply, but the dismiss step below still runs.
        val callbackId = argMap["callbackId"]
        if (callbackId != null) {
            outer.plugin.getCallbackResult(0, "").run {
                val result = JSONObject()
                result.put("operationType", operationType)
                result.put("coinNumber", cornCount)
                put("result", result)
                outer.plugin.mFragment?.invokeCallback(callbackId, this.toString())
            }
        }
        if (operationType == 2) {
            dialog.dismiss()
            MessageDialog(3).show("投币成功！", "开启推送，到账现金立刻知晓")
        }
    }
}
