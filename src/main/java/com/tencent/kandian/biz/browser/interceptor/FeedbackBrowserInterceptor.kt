/*
 * Takes over taps on links or images in a WebView whose target URL either carries _kd_new_jumper=1
 * or starts with the support prefix, and opens that URL in a fresh BrowserActivity instead of the
 * current page. intercept checks the WebView's hit-test result first, so loads not caused by
 * tapping an anchor or image fall through and return false.
 */
package com.tencent.kandian.biz.browser.interceptor

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import com.tencent.kandian.biz.browser.BrowserActivity
import com.tencent.smtt.sdk.WebView

object FeedbackBrowserInterceptor : IBrowserInterceptor{
    override fun intercept(param: InterceptorParam): Boolean {
        if (isHitTestResult(param.webView) && testOpenNewBrowser(param.url)) return openNewBrowser(param.webView.context, param.url)
        return false
    }

    fun isHitTestResult(webView: WebView) : Boolean {
        return webView.hitTestResult?.let {
            isLinkHit(it)
        } ?: false

    }

    fun isLinkHit(hit: WebView.HitTestResult) : Boolean {
        return  hit.type == WebView.HitTestResult.IMAGE_TYPE ||
                hit.type == WebView.HitTestResult.SRC_ANCHOR_TYPE ||
                hit.type == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE
    }

    fun isNewJumper(url: String) : Boolean {
        if(TextUtils.isEmpty(url)) return false
        val uri = Uri.parse(url)
        val str = uri.getQueryParameter("_kd_new_jumper")
        // Only the exact value "1" counts; a missing parameter or a value such as "true" returns
        // false.
        return if (!TextUtils.isEmpty(str)) str == "1" else false
    }

    fun isSupportUrl(url: String) : Boolean {
        return url.startsWith("https://support.qq.com")
    }

    fun openNewBrowser(context: Context?, url: String) : Boolean {
        //点击,默认触发打开新的webview
        if (context != null) {
            var intent = Intent().apply {
                putExtra("url", url)
                putExtra("key_hide_title_right_btn", true)
            }
            // Starting an activity from a non-Activity context requires NEW_TASK, or the platform
            // throws.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            intent.setClass(context, BrowserActivity::class.java)
            context.startActivity(intent)
        }
        // Returns true even with a null context, so the load is consumed without opening anything.
        return true
    }

    fun testOpenNewBrowser(url: String) : Boolean {
        return isNewJumper(url) || isSupportUrl(url)
    }




}
