/*
 * Hosts a BrowserFragment in a full-screen activity and sends title-bar, back and share actions to
 * it. Callers launch it through start or startForResult with a URL extra. onCreate sets up the
 * window, sets the layout, runs the X5 core setup and then attaches the fragment with the launch
 * extras as its arguments, timing each step with timeTracker. Back presses first go back through
 * the fragment's web view history. Title-bar items either open the share sheet, close the activity
 * or go to a delegate listener set on TitleBarListener.
 */
package com.tencent.kandian.biz.browser

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.PixelFormat
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import com.tencent.kandian.R
import com.tencent.kandian.base.app.ui.BaseActivity
import com.tencent.kandian.base.safety.PhoneInfoMonitor
import com.tencent.kandian.base.share.ShareJsonToSheetItem
import com.tencent.kandian.base.share.ShareParam
import com.tencent.kandian.base.share.ShareSheetHelper
import com.tencent.kandian.base.share.processor.BrowserProxyShareItemClickProcessor
import com.tencent.kandian.base.util.SwipeBackUtils
import com.tencent.kandian.base.view.widgets.navbar.NavBarCommon
import com.tencent.kandian.base.view.widgets.navbar.OnItemSelectListener
import com.tencent.kandian.biz.browser.util.WebViewManager
import com.tencent.kandian.push.util.TimeTracker

open class BrowserActivity : BaseActivity() {
    companion object {
        private const val TAG = "BrowserActivity"
        const val KEY_URL = "url"
        const val KEY_HIDE_TITLE_RIGHT_BTN = "key_hide_title_right_btn"

        fun start(context: Context, url: String) {
            val intent = Intent().putExtra(KEY_URL, url)
            // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a context
            // that is not an activity, such as the application context.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            intent.setClass(context, BrowserActivity::class.java)
            context.startActivity(intent)
        }

        fun startForResult(activity: Activity, url: String, requestCode: Int) {
            val intent = Intent(activity, BrowserActivity::class.java)
            intent.putExtra(KEY_URL, url)
            activity.startActivityForResult(intent, requestCode);
        }

        /**
         * Entries are matched against the "MANUFACTURER_model" key built in preInit; a device
         * whose key is listed never gets the hardware-acceleration window flag.
         */
        private val HARDWARE_ACC_FORBID_LIST = setOf("Meizu_M040", "YuLong_Coolpad8720Q", "YuLong_Coolpad 7269", "samsung_SM-G9006W")
    }

    private lateinit var browserFragment: BrowserFragment

    private fun attachBrowserFragment() {
        // The whole launch extras bundle, including url, key_hide_title_right_btn and swipeBack,
        // becomes the fragment's arguments. commitAllowingStateLoss keeps the commit from throwing
        // if the activity state was already saved.
        browserFragment = BrowserFragment().apply { arguments = intent.extras }
        supportFragmentManager.beginTransaction()
                .replace(R.id.base_container_view, browserFragment)
                .commitAllowingStateLoss()
    }

    /**
     * onCreate calls this before setContentView, so the window flags, format and background are
     * set before the content view is set.
     */
    private fun preInit() {
        val window = window
        val decorModel = PhoneInfoMonitor.getModel()
        val decorKey = "${Build.MANUFACTURER}_${decorModel}"
        if (!HARDWARE_ACC_FORBID_LIST.contains(decorKey)) {
            window.addFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED)
        }
        window.setFormat(PixelFormat.TRANSLUCENT)
        window.setBackgroundDrawable(null)
    }

    private fun setContainerMarginTop(margin: Int) {
        // A null container makes this a no-op, and the cast requires the container's layout params
        // to be FrameLayout params.
        getContainer()?.let {
            val params = it.layoutParams as FrameLayout.LayoutParams
            params.setMargins(0, margin, 0, 0)
            it.layoutParams = params
        }
    }

    /**
     * Always resets the top margin to zero and returns true; subclasses can override it to keep a
     * different offset.
     */
    open fun adjustWebViewTopMargin(): Boolean {
        setContainerMarginTop(0)
        return true
    }

    override fun finish() {
        super.finish()
        // Runs after super.finish, so the closing activity slides out to the right and the screen
        // shown underneath has no enter animation.
        overridePendingTransition(0, R.anim.anim_out_to_right)
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    override fun initTitleBar(titleBar: NavBarCommon) {
        super.initTitleBar(titleBar)
        titleBar.apply {
            this.setNotShowLeftText(false)
            setLeftViewName(R.string.button_back)
            // The hide flag is read from the launch intent and defaults to false when it is
            // absent.
            convertWhiteTitleBar(this@BrowserActivity.intent.getBooleanExtra(KEY_HIDE_TITLE_RIGHT_BTN, false))
            this.setOnItemSelectListener(titleBarListener)
        }
    }

    override fun onBackPressed() {
        // When backPressEnabled is false the press is ignored entirely. browserFragment is
        // lateinit, so this needs onCreate to have attached it.
        if (backPressEnabled) {
            if (browserFragment.vWeb.canGoBack()) {
                browserFragment.vWeb.goBack()
            } else {
                super.onBackPressed()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        timeTracker.mark("onCreate")

        timeTracker.run("preInit") {
            preInit()
        }

        timeTracker.run("setContentView") {
            setContentView(R.layout.activity_base_layout)
        }
        // The X5 core step runs before attachBrowserFragment, so it completes before the fragment
        // is created.
        timeTracker.run("initX5CoreIfNeed", initX5CoreIfNeedCallback)
        timeTracker.run("attachBrowserFragment") {
            attachBrowserFragment()
        }
        // A missing swipeBack extra counts as 1 and enables swipe-back; any other value, such as
        // 0, disables it.
        setSwipeBackEnable(intent.getIntExtra("swipeBack", 1) == 1)
    }

    open fun setSwipeBackEnable(enabled: Boolean) {
        // needSupportSwipeBack returns true here, so this guard only matters for subclasses that
        // override it.
        if (!needSupportSwipeBack()) {
            return
        }

        if (enabled) {
            SwipeBackUtils.enableActivitySwipeBack(this)
        } else {
            SwipeBackUtils.disableActivitySwipeBack(this)
        }
    }

    open fun showShareSheet(shareParam: ShareParam) {
        val items = ShareJsonToSheetItem.getBrowserShareFirstLine()
        // The click processor is bound to the web view's plugin engine, so share-item clicks go
        // through it; the fragment must already be attached.
        val browserProxyShareItemClickProcessor = BrowserProxyShareItemClickProcessor(this, browserFragment.vWeb.pluginEngine)
        val shareSheetHelper = ShareSheetHelper(this, browserProxyShareItemClickProcessor, shareParam)
        shareSheetHelper.setShareLines(items)
        shareSheetHelper.showShareSheet()
    }

    /**
     * Property initialisers run at construction, so these fields are ready when onCreate uses them
     * even though they are declared below it.
     */
    open val timeTracker = TimeTracker(TAG)
    private val initX5CoreIfNeedCallback: () -> Unit = { WebViewManager.initX5CoreIfNeed() }
    var backPressEnabled = true

    open val titleBarListener = TitleBarListener()
    inner class TitleBarListener : OnItemSelectListener {
        private var itemSelectListener: OnItemSelectListener? = null

        override fun onItemSelect(v: View?, item: Int) {
            // Items 1 and 8 close the activity only when no delegate is set. A delegate still
            // receives every item, including 5 after the share sheet opens. For example, item 8
            // with a delegate leaves the activity open and passes (v, 8) to the delegate.
            val hasSelectListener = itemSelectListener != null
            when (item) {
                5 -> {
                    showShareSheet(ShareParam().apply { from = 7 })
                }
                1, 8 -> {
                    if (!hasSelectListener) finish()
                }
            }

            if (hasSelectListener) {
                itemSelectListener?.onItemSelect(v, item)
            }
        }

        override fun onItemLonClick(v: View?, item: Int) {
        }

        fun setItemSelectListener(listener: OnItemSelectListener) {
            itemSelectListener = listener
        }
    }

    override fun needFullScreenForImmersiveStatusBar(): Boolean {
        return true
    }

    override fun shouldShowTitleBar(): Boolean = true

    override fun needSupportSwipeBack(): Boolean = true
}
