/*
 * Routes callers into the topic SDK's graphic, video and TAV publishers or the live preview, and
 * also exposes draft and upload-task helpers. Each public open method first calls assertInit and
 * returns at once if the SDK is not ready. It then waits for login and phone binding, unless the
 * debug force flag is on, and only then calls an inner method. Video and TAV launches also wait
 * for a main-thread coroutine that checks the server-side publish-count limit, while graphic
 * launches open straight away. The entrance methods count the entries permitted for the scene,
 * then either show the chooser dialog or open the single matching publisher.
 */
package com.tencent.kandian.biz.publisher.api

import android.app.Activity
import android.content.Context
import android.content.Intent

import com.tencent.kandian.R
import com.tencent.kandian.base.account.ILoginRequester
import com.tencent.kandian.base.app.KanDianApplication
import com.tencent.kandian.base.view.widgets.CommonDialogBuilder
import com.tencent.kandian.biz.live.preparelive.PrepareLive
import com.tencent.kandian.biz.publisher.common.Publisher
import com.tencent.kandian.biz.publisher.common.PublisherParamUtils
import com.tencent.kandian.biz.publisher.draft.DraftBoxActivity
import com.tencent.kandian.biz.publisher.entry.PublishEntryUtils
import com.tencent.kandian.biz.publisher.network.requestAndCheckUpToPublishTimesLimit
import com.tencent.kandian.biz.publisher.publishGraphic.PublishGraphicRouterPage
import com.tencent.kandian.biz.publisher.publishTav.PublishTAVRouterActivity
import com.tencent.kandian.biz.publisher.publishvideo.PublishVideoRouterPage
import com.tencent.kandian.biz.publisher.remote.PublishPermissionRemoteConfig
import com.tencent.kandian.biz.publisher.report.PublisherReportUtils
import com.tencent.kandian.biz.publisher.report.ReportCommonValue
import com.tencent.kandian.log.QLog
import com.tencent.kandian.repo.live.LivePermissionRepo
import com.tencent.tkd.topicsdk.bean.PublishArticleInfo
import com.tencent.tkd.topicsdk.framework.openPage
import com.tencent.tkd.topicsdk.framework.openPageForResult
import com.tencent.tkd.topicsdk.framework.showToast
import com.tencent.tkd.topicsdk.publisharticle.draft.DraftManager
import com.tencent.tkd.topicsdk.publisharticle.publish.IPublishStageListener
import com.tencent.tkd.topicsdk.publisharticle.publish.PublishManager
import com.tencent.tkd.weibo.bean.EditObject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.json.JSONException
import org.json.JSONObject

object PublisherBridge {
    private const val TAG = "PublisherBridge"

    const val SP_KEY_ENABLE_TAV_ENGINE = "sp_key_enable_tav_engine"
    const val SP_KEY_PUBLISHER_DEBUG_MODE = "sp_key_publisher_debug_mode"

    /**
     * K_FROM and K_CALLBACK are the keys of the inner JSON that putPublisherScene serializes into
     * the extra's "scene" string.
     */
    const val K_FROM = "key_from"         // 入口场景
    const val K_CALLBACK = "key_callback" // 透传的回调参数

    /**
     * 检查Topic sdk的Env是否准备完毕，未完毕时触发初始化并提示用户
     * @param context   Android context
     * @return true：未完毕，false：完毕
     */
    private fun assertInit(context: Context): Boolean {
        // The result is inverted: true means the SDK is not ready yet. Initialization is started
        // and a toast is shown, but the requested launch is not queued, so the user has to tap
        // again later.
        if (!Publisher.isSDKEnvReady()) {
            Publisher.initTopicSDK(context)
            showToast("发布器好像还没准备好呢，要不再等等~")
            return true
        }
        return false
    }

    /**
     * 登录并绑定手机后执行callback，debug模式下强制开启时直接执行
     * @param context           Android Context
     * @param callback          准许进入时执行的动作
     **/
    private fun doWhenIsAllowedToEnterPublisher(context: Context, callback: (() -> Unit)? = null) {
        // When the debug force flag is on, both the login and the phone-binding checks are skipped
        // and the callback runs synchronously.
        if (PublisherBridgeUtils.forceEnableInDebugMode()) {
            callback?.invoke()
            return
        }

        // The checks are nested, so the bind interceptor starts only after login succeeds. The
        // callback runs only from the bind-success lambda, and the other arguments are passed
        // through unchanged.
        KanDianApplication.getRuntime().loginInterceptor.doAfterLogin(ILoginRequester.From.CLICK_PUBLISH_BTN.id) {
            val dialogWording = context.resources.getString(R.string.tkdp_bind_phone)
            KanDianApplication.getRuntime().bindPhoneInterceptor.doAfterBind(1, { callback?.invoke() }, null, null, null, null, dialogWording)
        }
    }

    /**
     * 在进入发布器之前先检查用户发布量是否达到上限。
     * 传入的context作为展示Dialog使用
     */
    private fun doWhenPublishIsNotUpToLimit(context: Context, callback: () -> Unit) {
        // A new Main-dispatcher scope is created on each call, so the limit dialog or the callback
        // runs on the main thread after the suspend request returns.
        CoroutineScope(Dispatchers.Main).launch {
            val isUpToLimit = requestAndCheckUpToPublishTimesLimit()
            // When the limit is reached the callback is never run; the user sees only the dialog,
            // and the forbidden behavior is reported with value 1.
            if (isUpToLimit) {
                showPublishUpToLimitDialog(context)
                PublisherReportUtils.reportPublishForbiddenBehavior(1)
            } else {
                callback()
            }
        }
    }

    /**
     * An empty communityId means no filtering, and the list is returned as is.
     */
    private fun List<PublishArticleInfo>.filterByCommunityId(communityId: String): List<PublishArticleInfo> =
        if (communityId.isNotEmpty()) filter { it.communityId == communityId } else this

    /**
     * A topicId of 0 means no filtering. With the defaults of getAllUploadStatusVideos (0 and ""),
     * both filters pass every task through.
     */
    private fun List<PublishArticleInfo>.filterByTopicId(topicId: Long): List<PublishArticleInfo> =
        if (topicId != 0L) filter { it.topicId == topicId } else this

    /**
     * Joins the wording of every EditObject with no separator, so an empty list yields an empty
     * title.
     */
    private fun getContentStr(contentList: ArrayList<EditObject>): String {
        val stringBuilder = StringBuilder()
        for (editObject in contentList) {
            stringBuilder.append(editObject.wording)
        }
        return stringBuilder.toString()
    }

    /**
     * Recomputed on every read from remote config and the TAV environment, and it logs each time.
     * It is true only when both are on.
     */
    private val enableOpenTav: Boolean
        get() {
            val isTavOn = PublishPermissionRemoteConfig.isTAVPublisherOn()
            val isTavReady = Publisher.isTavEnvReady()
            QLog.d(TAG, "isTavOn: $isTavOn, isTavReady: $isTavReady")
            return isTavOn && isTavReady
        }

    /**
     * 统计当前场景下可用的发布入口数量，多于一个时需要弹出入口对话框
     * @return  Pair<是否弹出入口对话框, 入口对话框配置>
     */
    private fun getPublisherDialogConfig(scene: PublisherEntranceScene): Pair<Boolean, PublishEntryUtils.EntryDialogSettings> {
        val hasGraphic = PublishPermissionRemoteConfig.hasPublishGraphicPermission(scene)
        val hasVideo = PublishPermissionRemoteConfig.hasPublishVideoPermission(scene)
        // Live needs both the account-level LivePermissionRepo check and the scene's remote-config
        // permission, whereas hasPublisherEntrancePermission checks only the latter.
        val hasLive = LivePermissionRepo.hasLivePermission() && PublishPermissionRemoteConfig.hasLivePermission(scene)
        // Example: with TAV enabled, graphic and video together count as one entry, so adding live
        // gives 2 and the dialog is shown. Without TAV, graphic plus video alone already gives 2.
        var entryCount = if (hasLive) 1 else 0
        if (enableOpenTav) {
            // TAV发布器同时承担图文和视频的入口
            if (hasGraphic || hasVideo) {
                entryCount++
            }
        } else {
            if (hasGraphic) {
                entryCount++
            }
            if (hasVideo) {
                entryCount++
            }
        }
        val showDialog = entryCount > 1
        // In the TAV branch only the third flag and the live flag can be set, whatever hasGraphic
        // and hasVideo are. The other branch maps the scene permissions directly onto the flags.
        val settings = if (enableOpenTav) {
            PublishEntryUtils.EntryDialogSettings(false, false, true, hasLive)
        } else {
            PublishEntryUtils.EntryDialogSettings(hasVideo, hasGraphic, false, hasLive)
        }
        return Pair(showDialog, settings)
    }

    /**
     * Graphic pages open without the publish-limit check, and entry is reported with the CUSTOM
     * theme right after the open call.
     */
    private fun openPublishGraphicPageInner(context: Context, extra: JSONObject) {
        openPage(context, PublishGraphicRouterPage::class.java,
            PublisherParamUtils.getPublishGraphicInnerBundle(0, extra))
        PublisherReportUtils.reportEnterPublisher(ReportCommonValue(PublisherTheme.CUSTOM))
    }

    private fun openPublishGraphicPageInnerForResult(activity: Activity, requestCode: Int, extra: JSONObject) {
        openPageForResult(activity, PublishGraphicRouterPage::class.java, requestCode,
            PublisherParamUtils.getPublishGraphicInnerBundle(0, extra))
        PublisherReportUtils.reportEnterPublisher(ReportCommonValue(PublisherTheme.CUSTOM))
    }

    /**
     * The page opens and entry is reported only after the limit check passes, inside the coroutine
     * callback.
     */
    private fun openPublishVideoPageInner(context: Context, extra: JSONObject) {
        doWhenPublishIsNotUpToLimit(context) {
            val publishVideoInnerBundle = PublisherParamUtils.getPublishVideoInnerBundle(0, extra)
            openPage(context, PublishVideoRouterPage::class.java, publishVideoInnerBundle)
            PublisherReportUtils.reportEnterPublisher(ReportCommonValue(PublisherTheme.CUSTOM))
        }
    }

    private fun openPublishVideoPageInnerForResult(activity: Activity, requestCode: Int, extra: JSONObject) {
        doWhenPublishIsNotUpToLimit(activity) {
            val publishVideoInnerBundle = PublisherParamUtils.getPublishVideoInnerBundle(0, extra)
            openPageForResult(activity, PublishVideoRouterPage::class.java, requestCode, publishVideoInnerBundle)
            PublisherReportUtils.reportEnterPublisher(ReportCommonValue(PublisherTheme.CUSTOM))
        }
    }

    private fun openPublisherFromEntranceInner(extra: JSONObject, context: Context) {
        // "scene" holds the JSON string written by putPublisherScene. It is turned into an
        // entrance scene, which picks the permissions used below.
        val scene = extra.optString("scene") ?: ""
        val (showDialog, settings) = getPublisherDialogConfig(
            PublisherBridgeUtils.getPublishSceneFromType(PublisherBridgeUtils.getFromSceneInExtra(scene)))
        // The dialog wins whenever more than one entry counts. Otherwise the first true flag
        // decides, in the order graphic, TAV, video, live. If no flag is true, nothing opens and
        // no message is shown. Example: only video is permitted and TAV is off, so the count is 1
        // and the video page opens.
        when {
            showDialog -> PublishEntryUtils.showPublishEntryDialog(context, settings, extra)
            settings.showPublishGraphic -> openPublishGraphicPageInner(context, extra)
            settings.showPublishTav -> openTAVPageInner(context, extra)
            settings.showPublishVideo -> openPublishVideoPageInner(context, extra)
            settings.showLiveEntrance -> PrepareLive.openPreview()
        }
    }

    /**
     * This mirrors openPublisherFromEntranceInner, but requestCode reaches only the direct
     * graphic, TAV and video branches. The dialog and the live preview do not receive it.
     */
    private fun openPublisherFromEntranceInnerForResult(extra: JSONObject, activity: Activity, requestCode: Int) {
        val scene = extra.optString("scene") ?: ""
        val (showDialog, settings) = getPublisherDialogConfig(
            PublisherBridgeUtils.getPublishSceneFromType(PublisherBridgeUtils.getFromSceneInExtra(scene)))
        when {
            showDialog -> PublishEntryUtils.showPublishEntryDialog(activity, settings, extra)
            settings.showPublishGraphic -> openPublishGraphicPageInnerForResult(activity, requestCode, extra)
            settings.showPublishTav -> openTAVPageInnerForResult(activity, requestCode, extra)
            settings.showPublishVideo -> openPublishVideoPageInnerForResult(activity, requestCode, extra)
            settings.showLiveEntrance -> PrepareLive.openPreview()
        }
    }

    /**
     * Internal rather than private, so other code in the module can open TAV directly. It still
     * goes through the limit check, but not through assertInit or login.
     */
    internal fun openTAVPageInner(context: Context, extra: JSONObject) {
        doWhenPublishIsNotUpToLimit(context) {
            context.startActivity(Intent().apply {
                // The whole extra travels as one JSON string under "key_tav_router_extra", not as
                // separate intent extras.
                putExtra("key_tav_router_extra", extra.toString())
                setClass(context, PublishTAVRouterActivity::class.java)
            })
            PublisherReportUtils.reportEnterPublisher(ReportCommonValue(PublisherTheme.TAV))
        }
    }

    /**
     * Same as openTAVPageInner, but the result returns to activity under requestCode after the
     * limit check passes.
     */
    private fun openTAVPageInnerForResult(activity: Activity, requestCode: Int, extra: JSONObject) {
        doWhenPublishIsNotUpToLimit(activity) {
            activity.startActivityForResult(Intent().apply {
                putExtra("key_tav_router_extra", extra.toString())
                setClass(activity, PublishTAVRouterActivity::class.java)
            }, requestCode)
            PublisherReportUtils.reportEnterPublisher(ReportCommonValue(PublisherTheme.TAV))
        }
    }

    /**
     * The dialog has a single negative button that only dismisses it; nothing opens afterwards.
     */
    private fun showPublishUpToLimitDialog(context: Context) {
        CommonDialogBuilder(context)
            .setMessage(context.resources.getString(R.string.tkdp_publish_up_to_limit))
            .setNegativeButton(context.resources.getString(R.string.readinjoy_ok)) { dialog, _ ->
                dialog.dismiss()
            }
            .create()
            .show()
    }

    /**
     * 判断当前用户是否有进入发布器的权限，实际上就是判断当前的三个发布项是否对当前用户都不可见
     * @param publisherScene    发布器入口场景
     * @return  true：可进入，false：不可进入
     */
    fun hasPublisherEntrancePermission(publisherScene: PublisherEntranceScene): Boolean {
        // Returns true if any one of the three remote-config permissions is granted for the scene.
        // Unlike getPublisherDialogConfig, it does not consult LivePermissionRepo.
        val hasGraphic =
            PublishPermissionRemoteConfig.hasPublishGraphicPermission(publisherScene)
        val hasTue =
            PublishPermissionRemoteConfig.hasPublishVideoPermission(publisherScene)
        val hasLive =
            PublishPermissionRemoteConfig.hasLivePermission(publisherScene)

        return hasGraphic || hasTue || hasLive
    }

    /**
     * 打开发布器入口对话框，或直接拉起唯一可用的发布器
     * @param context   Android context
     * @param extra     打开发布页面的额外参数
     */
    fun openPublisherFromEntrance(context: Context, extra: JSONObject) {
        // The order matters: the SDK check comes first, so login prompts never appear while the
        // SDK is still initializing.
        if (assertInit(context)) return
        doWhenIsAllowedToEnterPublisher(context) { openPublisherFromEntranceInner(extra, context) }
    }

    /**
     * 打开发布器入口对话框，或直接拉起唯一可用的发布器
     * @param activity      Android activity
     * @param requestCode   requestCode
     * @param extra         打开发布页面的额外参数
     */
    fun openPublisherFromEntranceForResult(activity: Activity, requestCode: Int, extra: JSONObject) {
        if (assertInit(activity)) return
        doWhenIsAllowedToEnterPublisher(activity) {
            openPublisherFromEntranceInnerForResult(extra, activity, requestCode)
        }
    }

    /*-------------- 直接拉起图文/视频发布器的方法 --------------*/
    /**
     * 打开发布图文页面
     * @param activity      Android activity
     * @param requestCode   requestCode
     * @param extra         打开发布页面的额外参数
     */
    fun openPublishGraphicPageForResult(activity: Activity, requestCode: Int, extra: JSONObject) {
        // Same gate sequence as openPublisherFromEntrance, then the graphic page opens for a
        // result with no publish-limit check.
        if (assertInit(activity)) return
        doWhenIsAllowedToEnterPublisher(activity) {
            openPublishGraphicPageInnerForResult(activity, requestCode, extra)
        }
    }

    /**
     * 打开发布图文页面
     * @param context           Android context
     * @param extra             打开发布页面的额外参数
     */
    fun openPublishGraphicPage(context: Context, extra: JSONObject) {
        if (assertInit(context)) return
        doWhenIsAllowedToEnterPublisher(context) { openPublishGraphicPageInner(context, extra) }
    }

    /**
     * 打开发布视频页面
     * @param context           Android context
     * @param extra             打开发布页面的额外参数
     */
    fun openPublishVideoPage(context: Context, extra: JSONObject) {
        // After the login and bind gates, the video page still waits for the asynchronous
        // publish-limit check before it opens.
        if (assertInit(context)) return
        doWhenIsAllowedToEnterPublisher(context) { openPublishVideoPageInner(context, extra) }
    }

    /**
     * 打开发布视频页面
     * @param activity      Android activity
     * @param requestCode   requestCode
     * @param extra         打开发布页面的额外参数
     */
    fun openPublishVideoPageForResult(activity: Activity, requestCode: Int, extra: JSONObject) {
        if (assertInit(activity)) return
        doWhenIsAllowedToEnterPublisher(activity) {
            openPublishVideoPageInnerForResult(activity, requestCode, extra)
        }
    }
    /*-------------- 直接拉起图文/视频发布器的方法 --------------*/

    /*-------------- 获取/发布上传数据，包括视频，草稿等 --------------*/
    /**
     * 在extra中添加草稿标识
     * @param draftKey      草稿标识
     */
    fun putDraftInfo(extra: JSONObject, draftKey: Long) {
        // Overwrites any existing "draftInfoKey" in extra.
        extra.put("draftInfoKey", draftKey)
    }

    /**
     * 在extra中添加迷你社区标识
     * @param kdCommunityId     迷你社区Id
     * @param kdCommunityName   迷你社区Name
     */
    @Throws(JSONException::class)
    fun JSONObject.putKDCommunityInfo(kdCommunityId: Int, kdCommunityName: String) {
        // Declared as a member extension of the object, so callers must import it from
        // PublisherBridge or call it within PublisherBridge's scope. The three puts overwrite any
        // owner fields already in the receiver.
        put("ownerType", 5) // 迷你社区的ownerType，写死的
        put("ownerID", kdCommunityId)
        put("ownerName", kdCommunityName)
    }

    /**
     * 在extra中添加入口场景
     * @param from  入口场景
     * @param callback 透传的回调参数，可为空
     */
    fun putPublisherScene(extra: JSONObject, from: Int, callback: String? = null) {
        // The scene is stored as a string, not a nested object, and a null callback becomes "".
        // Example: from = 3 with no callback stores a string such as
        // {"key_from":3,"key_callback":""} under "scene".
        val scene = JSONObject()
        scene.put(K_FROM, from)
        scene.put(K_CALLBACK, callback ?: "")
        extra.put("scene", scene.toString())
    }

    /**
     * 获取草稿箱中最新的草稿信息和草稿数量
     * @return  返回值类型为Pair<Draft, Count>
     */
    fun getLatestDraftInfo(): Pair<DraftBoxItem, Int> {
        // Any exception from the DB query is reported with value 2 and treated as an empty draft
        // list, so the count returned is 0.
        val list = try {
            DraftManager.get().queryAllDraftInfoInDB()
                .sortedByDescending { it.draftArticleInfo.updateTime }
        } catch (e: Exception) {
            PublisherReportUtils.reportQueryDraftInfoException(2, e.message)
            emptyList()
        }
        val newObj = DraftBoxItem()
        list.run {
            firstOrNull()?.run {
                draftArticleInfo.run {
                    newObj.title = getContentStr(content)
                    displayItems.firstOrNull()?.run {
                        newObj.mediaCoverPath = "file://${media.filePath}"
                        newObj.mediaHeight = media.height
                        newObj.mediaWidth = media.width
                    }
                }
            }
        }
        // The count is the size of the whole draft list, not just the newest draft.
        return Pair(newObj, list.size)
    }

    /**
     * 打开草稿箱页面
     * @param context       Android context
     */
    fun openDraftBoxPage(context: Context) {
        // Android requires FLAG_ACTIVITY_NEW_TASK when startActivity is called from a non-Activity
        // context such as the application.
        val intent = Intent()
        if (context !is Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        intent.setClass(context, DraftBoxActivity::class.java)
        context.startActivity(intent)
    }
    /*-------------- 获取/发布上传数据，包括视频，草稿等 --------------*/

    /*-------------- 发布器上传进度获取/监听 --------------*/
    /**
     * 获取所有正在审核/上传中的视频
     * @param columnId          过滤用的专栏id
     * @param communityId       过滤用的迷你社区id
     * @param callback          结果回调
     */
    fun getAllUploadStatusVideos(
        columnId: Long = 0L,
        communityId: String = "",
        callback: (results: List<PublishArticleInfo>) -> Unit
    ) {
        // The callback runs from PublishManager's task-list callback, so the thread it runs on is
        // decided there. columnId is matched against each article's topicId, and the topic filter
        // runs before the community filter.
        PublishManager.getPublishTaskList { taskList ->
            callback(taskList.map { it.articleInfo }.filterByTopicId(columnId).filterByCommunityId(communityId))
        }
    }

    /**
     * 暂停上传视频，可以从暂停处继续上传
     * @param publishId         发布点id
     */
    fun pauseUploadVideo(publishId: String) {
        PublishManager.pausePublishTask(publishId)
    }

    /**
     * 继续上传视频，可以从暂停处继续上传
     * @param publishId         发布点id
     */
    fun resumeUploadVideo(publishId: String) {
        PublishManager.resumePublishTask(publishId)
    }

    /**
     * 取消上传视频
     * @param publishId         发布点id
     */
    fun cancelUploadingVideo(publishId: String) {
        PublishManager.removePublishTask(publishId)
    }

    /**
     * 添加一个发布状态监听器
     * 注意：有监听就要有销毁
     * @param listener  监听器
     */
    fun addPublishListener(listener: IPublishStageListener) {
        // Each listener added here should be removed again with removePublishListener, passing the
        // same instance.
        PublishManager.addPublishStageListener(listener)
    }

    /**
     * 移除一个发布状态监听器
     * @param listener  监听器
     */
    fun removePublishListener(listener: IPublishStageListener) {
        PublishManager.removePublishStageListener(listener)
    }
    /*-------------- 发布器上传进度获取/监听 --------------*/
}
