/*
 * A JS bridge plugin for the "readinjoy" path that dispatches named H5 calls to handler methods
 * and answers each through callJs with the callback name taken from the first argument's JSON. Its
 * handlers read app config, get emoji data, insert comment links, open a native comment editor,
 * check or launch installed apps, and check or open the publisher. The download path runs
 * doDownloadAction, then a permission check (or DownloadPermissionRequest), then downloadApk,
 * whose callback posts progress and completion notifications, replies to H5 and opens the
 * installer. Opening the publisher registers videoPublishCallback, which pushes later
 * publish-stage events back to H5 through sendAddOrUpdateUgcVideoInfo.
 */
package com.tencent.kandian.biz.browser.plugin.plugins.jsbridge

import android.Manifest
import android.app.PendingIntent
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.core.content.FileProvider
import com.tencent.kandian.R
import com.tencent.kandian.base.app.KanDianApplication
import com.tencent.kandian.base.app.kdId
import com.tencent.kandian.base.app.ui.BaseActivity
import com.tencent.kandian.base.constants.AppConstants
import com.tencent.kandian.base.downloader.NotificationUtils
import com.tencent.kandian.base.downloader.receiver.KanDianDownloadReceiver
import com.tencent.kandian.base.ktx.isAppInstall
import com.tencent.kandian.base.ktx.topContext
import com.tencent.kandian.base.report.ReportTask
import com.tencent.kandian.base.util.DebugUtil
import com.tencent.kandian.base.util.FileUtils
import com.tencent.kandian.base.util.toast.ToastType
import com.tencent.kandian.base.util.toast.showToast
import com.tencent.kandian.biz.browser.model.JsMethodModel
import com.tencent.kandian.biz.browser.plugin.data.WebViewPathParam
import com.tencent.kandian.biz.browser.util.WebCommentEditorHandler
import com.tencent.kandian.biz.comment.CommentConstant
import com.tencent.kandian.biz.publisher.api.PublisherBridge
import com.tencent.kandian.biz.publisher.api.PublisherBridgeUtils
import com.tencent.kandian.biz.publisher.api.PublisherFrontEndUtils
import com.tencent.kandian.biz.viola.modules.BridgeModuleHelper
import com.tencent.kandian.biz.viola.modules.BridgeModuleHelperV2
import com.tencent.kandian.config.remote.RemoteConfig
import com.tencent.kandian.log.QLog
import com.tencent.kandian.offline.CommonDownloader
import com.tencent.kandian.permission.Permissions
import com.tencent.tkd.topicsdk.bean.GlobalPublisherConfig
import com.tencent.tkd.topicsdk.bean.PublishArticleInfo
import com.tencent.tkd.topicsdk.publisharticle.publish.IPublishStageListener
import com.tencent.tkd.topicsdk.publisharticle.publish.PublishManager
import com.tencent.tkd.topicsdk.publisharticle.publish.PublishStage
import com.tencent.tkd.topicsdk.publisharticle.publish.PublishUtils
import java.io.File
import java.lang.ref.WeakReference
import kotlin.jvm.internal.Ref
import kotlin.reflect.KFunction
import org.json.JSONException
import org.json.JSONObject

/**
 * 查询AladdinConfig
 * {
 * "methodName": "getALDConfig",
 * "args": {
 * "id": 204,
 * "key": "",
 * "callback": "callbackName"
 * }
 * }
 *
 *
 * 打开发布器
 * {
 * "methodName": "openTKPublisher",
 * "args": {
 * "eventInfo": {"scene": "tab", "rowKey": "123456"},
 * "callback": "callbackName"
 * }
 * }
 *
 *
 * 检测入口权限
 * {
 * "methodName":"publisherEntranceShouldShow",
 * "args": {
 * "fromType": 7,
 * "callback": "callbackName"
 * }
 * }
 *
 *
 * 视频评论插入链接相关
 * {
 * "methodName": "insertCommentLink",
 * "args": {
 * "callback": String
 * }
 * }
 *
 *
 * get娃娃强功能评论数据
 * {
 * "methodName": "getCommentEmotionData",
 * "args": {
 * "callback": "aa"
 * }
 * }
 *
 *
 * get娃娃强功能评论数据
 *
 * resultData = {
 * "emotionData":"表情数据json，转义后的"
 * }
 *
 *
 * 判断应用是否安装
 * {
 * "methodName": "isAppInstalled",
 * "args": {
 * "pkgName": "com.tencent.QcQcQc",
 * "callback": "callbackName"
 * }
 * }
 *
 *
 * 跳转应用
 * {
 * "methodName": "openInstalledApp",
 * "args": {
 * "pkgName": "com.tencent.QcQcQc"
 * }
 * }
 *
 *
 * 下载apk并安装
 * {
 * "methodName": "doDownloadAction",
 * "args": {
 * "url": "apkUrl",
 * "requestId": 1000011,
 * "callback": "callbackName"
 * }
 * }
 *
 *
 * apk还原包名安装
 * {
 * "methodName": "installApp",
 * "args": {
 * "downloadPath": "c:\\temp\\QcQcQc.apk"
 * }
 * }
 *
 *
 * doDownloadAction 返回数据结构, 分别为正常和异常的时候的数据
 *
 * {
 * "downloadPath": "downloadPath",
 * "resultCode": 0
 * }
 *
 *
 * {"errorMsg":"错误信息"}
 */
class ReadInJoyWebviewPlugin : BaseJsBridgeWebViewPathPlugin() {
    // 下载APK所需的文件读写权限
    private val downloadPermissions = listOf(
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE
    )
    /**
     * Forwards publish progress to H5. Start reports hasFinishDeliver=false, giving isDeliverStart
     * 1 and resultCode 1. Success reports finished with isSuccess=true, giving 0 and 0. Failure
     * reports finished with isSuccess=false, giving 0 and 1.
     */
    private val videoPublishCallback: IPublishStageListener = object: IPublishStageListener {
        override fun onStageSuccess(
            stage: PublishStage,
            config: GlobalPublisherConfig,
            info: PublishArticleInfo,
            serverPublishData: String
        ) {
            // Only stages that PublishUtils.isWholeProcess accepts reach H5, so intermediate
            // stages are ignored.
            if (PublishUtils.isWholeProcess(stage)) {
                sendAddOrUpdateUgcVideoInfo(
                    hasFinishDeliver = true,
                    isSuccess = true,
                    articleInfo = info,
                    rowkey = info.contentId
                )
            }
        }

        override fun onStageFailed(
            stage: PublishStage,
            config: GlobalPublisherConfig,
            info: PublishArticleInfo
        ) {
            if (PublishUtils.isWholeProcess(stage)) {
                sendAddOrUpdateUgcVideoInfo(
                    hasFinishDeliver = true,
                    isSuccess = false,
                    articleInfo = info,
                    rowkey = info.contentId
                )
            }
        }

        override fun onStageStart(
            publishId: String,
            stage: PublishStage,
            coverPath: String
        ) {
            if (PublishUtils.isWholeProcess(stage)) {
                // The start callback has only a publishId, so the article is looked up from
                // PublishManager. If no task is found, nothing is sent.
                val articleInfo = PublishManager.getPublishTask(publishId)?.articleInfo
                if (articleInfo != null) {
                    sendAddOrUpdateUgcVideoInfo(
                        hasFinishDeliver = false,
                        isSuccess = false,
                        articleInfo = articleInfo,
                        rowkey = articleInfo.contentId
                    )
                }
            }
        }

    }

    /**
     * The bridge routes a call here only when its path is "readinjoy".
     */
    override fun getInterestedPath(): List<String> = listOf("readinjoy")

    /**
     * Each handler takes a WebViewPathParam and returns a Boolean. Most return true even when they
     * do nothing. Only openTKPublisher and publisherEntranceShouldShow return false, and only when
     * the first argument carries no data.
     */
    override fun getMethodMap(): Map<String, KFunction<Boolean>> {
        return mapOf(
            // 检测发布器是有有效
            "publisherEntranceShouldShow" to this::publisherEntranceShouldShow,
            // 打开发布器
            "openTKPublisher" to this::openTKPublisher,
            // 查询AladdinConfig
            "getALDConfig" to this::getALDConfig,
            // native 评论输入输入框
            "showCommentEditorNative" to this::showCommentEditorNative,
            // 插入评论链接
            "insertCommentLink" to this::insertCommentLink,
            "doDownloadAction" to this::doDownloadAction,
            "isAppInstalled" to this::isAppInstalled,
            "openInstalledApp" to this::openInstalledApp,
            "installApp" to this::installApp,
            "getCommentEmotionData" to this::getCommentEmotionData
        )
    }

    /**
     * 下载APK 并安装
     */
    private fun doDownloadAction(param: WebViewPathParam): Boolean {
        // 无效参数过滤
        val data = getDataFromFirstArg(param) ?: return true
        // optString gives "" and optInt gives 0 for missing keys, so a missing requestId downloads
        // to SDCARD_PKG_PATH + "/0". For example, requestId 1000011 gives SDCARD_PKG_PATH +
        // "/1000011".
        val apkUrl = data.optString("url")
        val callback = data.optString("callback")
        val downloadId = data.optInt("requestId")
        // The same downloadId later serves as the notification id and the PendingIntent request
        // code, so a repeated requestId reuses the same file path, notification id and request
        // code.
        val pkgPath = File(AppConstants.SDCARD_PKG_PATH + "/" + downloadId)
        QLog.i(TAG, "doDownloadAction url= $apkUrl, pkgPath=$pkgPath, downloadId=$downloadId")
        // 申请文件读写权限
        (KanDianApplication.getRuntime().topActivity as? BaseActivity)?.let {
            QLog.e(TAG, "doDownloadAction has get activity and start to request permission")
            // If the top activity is not a BaseActivity, no download starts and the H5 callback is
            // never called.
            if (Permissions.hasPermissions(it, *downloadPermissions.toTypedArray())) {
                QLog.i(TAG, "hasPermissions: ${downloadPermissions.toTypedArray().contentToString()}")
                // 下载之前删除历史数据
                FileUtils.deleteFile(pkgPath)
                // The earlier file at pkgPath is deleted first, so the download writes to an empty
                // path.
                downloadApk(apkUrl, pkgPath, callback, downloadId)
            } else {
                // The download continues only later, inside DownloadPermissionRequest, once the
                // permission results arrive.
                Permissions.requestPermission(it, downloadPermissions,
                    DownloadPermissionRequest(pkgPath, this, apkUrl, callback, downloadId, it))
            }
        }
        // Returns true whether the download started, is waiting on permissions, or was skipped.
        return true
    }

    /**
     * Holds the download arguments, plus strong references to the plugin and activity, until the
     * permission results come back. It then runs the same delete-then-download steps as the
     * already-granted path.
     */
    class DownloadPermissionRequest(private val pkgPath: File, private val plugin: ReadInJoyWebviewPlugin,
                                     private val apkUrl: String, private val callback: String,
                                     private val downloadId: Int, private val activity: BaseActivity) :
        (Map<String, Boolean>) -> Unit {
        override fun invoke(results: Map<String, Boolean>) {
            // The flag starts true and each denied permission clears it. For example, {READ: true,
            // WRITE: false} ends false with one toast, and two denials show two toasts. An empty
            // results map leaves it true, so the download proceeds.
            val permissionResult = Ref.BooleanRef().apply { element = true }
            val resultHandler = DownloadPermissionResultHandler(permissionResult, activity)
            for ((permission, granted) in results) {
                resultHandler(permission, granted)
            }
            if (permissionResult.element) {
                // 下载之前删除历史数据
                FileUtils.deleteFile(pkgPath)
                plugin.downloadApk(apkUrl, pkgPath, callback, downloadId)
            }
        }
    }

    /**
     * Reports a start event, then downloads apkUrl into pkgPath through the app runtime's shared
     * downloader. The result goes to H5 via callback and to the user via notifications.
     */
    internal fun downloadApk(apkUrl: String, pkgPath: File, callback: String, downloadId: Int) {
        ReportTask("kd_download_report_start")
            .addParam("url", apkUrl)
            .report()
        QLog.i(TAG, "downloadApk has start")
        KanDianApplication.getRuntime().commonDownloader.download(apkUrl, pkgPath, null, object :
            CommonDownloader.DownloadCallback {
            override fun onProgress(progress: Int) {
                // Progress is shown against a maximum of 100, so the downloader's value is treated
                // as a percentage.
                NotificationUtils.showNotification("当前进度为: $progress %", downloadId, progress, 100)
            }

            override fun onSuccess(downloadedFilePath: String) {
                // 返回给 h5 页面数据
                callJs(callback, JSONObject().apply<JSONObject> {
                    put("downloadPath", downloadedFilePath)
                    put("resultCode", 0)
                }.toString())
                ReportTask("kd_download_report_success")
                    .addParam("kd_id", kdId)
                    .report()
                // 构建PendingIntent
                val intent = Intent(topContext, KanDianDownloadReceiver::class.java)
                intent.putExtra("filePath", downloadedFilePath)
                // FLAG_UPDATE_CURRENT replaces the extras of an existing PendingIntent with the
                // same downloadId, so the latest file path wins. Android 12 and later require
                // FLAG_IMMUTABLE or FLAG_MUTABLE on a PendingIntent.
                val contentIntent = PendingIntent.getBroadcast(topContext,
                        downloadId, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
                // 在状态栏设置通知 已完成下载就动态开启App安装
                val notifySucReason = topContext.getString(R.string.download_success)
                // The completion notification, drawn at 100 of 100, carries contentIntent. Tapping
                // it broadcasts the file path to KanDianDownloadReceiver.
                NotificationUtils.showNotification(notifySucReason, downloadId, 100, 100, contentIntent)
                // The installer opens right away as well, so the notification is a second way to
                // install.
                tryInstall(downloadedFilePath)
            }

            override fun onFailure(errorMessage: String) {
                // The failure reply holds only {"errorMsg": message}, with no resultCode.
                callJs(callback, JSONObject().apply { put("errorMsg", errorMessage) }.toString())
                ReportTask("kd_download_report_error")
                    .addParam("errorMsg", errorMessage)
                    .report()
            }
        })
    }


    private fun getALDConfig(param: WebViewPathParam) : Boolean {
        QLog.i(TAG, "#getALDConfig: param=$param")
        // 无效参数过滤
        val data = getDataFromFirstArg(param) ?: return true
        // A missing id gives 0 and a missing key gives "". The config's getString then falls back
        // to "".
        val id = data.optInt(KEY_ID)
        val key = data.optString(KEY_KEY, "")
        val callback  = data.optString("callback")
        val aladdinConfig = RemoteConfig.getAladdinConfig(id)
        val value = aladdinConfig.getString(key, "")
        // 返回给 h5 页面数据
        callJs(callback, JSONObject().apply {
            try {
                put(KEY_VALUE, value)
            } catch (e: JSONException) {
                QLog.e(TAG, e.message, e)
            }
        }.toString())
        return true
    }

    private fun getCommentEmotionData(param: WebViewPathParam) : Boolean {
        QLog.i(TAG, "#getCommentEmotionData: param=$param")
        // 无效参数过滤
        val data = getDataFromFirstArg(param) ?: return true
        // A missing callback gives "", which is still passed to callJs.
        val callback  = data.optString("callback")

        // 获取表情数据
        val emotionData = BridgeModuleHelperV2.getCommentEmotionData()
        // 返回给 h5 页面数据
        callJs(callback, JSONObject().apply {
            try {
                // The emoji data goes under "emotionData". On a JSONException, H5 receives {}.
                put(KEY_EMOTION_DATA, emotionData)
            } catch (e: JSONException) {
                QLog.e(TAG, e, e.message)
            }
        }.toString())
        return true
    }


    private fun insertCommentLink(param: WebViewPathParam) : Boolean {
        QLog.i(TAG, "#insertCommentLink: param=$param")
        // 无效参数过滤
        val data = getDataFromFirstArg(param) ?: return true
        val callback  = data.optString("callback")
        // The whole argument object is handed over. Whatever result the helper passes to the
        // lambda is sent to H5 as a string.
        BridgeModuleHelper.insertCommentLink(data) { resultData ->
            callJs(callback, resultData.toString())
        }
        return true
    }

    /**
     * 判断应用是否安装
     */
    private fun isAppInstalled(param: WebViewPathParam): Boolean {
        // 无效参数过滤
        val data = getDataFromFirstArg(param) ?: return true
        val packageName = data.optString("pkgName")
        val callback = data.optString("callback")
        // Replies {"isInstalled": true/false}. An empty or missing pkgName is passed straight to
        // isAppInstall.
        callJs(callback, JSONObject().apply {
            put("isInstalled", topContext.isAppInstall(packageName))
        }.toString())
        return true
    }

    /**
     * 直接跳转到apk
     * @param param 前端传进来的参数
     */
    private fun openInstalledApp(param: WebViewPathParam): Boolean {
        QLog.i(TAG, "openInstalledApp has start")
        // 无效参数过滤
        val data = getDataFromFirstArg(param) ?: return true
        val packageName = data.optString("pkgName")
        // This call sends nothing back to H5, whether or not the launch succeeds.
        jumpToApp(packageName)
        return true
    }

    /**
     * 跳转第三方应用
     * @param packageName 目前应用的唯一标识
     */
    private fun jumpToApp(packageName: String) {
        QLog.i(TAG, "jumpToApp has start with packageName: $packageName")
        // A missing pkgName reaches here as "" and stops with only a log entry.
        if (packageName.isEmpty()) {
            QLog.e(TAG, "packageName is empty and can not jump app")
            return
        }
        // An app that is not installed gets an error toast instead of a launch.
        if (!topContext.isAppInstall(packageName)) {
            val notFoundTips = topContext.getString(R.string.app_has_not_install)
            showToast(notFoundTips, ToastType.ERROR)
            return
        }
        // getLaunchIntentForPackage returns null for a package with no launcher entry. That case
        // ends silently, with no toast.
        val launchIntent = topContext.packageManager.getLaunchIntentForPackage(packageName) ?: return
        topContext.startActivity(launchIntent)
    }

    /**
     * 安装App
     * @param param 前端传进来的参数
     */
    private fun installApp(param: WebViewPathParam): Boolean {
        QLog.i(TAG, "installApp has start")
        // 参数过滤
        val data = getDataFromFirstArg(param) ?: return true
        // A missing downloadPath becomes "", which tryInstall rejects.
        val filePath = data.optString("downloadPath")
        tryInstall(filePath)
        return true
    }

    /**
     * 安装App
     * @param filePath APK的路径
     */
    private fun tryInstall(filePath: String) {
        if (filePath.isEmpty()) {
            QLog.e(TAG, "filePath is empty and can not install app")
            return
        }
        // FileProvider.getUriForFile throws IllegalArgumentException when the file lies outside
        // the paths configured for this authority.
        val uri: Uri = FileProvider.getUriForFile(topContext, "com.tencent.rijvideo.provider",
                File(filePath))
        val openInstall = Intent(Intent.ACTION_VIEW).apply {
            // FLAG_ACTIVITY_NEW_TASK lets the installer start from a context that is not an
            // activity.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
            // Grants the installer read access to the content URI. Without it, the installer
            // cannot open the file.
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            // This MIME type makes ACTION_VIEW resolve to the system package installer.
            setDataAndType(uri, "application/vnd.android.package-archive")
        }
        topContext.startActivity(openInstall)
    }


    private fun showCommentEditorNative(param: WebViewPathParam) : Boolean {
        QLog.i(TAG, "#showCommentEditorNative: param=$param")
        // 无效参数过滤
        val data = getDataFromFirstArg(param) ?: return true
        // 获取当前 Activity 对象
        val activity = pluginEngine?.activity?: return true
        // A non-BaseActivity host throws only in debug builds. Otherwise the call is dropped with
        // true.
        if (activity !is BaseActivity) {
            DebugUtil.throwOnDebug(TAG, RuntimeException("activity=$activity is not BaseActivity"))
            return true
        }
        val extras = Bundle().apply {
            // When H5 omits report_comment_link_reply, the value defaults to 2.
            putInt(CommentConstant.KEY_COMMENT_TO_REPLY_CONTAIN_LINK, data.optInt(KEY_REPORT_COMMENT_LINK_REPLY, 2))
            putBoolean("need_intercept", false)
        }

        // The editor receives the raw argument JSON together with the callback name. The result
        // comes back through MyEditorResultReceiver.
        val params = WebCommentEditorHandler.OpenEditorParams().apply {
            this.activity = activity
            this.jsonObject = data
            this.editorScene = 0
            this.callback = data.optString("callback")
            this.extras = extras
        }
        // The receiver holds the plugin only weakly.
        WebCommentEditorHandler.openPublisher(params, MyEditorResultReceiver(this))
        return true
    }

    /**
     * The weak reference keeps a pending editor from holding the plugin. If the plugin is
     * collected first, the editor result is dropped.
     */
    class MyEditorResultReceiver(plugin: ReadInJoyWebviewPlugin?) : WebCommentEditorHandler.EditorResultReceiver {
        private val pluginRef: WeakReference<ReadInJoyWebviewPlugin> = WeakReference(plugin)

        override fun invokeJsCallback(jsCallback: String?, data: Any?) {
            pluginRef.get()?.let {
                // A null data value is sent to JS as an empty string.
                it.callJs(jsCallback!!, data?.toString().orEmpty())
            } ?: return
        }
    }


    private fun openTKPublisher(param: WebViewPathParam) : Boolean {
        QLog.i(TAG, "#openTKPublisher: param=$param")

        // 获取当前 Activity 对象
        val activity = pluginEngine?.activity
        // A missing or finishing activity returns true, while missing data below returns false.
        // The two early exits report differently to the bridge.
        if (activity == null || activity.isFinishing) {
            QLog.i(TAG, "#openTKPublisher: activity.isFinishing")
            return true
        }
        // 无效参数过滤
        val data = getDataFromFirstArg(param) ?: return false
        // 获取加回调 ID
        val callbackId  = data.optString("callback")
        val eventInfo = data.optJSONObject("eventInfo")
        // 解析前端传的参数
        with(PublisherFrontEndUtils) { eventInfo?.parseFrontEndScene(data, callbackId) }
        // The listener is added on every call, before the publisher opens, so it is in place for
        // the first stage event.
        PublisherBridge.addPublishListener(videoPublishCallback)
        PublisherBridge.openPublisherFromEntrance(activity, eventInfo)
        return true
    }


    /**
     * 通过前端参数中的 fromType 检测是否有发布权限
     */
    private fun publisherEntranceShouldShow(param: WebViewPathParam) : Boolean {
        QLog.i(TAG, "#publisherEntranceShouldShow: param=$param")
        // 获取当前 Activity 对象
        val activity = pluginEngine?.activity
        if (activity == null || activity.isFinishing) {
            QLog.i(TAG, "#publisherEntranceShouldShow: activity.isFinishing")
            return true
        }
        // 无效参数过滤
        val data = getDataFromFirstArg(param) ?: return false
        // 获取加回调 ID
        val callbackId  = data.optString("callback")
        // A missing fromType defaults to 2 before it is mapped to a publish scene.
        val fromType = data.optInt("fromType", 2)
        // 获取 PublishScene
        val publishScene = PublisherBridgeUtils.getPublishSceneFromType(fromType)
        // 调用 PublisherBridge 检测发布权限
        val entranceShouldShow = PublisherBridge.hasPublisherEntrancePermission(publishScene)
        val resultMsg = JSONObject().apply {
            // The permission result is sent as 1 or 0, not as a JSON boolean.
            put(KEY_ENTRANCE_SHOULD_SHOW, if (entranceShouldShow) 1 else 0)
        }
        // The result is wrapped in a JsMethodModel with first value 0 under the name "resultMsg",
        // the same envelope sendAddOrUpdateUgcVideoInfo uses.
        val jsMethodModel = JsMethodModel(0, "resultMsg", resultMsg)
        callJs(callbackId, jsMethodModel.toJson().toString())
        return true
    }

    /**
     * 发送视频发布信息给 h5 界面
     */
    private fun sendAddOrUpdateUgcVideoInfo(hasFinishDeliver: Boolean, isSuccess: Boolean, articleInfo: PublishArticleInfo, rowkey: String = "") {
        QLog.i(TAG, "sendAddOrUpdateUgcVideoInfo")
        // The callback id comes from the article's scene, not from any argument of the current
        // call.
        val callbackId = PublisherBridgeUtils.getCallbackIdInExtra(articleInfo.scene)
        val publishData = PublisherFrontEndUtils.transferArticleInfoForFrontEnd(articleInfo)
        val resultMsg = JSONObject().apply {
            // type is 1 when the article has videoInfo and 2 otherwise.
            put("type", if (articleInfo.videoInfo != null) { 1 } else { 2 })
            put("rowkey", rowkey)
            // The flag is inverted: a start (hasFinishDeliver=false) reports isDeliverStart 1, and
            // a finish reports 0.
            put("isDeliverStart", if (hasFinishDeliver) { 0 } else { 1 })
            put("resultCode", if (isSuccess) { 0 } else { 1 })
            put("publishData", publishData)
        }
        val jsMethodModel = JsMethodModel(0, "resultMsg", resultMsg)
        callJs(callbackId, jsMethodModel.toJson().toString())
    }

    /**
     * Argument and result keys for the JSON exchanged with H5. KEY_ID and KEY_VALUE are public,
     * and the rest are private.
     */
    companion object {
        const val KEY_ID = "id"
        const val KEY_VALUE = "value"
        private const val KEY_KEY = "key"
        private const val KEY_REPORT_COMMENT_LINK_REPLY = "report_comment_link_reply"
        private const val KEY_ENTRANCE_SHOULD_SHOW = "entranceShouldShow"
        private const val KEY_EMOTION_DATA = "emotionData"
        private const val TAG = "ReadInJoyWebviewPlugin"
    }
}
