/*
 * Reads URL-encoded JSON descriptions of a left and a right title bar button from the page's
 * arguments and applies them to the hosting WebViewActivity's title bar. Each side is optional and
 * handled the same way: a button is added with its text (blanked when "hidden" is "1"), a dip text
 * size defaulting to 17 and an optional parsed color. When "canCallback" is "1", a click listener
 * reports back through the fragment's invokeCallback with the shared callbackId, sending result 1
 * for left and 2 for right. Any other activity type gets an error callback with code -1.
 */
package com.tencent.rijvideo.common.webview.plugins

import android.graphics.Color
import android.util.TypedValue
import com.tencent.rijvideo.R
import com.tencent.rijvideo.common.log.Logger
import com.tencent.rijvideo.common.webview.WebViewActivity
import java.net.URLDecoder
import java.util.HashMap
import org.json.JSONObject

/**
 * H5 TitleBar插件
 */
class SetTitleButtons(private val plugin: UIWebViewPlugin) : (HashMap<String, String>) -> Boolean {

    override fun invoke(argMap: HashMap<String, String>): Boolean {
        val callback = argMap["callbackId"]
        val left = argMap["left"]
        val right = argMap["right"]

        // A value that is not valid JSON throws here, before any button is added, so neither side
        // is applied.
        val bLeft = if (left != null) JSONObject(URLDecoder.decode(left)) else null
        val bRight = if (right != null) JSONObject(URLDecoder.decode(right)) else null

        val fragment = plugin.mFragment
        val activity = fragment?.getBaseActivity()

        if (activity is WebViewActivity) {
            bLeft?.run {
                // optString gives an empty string for a missing key, so an absent title yields an
                // empty button label.
                val title: String? = optString("title")
                val backStatus: String? = optString("hidden")
                val hasCallback: Boolean = optString("canCallback") == "1"
                val whiteIcon: Boolean = optString("whiteBackIcon") == "1"
                // Falls back to 17 when "textSize" is absent or not numeric.
                val titleSize: Int = optInt("textSize", 17)
                val titleColor: String? = optString("textColor")

                val realTitle: String
                // With {"title":"Back","hidden":"1"} the button still gets its icon but shows no
                // text.
                if (backStatus == "1") {
                    realTitle = ""
                } else {
                    realTitle = title.toString()
                }

                var resourceId: Int = R.drawable.icon_back
                if (whiteIcon) {
                    resourceId = R.drawable.icon_back_white
                }

                val titleButton = activity.titleBar.addLeftButton(resourceId, realTitle)
                titleButton.setTextSize(TypedValue.COMPLEX_UNIT_DIP, titleSize.toFloat())
                // A color string that Color.parseColor rejects, such as "red1", is only logged,
                // and the button keeps its default color.
                if (titleColor != null && titleColor.isNotEmpty()) {
                    try {
                        val color = Color.parseColor(titleColor)
                        titleButton.setTextColor(color)
                    } catch (e: Exception) {
                        Logger.error("UIWebViewPlugin", "setTitleButtons $bLeft", e)
                    }
                }
                if (hasCallback) {
                    // callbackId is checked only when the button is clicked, so a page with no id
                    // gets no report, while the listener still returns true.
                    activity.setLeftButtonClickListener {
                        if (!callback.isNullOrEmpty()) {
                            val result = plugin.getCallbackResult(0, "")
                            result.put("result", 1)
                            plugin.mFragment?.invokeCallback(callback, result.toString())
                        }
                        true
                    }
                }
            }

            bRight?.run {
                // Inside run, bRight is the same object as the receiver.
                val title: String? = bRight.optString("title")
                val backStatus: String? = bRight.optString("hidden")
                val hasCallback: Boolean = bRight.optString("canCallback") == "1"
                val titleSize: Int = bRight.optInt("textSize", 17)
                val titleColor: String? = bRight.optString("textColor")

                val realTitle: String
                if (backStatus == "1") {
                    realTitle = ""
                } else {
                    realTitle = title.toString()
                }
                // Unlike the left side, this passes 0 as the resource argument and has no icon
                // choice.
                val titleButton = activity.titleBar.addRightButton(0, realTitle)
                titleButton.setTextSize(TypedValue.COMPLEX_UNIT_DIP, titleSize.toFloat())

                if (titleColor != null && titleColor.isNotEmpty()) {
                    try {
                        val color = Color.parseColor(titleColor)
                        titleButton.setTextColor(color)
                    } catch (e: Exception) {
                        Logger.error("UIWebViewPlugin", "setTitleButtons $bRight", e)
                    }
                }
                if (hasCallback) {
                    activity.setRightButtonClickListener {
                        if (!callback.isNullOrEmpty()) {
                            val result = plugin.getCallbackResult(0, "")
                            result.put("result", 2)
                            plugin.mFragment?.invokeCallback(callback, result.toString())
                        }
                        true
                    }
                }
            }
        } else {
            // Reported only when the page supplied a callbackId.
            if (!callback.isNullOrEmpty()) {
                val result = plugin.getCallbackResult(-1, "is not WebViewActivity").toString()
                plugin.mFragment?.invokeCallback(callback, result)
            }
        }
        // Returns true on every path that finishes without an exception.
        return true
    }

}
