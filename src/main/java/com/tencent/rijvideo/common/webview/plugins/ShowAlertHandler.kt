/*
 * Shows a modal alert for a showAlertView request. Every text argument is URL-decoded, and a
 * missing one becomes an empty string. The two buttons report through callbackId with result 0 for
 * button1 and 1 for button2. With no host activity, nothing is shown and no callback is sent, and
 * true is returned either way.
 */
package com.tencent.rijvideo.common.webview.plugins

import android.view.Gravity
import com.tencent.rijvideo.common.base.dialog.CommonAlertDialog
import java.net.URLDecoder
import java.util.HashMap

// showAlertView
@Suppress("ClassName")
internal class ShowAlertHandler(private val plugin: UIWebViewPlugin) : (HashMap<String, String>) -> Boolean {

    override fun invoke(argMap: HashMap<String, String>): Boolean {
        val callbackId = argMap["callbackId"]
        val title = URLDecoder.decode(argMap["title"] ?: "")
        val content = URLDecoder.decode(argMap["content"] ?: "")
        val button1 = URLDecoder.decode(argMap["button1"] ?: "")
        val button2 = URLDecoder.decode(argMap["button2"] ?: "")
        // Only a value that parses to 0 makes the dialog non-cancelable. "0" gives true here and
        // so setCancelable(false), while "1", "abc" or a missing key give 1 or null and leave the
        // dialog cancelable.
        val cancelTouchOutside = URLDecoder.decode(argMap["cancelTouchOutSide"] ?: "").toIntOrNull() == 0
        val activity = plugin.getMFragment()?.baseActivity
        if (activity != null) {
            val dialog = CommonAlertDialog(activity)
            dialog.setTitle(title)
            dialog.setMessage(content)
            dialog.setGravity(Gravity.CENTER)
            dialog.setCancelable(!cancelTouchOutside)
            // Both buttons send code 0 and differ only in the result field.
            dialog.setPositiveButton(button1) { _, _ ->
                // 按钮回调
                if (!callbackId.isNullOrEmpty()) {
                    val result = plugin.getCallbackResult(0, "")
                    result.put("result", 0)
                    plugin.getMFragment()?.sendCallback(callbackId, "$result")
                }
            }
            dialog.setNegativeButton(button2) { _, _ ->
                // 按钮回调
                if (!callbackId.isNullOrEmpty()) {
                    val result = plugin.getCallbackResult(0, "")
                    result.put("result", 1)
                    plugin.getMFragment()?.sendCallback(callbackId, "$result")
                }
            }
            dialog.create().show()
        }
        return true
    }

}
