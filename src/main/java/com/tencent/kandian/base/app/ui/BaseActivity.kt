/*
 * Base screen class that routes its shared IBaseActivity behaviour (container, title bar, status
 * bar, content setup and result handling) to a BaseActivityDelegate, and the login, phone-binding
 * and permission launchers to an ActivityResultLauncherDelegate. Both delegates are lateinit and
 * created at the start of onCreate, so every forwarding method here throws if called before
 * onCreate runs. onCreate fixes the order: build the delegates, run the delegate's pre-create
 * step, request portrait, call the framework, log, then run the delegate's create step. Each
 * lifecycle callback calls the framework first and then records the event through
 * ActivityLifecycleLoggerDelegate.
 */
package com.tencent.kandian.base.app.ui

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import android.os.PersistableBundle
import android.view.View
import android.widget.FrameLayout
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.annotation.RequiresApi
import androidx.appcompat.app.AppCompatActivity
import com.tencent.kandian.R
import com.tencent.kandian.base.app.ui.delegate.ActivityLifecycleLoggerDelegate
import com.tencent.kandian.base.app.ui.delegate.ActivityResultLauncherDelegate
import com.tencent.kandian.base.app.ui.delegate.BaseActivityDelegate
import com.tencent.kandian.base.app.ui.delegate.ContentDescProviderDelegate
import com.tencent.kandian.base.view.widgets.navbar.NavBarCommon
import com.tencent.kandian.log.QLog

@SuppressLint("Registered")
abstract class BaseActivity: AppCompatActivity(), IBaseActivity {

    companion object {
        private val TAG = "BaseActivity.${this::class.simpleName}"
    }

    /**
     * Built from the runtime subclass's simple name and this instance's hashCode, so two open
     * instances of the same screen log under different tags.
     */
    private val activityTag = "${this::class.simpleName}(${hashCode()}"
    private val activityLifecycleLoggerDelegate = ActivityLifecycleLoggerDelegate(activityTag)

    override fun realActivity(): Activity {
        return this
    }

    // 基础逻辑委派处理
    private lateinit var activityDelegate: IBaseActivity

    /**
     * The lambda reads the container only when the description delegate asks for it, so building
     * this field does not touch activityDelegate; the description methods still reach the lateinit
     * delegate through getContainer and so need onCreate to have run.
     */
    private val contentDescProviderDelegate: IContentDescProvider = ContentDescProviderDelegate { getContainer() }

    override fun getContentDescription(): String {
        return contentDescProviderDelegate.getContentDescription()
    }
    override fun setContentDescription(desc: String) {
        contentDescProviderDelegate.setContentDescription(desc)
    }


    /**
     * These forwarding methods are final, so subclasses cannot bypass the delegate and change
     * behaviour only through the open hook methods further down.
     */
    final override fun getContainer(): FrameLayout? {
        return activityDelegate.getContainer()
    }

    final override fun showTitleBar(show: Boolean) {
        return activityDelegate.showTitleBar(show)
    }

    final override fun getTitleBar(): NavBarCommon? {
        return activityDelegate.getTitleBar()
    }

    override fun isLightStatusBarColor(): Boolean {
        return activityDelegate.isLightStatusBarColor()
    }

    final override fun setLightStatusBarColor(isLight: Boolean) {
        return activityDelegate.setLightStatusBarColor(isLight)
    }

    final override fun updateImmersiveStatusBarSetting() {
        activityDelegate.updateImmersiveStatusBarSetting()
    }

    /**
     * onCreate calls the delegate's doOnPreCreate, not this method, so this override only runs the
     * interface's default body.
     */
    override fun doOnPreCreate(intent: Intent?) {
        super.doOnPreCreate(intent)
    }

    final override fun doOnCreate(intent: Intent?) {
        activityDelegate.doOnCreate(intent)
    }

    final override fun doOnNewIntent(intent: Intent?) {
        activityDelegate.doOnNewIntent(intent)
    }

    final override fun doOnSetContentView(view: View?) {
        activityDelegate.doOnSetContentView(view)
    }

    final override fun doOnSetContentView(layoutResID: Int) {
        activityDelegate.doOnSetContentView(layoutResID)
    }

    final override fun doOnActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        activityDelegate.doOnActivityResult(requestCode, resultCode, data)
    }

    final override fun canSetRequestedOrientation(): Boolean {
        return activityDelegate.canSetRequestedOrientation()
    }

    /**
     * Set in onCreate before super.onCreate; the three launcher getters below throw if they are
     * used before that.
     */
    private lateinit var activityResultLauncherDelegate: ActivityResultLauncherDelegate

    final override fun getLoginLauncher(callback: ActivityResultCallback<Int>): ActivityResultLauncher<Int> {
        return activityResultLauncherDelegate.getLoginLauncher(callback)
    }

    final override fun getBindPhoneLauncher(callback: ActivityResultCallback<Boolean>): ActivityResultLauncher<Intent> {
        return activityResultLauncherDelegate.getBindPhoneLauncher(callback)
    }

    final override fun getPermissionLauncher(callback: ActivityResultCallback<Map<String, Boolean>>): ActivityResultLauncher<Array<String>> {
        return activityResultLauncherDelegate.getPermissionLauncher(callback)
    }

    @SuppressLint("SourceLockedOrientationActivity")
    override fun onCreate(savedInstanceState: Bundle?) {
        // The delegates must exist before anything else in onCreate, because the orientation
        // assignment below already calls canSetRequestedOrientation on activityDelegate.
        activityDelegate = BaseActivityDelegate(this)
        activityResultLauncherDelegate = ActivityResultLauncherDelegate(this)
        activityDelegate.doOnPreCreate(intent)
        // Goes through the overridden setRequestedOrientation, so if the delegate's
        // canSetRequestedOrientation returns false the portrait lock is skipped.
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        super.onCreate(savedInstanceState)
        activityLifecycleLoggerDelegate.onCreate()
        activityDelegate.doOnCreate(intent)

        // Uses the fully qualified class name as the default description, falling back to an empty
        // string for classes that have none, such as anonymous classes.
        setContentDescription(this::class.qualifiedName ?: "")
    }

    override fun onDestroy() {
        super.onDestroy()
        activityLifecycleLoggerDelegate.onDestroy()
    }

    /**
     * The framework does not replace getIntent() here; the delegate receives the new intent only
     * through this parameter.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        activityLifecycleLoggerDelegate.onNewIntent()
        activityDelegate.doOnNewIntent(intent)
    }

    override fun setContentView(layoutResID: Int) {
        // Both setContentView overloads install activity_base_layout as the real window content
        // and hand the caller's layout id or view to the delegate, so a subclass layout never
        // replaces the base layout directly.
        super.setContentView(R.layout.activity_base_layout)
        activityDelegate.doOnSetContentView(layoutResID)
    }

    override fun setContentView(view: View?) {
        super.setContentView(R.layout.activity_base_layout)
        activityDelegate.doOnSetContentView(view)
    }

    override fun startActivityForResult(intent: Intent?, requestCode: Int) {
        try {
            super.startActivityForResult(intent, requestCode)
        } catch (e: java.lang.Exception) {
            // The match is on the simple class name, so any exception class with that name is
            // logged and reported and the call then returns normally; every other Exception is
            // rethrown unchanged.
            if (e.javaClass.simpleName == "SuperNotCalledException") {
                QLog.eWithReport(TAG, "startActivityForResult exception", e,
                    "com/tencent/kandian/base/app/ui/BaseActivity", "startActivityForResult", "123")
            } else {
                throw e
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Framework dispatch runs first, then the delegate sees the same request code, result code
        // and data.
        super.onActivityResult(requestCode, resultCode, data)
        activityDelegate.doOnActivityResult(requestCode, resultCode, data)
    }

    override fun setRequestedOrientation(requestedOrientation: Int) {
        // A false answer drops the request silently and leaves the current orientation in place.
        if (!canSetRequestedOrientation()) {
            return
        }
        super.setRequestedOrientation(requestedOrientation)
    }

    override fun onPause() {
        super.onPause()
        activityLifecycleLoggerDelegate.onPause()
    }
    override fun onRestart() {
        super.onRestart()
        activityLifecycleLoggerDelegate.onRestart()
    }
    override fun onResume() {
        super.onResume()
        activityLifecycleLoggerDelegate.onResume()
    }
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        activityLifecycleLoggerDelegate.onSaveInstanceState()
    }
    override fun onStart() {
        super.onStart()
        activityLifecycleLoggerDelegate.onStart()
    }
    override fun onStop() {
        super.onStop()
        activityLifecycleLoggerDelegate.onStop()
    }

    /**
     * These open hooks only return the interface defaults; subclasses override them to change the
     * answers given for status bar, title bar and swipe-back settings.
     */
    override fun needAddEmptySpaceForImmersiveStatusBar(): Boolean {
        return super.needAddEmptySpaceForImmersiveStatusBar()
    }

    override fun needFullScreenForImmersiveStatusBar(): Boolean {
        return super.needFullScreenForImmersiveStatusBar()
    }

    override fun customStatusBarColor(): Int {
        return super.customStatusBarColor()
    }

    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    override fun onCreate(savedInstanceState: Bundle?, persistentState: PersistableBundle?) {
        super.onCreate(savedInstanceState, persistentState)
        activityLifecycleLoggerDelegate.onCreateWithPersistableBundle()
    }
    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    override fun onSaveInstanceState(outState: Bundle, outPersistentState: PersistableBundle) {
        super.onSaveInstanceState(outState, outPersistentState)
        activityLifecycleLoggerDelegate.onSaveInstanceStateWithPersistableBundle()
    }

    override fun shouldShowTitleBar(): Boolean {
        return super.shouldShowTitleBar()
    }
    override fun initTitleBar(common: NavBarCommon) {
        super.initTitleBar(common)
    }

    override fun needSupportSwipeBack(): Boolean {
        return super.needSupportSwipeBack()
    }

    override fun needStatusBarTrans(): Boolean {
        return super.needStatusBarTrans()
    }

    override fun handleIntent(intent: Intent?): Boolean {
        return super.handleIntent(intent)
    }
}
