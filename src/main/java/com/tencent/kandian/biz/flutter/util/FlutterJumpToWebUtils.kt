/*
 * Intercepts loads of one exact feedback URL and instead POSTs a form body of user and device
 * details to it in the given web view. jumpToFeedbackPage returns true only when it posted; on
 * false the web view is left untouched.
 */
package com.tencent.kandian.biz.flutter.util

import com.tencent.kandian.base.app.KanDianApplication
import com.tencent.kandian.base.app.kdId
import com.tencent.kandian.base.app.nickName
import com.tencent.kandian.base.net.NetworkManager
import com.tencent.kandian.base.util.device.DeviceUtil
import com.tencent.kandian.biz.browser.view.KdWebView
import com.tencent.kandian.log.QLog
import java.net.URLEncoder

object FlutterJumpToWebUtils {
    const val TAG = "FlutterJumpToWebUtils"

    const val FEEDBACK_DOMAIN = "https://support.qq.com"

    private const val FEEDBACK_URL = "$FEEDBACK_DOMAIN/product/333665?hide_title_right_btn=1"

    /**
     * 检查是否需要转到意见反馈页面
     * @return 是否转到反馈页面
     */
    fun jumpToFeedbackPage(webView: KdWebView, url: String): Boolean {
        // The match is exact, so the same URL with extra or reordered query parameters takes the
        // false branch.
        return if (url == FEEDBACK_URL) {
            val openid = kdId
            val nickname = nickName
            val avatar = KanDianApplication.runtime
                .userInfoRepository
                .queryCacheUserInfo(openid)?.faceUrl.orEmpty()
            // Builds a URL-encoded form body. The nickname, avatar and openid are encoded, while
            // the os, version, network and device values are appended as returned.
            val channel = "nickname=" + URLEncoder.encode(nickname.toString(), "UTF-8") +
                    "&avatar=" + URLEncoder.encode(avatar, "UTF-8") +
                    "&openid=" + URLEncoder.encode(openid.toString(), "UTF-8") +
                    "&clientVersion=3.2.6.301" +
                    "&os=" + DeviceUtil.getDeviceBand() +
                    "&osVersion=" + DeviceUtil.getSystemVersion() +
                    "&netType=" + NetworkManager.get().getNetworkTypeByStr() +
                    "&imei=" + DeviceUtil.getQImei()
            // Kotlin's toByteArray() encodes the body as UTF-8 by default.
            webView.postUrl(FEEDBACK_URL, channel.toByteArray())
            QLog.i(TAG, "[jumpToFeedbackPage], post feedback page")
            true
        } else {
            false
        }
    }
}
