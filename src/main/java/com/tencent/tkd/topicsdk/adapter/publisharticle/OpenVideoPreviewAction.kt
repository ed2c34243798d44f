/*
 * Opens the video preview page for a display item, using the given activity and the item's
 * realPath.
 */
package com.tencent.tkd.topicsdk.adapter.publisharticle

import android.app.Activity

import com.tencent.tkd.topicsdk.bean.DisplayItem
import com.tencent.tkd.topicsdk.videoprocess.videopreview.VideoPreviewPage

class OpenVideoPreviewAction(private val activity: Activity) : (DisplayItem) -> Unit {
    override fun invoke(data: DisplayItem) {
        VideoPreviewPage.open(activity, data.realPath)
    }
}
