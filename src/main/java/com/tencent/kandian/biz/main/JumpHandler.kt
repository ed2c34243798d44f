/*
 * Routes incoming URIs to in-app screens. processUri first requires a valid login and, when the
 * main screen is not running, hands the raw URI to MainActivity. Otherwise linkType sorts the URI
 * into a viola link, a web link or a custom-scheme link. For custom schemes, the query parameters
 * become a string map, and its integer "target" value picks a handler from jumpHandlerMap. Each
 * handler reads its own keys, opens a screen through topContext, and some report shortcut
 * launches. checkAndSetupLaunchParams marks URIs that carry both launch-source parameters, and
 * updateLaunchSourceByUri later copies them into the common report parameters only when that mark
 * is present.
 */
package com.tencent.kandian.biz.main

import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.tencent.kandian.R
import com.tencent.kandian.base.account.ILoginRequester
import com.tencent.kandian.base.account.LoginValidate
import com.tencent.kandian.base.app.KanDianApplication
import com.tencent.kandian.base.app.accountRepository
import com.tencent.kandian.base.app.application
import com.tencent.kandian.base.app.reportRuntime
import com.tencent.kandian.base.ktx.appContext
import com.tencent.kandian.base.ktx.isAppInstall
import com.tencent.kandian.base.ktx.topContext
import com.tencent.kandian.base.report.ReportTask
import com.tencent.kandian.base.util.toast.showToast
import com.tencent.kandian.biz.article.ArticleDetailActivity
import com.tencent.kandian.biz.browser.BrowserActivity
import com.tencent.kandian.biz.common.utils.JSViolaCommonUtils
import com.tencent.kandian.biz.flutter.FlutterJumpUtils
import com.tencent.kandian.biz.live.util.LiveJumpUtils
import com.tencent.kandian.biz.login.LoginActivity
import com.tencent.kandian.biz.publisher.api.PublisherBridge
import com.tencent.kandian.biz.publisher.api.PublisherEntranceScene
import com.tencent.kandian.biz.video.VideoLauncher
import com.tencent.kandian.biz.viola.ViolaAccessHelper
import com.tencent.kandian.biz.viola.utils.ViolaBizUtils
import com.tencent.kandian.glue.router.RIJJumpUtils
import com.tencent.kandian.log.QLog
import org.json.JSONException
import org.json.JSONObject
import java.io.UnsupportedEncodingException
import java.net.URLDecoder

object JumpHandler {
    private const val TAG = "JumpHandler"

    /**
     * Both launch-source keys must be present for checkAndSetupLaunchParams to add the outside
     * marker. When it is read back, a missing first value becomes "-1" and a missing second value
     * becomes "0".
     */
    private const val KEY_LAUNCH_SOURCE = "launch_source"
    private const val KEY_LAUNCH_SOURCE_2ND = "launch_source_2nd"

    /**
     * 标志着是否是从Schema启动
     */
    private const val KEY_LAUNCH_OUTSIDE = "__launch_outside_rij"

    // -1表示未知
    const val TARGET_UNKNOWN = -1
    /**
     * These codes are matched against the integer "target" query parameter. They are not
     * contiguous, and 2, 7, 8, 9, 12 and TARGET_UNKNOWN have no handler, so those values are
     * reported and then routed to handleRecommend.
     */
    const val TARGET_MAIN_RECOMMEND = 1
    const val TARGET_MAIN_COMMUNITY = 14
    const val TARGET_MAIN_FOLLOWING = 13
    const val TARGET_EDITOR_TEXT = 15
    const val TARGET_EDITOR_VIDEO = 16
    const val TARGET_MULTI_VIDEO = 5
    const val TARGET_VIOLA_PAGE = 6
    const val TARGET_NATIVE_ARTICLE = 3
    const val TARGET_OPEN_OUTER_APP = 4
    const val TARGET_OPEN_WEB = 17
    const val TARGET_EDITOR_DIALOG = 18 // 社交发表面板
    const val TARGET_PROFILE_PAGE = 10 // 个人页
    const val TARGET_BACK_LIST_PAGE = 11 // Flutter返回列表页
    const val TARGET_SEARCH_PAGE = 19 // 搜索页
    const val TARGET_JUMP_TO_TAB = 20 //直接跳转指定tabID的tab
    const val TARGET_ILIVE = 21 //直播间，roomid参数是直播间的id
    const val TARGET_WX_MINI_PROGRAM = 22 //微信小程序
    /**
     * Query key for the profile id. A missing or empty value makes handleOpenProfilePage do
     * nothing.
     */
    private const val KDID = "kdId" //个人页传递的参数

    private const val KEY_PUBLISHER_PARAMS = "publisher_params"

    private const val KEY_TARGET = "target"

    const val WX_PACKAGE_NAME = "com.tencent.mm"


    /**
     * 从快捷方式启动时isFromShortcut参数的取值
     */
    private const val IS_FROM_SHORTCUT = "1"


    /**
     * Maps each target code to its handler, and every handler takes the decoded query map. To add
     * a target, you need both a constant and an entry here, or the code falls through to
     * handleRecommend in processJumpArgs.
     */
    private val jumpHandlerMap: Map<Int, (Map<String, String>) -> Unit> = mapOf(
        TARGET_MAIN_RECOMMEND to ::handleRecommend,
        TARGET_MAIN_COMMUNITY to ::handleCommunity,
        TARGET_MAIN_FOLLOWING to ::handleFollowing,
        TARGET_EDITOR_TEXT to ::handleEditorText,
        TARGET_EDITOR_VIDEO to ::handleEditorVideo,
        TARGET_MULTI_VIDEO to ::handleMultiVideo,
        TARGET_VIOLA_PAGE to ::handleOpenViolaPage,
        TARGET_NATIVE_ARTICLE to ::handleNativeArticle,
        TARGET_OPEN_WEB to ::handleOpenWeb,
        TARGET_EDITOR_DIALOG to ::handleEditorDialog,
        TARGET_PROFILE_PAGE to ::handleOpenProfilePage,
        TARGET_BACK_LIST_PAGE to ::handleOpenFlutterPage,
        TARGET_SEARCH_PAGE to ::handleOpenSearchPage,
        TARGET_OPEN_OUTER_APP to ::handleOpenOuterApp,
        TARGET_JUMP_TO_TAB to ::handleJumpToTab,
        TARGET_ILIVE to ::handleILive,
        TARGET_WX_MINI_PROGRAM to ::handleWxMiniProgram,
    )

    /**
     * The query value has already been decoded once by Uri.getQueryParameter, and it is
     * URL-decoded again here before being parsed as JSON. For example, "%7B%22a%22%3A1%7D" becomes
     * {"a":1}. A missing or empty value, bad percent escapes (IllegalArgumentException) or invalid
     * JSON all return a new empty JSONObject, so callers can always add the scene to the result.
     */
    private fun getPublisherParams(data: Map<String, String>): JSONObject {
        data[KEY_PUBLISHER_PARAMS]?.let { params ->
            try {
                if (params.isNotEmpty()) {
                    return JSONObject(URLDecoder.decode(params, "utf-8"))
                }
            } catch (e: IllegalArgumentException) {
                QLog.eWithReport(TAG, "[getPublisherParams] params is valid. Base64.decode error")
            } catch (e: JSONException) {
                QLog.eWithReport(TAG, "[getPublisherParams] params is valid. JsonObject parse error")
            }
        }
        return JSONObject()
    }

    private fun gotoLoginActivity(uri: Uri?) {
        //去登录
        QLog.d(TAG, "goto login $uri")
        // The unprocessed uri is handed to LoginActivity together with the app-startup source id.
        LoginActivity.start(topContext, uri = uri, from = ILoginRequester.From.APP_STARTUP.id)
    }

    private fun handleCommunity(data: Map<String, String>) {
        // Fixed values go into the same positional slots that handleJumpToTab fills from tabID and
        // channelID.
        MainActivity.start(
            topContext,
            1,
            41729
        )
    }

    private fun handleEditorDialog(data: Map<String, String>) {
        val publisherParams = getPublisherParams(data)
        // The scene is written into the same JSONObject that is passed on next, so this call must
        // come before the open call.
        PublisherBridge.putPublisherScene(
            publisherParams,
            PublisherEntranceScene.SCHEMA.ordinal
        )
        PublisherBridge.openPublisherFromEntrance(topContext, publisherParams)
    }

    private fun handleEditorText(data: Map<String, String>) {
        val publisherParams = getPublisherParams(data)
        PublisherBridge.putPublisherScene(
            publisherParams,
            PublisherEntranceScene.SCHEMA.ordinal
        )
        PublisherBridge.openPublishGraphicPage(topContext, publisherParams)
        // The shortcut id comes from a string resource and is reported only when isFromShortcut is
        // exactly "1".
        val shortcutId = appContext.getString(R.string.article_publish_id)
        reportIfIsFromShortCut(data, shortcutId)
    }

    private fun handleEditorVideo(data: Map<String, String>) {
        val publisherParams = getPublisherParams(data)
        PublisherBridge.putPublisherScene(
            publisherParams,
            PublisherEntranceScene.SCHEMA.ordinal
        )
        PublisherBridge.openPublishVideoPage(topContext, publisherParams)
        val shortcutId = appContext.getString(R.string.video_publish_id)
        reportIfIsFromShortCut(data, shortcutId)
    }

    private fun handleFollowing(data: Map<String, String>) {
        MainActivity.start(
            topContext,
            2,
            70
        )
    }

    private fun handleILive(data: Map<String, String>) {
        QLog.i(TAG, "handleILive, data = $data")
        // A missing or non-numeric roomid becomes 0L, and enterRoom is still called with it.
        LiveJumpUtils.enterRoom(appContext, data["roomid"]?.toLongOrNull() ?: 0L)
    }

    private fun handleJumpToTab(data: Map<String, String>) {
        QLog.i(TAG, "handleJumpToTab, data=$data")
        // tabID and channelID become null when absent or not integers, and the nulls are forwarded
        // unchanged.
        val tabID = data["tabID"]?.toIntOrNull()
        val channelID = data["channelID"]?.toIntOrNull()
        MainActivity.start(topContext, tabID, channelID)
    }

    private fun handleMultiVideo(data: Map<String, String>) {
        // The whole query map is forwarded, so the launcher reads its own keys from it.
        VideoLauncher.launch(topContext, data)
        val shortcutId = appContext.getString(R.string.recent_open_id)
        reportIfIsFromShortCut(data, shortcutId)
    }

    private fun handleNativeArticle(data: Map<String, String>) {
        ArticleDetailActivity.launch(topContext, data)
        val shortcutId = appContext.getString(R.string.recent_open_id)
        reportIfIsFromShortCut(data, shortcutId)
    }

    private fun handleOpenFlutterPage(data: Map<String, String>) {
        val pageName = data["page"]
        // Without a "page" value there is no destination, so the call is reported and skipped.
        if (pageName.isNullOrEmpty()) {
            QLog.eWithReport(TAG, "handleOpenFlutterPage, pageName is nullOrEmpty, data=$data")
            return
        }
        FlutterJumpUtils.jumpToFlutterPage(pageName, data)
    }

    private fun handleOpenOuterApp(data: Map<String, String>) {
        QLog.i(TAG, "handleOpenOuterApp, data=$data")
        val appPackageName = data["appPackageName"]
        if (appPackageName.isNullOrEmpty()) {
            return
        }
        // If the app is installed, an intent with appSchema as its data and restricted to
        // appPackageName is started. If it is not installed, only an http or https defaultURL is
        // opened in BrowserActivity. In every other case nothing is opened.
        if (topContext.isAppInstall(appPackageName)) {
            QLog.i(TAG, "handleOpenOuterApp, app has installed")
            val appSchema = data["appSchema"]
            if (appSchema != null) {
                // 唤起外部三方APP
                val intent = Intent()
                intent.data = Uri.parse(appSchema)
                intent.setPackage(appPackageName)
                topContext.startActivity(intent)
            }
        } else {
            QLog.i(TAG, "handleOpenOuterApp, but app not install")
            val defaultURL = data["defaultURL"]
            if (defaultURL != null && isWebUrl(defaultURL)) {
                // 使用defaultURL进行跳转，并用webview容器打开
                BrowserActivity.start(topContext, defaultURL)
            }
        }
    }

    private fun handleOpenProfilePage(data: Map<String, String>) {
        val kdId = data[KDID]
        if (kdId.isNullOrEmpty()) {
            return
        }
        // The kdId is turned into a personal-page URL and routed through RIJJumpUtils with no
        // extra arguments.
        RIJJumpUtils.jumpTo(topContext, RIJJumpUtils.getPersonalPageUrl(kdId), null)
    }

    private fun handleOpenSearchPage(data: Map<String, String>) {
        FlutterJumpUtils.jumpToSearch()
        val shortcutId = appContext.getString(R.string.search_page_id)
        reportIfIsFromShortCut(data, shortcutId)
    }

    private fun handleOpenViolaPage(data: Map<String, String>) {
        // The page address arrives in v_url_base64 and is converted by ViolaBizUtils. It is opened
        // only if ViolaAccessHelper recognizes the result.
        val url = ViolaBizUtils.tryGetViolaUrlFromBase64(data["v_url_base64"])
        QLog.d(TAG, "handleOpenViolaPage url: $url")
        if (ViolaAccessHelper.isViolaUrlFromWeb(url)) {
            ViolaAccessHelper.startViolaPage(
                topContext,
                ViolaAccessHelper.getViolaUrlFromWeb(url),
                null
            )
        } else {
            QLog.d(TAG, "handleOpenViolaPage not viola url")
        }
    }

    private fun handleOpenWeb(data: Map<String, String>) {
        // A missing url falls back to a fixed default address. Any scheme other than http or https
        // is reported and rejected.
        val url = data["url"] ?: "https://kandian.example/"
        if (!isWebUrl(url)) {
            QLog.eWithReport(TAG, "handleOpenWeb, unsupported url scheme, data=$data")
            return
        }
        val context = topContext
        val intent = Intent().apply {
            putExtra("url", url)
            // Android needs FLAG_ACTIVITY_NEW_TASK to start an activity from a context that is not
            // an Activity.
            if (context !is Activity) {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            setClass(context, BrowserActivity::class.java)
        }
        context.startActivity(intent)
    }

    private fun handleRecommend(data: Map<String, String>) {
        MainActivity.start(
            topContext,
            1,
            0
        )
    }

    private fun handleWxMiniProgram(data: Map<String, String>) {
        // If the required app is not installed, a toast is shown and nothing else happens.
        if (!application.isAppInstall(WX_PACKAGE_NAME)) {
            application.resources.getString(R.string.install_wechat_app_before).showToast()
            return
        }

        val userName = data["userName"] ?: ""

        // 小程序页面路径
        var path = data["path"] ?: ""
        // path参数值是否进行过UrlEncode处理；1 : 是 ；其它 : 否。
        val pathEncoded = data["pathEncoded"]?.toIntOrNull() ?: 1
        // pathEncoded defaults to 1, so the path is decoded unless that parameter is present and
        // not 1. For example, pathEncoded=0 keeps "a%2Fb" as written. If decoding fails, the
        // undecoded path is kept and the error is reported.
        if (pathEncoded == 1) {
            try {
                path = URLDecoder.decode(path, "UTF-8")
            } catch (e: UnsupportedEncodingException) {
                QLog.eWithReport(TAG, e.message)
            } catch (e: IllegalArgumentException) {
                QLog.eWithReport(TAG, e.message)
            }
        }

        // 拉起的小程序版本，1：体验版
        val preview = data["preview"]?.toIntOrNull() ?: 0
        // Only preview=1 selects the preview build. A missing, non-numeric or other value gives
        // false.
        val previewBoolean = preview == 1

        // 各个参数解码处理完毕后，直接调用wxapi拉起小程序
        JSViolaCommonUtils.openWxMiniProgram(appContext, userName, path, "{}", previewBoolean)
    }

    private fun isWebUrl(url: String): Boolean {
        val scheme = Uri.parse(url).scheme
        return scheme.equals("http", ignoreCase = true) || scheme.equals("https", ignoreCase = true)
    }

    private fun linkType(uri: Uri) = ViolaAccessHelper.let { helper ->
        if (helper.isViolaUrlFromWeb(uri.toString())) {
            RIJLinkTypeViola
        } else if (uri.scheme == "http" || uri.scheme == "https") {
            NormalWebLink
        } else {
            RIJLinkTypeCustomScheme
        }
    }

    private fun processCustomScheme(uri: Uri) {
        // Launch-source reporting is updated before dispatch, and only when the outside marker is
        // present.
        updateLaunchSourceByUri(uri)
        val arguments = mutableMapOf<String, String>()
        // getQueryParameter turns '+' into a space. When readinjoyNotDecodeUrl is "1", spaces are
        // turned back into '+', so "a+b" decodes to "a b" and is restored to "a+b". The quality
        // report is sent once for each parameter.
        val needRemoveBlank = "1" == uri.getQueryParameter("readinjoyNotDecodeUrl")
        for (keyName in uri.queryParameterNames) {
            // If a key is repeated, getQueryParameter returns only its first value.
            var paramValue = uri.getQueryParameter(keyName) ?: ""
            if (needRemoveBlank) {
                ReportTask("kd_quality_old_not_need_decode_url")
                    .addParam("url", uri.toString())
                    .report()
                paramValue = paramValue.replace(' ', '+')
            }
            arguments[keyName] = paramValue
        }
        processJumpArgs(arguments)
    }

    private fun processJumpArgs(arguments: Map<String, String>) {
        // A missing or non-numeric target becomes TARGET_UNKNOWN. That value is never in the
        // table, so it is reported and then routed to handleRecommend.
        val target = arguments[KEY_TARGET]?.toIntOrNull() ?: TARGET_UNKNOWN
        if (!jumpHandlerMap.containsKey(target)) {
            QLog.eWithReport(TAG, "scheme target cannot recognized: $target")
            ReportTask("kd_quality_not_supported_jump_target")
                .addParam("arguments", arguments.entries.joinToString { "${it.key}:${it.value}" })
                .report()
        }
        // Dispatch still happens after the report, so an unrecognized target still opens the
        // recommend page.
        val process = jumpHandlerMap[target] ?: ::handleRecommend
        QLog.d(TAG, "process target $target")
        process(arguments)
    }

    private fun processViolaLink(uri: Uri) {
        // This repeats the check already made in linkType, so the else branch runs only if this
        // method is reached some other way.
        if (ViolaAccessHelper.isViolaUrlFromWeb(uri.toString())) {
            ViolaAccessHelper.startViolaPage(
                topContext,
                ViolaAccessHelper.getViolaUrlFromWeb(uri.toString()),
                null
            )
        } else {
            QLog.d(TAG, "handleOpenViolaPage not viola url")
        }
    }

    private fun processWebLink(uri: Uri) {
        // This always uses the application context, not topContext, so the new-task flag decides
        // whether the start can succeed.
        val context = KanDianApplication.runtime.appContext
        val intent = Intent().apply {
            putExtra("url", uri.toString())
            if (context !is Activity) {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            setClass(context, BrowserActivity::class.java)
        }
        context.startActivity(intent)
    }

    private fun reportIfIsFromShortCut(data: Map<String, String>, id: String) {
        // Only the exact string "1" counts as a shortcut launch.
        if (data["isFromShortcut"] == IS_FROM_SHORTCUT) {
            ReportTask("launchFromShortcut")
                .addParam("shortcutId", id)
                .report()
        }
    }

    /**
     * 检查并且设置启动参数
     */
    fun checkAndSetupLaunchParams(originalUri: Uri, from: String): Uri {
        var resultUri = originalUri
        // When both launch-source parameters are present, __launch_outside_rij=1 is appended and
        // updateLaunchSourceByUri will act on the URI. If either is missing, a report tagged with
        // from is sent and the URI is returned unchanged.
        if (originalUri.getQueryParameter(KEY_LAUNCH_SOURCE) != null && originalUri.getQueryParameter(
                KEY_LAUNCH_SOURCE_2ND
            ) != null
        ) {
            resultUri = originalUri.buildUpon().appendQueryParameter(KEY_LAUNCH_OUTSIDE, "1")
                .build()
        } else {
            // 解析跳转的上报，必须要有launch source & launch source 2nd，任何的跳转方式都要有
            ReportTask("kd_quality_jump_without_launch_source").addParam("from", from)
                .report()
            println("should have launch source but not found! from: $from")
        }
        return resultUri
    }

    /**
     * The prefixes are matched case-sensitively against the raw string, with no parsing.
     */
    fun isCustomScheme(originalUrl: String): Boolean =
        originalUrl.startsWith("kandianapi://") ||
            originalUrl.startsWith("mqqapi://") ||
            originalUrl.startsWith("rijvideo://")

    /**
     * 链接类型
     */
    sealed class RIJLinkType
    object RIJLinkTypeViola : RIJLinkType()
    object RIJLinkTypeCustomScheme : RIJLinkType()
    object NormalWebLink : RIJLinkType()

    fun processUri(uri: Uri) {
        /**
         * The login check comes before anything else, so a logged-out user gets the URI routed
         * through login instead of being dispatched.
         */
        if (accountRepository.queryLoginStatus() != LoginValidate) {
            gotoLoginActivity(uri)
            return
        }
        /**
         * If MainActivity is not running, the whole URI is passed to it without being classified
         * here.
         */
        if (KanDianApplication.runtime.isMainActivityRunning) {
            when (linkType(uri)) {
                is RIJLinkTypeViola -> processViolaLink(uri)
                is RIJLinkTypeCustomScheme -> processCustomScheme(uri)
                is NormalWebLink -> processWebLink(uri)
                else -> {
                    // do nothing
                }
            }
        } else {
            // 主界面未运行时，携带uri启动MainActivity
            MainActivity.start(topContext, uri = uri)
        }
    }

    /**
     * 根据Url链接更新上报公共参数中的 launch source, launch source 2nd
     */
    fun updateLaunchSourceByUri(uri: Uri?) {
        // 判断是不是从Schema跳过来的，根据这个标志位，更新上报参数
        if (uri != null) {
            // URIs without the outside marker leave the report parameters untouched. A null uri
            // resets both values to "0".
            if (uri.getQueryParameter(KEY_LAUNCH_OUTSIDE) == null) {
                return
            }
            val launchSource = uri.getQueryParameter(KEY_LAUNCH_SOURCE) ?: "-1"
            val launchSource2nd = uri.getQueryParameter(KEY_LAUNCH_SOURCE_2ND) ?: "0"
            reportRuntime.commonParamsRepository.updateLaunchSource(launchSource, launchSource2nd)
        } else {
            reportRuntime.commonParamsRepository.updateLaunchSource("0", "0")
        }
    }
}
