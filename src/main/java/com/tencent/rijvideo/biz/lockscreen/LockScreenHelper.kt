/*
 * Drives a lock-screen feed page. Once registerBroadcast installs LockBroadcast, each screen-off
 * event runs checkCondition, and if the switch, the minimum interval and today's show count allow
 * it, a runnable is posted on the main-thread handler after a delay. That runnable requests feed
 * data from the server and, on error code 0, starts KsLSActivity if the device is still locked.
 * Shown state lives in preferences: updateShowInfo writes the last show time and a per-day count
 * that checkCondition reads, and setLockSwitch writes the user's switch choice. The last broadcast
 * action is kept in memory for callers.
 */
package com.tencent.rijvideo.biz.lockscreen

import android.app.KeyguardManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Handler
import android.os.Looper
import com.tencent.rijvideo.proto.ScreenLockProto
import com.tencent.rijvideo.common.VideoApplication
import com.tencent.rijvideo.common.log.Logger
import com.tencent.rijvideo.common.network.service.ServiceManager
import com.tencent.rijvideo.common.report.ReportTask
import com.tencent.rijvideo.common.util.PreferenceUtil
import com.tencent.rijvideo.common.ui.activity.BaseActivity
import com.tencent.rijvideo.config.remote.ConfigManager
import java.text.SimpleDateFormat
import java.util.Date

object LockScreenHelper {

    /**
     * This handler is bound to the main looper, so the delayed launch runs on the UI thread
     * whichever thread posts it.
     */
    private val mHandle = Handler(Looper.getMainLooper())
    private val mRunnable = Runnable {
        launch()
    }
    private var mHasRegisteredBroadcast = false
    /**
     * Holds USER_PRESENT until LockBroadcast records the first screen action.
     */
    private var lastLockAction = Intent.ACTION_USER_PRESENT


    /**
     * The checks short-circuit, so logStr holds the reason of the first one that failed. The
     * interval check passes when no show time was stored yet (default -1). With the default of
     * 1800 seconds, 1800 * 1000 = 1,800,000 ms, so at least 30 minutes must pass between shows.
     * The count check passes while today's count is below the limit.
     */
    private fun checkCondition(): Boolean {
        val switchState = isLockSceenSwitchOpen()
        var logStr = ""
        var flag = switchState.also { isopen ->
            if (!isopen) logStr = "switch disable!"
        } && PreferenceUtil.getLong(
            "lock_screen_last_show_time",
            true, -1L
        ).let { last ->
            val interal = System.currentTimeMillis() - last
            val configInterval = ConfigManager.getInt(
                189,
                "lock_screen_interval",
                1800
            ) * 1000
            (last <= 0 || interal >= configInterval).also { inter ->
                if (!inter) logStr = "interal disable! interal=$interal,configInterval=$configInterval"
            }

        } && PreferenceUtil.getInt(
            getDateSPKey(),
            true, 0
        ).let { showCounts ->
            val configShowCounts = ConfigManager.getInt(
                189,
                "lock_screen_counts",
                999
            )
            (showCounts < configShowCounts).also { countsFlag ->
                if (!countsFlag) logStr = "hasShowCounts disable! hasShowCounts=$showCounts,configShowCounts=$configShowCounts"
            }

        }
        Logger.debug("LockScreenHelper", "checkCondition! flag=$flag,switch=$switchState, logStr=$logStr")
        return flag
    }

    /**
     * The key is the fixed prefix plus the current local date as year_month_day, so each calendar
     * day gets a fresh counter starting at 0.
     */
    private fun getDateSPKey(): String {
        return "LockScreenHelper" + SimpleDateFormat("yyyy_MM_dd").format(
            Date(
                System.currentTimeMillis()
            )
        )
    }

    private fun launch() {
        // Any non-zero error code drops the result silently; the activity is launched only on
        // success.
        requestData{ data, errorCode->
            if (errorCode == 0) {
                launchLockActivity(data)
            }
        }

        Logger.debug("LockScreenHelper", "launch!")
    }

    fun isLockSceenSwitchOpen(): Boolean {
        val isHasSet = PreferenceUtil.getBoolean(
            "lock_screen_user_has_set",
            false
        )
        // An explicit user choice overrides the remote config; until the user sets one, a remote
        // value of 1 turns the feature on.
        var isOpen = when {
            isHasSet -> PreferenceUtil.getBoolean(
                "lock_screen_switch",
                false
            )
            else -> ConfigManager.getInt(
                189,
                "lock_screen_switch",
                0
            ) == 1

        }
        // Both must hold: if show_switch_in_setting is not 1, the result is false even when the
        // user chose on.
        isOpen = showLockScreenSwitch() && isOpen
        Logger.debug("LockScreenHelper", "isLockSceenSwitchOpen! hasSet=$isHasSet,isOpened=$isOpen")
        return isOpen
    }

    fun registerBroadcast() {
        // The guard keeps repeated calls from registering a second receiver.
        if (mHasRegisteredBroadcast) return
        val infilter = IntentFilter().apply {
            addAction(Intent.ACTION_SCREEN_ON)
            addAction(Intent.ACTION_SCREEN_OFF)
            addAction(Intent.ACTION_USER_PRESENT)
        }

        // Registered on the application context, so the receiver outlives any single activity.
        VideoApplication.getInstance().getContext().registerReceiver(LockBroadcast(), infilter)
        mHasRegisteredBroadcast = true
        Logger.debug("LockScreenHelper", "registerBroadcast")
    }

    class LockBroadcast: BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            val action = intent?.action
            // Every received action is recorded, but only SCREEN_OFF triggers the lock-screen
            // path.
            action?.let{
                setLastLockAction(it)
            }
            Logger.debug("LockScreenHelper", "onReceive action=$action")
            when (action) {
                Intent.ACTION_SCREEN_OFF -> {
                    doLockActions(context)
                }
            }
        }
    }

    fun showLockScreenSwitch(): Boolean {
        var flag = ConfigManager.getInt(
            189,
            "show_switch_in_setting",
            0
        ) == 1
        Logger.debug("LockScreenHelper", "showLockScreenSwitch  flag=$flag")
        return flag
    }

    fun updateShowInfo() {
        // The stored time feeds the interval check in checkCondition.
        PreferenceUtil.putLong(
            "lock_screen_last_show_time",
            true, System.currentTimeMillis()
        )
        getDateSPKey().let {
            // Reads the current day's count and writes it back plus one; with no stored value the
            // count becomes 1.
            PreferenceUtil.putInt(
                it, true, PreferenceUtil.getInt(
                    it,
                    true, 0
                ) + 1
            )
        }
    }

    fun getLastLockAction(): String = lastLockAction

    fun setLastLockAction(action: String) {
        lastLockAction = action
    }

    private fun doLockActions(context: Context?) {
        context?: return
        if (!checkCondition()) return
        val delay = 1500L //延时加载1.5秒
        mHandle.apply {
            // Clearing the handler first means several screen-off events within 1.5 s leave a
            // single pending launch, timed from the last one.
            removeCallbacksAndMessages(null)
            postDelayed(mRunnable, delay)
            Logger.debug("LockScreenHelper","doLockActions delay=$delay")
        }
    }

    private fun launchLockActivity(data: ByteArray?) {
        var flag = false

        // Nothing starts if there is no current activity, or if the keyguard is already unlocked
        // (for example, unlocked during the delay and the request).
        BaseActivity.getCurrentActivity()?.let {
            val km = it.getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager
            flag = km.isKeyguardLocked
            if (flag) {
                it.startActivity(
                    Intent(
                        it, KsLSActivity::class.java
                    ).apply {
                        // NEW_TASK with CLEAR_TASK runs the page in its own cleared task, and the
                        // page is kept out of recents; the raw response bytes go along as
                        // response_data.
                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                        addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS)
                        putExtra("response_data", data)
                    })
            }
        }
        Logger.debug("LockScreenHelper","launchLockActivity! flag=$flag")
    }

    fun setLockSwitch(userHasSet:Boolean, isSwitchOpen: Boolean) {
        PreferenceUtil.putBoolean("lock_screen_user_has_set",userHasSet)
        PreferenceUtil.putBoolean("lock_screen_switch", isSwitchOpen)
        Logger.debug("LockScreenHelper","setLockSwitch! manual=$userHasSet,enableLockScreenDialog=$isSwitchOpen")
        // Reports status 1 for on and 2 for off.
        ReportTask.obtain().apply {
            setEventId("KS000398")
            addParam("status",if(isSwitchOpen)1 else 2)
            report()
        }
    }

    fun requestData(callback: (ByteArray?, Int) -> Unit) {
        Logger.info("LockScreenHelper","requestData!")
        VideoApplication.getInstance().getManager(ServiceManager::class.java).apply {
            sendRequest("KandianVideoApp.ScreenLockFeedsRecall",
                ScreenLockProto.ScreenLockRequest.newBuilder().apply {
                    // Sets num to 1 on the feeds request before the request is serialized to
                    // bytes.
                    readScreenLockFeedsReqBuilder.num =1
                }.build().toByteArray(), callback = RequestCallback(callback))
        }
    }
}
