/*
 * Configures the RFLEngine logging library once at start-up and exposes small entry points for
 * setting the user id, opening the feedback screen and forwarding push messages. It also keeps two
 * flags in the "color_config" shared preferences: a color-level flag and a separate flag for when
 * that level was turned on by push. init must run first, because it sets the context that every
 * preference method reads. Calling those methods earlier throws on the unset lateinit.
 */
package com.tencent.kandian.log

import android.annotation.SuppressLint
import android.content.Context

import com.tencent.raftlog.sdk.DefaultRFLRuntime
import com.tencent.raftlog.sdk.RFLConfig
import com.tencent.raftlog.sdk.RFLEngine
import com.tencent.raftlog.sdk.log.LogConfig
import com.tencent.raftlog.sdk.log.LogWrapper
import com.tencent.raftlog.sdk.log.XLogImpl
import com.tencent.raftlog.sdk.push.PushManager

@SuppressLint("StaticFieldLeak")
object LogManager {

    // 日志保留天数
    private const val LOG_ALIVE_DAY = 7

    // 日志写入间隔
    private const val LOG_WRITE_INTERVAL_MILLS: Long = 5000

    private const val LOG_PERCENT = 0.5

    private const val LOG_APP_ID = "YOUR_LOG_APP_ID"

    private const val KEY_SP_NAME = "color_config"
    private const val KEY_SP_IS_COLOR_LEVEL = "key_sp_is_color_level"
    private const val KSY_SP_IS_COLOR_LEVEL_BY_PUSH = "key_sp_is_color_level_by_push"

    private lateinit var context: Context

    private var isDebug = false

    fun init(context: Context, version: String, isDebug: Boolean, isPublicVersion: Boolean, path: String) {
        this.context = context
        this.isDebug = isDebug
        // Debug builds log at VERBOSE and others at INFO. Console output is turned off only for
        // public versions.
        val builder = RFLConfig.Builder()
            .setAppId(LOG_APP_ID)
            .setAppVersion(version)
            .setCustomLogImpl(XLogImpl(context))
            .setIsDebug(isDebug)
            .setConsoleLog(!isPublicVersion)
            .setLogFilePath(path)
            .setLogInterval(LOG_WRITE_INTERVAL_MILLS)
            .setLogPercent(LOG_PERCENT)
            .setLogAliveDay(LOG_ALIVE_DAY)
            .setLogLevel(if (isDebug) LogConfig.VERBOSE else LogConfig.INFO)
        RFLEngine.getInstance().initConfig(DefaultRFLRuntime(context), builder.build())
    }

    fun setUserId(userId: String) {
        RFLEngine.getInstance().setUid(userId)
    }

    fun feedbackLog(context: Context, userId: String, userName: String, qimei36: String) {
        KanDianLogFeedbackActivity.start(context, userId, userName, qimei36)
    }

    fun handlePushMessage(message: String) {
        PushManager.getInstance().handlePushMessage(message)
    }

    /**
     * In debug the answer is true whatever the stored flag says. Otherwise it reads the flag,
     * which is false when never written.
     */
    fun isColorLevel(): Boolean {
        if (isDebug) {
            return true
        }
        return context.getSharedPreferences(KEY_SP_NAME, Context.MODE_PRIVATE).getBoolean(KEY_SP_IS_COLOR_LEVEL, false)
    }

    fun openColorLevel() {
        // Applies the VERBOSE level at once. The stored flag is read back only through isColorLevel.
        LogWrapper.setLogLevel(LogConfig.VERBOSE)
        context.getSharedPreferences(KEY_SP_NAME, Context.MODE_PRIVATE).edit().putBoolean(KEY_SP_IS_COLOR_LEVEL, true).apply()
    }

    /**
     * Only clears the stored flag; the level set by openColorLevel stays in effect in LogWrapper.
     */
    fun closeColorLevel() {
        context.getSharedPreferences(KEY_SP_NAME, Context.MODE_PRIVATE).edit().putBoolean(KEY_SP_IS_COLOR_LEVEL, false).apply()
    }

    @Suppress("UNUSED_PARAMETER")
    fun openColorLevelByPush(days: Int) {
        openColorLevel()
        context.getSharedPreferences(KEY_SP_NAME, Context.MODE_PRIVATE).edit().putBoolean(KSY_SP_IS_COLOR_LEVEL_BY_PUSH, true).apply()
    }

    /**
     * Clears both flags, leaving the current LogWrapper level unchanged.
     */
    fun closeColorLevelByPush() {
        closeColorLevel()
        context.getSharedPreferences(KEY_SP_NAME, Context.MODE_PRIVATE).edit().putBoolean(KSY_SP_IS_COLOR_LEVEL_BY_PUSH, false).apply()
    }

    fun hasOpenColorLevelByPush(): Boolean {
        return context.getSharedPreferences(KEY_SP_NAME, Context.MODE_PRIVATE).getBoolean(KSY_SP_IS_COLOR_LEVEL_BY_PUSH, false)
    }

}
