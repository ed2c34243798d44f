/*
 * Builds a ShareSheet when constructed and wires a click processor into it, along with an optional
 * result callback and share parameters. Callers may then replace the rows of actions and call
 * showShareSheet. Showing the sheet always sends the expose event first, using the source page
 * from shareParam, or SHARE_FROM_OTHER when there is none.
 */
package com.tencent.kandian.base.share

import android.app.Activity
import com.tencent.kandian.base.report.ReportTask
import com.tencent.kandian.base.share.processor.IShareItemClickProcessor
import com.tencent.kandian.base.share.processor.ShareSheetItemClickProcessor
import com.tencent.kandian.base.share.widgets.ShareSheet
import com.tencent.kandian.log.QLog

/**
 * ShareSheet辅助类，封装点击等事件的处理process以及在上报时需用到的shareParam
 */
class ShareSheetHelper(
    activity: Activity,
    processor: IShareItemClickProcessor? = null,
    // 上报时需用到的shareParam
    val shareParam: ShareParam? = null,
    // K点分享的回调，分享成功后可根据type去处理回调
    shareResultCallback: IShareResultCallback? = null
) {
    companion object {
        const val TAG = "ShareSheetHelper"
        /**
         * RIJ分享面板标题：分享到
         */
        const val RIJ_SHARE_TITLE = "分享到"
    }

    // 分享面板
    val shareActionSheet: ShareSheet

    init {
        shareActionSheet = ShareSheet(activity).apply {
            // A processor from the caller is used as given; otherwise a default processor for this
            // activity is created.
            clickProcessor = processor ?: ShareSheetItemClickProcessor(activity)
            if (shareResultCallback != null) {
                // The callback and shareParam are only assigned when they are non-null, so values
                // a supplied processor already holds are kept.
                clickProcessor.callBack = shareResultCallback
            }
            if (shareParam != null) {
                clickProcessor.shareParam = shareParam
            }
        }
    }

    private fun reportExpose() {
        ReportTask(ShareConstants.SHARE_SHEET_EXPOSE)
            .addParam("from_page", shareParam?.from ?: ShareConstants.SHARE_FROM_OTHER)
            .report()
    }

    fun setShareLines(lines: List<List<ShareActionItem>>) {
        shareActionSheet.setShareLines(lines)
        QLog.i(TAG, "set custom shareLines")
    }

    fun showShareSheet() {
        // The report comes first and runs on every call, so showing the same sheet twice counts
        // two exposures.
        reportExpose()
        shareActionSheet.show()
        if (QLog.isColorLevel()) {
            QLog.d(TAG, "showShareSheet()")
        }
    }
}
