/*
 * Shows one web page inside a fragment. onCreate reads the "url" argument. onViewCreated then
 * attaches a pooled web view with its own chrome and view clients, plants cookies, loads the page
 * and sets up a bottom bar that holds back and forward buttons. After that, scroll and over-scroll
 * callbacks on the web view do three things: slide the bar in or out, show the page host as a tip,
 * and keep the history buttons in step. A file chooser request from the page shows a camera or
 * gallery sheet, asks for permissions and starts an activity for result.
 * BrowserFragment.onActivityResult passes that result back to the chrome client, which completes
 * the pending callback. Load errors for the first URL and startup timing marks are reported to the
 * host activity.
 */
package com.tencent.kandian.biz.browser

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.FileProvider

import com.tencent.kandian.R
import com.tencent.kandian.base.app.KanDianApplication
import com.tencent.kandian.base.app.getKdId
import com.tencent.kandian.base.app.ui.BaseFragment
import com.tencent.kandian.base.constants.AppConstants
import com.tencent.kandian.base.report.ReportTask
import com.tencent.kandian.base.util.HardCodeUtil
import com.tencent.kandian.base.util.device.DisplayUtil
import com.tencent.kandian.base.util.device.getDp
import com.tencent.kandian.base.util.toast.showToast
import com.tencent.kandian.base.view.widgets.WebViewProgressBar
import com.tencent.kandian.base.view.widgets.WebViewProgressBarController
import com.tencent.kandian.base.view.widgets.actionsheet.ActionSheet
import com.tencent.kandian.biz.browser.app.BaseWebChromeClient
import com.tencent.kandian.biz.browser.app.BaseWebViewClient
import com.tencent.kandian.biz.browser.cookie.BrowserCookieManager
import com.tencent.kandian.biz.browser.util.WebViewManager
import com.tencent.kandian.biz.browser.view.KdWebView
import com.tencent.kandian.biz.browser.view.RefreshView
import com.tencent.kandian.biz.browser.view.TouchWebView
import com.tencent.kandian.biz.common.utils.PermissionUtils
import com.tencent.kandian.biz.flutter.util.FlutterJumpToWebUtils
import com.tencent.kandian.log.QLog
import com.tencent.smtt.export.external.interfaces.SslError
import com.tencent.smtt.export.external.interfaces.SslErrorHandler
import com.tencent.smtt.export.external.interfaces.WebResourceError
import com.tencent.smtt.export.external.interfaces.WebResourceRequest
import com.tencent.smtt.export.external.interfaces.WebResourceResponse
import com.tencent.smtt.sdk.CookieManager
import com.tencent.smtt.sdk.ValueCallback
import com.tencent.smtt.sdk.WebChromeClient
import com.tencent.smtt.sdk.WebView

import java.io.File

/**
 * Open, so subclasses can override trackTime, printTime and updateHistoryButton; the web view is
 * built per instance in attachWebView.
 */
open class BrowserFragment : BaseFragment() {

    companion object {
        private const val TAG = "BrowserFragment"

        /**
         * The camera and pick-file codes differ so that the chrome client's onActivityResult can
         * tell the camera result from the gallery result.
         */
        private const val REQUEST_CODE_CAMERA = 128

        private const val REQUEST_CODE_PICK_FILE = 256
    }

    /**
     * Holds the state the bar is moving to. It is set when an animation starts, not when it ends,
     * so a repeated call with the same value returns early and does nothing.
     */
    private var isBottomBarShow = false

    /**
     * Assigned only when arguments exist. It is compared with the view's current URL in the error
     * callbacks, so only failures of the first page are reported.
     */
    private lateinit var url: String

    lateinit var vWebRoot: ConstraintLayout

    lateinit var vTipsLayout: View

    lateinit var vTipsUrl: TextView

    lateinit var vTips: TextView

    lateinit var vRefreshView: RefreshView

    lateinit var vMask: View

    lateinit var vWebLoading: WebViewProgressBar

    lateinit var vProgressBarController: WebViewProgressBarController

    lateinit var vProgress: ProgressBar

    lateinit var vBottomLayout: View

    lateinit var vBack: View

    lateinit var vForward: View

    /**
     * Comes from WebViewManager in attachWebView; the lifecycle callbacks check isInitialized
     * because attachWebView can return before setting it.
     */
    lateinit var vWeb: KdWebView

    private lateinit var bottomBarAnimationListener: BottomBarAnimationListener

    /**
     * mSlideIn and mSlideOut are built once in setupBottomBar; BottomBarAnimationListener tells
     * them apart by reference.
     */
    private lateinit var mSlideIn: Animation

    private lateinit var mSlideOut: Animation

    private lateinit var webChromeClient: BrowserWebChromeClient

    /**
     * Starts true, so the first onOverScroll call does not fill the tip text; it is filled only
     * after onBack has reset the flag to false.
     */
    private var isWebViewOverScroll: Boolean = true

    /**
     * Time of the last scroll-driven bar toggle; the scroll listener ignores moves within 1000 ms
     * of it.
     */
    private var lastBottomBarHandleTime: Long = 0

    private val clickListener = MyClickListener()

    /**
     * Its flags isOnClickClose, isFullScreen and mIsHideBackForward decide whether the bottom bar
     * and the history buttons react at all.
     */
    private val uiParam = BrowserUiParam()


    /**
     * One instance serves both history buttons and picks the action by comparing the clicked view
     * with vBack or vForward by identity.
     */
    inner class MyClickListener : View.OnClickListener {
        private fun onGoBack() {
            if (vWeb.canGoBack()) {
                // Any load still running is stopped before stepping back in history; the same
                // order is used for forward.
                vWeb.stopLoading()
                vWeb.goBack()
            }
        }

        private fun onGoForward() {
            if (vWeb.canGoForward()) {
                vWeb.stopLoading()
                vWeb.goForward()
            }
        }

        override fun onClick(v: View?) {
            when {
                v == vBack -> onGoBack()
                v == vForward -> onGoForward()
            }
        }
    }


    /**
     * Does something only when isOnClickClose is set; otherwise the button states are left as they
     * are.
     */
    fun disabledHistoryButton() {
        if (uiParam.isOnClickClose) {
            vBack.isEnabled = false
            vForward.isEnabled = false
        }
    }


    /**
     * webView的初始化
     */
    private fun attachWebView(root: View): Boolean {
        // This local shadows the fragment property. A null or finishing activity makes
        // onViewCreated stop before any view lookup.
        val activity = activity
        if (activity == null || activity.isFinishing) {
            return false
        }

        // The activity was checked for null just above, so requireActivity gets the same host
        // here.
        vWeb = WebViewManager.getWebView(requireActivity(), this)
        webChromeClient = BrowserWebChromeClient()
        // Each client is given the web view through init before it is set on that view.
        webChromeClient.init(vWeb)
        vWeb.setWebChromeClient(webChromeClient)

        val webViewClient = BrowserWebViewClient()
        webViewClient.init(vWeb)
        vWeb.setWebViewClient(webViewClient)

        val webContainer = root.findViewById<FrameLayout>(R.id.web_container)
        // The web view fills the web_container frame in the inflated layout.
        webContainer.addView(vWeb, FrameLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT))
        setupWebViewOverScroll(vWeb)
        timeMark("attachWebViewEnd")
        return true
    }


    /**
     * Records a named mark on the host's timeTracker, only when the host is a BrowserActivity; it
     * does the same as timeMark but can be overridden.
     */
    open fun trackTime(name: String) {
        if (activity is BrowserActivity) {
            (activity as BrowserActivity).timeTracker.mark(name)
        }
    }


    /**
     * 添加滑动到头的事件监听
     */
    private fun setupWebViewOverScroll(webView: KdWebView, canOverScroll: Boolean = true) {
        // onDestroy takes this path to clear both listeners; updateHistoryButton is then not
        // called.
        if (!canOverScroll) {
            webView.setOnOverScrollHandler(null)
            webView.setOnScrollChangedListener(null)
            return
        }
        webView.setOnOverScrollHandler(object : TouchWebView.OnOverScrollHandler {
            // onBack resets the flag so that the next over-scroll rebuilds the tip. It then tells
            // the refresh view and asks for the bottom bar, which setBottomBarVisible may still
            // refuse.
            override fun onBack() {
                isWebViewOverScroll = false
                vRefreshView.onBack()
                setBottomBarVisible(true)
            }

            override fun onOverScroll(deltaY: Int) {
                if (!isWebViewOverScroll) {
                    isWebViewOverScroll = true
                    val url = webView.url
                    if (url.isNotEmpty()) {
                        try {
                            val uri = Uri.parse(url)
                            val str =
                                if (!uri.isHierarchical || uri.host == null || uri.host!!.isEmpty()) {
                                    String.format(
                                        HardCodeUtil.qqStr(R.string.qqstr_swiftbro_net_page_provide), url
                                    )
                                } else {
                                    String.format(
                                        HardCodeUtil.qqStr(R.string.qqstr_swiftbro_net_page_provide),
                                        uri.host
                                    )
                                }
                            vTipsUrl.text = str
                            vTipsUrl.visibility = View.VISIBLE
                        } catch (e: Exception) {
                            e.printStackTrace()
                            vTipsUrl.visibility = View.GONE
                        }
                    }
                }
                // The delta reaches the refresh view on every over-scroll call, whether or not the
                // tip was refreshed.
                vRefreshView.onOverScroll(deltaY)
            }
        })

        webView.setOnScrollChangedListener { l, t, oldl, oldt, _ ->
            QLog.d(TAG, "setOnScrollChangedListener : x:" + l + ", y:" + t + ", oldX:" + oldl + ", oldY:" + oldt)
            // Throttle: a toggle happens at most once per 1000 ms, and only for a vertical move
            // larger than 50 px in one callback.
            if (System.currentTimeMillis() - lastBottomBarHandleTime > 1000) {
                // Example: t=200 with oldt=100 gives +100, so the bar hides. t=180 with oldt=200
                // gives -20, which is too small, so nothing changes.
                val deltaY = t - oldt
                if (deltaY > 0) {
                    if (Math.abs(deltaY) > 50) {
                        setBottomBarVisible(false)
                        lastBottomBarHandleTime = System.currentTimeMillis()
                    }
                } else if (Math.abs(deltaY) > 50) {
                    setBottomBarVisible(true)
                    lastBottomBarHandleTime = System.currentTimeMillis()
                }
            }
        }

        // Reached only when listeners are being installed, to set the initial enabled state of the
        // history buttons.
        updateHistoryButton()
    }

    /**
     * 弹出图册等操作过程中，要调用onActivityResult,否则接口拿不到选择结果
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Without this forwarding, the chrome client's stored chooser callback would never get the
        // picked or captured image.
        webChromeClient.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        trackTime("BrowserFragmentOnCreate")

        // url is assigned only inside this block, so it is set only when the fragment has
        // arguments.
        arguments?.run {
            url = getString("url", "")
        }

        // An empty URL shows a toast and finishes the host. onViewCreated checks isNotEmpty
        // itself, so it never loads an empty URL.
        if (url.isEmpty()) {
            showToast("url为空")
            activity?.finish()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // The inflated layout supplies web_container and every view that onViewCreated looks up.
        return inflater.inflate(R.layout.fragment_browser, container, false)
    }

    override fun onDestroy() {
        super.onDestroy()
        // attachWebView may have returned before assigning vWeb, so the check avoids touching an
        // unset lateinit.
        if (this::vWeb.isInitialized) {
            vWeb.destroy() //销毁WebView
            // After destroy, the over-scroll and scroll listeners are cleared through the
            // canOverScroll=false path.
            setupWebViewOverScroll(vWeb, false)
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (this::vWeb.isInitialized) {
            if (hidden) {
                // The hidden and shown states go to the web view as two separate event codes;
                // onPause and onResume send their own codes the same way.
                vWeb.dispatchEvent(20)
            } else {
                vWeb.dispatchEvent(21)
            }
        }
    }

    override fun onPause() {
        super.onPause()
        if (this::vWeb.isInitialized) {
            vWeb.dispatchEvent(2)
        }
    }

    override fun onResume() {
        super.onResume()
        if (this::vWeb.isInitialized) {
            vWeb.dispatchEvent(1)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        timeMark("onViewCreatedStart")
        // If attachWebView fails, every view lookup is skipped, so later code that reads these
        // lateinit views must run only after a successful attach.
        if (!attachWebView(view)) {
            return
        }
        vWebRoot = view.findViewById(R.id.web_root)
        vTipsLayout = view.findViewById(R.id.browser_tips)
        vTipsUrl = view.findViewById(R.id.browser_url)
        vTips = view.findViewById(R.id.tbs_tips)
        vRefreshView = view.findViewById(R.id.webview_wrapper)
        vMask = view.findViewById(R.id.mask)
        vWebLoading = view.findViewById(R.id.progress_bar_loading)
        vWebLoading.setCustomColor(view.resources.getColor(R.color.webview_loading_color))
        // The controller and the loading bar are linked both ways: the controller drives the bar,
        // and the bar keeps a reference to the controller.
        vProgressBarController = WebViewProgressBarController()
        vProgressBarController.setProgressBar(vWebLoading)
        vWebLoading.setController(vProgressBarController)
        vProgress = view.findViewById(R.id.refresh_progress)
        vBottomLayout = view.findViewById(R.id.bottom_operations)
        vBack = view.findViewById(R.id.back)
        vForward = view.findViewById(R.id.forward)


        if (url.isNotEmpty()) {
            val topActivity = KanDianApplication.getRuntime().topActivity
            if (topActivity != null) {
                // Cookies for a fixed site are planted only when the application has a top
                // activity. The log line that follows records only whether a cookie exists, not
                // its value.
                BrowserCookieManager.get().plant(topActivity, "https://www.portal.example")
            }
            val cookie = CookieManager.getInstance().getCookie("https://www.portal.example")
            QLog.i(TAG, "get the cookie, empty: ${cookie.isNullOrEmpty()}")

            QLog.i(TAG, "current kdId:${getKdId()}")

            // 注册日志上报
            reportUrlLoad(url, 1, "")
            // The feedback helper may take over this URL. The web view loads the page itself only
            // when the helper returns false.
            if (!FlutterJumpToWebUtils.jumpToFeedbackPage(vWeb, url)) {
                vWeb.loadUrl(url)
            }

            // The loading bar is shown and its controller enters its first status;
            // onProgressChanged later hides it.
            vWebLoading.visibility = View.VISIBLE
            vProgressBarController.enterStatus(0.toByte())
            urlParamsHandler()
        }

        // Runs even when url is empty, so the bar listeners and animations always exist after a
        // successful attach.
        setupBottomBar()
        timeMark("onViewCreatedEnd");
    }

    /**
     * Sends one quality event with the error code, the message and the URL. A load start is
     * reported as code 1 with an empty message.
     */
    private fun reportUrlLoad(url: String, errorCode: Int, errorMsg: String) {
        ReportTask("kd_quality_webview_url_load").addParam("error_code", errorCode).addParam("error_msg", errorMsg).addParam("url", url).report()
    }

    /**
     * 处理URL中包括的参数
     */
    private fun urlParamsHandler() {
        // The title bar is hidden only when the "_kd_wv" query value is exactly "131072"; any
        // other value, or no value, leaves it shown.
        val queryParameter = Uri.parse(url).getQueryParameter("_kd_wv")
        if (!queryParameter.isNullOrEmpty() && queryParameter == "131072") {
            setTitleBar(false)
        }
    }

    /**
     * Only the false case does anything: it hides the title bar and, in a BrowserActivity, asks
     * the host to adjust the web view's top margin. Passing true does nothing.
     */
    private fun setTitleBar(isShow: Boolean) {
        if (!isShow) {
            val titleBar = getTitleBar()
            titleBar?.visibility = View.GONE
            if (activity is BrowserActivity) {
                (activity as BrowserActivity).adjustWebViewTopMargin()
            }
        }
    }

    private fun setupBottomBar() {
        // The bar starts hidden with both buttons disabled; updateHistoryButton and
        // setBottomBarVisible change that later.
        vBottomLayout.visibility = View.GONE
        vBack.setOnClickListener(clickListener)
        vForward.setOnClickListener(clickListener)
        vBack.isEnabled = false
        vForward.isEnabled = false
        bottomBarAnimationListener = BottomBarAnimationListener()
        // The bar is 50 dp tall. Slide-in moves it up from 50 dp below its place and slide-out
        // moves it back down, each over 300 ms. adjustWebViewInBottomBar uses the same 50 dp as
        // the bottom margin.
        val actionHeight = getDp(50)
        mSlideIn = TranslateAnimation(
            0f, 0f, actionHeight.toFloat(),
            0f
        )
        mSlideIn.duration = 300
        mSlideIn.setAnimationListener(bottomBarAnimationListener)
        mSlideOut = TranslateAnimation(
            0f, 0f, 0f, actionHeight.toFloat()
        )
        mSlideOut.duration = 300
        mSlideOut.setAnimationListener(bottomBarAnimationListener)
    }

    /**
     * 打印耗时的
     * 目前加入的日志有：
     * onViewCreatedStart
     * attachWebViewEnd
     * onViewCreatedEnd
     *
     */

    fun timeMark(name: String) {
        // Records a named mark on the host's timeTracker, only when the host is a BrowserActivity.
        if (activity is BrowserActivity) {
            (activity as BrowserActivity).timeTracker.mark(name)
        }
    }

    /**
     * Prints the tracker's timing under the given name; printTime below does the same but can be
     * overridden.
     */
    fun timePrint(name: String) {
        if (activity is BrowserActivity) {
            (activity as BrowserActivity).timeTracker.print(name)
        }
    }

    open fun printTime(name: String) {
        if (activity is BrowserActivity) {
            (activity as BrowserActivity).timeTracker.print(name)
        }
    }


    /**
     * 控制底部 bar 动画
     */
    fun setBottomBarVisible(visible: Boolean) {
        // The bar moves only when isOnClickClose is set and the page is not full screen.
        if (!uiParam.isOnClickClose || uiParam.isFullScreen) {
            return
        }
        if (isBottomBarShow == visible) {
            return
        }
        if (visible) {
            // The bar is not shown when the page has no history in either direction.
            if (!vWeb.canGoBack() && !vWeb.canGoForward()) {
                return
            }
            isBottomBarShow = true
            vBottomLayout.visibility = View.VISIBLE
            vBottomLayout.clearAnimation()
            vBottomLayout.animation = mSlideIn
            mSlideIn.start()
        } else {
            isBottomBarShow = false
            // The flag is already false here, so the bottom margin drops to 0 before the
            // slide-out. When showing, the margin is added only in onAnimationEnd.
            adjustWebViewInBottomBar()
            vBottomLayout.clearAnimation()
            vBottomLayout.animation = mSlideOut
            mSlideOut.start()
        }
    }

    /**
     * 更改WebView的参数
     */
    private fun adjustWebViewInBottomBar() {
        (vWeb.layoutParams as ViewGroup.MarginLayoutParams).bottomMargin = if (isBottomBarShow) getDp(50) else 0
        // The new bottom margin (50 dp while shown, 0 while hidden) takes effect only after this
        // layout pass.
        vWeb.requestLayout()
    }

    /**
     * With isOnClickClose set, the buttons are either forced off by mIsHideBackForward or follow
     * canGoBack and canGoForward. Without it, nothing changes.
     */
    open fun updateHistoryButton() {
        if (uiParam.isOnClickClose) {
            if (uiParam.mIsHideBackForward) {
                disabledHistoryButton()
            } else {
                vBack.isEnabled = vWeb.canGoBack()
                vForward.isEnabled = vWeb.canGoForward()
            }
        }
    }


    inner class BottomBarAnimationListener : Animation.AnimationListener {
        override fun onAnimationStart(animation: Animation) {}
        /**
         * When slide-out ends, the bar is set to GONE. When slide-in ends, the bar stays VISIBLE
         * and the web view gets its 50 dp bottom margin.
         */
        override fun onAnimationEnd(animation: Animation) {
            when (animation) {
                mSlideOut -> vBottomLayout.visibility = View.GONE
                mSlideIn -> {
                    vBottomLayout.visibility = View.VISIBLE
                    adjustWebViewInBottomBar()
                }
            }
        }

        override fun onAnimationRepeat(animation: Animation) {}
    }


    /**
     * Keeps at most one pending chooser callback of each kind; a new request replaces the old one.
     * The callback is completed by onActivityResult or by doCallbackWhenChooseFail.
     */
    inner class BrowserWebChromeClient : BaseWebChromeClient() {


        /**
         * valueCallback serves the single-Uri openFileChooser path and valueCallback2 serves the
         * array path of onShowFileChooser; both are cleared after a result.
         */
        var valueCallback: ValueCallback<Uri>? = null

        var valueCallback2: ValueCallback<Array<Uri>>? = null

        /**
         * Set by openCamera to the file passed as EXTRA_OUTPUT, and read in onActivityResult when
         * the camera returns RESULT_OK.
         */
        lateinit var mImageUri: Uri

        private fun openImageChooser(postAction: () -> Unit) {
            val context = activity
            if (context == null) {
                QLog.eWithReport(TAG, "can not open Image Chooser,activity is null")
                return
            }

            val actionSheet = ActionSheet.create(activity)
            actionSheet.setMainTitle(getString(R.string.webview_upload_image_tip))
            actionSheet.addCancelButton(getString(R.string.cancel))
            actionSheet.addButton(getString(R.string.webview_camera))
            actionSheet.addButton(getString(R.string.webview_gallery))
            // Records whether camera or gallery was chosen, so that the dismiss after a choice
            // does not fail the pending callback.
            var picked = false
            actionSheet.setOnButtonClickListener { _, which ->
                when (which) {
                    // Indexes 0 and 1 follow the order in which the two buttons were added: camera
                    // first, then gallery.
                    0 -> {
                        picked = true
                        tryOpenCamera(context, postAction)
                    }
                    1 -> {
                        picked = true
                        tryOpenGallery(context, postAction)
                    }
                }
                // Dismisses after either choice; the dismiss listener then reads picked.
                actionSheet.dismiss()
            }
            actionSheet.setOnDismissListener {
                if (!picked) {
                    doCallbackWhenChooseFail()
                }
            }
            actionSheet.setOnCancelListener {
                // When cancel and dismiss both fire, the second doCallbackWhenChooseFail call
                // finds both callbacks null and does nothing.
                doCallbackWhenChooseFail()
            }
            actionSheet.show()
            // The first child of the sheet's content container is set to 44 dp tall, but only when
            // that child is a RelativeLayout.
            val mContentContainer: LinearLayout = actionSheet.mContentContainer
            if (mContentContainer.childCount > 0) {
                val childAt = mContentContainer.getChildAt(0)
                if (childAt is RelativeLayout) {
                    val layoutParams = childAt.getLayoutParams()
                    layoutParams.height = DisplayUtil.dip2px(context, 44.0f)
                }
            }

        }

        private fun tryOpenCamera(context: Context, postAction: () -> Unit) {
            // The camera path needs camera and write-storage permissions. Denial fails the pending
            // callback with an empty result.
            PermissionUtils.checkAndTryRequestPermissionsWithTipsDialog(
                context, this@BrowserFragment, listOf(
                    Manifest.permission.CAMERA,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                ), context.getString(R.string.request_camera_and_storage_permission_for_browser),
                {
                    // The chooser callback is stored again once permission is granted, right before
                    // the camera is launched.
                    postAction()
                    openCamera()
                },
                {
                    doCallbackWhenChooseFail()
                }
            )
        }

        private fun tryOpenGallery(context: Context, postAction: () -> Unit) {
            // The gallery path needs only read-storage permission; on grant, postAction runs
            // before openGallery.
            PermissionUtils.checkAndTryRequestPermissionsWithTipsDialog(
                context,
                this@BrowserFragment,
                listOf(Manifest.permission.READ_EXTERNAL_STORAGE),
                context.getString(R.string.request_storage_permission),
                {
                    postAction()
                    openGallery()
                },
                {
                    doCallbackWhenChooseFail()
                }
            )
        }

        /**
         * Sends Uri.EMPTY (wrapped in a one-element array for the array callback) to whichever
         * callback is pending. It then clears both, so a later onActivityResult returns at its
         * first check.
         */
        fun doCallbackWhenChooseFail() {
            valueCallback?.onReceiveValue(Uri.EMPTY)
            valueCallback2?.onReceiveValue(arrayOf(Uri.EMPTY))
            valueCallback = null
            valueCallback2 = null
        }

        override fun onProgressChanged(view: WebView?, progress: Int) {
            super.onProgressChanged(view, progress)
            // A progress value of 99 or more counts as finished: the controller enters its end
            // status and the loading bar is hidden.
            if (progress >= 99) {
                vProgressBarController.enterStatus(2.toByte())
                vWebLoading.visibility = View.GONE
            }
        }

        /**
         * 过滤空标题和以 http 开头的标题
         */
        fun isWebPageTitleValid(title: String?): Boolean {
            return if (title.isNullOrEmpty() || title.startsWith("http")) {
                false
            } else true
        }

        override fun onReceivedTitle(webView: WebView, title: String?) {
            super.onReceivedTitle(webView, title)
            if (!isWebPageTitleValid(title)) {
                return
            }
            // The title is applied only when the plugin engine's activity is a BrowserActivity
            // that has a title bar.
            val appInterface = (webView as KdWebView).getPluginEngine()
            if (appInterface != null && appInterface.activity != null && appInterface.activity is BrowserActivity) {
                val activity: BrowserActivity = appInterface.activity as BrowserActivity
                val title2 = activity.getTitleBar()
                if (title2 != null) {
                    title2.setTitle(title)
                }
            }
        }


        override fun onShowFileChooser(
            p0: WebView?,
            valueCallback: ValueCallback<Array<Uri>>?,
            p2: WebChromeClient.FileChooserParams?
        ): Boolean {
            // The callback is stored before the sheet opens, so a cancel can fail it. postAction
            // stores it again just before the camera or gallery starts. Returning true tells the
            // web view that this client handles the request.
            this.valueCallback2 = valueCallback
            openImageChooser {
                this.valueCallback2 = valueCallback
            }
            return true
        }

        override fun openFileChooser(
            valueCallback: ValueCallback<Uri>?,
            p1: String?,
            p2: String?
        ) {
            // This is the single-Uri variant; it follows the same flow as onShowFileChooser but
            // stores into valueCallback.
            this.valueCallback = valueCallback
            openImageChooser {
                this.valueCallback = valueCallback
            }
        }

        fun openGallery() {
            //调用系统相册
            val intent = Intent(Intent.ACTION_GET_CONTENT)
            intent.addCategory(Intent.CATEGORY_OPENABLE)
            // Asks for any openable image through ACTION_GET_CONTENT.
            intent.type = "image/*"
            // Uses the plugin engine's activity, not the fragment's, to query the package manager;
            // with no activity it returns without launching.
            val context =
                vWeb.getPluginEngine().activity ?: return
            val packageManager = context.packageManager
            val list = packageManager.queryIntentActivities(intent, 0)
            // If no app can handle the intent, nothing is launched and the pending callback is
            // left untouched.
            if (list.isEmpty()) {
                return
            }
            try {
                // Starts from the fragment, so the result arrives in
                // BrowserFragment.onActivityResult and is forwarded here.
                startActivityForResult(
                    intent,
                    REQUEST_CODE_PICK_FILE
                )
            } catch (e: Exception) {
                QLog.eWithReport(TAG, e.message, e)
            }
        }

        fun openCamera() {
            // 创建临时文件
            val tempDir = File(AppConstants.SDCARD_PATH, "tmp")
            // Each call first empties and removes the "tmp" folder under SDCARD_PATH, so only the
            // newest capture file stays there.
            if (tempDir.exists()) {
                if (tempDir.isDirectory) {
                    for (file in tempDir.listFiles()) {
                        file.delete()
                    }
                }
                tempDir.delete()
            }
            tempDir.mkdirs()
            // Gives a file named IMG_<current millis>.jpeg inside the recreated folder.
            val file = File(tempDir.toString() + "/IMG_" + System.currentTimeMillis() + ".jpeg")
            try {
                if (!file.exists()) {
                    file.createNewFile()
                }
            } catch (e: Exception) {
                QLog.eWithReport(TAG, "camera capture temp file create fail, reason:$e")
            }

            // From API 24 on, a content URI is used, with authority package name plus ".provider";
            // for package "a.b" that is "a.b.provider". Older versions use a file URI.
            mImageUri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                FileProvider.getUriForFile(
                    activity as Context,
                    (activity as Context).applicationContext.packageName + ".provider",
                    file
                )
            } else {
                Uri.fromFile(file)
            }
            val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            intent.putExtra(MediaStore.EXTRA_OUTPUT, mImageUri)
            try {
                startActivityForResult(intent, REQUEST_CODE_CAMERA)
            } catch (exp: Exception) {
                QLog.eWithReport(TAG, "open camera fail, reason:${exp.message}", exp)
            }
        }


        fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
            // With nothing pending, the result is ignored.
            if (valueCallback == null && valueCallback2 == null) return
            if (requestCode == REQUEST_CODE_PICK_FILE) {
                // For a pick, the intent's data is used; a missing intent gives Uri.EMPTY.
                var result = Uri.EMPTY
                if (data != null) {
                    result = data.data
                }
                valueCallback?.onReceiveValue(result)
                valueCallback2?.onReceiveValue(arrayOf(result))
            }
            if (requestCode == REQUEST_CODE_CAMERA) {
                // The camera writes to mImageUri, so the returned intent is not read. Any result
                // other than RESULT_OK gives Uri.EMPTY.
                val result = if (resultCode == Activity.RESULT_OK) mImageUri else Uri.EMPTY
                valueCallback?.onReceiveValue(result)
                valueCallback2?.onReceiveValue(arrayOf(result))
            }
            // Both callbacks are cleared after any request code, so each chooser request gets at
            // most one answer.
            valueCallback = null
            valueCallback2 = null
        }
    }

    /**
     * Reports load failures and SSL errors only for the first URL, and marks page start and finish
     * timing on a BrowserActivity host.
     */
    inner class BrowserWebViewClient : BaseWebViewClient() {
        override fun onReceivedError(
            webView: WebView?,
            request: WebResourceRequest?,
            error: WebResourceError?
        ) {
            super.onReceivedError(webView, request, error)
            val curUrl = webView?.url
            if (!curUrl.isNullOrEmpty() && curUrl == url) {
                if (error == null) {
                    return
                }
                // 注册日志上报
                reportUrlLoad(
                    curUrl, error.errorCode, error.description as String
                )
            }
        }

        override fun onReceivedSslError(view: WebView, handler: SslErrorHandler, error: SslError) {
            super.onReceivedSslError(view, handler, error)
            val curUrl = view.url
            if (!curUrl.isNullOrEmpty() && curUrl == url) {
                // 注册日志上报
                reportUrlLoad(
                    curUrl,
                    error.primaryError,
                    "ssl_error"
                )
            }
        }

        override fun shouldInterceptRequest(webview: WebView, request: WebResourceRequest): WebResourceResponse? {
            // Delegates to the base client without changes.
            return super.shouldInterceptRequest(webview, request)
        }


        override fun onPageStarted(webView: WebView, url: String?, favicon: Bitmap?) {
            val appInterface = (webView as KdWebView).getPluginEngine()
            // Adds a "PageStarted" mark to the host tracker, only for a BrowserActivity host.
            if (appInterface.activity is BrowserActivity) {
                (appInterface.activity as BrowserActivity).timeTracker.mark("PageStarted")
            }
        }

        override fun onPageFinished(webView: WebView, url: String?) {
            val appInterface = (webView as KdWebView).getPluginEngine()
            if (appInterface.activity is BrowserActivity) {
                val activity = appInterface.activity as BrowserActivity
                // Prints the tracker's timing under "onPageFinished" when the page finishes
                // loading.
                activity.timeTracker.print("onPageFinished")
            }
        }
    }

    override fun getBusinessDescription(): String {
        // Returns the fixed business description "BrowserFragment".
        return "BrowserFragment"
    }
}
