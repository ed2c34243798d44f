/*
 * Bridges JavaScript calls in the "common" namespace to native actions: opening a topic page,
 * flipping a topic subscription, reporting app info, sending likes and checking whether a package
 * is installed. handleJsRequest looks up the method name in a table filled at construction and
 * passes unknown names to the base plugin. Results return to the page through the fragment's
 * sendCallback, keyed by a callback id the page supplies. Subscription changes arrive through the
 * event bus, which is joined in onCreate and left in onDestroy. update forwards each event only
 * after topicStateUpdateCallback has stored an id, so the page must call that first.
 */
package com.tencent.rijvideo.biz.webview.plugin

import android.content.pm.PackageInfo
import com.tencent.rijvideo.data.like.LikeRequestManager
import com.tencent.rijvideo.biz.comment.CommentNetworkRequestManager
import com.tencent.rijvideo.biz.login.LoginFragment
import com.tencent.rijvideo.biz.profile.ProfileRequestManager
import com.tencent.rijvideo.biz.topic.SubscribeTopicEvent
import com.tencent.rijvideo.biz.topic.TopicDetailActivity
import com.tencent.rijvideo.biz.topic.TopicHelper
import com.tencent.rijvideo.common.VideoApplication
import com.tencent.rijvideo.common.eventdispatch.EventBus
import com.tencent.rijvideo.common.eventdispatch.IObserver
import com.tencent.rijvideo.common.log.Logger
import com.tencent.rijvideo.common.appinfo.AppInfoHelper
import com.tencent.rijvideo.common.webview.WebViewFragment
import com.tencent.rijvideo.common.webview.WebViewPlugin
import org.json.JSONObject

class CommonWebViewPlugin(fragment: WebViewFragment) : WebViewPlugin(fragment), IObserver<SubscribeTopicEvent> {
    companion object {
        const val TAG = "CommonWebViewPlugin"
        const val namespace = "common"

        const val KEY_TOPIC_ID = "topicId"
        const val KEY_IS_SUBSCRIBE = "isSubscribe"
        const val KEY_FROM = "from"
    }

    /**
     * Maps JS method names to handlers; each handler receives the request arguments and returns
     * whether it handled the call.
     */
    private val mMap = HashMap<String, (HashMap<String, String>) -> Boolean>()
    /**
     * Callback id stored by topicStateUpdateCallback; it is null until that call and is replaced
     * by each later one.
     */
    private var mTopicStateUpdateCallback: String? = null

    init {
        mMap["openTopicDetail"] = ::openTopicDetail
        mMap["subscribeTopic"] = ::subscribeTopic
        mMap["topicStateUpdateCallback"] = ::topicStateUpdateCallback
        mMap["getAppInfo"] = ::getAppInfo
        mMap["requestLike"] = ::requestLike
        mMap["isAppInstalled"] = ::isAppInstalled
    }

    /**
     * Wraps errorCode and errorMsg with getCallbackResult and adds the payload under "result";
     * nothing is sent when callback is null or empty.
     */
    fun callbackJS(callback: String?, result: JSONObject?, errorCode: Int, errorMsg: String){
        if (!callback.isNullOrEmpty()) {
            val callback_res = getCallbackResult(errorCode, errorMsg)
                    .put("result", result)
            mFragment?.sendCallback(callback, callback_res.toString())
        }
    }

    override fun handleJsRequest(url: String, namespace: String, method: String, argMap: HashMap<String, String>): Boolean {
        // A handler's Boolean is returned as is, even false; only names absent from the map reach
        // the base plugin, and any exception it throws is logged and reported as false.
        return mMap[method]?.invoke(argMap) ?: try {
            super.handleJsRequest(url, namespace, method, argMap)
        } catch (ex: Exception) {
            Logger.warn(TAG, "handleJsRequest: $url", ex)
            false
        }
    }

    override fun onCreate() {
        EventBus.getInstance().register(this, SubscribeTopicEvent::class.java)
    }

    override fun onDestroy() {
        EventBus.getInstance().unregister(this, SubscribeTopicEvent::class.java)
    }

    override fun update(data: SubscribeTopicEvent) {
        val callbackId = mTopicStateUpdateCallback
        if (callbackId != null) {
            val jsonResult = JSONObject()
            jsonResult.put(KEY_TOPIC_ID, data.topicId)
            // Only subscribeState 1 is reported as true; every other value becomes false.
            jsonResult.put(KEY_IS_SUBSCRIBE, data.subscribeState == 1)
            jsonResult.put(KEY_FROM, data.from)
            mFragment?.sendCallback(callbackId, jsonResult.toString())
        }
    }

    @Suppress("unused")
    private fun openTopicDetail(argMap: HashMap<String, String>): Boolean {
        // Both ids must parse as Int: "12" works, but "abc" or a missing key yields null and the
        // call returns false.
        val topicId = argMap[KEY_TOPIC_ID]?.toIntOrNull()
        val from = argMap[KEY_FROM]?.toIntOrNull()
        val activity = mFragment?.baseActivity
        if (topicId != null && from != null && activity != null) {
            TopicDetailActivity.start(activity, topicId, from)
        } else {
            Logger.warn(TAG, "topicid is null")
            return false
        }
        return true
    }

    @Suppress("unused")
    private fun subscribeTopic(argMap: HashMap<String, String>): Boolean {
        val topicId = argMap[KEY_TOPIC_ID]?.toIntOrNull()
        val isSubscribeInt = argMap[KEY_IS_SUBSCRIBE]?.toIntOrNull()
        // The flag may arrive as "1" or "true"; toBoolean is true only for "true" in any case, so
        // "1" relies on isSubscribeInt.
        var isSubscribeBool: Boolean = argMap[KEY_IS_SUBSCRIBE]?.toBoolean() ?: false
        val from = argMap[KEY_FROM]?.toIntOrNull()
        val callbackId = argMap["callbackId"]
        if(topicId == null || from == null) {
            Logger.warn(TAG,"subscribeTopic invalid parameters, topicid = $topicId, isSubscribeBoolean = $isSubscribeInt, from = $from")
            return false
        }else if(isSubscribeInt == 1 || isSubscribeBool){
            TopicHelper.unsubscribe(topicId, from) { errorCode, errorMsg ->
                val result = getCallbackResult(errorCode, errorMsg.orEmpty())
                if (!callbackId.isNullOrEmpty()) {
                    mFragment?.sendCallback(callbackId, result.toString())
                }
            }
        }else {
            TopicHelper.subscribe(topicId, from) { errorCode, errorMsg ->
                val result = getCallbackResult(errorCode, errorMsg.orEmpty())
                if (!callbackId.isNullOrEmpty()) {
                    mFragment?.sendCallback(callbackId, result.toString())
                }
            }
        }
        // True only means the request was started; its outcome reaches the page later, and only if
        // a callbackId was given.
        return true
    }

    @Suppress("unused")
    private fun topicStateUpdateCallback(argMap: HashMap<String, String>): Boolean {
        // Overwrites any earlier id, so a call without callbackId clears it and update stops
        // forwarding events.
        mTopicStateUpdateCallback = argMap["callbackId"]
        return if (mTopicStateUpdateCallback != null) {
            true
        } else {
            Logger.warn(TAG, "topicStateUpdateCallback passed callback is null")
            false
        }
    }

    @Suppress("unused")
    private fun getAppInfo(argMap: HashMap<String, String>): Boolean {
        val callbackId = argMap["callbackId"]
        return if (callbackId != null) {
            val appInfo = AppInfoHelper.getInstance().getAppInfo()
            Logger.info(TAG, "handleGetAppInfo result = $appInfo")
            // The app info returned by AppInfoHelper is sent unchanged as the callback payload.
            mFragment?.sendCallback(callbackId, appInfo)
            true
        } else {
            Logger.warn(TAG, "handleGetAppInfo passed callback is null")
            false
        }
    }

    @Suppress("unused")
    private fun requestLike(argMap: HashMap<String, String>): Boolean{
        val account = VideoApplication.getInstance().getAccount()
        val callbackId = argMap["callbackId"]
        // Missing or non-numeric numbers default to 0 and missing strings to "", so a request
        // without targetType falls through to the comment branch.
        val targetType = argMap["targetType"]?.toIntOrNull()?:0
        val rowKey = argMap["rowkey"]?:""
        val topicId = argMap["topicID"]?:""
        val cid = argMap["cid"]?:""
        val replyCid = argMap["replyCid"]?:""
        val op = argMap["op"]?.toIntOrNull()?:0
        val commentType = argMap["commentType"]?.toIntOrNull()?:0
        var tinyID = argMap["tinyID"]?: ""
        // Only the targetType 1 callback replaces this object; the other branches send it empty as
        // "result".
        var json = JSONObject()
        // only accounts with login type 3 or 1 may like; others are sent to login
        if(account != null && (account.getLoginType() == 3
                        || account.getLoginType() == 1)) {
            when (targetType) {
                1 -> {
                    // A tinyID that does not parse as Long makes the method return false without
                    // sending a request.
                    ProfileRequestManager.like(tinyID.toLongOrNull() ?: return false, System.currentTimeMillis(), 0, {
                        errorCode, errorMsg ->
                        json = getCallbackResult(errorCode, errorMsg.orEmpty())
                        if (!callbackId.isNullOrEmpty()) {
                            mFragment?.sendCallback(callbackId, json.toString())
                        }
                    })
                }
                2 -> {
                    // op 1 means like, and any other value is passed as false.
                    LikeRequestManager.like(rowKey, op == 1, {
                        errorCode, errorMsg ->
                        if (errorCode == 0){
                            callbackJS(callbackId, json, 0, "")
                        }
                        else{
                            callbackJS(callbackId, json, -1, errorMsg.orEmpty())
                        }
                    })
                }
                else -> {
                    val commentRequest = CommentNetworkRequestManager()
                    // For targetType 3 with topicID "42", the key is "topic_42"; a topicID of
                    // "undefined", or any other targetType, uses rowkey instead.
                    val key = if (targetType == 3 && topicId != "undefined") "topic_$topicId" else rowKey
                    // Any commentType other than 1 or 2 sends no request, yet the method still
                    // returns true.
                    if(commentType == 1) {
                        commentRequest.likeComment(key, cid, op, account.getUserId()?.toLong() ?: 0L, {
                            errorCode, errorMsg ->
                            if (errorCode == 0){
                                callbackJS(callbackId, json, 0, "")
                            }
                            else{
                                callbackJS(callbackId, json, -1, errorMsg.orEmpty())
                            }
                        })
                    }
                    else if(commentType == 2) {
                        commentRequest.likeReply(key, replyCid, op, cid, account.getUserId()?.toLong() ?: 0L, {
                            errorCode, errorMsg ->
                            if (errorCode == 0){
                                callbackJS(callbackId, json, 0, "")
                            }
                            else{
                                callbackJS(callbackId, json, -1, errorMsg.orEmpty())
                            }
                        })
                    }
                }
            }
        }
        else{
            // Accounts that are missing or have another login type are sent to the login page
            // instead, and the call still returns true.
            val loginFragment = LoginFragment(1)
            mFragment?.baseActivity?.startFragment(loginFragment)
        }
        return true
    }

    @Suppress("unused")
    private fun isAppInstalled(argMap: HashMap<String, String>): Boolean{
        val pkgName = argMap["pkgName"]
        // Checks the package name against every installed package and returns false when no
        // activity or package manager is available.
        return mFragment?.baseActivity?.packageManager?.getInstalledPackages(0)?.any {
            it is PackageInfo && it.packageName == pkgName
        } ?: false
    }
}
