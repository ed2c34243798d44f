/*
 * Shows a centered alert dialog built from URL-decoded arguments and reports which button was
 * pressed through the fragment's callback, sending result 0 for button1 and 1 for button2. Without
 * a fragment or activity nothing is shown and no callback is sent.
 */
package com.tencent.rijvideo.common.webview.plugins

import android.view.Gravity
import com.tencent.rijvideo.common.ui.dialog.AlertDialogBuilder
import java.net.URLDecoder
import java.util.HashMap

/**
 * H5显示一个提示框插件
 */
class ShowAlertView(private val plugin: UIWebViewPlugin) : (HashMap<String, String>) -> Boolean {

    override fun invoke(argMap: HashMap<String, String>): Boolean {
        val callback = argMap["callbackId"]
        // A missing key becomes an empty string, so the dialog can appear with a blank title,
        // message or button label.
        val title = URLDecoder.decode(argMap["title"] ?: "")
        val content = URLDecoder.decode(argMap["content"] ?: "")
        val btn1 = URLDecoder.decode(argMap["button1"] ?: "")
        val btn2 = URLDecoder.decode(argMap["button2"] ?: "")
        // Only the value 0 turns cancelling off: "0" gives setCancelable(false), while an absent
        // or non-numeric value such as "abc" parses to null and leaves the dialog cancelable.
        val cancelTouchOutSide = URLDecoder.decode(argMap["cancelTouchOutSide"] ?: "").toIntOrNull()
        val isNoCancelTouchOutSide = (cancelTouchOutSide != null && cancelTouchOutSide == 0)

        val mFragment = plugin.mFragment
        val activity = mFragment?.getBaseActivity()

        if (activity != null) {
            val builder = AlertDialogBuilder(activity).
                    setTitle(title).
                    setMessage(content).
                    setGravity(Gravity.CENTER).
                    setCancelable(!isNoCancelTouchOutSide)

            // The callback is checked when the button is clicked, so a missing or empty id makes
            // the button only close the dialog.
            builder.setPositiveButton(btn1) { _, _ ->
                if (!callback.isNullOrEmpty()) {
                    val result = plugin.getCallbackResult(0, "")
                    result.put("result", 0)
                    plugin.mFragment?.invokeCallback(callback, result.toString())
                }
            }

            builder.setNegativeButton(btn2) { _, _ ->
                if (!callback.isNullOrEmpty()) {
                    val result = plugin.getCallbackResult(0, "")
                    result.put("result", 1)
                    plugin.mFragment?.invokeCallback(callback, result.toString())
                }
            }

            val dialog = builder.create()
            dialog.show()
        }
        return true
    }
}
