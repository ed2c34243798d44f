/*
 * Shows the screen after a post is published: it inflates a layout, fills a cover image and title
 * from the article passed in the fragment arguments, and sets up a tips block with up to two
 * buttons from optional operation params. onCreateView drives the whole flow. initView binds the
 * lateinit views, initData reads the arguments and fills those views, and then an exposure event
 * is reported. initView must run before initData, because initData writes to the views it binds.
 * The two buttons only dispatch a click report; the close icon finishes the page.
 */
package com.tencent.tkd.topicsdk.adapter.publishResult

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.tencent.tkd.topicsdk.TopicSDK
import com.tencent.tkd.topicsdk.bean.ImageInfo
import com.tencent.tkd.topicsdk.bean.PublishArticleInfo
import com.tencent.tkd.topicsdk.bean.VideoInfo
import com.tencent.tkd.topicsdk.common.DisplayUtils
import com.tencent.tkd.topicsdk.framework.BaseSDKPage
import com.tencent.tkd.topicsdk.framework.ImageLoader
import com.tencent.tkd.topicsdk.framework.eventdispatch.DispatchManager
import com.tencent.tkd.topicsdk.framework.eventdispatch.report.ReportEventElement
import com.tencent.tkd.topicsdk.framework.eventdispatch.report.ReportEventKey
import com.tencent.tkd.topicsdk.framework.eventdispatch.report.ReportEventPage
import com.tencent.tkd.topicsdk.framework.events.UserActionEvent
import com.tencent.tkd.topicsdk.qq_adapter.R
import java.io.Serializable
import org.json.JSONObject

/**
 * 发布结果页面
 */
class PublishResultPage : BaseSDKPage() {

    companion object {
        /**
         * Key under which a caller stores an OperationParams; the article itself is read under a
         * literal key, which getCommonBundle also writes.
         */
        const val BUNDLE_KEY_OPERATION_PARAMS = "bundle_key_operation_params"
    }

    override lateinit var rootView: ViewGroup
    private lateinit var closeView: ImageView
    private lateinit var videoCoverView: ImageView
    private lateinit var videoTitleView: TextView
    private lateinit var tipsTitleView: TextView
    private lateinit var tipsContentView: TextView
    private lateinit var leftConfirmView: TextView
    private lateinit var rightConfirmView: TextView

    /**
     * Saved by initData so getCommonBundle can pass the same article on; stays null when the
     * arguments lack it or hold another type.
     */
    private var publishArticleInfo: PublishArticleInfo? = null

    /**
     * Returns true unconditionally, whatever the system setting is.
     */
    override fun isNightMode(): Boolean {
        return true
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View {
        val view = inflater.inflate(
            R.layout.tkdp_layout_publish_result,
            container,
            false
        ) as RelativeLayout
        rootView = view
        // Views are bound before initData touches them; reversing these calls would access
        // uninitialized lateinit properties.
        initView(rootView)
        initData()
        reportPublishResultPageExposure()
        return rootView
    }

    private fun initView(rootView: ViewGroup) {
        closeView = rootView.findViewById(R.id.iv_close)
        closeView.setOnClickListener {
            finish()
        }
        videoCoverView = rootView.findViewById(R.id.iv_video_cover)
        videoTitleView = rootView.findViewById(R.id.tv_title)
        tipsTitleView = rootView.findViewById(R.id.tv_tips_title)
        tipsContentView = rootView.findViewById(R.id.tv_tips_content)
        leftConfirmView = rootView.findViewById(R.id.tv_left)
        rightConfirmView = rootView.findViewById(R.id.tv_right)
    }

    private fun initData() {
        // With no host activity or no arguments, it returns early, leaving the layout defaults and
        // a null publishArticleInfo.
        val activity = activity ?: return
        val bundle = arguments ?: return
        // The safe cast yields null for a missing key or a wrong type instead of throwing.
        val articleInfo = bundle.getSerializable("bundle_key_publish_article_info") as? PublishArticleInfo
        publishArticleInfo = articleInfo
        articleInfo?.let {
            videoTitleView.text = it.content

            val videoInfo = articleInfo.videoInfo
            if (videoInfo != null) {
                updateVideoUIParams(activity, videoInfo)
            }

            // Only the first image is used, and an empty or null list skips this step. When both a
            // video and an image exist, this call runs second and overrides the cover's size and
            // source.
            val imageInfo = articleInfo.imageList?.firstOrNull()
            if (imageInfo != null) {
                updateImageUIParams(activity, imageInfo)
            }

        }

        val operationParams = bundle.getSerializable(BUNDLE_KEY_OPERATION_PARAMS) as? OperationParams
        if (operationParams != null) {
            updateOperationUIParams(activity, operationParams)
        }
    }

    private fun updateVideoUIParams(context: Context, videoInfo: VideoInfo) {
        val displayWidth = DisplayUtils.getDisplayWidth(context)
        val coverInfo = videoInfo.coverInfo
        val coverWidth = coverInfo.coverWidth
        val coverHeight = coverInfo.coverHeight
        // The height keeps the cover's aspect ratio at full display width; for example, width 1080
        // with a 720x1280 cover gives 1080 * 1280 / 720 = 1920.
        val displayHeight = (displayWidth.toFloat() * coverHeight / coverWidth).toInt()

        val layoutParams = videoCoverView.layoutParams
        layoutParams.width = displayWidth
        layoutParams.height = displayHeight
        videoCoverView.layoutParams = layoutParams

        // The load is sized to the computed box, using the image loader from the SDK config.
        val image = ImageLoader.with(context, TopicSDK.instance().topicSDKConfig.imageLoader)
            .size(displayWidth, displayHeight)
        image.view(videoCoverView).load(coverInfo.coverPath)
    }

    private fun updateImageUIParams(context: Context, imageInfo: ImageInfo) {
        val displayWidth = DisplayUtils.getDisplayWidth(context)
        val coverWidth = imageInfo.width
        val coverHeight = imageInfo.height
        // Same aspect-ratio rule as the video path, but using the image's own width and height.
        val displayHeight = (displayWidth.toFloat() * coverHeight / coverWidth).toInt()

        val layoutParams = videoCoverView.layoutParams
        layoutParams.width = displayWidth
        layoutParams.height = displayHeight
        videoCoverView.layoutParams = layoutParams

        val image = ImageLoader.with(context, TopicSDK.instance().topicSDKConfig.imageLoader)
            .size(displayWidth, displayHeight)
        image.view(videoCoverView).load(imageInfo.filePath)
    }

    private fun updateOperationUIParams(context: Context, operationParams: OperationParams) {
        tipsTitleView.text = operationParams.tipsTitle
        tipsContentView.text = operationParams.tipsContent
        // An empty wording hides the button. The listener below is still attached, but a GONE view
        // receives no clicks.
        if (operationParams.leftWording.isNotEmpty()) {
            leftConfirmView.visibility = View.VISIBLE
            leftConfirmView.text = operationParams.leftWording
        } else {
            leftConfirmView.visibility = View.GONE
        }
        leftConfirmView.setOnClickListener {
            // A click only reports the wording and URL; no navigation happens here.
            reportBtnClickEvent(operationParams.leftWording, operationParams.leftJumpUrl)
        }

        if (operationParams.rightWording.isNotEmpty()) {
            rightConfirmView.visibility = View.VISIBLE
            rightConfirmView.text = operationParams.rightWording
        } else {
            rightConfirmView.visibility = View.GONE
        }
        rightConfirmView.setOnClickListener {
            reportBtnClickEvent(operationParams.rightWording, operationParams.rightJumpUrl)
        }
    }

    /**
     * Builds a fresh bundle holding the current article, which is null if initData never set it,
     * under the same key that initData reads.
     */
    internal fun getCommonBundle(): Bundle {
        return Bundle().apply {
            putSerializable("bundle_key_publish_article_info", publishArticleInfo)
        }
    }

    /**
     * Sends the wording and URL as JSON extra info on a click event for the publish-result button
     * element.
     */
    internal fun reportBtnClickEvent(wording: String, url: String) {
        val ext = JSONObject()
        ext.put("wording", wording)
        ext.put("url", url)

        val event = UserActionEvent(
            eventKey = ReportEventKey.EVENT_CLICK,
            pageId = ReportEventPage.PAGE_PUBLISH_RESULT,
            element = ReportEventElement.BUTTON_PUBLISH_RESULT,
            extraInfo = ext
        )
        DispatchManager.dispatchEvent(event)
    }

    /**
     * Fires once per onCreateView, after the views are filled.
     */
    private fun reportPublishResultPageExposure() {
        val event = UserActionEvent(
            eventKey = ReportEventKey.EVENT_EXPOSURE,
            pageId = ReportEventPage.PAGE_PUBLISH_RESULT
        )
        DispatchManager.dispatchEvent(event)
    }

    /**
     * All six strings are non-null. Being Serializable lets the params travel in a Bundle under
     * BUNDLE_KEY_OPERATION_PARAMS.
     */
    data class OperationParams(
        val tipsTitle: String,
        val tipsContent: String,
        val leftWording: String,
        val leftJumpUrl: String,
        val rightWording: String,
        val rightJumpUrl: String,
    ) : Serializable

}
