/*
 * Routes share-sheet clicks from a web page through the page's plugin engine before falling back
 * to the default share paths. processClick first copies the web view's current URL into shareParam
 * and then defers to the base dispatcher. The dispatcher calls the overridden send methods, and
 * each one offers an event to the engine, running the base share only when the engine returns
 * false.
 */
package com.tencent.kandian.base.share.processor

import android.app.Activity
import com.tencent.kandian.base.share.ShareActionItem
import com.tencent.kandian.base.share.ShareParam
import com.tencent.kandian.biz.browser.plugin.WebViewPluginEngine
import com.tencent.kandian.biz.browser.plugin.data.WebViewEventParam
import org.json.JSONException

class BrowserProxyShareItemClickProcessor(
    activity: Activity,
    val pluginEngine: WebViewPluginEngine
) : ShareSheetItemClickProcessor(activity) {

    override var shareParam = ShareParam()

    /**
     * Sends event 50 to the plugin engine with the page URL (empty when there is no web view) and
     * the channel index as the "data" string. The five send overrides use 0 to 4, so Wechat sends
     * "2". The engine's answer is returned unchanged.
     */
    private fun handleShare(type: Int): Boolean {
        return pluginEngine.run {
            handleEvent(
                WebViewEventParam(
                    "${webView?.url ?: ""}", 50,
                    mapOf("data" to type.toString())
                )
            )
        }
    }

    @Throws(JSONException::class)
    override fun processClick(item: ShareActionItem?): Boolean {
        shareParam.shareUrl = pluginEngine.webView?.url ?: ""
        return super.processClick(item)
    }

    override fun sendToFriend() {
        if (!handleShare(0)) {
            super.sendToFriend()
        }
    }

    override fun sendToQZone() {
        if (!handleShare(1)) {
            super.sendToQZone()
        }
    }

    override fun sendToWechat() {
        if (!handleShare(2)) {
            super.sendToWechat()
        }
    }

    override fun sendToWechatCircle() {
        if (!handleShare(3)) {
            super.sendToWechatCircle()
        }
    }

    override fun sendToSina() {
        if (!handleShare(4)) {
            super.sendToSina()
        }
    }
}
