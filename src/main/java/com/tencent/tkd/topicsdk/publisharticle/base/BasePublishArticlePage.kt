package com.tencent.tkd.topicsdk.publisharticle.base

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.os.Bundle
import com.tencent.tkd.topicsdk.TopicSDK
import com.tencent.tkd.topicsdk.bean.DisplayItem
import com.tencent.tkd.topicsdk.bean.GlobalPublisherConfig
import com.tencent.tkd.topicsdk.bean.LocationInfo
import com.tencent.tkd.topicsdk.bean.PublishArticleInfo
import com.tencent.tkd.topicsdk.common.NetworkUtils
import com.tencent.tkd.topicsdk.coverselect.CoverSelectData
import com.tencent.tkd.topicsdk.framework.AppContext
import com.tencent.tkd.topicsdk.framework.BaseSDKPage
import com.tencent.tkd.topicsdk.framework.eventdispatch.DispatchManager
import com.tencent.tkd.topicsdk.framework.eventdispatch.report.ReportEventElement
import com.tencent.tkd.topicsdk.framework.eventdispatch.report.ReportEventKey
import com.tencent.tkd.topicsdk.framework.eventdispatch.report.ReportEventPage
import com.tencent.tkd.topicsdk.framework.events.RichEditTextEvent
import com.tencent.tkd.topicsdk.framework.events.UserActionEvent
import com.tencent.tkd.topicsdk.framework.showToast
import com.tencent.tkd.topicsdk.framework.userActionHandler
import com.tencent.tkd.topicsdk.interfaces.IPermission
import com.tencent.tkd.topicsdk.publisharticle.publishChecker.PublishChecker
import com.tencent.tkd.topicsdk.qq_adapter.R
import com.tencent.tkd.weibo.bean.EditObject
import com.tencent.tkd.weibo.richEditText.RichEditText
import org.json.JSONObject

/**
 * What the graphic and video post pages share: the text box and the page's config, the reports
 * tagged with the content type, what publishing answers, and the location, cover and permission
 * steps that go through the host.
 */
abstract class BasePublishArticlePage : BaseSDKPage(), BasePublishArticleContract.IPublishArticleView,
    RichEditText.OnEditObjectListener {

    lateinit var richEditText: RichEditText
    lateinit var globalPublisherConfig: GlobalPublisherConfig

    protected val isNightMode: Boolean
        @JvmName("getNightMode") get() = isNightMode()

    /** The extra of every report of the page: the content type (1 graphic, else video). */
    val commonReportExtra: JSONObject
        @JvmName("commonReportExtraProperty") get() = getCommonReportExtra()

    fun getCommonReportExtra(): JSONObject = JSONObject().put(KEY_CONTENT_TYPE, contentType)

    fun reportPublishUserAction(key: ReportEventKey, page: ReportEventPage, element: ReportEventElement) {
        DispatchManager.dispatchEvent(
            UserActionEvent(key, page, element, commonReportExtra, if (::globalPublisherConfig.isInitialized) globalPublisherConfig else null)
        )
    }

    /** The topic and @ pages report with the page's content type. */
    fun putUserActionEventBundle(bundle: Bundle, activity: Activity) {
        bundle.putInt(KEY_CONTENT_TYPE, contentType)
        bundle.putString(KEY_SCENE, globalPublisherConfig.scene)
    }

    override fun hasInternet(): Boolean =
        NetworkUtils.getNetWorkStatus(AppContext.instance) != NetworkUtils.NetworkStatus.NONE

    /**
     * 0: the post is accepted and handed to the host; -1: no network; any other code is a rule the
     * post breaks, shown and reported as a forbidden publish.
     */
    override fun handlePublishErrCode(errCode: Int, articleInfo: PublishArticleInfo) {
        val activity = activity ?: return
        when (errCode) {
            0 -> {
                userActionHandler.onPublishButtonClicked(activity, articleInfo)
                return
            }
            -1 -> showToast(activity.getString(R.string.tkdp_publish_no_network))
            PublishChecker.CODE_EMPTY -> showToast(activity.getString(R.string.tkdp_publish_empty))
            PublishChecker.CODE_TEXT_TOO_LONG -> showToast(activity.getString(R.string.tkdp_publish_text_too_long, globalPublisherConfig.contentUpperLimit))
            PublishChecker.CODE_TEXT_TOO_SHORT -> showToast(activity.getString(R.string.tkdp_publish_text_too_short, globalPublisherConfig.contentLowerLimit))
            else -> showToast(activity.getString(R.string.tkdp_publish_failed, errCode))
        }
        DispatchManager.dispatchEvent(
            UserActionEvent(
                ReportEventKey.EVENT_CLICK, ReportEventPage.PAGE_PUBLISH, ReportEventElement.BUTTON_CONFIRM,
                commonReportExtra.put(KEY_FORBIDDEN_CODE, errCode), globalPublisherConfig
            )
        )
    }

    override fun openCoverSelectPageForResult(item: DisplayItem, callback: (CoverSelectData) -> Unit) {
        val activity = activity ?: return
        val data = CoverSelectData().apply {
            videoPath = item.realPath
            coverPath = item.coverPath
            initialProgress = item.initialProgress
        }
        reportPublishUserAction(ReportEventKey.EVENT_CLICK, ReportEventPage.PAGE_PUBLISH, ReportEventElement.BUTTON_CHANGE_COVER)
        userActionHandler.onVideoCoverSelectClicked(activity, data) { result -> result?.let(callback) }
    }

    /** The host's place list opens with the current place; the one picked comes back to the page. */
    fun onLocationListViewClicked(location: LocationInfo?) {
        val activity = activity ?: return
        reportPublishUserAction(ReportEventKey.EVENT_CLICK, ReportEventPage.PAGE_PUBLISH, ReportEventElement.BUTTON_ADD_LOCATION)
        val bundle = Bundle()
        putUserActionEventBundle(bundle, activity)
        userActionHandler.onLocationButtonClicked(activity, bundle, location) { picked ->
            picked?.isUserSelect = true
            onLocationInfoUpdated(picked)
        }
    }

    /** The photo and video panels read the gallery: storage access is asked for when one of them shows. */
    fun tryRequestStoragePermission(config: GlobalPublisherConfig) {
        val activity = activity ?: return
        if (!config.inputPanelConfig.showPicPanel && !config.inputPanelConfig.showVideoPanel) return
        val permission = TopicSDK.instance().topicSDKConfig.permission
        if (permission.checkPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) return
        permission.requestPermission(activity, arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE), REQUEST_CODE_STORAGE,
            object : IPermission.Callback {
                override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {}
            })
    }

    /** An object deleted from the text is reported as removed (action 2). */
    override fun onEditObjectRemoved(editObject: EditObject) {
        DispatchManager.dispatchEvent(
            RichEditTextEvent(2, editObject.type, editObject.key.ifEmpty { editObject.id }, commonReportExtra.put("wording", editObject.wording))
        )
    }

    companion object {
        const val KEY_CONTENT_TYPE = "content_type"
        private const val KEY_SCENE = "scene"
        const val KEY_FORBIDDEN_CODE = "publish_forbidden_code"
        private const val REQUEST_CODE_STORAGE = 1
    }
}
