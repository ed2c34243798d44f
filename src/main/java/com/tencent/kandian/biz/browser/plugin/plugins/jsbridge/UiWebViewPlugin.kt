/*
 * Exposes the "ui" bridge calls that let a web page drive native browser UI: title bar buttons and
 * colours, dialogs, toasts, action sheets, pull-down refresh, sharing and navigation. getMethodMap
 * maps each bridge method name to a private handler. Each handler reads its JSON argument with
 * getDataWithOnlyOneArg or getDataFromFirstArg, acts on pluginEngine's activity or fragment, and
 * returns a Boolean. Results go back to the page through callJs, using callback names supplied in
 * the JSON, or through callJs4OpenApiIfNeed, keyed by the request's sn. Instance fields keep state
 * between calls: the share callback that handleEvent uses later, the pull-down flags that link
 * initPullDown, the refresh listener and the later "success" report, and a guard against
 * overlapping title bar animations.
 */
package com.tencent.kandian.biz.browser.plugin.plugins.jsbridge

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.view.View
import android.widget.RelativeLayout

import androidx.appcompat.app.AlertDialog

import com.tencent.kandian.R
import com.tencent.kandian.base.app.application
import com.tencent.kandian.base.app.ui.BaseActivity
import com.tencent.kandian.base.share.ShareJsonToSheetItem
import com.tencent.kandian.base.share.ShareParam
import com.tencent.kandian.base.share.ShareSheetHelper
import com.tencent.kandian.base.share.manager.ShareToQQManager
import com.tencent.kandian.base.share.manager.ShareToSinaManager
import com.tencent.kandian.base.share.manager.ShareToWechatManager
import com.tencent.kandian.base.share.processor.BrowserProxyShareItemClickProcessor
import com.tencent.kandian.base.util.HardCodeUtil
import com.tencent.kandian.base.util.device.DisplayUtil
import com.tencent.kandian.base.util.toast.showToast
import com.tencent.kandian.base.view.widgets.actionsheet.ActionSheet
import com.tencent.kandian.base.view.widgets.navbar.OnItemSelectListener
import com.tencent.kandian.biz.browser.BrowserActivity
import com.tencent.kandian.biz.browser.BrowserFragment
import com.tencent.kandian.biz.browser.plugin.data.WebViewEventParam
import com.tencent.kandian.biz.browser.plugin.data.WebViewPathParam
import com.tencent.kandian.biz.browser.util.BrowserUtil
import com.tencent.kandian.biz.browser.util.UiSet
import com.tencent.kandian.biz.common.utils.JSViolaCommonUtils
import com.tencent.kandian.biz.main.JumpHandler
import com.tencent.kandian.biz.wallet.BottomPopupDialogHelper
import com.tencent.kandian.log.QLog

import org.json.JSONObject

import kotlin.reflect.KFunction

class UiWebViewPlugin : BaseJsBridgeWebViewPathPlugin() {
    /**
     * JS function name stored by setOnShareHandler. While it is empty, handleEvent ignores share
     * events. A later setOnShareHandler call without "callback" resets it to empty, because
     * optString returns "" for a missing key.
     */
    private var shareCallback : String = ""
    /**
     * Last enable value the page asked for. setPullDown calls initPullDown or uninitPullDown only
     * when this value changes, so a second {"enable":true} does nothing and sends no open-API
     * result.
     */
    private var isPullDownEnabled : Boolean = false
    /**
     * True while the refresh listener is installed. It stops initPullDown from installing twice
     * and stops uninitPullDown from restoring the layout when nothing was set up.
     */
    private var isPullDownInited = false
    /**
     * Set true when the user pulls down and the page has been notified. setPullDown's "success"
     * branch acts only while this is true and then clears it, so a success report with no pending
     * pull is ignored.
     */
    private var isUpdating : Boolean = false
    /**
     * Only one title bar colour animation runs at a time. A request that arrives while one is
     * running is dropped, not queued, and its callback is never invoked.
     */
    private var isAnimating = false
    /**
     * Becomes true once adjustWebViewTopMargin reports success, and nothing in this class sets it
     * back. After that, setTransparentTitleBar stops calling the margin adjustment.
     */
    private var canTransparentTitlebar : Boolean = false


    /**
     * Sends "{}" as the single argument. An empty name skips the call, so pages that gave no
     * callback receive nothing.
     */
    private fun callSuccess(callback : String) {
        if(callback.isNotEmpty()) {
            callJs(callback, "{}")
        }
    }

    /**
     * setTitleButtons creates a fresh instance on each call, holding that call's callbacks.
     * Installing it replaces the earlier listener, so callbacks from a previous call stop firing.
     */
    inner class WebViewTitleBarLister : OnItemSelectListener {
        var leftCallback = ""
        var rightCallback = ""

        /**
         * Clicks are ignored when the activity is gone, finishing or not a BrowserActivity. Items
         * 1 and 8 invoke the left callback, or finish the activity when none was given. Items 2
         * and 3 invoke the right callback, or open the activity's share sheet with from = 7. Any
         * other item value does nothing.
         */
        override fun onItemSelect(v: View?, item: Int) {
            val activity = pluginEngine?.activity
            if(activity == null || activity.isFinishing) {
                return
            }

            if(activity is BrowserActivity) {
                when(item) {
                    1, 8 -> {
                        if(leftCallback.isNotEmpty()) {
                            callSuccess(leftCallback)
                        } else {
                            activity.finish()
                        }
                    }
                    2, 3 -> {
                        if(rightCallback.isNotEmpty()) {
                            callSuccess(rightCallback)
                        } else {
                            val param = ShareParam()
                            param.from = 7
                            activity.showShareSheet(param)
                        }
                    }
                }
            }
        }

        /**
         * Long clicks are deliberately not handled.
         */
        override fun onItemLonClick(v: View?, item: Int) {

        }
    }


    companion object {
        private const val TAG = "UiWebViewPlugin"

        private const val KEY_ROW_KEY = "rowkey"
        private const val KEY_ARTICLE_ID = "article_id"
        private const val KEY_LEFT = "left"
        private const val KEY_RIGHT = "right"
        private const val KEY_SHARE_TYPE = "share_type"
        private const val KEY_SHARE_URL = "share_url"
        private const val KEY_IMAGE_URL = "image_url"
        /**
         * shareMessage and getShareType read these camelCase keys instead of the snake_case ones
         * whenever is4OpenApi is true.
         */
        private const val KEY_SHARE_TYPE_FOR_OPEN_API = "shareType"
        private const val KEY_SHARE_URL_FOR_OPEN_API = "shareUrl"
        private const val KEY_IMAGE_URL_FOR_OPEN_API = "imageUrl"
        private const val KEY_DESC = "desc"
        private const val KEY_NEED_OK_BTN = "needOkBtn"
        private const val KEY_NEED_CANCEL_BTN = "needCancelBtn"
        private const val KEY_OK_BTN_TEXT = "okBtnText"
        private const val KEY__CANCEL_BTN_TEXT = "cancelBtnText"
        private const val KEY_HIDDEN = "hidden"
        private const val KEY_TITLE_BAR_HIDE = "titleBarHide"
        private const val KEY_SWIPE_BACK = "swipeBack"
        private const val KEY_BACK_PRESS = "backPress"
        private const val KEY_PROGRESS_BAR = "progressBar"
        private const val KEY_BOTTOM_BAR = "bottomBar"
        private const val KEY_TITLE = "title"
        private const val KEY_TRANS = "trans"
        private const val KEY_BGCLR = "bgclr"
        private const val KEY_ANIM = "anim"
        private const val KEY_DUR = "dur"
        private const val KEY_HEADER_BG_COLOR = "headerBgColor"
        private const val KEY_REFRESH_BG_COLOR = "refreshBgColor"

        /**
         * Common call result code.
         */
        private const val RESULT_OK = 0
        private const val RESULT_FAIL = 1

        const val KEY_SUCCESS = "success"
        const val KEY_TEXT = "text"

        const val KEY_ENABLE = "enable"

        /**
         * Event name dispatched to the page each time the user pulls down to refresh.
         */
        private const val EVENT_PULL_DOWN = "qbrowserPullDown"

        /**
         * Code that initPullDown sends through callJs4OpenApiIfNeed when it cannot run, or when
         * pull-down is already initialised.
         */
        private const val RECODE_FAILED_NATIVE_ERROR = -100
    }

    /**
     * Only bridge calls under the "ui" path are routed to this plugin.
     */
    override fun getInterestedPath(): List<String> {
        return listOf("ui")
    }

    /**
     * The keys are the names the page calls. The key "openWxMinProgram" is spelled differently
     * from its handler, and pages must use the key spelling. Some handlers return false when a
     * precondition fails, while others return true even when they do nothing.
     */
    override fun getMethodMap(): Map<String, KFunction<Boolean>> {
        return mapOf(
                "setTitleButtons" to ::setTitleButtons,
                "setWebViewBehavior" to ::setWebViewBehavior,
                "popBack" to ::popBack,
                "showDialog" to ::showDialog,
                "showTips" to ::showTips,
                "webviewCanScroll" to ::webviewCanScroll,
                "setOnShareHandler" to ::setOnShareHandler,
                "setPullDown" to ::setPullDown,
                "setTransparentTitleBar" to ::setTransparentTitleBar,
                "showActionSheet" to ::showActionSheet,
                "showShareMenu" to ::showShareMenu,
                "disableLongPress" to ::disableLongPress,
                "openUrl" to ::openUrl,
                "shareMessage" to ::shareMessage,
                "refreshTitle" to ::refreshTitle,
                "openWxMinProgram" to ::openWxMiniProgram,
                "closeBottomPopupDialog" to ::closeBottomPopupDialog
        )
    }


    /**
     * Consumes only events whose type is 50, and only after setOnShareHandler has stored a
     * callback. The "data" string from extraInfo is passed as the callback's single argument.
     * Every other event returns false.
     */
    override fun handleEvent(param: WebViewEventParam): Boolean {
        if(param.type == 50 && shareCallback.isNotEmpty()) {
            val params = arrayOf<String>(param.extraInfo!!["data"] as String)
            callJs(shareCallback, *params)
            return true
        }
        return false
    }

    /**
     * Both "left" and "right" are optional. A side that is missing keeps an empty callback, so its
     * clicks fall back to finishing the activity or opening the share sheet. The method returns
     * true even when the activity is finishing or the data is missing.
     */
    private fun setTitleButtons(param: WebViewPathParam): Boolean {
        QLog.i(TAG, "#setTitleButtons: param=$param")

        val activity = pluginEngine?.activity
        if(activity == null || activity.isFinishing) {
            return true
        }

        val data = getDataWithOnlyOneArg(param)
        if(data == null) {
            return true
        }
        // 获取title的左右按钮信息
        val eventWebViewTitleBarLister =
            WebViewTitleBarLister()
        val leftData = data.optJSONObject(KEY_LEFT)
        if(leftData != null) {
            setLeftButton(leftData)
            val callback = leftData.optString("callback")
            eventWebViewTitleBarLister.leftCallback = callback
        }

        val rightData = data.optJSONObject(KEY_RIGHT)
        if(rightData != null) {
            setRightButton(rightData)
            val callback = rightData.optString("callback")
            eventWebViewTitleBarLister.rightCallback = callback
        }
        // 设置事件处理接口
        if(activity is BrowserActivity) {
            activity.titleBarListener.setItemSelectListener(eventWebViewTitleBarLister)
        }
        return true
    }

    /**
     * Forces the title bar visible before setting the label, so calling this also un-hides a
     * hidden title bar. A missing "title" gives an empty label. The caller ignores the return
     * value.
     */
    private fun setLeftButton(leftData: JSONObject): Boolean {
        val name = leftData.optString(KEY_TITLE) ?: ""
        val activity = pluginEngine?.activity
        if(activity != null && activity is BaseActivity) {
            activity.showTitleBar(true)
            val titleBar = activity.getTitleBar()
            titleBar?.setLeftViewName(name)
        }
        return true
    }

    /**
     * Sets the label first, then hides the button when "hidden" is true. "hidden": false does not
     * call anything that re-shows a button hidden earlier.
     */
    private fun setRightButton(rightData: JSONObject): Boolean {
        val name = rightData.optString(KEY_TITLE) ?: ""
        val isHidden = rightData.optBoolean(KEY_HIDDEN)
        val activity = pluginEngine?.activity
        if(activity != null && activity is BaseActivity) {
            activity.showTitleBar(true)
            val titleBar = activity.getTitleBar()
            titleBar?.setRightButton(name)
            if(isHidden) {
                titleBar?.hideRightButton()
            }
        }
        return true
    }

    /**
     * Returns false only when the fragment is not a BrowserFragment. If the activity is not a
     * BrowserActivity, the fragment changes still apply and the method returns true. bottomBar and
     * progressBar default to false, so a call that omits them hides both views.
     */
    private fun setWebViewBehavior(param: WebViewPathParam): Boolean {
        QLog.i(TAG, "#setWebViewBehavior: param=$param")

        val data = getDataWithOnlyOneArg(param)
        if(data == null) {
            return true
        }

        val fragment = pluginEngine?.fragment
        if(fragment !is BrowserFragment) {
            return false
        }

        // 底部工具栏
        if (data.optBoolean(KEY_BOTTOM_BAR, false)) {
            fragment.vBottomLayout.visibility = View.VISIBLE
        } else {
            fragment.vBottomLayout.visibility = View.GONE
        }
        // 进度条
        if (data.optBoolean(KEY_PROGRESS_BAR, false)) {
            fragment.vProgress.visibility = View.VISIBLE
        } else {
            fragment.vProgress.visibility = View.GONE
        }



        // TitleBar
        val activity = pluginEngine?.activity
        if(activity !is BrowserActivity) {
            return true
        }

        // Guarded by has(), so omitting the key keeps the current title bar visibility, unlike
        // bottomBar and progressBar.
        if (data.has(KEY_TITLE_BAR_HIDE)) {
            val isHidden = data.optBoolean(KEY_TITLE_BAR_HIDE, false)
            activity.showTitleBar(!isHidden)
        }
        // Swipe-back handler
        val isSwipeBackEnable = if(data.optInt(KEY_SWIPE_BACK, 1) == 1) {
            true
        } else {
            false
        }
        // back press
        val isBackPressEnable = if(data.optInt(KEY_BACK_PRESS, 1) == 1){
            true
        } else {
            false
        }
        activity.setSwipeBackEnable(isSwipeBackEnable)
        activity.backPressEnabled = isBackPressEnable
        return true
    }

    /**
     * Finishes the activity without reading any argument and sends no callback.
     */
    private fun popBack(param: WebViewPathParam): Boolean {
        QLog.i(TAG, "#popBack: param=$param")
        val activity = pluginEngine?.activity
        activity?.finish()
        return true
    }

    /**
     * The named JS callback and the open-API channel both receive the button code, and the
     * open-API result is always RESULT_OK, even for cancel or dismissal.
     */
    private fun showDialog(param: WebViewPathParam): Boolean {
        QLog.i(TAG, "#showDialog: param=$param")
        val data = getDataWithOnlyOneArg(param)
        if(data == null) {
            return true
        }

        val callback = data.optString("callback")

        // Reports the chosen button (0 ok, 1 cancel button, -1 dismissed) back to the page
        val cb: (Int) -> Unit = { button ->
            if (callback.isNotEmpty()) {
                callJs(callback, button.toString())
            }
            callJs4OpenApiIfNeed(param.sn, RESULT_OK, button.toString())
        }
        // Only BUTTON_POSITIVE maps to 0. The negative button maps to 1, so pressing OK reports
        // "0" and pressing Cancel reports "1".
        val onClickListener = DialogInterface.OnClickListener { dialog, which ->
            val code = when (which == DialogInterface.BUTTON_POSITIVE) {
                true -> 0
                false -> 1
            }
            cb.invoke(code)
            return@OnClickListener
        }
        // showDialogActual attaches this only when the page gave a callback. Without one,
        // dismissing the dialog by back press reports nothing on either channel.
        val onCancelListener = DialogInterface.OnCancelListener {
            cb.invoke(-1)
            return@OnCancelListener
        }

        showDialogActual(data, onClickListener, onCancelListener)

        return true
    }

    /**
     * Both buttons are shown unless turned off, and empty button text falls back to string
     * resources. For example, {"title":"t","needOkBtn":false} shows only a cancel button labelled
     * with R.string.cancel. When the activity is finishing, no dialog appears and no callback ever
     * fires, but the method still returns true.
     */
    private fun showDialogActual(json: JSONObject,
                                 onClickListener: DialogInterface.OnClickListener,
                                 onCancelListener: DialogInterface.OnCancelListener?): Boolean {
        val activity = pluginEngine?.activity
        if(activity == null || activity.isFinishing) {
            return true
        }

        val title = json.optString(KEY_TITLE)
        val text = json.optString(KEY_TEXT)
        val needOkButton = json.optBoolean(KEY_NEED_OK_BTN, true)
        val needCancelButton = json.optBoolean(KEY_NEED_CANCEL_BTN, true)
        var okText = json.optString(KEY_OK_BTN_TEXT)
        var cancelText = json.optString(KEY__CANCEL_BTN_TEXT)
        // optString returns "" rather than null for a missing key, so in practice only the
        // emptiness test decides.
        val callback : String? = json.optString("callback")

        val builder = AlertDialog.Builder(activity).setTitle(title).setMessage(text)
        if(needCancelButton) {
            if(cancelText.isEmpty()) {
                cancelText = application.getString(R.string.cancel)
            }
            builder.setNegativeButton(
                    cancelText,
                    onClickListener)
        }
        if(needOkButton) {
            if(okText.isEmpty()) {
                okText = application.getString(R.string.ok)
            }
            builder.setPositiveButton(
                    okText,
                    onClickListener)
        }

        if(callback != null && callback.isNotEmpty()) {
            builder.setOnCancelListener(onCancelListener)
        }
        builder.show()
        return true
    }

    /**
     * An empty or missing "text" shows no toast. No callback is ever sent.
     */
    private fun showTips(param: WebViewPathParam): Boolean {
        QLog.i(TAG, "#showTips: param=$param")
        val data = getDataFromFirstArg(param)
        if(data == null) {
            return true
        }

        val text = data.optString(KEY_TEXT, "")
        if(text.isNotEmpty()) {
            showToast(text)
        }

        return true
    }

    /**
     * Acts only when "enable" is present. Because the fragment is cast with as?, a fragment that
     * is not a BrowserFragment is ignored without error.
     */
    private fun webviewCanScroll(param: WebViewPathParam): Boolean {
        QLog.i(TAG, "#webviewCanScroll: param=$param")
        val data = getDataWithOnlyOneArg(param)
        if(data == null) {
            return true
        }

        if(data.has(KEY_ENABLE)) {
            val isCanScroll = data.optBoolean(KEY_ENABLE)
            (pluginEngine?.fragment as? BrowserFragment)?.vRefreshView?.enableOverScroll(isCanScroll)
        }
        return true
    }

    /**
     * The stored name is used by handleEvent. Each call overwrites the previous one.
     */
    private fun setOnShareHandler(param: WebViewPathParam): Boolean {
        QLog.i(TAG, "#setOnShareHandler: param=$param")
        val data = getDataWithOnlyOneArg(param)
        if(data == null) {
            return true
        }

        shareCallback = data.optString("callback")
        return true
    }

    /**
     * Runs in one of two modes. A call with "enable" switches pull-down on or off. A call without
     * it but with "success" reports the outcome of a pending refresh. When "enable" is present,
     * the "success" key is ignored.
     */
    private fun setPullDown(param: WebViewPathParam): Boolean {
        QLog.i(TAG, "#setPullDown: param=$param")
        val data = getDataWithOnlyOneArg(param)
        if(data == null) {
            return true
        }

        if(data.has(KEY_ENABLE)) {
            val isEnabled = data.getBoolean(KEY_ENABLE)
            // 获取背景色
            val headerBgColor = data.optInt(KEY_HEADER_BG_COLOR, Color.BLACK)
            val refreshBgColor = data.optInt(KEY_REFRESH_BG_COLOR, Color.BLACK)
            if (isEnabled != isPullDownEnabled) {
                isPullDownEnabled = isEnabled
                if (isPullDownEnabled) {
                    // init下拉刷新框和更新
                    initPullDown(param, true, headerBgColor, refreshBgColor)
                } else {
                    // uninit下拉刷新框和更新
                    uninitPullDown()
                }
            }
        } else if (data.has(KEY_SUCCESS)) {
            // Acts only while a pull is pending, then clears the flag before the UI is restored,
            // so a duplicate report does nothing.
            if (isUpdating) {
                isUpdating = false
                val isSuccess = data.getBoolean(KEY_SUCCESS)
                // 恢复UI状态
                updateSuccess(isSuccess, data)
            }
        }
        return true
    }

    /**
     * Reports the native error code and returns when the web view, BrowserFragment or a live
     * activity is missing. Otherwise it clears any pending update. The first successful init hides
     * the tips layout, sets the header and background colours, installs the refresh listener and
     * reports RESULT_OK with "[]". A repeat init reports "already initPullDown".
     */
    private fun initPullDown(param: WebViewPathParam, fromKandian: Boolean, headerBgColor: Int, refreshBgColor: Int) {
        val webView = pluginEngine?.webView
        val fragment = pluginEngine?.fragment
        val activity = pluginEngine?.activity
        if(webView == null || fragment !is BrowserFragment || activity == null || activity.isFinishing) {
            callJs4OpenApiIfNeed(param.sn, RECODE_FAILED_NATIVE_ERROR, "recode_failed_native_error")
            return
        }
        isUpdating = false
        if (!isPullDownInited) {
            fragment.vTipsLayout.visibility = View.GONE
            isPullDownInited = true
            // setPullDown always passes true here, so it gets black colours and the headerBgColor
            // and refreshBgColor values are not applied.
            if(fromKandian) {
                fragment.vRefreshView.mHeader.setHeaderBgColor(Color.BLACK)
                fragment.vRefreshView.setBackgroundColor(Color.BLACK)
            } else {
                fragment.vRefreshView.mHeader.setHeaderBgColor(headerBgColor)
                fragment.vRefreshView.setBackgroundColor(refreshBgColor)
            }
            // Notifies the page, then marks an update as pending so that a later setPullDown
            // {"success":...} call ends the refresh.
            fragment.vRefreshView.setOnRefreshListener {
                // 通知页面 pullDown
                dispatchJsEvent(EVENT_PULL_DOWN, null, null)
                isUpdating = true
            }
            callJs4OpenApiIfNeed(param.sn, RESULT_OK, "[]")
        } else {
            callJs4OpenApiIfNeed(param.sn, RECODE_FAILED_NATIVE_ERROR, "already initPullDown")
        }
    }

    /**
     * Restores the tips layout and removes the refresh listener, undoing initPullDown. It does
     * nothing when pull-down was never initialised.
     */
    private fun uninitPullDown() {
        if (isPullDownInited) {
            isPullDownInited = false
            val fragment = pluginEngine?.fragment
            if (fragment is BrowserFragment) {
                fragment.vTipsLayout.visibility = View.VISIBLE
                fragment.vRefreshView.setOnRefreshListener(null)
            }
        }
    }

    /**
     * The header receives 0 for success and 1 for failure, with the page's text or a default
     * string. For example, {"success":false} with no "text" shows result 1 with the failed-retry
     * string. onRefreshComplete then ends the refresh state.
     */
    private fun updateSuccess(success: Boolean, data: JSONObject) {
        val fragment = pluginEngine?.fragment
        if(fragment !is BrowserFragment) {
            return
        }
        val result = if(success) { 0 } else { 1 }

        val text = if (success) {
            data.optString(KEY_TEXT, HardCodeUtil.qqStr(R.string.str_refresh_success))
        } else {
            data.optString(KEY_TEXT, HardCodeUtil.qqStr(R.string.str_refresh_failed_retry))
        }
        fragment.vRefreshView.mHeader.showResult(result, text)
        fragment.vRefreshView.onRefreshComplete()
    }

    /**
     * Any non-empty data keeps calling adjustWebViewTopMargin until it succeeds once. Until then
     * every call returns early, including an empty {}. UiSet applies the general title bar
     * settings, and then "bgclr" decides the colour.
     */
    private fun setTransparentTitleBar(param: WebViewPathParam): Boolean {
        QLog.i(TAG, "#setTransparentTitleBar: param=$param")

        val activity = pluginEngine?.activity
        if(activity == null || activity.isFinishing) {
            QLog.i(TAG, "#setTransparentTitleBar: activity.isFinishing")
            return true
        }
        if(activity !is BrowserActivity) {
            return true
        }

        val data = getDataFromFirstArg(param)
        if(data == null) {
            return true
        }

        if(data.length() > 0) {
            if(!canTransparentTitlebar) {
                canTransparentTitlebar = activity.adjustWebViewTopMargin()
            }
        }

        if(!canTransparentTitlebar) {
            return true
        }

        UiSet.setTitleBar(data, activity.getTitleBar())
        val bgclr = data.optString(KEY_BGCLR, "")
        if (bgclr.isEmpty()) {
            return true
        }
        // A missing "trans" defaults to -1, which takes the else branch. For example,
        // {"bgclr":"#ff0000","anim":true,"dur":300,"callback":"cb"} animates for 300 ms and then
        // calls cb. The same data with "dur":0 sets the colour at once, and cb is never called.
        if (data.optInt(KEY_TRANS, -1) == 0) {
            activity.getTitleBar()?.setBackgroundColor(Color.parseColor(bgclr))
        } else {
            val anim = data.optBoolean(KEY_ANIM, false)
            val dur = data.optInt(KEY_DUR, 0)
            val callback = data.optString("callback")
            if (anim && dur > 0) {
                activity.getTitleBar()?.let {
                    runTitleBarAnimation(it, bgclr, dur, callback)
                }
            } else {
                activity.getTitleBar()?.setBackgroundColor(Color.parseColor(bgclr))
            }
        }
        return true
    }

    /**
     * The start colour is the current background when it is a ColorDrawable, and 0 otherwise.
     * ArgbEvaluator blends each channel between the start and end colours. At the end, the exact
     * target colour is set and the callback receives the string {ret:'<colour>'}. The flag is set
     * before start() and cleared in onAnimationEnd.
     */
    fun runTitleBarAnimation(titleBar: View, colorString: String, time: Int, callback: String) {
        if (isAnimating) {
            return
        }

        val startColor = titleBar.getBackgroundColor()
        val endColor = Color.parseColor(colorString)

        val valueAnimator = ValueAnimator()
        valueAnimator.setIntValues(startColor, endColor)
        valueAnimator.setEvaluator(ArgbEvaluator())
        valueAnimator.addUpdateListener {
            titleBar.setBackgroundColor(it.animatedValue as Int)
        }
        valueAnimator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator?) {
                isAnimating = false
                titleBar.setBackgroundColor(Color.parseColor(colorString))
                callJs(callback, "{ret:'$colorString'}")
            }
        })
        valueAnimator.duration = time.toLong()

        isAnimating = true
        valueAnimator.start()
    }

    /**
     * "title" and "cancel" are optional. Missing or empty "items" returns false before a click
     * listener is set, and the sheet is never shown. A click passes the item's zero-based index as
     * a string to "onclick" and then dismisses the sheet.
     */
    private fun showActionSheet(param: WebViewPathParam): Boolean {
        QLog.i(TAG, "#showActionSheet: param=$param")
        val data = getDataFromFirstArg(param)
        if(data == null) {
            return true
        }

        val activity = pluginEngine?.activity
        if(activity == null || activity.isFinishing) {
            return true
        }

        val sheet = ActionSheet.create(activity)
        // Config sheet
        val title = data.optString("title", "")
        if (title.isNotEmpty()) {
            sheet.setMainTitle(title)
        }
        val cancel = data.optString("cancel", "")
        if (cancel.isNotEmpty()) {
            sheet.addCancelButton(cancel)
        }
        val optionArray = data.optJSONArray("items")
        val len = optionArray?.length() ?: 0
        if (len == 0) return false
        val clickHandler = data.optString("onclick")
        // Passes the clicked item index to the page's handler
        sheet.setOnButtonClickListener { _, which ->
            callJs(clickHandler, which.toString())
            sheet.dismiss()
        }
        if (len > 0) {
            for (i in 0 until len) {
                val option = optionArray.getString(i)
                sheet.addButton(option)
            }
        }
        sheet.show()

        // After the sheet is shown, if a title was set and the first child of the content
        // container is a RelativeLayout, that title row's height is set to 44 dp.
        val layout = sheet.mContentContainer
        if (layout.childCount > 0) {
            if (title.isNotEmpty()) {
                val titleRoot = layout.getChildAt(0)
                if (titleRoot is RelativeLayout) {
                    val layoutParams = titleRoot.layoutParams
                    layoutParams.height = DisplayUtil.dip2px(activity, 44f)
                }
            }
        }

        return true
    }

    /**
     * Ignores the page's arguments. Returns false when the activity is finishing or the fragment
     * is not a BrowserFragment. The sheet uses the browser's first-line share items, from = 0, and
     * a click processor bound to the fragment web view's plugin engine.
     */
    private fun showShareMenu(param: WebViewPathParam): Boolean {
        QLog.i(TAG, "#showShareMenu: param=$param")

        val activity = pluginEngine?.activity
        if(activity == null || activity.isFinishing) {
            return false
        }

        val fragment = pluginEngine?.fragment
        if(fragment !is BrowserFragment) {
            return false
        }

        val shareParam = ShareParam()
        shareParam.from = 0

        val shareLines = ShareJsonToSheetItem.getBrowserShareFirstLine()
        val browserProxyShareItemClickProcessor =
                BrowserProxyShareItemClickProcessor(activity, fragment.vWeb.pluginEngine)
        val helper = ShareSheetHelper(activity, browserProxyShareItemClickProcessor, shareParam)
        helper.setShareLines(shareLines)
        helper.showShareSheet()
        return true
    }

    /**
     * Returns quietly when the share type cannot be parsed. Values 0 to 4 each select one share
     * manager call. Any other number is logged with a report and nothing is shared. All fields are
     * read before the activity check, so a finishing activity only skips the share itself.
     */
    private fun shareMessage(param: WebViewPathParam): Boolean {
        QLog.i(TAG, "#shareMessage: param=$param")

        val data = getDataWithOnlyOneArg(param)
        if(data == null) {
            return true
        }

        val shareType = getShareType(data)
        if (shareType < 0) {
            return true
        }
        val title = data.optString(KEY_TITLE)
        val desc = data.optString(KEY_DESC)
        val shareUrl = data.optString(if (is4OpenApi) KEY_SHARE_URL_FOR_OPEN_API else KEY_SHARE_URL)
        val imageUrl = data.optString(if (is4OpenApi) KEY_IMAGE_URL_FOR_OPEN_API else KEY_IMAGE_URL)
        val articleId = data.optString(KEY_ARTICLE_ID)
        val rowKey = data.optString(KEY_ROW_KEY)

        val activity = pluginEngine?.activity
        if(activity == null || activity.isFinishing) {
            return true
        }

        val shareParam = ShareParam()
        shareParam.shareType = shareType
        shareParam.shareUrl = shareUrl
        shareParam.coverImageUrl = imageUrl
        shareParam.title = title
        shareParam.desc = desc
        shareParam.articleId = articleId
        shareParam.rowkey = rowKey
        when (shareType) {
            0 -> {
                ShareToQQManager.shareToQQ(activity, shareParam)
            }
            1 -> {
                ShareToQQManager.shareToQZone(activity, shareParam)
            }
            2 -> {
                ShareToWechatManager.shareToWechat(activity, shareParam)
            }
            3 -> {
                ShareToWechatManager.shareToWechatCircle(activity, shareParam)
            }
            4 -> {
                ShareToSinaManager.shareToSina(activity, shareParam)
            }
            else -> {
                QLog.eWithReport(TAG, "#shareMsg: not implemented share, shareType=$shareType, url=${pluginEngine?.webView?.url}",
                        "com/tencent/kandian/biz/browser/plugin/plugins/jsbridge/UiWebViewPlugin",
                        "shareMessage", "262")
            }
        }
        return true
    }

    /**
     * Only logs. It changes nothing and always returns true.
     */
    private fun disableLongPress(param: WebViewPathParam): Boolean {
        QLog.i(TAG, "#disableLongPress: " + " param=" + param)
        return true
    }

    /**
     * Returns false only when there is no data. A URL whose schema is "kandianapi" is parsed into
     * a Uri and handed to JumpHandler. Any other URL goes to JSViolaCommonUtils.openUrl with
     * "swipeBack", which defaults to 1.
     */
    private fun openUrl(param: WebViewPathParam): Boolean {
        val data = getDataFromFirstArg(param)
        if(data == null) {
            return false
        }

        val url = data.optString("url", "")
        val target = data.optInt("target", 0)
        val style = data.optInt("style", 0)
        val animation = data.optInt("animation", 0)

        if (BrowserUtil.getSchemaFromUrl(url) == "kandianapi") {
            val uri = Uri.parse(url)
            JumpHandler.processUri(uri)
        } else {
            val swipeBack = data.optInt("swipeBack", 1)
            JSViolaCommonUtils.openUrl(url, swipeBack)
        }
        return true
    }

    /**
     * A missing key defaults to "0", so it counts as type 0. Text that is not an integer, such as
     * "abc", gives -1. A JSON number 3 is read by optString as "3" and parses to 3.
     */
    private fun getShareType(json: JSONObject): Int {
        val shareTypeStr = json.optString(
                if (is4OpenApi) KEY_SHARE_TYPE_FOR_OPEN_API else KEY_SHARE_TYPE,
                "0")
        return shareTypeStr!!.toIntOrNull() ?: -1
    }

    /**
     * Sets the title text. A missing "title" gives "", which clears the title. Unlike the button
     * setters, it does not force the title bar visible. Activities that are not BaseActivity are
     * ignored.
     */
    private fun refreshTitle(param: WebViewPathParam): Boolean {
        QLog.i(TAG, "#setTitleButtons: param=$param")

        val activity = pluginEngine?.activity
        if(activity == null || activity.isFinishing) {
            return true
        }

        val data = getDataWithOnlyOneArg(param)
        if(data == null) {
            return true
        }

        val title = data.optString("title") ?: ""
        if(activity is BaseActivity) {
            val titleBar = activity.getTitleBar()
            titleBar?.setTitle(title)
        }

        return true
    }

    /**
     * Returns false when the data or the activity is missing. Without the optional keys, the path
     * defaults to "/pages/home/index", extraData to "{}" and preview to false. A missing
     * "userName" is passed on as "".
     */
    private fun openWxMiniProgram(param: WebViewPathParam): Boolean {
        val data = getDataFromFirstArg(param)
        if(data == null) {
            return false
        }

        val activity = pluginEngine?.activity
        if(activity == null) {
            return false
        }

        val miniProgramId = data.optString("userName")
        val path = data.optString("path", "/pages/home/index")
        val extraData = data.optString("extraData", "{}")
        val isPreview = data.optBoolean("preview", false)

        JSViolaCommonUtils.openWxMiniProgram(activity, miniProgramId, path, extraData, isPreview)
        return true
    }

    /**
     * Ignores the arguments and returns false only when there is no activity.
     */
    private fun closeBottomPopupDialog(param: WebViewPathParam): Boolean {
        QLog.i(TAG, "closeBottomPopupDialog param: $param")

        val activity = pluginEngine?.activity
        if(activity == null) {
            return false
        }

        BottomPopupDialogHelper.closeBottomPopupDialog(activity)
        return true
    }

    /**
     * Member extension, usable only inside this plugin. A background that is null or not a
     * ColorDrawable, such as a gradient, gives 0, so animations then start from fully transparent
     * black.
     */
    fun View.getBackgroundColor(): Int {
        return (background as? ColorDrawable)?.color ?: 0
    }
}
