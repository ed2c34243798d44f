@file:JvmName("ContextExtKt")

package com.tencent.kandian.base.ktx

import android.app.ActivityManager
import android.content.Context
import android.content.pm.PackageManager
import android.os.Process
import android.os.VibrationEffect
import android.os.Vibrator
import com.tencent.kandian.base.app.KanDianApplication
import com.tencent.kandian.startup.ktx.mainProcessName
import kotlinx.serialization.json.Json

fun getAppContext(): Context = KanDianApplication.runtime.appContext

val appContext: Context
    @JvmName("appContext") get() = getAppContext()

/**
 * The top activity, or the application context when no activity is shown.
 */
fun getTopContext(): Context = KanDianApplication.runtime.topContext

val topContext: Context
    @JvmName("topContext") get() = getTopContext()

/**
 * Name of the process this code runs in, or null when the system does not list it.
 */
fun processName(context: Context): String? {
    val am = context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
    return am?.runningAppProcesses?.firstOrNull { it.pid == Process.myPid() }?.processName
}

@JvmName("processNameOrMain")
fun Context.processName(): String = processName(this) ?: mainProcessName(this)

fun Context.isMainProcess(): Boolean = processName() == mainProcessName(this)

@JvmName("isAppInstallExt")
fun Context.isAppInstall(packageName: String?): Boolean = isAppInstall(this, packageName)

fun isAppInstall(context: Context, packageName: String?): Boolean {
    if (packageName.isNullOrEmpty()) return false
    return try {
        context.packageManager.getPackageInfo(packageName, 0)
        true
    } catch (e: PackageManager.NameNotFoundException) {
        false
    }
}

/**
 * Ends this process.
 */
fun Context.killApp() {
    Process.killProcess(Process.myPid())
}

fun Context.vibrate(millis: Long = 100L) {
    val vibrator = getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator ?: return
    vibrator.vibrate(VibrationEffect.createOneShot(millis, VibrationEffect.DEFAULT_AMPLITUDE))
}

private val defaultJson = Json {
    ignoreUnknownKeys = true
    isLenient = true
}

/**
 * The app's JSON settings: unknown keys are skipped.
 */
fun getDefaultJson(): Json = defaultJson
