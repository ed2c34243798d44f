/*
 * Switches the status bar icon style of a Flutter-hosted settings screen according to which
 * Flutter page is on top, and announces its own closing. onCreate sets a 200 ms right-edge Slide
 * as both enter and exit window transition, then subscribes to page lifecycle events. Each event
 * is reduced to a visible or hidden flag for "UserDrawerPage" and passed to
 * onPageVisibilityChanged, which drops repeats and then flips the light-status-bar flag. finish
 * broadcasts UserDrawerActivityDestroyEvent before closing, so UserDrawerMaskActivity can fade out
 * its mask.
 */
package com.tencent.kandian.biz.flutter.setting

import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.transition.Slide
import android.view.Gravity
import android.view.View
import android.view.Window
import com.tencent.kandian.R
import com.tencent.kandian.biz.flutter.FlutterMethodChannelUtils
import com.tencent.kandian.biz.flutter.baseactivity.FlutterBaseActivity
import com.tencent.kandian.log.QLog
import com.tencent.lifecycleeventbus.EventObserver
import com.tencent.lifecycleeventbus.LifecycleEventBus
import com.tencent.lifecycleeventbus.ThreadMode

class UserDrawSettingActivityLight : FlutterBaseActivity() {
    companion object {
        const val TAG = "UserDrawSettingActivity"
    }

    /**
     * Starts true, so a first PAGE_SHOW for "UserDrawerPage" changes nothing; the first switch
     * comes only when another page is shown or the drawer page sends PAGE_HIDE.
     */
    private var userDrawerPageVisibility: Boolean = true

    override fun isLightStatusBarColor(): Boolean {
        return false
    }

    private fun initFlutterPageLifecycleObserver() {
        LifecycleEventBus.observe(
            ThreadMode.ORIGIN,
            this,
            FlutterMethodChannelUtils.PageLifecycleEvent::class.java,
            EventObserver { event ->
                val name: String = event.pageName
                val state: FlutterMethodChannelUtils.PageLifecycle = event.event

                // A PAGE_SHOW for any other page counts as the drawer page being covered, while a
                // PAGE_HIDE for another page is ignored.
                if (state == FlutterMethodChannelUtils.PageLifecycle.PAGE_SHOW) {
                    if (TextUtils.equals(name, "UserDrawerPage")) {
                        onPageVisibilityChanged(true)
                    } else {
                        onPageVisibilityChanged(false)
                    }
                } else if (state == FlutterMethodChannelUtils.PageLifecycle.PAGE_HIDE) {
                    if (TextUtils.equals(name, "UserDrawerPage")) {
                        onPageVisibilityChanged(false)
                    }
                }
            }
        )
    }

    private fun switchFullScreen(isFullScreen: Boolean) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return
        }
        // Only SYSTEM_UI_FLAG_LIGHT_STATUS_BAR changes: true clears it, false sets it, and every
        // other bit of systemUiVisibility is kept; below API 23 nothing changes.
        if (isFullScreen) {
            window.decorView.systemUiVisibility = (window.decorView.systemUiVisibility
                    and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv())
        } else {
            window.decorView.systemUiVisibility = (window.decorView.systemUiVisibility
                    or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR)
        }
    }

    override fun finish() {
        // Sent before super.finish, which is the signal for the mask activity to fade out and
        // finish itself.
        LifecycleEventBus.sendEvent(UserDrawerMaskActivity.UserDrawerActivityDestroyEvent())
        super.finish()
        overridePendingTransition(0, R.anim.anim_out_to_right)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        val window: Window = getWindow()
        // Window features must be requested before content is set, so this runs ahead of
        // super.onCreate; the same Slide object serves as both enter and exit transition.
        window.requestFeature(Window.FEATURE_CONTENT_TRANSITIONS)
        val exitTransition: Slide = Slide(Gravity.RIGHT)
        exitTransition.setDuration(200)
        window.setEnterTransition(exitTransition)
        window.setExitTransition(exitTransition)
        super.onCreate(savedInstanceState)

        this.initFlutterPageLifecycleObserver()
    }

    fun onPageVisibilityChanged(visibility: Boolean) {
        // 如果此页面显示状态不变，不做处理。
        if (userDrawerPageVisibility == visibility) {
            return
        }

        // 如果activity正在finish，不做处理
        if (isFinishing) {
            return
        }

        QLog.i(
            TAG,
            "[onPageVisibilityChanged] visible = $visibility"
        )

        userDrawerPageVisibility = visibility
        this.switchFullScreen(userDrawerPageVisibility)
    }
}
