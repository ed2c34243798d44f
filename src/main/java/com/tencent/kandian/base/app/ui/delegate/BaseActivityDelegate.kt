/*
 * Hosts the shared page frame for an activity that forwards its lifecycle and layout calls here: a
 * title bar and a content container from the base layout, immersive status bar handling, intent
 * routing, and handling for translucent or floating activities on Android 8.0. The setContentView
 * hooks run initView, which finds both views, applies title bar visibility and margins, and then
 * sets up the status bar. The top margins of the title bar and container are computed from the
 * status bar height and the title bar height. Most overrides simply forward to the wrapped
 * IBaseActivity. Only the light status bar flag is stored here.
 */
package com.tencent.kandian.base.app.ui.delegate

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.TypedArray
import android.graphics.Color
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.FragmentActivity
import com.tencent.kandian.R
import com.tencent.kandian.base.app.ui.IBaseActivity
import com.tencent.kandian.base.app.ui.IContentDescProvider
import com.tencent.kandian.base.router.IIntentProcessor
import com.tencent.kandian.base.share.ShareResultUtils
import com.tencent.kandian.base.util.SwipeBackUtils
import com.tencent.kandian.base.util.device.getDp
import com.tencent.kandian.base.view.widgets.immersive.ImmersiveUtils
import com.tencent.kandian.base.view.widgets.navbar.NavBarCommon
import com.tencent.kandian.log.QLog

/**
 * Implements IBaseActivity itself, so the wrapped activity can forward each interface call to the
 * matching delegate method.
 */
@SuppressLint("SourceLockedOrientationActivity")
class BaseActivityDelegate(private val baseActivity: IBaseActivity) : IBaseActivity {

    // 是否是浅色状态栏
    private var isLightStatusBar = true

    private var titleBar: NavBarCommon? = null

    private var container: FrameLayout? = null

    /**
     * Uses the real activity's simple class name, so log lines show the concrete page. A class
     * with no simple name gives the text "null".
     */
    private val TAG: String = baseActivity.realActivity()::class.simpleName.toString()

    /**
     * Uses reflection to set screenOrientation to unspecified in the activity's private
     * mActivityInfo. Android 8.0 rejects a fixed orientation for translucent or floating
     * activities. Returns false and reports if the field is missing or inaccessible. It is called
     * only from doOnPreCreate under that API 26 check.
     */
    private fun fixOrientation(): Boolean {
        val ret = try {
            val field = Activity::class.java.getDeclaredField("mActivityInfo")
            field.isAccessible = true
            val activityInfo = field.get(baseActivity.realActivity()) as ActivityInfo
            activityInfo.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
            field.isAccessible = false
            true
        } catch (e: Exception) {
            QLog.eWithReport(TAG, "fixOrientation", "com/tencent/kandian/base/app/ui/delegate/BaseActivityDelegate", "fixOrientation", "251")
            false
        }
        return ret
    }

    /**
     * Adds the status bar height only when the page is both full screen and wants empty space.
     * Adds the title bar height only when the bar exists and is VISIBLE. Example: status bar 72px
     * and visible bar 132px give 204; a GONE bar gives 72.
     */
    private fun getContainerMarginTop(): Int {
        val statusBarHeight = if (needFullScreenForImmersiveStatusBar() && needAddEmptySpaceForImmersiveStatusBar()) {
            ImmersiveUtils.getStatusBarHeight(baseActivity.realActivity())
        } else {
            0
        }
        var barHeight = 0

        titleBar?.takeIf {
            it.visibility == View.VISIBLE
        }?.layoutParams?.let {
            barHeight = it.height
        }

        return statusBarHeight + barHeight
    }

    /**
     * Needs the base layout, with base_title_bar and base_container_view, already set on the
     * activity. removeAllViews makes each setContentView replace the previous content instead of
     * stacking it.
     */
    private fun initView() {
        titleBar = baseActivity.realActivity().findViewById(R.id.base_title_bar)
        container = baseActivity.realActivity().findViewById(R.id.base_container_view)
        container?.removeAllViews()

        showTitleBar(baseActivity.shouldShowTitleBar())
        titleBar?.let {
            initTitleBar(it)
        }
        // Runs again after initTitleBar, so the layout reflects the title bar as initTitleBar left
        // it. When status bar handling is enabled, showTitleBar has already run this once.
        setStatusBarTrans()
        // Stays null when the activity does not implement IContentDescProvider.
        container?.contentDescription = (baseActivity.realActivity() as? IContentDescProvider)?.getContentDescription()
    }

    /**
     * Reads the platform's internal Window styleable attributes from the activity theme. It then
     * passes them to the hidden static ActivityInfo.isTranslucentOrFloating. Any reflection
     * failure returns false. The TypedArray is recycled in finally on every path.
     */
    @SuppressLint("PrivateApi")
    private fun isTranslucentOrFloating(): Boolean{
        var ret = false
        var ta: TypedArray? = null
        try{
            var styleableClass: Class<*> = Class.forName("com.android.internal.R\$styleable")
            var style = styleableClass.getField("Window");
            var ints = style.get(null) as IntArray
            ta = baseActivity.realActivity().obtainStyledAttributes(ints)
            var m = ActivityInfo::class.java.getMethod("isTranslucentOrFloating", TypedArray::class.java)
            m.isAccessible = true;
            ret = m.invoke(null, ta) as Boolean;
            m.isAccessible = false;
        }catch (e: Exception){
            QLog.eWithReport(TAG, e, "isTranslucentOrFloating() failed!", "com/tencent/kandian/base/app/ui/delegate/BaseActivityDelegate", "isTranslucentOrFloating", "237")
        } finally {
            ta?.recycle()
        }
        return ret
    }

    /**
     * Fragments are asked first, in fragment manager order, and the first one that returns true
     * ends the search. The activity is asked only if no fragment handled the intent. If the
     * activity does not implement IIntentProcessor, nothing is asked and the result is false.
     */
    private fun processIntent(intent: Intent?): Boolean {
        val process = baseActivity.realActivity() as? IIntentProcessor
        if (process == null) {
            QLog.i(TAG, "activity has not implement IIntentProcessor!")
            return false
        }
        // A non-FragmentActivity has no fragments to consult, so the list is empty and only the
        // activity handles the intent.
        val fragments = (baseActivity.realActivity() as? FragmentActivity)?.supportFragmentManager?.fragments ?: run {
            QLog.i(TAG, "activity is not FragmentActivity!")
            emptyList()
        }

        fragments.forEach {
            if (it is IIntentProcessor) {
                if (it.handleIntent(intent)) {
                    QLog.i(TAG, "fragment(${it::class.simpleName}) handled intent")
                    return true
                }
            }
        }
        val ret = process.handleIntent(intent)
        if (ret) {
            QLog.i(TAG, "activity(${BaseActivityDelegate::class.simpleName}) handled intent")
        }
        return ret
    }

    private fun resetContainerHeight() {
        container?.apply {
            val params = layoutParams as FrameLayout.LayoutParams
            params.setMargins(0, getContainerMarginTop(), 0, 0)
            // The layoutParams are assigned back so the view requests a new layout with the new
            // margin.
            layoutParams = params
        }
    }

    /**
     * Undoes the status bar padding and extra height that updateTitleBarAndContainerLayoutParams
     * adds, for pages that are not full screen.
     */
    private fun resetTitleBarHeight() {
        // 恢复标题栏的默认高度
        titleBar?.let { tmpTitleBar ->
            tmpTitleBar.setPadding(0, 0, 0, 0)
            tmpTitleBar.layoutParams.height = TITLE_BAR_HEIGHT
        }
        // 由于上面代码修改了layoutParams的高度，所以这里需要手动刷新一下layoutParams
        resetContainerHeight()
    }

    private fun setStatusBarTrans() {
        if (!needStatusBarTrans()) {
            return
        }

        // Does nothing unless isSupportImmersive returns exactly 1.
        if (ImmersiveUtils.isSupportImmersive() == 1) {
            val window = baseActivity.realActivity().window
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            if (needFullScreenForImmersiveStatusBar()) {
                // Lets content draw under the status bar. The title bar or the container margin
                // then has to make room for it.
                window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                val tmpTitleBar = titleBar
                if (tmpTitleBar != null && tmpTitleBar.visibility == View.VISIBLE) {
                    updateTitleBarAndContainerLayoutParams(tmpTitleBar)
                    // 状态栏的颜色需要特殊处理，当有标题栏时，将状态栏背景色设置为透明
                    window.statusBarColor = Color.TRANSPARENT
                } else {
                    // Both branches set the same color. Only the container margin depends on
                    // needing empty space.
                    if (needAddEmptySpaceForImmersiveStatusBar()) {
                        container?.apply {
                            val params = layoutParams as FrameLayout.LayoutParams
                            params.setMargins(0, getContainerMarginTop(), 0, 0)
                            layoutParams = params
                        }
                        window.statusBarColor = customStatusBarColor()
                    } else {
                        window.statusBarColor = customStatusBarColor()
                    }
                }
            } else {
                // 对于不需要全屏的页面，将titlebar，container相关的样式设置为不需要全屏的样式
                resetTitleBarHeight()

                window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                window.statusBarColor = customStatusBarColor()
            }
            // OR-ed in after the assignments above, because those replace systemUiVisibility
            // entirely. The light status bar flag exists only from API 23.
            if (isLightStatusBarColor() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                window.decorView.systemUiVisibility =
                    window.decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            }
        }
    }

    /**
     * The height check stops repeated calls from adding the status bar height twice. Example: with
     * a bar of 132px and a status bar of 72px, the first call gives 204px with 72px top padding. A
     * later call sees 204 is not less than 204 and leaves the bar alone. The container margin
     * always uses the default bar height, not the bar's current height.
     */
    private fun updateTitleBarAndContainerLayoutParams(tmpTitleBar: NavBarCommon) {
        val statusBarHeight = ImmersiveUtils.getStatusBarHeight(baseActivity.realActivity())
        if (tmpTitleBar.layoutParams.height < TITLE_BAR_HEIGHT + statusBarHeight) {
            tmpTitleBar.setPadding(0, statusBarHeight, 0, 0)
            tmpTitleBar.layoutParams.height += statusBarHeight
        }

        container?.apply {
            val params = layoutParams as FrameLayout.LayoutParams
            params.setMargins(0, TITLE_BAR_HEIGHT + statusBarHeight, 0, 0)
            layoutParams = params
        }
    }

    /**
     * Returns false only on API 26 with a translucent or floating theme. Callers should then skip
     * setRequestedOrientation.
     */
    override fun canSetRequestedOrientation(): Boolean {
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O && isTranslucentOrFloating()) {
            QLog.i(TAG, "avoid calling setRequestedOrientation when Oreo.")
            return false
        }
        return true
    }

    override fun doOnActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Every activity result is passed to ShareResultUtils, whatever the request code.
        ShareResultUtils.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Swipe back is enabled before the launch intent is routed.
     */
    override fun doOnCreate(intent: Intent?) {
        if (needSupportSwipeBack()) {
            SwipeBackUtils.setActivitySupportSwipeBack(realActivity())
        }
        processIntent(intent)
    }

    override fun doOnNewIntent(intent: Intent?) {
        // Replaces the activity's intent first, so handlers that read getIntent later see the new
        // one.
        baseActivity.realActivity().intent = intent
        processIntent(intent)
    }

    /**
     * Must run before the platform's onCreate, so the orientation check sees the cleared value.
     */
    override fun doOnPreCreate(intent: Intent?) {
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O && isTranslucentOrFloating()){
            var ret = fixOrientation()
            QLog.i(TAG, "ignore fixed orientation when Oreo, result=${ret}")
        }
    }

    override fun doOnSetContentView(layoutResID: Int) {
        initView()
        // The base layout is already the frame, so it is not inflated into its own container.
        if (layoutResID == R.layout.activity_base_layout) {
            return
        }
        // Passing container as root attaches the inflated views to it directly.
        LayoutInflater.from(baseActivity.realActivity())
            .inflate(layoutResID, container)
    }

    override fun doOnSetContentView(view: View?) {
        // initView clears the container before the given view is added.
        initView()
        container?.addView(view)
    }

    override fun getContainer(): FrameLayout? {
        return container
    }

    override fun customStatusBarColor(): Int {
        return baseActivity.customStatusBarColor()
    }

    override fun getTitleBar(): NavBarCommon? {
        return titleBar
    }

    override fun getBindPhoneLauncher(callback: ActivityResultCallback<Boolean>): ActivityResultLauncher<Intent> {
        return baseActivity.getBindPhoneLauncher(callback)
    }

    override fun getContentDescription(): String {
        return baseActivity.getContentDescription()
    }

    override fun getLoginLauncher(callback: ActivityResultCallback<Int>): ActivityResultLauncher<Int> {
        return baseActivity.getLoginLauncher(callback)
    }

    override fun getPermissionLauncher(callback: ActivityResultCallback<Map<String, Boolean>>): ActivityResultLauncher<Array<String>> {
        return baseActivity.getPermissionLauncher(callback)
    }

    override fun handleIntent(intent: Intent?): Boolean {
        return baseActivity.handleIntent(intent)
    }

    override fun initTitleBar(titleBar: NavBarCommon) {
        baseActivity.initTitleBar(titleBar)
    }

    /**
     * Kept in the delegate rather than forwarded, and true by default.
     */
    override fun isLightStatusBarColor(): Boolean {
        return isLightStatusBar
    }

    override fun needAddEmptySpaceForImmersiveStatusBar(): Boolean {
        return baseActivity.needAddEmptySpaceForImmersiveStatusBar()
    }

    override fun needFullScreenForImmersiveStatusBar(): Boolean {
        return baseActivity.needFullScreenForImmersiveStatusBar()
    }

    override fun needStatusBarTrans(): Boolean {
        return baseActivity.needStatusBarTrans()
    }

    override fun needSupportSwipeBack(): Boolean {
        return baseActivity.needSupportSwipeBack()
    }

    override fun realActivity(): Activity {
        return baseActivity.realActivity()
    }

    override fun setContentDescription(desc: String) {
        baseActivity.setContentDescription(desc)
    }

    /**
     * Only stores the flag. It takes effect the next time setStatusBarTrans runs, for example
     * through updateImmersiveStatusBarSetting.
     */
    override fun setLightStatusBarColor(isLight: Boolean) {
        isLightStatusBar = isLight
    }

    override fun shouldShowTitleBar(): Boolean {
        return baseActivity.shouldShowTitleBar()
    }

    /**
     * Changes the topMargin in place without reassigning layoutParams. The status bar update that
     * follows may reassign them.
     */
    override fun showTitleBar(show: Boolean) {
        titleBar?.visibility = if (show) View.VISIBLE else View.GONE
        container?.apply {
            (layoutParams as FrameLayout.LayoutParams).topMargin = getContainerMarginTop()
        }
        updateImmersiveStatusBarSetting()
    }

    override fun updateImmersiveStatusBarSetting() {
        if (needStatusBarTrans()) {
            setStatusBarTrans()
        }
    }

    companion object {
        /**
         * 44dp converted to pixels once, when the companion is initialised.
         */
        private val TITLE_BAR_HEIGHT = 44.getDp()
    }
}
