/*
 * Routes video publishing: onCreateView sets up a PublishVideoRouterPresenter with the page
 * arguments, and the presenter calls back through the contract to open the gallery, start video
 * processing, open the result page or show size and duration toasts. Video processing shows a
 * progress dialog and runs PublishVideoFileTask on fileThread, handing it the dialog, bundle,
 * activity and this page. A flag set on the first onResume makes the second onResume finish the
 * page.
 */
package com.tencent.kandian.biz.publisher.publishvideo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import com.tencent.kandian.R
import com.tencent.kandian.base.app.KanDianApplication
import com.tencent.kandian.biz.publisher.common.PublisherUtils
import com.tencent.tkd.topicsdk.adapter.publishResult.PublishResultPage
import com.tencent.tkd.topicsdk.bean.Media
import com.tencent.tkd.topicsdk.bean.PublishArticleInfo
import com.tencent.tkd.topicsdk.common.FormatUtils
import com.tencent.tkd.topicsdk.framework.BaseSDKPage
import com.tencent.tkd.topicsdk.framework.fileThread
import com.tencent.tkd.topicsdk.framework.openPage
import com.tencent.tkd.topicsdk.framework.showToast
import com.tencent.tkd.topicsdk.gallery.mediaPicker.GalleryPage
import com.tencent.tkd.topicsdk.widget.dialog.CommonProgressDialog

class PublishVideoRouterPage: BaseSDKPage(), PublishVideoRouterContract.IView {
    /**
     * Internal so that PublishVideoOpenPageAction can reach it from outside this class and call
     * updateBundle on it.
     */
    internal lateinit var presenter: PublishVideoRouterPresenter

    private var hasShowRouterPage = false

    override lateinit var rootView: ViewGroup

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): View {
        presenter = PublishVideoRouterPresenter()
        presenter.updateBundle(arguments)
        presenter.attachView(this)
        rootView = inflater.inflate(R.layout.tkdp_layout_router_page, container, false) as LinearLayout

        return rootView
    }

    override fun onDestroyView() {
        presenter.detachView()
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        if (hasShowRouterPage) {
            finish()
        } else {
            hasShowRouterPage = true
        }
    }

    override fun openGalleryPage(bundle: Bundle?) {
        // Each of the three extensions appears once in lower case and once in upper case.
        val videoFormatFilters: ArrayList<String> = arrayListOf("mp4", "mov", "3gpp", "MP4", "MOV", "3GPP")
        val videoBundle = GalleryPage.getGalleryBundle(2, false, false, videoFormatFilters, null)
        // The gallery settings are merged only into a non-null bundle.
        bundle?.putAll(videoBundle)
        openPage(activity!!, GalleryPage::class.java, bundle)

        // 发出事件埋点
        presenter.dispatchGalleryExposureEvent()
    }

    override fun openPublishVideoPage(media: Media, bundle: Bundle?) {
        // Takes the top activity from the application runtime rather than the page's own activity,
        // and does nothing, not even showing the dialog, when there is none.
        val activity = KanDianApplication.getRuntime().topActivity ?: return
        val dialog = CommonProgressDialog(activity, 2)
        dialog.setMessage(activity.resources.getString(R.string.tkdp_video_processing) + "...")
        dialog.show()

        // The dialog stays showing while the task runs on fileThread; this method does not dismiss
        // it itself.
        fileThread(PublishVideoFileTask(media, dialog, bundle, activity, this))
    }

    override fun openPublishJumpPage(info: PublishArticleInfo) {
        val activity = getActivity() ?: return
        // Unlike the graphic router, the result-page options come ready-made from PublisherUtils
        // instead of being built here.
        val operationParams = PublisherUtils.getPublishVideoResultPageParam()
        val bundle = Bundle()
        bundle.putSerializable("bundle_key_operation_params", operationParams)
        bundle.putSerializable("bundle_key_publish_article_info", info)
        openPage(activity, PublishResultPage::class.java, bundle)
    }

    override fun showVideoSizeExceedToast() {
        // Each toast is shown only while the page has an activity to read resources from;
        // otherwise nothing happens.
        activity?.let {
            val str = it.resources.getString(R.string.tkdp_video_size_exceed_limit)
            showToast(str)
        }
    }

    override fun showVideoLimitSizeToast(maxSize: Long) {
        activity?.let {
            val str = it.resources.getString(R.string.tkdp_video_limit_size_toast)
            // maxSize is turned into a readable size by FormatUtils before being substituted into
            // the resource's format string.
            val limitSize = FormatUtils.getFormatFileSize(maxSize)
            val limitSizeStr = String.format(str , limitSize)
            showToast(limitSizeStr)
        }
    }

    override fun showVideoLimitTimeToast(minSecond: Int) {
        activity?.let {
            val str = it.resources.getString(R.string.tkdp_video_min_limit_seconds_toast)
            val minSecondStr = String.format(str, minSecond)
            showToast(minSecondStr)
        }
    }

    companion object {
        const val TAG = "PublishVideoRouterPage"
    }
}
