package com.tencent.tkd.topicsdk.framework

import android.app.Activity
import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.core.content.ContextCompat
import com.tencent.tkd.topicsdk.TopicSDK
import com.tencent.tkd.topicsdk.interfaces.ILogger
import com.tencent.tkd.topicsdk.interfaces.IUserActionHandler
import com.tencent.tkd.topicsdk.interfaces.PageProxy
import com.tencent.tkd.topicsdk.interfaces.ThreadType

/** The host's hooks, as the SDK's own code reaches them. */

private val mainHandler = Handler(Looper.getMainLooper())

/** Runs [block] on the main thread: at once when called there, else posted. */
fun uiThread(block: () -> Unit) {
    if (Looper.myLooper() == Looper.getMainLooper()) block() else mainHandler.post(block)
}

fun fileThread(block: () -> Unit) = post(ThreadType.FILE, block)

fun normalThread(block: () -> Unit) = post(ThreadType.NORMAL, block)

private fun post(type: ThreadType, block: () -> Unit) {
    TopicSDK.instance().topicSDKConfig.threadManager.post(type, Runnable { block() })
}

/** The SDK's log for Kotlin callers, whose throwable may be left out. */
val logger: TLog
    @JvmName("loggerProperty")
    get() = TLog

fun getLogger(): ILogger = TopicSDK.instance().topicSDKConfig.logger

val userActionHandler: IUserActionHandler
    get() = TopicSDK.instance().topicSDKConfig.userActionHandler

fun isNightMode(): Boolean = TopicSDK.instance().topicSDKConfig.theme.isNightMode

fun getPublishTempDir(): String = TopicSDK.instance().topicSDKConfig.storageConfigProxy.publishTempDir

fun getAppDrawable(resId: Int): Drawable? = ContextCompat.getDrawable(TopicSDK.instance().topicSDKConfig.context, resId)

fun showToast(msg: String, isLong: Boolean = false) {
    uiThread { TopicSDK.instance().topicSDKConfig.toast.showToast(msg, isLong) }
}

/** Toasts meant for developers only: shown when the host runs a debuggable build. */
fun showDebugToast(msg: String) {
    val context = TopicSDK.instance().topicSDKConfig.context
    if (context.applicationInfo.flags and android.content.pm.ApplicationInfo.FLAG_DEBUGGABLE != 0) {
        showToast(msg)
    }
}

/** The page class travels as "pageId" in the bundle the host's page opener receives. */
private fun pageBundle(pageClass: Class<out PageProxy>, bundle: Bundle?): Bundle =
    Bundle(bundle ?: Bundle()).apply { putString("pageId", pageClass.name) }

fun openPage(context: Context, pageClass: Class<out PageProxy>, bundle: Bundle? = null) {
    TopicSDK.instance().topicSDKConfig.pageOpener.openPage(context, pageBundle(pageClass, bundle))
}

fun openPageForResult(activity: Activity, pageClass: Class<out PageProxy>, requestCode: Int, bundle: Bundle? = null) {
    TopicSDK.instance().topicSDKConfig.pageOpener.openPageForResult(activity, pageBundle(pageClass, bundle), requestCode)
}
