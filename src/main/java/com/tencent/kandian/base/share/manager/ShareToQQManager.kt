/*
 * Sends share requests to QQ friends or to QZone through the Tencent open SDK and reports each
 * outcome through ShareResultUtils. Each public entry point records the current ShareParam and
 * action item, checks that QQ is installed and that the share URL is not empty, then builds the
 * request Bundle. The object passes itself as the SDK listener, and its callbacks read the
 * recorded fields. Because that state is a single pair of fields, a later share overwrites it and
 * the callbacks report against whichever share began last.
 */
package com.tencent.kandian.base.share.manager

import android.app.Activity
import android.os.Bundle
import android.text.TextUtils
import com.tencent.kandian.R
import com.tencent.kandian.base.app.KanDianApplication
import com.tencent.kandian.base.share.ShareActionItem
import com.tencent.kandian.base.share.ShareParam
import com.tencent.kandian.base.share.ShareResultUtils
import com.tencent.kandian.base.util.toast.showToast
import com.tencent.kandian.log.QLog
import com.tencent.tauth.IUiListener
import com.tencent.tauth.Tencent
import com.tencent.tauth.UiError
import java.lang.ref.WeakReference
import kotlin.jvm.JvmStatic

object ShareToQQManager : IUiListener {
    private val TAG = "ShareToQQManager"
    val mTencent: Tencent

    init {
        // The SDK instance is created once, when the object first initializes, and it is bound to
        // the application context rather than to any activity.
        mTencent = Tencent.createInstance(
            "YOUR_QQ_APP_ID", KanDianApplication.runtime
                .appContext
        )
        Tencent.setIsPermissionGranted(true)
    }

    /**
     * These are written at the start of every share, before any check can return early. The error
     * results of the early exits and every SDK callback read them.
     */
    private var qqShareParam: ShareParam? = null
    private var qqActionItem: ShareActionItem? = null


    /**
     * If QQ is missing, only a toast is shown and no result callback fires. An empty share URL
     * reports error 4097 instead.
     */
    @JvmStatic
    fun shareToQQ(activity: Activity, shareParam: ShareParam) {
        this.qqShareParam = shareParam
        this.qqActionItem = ShareActionItem.ActionItemSendToFriend()
        val isQqInstalled = mTencent.isQQInstalled(activity)
        if (!isQqInstalled) {
            showToast(R.string.qq_not_install)
            return
        }
        if (shareParam.shareUrl.isEmpty()) {
            ShareResultUtils.callBackError(4097, qqShareParam, qqActionItem)
            return
        }
        // The URL passed to the SDK is the rewritten one from buildShareUrl with argument 2, not
        // the raw shareUrl.
        val shareResultUrl = ShareResultUtils.buildShareUrl(shareParam.shareUrl, 2)
        shareToQQWithUrl(WeakReference(activity), shareParam, shareResultUrl)
    }

    private fun shareToQQWithUrl(
        mActivityRef: WeakReference<Activity>,
        param: ShareParam,
        shareResultUrl: String
    ) {
        // If the activity has already been collected, the share stops with error 4098 and the SDK
        // is never called.
        val activity = mActivityRef.get()
        if (activity == null) {
            ShareResultUtils.callBackError(
                4098,
                qqShareParam,
                qqActionItem
            )
            return
        }
        QLog.d(
            TAG, "shareToQQWithUrl " + shareResultUrl + " " + param.title + " "
                    + param.coverImageUrl
        )

        val params = Bundle()
        params.putInt("req_type", 1)
        params.putString("title", param.title)
        params.putString("summary", param.desc)
        params.putString("targetUrl", shareResultUrl)
        params.putString("imageUrl", param.coverImageUrl)
        // The Elvis fallback keeps the value a non-null string whatever getString returns.
        params.putString("appName", activity.getString(R.string.app_name) ?: "")
        params.putInt("cflag", 0x02)
        mTencent.shareToQQ(activity, params, this)
    }

    @JvmStatic
    fun shareToQZone(activity: Activity, shareParam: ShareParam) {
        this.qqShareParam = shareParam
        this.qqActionItem = ShareActionItem.ActionItemSendToQZone()
        val isQqInstalled = mTencent.isQQInstalled(activity)
        if (!isQqInstalled) {
            showToast(R.string.qq_not_install)
            return
        }
        if (shareParam.shareUrl.isEmpty()) {
            ShareResultUtils.callBackError(4098, qqShareParam, qqActionItem)
            return
        }
        val shareResultUrl = ShareResultUtils.buildShareUrl(shareParam.shareUrl, 2)
        shareToQZoneWithUrl(WeakReference(activity), shareParam, shareResultUrl)
    }

    private fun shareToQZoneWithUrl(
        mActivityRef: WeakReference<Activity>,
        param: ShareParam,
        shareResultUrl: String
    ) {
        val activity = mActivityRef.get()
        if (activity == null) {
            ShareResultUtils.callBackError(
                4098,
                qqShareParam,
                qqActionItem
            )
            return
        }
        QLog.d(
            TAG, "shareToQZoneWithUrl  " + shareResultUrl + " " + param.title + " "
                    + param.coverImageUrl
        )

        val params = Bundle()
        params.putInt("req_type", 1)
        params.putString("title", param.title)
        params.putString("summary", param.desc)
        params.putString("targetUrl", shareResultUrl)
        // QZone takes its images as a string list. When there is no cover, an empty list is sent
        // rather than no key at all.
        val imageUrls = ArrayList<String>()
        if (!TextUtils.isEmpty(param.coverImageUrl)) {
            imageUrls.add(param.coverImageUrl)
        }
        params.putStringArrayList("imageUrl", imageUrls)
        mTencent.shareToQzone(activity, params, this)
    }

    /**
     * All three result callbacks forward to ShareResultUtils, using whichever param and item the
     * most recent share stored.
     */
    override fun onCancel() {
        ShareResultUtils.callBackCancel(qqShareParam, qqActionItem)
    }

    override fun onComplete(result: Any?) {
        ShareResultUtils.callBackSuccess(qqShareParam, qqActionItem)
    }

    /**
     * The SDK's own error code and message are passed through unchanged.
     */
    override fun onError(uiError: UiError) {
        ShareResultUtils.callBackError(
            uiError.errorCode,
            qqShareParam,
            qqActionItem,
            uiError.errorMessage
        )
    }

    /**
     * Warnings from the SDK are ignored, so they produce no share result.
     */
    override fun onWarning(code: Int) {}
}
