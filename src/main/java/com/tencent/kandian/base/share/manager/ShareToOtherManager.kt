/*
 * Handles three share-panel actions that leave the share flow. It copies the link to the
 * clipboard, opens it in an external browser through an ACTION_VIEW intent, or opens the in-app
 * browser on a report page for the row key. The first two reject an empty url with a toast, and a
 * failure to start an activity is caught and shown as a toast.
 */
package com.tencent.kandian.base.share.manager

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.tencent.kandian.R
import com.tencent.kandian.base.app.KanDianApplication
import com.tencent.kandian.base.share.ShareParam
import com.tencent.kandian.base.share.ShareResultUtils
import com.tencent.kandian.base.util.toast.showToast
import com.tencent.kandian.biz.browser.BrowserActivity
import com.tencent.kandian.log.QLog

object ShareToOtherManager {
    private const val TAG = "ShareToOtherManager"

    private const val reportUrl = "https://report.example/tpl/kdReport?pgyid=2021"
    private const val reportDebugUrl = "https://report-test.example/tpl/kdReport?pgyid=2021"

    /**
     * Builds the report url from reportUrl by appending an encoded rowkey and a fixed type. For
     * row key abc the result ends in ?pgyid=2021&rowkey=abc&type=content.
     */
    private fun makeReportCgi(shareParam: ShareParam): String {
        return Uri.parse(reportUrl).buildUpon()
                .appendQueryParameter("rowkey", shareParam.rowkey)
                // profile card reports are handled by the web page, so share-panel reports always use the content type
                .appendQueryParameter("type", "content")
                .toString()
    }

    /**
     * Copy the share url to clip board
     */
    fun shareCopyLink(shareUrl: String) {
        if (shareUrl.isEmpty()) {
            showToast(R.string.url_is_empty)
            return
        }
        // The copied text is the url returned by ShareResultUtils.buildShareUrl, while the debug
        // log below prints the unprocessed input.
        val finalUrl = ShareResultUtils.buildShareUrl(shareUrl)
        val clipboardManager = KanDianApplication.runtime
            .appContext
            .getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The clip gets no label, only the plain-text url.
        val clip = ClipData.newPlainText(null, finalUrl)
        clipboardManager.setPrimaryClip(clip)
        showToast(R.string.copy_link_success)
        if (QLog.isColorLevel()) {
            QLog.d(TAG, "the url is $shareUrl")
        }
    }

    /**
     * Open the share url in the system browser
     */
    fun shareOpenInSysBrowser(activity: Activity, shareUrl: String) {
        if (shareUrl.isEmpty()) {
            showToast(R.string.url_is_empty)
            return
        }
        // The browser url goes through the two-argument buildShareUrl overload, so it can differ
        // from the copied link.
        val finalUrl = ShareResultUtils.buildShareUrl(shareUrl, 6)
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(finalUrl))
        intent.putExtra("normal", true)
        try {
            // If no installed app handles the view intent, the exception is caught and a toast is
            // shown instead of a crash.
            activity.startActivity(intent)
        } catch (err: ActivityNotFoundException) {
            showToast(R.string.share_error_in_open_sys_browser)
        }
    }

    /**
     * Open the report page for the shared content
     */
    fun shareReport(activity: Activity, shareParam: ShareParam) {
        try {
            val intent = Intent()
            // The report address travels in the url extra of an explicit intent aimed at
            // BrowserActivity.
            intent.putExtra("url", makeReportCgi(shareParam))
            intent.setClass(activity, BrowserActivity::class.java)
            activity.startActivity(intent)
        } catch (err: ActivityNotFoundException) {
            showToast(R.string.open_report_page_fail)
        }
    }
}
