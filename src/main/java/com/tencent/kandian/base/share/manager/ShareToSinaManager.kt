/*
 * Builds a Weibo share-page link from a ShareParam and opens it in the app's own BrowserActivity.
 * An empty share URL reports error 4097 and opens nothing. If the browser activity can't be
 * started, error 4098 is reported instead.
 */
package com.tencent.kandian.base.share.manager

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import com.tencent.kandian.base.share.ShareActionItem
import com.tencent.kandian.base.share.ShareParam
import com.tencent.kandian.base.share.ShareResultUtils
import com.tencent.kandian.biz.browser.BrowserActivity
import com.tencent.kandian.log.QLog
import kotlin.jvm.JvmStatic

object ShareToSinaManager {
    private const val TAG = "ShareToSinaManager"
    private const val sinaBaseUrl = "https://service.weibo.com/share/share.php?"

    /**
     * Uri.Builder percent-encodes each value, so a title containing spaces, '&' or '=' can't break
     * the query. Parameters are always added in the order title, url, pic, _wv.
     */
    private fun makeSinaCgi(title: String, url: String, pic: String): String {
        return Uri.parse(sinaBaseUrl).buildUpon()
            .appendQueryParameter("title", title)
            .appendQueryParameter("url", url)
            .appendQueryParameter("pic", pic)
            .appendQueryParameter("_wv", "3")
            .toString()
    }


    @JvmStatic
    fun shareToSina(activity: Activity, shareParam: ShareParam) {

        // Checked before any URL building, so an empty link never reaches the browser.
        if (shareParam.shareUrl.isEmpty()) {
            ShareResultUtils.callBackError(
                4097, shareParam,
                ShareActionItem.ActionItemSendToSina()
            )
            return
        }

        // Each share target passes its own second argument here: 5 for Weibo, 3 for WeChat chat
        // and 4 for Moments.
        val resultUrl = ShareResultUtils.buildShareUrl(shareParam.shareUrl, 5)
        val finalUrl = makeSinaCgi(shareParam.title, resultUrl, shareParam.coverImageUrl)
        if (QLog.isColorLevel()) {
            QLog.d(TAG, "shareMsgToSina start webView!")
        }
        try {
            val intent = Intent()
            intent.putExtra("url", finalUrl)
            intent.setClass(activity, BrowserActivity::class.java)
            activity.startActivity(intent)
        } catch (t: ActivityNotFoundException) {
            ShareResultUtils.callBackError(
                4098, shareParam,
                ShareActionItem.ActionItemSendToSina()
            )
        }
    }
}
