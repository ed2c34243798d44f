/*
 * Ends every share in one place. Each callBack* method notifies the single registered callback,
 * sends the result event and shows a toast. The event carries the source page, the clicked action
 * id (0 when absent) and a status of 0, 1 or 2. The callback is one global slot set through
 * setCallBack, so every share notifies whichever callback was registered last. onActivityResult
 * must be forwarded from the hosting activity so that the QQ SDK can deliver its result to
 * ShareToQQManager.
 */
package com.tencent.kandian.base.share

import android.content.Intent
import android.net.Uri
import com.tencent.kandian.R
import com.tencent.kandian.base.report.ReportTask
import com.tencent.kandian.base.share.manager.ShareToQQManager
import com.tencent.kandian.base.util.toast.showToast
import com.tencent.tauth.Tencent

object ShareResultUtils : IShareResultApi {
    private const val SHARE_CANCEL = 2
    private const val SHARE_FAIL = 0
    private const val SHARE_SUCCESS = 1

    private var mShareCallBack: IShareResultCallback? = null

    /**
     * 构建分享url，一般加上shareType和shareFrom
     */
    fun buildShareUrl(shareOriginUrl: String, shareType: Int = 0): String {
        return Uri.parse(shareOriginUrl).buildUpon()
            .appendQueryParameter("shareFrom", "2")
            .appendQueryParameter("shareType", shareType.toString())
            .toString()
    }

    /**
     * 取消分享的回调
     */
    fun callBackCancel(shareParam: ShareParam?, action: ShareActionItem?) {
        // Cancel and error notify the callback before reporting, while success reports first and
        // then notifies it.
        mShareCallBack?.onCancel()

        ReportTask(ShareConstants.SHARE_SHEET_RESULT)
            .addParam("from_page", shareParam?.from ?: 0)
            .addParam("share_unit", action?.id ?: 0)
            .addParam("share_status", SHARE_CANCEL)
            .report()

        showToast("取消分享")
    }

    /**
     * 分享错误的回调
     */
    fun callBackError(
        errorCode: Int,
        shareParam: ShareParam?,
        action: ShareActionItem?,
        errorMessage: String? = ""
    ) {
        mShareCallBack?.onError(errorCode, errorMessage)
        ReportTask(ShareConstants.SHARE_SHEET_RESULT)
            .addParam("from_page", shareParam?.from ?: 0)
            .addParam("share_unit", action?.id ?: 0)
            .addParam("share_status", SHARE_FAIL)
            .addParam("share_error_code", errorCode)
            .report()

        if (errorCode == ShareConstants.SHARE_HAS_EMPTY_URL) {
            showToast(R.string.share_error_in_share_url)
        } else if (errorCode == ShareConstants.SHARE_HAS_EMPTY_COVER) {
            showToast(R.string.share_cover_image_error)
        } else {
            showToast("分享失败")
        }
    }

    /**
     * 分享成功的回调
     */
    fun callBackSuccess(shareParam: ShareParam?, action: ShareActionItem?) {
        ReportTask(ShareConstants.SHARE_SHEET_RESULT)
            .addParam("from_page", shareParam?.from ?: 0)
            .addParam("share_unit", action?.id ?: 0)
            .addParam("share_status", SHARE_SUCCESS)
            .report()
        //分享成功回调
        mShareCallBack?.onSuccess()
        showToast("分享成功")
    }

    override fun setCallBack(callBack: IShareResultCallback?) {
        // Setting this replaces any earlier callback. Passing null stops further notifications.
        mShareCallBack = callBack
    }


    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // QQ分享、QQ空间分享及旧版分享的请求码
        if (requestCode == 10103
            || requestCode == 10104
            || requestCode == 11103
        ) {
            // ShareToQQManager is the listener that receives the result the SDK parses out of the
            // intent.
            Tencent.onActivityResultData(requestCode, resultCode, data, ShareToQQManager)
        }

    }
}
