/*
 * Runs the launch splash screen and then hands off to MainActivity. onCreate goes full screen and
 * requests permissions; when the permission callback finishes, jump runs after one second. jump
 * passes through handleQKMirrorRecord, which may start a QKMirrorTimer before checkRecordAndJump
 * runs. checkRecordAndJump updates launch counters in preferences and either shows a
 * SplashFragment or posts jumpToMain, which forwards the launch intent's extras and data. Two
 * guard flags make checkRecordAndJump and jumpToMain each act once, and onDestroy drops any posted
 * runnables.
 */
package com.tencent.rijvideo.biz.splash

import android.Manifest
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import qkmirror.recorder.core.playback.QKMirrorPlayback
import qkmirror.recorder.core.playback.QKMirrorTimer
import com.tencent.rijvideo.R
import com.tencent.rijvideo.config.remote.ConfigManager
import com.tencent.rijvideo.biz.data.JumpDataManager
import com.tencent.rijvideo.biz.debug.DebugFlags
import com.tencent.rijvideo.biz.login.LoginManager
import com.tencent.rijvideo.biz.main.MainActivity
import com.tencent.rijvideo.common.VideoApplication
import com.tencent.rijvideo.common.event.EventBus
import com.tencent.rijvideo.common.log.Logger
import com.tencent.rijvideo.common.permission.PermissionManager
import com.tencent.rijvideo.common.thread.ThreadUtils
import com.tencent.rijvideo.common.storage.PreferenceUtil
import com.tencent.rijvideo.common.ui.activity.BaseActivity
import com.tencent.rijvideo.statistics.Measures
import com.tencent.rijvideo.statistics.StatisticsReporter
import com.tencent.rijvideo.base.startup.task.AppStartupHelper

/**
 * All callbacks, including the posted runnables and the EventBus observer, are driven on the main
 * looper, so the guard flags are read and written without locking.
 */
class SplashActivity : BaseActivity() {
    /**
     * Carries the delayed jump and jumpToMain runnables; onDestroy clears it, so a finished
     * activity never navigates.
     */
    private val mHandler = Handler(Looper.getMainLooper())
    // Set once jumpToMain has run, so the jump happens only once
    private var mHasRequestFinishPermission = false
    /**
     * Only read here: the permission callback posts jump only while this is false.
     */
    internal var mHasJump = false
    /**
     * Set at the end of checkRecordAndJump so a second call returns before touching preferences or
     * posting another jump.
     */
    private var mHasJumpToMain = false
    /**
     * Taken at the end of onCreate; jumpToMainWithDelay measures the minimum splash time from this
     * moment.
     */
    private var mStartTime: Long = 0
    /**
     * Registered in onCreate and unregistered in onDestroy; both calls use the same event class.
     */
    private val mStepFinishObserver = StepFinishObserver(this)


    override fun onCreate(savedInstanceState: Bundle?) {
        Logger.d(TAG, "SplashActivity onCreate")
        Measures.markKeyPoint(Measures.KeyPoint.SplashCreateStart)
        // launchType is set to 0 only for an ACTION_MAIN launch while the app was not already
        // running; otherwise it keeps its prior value.
        if (intent.action == Intent.ACTION_MAIN && !isAppRunning) {
            StatisticsReporter.launchType = 0
        }
        // These are set before super.onCreate so the base activity sees them during its own setup.
        VideoApplication.getInstance().hasShowSplashActivity = true
        enableSlideBack = false
        super.onCreate(savedInstanceState)
        overridePendingTransition(0, 0)

        // A non-root instance launched again from the launcher is closed at once, and none of the
        // permission or jump flow below runs.
        if (!isTaskRoot) {
            val intent = intent
            try {
                if (intent != null) {
                    val action = intent.action
                    if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && Intent.ACTION_MAIN == action) {
                        // Started from the launcher on top of an existing task: close this instance
                        Thread.sleep(50)
                        finish()
                        setTitleBarVisible(false)
                        return
                    }
                }
            } catch (e: Exception) {
                Logger.e(TAG, "onCreate", e)
            }

        }
        // On Lollipop and later a fixed full-screen flag set replaces the current flags; on older
        // versions the current flags are written back unchanged.
        var unchangedFlags: Int
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            unchangedFlags = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    or View.SYSTEM_UI_FLAG_FULLSCREEN
                    or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
        } else {
            unchangedFlags = window.decorView.systemUiVisibility
        }
        window.decorView.systemUiVisibility = unchangedFlags
        setContentView(R.layout.activity_splash)
        setTitleBarVisible(false)
        setStatusBarVisible(false)
        val permissions = arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE)
        val needRequest = VideoApplication.getInstance().getManager(PermissionManager::class.java).requestPermissions(this, *permissions)
        // Registered before the permission flow starts, so step-finish events raised from then on
        // reach the observer.
        EventBus.getInstance().register(mStepFinishObserver, VideoApplication.StepFinishEvent::class.java)
        JumpDataManager.launchTime = System.currentTimeMillis()
        // Uses the same value as REQUEST_CODE_PERMISSION. Once permissions are settled, onFinish
        // waits one second before starting the jump chain.
        VideoApplication.getInstance().getManager(PermissionManager::class.java).requestPermissions(this, 10001,
                object : InitCallback() {
                    override fun onFinish(activity: BaseActivity) {
                        if (!mHasJump) {
                            mHandler.postDelayed({
                                jump()
                            }, 1000)
                        }
                    }
                })
        // This is set after the permission requests are made, so the time they take is not
        // counted.
        mStartTime = System.currentTimeMillis()

        Measures.markKeyPoint(Measures.KeyPoint.SplashCreateEnd)
    }

    /**
     * Removing every callback cancels a pending jump or jumpToMain if the activity dies first.
     */
    override fun onDestroy() {
        super.onDestroy()
        mHandler.removeCallbacksAndMessages(null)
        EventBus.getInstance().unregister(mStepFinishObserver, VideoApplication.StepFinishEvent::class.java)
    }

    /**
     * Full-screen mode is reapplied on every resume, because leaving and returning can restore the
     * system bars.
     */
    override fun onResume() {
        super.onResume()
        enterFullScreenModeCompat()
    }

    
    /**
     * Recording setup always comes first; the real navigation is deferred to the callback.
     */
    private fun jump() {
        handleQKMirrorRecord { checkRecordAndJump() }
    }

    
    /**
     * Writes to preferences happen before any navigation, so the counters move even if the jump is
     * later cancelled.
     */
    private fun checkRecordAndJump() {
        if (mHasJumpToMain) {
            return
        }
        Measures.markKeyPoint(Measures.KeyPoint.SplashJumpStart)
        // Reading first and then writing false means only the very first run after install sees
        // true.
        val firstTimeStart = PreferenceUtil.getBoolean("firstTimeStart", true)
        PreferenceUtil.putBoolean("firstTimeStart", false)
        AppStartupHelper.init()
        FirstEnterState.isFirstEnterAfterInstall = PreferenceUtil.getBoolean("firstEnterAfterInstall_2.1.7", true)
        if (FirstEnterState.isFirstEnterAfterInstall) {
            PreferenceUtil.putBoolean("firstEnterAfterInstall_2.1.7", false)
        }
        // Each pass adds one, so a stored value of 4 becomes 5 and is written back.
        JumpDataManager.appEnterCount = PreferenceUtil.getLong("appEnterCount", 0) + 1
        PreferenceUtil.putLong("appEnterCount", JumpDataManager.appEnterCount)
        Logger.i(TAG, "appEnterCount = " + JumpDataManager.appEnterCount)
        if (firstTimeStart) {
            FirstEnterState.isFirstTime = true
            ThreadUtils.runOnBackground(FirstEnterCallback(this))
        }
        //校验闪屏展示间隔配置------start
        val showInterval = ConfigManager.getInt(181, "splash_time_interval", 60)
        // Stored in seconds by checkAndShowSplashFragment, matching the seconds on the left of the
        // comparison below.
        val lastShowSplashTime = PreferenceUtil.getLong("lastShowSplashTime", true, 0)
        // With an interval of 60 and a last show 100 s ago, 100 > 60 and a splash may be shown; 30
        // s ago would go straight to main unless the debug flag is set.
        if (System.currentTimeMillis() / 1000 - lastShowSplashTime > showInterval || DebugFlags.isSplashIntervalDisabled) {
            val splashDataManager = VideoApplication.getInstance().getManager(SplashDataManager::class.java)
            if (splashDataManager.canShowSplash()) {
                // When the fragment is shown, this method does not post the jump to main itself.
                if (!checkAndShowSplashFragment()) {
                    val loginManager = VideoApplication.getInstance().getManager(LoginManager::class.java)
                    // The flag passed on is true only when loginState is 3 or 4.
                    val needReLogin = loginManager.loginState == 3
                            || loginManager.loginState == 4
                    jumpToMainWithDelay(needReLogin)
                }
            } else {
                val loginManager = VideoApplication.getInstance().getManager(LoginManager::class.java)
                val needReLogin = loginManager.loginState == 3
                        || loginManager.loginState == 4
                jumpToMainWithDelay(needReLogin)
            }
        } else {
            val loginManager = VideoApplication.getInstance().getManager(LoginManager::class.java)
            val needReLogin = loginManager.loginState == 3
                    || loginManager.loginState == 4
            jumpToMainWithDelay(needReLogin)
        }
        //校验闪屏展示间隔配置------end
        mHasJumpToMain = true
    }

    /**
     * Keeps the splash up at least 500 ms from mStartTime: shown 200 ms gives a delay of 300, and
     * shown 700 ms gives 0.
     */
    private fun jumpToMainWithDelay(isAutoLoginFailed: Boolean) {
        Measures.markKeyPoint(Measures.KeyPoint.SplashJumpEnd)
        var delayTime: Long = 500
        val splashShownTime = System.currentTimeMillis() - mStartTime
        if (splashShownTime < delayTime) {
            delayTime -= splashShownTime
        } else {
            delayTime = 0
        }
        Logger.i(TAG, "jumpToMainWithDelay: " + delayTime)
        mHandler.postDelayed({ jumpToMain(isAutoLoginFailed) }, delayTime)
    }

    /**
     * Returns false only when there is no splash data. The launch URI and extras travel in the
     * fragment arguments, and the id and time (in seconds) are saved for the next interval check.
     */
    private fun checkAndShowSplashFragment(): Boolean {
        val splashDataManager = VideoApplication.getInstance().getManager(SplashDataManager::class.java)
        val splashData = splashDataManager.getSplashData()
        if (splashData != null) {
            val bundle = Bundle()
            bundle.putSerializable("splashData", splashData)
            bundle.putParcelable("uri", intent.data)
            bundle.putBundle("extras", intent.extras)
            val splashFragment = SplashFragment()
            splashFragment.arguments = bundle
            splashFragment.callback = SplashFragmentCallback(this)
            startFragment(splashFragment)
            PreferenceUtil.putLong("LastSplashDataId", true, splashData.id)
            PreferenceUtil.putLong("lastShowSplashTime", true, System.currentTimeMillis() / 1000)
            StatisticsReporter.setSplashShown(true)
            return true
        }
        return false
    }

    /**
     * While playback is needed, the callback runs immediately. Otherwise recording is enabled only
     * for an ACTION_MAIN launch with enable_record equal to 1, a logged-in account, and an
     * api_list text that contains the SDK number as a substring.
     */
    private fun handleQKMirrorRecord(callback: () -> Unit) {
        println("QKMirror.Playback.needPlayback = " + QKMirrorPlayback.isNeedPlayback())
        if (QKMirrorPlayback.isNeedPlayback()) {
            callback.invoke()
            return
        }

        try {
            val isPlaybackAgainIntent = intent.getBooleanExtra("isPlaybackAgain", false)
            QKMirrorPlayback.setPlaybackAgain(isPlaybackAgainIntent)
            val recordCode = ConfigManager.getInt(200, "enable_record", 0)
            val recordApiList = ConfigManager.getString(200, "api_list", "")
            var enable = Intent.ACTION_MAIN == intent.action && recordCode == 1
                    && recordApiList.contains(Build.VERSION.SDK_INT.toString())
                    && VideoApplication.getInstance().account?.isLoggedIn == true
            // Negative config values clamp to 0. Test mode forces recording on and raises the
            // limit to at least 60 s, so a configured 30 becomes 60.
            var time = Math.max(ConfigManager.getInt(200, "limit_duration_second", 30), 0)
            if (DebugFlags.isTestMode) {
                enable = true
                time = Math.max(time, 60)
            }
            Logger.d(TAG, "handleQKMirror, code=$recordCode, apiList=$recordApiList,timeSecond=$time,enable=$enable")
            if (enable) {
                val qkMirrorTimer = QKMirrorTimer
                qkMirrorTimer.setDebugMode(DebugFlags.isTestMode)
                // Seconds become milliseconds, so 30 becomes 30000. Returning here leaves the
                // callback to PlaybackTimerCallback instead of invoking it directly.
                val limitMs = time * 1000L
                qkMirrorTimer.start(limitMs, PlaybackTimerCallback(time, callback))
                return
            }
        } catch (e: Exception) {
            // Any failure falls through to invoking the callback, so the splash still moves on.
            Logger.d(TAG, "handleQKMirror exception, e= $e")
        }

        callback.invoke()
    }

    /**
     * The guard makes repeated posts launch MainActivity only once.
     */
    private fun jumpToMain(isAutoLoginFailed: Boolean) {
        if (mHasRequestFinishPermission) {
            return
        }
        mHasRequestFinishPermission = true
        try {
            val intent = Intent()
            val extras = getIntent().extras
            Logger.d("JumpActivity", "jumpToMain bundle")
            if (extras != null) {
                try {
                    // A failure to copy extras is logged, and the launch continues without them.
                    intent.putExtras(extras)
                } catch (e: Exception) {
                    Logger.e("JumpActivity", "putExtras", e)
                }

                Logger.d("JumpActivity", "jumpToMain has extra")
            }
            // The flag is added only when true, so the receiver sees it missing rather than false
            // for a normal login.
            if (isAutoLoginFailed) {
                intent.putExtra("isAutoLoginFailed", true)
            }
            intent.data = getIntent().data
            MainActivity.launch(this, intent)
        } catch (e: Exception) {
            Logger.e(TAG, "jumpToMain: $e", e)
        }

        // This runs even when the launch threw, so the splash is finished in either case.
        finishWithFragment()
        overridePendingTransition(0, 0)
    }

    /**
     * Maps the storage permission to 1, phone state to 2 and fine location to 3; every other
     * permission gives 0.
     */
    private fun getPopType(permission: String): Int {
        when (permission) {
            Manifest.permission.ACCESS_FINE_LOCATION -> return 3
            Manifest.permission.WRITE_EXTERNAL_STORAGE -> return 1
            Manifest.permission.READ_PHONE_STATE -> return 2
            else -> return 0

        }
    }

    /**
     * A value of 0 maps to 1; null and every other value map to 2.
     */
    private fun getClickType(clickType: Int?): Int = if (clickType?.equals(0) == true) 1 else 2

    companion object {
        /**
         * Matches the literal request code passed in onCreate.
         */
        const val REQUEST_CODE_PERMISSION = 10001
    }
}
