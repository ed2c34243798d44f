/*
 * Shows a share and function panel when a web page asks for one, and reports what the user does
 * back to the page through a JavaScript callback. showShareView decodes the URL-encoded arguments,
 * keeps the callback id in mShareCallback, builds a ShareParam, and opens either a plain share
 * panel or one with extra local items parsed from a JSON string. Item clicks report operation type
 * 1 and record the channel in mShareChannel. Results of follow, unfollow, delete and share come
 * back later as operation type 2. Share results arrive via EventBus, so onCreate must register the
 * observer and onDestroy must unregister it.
 */
package com.tencent.rijvideo.common.webview.plugins.expand

import android.content.Context
import android.graphics.Color
import android.util.Log
import android.view.Gravity
import com.tencent.rijvideo.biz.comment.CommentNetworkRequestManager
import com.tencent.rijvideo.biz.data.TopicInfo
import com.tencent.rijvideo.biz.functionpanel.FunctionPanelBuilder
import com.tencent.rijvideo.biz.functionpanel.ShareHelper
import com.tencent.rijvideo.biz.functionpanel.ShareParam
import com.tencent.rijvideo.biz.profile.FollowHelper
import com.tencent.rijvideo.biz.share.ShareManager
import com.tencent.rijvideo.biz.video.request.DeleteVideoRequestHelper
import com.tencent.rijvideo.common.VideoApplication
import com.tencent.rijvideo.common.event.EventBus
import com.tencent.rijvideo.common.util.ToastUtil
import com.tencent.rijvideo.common.ui.activity.BaseActivity
import com.tencent.rijvideo.common.webview.WebViewFragment
import com.tencent.rijvideo.common.webview.plugins.UIWebViewPlugin
import com.tencent.rijvideo.common.widget.dialog.CommonAlertDialog
import org.json.JSONArray
import org.json.JSONObject
import java.net.URLDecoder

/**
 * Holds per-page share state: the pending JS callback id and the last clicked channel.
 */
class UIWebViewPluginShareView(
        val fragment: WebViewFragment?,
        private val plugin: UIWebViewPlugin
) {

    companion object {
        /**
         * Sent as "operationType" for an item click, before any result is known.
         */
        const val OPERATION_CLICK = 1
        /**
         * Sent as "operationType" for a finished action that carries a result code.
         */
        const val OPERATION_SHARE = 2
    }

    /**
     * Set by each showShareView call; while null, the observer and report methods send nothing to
     * the page.
     */
    private var mShareCallback: String? = null
    /**
     * Share events carry only a result, so the channel from the last click report is remembered
     * here and paired with that result. For example, clicking channel 3 stores 3, and a later
     * event with result 0 reports operationType 2, channelType 3, shareResult 0.
     */
    private var mShareChannel: Int = 0

    /**
     * Reports at most once per showShareView call, because the callback is cleared after any share
     * event, whether or not it was reported.
     */
    private val mShareResultObserver = { event: ShareManager.ShareEvent ->
        mShareCallback?.let {
            requestCallback(OPERATION_SHARE, mShareChannel, event.result)
        }
        mShareCallback = null
    }

    /**
     * Wraps result under "result" in the envelope that plugin.getCallbackResult builds from the
     * code and message; it does nothing if the callback is null or empty, or if there is no
     * fragment.
     */
    private fun callbackJS(callback: String?, result: JSONObject?, errorCode: Int, errorMsg: String) {
        if (!callback.isNullOrEmpty()) {
            val callbackResult: JSONObject = plugin.getCallbackResult(errorCode, errorMsg)
            callbackResult.put("result", result)
            fragment?.callJs(callback, callbackResult.toString())
        }
    }

    /**
     * Sends a finished result with its channel and result code, only while a callback is pending.
     */
    private fun requestCallback(operationType: Int, channelType: Int, shareResult: Int) {
        mShareCallback?.let { listener ->
            val result = JSONObject()
            result.put("operationType", operationType)
            result.put("channelType", channelType)
            result.put("shareResult", shareResult)

            callbackJS(listener, result, 0, "")
            // Recorded after the send, so a following share event is reported on this channel.
            mShareChannel = channelType
        }
    }

    /**
     * Reports a click with no shareResult field and remembers the channel for the share event that
     * may follow.
     */
    private fun requestClickReport(channelType: Int) {
        mShareCallback?.let { callback ->
            val result = JSONObject()
            result.put("operationType", OPERATION_CLICK)
            result.put("channelType", channelType)

            callbackJS(callback, result, 0, "")
            mShareChannel = channelType
        }
    }

    /**
     * Asks for confirmation, then deletes a comment or reply; the page gets channel 10 and
     * operation type 2 either way, with error code 0 on success and -1 on failure. The callback is
     * read when the request completes, so a newer showShareView call redirects the result.
     */
    private fun requestDeleteComment(context: Context, rowKey: String, commentID: String,
                                     replyCommentID: String, topicID: String) {
        val result = JSONObject()
        result.put("channelType", 10)
        result.put("operationType", UIWebViewPluginShareView.OPERATION_SHARE)

        val commonAlertDialog = CommonAlertDialog(context).apply {
            setMessage("是否删除评论")
            setMessageGravity(Gravity.CENTER)
            setNegativeButton("取消")
            setPositiveButton("删除", { _, _ ->
                CommentNetworkRequestManager().apply {
                    // An empty replyCommentID means a top-level comment, addressed by "topic_"
                    // plus topicID when topicID is present, otherwise by rowKey; otherwise the
                    // reply is deleted under rowKey.
                    if (replyCommentID.isEmpty()) {
                        this@apply.deleteComment(if (topicID.isNullOrEmpty()) rowKey else "topic_$topicID", commentID, {
                            ToastUtil.show(VideoApplication.getInstance().context, "删除成功")
                            callbackJS(mShareCallback, result, 0, "")
                        }, {
                            ToastUtil.show(VideoApplication.getInstance().context, "删除失败")
                            callbackJS(mShareCallback, result, -1, "")
                        })
                    } else {
                        this@apply.deleteReplyComment(rowKey, commentID, replyCommentID, {
                            ToastUtil.show(VideoApplication.getInstance().context, "删除成功")
                            callbackJS(mShareCallback, result, 0, "")
                        }, {
                            ToastUtil.show(VideoApplication.getInstance().context, "删除失败")
                            callbackJS(mShareCallback, result, -1, "")
                        })
                    }
                }
            })
            setPositiveButtonColor(Color.parseColor("#FFFE3B30"))
        }
        // The dialog is built with create() before show(), after all buttons are configured.
        commonAlertDialog.create().show()
    }

    /**
     * Asks for confirmation, then deletes the video by rowKey; errCode 0 counts as success, and
     * any other value reports -1 with the returned message as errorMsg.
     */
    private fun requestDeleteVideo(context: Context, rowKey: String) {
        val result = JSONObject()
        result.put("channelType", 10)
        result.put("operationType", UIWebViewPluginShareView.OPERATION_SHARE)

        val commonAlertDialog = CommonAlertDialog(context).apply {
            setMessage("视频删除后不可恢复，确定要删除？")
            setMessageGravity(Gravity.CENTER)
            setNegativeButton("我再想想")
            setPositiveButton("确定删除", { _, _ ->
                DeleteVideoRequestHelper.deleteVideo(rowKey) { errCode, msg ->
                    if (errCode == 0) {
                        ToastUtil.show(VideoApplication.getInstance().context, "删除成功")
                        callbackJS(mShareCallback, result, 0, "")
                    } else {
                        ToastUtil.show(VideoApplication.getInstance().context, "删除失败")
                        callbackJS(mShareCallback, result, -1, msg)
                    }
                }
            })
            setPositiveButtonColor(Color.parseColor("#FFFE3B30"))
        }
        commonAlertDialog.create().show()
    }

    /**
     * Share items here only log their channel; nothing is reported to the page.
     */
    private fun showBaseFunctionPanel(activity: BaseActivity, shareParam: ShareParam) {
        FunctionPanelBuilder().apply {
            build {
                addShareItems(shareParam) { channel ->
                    Log.d("UIWebViewPlugin", "FunctionPanel ${channel}clicked.")
                }
            }
        }.show(activity)
    }

    /**
     * localParams must be JSON object text, or the JSONObject constructor throws JSONException.
     * Missing fields read as 0 or the empty string.
     */
    private fun showFunctionPanelWithOP(activity: BaseActivity, shareParam: ShareParam, localParams: String) {
        //本地operate参数
        val localOpContentP: JSONObject = JSONObject(localParams)
        val targetType = localOpContentP.optInt("targetType")
        // With no "localItemList", only share items are shown, and none at all if isCenterDisplay
        // is nonzero.
        val localOpArrayP = localOpContentP.optJSONArray("localItemList") ?: JSONArray()
        val localOpArray = mutableListOf<Int>()
        // optInt gives 0 for non-numeric entries, and 0 matches no item code below.
        for (i in 0 until localOpArrayP.length()) {
            localOpArray.add(localOpArrayP.optInt(i))
        }
        // Any nonzero value hides the share items, leaving only the local items.
        val centerDisplay: Int = localOpContentP.optInt("isCenterDisplay", 0)
        val nickName = localOpContentP.optString("nickName")
        val tinyId = localOpContentP.optString("tinyID")
        val rowKey = localOpContentP.optString("rowkey")
        val commentID = localOpContentP.optString("commentID")
        val replyCommentID = localOpContentP.optString("replyCommentID")
        val topicID = localOpContentP.optString("topicID")
        // targetType picks what to report: 1 a topic (a non-numeric topicID becomes 0), 2 the
        // video, 3 the user by tinyID; any other value does nothing.
        val requestDenounce = { type: Int ->
            when (type) {
                1 -> ShareHelper.denounceTopic(activity, TopicInfo().apply { id = topicID.toIntOrNull() ?: 0 })
                2 -> ShareHelper.denounceVideo(activity)
                3 -> ShareHelper.denounceUser(activity, tinyId)
            }
        }
        // targetType 0 deletes the video, while 1 and 2 delete a comment or reply; any other value
        // does nothing.
        val requestDelete = { type: Int ->
            when (type) {
                0 -> requestDeleteVideo(activity, rowKey)
                1, 2 -> requestDeleteComment(activity, rowKey, commentID, replyCommentID, topicID)
            }
        }
        FunctionPanelBuilder().apply {
            //显示分享弹窗
            build {
                if (centerDisplay == 0) {
                    addShareItems(shareParam) { channel -> requestClickReport(channel) }
                }
                // Items are added in list order: 1 favor, 2 denounce, 3 follow, 4 unfollow, 5
                // delete; unknown codes add nothing.
                for(local in localOpArray) {
                     when(local){
                        1 -> {
                            addFavorItem {
                                onClick { VideoApplication.getInstance().getManager(ShareManager::class.java).favor(shareParam.favorInfo) }
                                // Click report channels are fixed per item: favor 6, follow 7,
                                // unfollow 8, denounce 9, delete 10.
                                onReport {
                                    requestClickReport(6)
                                }
                            }
                        }
                        2 -> {
                            addDenounceItem {
                                onClick { requestDenounce(targetType)}
                                onReport { requestClickReport(9)}
                            }
                        }
                        3 -> {
                            addFollowItem {
                                // The follow outcome is reported as operation type 2 on channel 7,
                                // with result 0 on success and -2 on failure.
                                onClick { FollowHelper.follow(tinyId, nickName, activity) { followSuc ->
                                    requestCallback(OPERATION_SHARE,  7, if( followSuc) 0 else -2) }
                                }
                                onReport { requestClickReport(7)}
                            }
                        }
                        4 -> {
                            addUnfollowItem {
                                // Same as follow, but on channel 8.
                                onClick { FollowHelper.unfollow(tinyId, nickName, activity) { unFollowSuc ->
                                    requestCallback(OPERATION_SHARE,  8, if(unFollowSuc) 0 else -2) }
                                }
                                onReport { requestClickReport(8)}
                            }
                        }
                        5 -> {
                            addDeleteItem {
                                onClick { requestDelete(targetType) }
                                onReport { requestClickReport(10)}
                            }
                        }
                    }
                }
            }
        }.show(activity)
    }

    /**
     * Must be called before any share result is expected, or the page never gets shareResult.
     */
    fun onCreate() {
        EventBus.getInstance().register(mShareResultObserver, ShareManager.ShareEvent::class.java)
    }

    /**
     * Pairs with onCreate, so the observer no longer fires after the page is gone.
     */
    fun onDestroy() {
        EventBus.getInstance().unregister(mShareResultObserver, ShareManager.ShareEvent::class.java)
    }

    /**
     * Missing arguments become empty strings. The callback is stored even when no activity is
     * available and no panel opens.
     */
    fun showShareView(argMap: HashMap<String, String>) {
        val callback = argMap["callbackId"]

        // The one-argument decode uses the platform default charset and turns '+' into a space.
        val title = URLDecoder.decode(argMap["title"] ?: "")
        val content = URLDecoder.decode(argMap["content"] ?: "")
        val url = URLDecoder.decode(argMap["url"] ?: "")
        val imageUrl = URLDecoder.decode(argMap["imageUrl"] ?: "")
        // A non-numeric or missing showIcon counts as 0; only exactly 1 turns the icon on.
        val showIcon = argMap["showIcon"]?.toIntOrNull() ?: 0
        mShareCallback = callback

        // Without a fragment or activity, no panel is shown.
        fragment?.baseActivity?.let { activity ->
            val shareParam = ShareParam {
                setActivity(activity)
                setUrl(url)
                setTitle(title)
                setContent(content)
                setImageUrl(imageUrl)
                setShowIcon(showIcon == 1)

            }
            //功能面板自定义参数
            val localParams = URLDecoder.decode(argMap["localOperateParams"] ?: "")
            // Any non-empty localOperateParams selects the extended panel; an empty value selects
            // the plain share panel.
            if(!localParams.isNullOrEmpty()) {
                showFunctionPanelWithOP(activity, shareParam, localParams)
            } else {
                showBaseFunctionPanel(activity, shareParam)
            }

        }
    }
}
