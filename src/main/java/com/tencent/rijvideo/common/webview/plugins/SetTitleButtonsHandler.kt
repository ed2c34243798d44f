/*
 * Handles a setTitleButtons request from the web page. It decodes optional URL-encoded JSON specs
 * for the left and right title-bar buttons and adds each button to the host WebViewActivity's
 * title bar with its own text size and color. When a spec asks for it, it also installs a click
 * listener that reports through callbackId with result 1 for the left button and 2 for the right.
 * If the host is not a WebViewActivity, the only effect is a -1 callback, and every path that
 * finishes returns true.
 */
package com.tencent.rijvideo.common.webview.plugins

import android.graphics.Color
import android.util.TypedValue
import com.tencent.rijvideo.R
import com.tencent.rijvideo.common.log.Logger
import com.tencent.rijvideo.common.webview.WebViewActivity
import org.json.JSONObject
import java.net.URLDecoder
import java.util.HashMap

// setTitleButtons
@Suppress("ClassName")
internal class SetTitleButtonsHandler(private val plugin: UIWebViewPlugin) : (HashMap<String, String>) -> Boolean {

    override fun invoke(argMap: HashMap<String, String>): Boolean {
        val callbackId = argMap["callbackId"]
        val left = argMap["left"]
        val right = argMap["right"]

        // Each side is optional, but a present value must be URL-encoded JSON. Malformed JSON
        // throws from the constructor here, before the activity is checked, so no button is added.
        val leftButtonObj = if (left != null) JSONObject(URLDecoder.decode(left)) else null
        val rightButtonObj = if (right != null) JSONObject(URLDecoder.decode(right)) else null
        val activity = plugin.getMFragment()?.baseActivity
        if (activity is WebViewActivity) {

            if (leftButtonObj != null) {
                val leftTitle = leftButtonObj.optString("title")
                val leftHidden = leftButtonObj.optString("hidden")
                // A flag is set only by the exact string "1". optString yields "" for a missing
                // key, so an absent flag reads as false.
                val leftCanCallback = leftButtonObj.optString("canCallback") == "1"
                val whiteBackIcon = leftButtonObj.optString("whiteBackIcon") == "1"

                // The size is applied in dip, and a missing or non-numeric textSize falls back to
                // 17.
                val textSize = leftButtonObj.optInt("textSize", 17)
                val textColor = leftButtonObj.optString("textColor")

                // Hidden only blanks the title; the back icon is still added, and it is the white
                // one when whiteBackIcon is "1".
                val leftBt = activity.titleBar.addLeftButton(
                        when {
                            whiteBackIcon -> R.drawable.icon_back_white
                            else -> R.drawable.icon_back
                        },
                        if (leftHidden == "1") "" else leftTitle
                )
                leftBt.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize.toFloat())
                if (!textColor.isNullOrEmpty()) {
                    @Suppress("TooGenericExceptionCaught")
                    try {
                        // Color.parseColor accepts forms such as "#RRGGBB" or "#AARRGGBB". An
                        // unparsable value throws, gets logged, and the button keeps the color it
                        // already had.
                        leftBt.setTextColor(Color.parseColor(textColor))
                    } catch (e: Exception) {
                        Logger.e("UIWebViewPlugin", "setTitleButtons $leftButtonObj", e)
                    }
                }

                if (leftCanCallback) {
                    // The listener captures this request's callbackId, so a later click reports to
                    // this request. With no callbackId, a click sends nothing.
                    activity.setLeftButtonClickListener {
                        // 按钮回调
                        if (!callbackId.isNullOrEmpty()) {
                            val result = plugin.getCallbackResult(0, "")
                            result.put("result", 1)
                            plugin.getMFragment()?.sendCallback(callbackId, "$result")
                        }
                        true
                    }
                }

            }

            if (rightButtonObj != null) {
                val rightTitle = rightButtonObj.optString("title")
                val rightHidden = rightButtonObj.optString("hidden")
                val rightCanCallback = rightButtonObj.optString("canCallback") == "1"

                val textSize = rightButtonObj.optInt("textSize", 17)
                val textColor = rightButtonObj.optString("textColor")

                // The right button is added with icon id 0 and follows the same hidden, size and
                // color rules as the left one; its click result is 2.
                val rightBt = activity.titleBar.addRightButton(0, if (rightHidden == "1") "" else rightTitle)
                rightBt.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize.toFloat())
                if (!textColor.isNullOrEmpty()) {
                    @Suppress("TooGenericExceptionCaught")
                    try {
                        rightBt.setTextColor(Color.parseColor(textColor))
                    } catch (e: Exception) {
                        Logger.e("UIWebViewPlugin", "setTitleButtons $rightButtonObj", e)
                    }
                }

                if (rightCanCallback) {
                    activity.setRightButtonClickListener {
                        // 按钮回调
                        if (!callbackId.isNullOrEmpty()) {
                            val result = plugin.getCallbackResult(0, "")
                            result.put("result", 2)
                            plugin.getMFragment()?.sendCallback(callbackId, "$result")
                        }
                        true
                    }
                }
            }

        } else {
            // This is reached when the host activity is null or is not a WebViewActivity, and the
            // page learns of it through code -1.
            if (!callbackId.isNullOrEmpty()) {
                plugin.getMFragment()?.sendCallback(
                        callbackId, plugin.getCallbackResult(-1, "is not WebViewActivity").toString())
            }
        }
        return true
    }

}
