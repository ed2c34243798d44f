/*
 * Bridges JavaScript calls from a web page to native UI actions, such as toasts, title bar and
 * status bar styling, opening other activities, picture preview and sharing. handleJsRequest looks
 * up the JS method name in a table that the init block fills, then runs the matching handler
 * lambda. Each handler reads its string arguments and usually answers through the fragment's
 * sendCallback, using a result built by getCallbackResult. Three stored callback IDs let the page
 * subscribe to later pushes. Visibility is pushed from onPause and onResume. Like and delete
 * events come from EventBus observers that onCreate registers and onDestroy removes.
 */
package com.tencent.rijvideo.common.webview.plugins

import android.content.Intent
import android.graphics.Color
import android.view.View
import com.tencent.rijvideo.R
import com.tencent.rijvideo.biz.comment.CommentNetworkRequestManager
import com.tencent.rijvideo.biz.gallery.PhotoPreviewActivity
import com.tencent.rijvideo.biz.interact.DoLikeEvent
import com.tencent.rijvideo.biz.login.LoginManager
import com.tencent.rijvideo.biz.main.MainActivity
import com.tencent.rijvideo.biz.profile.EditProfileActivity
import com.tencent.rijvideo.biz.setting.SettingActivity
import com.tencent.rijvideo.biz.ugc.deletevideo.DeleteVideoRequestHelper
import com.tencent.rijvideo.common.VideoApplication
import com.tencent.rijvideo.common.eventdispatch.EventBus
import com.tencent.rijvideo.common.eventdispatch.IObserver
import com.tencent.rijvideo.common.log.DLog
import com.tencent.rijvideo.common.util.DensityUtil
import com.tencent.rijvideo.common.util.StatusBarUtil
import com.tencent.rijvideo.common.webview.WebJumpHelper
import com.tencent.rijvideo.common.webview.WebViewActivity
import com.tencent.rijvideo.common.webview.WebViewFragment
import com.tencent.rijvideo.common.webview.WebViewPlugin
import com.tencent.rijvideo.common.webview.plugins.expand.UIWebViewPluginShareView
import java.net.URLDecoder
import java.util.ArrayList
import java.util.HashMap
import org.json.JSONArray
import org.json.JSONException

/**
 * Every handler lambda defined in this class returns true, so such a method counts as handled even
 * when it answers the page with an error code.
 */
class UIWebViewPlugin(fragment: WebViewFragment) : WebViewPlugin(fragment) {
    /**
     * Holds the callback IDs that the page registered for pushed events. Each ID has at most one
     * subscriber, and a new registration replaces the old one. While an ID is null, pushes for it
     * are skipped.
     */
    private var mVisibilityChangeCallback: String? = null
    private var mLikeStateNotifyCallback: String? = null
    private var mDeleteDataNotifyCallback: String? = null
    /**
     * Built on first access and then reused, so showShareView, onCreate and onDestroy all act on
     * the same instance.
     */
    private val mUIShareView: UIWebViewPluginShareView by lazy {
        UIWebViewPluginShareView(mFragment, this)
    }
    /**
     * Maps a JS method name to its handler. The keys are the names the page sends, and they do not
     * always match the property names, for example webviewCanScroll and jumpToSysSetting.
     */
    private val mMap = HashMap<String, (argMap: HashMap<String, String>) -> Boolean>()

    private val showSearchEntranceOnTopRight : (argMap: HashMap<String, String>) -> Boolean = f@ {
        val  callbackId = it["callbackId"]
        // isShow defaults to 1, and entrance defaults to 0, when the value is missing or not an
        // integer. Only an isShow of 1 shows the search icon; any other value clears it by passing
        // 0 as the icon.
        val isShow = it["isShow"]?.toIntOrNull() ?: 1
        val entrance = it["entrance"]?.toIntOrNull() ?: 0
        val result = getCallbackResult(0,"")
        val activity = mFragment?.baseActivity
        if (activity is WebViewActivity) {
            if (isShow == 1) {
                activity.titleBar.setRightIcon(R.drawable.icon_search_entrance, "")
                activity.titleBar.setRightClickListener(ShowSearchEntranceOnTopRightClick(activity, entrance))
            }else {
                activity.titleBar.setRightIcon(0, "")
            }
        }else{
            // Outside WebViewActivity there is no title bar to change, so the page gets -1 and the
            // handler returns before the success callback below.
            if (!callbackId.isNullOrEmpty()) {
                mFragment?.sendCallback(callbackId, getCallbackResult(-1, "is not WebViewActivity").toString())
            }
            return@f true
        }
        if (!callbackId.isNullOrEmpty()) {
            mFragment?.sendCallback(callbackId, result.toString())
        }
        true
    }

    private val jumpToSettingActivity : (argMap: HashMap<String, String>) -> Boolean = {
        mFragment?.let {
            // Opens SettingActivity from the fragment's activity; no callback is sent.
            it.startActivity(Intent(it.activity, SettingActivity::class.java))
        }
        true
    }

    private val showToast: (argMap: HashMap<String, String>) -> Boolean = f@{
        val text = it["text"] ?: ""
        // The text arrives URL-encoded and is decoded with the one-argument URLDecoder.decode,
        // which uses the platform default charset.
        mFragment?.baseActivity?.toast(URLDecoder.decode(text))
        true
    }

    private val openMainPage: (argMap: HashMap<String, String>) -> Boolean = f@{
        mFragment?.baseActivity?.let { activity ->
            MainActivity.launch(activity)
            // Finishing the current activity after launching MainActivity removes the web page
            // from the back stack.
            activity.finish()
        }
        true
    }

    private val openUrl: (argMap: HashMap<String, String>) -> Boolean = f@{
        val url = it["url"]
        val callbackId = it["callbackId"]
        // A missing or empty url skips navigation and answers -1. Otherwise success is reported
        // right after the jump is requested, even when no activity was there to perform it.
        if (!url.isNullOrEmpty()) {
            mFragment?.baseActivity?.let { activity ->
                WebJumpHelper.openUrl(activity, URLDecoder.decode(url))
            }
            if (!callbackId.isNullOrEmpty()) {
                mFragment?.sendCallback(callbackId, getCallbackResult(0,"").toString())
            }
        } else {
            if (!callbackId.isNullOrEmpty()) {
                mFragment?.sendCallback(callbackId, getCallbackResult(-1, "url is null").toString())
            }
            DLog.d(TAG, "url is null")
        }
        true
    }

    private val setRightDragToGoBack: (argMap: HashMap<String, String>) -> Boolean = f@{
        // toBoolean is true only for "true" in any letter case. A value such as "1" therefore
        // disables slide-back, while a missing value keeps it enabled.
        val enable = it["enable"]?.toBoolean() ?: true
        val width = it["width"]?.toIntOrNull() ?: 0
        mFragment?.baseActivity?.let {
            it.setEnableSlideBack(enable)
            // Full-screen sliding is allowed only when width is 0, which is also what a missing or
            // non-numeric width gives. For example, width=40 turns it off.
            it.setCanSlideInFullScreen(width == 0)
        }
        true
    }

    /**
     * Registers the visibility subscriber and answers at once with the current state: 1 if the
     * fragment is visible to the user, 0 otherwise. onPause and onResume then push 0 and 1. A
     * request without a callbackId clears the subscription.
     */
    private val pageVisibilityChange: (argMap: HashMap<String, String>) -> Boolean = {
        mVisibilityChangeCallback = it["callbackId"]
        visibleCallback(if (mFragment?.isVisibleToUser == true) 1 else 0)
        true
    }

    /**
     * Adds a visible field to a success result and sends it to the registered visibility callback.
     * Does nothing until pageVisibilityChange has stored an ID.
     */
    private fun visibleCallback(visible: Int) {
        if (mVisibilityChangeCallback != null) {
            val result = getCallbackResult(0, "")
            result.put("visible", visible)
            mFragment?.sendCallback(mVisibilityChangeCallback!!, result.toString())
        }
    }

    /**
     * Echoes the given identifiers to the delete subscriber. Only deleteDataNotify calls it; the
     * event observers below build their own payloads.
     */
    private fun deleteDataCallback(targetType: Int, rowKey: String, cid: String) {
        if (mDeleteDataNotifyCallback != null) {
            val result = getCallbackResult(0, "")
            result.put("targetType", targetType)
            result.put("rowkey", rowKey)
            result.put("cid", cid)
            mFragment?.sendCallback(mDeleteDataNotifyCallback!!, result.toString())
        }
    }

    private val closeWebView: (argMap: HashMap<String, String>) -> Boolean = f@{
        val callbackId = it["callbackId"]
        // Only the exact string "1" counts as true.
        val hideAnimation = it["hideAnimation"] == "1"
        val result = getCallbackResult(0, "")
        // Inside WebViewActivity the whole activity is finished, with slide-back switched off
        // first when hideAnimation is set. Any other host only removes the fragment.
        if (mFragment?.baseActivity is WebViewActivity) {
            if (hideAnimation) {
                mFragment?.baseActivity?.setEnableSlideBack(false)
            }
            mFragment?.baseActivity?.finish()
        } else {
            mFragment?.finishFragment()
        }
        // The callback is sent after finishing has been requested, through the same fragment
        // reference.
        if (!callbackId.isNullOrEmpty()) {
            mFragment?.sendCallback(callbackId, result.toString())
        }
        true
    }

    private val webViewCanScroll: (argMap: HashMap<String, String>) -> Boolean = f@{
        val callbackId = it["callbackId"]
        // Uses the same toBoolean rule as setRightDragToGoBack. This changes only the WebView's
        // overscroll mode, not whether its content scrolls. A missing WebView is skipped silently.
        val enable = it["enable"]?.toBoolean() ?: true
        mFragment?.let {
            val webView = it.getWebView()
            webView?.overScrollMode =  if (enable) View.OVER_SCROLL_IF_CONTENT_SCROLLS else View.OVER_SCROLL_NEVER
        }
        val result = getCallbackResult(0, "")
        if (!callbackId.isNullOrEmpty()) {
            mFragment?.sendCallback(callbackId, result.toString())
        }
        true
    }

    private val webViewLoadFinish: (argMap: HashMap<String, String>) -> Boolean = f@{
        val callbackId = it["callbackId"]
        val result = getCallbackResult(0, "")
        // notifyLoadFinish runs only when a callbackId is supplied, so a request without one has
        // no effect.
        if (!callbackId.isNullOrEmpty()) {
            mFragment?.let {
                it.notifyLoadFinish()
                it.sendCallback(callbackId, result.toString())
            }
        }
        true
    }

    private val switchTabBar: (argMap: HashMap<String, String>) -> Boolean = f@{
        mFragment?.baseActivity?.let { activity ->
            val index = it["index"]?.toIntOrNull() ?: -1
            // A missing or non-numeric index becomes -1 and is passed on unchanged in the
            // switchTabBar extra. Unlike openMainPage, this does not finish the current activity.
            val intent = Intent().apply {putExtra("switchTabBar", index) }
            MainActivity.launch(activity, intent)
        }
        true
    }

    /**
     * Never assigned in this class. When an observer is stored here, onDestroy unregisters it from
     * LoginManager.LoginEvent.
     */
    var mLoginObserver: IObserver<LoginManager.LoginEvent>? = null

    /**
     * Like showAlertView, setTitleButtons and showCenterLoadErrorView, this handler is its own
     * class, and it receives this plugin instance.
     */
    private val showLoginView : (argMap: HashMap<String, String>) -> Boolean = ShowLoginView(this)

    private val getStatusBarHeight : (argMap: HashMap<String, String>) -> Boolean = f@{
        val callbackId = it["callbackId"]
        val result = getCallbackResult(0, "")
        mFragment?.context?.let { context ->
            val appContext = VideoApplication.getInstance().getContext()
            // The height is read in pixels from the fragment's context and converted to dp with
            // the application context. Without a fragment context, the page still gets success but
            // no height field.
            val statusBarHeight = StatusBarUtil.getStatusBarHeight(context)
            result.put("height", DensityUtil.px2dp(appContext, statusBarHeight))
        }
        if (!callbackId.isNullOrEmpty()) {
            mFragment?.sendCallback(callbackId, result.toString())
        }
        true
    }

    private val setStatusBarStyle : (argMap: HashMap<String, String>) -> Boolean = f@{
        val callbackId = it["callbackId"]
        // A missing style gives 1, and a missing bgColor gives fully transparent black. bgColor is
        // URL-decoded, so %23FFFFFF becomes #FFFFFF.
        val style = it["style"]?.toIntOrNull() ?: 1
        val bgColor: String = URLDecoder.decode(it["bgColor"] ?: "#00000000")
        val result = getCallbackResult(0, "")
        // Changes apply only while the fragment is visible to the user. Otherwise nothing changes,
        // but success is still reported.
        mFragment?.baseActivity.let {activity ->
            if (activity != null && mFragment?.isVisibleToUser == true) {
                //style 为 0 表示浅色状态栏，使用黑色文字图标
                activity.setLightStatusBar(style == 0)
                mFragment?.setStatusBarLight(style == 0)
                // The light flag is set on both the activity and the fragment before the color is
                // parsed, so a bad color string still changes the icon style. The exception from
                // Color.parseColor becomes errCode -1, with its message in the result.
                try {
                    mFragment?.setStatusBarColor(Color.parseColor(bgColor))
                } catch (e: Exception) {
                    result.put("errCode", -1)
                    result.put("errMsg", e.message)
                }
            }
        }
        if (!callbackId.isNullOrEmpty()) {
            mFragment?.sendCallback(callbackId, result.toString())
        }
        true
    }

    private val showAlertView : (argMap: HashMap<String, String>) -> Boolean = ShowAlertView(this)

    private val setTransparentTitleBar : (argMap: HashMap<String, String>) -> Boolean = f@{
            val callbackId = it["callbackId"]
            // By default the title, button text and separator are black on a white background.
            // Each string is URL-decoded before parsing.
            val titleColor = URLDecoder.decode(it["titleColor"] ?: "#FF000000")
            val bgColor = URLDecoder.decode(it["bgColor"] ?: "#FFFFFFFF")
            val buttonTextColor = URLDecoder.decode(it["buttonTextColor"] ?: "#FF000000")
            val separatorLineColor = URLDecoder.decode(it["separatorLineColor"] ?: "#FF000000")
            val baseActivity = mFragment?.baseActivity
            if (baseActivity is WebViewActivity) {
                try {
                    val parseColor = Color.parseColor(bgColor)
                    baseActivity.setTitleColor(Color.parseColor(titleColor))
                    baseActivity.setStatusBarColor(parseColor)
                    baseActivity.setTitleBackgroundColor(parseColor)
                    baseActivity.setTitleButtonTextColor(Color.parseColor(buttonTextColor))
                    // The divider shows only for a fully opaque background. For example, #FFFFFFFF
                    // has alpha 255 and shows it, while #80FFFFFF has alpha 128 and hides it.
                    baseActivity.setTitleDividerVisible(Color.alpha(parseColor) == 255)
                    baseActivity.setTitleDividerColor(Color.parseColor(separatorLineColor))
                } catch (e: java.lang.IllegalArgumentException) {
                    // Reached when Color.parseColor rejects a string. The setters after it are
                    // skipped, those before it stay applied, and the page is still told success
                    // below.
                    DLog.d(TAG, it.toString(), e)
                }
                if (!callbackId.isNullOrEmpty()) {
                    mFragment?.sendCallback(callbackId, getCallbackResult(0, "").toString())
                }
            }else{
                if (!callbackId.isNullOrEmpty()) {
                    mFragment?.sendCallback(callbackId, getCallbackResult(-1, "is not WebViewActivity").toString())
                }
            }
        true
    }

    private val setTitleButtons : (argMap: HashMap<String, String>) -> Boolean = SetTitleButtons(this)

    private val showCenterLoadErrorView: (argMap: HashMap<String, String>) -> Boolean = ShowCenterLoadErrorView(this)


    private val reloadWebView : (argMap: HashMap<String, String>) -> Boolean = f@{
        val callbackId = it["callbackId"]
        val result = getCallbackResult(0, "")
        // Success is sent as soon as the reload is requested, not when the page finishes loading.
        mFragment?.reloadPage()
        if (!callbackId.isNullOrEmpty()) {
            mFragment?.sendCallback(callbackId, result.toString())
        }
        true
    }

    private val tabBarCount : (argMap: HashMap<String, String>) -> Boolean = f@{
        val callbackId = it["callbackId"]
        val baseActivity = mFragment?.baseActivity
        val result = getCallbackResult(0, "")
        // Only MainActivity has tabs to count. In any other activity, errCode and errMsg are
        // overwritten in the result, and the callback is still sent.
        if (baseActivity is MainActivity) {
            result.put("result", baseActivity.getTabCount())
        }else{
            result.put("errCode", -1)
            result.put("errMsg", "Current activity is not MainActivity")
        }
        if (!callbackId.isNullOrEmpty()) {
            mFragment?.sendCallback(callbackId, result.toString())
        }
        true
    }


    private val showShareView : (argMap: HashMap<String, String>) -> Boolean = f@{
        // Passes all arguments to the share view; no callback is sent from here.
        mUIShareView.showShareView(it)
        true
    }

    private val showPictureViewer : (argMap: HashMap<String, String>) -> Boolean = f@{
        val callbackId = it["callbackId"]
        // imageUrlList is a URL-encoded JSON array string. Malformed JSON answers -1 and returns
        // before any activity is launched.
        var jsonString = it["imageUrlList"] ?: ""
        jsonString = URLDecoder.decode(jsonString)
        val jsonArray = try {
            JSONArray(jsonString)
        } catch (e: JSONException) {
            DLog.d(TAG, "imageUrlList is invalid", e)
            if (!callbackId.isNullOrEmpty()) {
                mFragment?.sendCallback(callbackId, getCallbackResult(-1, "imageUrlList is invalid").toString())
            }
            return@f true
        }
        val baseActivity = mFragment?.baseActivity
        baseActivity?.let {
            val imageUrls = ArrayList<String>()
            val length = jsonArray.length()
            for (index in 0 until length) {
                // optString converts each entry to its string form, and each URL is also logged.
                imageUrls.add(jsonArray.optString(index))
                DLog.d(TAG,jsonArray.optString(index))
            }
            PhotoPreviewActivity.launch(it, imageUrls)
        }
        // Success is reported even when no activity was available to open the viewer.
        val result = getCallbackResult(0, "")
        if (!callbackId.isNullOrEmpty()) {
            mFragment?.sendCallback(callbackId, result.toString())
        }
        true
    }

    private val showProfileEditor : (argMap: HashMap<String, String>) -> Boolean = f@{
        val account = VideoApplication.getInstance().getAccount()
        val baseActivity = mFragment?.baseActivity
        if (baseActivity != null && account != null) {
            // Only accounts whose userType is 1 or 3 open the editor. Any other type, a missing
            // account or a missing activity does nothing, and no callback is sent in any case.
            if (account.userType == 3 || account.userType == 1) {
                val intent = Intent(baseActivity, EditProfileActivity::class.java)
                baseActivity.startActivity(intent)
            }
        }
        true
    }

    private val likeStateNotify : (argMap: HashMap<String, String>) -> Boolean = f@{
        // Replaces any earlier subscriber. The like observers below push to this ID until another
        // call changes it.
        mLikeStateNotifyCallback = it["callbackId"]
        true
    }

    private val deleteDataNotify : (argMap: HashMap<String, String>) -> Boolean = f@{
        // Stores the delete subscriber and immediately echoes the passed targetType, rowkey and
        // cid back to it. targetType defaults to 0 when it is missing or not an integer.
        mDeleteDataNotifyCallback = it["callbackId"]
        val targetType = it["targetType"]?.toIntOrNull() ?: 0
        val rowKey = it["rowkey"] ?: ""
        val cid = it["cid"] ?: ""
        deleteDataCallback(targetType, rowKey, cid)
        true
    }

    /**
     * The handler properties must be declared above this block, because Kotlin runs property
     * initializers and init blocks in source order.
     */
    init {
        mMap["showToast"] = showToast
        mMap["openMainPage"] = openMainPage
        mMap["openUrl"] = openUrl
        mMap["setRightDragToGoBack"] = setRightDragToGoBack
        mMap["switchTabBar"] = switchTabBar
        mMap["showLoginView"] = showLoginView
        mMap["pageVisibilityChange"] = pageVisibilityChange
        mMap["closeWebView"] = closeWebView
        mMap["webviewCanScroll"] = webViewCanScroll
        mMap["webViewLoadFinish"] = webViewLoadFinish
        mMap["getStatusBarHeight"] = getStatusBarHeight;
        mMap["setStatusBarStyle"] = setStatusBarStyle;
        mMap["showAlertView"] = showAlertView;
        mMap["setTransparentTitleBar"] = setTransparentTitleBar;
        mMap["setTitleButtons"] = setTitleButtons;
        mMap["showCenterLoadErrorView"] = showCenterLoadErrorView;
        mMap["reloadWebView"] = reloadWebView;
        mMap["tabBarCount"] = tabBarCount;
        mMap["showShareView"] = showShareView;
        mMap["showPictureViewer"] = showPictureViewer;
        mMap["showProfileEditor"] = showProfileEditor;
        mMap["likeStateNotify"] = likeStateNotify;
        mMap["deleteDataNotify"] = deleteDataNotify;
        mMap["jumpToSysSetting"] = jumpToSettingActivity
        mMap["showSearchEntranceOnTopRight"] = showSearchEntranceOnTopRight
    }

    /**
     * Pushes a video like change with targetType 1. op is 1 when the video is now liked and 2 when
     * it is not; for example, isLike true with likeCount 5 sends op 1 and likeCount 5.
     */
    private val mDoVideoLikeObserver: (DoLikeEvent) -> Unit = f@{
            if (mLikeStateNotifyCallback != null) {
                val result = getCallbackResult(0, "")
                result.put("targetType", 1)
                result.put("op", if (!it.video.isLike) 2 else 1)
                result.put("likeCount", it.video.likeCount)
                result.put("rowkey", it.rowKey)
                mFragment?.sendCallback(mLikeStateNotifyCallback!!, result.toString())
            }
    }

    /**
     * Comment likes use targetType 2 and pass the event's op, likeCount, rowkey and cid through
     * unchanged.
     */
    private val mDoCommentLikeObserver: (CommentNetworkRequestManager.DoLikeCommentEvent) -> Unit = f@{
        if (mLikeStateNotifyCallback != null) {
            val result = getCallbackResult(0, "")
            result.put("targetType", 2)
            result.put("op", it.op)
            result.put("likeCount", it.likeCount)
            result.put("rowkey", it.rowKey)
            result.put("cid", it.cid)
            mFragment?.sendCallback(mLikeStateNotifyCallback!!, result.toString())
        }
    }

    /**
     * Only the first rowkey is reported. An empty rowKeys list sends the result without a rowkey
     * field.
     */
    private val mDoDeleteVideoObserver: (DeleteVideoRequestHelper.DoDeleteVideoEvent) -> Unit = f@{
        if (mDeleteDataNotifyCallback != null) {
            val result = getCallbackResult(0, "")
            result.put("targetType", 1)
            if (it.rowKeys.isNotEmpty()) {
                result.put("rowkey", it.rowKeys[0])
            }
            mFragment?.sendCallback(mDeleteDataNotifyCallback!!, result.toString())
        }
    }

    /**
     * cid falls back to commentId when the event's cid is null or empty.
     */
    private val mDoDeleteCommentObserver: (CommentNetworkRequestManager.DoDeleteCommentEvent) -> Unit = f@{
        if (mDeleteDataNotifyCallback != null) {
            val result = getCallbackResult(0, "")
            result.put("targetType", 2)
            if (it.cid.isNullOrEmpty()) {
                result.put("cid", it.commentId)
            }else{
                result.put("cid", it.cid)
            }
            mFragment?.sendCallback(mDeleteDataNotifyCallback!!, result.toString())
        }
    }

    companion object {
        const val namespace = "ui"

        const val TAG = "UIWebViewPlugin"

    }

    /**
     * Looks up the handler by method name only, and returns a found handler's result as is,
     * without catching its exceptions. Only an unknown method falls through to the base class,
     * whose exceptions are logged with the url and turned into false.
     */
    override fun handleJsRequest(url: String, namespace: String, method: String, argMap: HashMap<String, String>): Boolean {
        return mMap[method]?.invoke(argMap) ?: try {
            super.handleJsRequest(url, namespace, method, argMap)
        } catch (e:Exception) {
            DLog.e(TAG, "handleJsRequest: $url", e)
            false
        }
    }


    override fun onCreate() {
        mUIShareView.onCreate()
        // The observers are stored vals, so onDestroy can unregister the exact function objects
        // registered here.
        EventBus.getInstance().register(mDoVideoLikeObserver, DoLikeEvent::class.java)
        EventBus.getInstance().register(mDoCommentLikeObserver, CommentNetworkRequestManager.DoLikeCommentEvent::class.java)
        EventBus.getInstance().register(mDoDeleteVideoObserver, DeleteVideoRequestHelper.DoDeleteVideoEvent::class.java)
        EventBus.getInstance().register(mDoDeleteCommentObserver, CommentNetworkRequestManager.DoDeleteCommentEvent::class.java)
    }
    override fun onDestroy() {
        mUIShareView.onDestroy()
        // Releases the optional login observer before removing the four event observers.
        mLoginObserver?.let { EventBus.getInstance().unregister(it, LoginManager.LoginEvent::class.java) }
        EventBus.getInstance().unregister(mDoVideoLikeObserver, DoLikeEvent::class.java)
        EventBus.getInstance().unregister(mDoCommentLikeObserver, CommentNetworkRequestManager.DoLikeCommentEvent::class.java)
        EventBus.getInstance().unregister(mDoDeleteVideoObserver, DeleteVideoRequestHelper.DoDeleteVideoEvent::class.java)
        EventBus.getInstance().unregister(mDoDeleteCommentObserver, CommentNetworkRequestManager.DoDeleteCommentEvent::class.java)
    }

    override fun onPause() {
        // Pushes 0 here, and onResume pushes 1, to the visibility subscriber if one is registered.
        visibleCallback(0)
    }

    override fun onResume() {
        visibleCallback(1)
    }
}
