/*
 * Turns taps on group QR-code URLs into an external group-card deep link and closes the hosting
 * activity. intercept claims every URL with the prefix and returns true, even when the jump is
 * skipped for a missing group_code or fails for lack of a handler, so the page itself never loads.
 */
package com.tencent.kandian.biz.browser.interceptor

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import com.tencent.kandian.base.util.ContextUtil
import com.tencent.kandian.log.QLog

object JumpQQGroupBrowserInterceptor : IBrowserInterceptor {

    private const val TAG = "JumpQQGroupBrowserInterceptor"
    private const val KEY_AUTH_KEY = "authKey" // 验证字段,可直接写入qq的deeplink
    private const val KEY_AUTH_SIG = "authSig" // 验证字段,可直接写入qq的deeplink
    private const val KEY_GROUP_CODE = "group_code"
    private const val KEY_UIN = "uin" // 群号
    private const val URL_PREFIX = "http://qm.qq.com/cgi-bin/qm/qr"
    private const val QQ_GROUP_DEEPLINK = "mqqapi://card/show_pslcard?src_type=internal&version=1&card_type=group&source=qrcode&_kHuashanCOMSourceID_=biz_src_jc_aio&_sharedCallbackID=9&uinType=1"

    private fun jumpToQQGroup(param: InterceptorParam) {
        val uri = Uri.parse(param.url)
        // The authKey query value is sent again under the authSig name in the deep link.
        val authSig = uri.getQueryParameter(KEY_AUTH_KEY)
        val uin = uri.getQueryParameter(KEY_GROUP_CODE)
        QLog.i(TAG, "#jumpToQQGroup: authSig=$authSig, uin=$uin")
        if (uin.isNullOrEmpty()) return
        val qqGroupUri = Uri.parse(QQ_GROUP_DEEPLINK).buildUpon()
            .appendQueryParameter(KEY_AUTH_SIG, authSig)
            .appendQueryParameter(KEY_UIN, uin)
            .build()
        var context = param.webView.context
        val intent = Intent(Intent.ACTION_VIEW, qqGroupUri).apply {
            // BROWSABLE limits resolution to activities that accept being opened from a link.
            addCategory(Intent.CATEGORY_BROWSABLE)
            addCategory(Intent.CATEGORY_DEFAULT)
        }
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            QLog.i(TAG, "#jumpToQQGroup: no activity can handle the group deeplink")
            return
        }
        // Finishing happens only after startActivity succeeds; a failed jump returns above and
        // leaves the page open.
        ContextUtil.getActivity(param.webView.context)?.finish()
    }
    override fun intercept(param: InterceptorParam): Boolean {
        if (param.url.startsWith(URL_PREFIX)) {
            jumpToQQGroup(param)
            return true
        }
        return false
    }
}
