/*
 * Runs as a no-argument callback that finishes the video result flow: it dismisses the progress
 * dialog, rewrites the media and origin video info in innerBundle from media and coverInfo,
 * updates global config from that bundle, and only then opens PublishArticlePage with the same
 * bundle, so the page receives the updated values.
 */
package com.tencent.kandian.biz.publisher.publishTav

import android.app.Activity
import android.os.Bundle

import com.tencent.kandian.biz.publisher.common.PublisherUtils
import com.tencent.tkd.topicsdk.adapter.publisharticle.PublishArticlePage
import com.tencent.tkd.topicsdk.bean.Media
import com.tencent.tkd.topicsdk.bean.VideoCoverInfo
import com.tencent.tkd.topicsdk.framework.openPage
import com.tencent.tkd.topicsdk.widget.dialog.CommonProgressDialog

internal class PublishTAVResultOpenAction(
    private val progressDialog: CommonProgressDialog,
    private val innerBundle: Bundle,
    private val media: Media,
    private val coverInfo: VideoCoverInfo,
    private val activity: Activity
) : () -> Unit {

    override fun invoke() {
        progressDialog.dismiss()
        PublisherUtils.resetMediasAndPutOriginVideoInfo(innerBundle, media, coverInfo)
        PublisherUtils.updateGlobalConfigByCheckSettleRight(innerBundle)
        openPage(activity, PublishArticlePage::class.java, innerBundle)
    }
}
