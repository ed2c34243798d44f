/*
 * Declares the presenter and view contract for routing a video publish request. The presenter
 * receives an optional Bundle and dispatches gallery exposure events. The view responds by showing
 * size or duration limit toasts, or by opening the gallery, video publish or jump page.
 */
package com.tencent.kandian.biz.publisher.publishvideo

import android.os.Bundle
import com.tencent.tkd.topicsdk.bean.Media
import com.tencent.tkd.topicsdk.bean.PublishArticleInfo
import com.tencent.tkd.topicsdk.mvp.BasePresenter

interface PublishVideoRouterContract {

    interface IPresenter : BasePresenter<IView> {
        fun updateBundle(bundle: Bundle?)
        fun dispatchGalleryExposureEvent()
    }

    interface IView {
        fun showVideoSizeExceedToast()
        fun showVideoLimitSizeToast(maxSize: Long)
        fun showVideoLimitTimeToast(minSecond: Int)
        fun openGalleryPage(bundle: Bundle?)
        fun openPublishVideoPage(media: Media, bundle: Bundle?)
        fun openPublishJumpPage(info: PublishArticleInfo)
    }
}
