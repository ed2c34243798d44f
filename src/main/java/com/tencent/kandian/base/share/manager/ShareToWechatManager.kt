/*
 * Shares a web page to a WeChat chat or to Moments through the WeChat OpenSDK. Each entry point
 * first stores its param and action item in the shared fields. It then checks that WeChat is
 * installed and the share URL is non-empty. Next it loads the cover image asynchronously through
 * PicLoader, and the actual send happens in shareWebPage from the success callback. Errors go to
 * ShareResultUtils.callBackError with the stored fields. Because of this, when shares overlap, a
 * late failure is reported against the most recent call's param.
 */
package com.tencent.kandian.base.share.manager

import android.app.Activity
import android.graphics.Bitmap
import com.tencent.kandian.R
import com.tencent.kandian.base.app.KanDianApplication
import com.tencent.kandian.base.share.ShareActionItem
import com.tencent.kandian.base.share.ShareParam
import com.tencent.kandian.base.share.ShareResultUtils
import com.tencent.kandian.base.util.toast.showToast
import com.tencent.kandian.log.QLog
import com.tencent.kandian.picloader.BitmapRequestListener
import com.tencent.kandian.picloader.PicLoader
import com.tencent.kandian.picloader.transformation.ShareImageTransformation
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import kotlin.jvm.JvmStatic

object ShareToWechatManager {

    private const val TAG = "ShareToWechatManager"
    /**
     * Created and registered once, the first time the object is used. It holds the application
     * context rather than an Activity.
     */
    private var mWXApi: IWXAPI = WXAPIFactory.createWXAPI(
        KanDianApplication.runtime.appContext,
        "YOUR_WX_APP_ID"
    ).apply {
        registerApp("YOUR_WX_APP_ID")
    }

    /**
     * Public mutable state shared by both entry points and shareWebPage. Each share call
     * overwrites it, and it stays null until the first share call.
     */
    var wxActionItem: ShareActionItem? = null
    var wxShareParam: ShareParam? = null

    /**
     * 分享到微信好友
     */
    @JvmStatic
    fun shareToWechat(activity: Activity, shareParam: ShareParam) {
        // Stored before the checks, so the error callback at the empty-URL check and the later
        // async callbacks can read them.
        wxShareParam = shareParam
        wxActionItem = ShareActionItem.ActionItemSendToWechat()
        // When WeChat is missing, the user only sees a toast and a report is logged; no error
        // callback is made.
        if (!mWXApi.isWXAppInstalled) {
            showToast(R.string.wechat_not_install)
            QLog.eWithReport(
                TAG, "shareToWeiXin title:" + shareParam.title,
                "com/tencent/kandian/base/share/manager/ShareToWechatManager", "shareToWechat", "46"
            )
            return
        }

        if (shareParam.shareUrl.isEmpty()) {
            ShareResultUtils.callBackError(4097, wxShareParam, wxActionItem)
            return
        }
        val resultUrl = ShareResultUtils.buildShareUrl(shareParam.shareUrl, 3)

        // Loading is asynchronous, so this method returns before anything is sent. The request
        // goes out only from onSuccess.
        PicLoader.with(activity).loadBitmap(shareParam.coverImageUrl)
            .transform(ShareImageTransformation)
            .listener(object : BitmapRequestListener {
                override fun onSuccess(bitmap: Bitmap) {
                    // The transaction id is the current time in milliseconds, so two shares
                    // started in the same millisecond get the same id.
                    shareWebPage(
                        System.currentTimeMillis().toString(),
                        shareParam.title,
                        bitmap, shareParam.desc,
                        resultUrl,
                        SendMessageToWX.Req.WXSceneSession)
                }
                // In the chat path an image failure only shows a toast. Unlike the Moments path,
                // no error callback is made here.
                override fun onFail() {
                    showToast(R.string.share_cover_image_error)
                }
            })
            .fetch()
    }

    /**
     * 分享到微信朋友圈
     */
    @JvmStatic
    fun shareToWechatCircle(activity: Activity, shareParam: ShareParam) {
        wxShareParam = shareParam
        wxActionItem = ShareActionItem.ActionItemSendToWechatCircle()
        if (!mWXApi.isWXAppInstalled) {
            showToast(R.string.wechat_not_install)
            QLog.eWithReport(
                TAG, "shareToWeiXin title:" + shareParam.title,
                "com/tencent/kandian/base/share/manager/ShareToWechatManager", "shareToWechatCircle", "84"
            )
            return
        }

        if (shareParam.shareUrl.isEmpty()) {
            ShareResultUtils.callBackError(4097, wxShareParam, wxActionItem)
            return
        }

        val resultUrl = ShareResultUtils.buildShareUrl(shareParam.shareUrl, 4)

        PicLoader.with(activity).loadBitmap(shareParam.coverImageUrl)
            .transform(ShareImageTransformation)
            .listener(object :BitmapRequestListener {
                override fun onSuccess(bitmap: Bitmap) {
                    shareWebPage(
                        System.currentTimeMillis().toString(),
                        shareParam.title,
                        bitmap,
                        shareParam.desc,
                        resultUrl,
                        SendMessageToWX.Req.WXSceneTimeline
                    )
                }

                // In the Moments path an image failure reports error 4099, using the fields
                // current when the callback fires.
                override fun onFail() {
                    ShareResultUtils.callBackError(
                        4099,
                        wxShareParam,
                        wxActionItem
                    )
                }
            })
            .fetch()
    }

    /**
     * Packs the page URL, title, description and thumbnail into a SendMessageToWX request for the
     * given scene. It relies on the shared fields for error reporting, so calling it before either
     * share method reports with null values.
     */
    fun shareWebPage(
        transaction: String,
        title: String,
        icon: Bitmap,
        description: String,
        webPageUrl: String,
        scene: Int
    ) {
        val webPageObject = WXWebpageObject(webPageUrl)
        val msg = WXMediaMessage(webPageObject)
        msg.description = description
        msg.title = title
        msg.setThumbImage(icon)
        val req = SendMessageToWX.Req()
        req.transaction = transaction
        req.message = msg
        req.scene = scene
        // A false return from sendReq is logged and reported as error code 0. A true return is
        // only logged; it doesn't confirm the share finished.
        if (mWXApi.sendReq(req)) {
            QLog.i(TAG, "share to wechat in progress")
        } else {
            QLog.eWithReport(
                TAG, "share to wechat error",
                "com/tencent/kandian/base/share/manager/ShareToWechatManager", "shareWebPage", "142"
            )
            ShareResultUtils.callBackError(0, wxShareParam, wxActionItem)
        }
    }
}
