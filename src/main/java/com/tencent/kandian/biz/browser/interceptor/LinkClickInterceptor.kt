/*
 * Decides, from a remotely configured list of query keys and URL prefixes, whether a tapped link
 * or image in a WebView opens in a new BrowserActivity. The config is parsed lazily into
 * supportKeys and supportUrls on the first intercept call and kept for the object's lifetime.
 * intercept then filters by hit-test type, tries key matching, then prefix matching. URLs under
 * the support prefix go through handleFeedBackTabClick, which skips the page's own tab links by
 * their title.
 */
package com.tencent.kandian.biz.browser.interceptor

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.text.TextUtils
import com.tencent.kandian.biz.browser.BrowserActivity
import com.tencent.kandian.config.remote.RemoteConfig
import com.tencent.kandian.log.QLog
import com.tencent.kandian.repo.aladdin.Config555
import com.tencent.smtt.sdk.WebView
import org.json.JSONObject

object LinkClickInterceptor : IBrowserInterceptor {

    private const val TAG = "LinkClickInterceptor"

    /**
     * Maps a query parameter name to the value it must equal to open a new page; filled by
     * initConfigs.
     */
    private val supportKeys : MutableMap<String, String> = mutableMapOf()
    /**
     * URL prefixes; when this list is empty, intercept returns false before any key matching.
     */
    private val supportUrls : MutableList<String> = mutableListOf()


    private val HIT_TEST_TYPES = hashSetOf(
            WebView.HitTestResult.SRC_ANCHOR_TYPE,
            WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE,
            WebView.HitTestResult.IMAGE_TYPE
    )

    /**
     * Expects JSON like {"support_key":[{"key":"k","value":"1"}],"support_url":["p"]}; a parse
     * error partway through keeps the entries added before it and is only logged.
     */
    private fun initConfigs() {
        val linkJumpConfig = RemoteConfig.get(Config555::class.java).linkJump()
        try {
            JSONObject(linkJumpConfig).apply {
                if(has("support_key")) {
                    val jsonArray = getJSONArray("support_key")
                    val size = jsonArray.length()
                    if(size > 0) {
                        var index = 0
                        while (true) {
                            // Each array element must be an object with string key and value;
                            // otherwise the cast or getString throws into the catch.
                            val jsonObject = jsonArray.get(index) as JSONObject
                            val key = jsonObject.getString("key")
                            val value = jsonObject.getString("value")
                            supportKeys[key] = value
                            index++
                            if (index >= size) {
                                break
                            }
                        }

                    }
                }
                if(has("support_url")) {
                    val jsonArray = getJSONArray("support_url")
                    val size = jsonArray.length()
                    if(size > 0) {
                        var index = 0
                        while (true) {
                            val jsonStr = jsonArray.getString(index)
                            supportUrls.add(jsonStr)
                            index++
                            if(index >= size) {
                                break
                            }
                        }
                    }
                }
            }
        } catch (e: Exception) {
            QLog.eWithReport(TAG, "link click intercept config init fail.error:${e.message}", e)
        }
    }

    private fun handleFeedBackTabClick(param: InterceptorParam, url: String) : Boolean {
        val mHandler = Handler()
        val m = mHandler.obtainMessage()
        param.webView.requestFocusNodeHref(m)
        // Reads the title the WebView placed in the message's data for the focused anchor; a
        // missing title falls through to opening the page.
        val title = m.data.getString("title")
        if (!TextUtils.isEmpty(title)) {
            //tab标签的title，不进行打开二级页面
            val tabSet = mutableSetOf("首页", "常见问题", "我的")
            if (tabSet.contains(title)) {
                return false
            }
        }
        return openNewWebView(param.webView.context, url)
    }

    private fun openNewWebView(context: Context?, url: String) : Boolean {
        //点击,默认触发打开新的webview
        if (context != null) {
            val intent = Intent().apply {
                putExtra("url", url)
                putExtra("key_hide_title_right_btn", true)
            }
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            intent.setClass(context, BrowserActivity::class.java)
            context.startActivity(intent)
        }
        return true
    }

    override fun intercept(param: InterceptorParam): Boolean {
        // Loading repeats on every call while both collections are empty, for example when the
        // config has no usable entries.
        if (supportUrls.isEmpty() && supportKeys.isEmpty()) {
            initConfigs()
        }
        if (supportUrls.isEmpty()) return false

        // A null result or any other hit type leaves the load to the WebView.
        val hitTestResult = param.webView.hitTestResult ?: return false
        if (!HIT_TEST_TYPES.contains(hitTestResult.type)) return false

        val url = param.url
        if (TextUtils.isEmpty(url)) return false

        val uri = Uri.parse(url)
        var value = ""
        var queryValue: String? = ""

        // Stops at the first configured key present in the URL, in the map's insertion order; e.g.
        // with {from:"1"} and ?from=2, value becomes "1" and queryValue becomes "2".
        for ((key,item) in supportKeys) {
            queryValue = uri.getQueryParameter(key)
            if (!TextUtils.isEmpty(queryValue)) {
                value = item
                break
            }
        }
        //使用key匹配模式
        if (!TextUtils.isEmpty(queryValue) && queryValue == value) {
            return openNewWebView(param.webView.context, url)
        }
        //匹配url
        var hasMatched = false
        for(item in supportUrls) {
            if(url.startsWith(item)) {
                hasMatched = true
                break
            }
        }
        //url未匹配
        if(!hasMatched) return false
        // Support pages get the tab-title check; other matched URLs open directly.
        if(url.startsWith("https://support.qq.com")) {
            return handleFeedBackTabClick(param, url)
        } else {
            return openNewWebView(param.webView.context, url)
        }
    }
}
