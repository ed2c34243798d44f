/*
 * Inflates a home-page top bar holding search, notification and scan buttons plus a TopTabLayout,
 * and sets up click handlers with enlarged touch areas. Attaching to a window pads the bar below
 * the status bar when immersive mode is supported. It also registers a push callback that updates
 * the message-box badge count on the UI thread. Detaching unregisters that callback, so register
 * and unregister calls stay paired with the view's window lifecycle. setImmersive switches every
 * button icon and the tab layout between their immersive and normal styles.
 */
package com.tencent.kandian.biz.main

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import com.tencent.kandian.BuildConfig
import com.tencent.kandian.R
import com.tencent.kandian.base.account.ILoginRequester
import com.tencent.kandian.base.app.KanDianApplication
import com.tencent.kandian.base.app.kdId
import com.tencent.kandian.base.ktx.expandTouchArea
import com.tencent.kandian.base.ktx.setOnClickListenerWithTrigger
import com.tencent.kandian.base.util.device.DeviceUtil
import com.tencent.kandian.base.util.device.getDp
import com.tencent.kandian.base.view.widgets.immersive.ImmersiveUtils
import com.tencent.kandian.biz.flutter.FlutterJumpUtils
import com.tencent.kandian.biz.push.PushUtil
import com.tencent.kandian.biz.scan.ScanActivity
import com.tencent.kandian.biz.scan.ScanReporter
import com.tencent.kandian.log.LogManager
import com.tencent.kandian.thread.uiThreadIfNeed

class HomepageTabNavigationBar @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), IImmersive {

    private val searchBtn: AppCompatImageView
    private val notificationBtn: AppCompatImageView
    private val scanBtn: AppCompatImageView
    val tabLayout: TopTabLayout
    private val notificationNumView: TextView
    /**
     * Status-bar height already added to layoutParams.height, kept so that a later
     * processImmersive call can subtract it before adding the new height.
     */
    private var immersiveExtraHeight = 0

    init {
        LayoutInflater.from(context).inflate(R.layout.homepage_tab_navigation_bar, this, true)
        searchBtn = findViewById(R.id.search_btn)
        notificationBtn = findViewById(R.id.notification_btn)
        scanBtn = findViewById(R.id.scan_btn)
        notificationNumView = findViewById(R.id.notification_num)
        tabLayout = findViewById(R.id.homepage_tab_tab_layout)
        searchBtn.setOnClickListenerWithTrigger(listener = ::onClickSearchBtn)
        searchBtn.expandTouchArea(46.getDp())
        notificationBtn.setOnClickListenerWithTrigger(listener = ::onClickNotificationBtn)
        notificationBtn.expandTouchArea(46.getDp())
        scanBtn.setOnClickListenerWithTrigger(listener = ::onClickScanBtn)
        scanBtn.expandTouchArea(46.getDp())
        // The long-press feedback-log action is wired only when BuildConfig.IS_PUBLIC_VERSION is
        // false.
        if (!BuildConfig.IS_PUBLIC_VERSION) {
            searchBtn.setOnLongClickListener(::onLongClickSearchBtn)
        }
    }

    private fun onClickNotificationBtn(view: View) {
        // The message box is opened only from the login-success callback, so a failed or cancelled
        // login leaves the screen unchanged.
        KanDianApplication.runtime.loginInterceptor.doAfterLogin(
            from = ILoginRequester.From.CLICK_NOTIFICATION_BTN_ON_NAVIGATION_BAR.id,
            actionAfterLoginSucceed = {
                // 登录后打开消息盒子
                JumpHandler.processUri(Uri.parse(MESSAGE_BOX_URL))
            }
        )
    }

    private fun onClickScanBtn(view: View) {
        ScanReporter.reportScanBtnClick()
        ScanActivity.start(view.context)
    }

    private fun onClickSearchBtn(view: View) {
        MainPageReporter.reportSearchBtnClick()
        FlutterJumpUtils.jumpToSearch()
    }

    /**
     * Sends a feedback log with the user's kdId, the cached nickname (an empty string when no user
     * info is cached) and the device id. Returning true consumes the long press.
     */
    private fun onLongClickSearchBtn(view: View): Boolean {
        LogManager.feedbackLog(
            view.context,
            kdId.toString(),
            KanDianApplication.runtime.userInfoRepository.queryCacheUserInfo(kdId)?.nick ?: "",
            DeviceUtil.getQImei36()
        )
        return true
    }

    private fun processImmersive() {
        // Returns without changing padding or height unless isSupportImmersive reports exactly 1.
        if (ImmersiveUtils.isSupportImmersive() != 1) return
        // 获取状态栏高度
        val statusBarHeight = ImmersiveUtils.getStatusBarHeight(context)
        layoutParams.let {
            // Only an explicit pixel height is adjusted; MATCH_PARENT (-1) and WRAP_CONTENT (-2)
            // are negative and skipped. Removing the earlier extra keeps repeated attaches from
            // growing the bar: with height 132 and a status bar of 72, the first attach gives
            // 132-0+72=204 and a second gives 204-72+72=204.
            if (it.height >= 0) {
                it.height = it.height - immersiveExtraHeight + statusBarHeight
                immersiveExtraHeight = statusBarHeight
            }
        }
        // Top padding pushes the buttons below the status bar into the height added above.
        setPadding(0, statusBarHeight, 0, 0)
    }

    /**
     * 更新消息盒子小红点
     */
    fun updateMsgBoxRedNum(num: Int) {
        val numView = notificationNumView
        // A zero or negative count hides the badge.
        if (num <= 0) {
            numView.visibility = View.GONE
        } else {
            numView.visibility = View.VISIBLE
            // Counts above 99 are capped for display; for example, 150 shows "99+" and 7 shows
            // "7".
            val bumText = if (num > 99) "99+" else num.toString()
            numView.text = bumText
            numView.setTextSize(9.0f)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        processImmersive()
        PushUtil.register {
            // The push callback may arrive off the main thread, and view changes must run on the
            // UI thread.
            uiThreadIfNeed {
                updateMsgBoxRedNum(it)
            }
        }
        PushUtil.setDefaultMsgBoxRedNum()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Pairs with the register call in onAttachedToWindow so the detached bar stops receiving
        // badge updates.
        PushUtil.unregister()
    }

    override fun setImmersive(immersive: Boolean) {
        tabLayout.setImmersive(immersive)
        if (immersive) {
            searchBtn.setImageResource(R.drawable.main_navigation_btn_search_immersive)
            notificationBtn.setImageResource(R.drawable.main_navigation_btn_notification_immersive)
            scanBtn.setImageResource(R.drawable.main_navigation_btn_scan_immersive)
        } else {
            searchBtn.setImageResource(R.drawable.main_navigation_btn_search)
            notificationBtn.setImageResource(R.drawable.main_navigation_btn_notification)
            scanBtn.setImageResource(R.drawable.main_navigation_btn_scan)
        }
    }

    companion object {
        const val MESSAGE_BOX_URL = "https://pages.example/js/messageBox.js?_rij_violaUrl=1&v_tid=58&v_bid=4695&v_bundleName=messageBox&hideNav=1&v_nav_immer=1"
    }
}
