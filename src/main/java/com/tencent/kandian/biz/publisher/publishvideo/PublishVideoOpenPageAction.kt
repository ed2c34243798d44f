/*
 * Runs as a no-argument callback after video processing: it dismisses the progress dialog, writes
 * media and coverInfo into the bundle, updates global config, pushes the bundle back into the
 * router page's presenter, opens PublishArticlePage and finally reports processing performance
 * with saveCoverErrCode.
 */
package com.tencent.kandian.biz.publisher.publishvideo

import android.app.Activity
import android.os.Bundle

import com.tencent.kandian.biz.publisher.common.PublisherUtils
import com.tencent.kandian.biz.publisher.report.PublisherReportUtils
import com.tencent.tkd.topicsdk.adapter.publisharticle.PublishArticlePage
import com.tencent.tkd.topicsdk.bean.Media
import com.tencent.tkd.topicsdk.bean.VideoCoverInfo
import com.tencent.tkd.topicsdk.framework.openPage
import com.tencent.tkd.topicsdk.widget.dialog.CommonProgressDialog

internal class PublishVideoOpenPageAction(
    private val progressDialog: CommonProgressDialog,
    private val bundle: Bundle?,
    private val activity: Activity,
    private val media: Media,
    private val saveCoverErrCode: Int,
    private val coverInfo: VideoCoverInfo,
    private val page: PublishVideoRouterPage
) : () -> Unit {

    override fun invoke() {
        progressDialog.dismiss()
        // With a null bundle all three updates are skipped, but the article page still opens, with
        // null, and the report still runs.
        bundle?.let {
            PublisherUtils.resetMediasAndPutOriginVideoInfo(bundle, media, coverInfo)
            PublisherUtils.updateGlobalConfigByCheckSettleRight(bundle)
            page.presenter.updateBundle(bundle)
        }
        openPage(activity, PublishArticlePage::class.java, bundle)

        PublisherReportUtils.reportVideoProcessPerformance(media, saveCoverErrCode)
    }
}
