package com.tencent.kandian.biz.publisher.publishvideo

import android.app.Activity
import android.os.Bundle
import com.tencent.kandian.biz.publisher.common.PublisherUtils
import com.tencent.tkd.topicsdk.bean.Media
import com.tencent.tkd.topicsdk.bean.VideoCoverInfo
import com.tencent.tkd.topicsdk.framework.uiThread
import com.tencent.tkd.topicsdk.widget.dialog.CommonProgressDialog

/**
 * Runs on the file thread before the video post page opens: makes the video's default cover, then
 * hands the result (the cover, or an empty one with the failure code) to [PublishVideoOpenPageAction]
 * on the UI thread.
 */
internal class PublishVideoFileTask(
    private val media: Media,
    private val progressDialog: CommonProgressDialog,
    private val bundle: Bundle?,
    private val activity: Activity,
    private val page: PublishVideoRouterPage
) : () -> Unit {

    override fun invoke() {
        val (errCode, coverInfo) = PublisherUtils.generateDefaultCoverForPublisher(media)
        uiThread(PublishVideoOpenPageAction(progressDialog, bundle, activity, media, errCode, coverInfo ?: VideoCoverInfo(), page))
    }
}
