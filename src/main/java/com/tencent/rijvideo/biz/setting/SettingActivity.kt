/*
 * Builds the app's settings screen from the activity_setting layout. onCreate binds each menu row
 * to a listener or switch interface that works on SettingManager, push, bubble, lock-screen and
 * account state, and hides rows by build type, device support and launch extras. Cache size and
 * cache cleaning run as background tasks through ThreadManager and report back through callbacks.
 * Repeated taps on the version row toggle a persisted preference that shows or hides the
 * log-sharing and copy-ID rows. The push switch is re-synced with PushSettingHelper on every
 * resume.
 */
package com.tencent.rijvideo.biz.setting

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Base64
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import base.common.util.io.file.FileUtils
import com.tencent.rijvideo.BuildConfig
import com.tencent.rijvideo.R
import com.tencent.rijvideo.biz.lockscreen.LockScreenHelper
import com.tencent.rijvideo.biz.login.UserAccount
import com.tencent.rijvideo.biz.redpoint.RedPointView
import com.tencent.rijvideo.common.VideoApplication
import com.tencent.rijvideo.common.log.Logger
import com.tencent.rijvideo.common.report.ReportTask
import com.tencent.rijvideo.common.thread.ThreadManager
import com.tencent.rijvideo.common.ui.activity.BaseActivity
import com.tencent.rijvideo.common.utils.PreferenceUtil
import com.tencent.rijvideo.common.utils.ToastUtil
import com.tencent.rijvideo.common.webview.WebJumpHelper
import com.tencent.rijvideo.module.bubble.BubbleManager
import com.tencent.rijvideo.module.push.OngoingNotificationPush
import com.tencent.rijvideo.module.push.PushSettingHelper
import com.tencent.rijvideo.widget.MenuItem
import com.tencent.rijvideo.widget.TitleBar
import java.io.File

class SettingActivity : BaseActivity(), View.OnClickListener {

    companion object {
        /**
         * Intent extra key; onCreate reads its string value into jumpFrom and compares it with
         * "from_lock_screen".
         */
        const val FROM = "jump_SOURCE_FROM"
    }

    private var mIsPanelShow = false
    /**
     * Counts taps on the version row; switchFeedbackOption resets it to 0.
     */
    private var mClickVersionCount = 0
    lateinit var mIsPushOnMenuItem: com.tencent.rijvideo.widget.MenuItem
    /**
     * When true at onResume, it is cleared and the return transition is suppressed.
     */
    var mHasEnterPushSetting: Boolean = false
    /**
     * Seeded from a launch extra; updatePushRedPoint does nothing while it is false.
     */
    var mHasPushSwitchRedPoint: Boolean = false
    private lateinit var mPushRedPoint: RedPointView
    private lateinit var mPushRedPointHint: TextView
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_setting)

        val autoPlayMenu = findViewById<com.tencent.rijvideo.widget.MenuItem>(R.id.auto_play_menu)
        val switchMenu = findViewById<com.tencent.rijvideo.widget.MenuItem>(R.id.task_tab_shown)
        val bubbleInfoManager = VideoApplication.getInstance().getManager(BubbleManager::class.java).bubbleInfo
        // The task-tab switch row stays visible only when bubble info exists and is enabled.
        if (bubbleInfoManager == null || !bubbleInfoManager.isEnabled) {
            switchMenu.visibility = View.GONE
        }
        val version_number = findViewById<com.tencent.rijvideo.widget.MenuItem>(R.id.version_number)
        val cache_clean = findViewById<com.tencent.rijvideo.widget.MenuItem>(R.id.cache_clean)
        val log_share = findViewById<com.tencent.rijvideo.widget.MenuItem>(R.id.log_share)
        val progress_bar = findViewById<ProgressBar>(R.id.progressBar)
        val copy_user_id = findViewById<com.tencent.rijvideo.widget.MenuItem>(R.id.copy_user_id)
        val user_agreement = findViewById<com.tencent.rijvideo.widget.MenuItem>(R.id.user_agreement)
        val privacy_policy = findViewById<com.tencent.rijvideo.widget.MenuItem>(R.id.privacy_policy)
        val mBlockListMenuItem = findViewById<com.tencent.rijvideo.widget.MenuItem>(R.id.black_list_manager)
        val notifyPushMenuItem = findViewById<com.tencent.rijvideo.widget.MenuItem>(R.id.ongoing_notification_push)
        val lockScreenMenuItem =
            findViewById<com.tencent.rijvideo.widget.MenuItem>(R.id.lock_screen_switch)

        mPushRedPoint = findViewById(R.id.notification_push_red_point)
        mPushRedPointHint = findViewById(R.id.push_redpoint_hint)
        mIsPushOnMenuItem = findViewById<com.tencent.rijvideo.widget.MenuItem>(R.id.notification_push)

        jumpFrom = intent.getStringExtra(FROM)

        val manager = VideoApplication.getInstance().getManager(SettingManager::class.java)
        var autoPlayMode = manager.networkMode
        // Non-public builds show a longer version subtitle and let it wrap across lines.
        if (!BuildConfig.IS_PUBLIC_VERSION) {
            version_number.setSubtitle("v2.1.7.1")
            version_number.setSingleLine(false)
        } else {
            version_number.setSubtitle("v2.1.7")
        }
        // The log and copy-ID rows are hidden only in public builds where the preference is still
        // false. In other builds they are always left visible here.
        if (!mHasShowUploadLogMenu) {
            if (BuildConfig.IS_PUBLIC_VERSION ) {
                log_share.visibility = View.GONE
                copy_user_id.visibility = View.GONE
            }
        }

        // The switch starts checked only when switchMode is exactly 2. Any other value leaves it
        // unchecked.
        val feedSwitch = manager.switchMode == 2
        switchMenu.setSwitchChecked(feedSwitch)
        switchMenu.setSwitchInterface(TaskTabSwitchInterface(manager))
        // Maps the network mode to its label: 0 is mobile data and Wi-Fi, 1 is Wi-Fi only, 2 is
        // off. Any other value gives an empty subtitle.
        autoPlayMenu.subtitle = when (autoPlayMode) {
            0 -> "移动流量以及Wi-Fi"
            1 -> "仅Wi-Fi"
            2 -> "关闭"
            else -> ""
        }
        // The listener receives the mode as it was read at creation, along with the row and
        // manager so it can update them.
        autoPlayMenu.setOnClickListener(AutoPlayClickListener(this,
                                                              autoPlayMode,
                                                              autoPlayMenu,
                                                              manager))
        log_share.setOnClickListener(ShareLogClickListener(this, progress_bar))
        cache_clean.setOnClickListener(CacheCleanClickListener(this, cache_clean))
        mBlockListMenuItem.setOnClickListener(BlackListClickListener(this))
        mIsPushOnMenuItem.setOnClickListener(PushClickListener(this))
        mIsPushOnMenuItem.setSwitchOnClickListener(PushSwitchClickListener(this))
        // The ongoing-notification row is shown only where supported. Its switch starts from the
        // saved visibility for the current account uid.
        if (OngoingNotificationPush.isSupported()) {
            notifyPushMenuItem.visibility = View.VISIBLE
            notifyPushMenuItem.setSwitchChecked(OngoingNotificationPush.getIsOngoingVisible(
                VideoApplication.getInstance().accountUidLong))
            notifyPushMenuItem.setSwitchInterface(OngoingPushSwitchInterface(this))
        } else {
            notifyPushMenuItem.visibility = View.GONE
        }

        // The lock-screen row appears only when LockScreenHelper.isOPPO() is true, with its switch
        // seeded from LockScreenHelper.isEnable.
        if (LockScreenHelper.isOPPO()) {
            lockScreenMenuItem.visibility = View.VISIBLE
            lockScreenMenuItem.setSwitchChecked(LockScreenHelper.isEnable)
            lockScreenMenuItem.setSwitchInterface(LockScreenSwitchInterface)
        } else {
            lockScreenMenuItem.visibility = View.GONE
        }

        // The size is computed off the main thread. CacheSizeCallback then fills in the
        // cache_clean row.
        loadCacheSize(CacheSizeCallback(cache_clean))

        copy_user_id.setOnClickListener(this)
        user_agreement.setOnClickListener(this)
        privacy_policy.setOnClickListener(this)
        if (BuildConfig.IS_PUBLIC_VERSION) {
            version_number.setOnClickListener(this)
        }
        logout()

        // A from_type of 3 hides both the push row and the task-tab row. A missing extra gives -1
        // and hides nothing.
        val from = intent.getIntExtra("from_type", -1)
        if (from == 3) {
            mIsPushOnMenuItem.visibility = View.GONE
            switchMenu.visibility = View.GONE
        }
        // 不需要显示通知栏，不需要显示锁屏页面功能
        if (jumpFrom == "from_lock_screen") {
            mIsPushOnMenuItem.visibility = View.GONE
            notifyPushMenuItem.visibility = View.GONE
        }

        // The extra key is read exactly as spelled; a sender must use the same spelling.
        mHasPushSwitchRedPoint = intent.getBooleanExtra("show_push_switch_redpoing", false)
        // The red point is bound to its node before updatePushRedPoint sets its count and
        // refreshes it.
        mPushRedPoint.setNode(2, "NODE_ID_LEV2_SETTING_GUIDE")
        updatePushRedPoint(true)
    }

    private var jumpFrom: String? = null
    private var mHasShowUploadLogMenu: Boolean = PreferenceUtil.getBoolean("hasShowUploadLogMenu", false)

    override fun onCreateTitleBar(titleBar: TitleBar) {
        titleBar.run {
            setTitle("设置")
            setLeftIcon(R.drawable.icon_back, "")
        }
    }

    override fun onLeftClick() {
        finish()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        if (Logger.isDebugEnabled()) Logger.debug("BaseActivity", "onNewIntent ")
    }

    override fun onResume() {
        super.onResume()
        if (Logger.isDebugEnabled()) Logger.debug("BaseActivity", "onResume")

        // 从推送设置页返回时取消切换动画
        if (mHasEnterPushSetting) {
            mHasEnterPushSetting = false
            overridePendingTransition(0, 0)
        }
        // Re-read on every resume so the switch reflects changes made while this screen was in the
        // background.
        mIsPushOnMenuItem.setSwitchChecked(PushSettingHelper.isPushEnabled())
    }

    fun cleanCache(callback: () -> Unit) {
        // Runs CacheCleanTask through ThreadManager; the task is given this activity and the
        // completion callback.
        ThreadManager.execute(CacheCleanTask(this, callback), 64)
    }

    private fun loadCacheSize(callback: (size: Long) -> Unit) {
        // Same pattern as cleanCache, but the callback receives the computed size in bytes.
        ThreadManager.execute(CacheSizeLoadTask(this, callback), 64)
    }

    // 删除普通文件
    private fun deleteFileInDir(file: File) {
        // Only direct children are visited. A null listing, such as a missing path, deletes
        // nothing. An exception on one file is logged and the loop carries on with the rest.
        val listFiles = file.listFiles()
        listFiles?.forEach {
            try {
                it.delete()
            } catch (e: Exception) {
                Logger.error("SettingActivity", "cleanCache failed: ${it.path}")
            }
        }
    }

    // 删除文件夹
    private fun deletePath(file: File) {
        FileUtils.delete(file.absolutePath)
    }

    /**
     * Recursively sums file lengths, descending into subdirectories. An empty or unlistable
     * directory contributes 0. For example, a.txt (10 bytes) plus sub/b.txt (5 bytes) gives 15.
     */
    fun loadSizeInDir(file: File): Long {
        var size = 0L
        file.listFiles()?.forEach {
            size += if (it.isDirectory) loadSizeInDir(it) else it.length()
        }
        return size
    }

    private fun logout() {
        val logoutBtn: TextView = findViewById(R.id.logout_text)
        val account: UserAccount? = VideoApplication.getInstance().account
        // The logout button is shown and the KS000313 event reported only for login types 1 and 3.
        // Every other account, or no account, hides the button.
        if (account != null && (account.loginType == 3 || account.loginType == 1)) {
            logoutBtn.setOnClickListener(LogoutClickListener(this, logoutBtn))
            logoutBtn.visibility = View.VISIBLE

            val reportTask = ReportTask.create()
            reportTask.setEvent("KS000313")
            // A null tinyId is reported as an empty string.
            reportTask.addParam("user_tinyid", account.tinyId ?: "")
            reportTask.report()
        } else {
            logoutBtn.visibility = View.GONE
        }
    }

    private fun switchFeedbackOption() {
        mHasShowUploadLogMenu = !mHasShowUploadLogMenu
        val visibility = if (mHasShowUploadLogMenu) View.VISIBLE else View.GONE
        PreferenceUtil.putBoolean("hasShowUploadLogMenu", mHasShowUploadLogMenu)
        this.findViewById<com.tencent.rijvideo.widget.MenuItem>(R.id.log_share)
                .visibility = visibility

        this.findViewById<com.tencent.rijvideo.widget.MenuItem>(R.id.copy_user_id)
                .visibility = visibility
        // The count is reset so the next toggle again needs three taps.
        mClickVersionCount = 0
        ToastUtil.show("再点3次版本号可以${if (mHasShowUploadLogMenu) "隐藏" else "显示"}发送日志和复制序列号")
    }

    override fun onClick(v: View?) {
        if (null == v) return
        when (v.id) {
            R.id.copy_user_id -> {
                // The uid's bytes are Base64-encoded with DEFAULT flags, which add a trailing line
                // break. A null uid skips copying and shows a failure toast.
                var uid =
                    VideoApplication.getInstance().accountUid?.let {
                        Base64.encodeToString(
                            it.toByteArray(),
                            Base64.DEFAULT)
                    }
                if (null != uid) {
                    // The cast is nullable, so a missing clipboard service silently skips the copy
                    // and its toast.
                    var clipboardManager = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?
                    if (null != clipboardManager) {
                        clipboardManager.setPrimaryClip(ClipData.newPlainText("text", uid))
                        ToastUtil.show("复制成功:$uid")
                    }
                } else {
                    ToastUtil.show("复制失败: uid is null")
                }
            }
            R.id.privacy_policy -> {
                WebJumpHelper.jump(this,"https://privacy.example/yszc-m.htm")
            }
            R.id.user_agreement -> {
                WebJumpHelper.jump(this,"https://docs.example/html/videoappProtocol.html")
            }
            R.id.version_number -> {
                ++mClickVersionCount
                // Three taps from 0 take the counter to 3 and toggle the rows.
                // switchFeedbackOption then resets it, so taps 4 to 6 toggle them back.
                if (mClickVersionCount >= 3) {
                    switchFeedbackOption()
                }
            }
            else -> {
            }
        }
    }

    private fun updatePushRedPoint(show: Boolean) {
        if (!mHasPushSwitchRedPoint) {
            return
        }

        // A true show gives a count of 1 and shows the hint. A false show gives a count of 0 and
        // hides the hint.
        var cout = 0
        var visibility = View.VISIBLE
        if (show) {
            cout = 1
        } else {
            visibility = View.GONE
        }
        mHasPushSwitchRedPoint = show
        mPushRedPoint.count = cout
        mPushRedPoint.refresh()
        mPushRedPointHint.visibility = visibility
    }
}
