/*
 * Wires the crash-report SDK into the app. init sets logging, a storage strategy, Java and native
 * crash capture, ANR monitoring and device and user ids, then keeps the user id current by
 * listening for login events. The nested CrashHandlerListener is handed to the SDK and called back
 * on each crash. It attaches a text snapshot from extraCrashMessage: build flags, heap and device
 * figures, the top activity with its resumed fragments, and memory and activity dumps. In the main
 * process it also closes the app-use-time record and flushes the log while the crash is saved.
 */
package com.tencent.kandian.base.bugly

import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.tencent.feedback.anr.ANRReport
import com.tencent.feedback.eup.CrashHandleListener
import com.tencent.feedback.eup.CrashReport
import com.tencent.feedback.eup.CrashStrategyBean
import com.tencent.kandian.BuildConfig
import com.tencent.kandian.base.app.ApplicationReporter
import com.tencent.kandian.base.app.KanDianApplication
import com.tencent.kandian.base.app.application
import com.tencent.kandian.base.app.kdId
import com.tencent.kandian.base.app.ui.IBaseFragment
import com.tencent.kandian.base.ktx.isMainProcess
import com.tencent.kandian.base.util.device.DeviceUtil
import com.tencent.kandian.biz.login.event.LoginEvent
import com.tencent.kandian.biz.login.event.LoginSuccess
import com.tencent.kandian.log.QLog
import com.tencent.kandian.picloader.cache.GlobalImageCache
import com.tencent.lifecycleeventbus.LifecycleEventBus
import com.tencent.lifecycleeventbus.ThreadMode

object Bugly {

    private const val TAG = "Bugly"

    class CrashHandlerListener : CrashHandleListener {

        /**
         * Returns a constant placeholder; the useful diagnostics travel through
         * getCrashExtraMessage instead.
         */
        override fun getCrashExtraData(isNativeCrashed: Boolean, crashType: String?, crashAddress: String?, crashStack: String?, native_SICODE: Int, crashTime: Long): ByteArray {
            val strLog = "no extra data"
            return strLog.toByteArray()
        }

        override fun getCrashExtraMessage(isNativeCrashed: Boolean, crashType: String?, crashAddress: String?, crashStack: String?, native_SICODE: Int, crashTime: Long): String {
            // Any exception while collecting the snapshot is swallowed and replaced by a fixed
            // string, so a failure in gathering state does not leave the callback without a value.
            return try {
                extraCrashMessage()
            } catch (e: Exception) {
                "no extra message"
            }
        }

        override fun onCrashHandleStart(isNativeCrashed: Boolean) {}

        override fun onCrashHandleEnd(isNativeCrashed: Boolean): Boolean {
            return true
        }

        override fun onCrashSaving(isNativeCrashed: Boolean, crashType: String?, crashAddress: String?, crashStack: String?, native_SICODE: Int, crashTime: Long, userID: String?, deviceID: String?, crashUUID: String?, processName: String?): Boolean {
            // 主进程结束应用使用时长的统计并上报
            if (application.isMainProcess()) {
                ApplicationReporter.endAppUseTimeRecordAndReport(true)
            }
            // Crash details go through the reporting logger, and the flush after it pushes
            // buffered log lines out before the crashing process goes away.
            QLog.eWithReport(TAG,
                "CrashHandlerListener is64Bit=" + BuildConfig.IS_64_BIT + ", " +
                        "isNativeCrashed=" + isNativeCrashed + ", crashType = " + crashType + "\n" +
                        " crashAddress = $crashAddress\n crashStack = $crashStack")
            QLog.flushLog()
            return true
        }
    }

    /**
     * Each field is written as one "key=value" line. ROM lines appear only when getRomMemroy
     * returns non-null, with index 0 as total and index 1 as available. The memory and activity
     * dumps follow as two blank-line separated sections, and their text is appended directly after
     * each header with no newline.
     */
    private fun extraCrashMessage() = StringBuilder().apply {
        append("isPublishVersion=")
        append(BuildConfig.IS_PUBLIC_VERSION)
        append("\n")

        append("versionName=")
        append("3.2.6")
        append("\n")

        append("versionCode=")
        append(BuildConfig.VERSION_CODE.toInt())
        append("\n")

        append("buildVersion=")
        append("301")
        append("\n")

        append("is64Bit=")
        append(BuildConfig.IS_64_BIT)
        append("\n")

        // 获取最大内存
        append("maxHeap=")
        append(Runtime.getRuntime().maxMemory())
        append("\n")

        // 获取当前内存
        append("curHeap=")
        // Used heap is the allocated heap minus its free part. For example, totalMemory 200 MB
        // with 50 MB free gives curHeap 150 MB, while maxHeap is the ceiling the heap may grow to.
        append(Runtime.getRuntime().totalMemory() - Runtime.getRuntime().freeMemory())
        append("\n")

        append("imgSize=")
        append(GlobalImageCache.sImageCache.size)
        append("\n")

        // cpu频率
        append("cpuFrequency=")
        append(DeviceUtil.getCpuFrequency())
        append("\n")

        // cpu核心数
        append("cpuNum=")
        append(DeviceUtil.getCpuNumber())
        append("\n")

        append("totalRam=")
        append(DeviceUtil.getSystemTotalMemory())
        append("\n")

        // 剩余RAM容量
        append("availRam=")
        append(DeviceUtil.getSystemAvaialbeMemory())
        append("\n")

        DeviceUtil.getRomMemroy()?.let {
            append("totalRom=")
            append(it[0].toString())
            append("\n")

            append("availRom=")
            append(it[1].toString())
            append("\n")
        }

        val activity = KanDianApplication.getRuntime().topActivity
        append("topActivity=")
        // With no top activity the line is still written, as "topActivity=" with an empty value.
        append(activity?.javaClass?.name ?: "")
        append("\n")

        (activity as? FragmentActivity)?.let {
            val fragments = it.supportFragmentManager.fragments
            fragments.indices.forEach { i ->
                val fragment = fragments[i]
                // Only fragments that implement IBaseFragment and are both added and resumed are
                // listed, so paused or detached fragments are left out.
                if (fragment is IBaseFragment && fragment.isAdded && fragment.isResumed) {
                    append("resumeFragment=")
                    append(fragment.javaClass.name)
                    append(",businessDescription=")
                    append(fragment.getBusinessDescription())
                    append("\n")
                }
            }
        }

        // 内存快照
        append("\n\n")
        append("Memory Info Details:")
        append(MemoryInfoRecordHelper.getMeminfoString())

        // 页面快照
        append("\n\n")
        append("Activity Info Details:")
        append(ActivityInfoRecordHelper.getActivityObjectInfoString())
    }.toString()

    /**
     * isReportProcess is passed straight to initCrashReport. BuglyInitializer supplies whether the
     * context is the main process.
     */
    fun init(context: Context, isReportProcess: Boolean) {
        // Public builds switch SDK logging off; every other build switches it on.
        if (BuildConfig.IS_PUBLIC_VERSION) {
            CrashReport.setLogAble(false, false)
        } else {
            CrashReport.setLogAble(true, true)
        }
        val crashHandlerListener = CrashHandlerListener()
        val strategy = CrashStrategyBean()
        strategy.maxStoredNum = 1
        CrashReport.initCrashReport(context, crashHandlerListener, null, isReportProcess, strategy)
        QLog.i(TAG, "crashReportVersion=3.2.6.301")
        // This product version is the versionName and buildVersion from extraCrashMessage joined
        // with a dot.
        CrashReport.setProductVersion(context, "3.2.6.301")
        CrashReport.setUserInfoEnable(true)
        // Native crash data goes under the app-private "tomb" directory, which getDir creates if
        // it is absent.
        CrashReport.initNativeCrashReport(
            context,
            context.getDir("tomb", Context.MODE_PRIVATE).absolutePath, false
        )

        ANRReport.startANRMonitor(context)

        // The device id is set from a callback, whenever getQImei36 delivers its value.
        DeviceUtil.getQImei36 {
            CrashReport.setDeviceId(context, it)
        }

        // 赋值userId
        if (kdId != 0L) {
            CrashReport.setUserId(context, kdId.toString())
        }

        // 记录userId
        LifecycleEventBus.observeForever(ThreadMode.ORIGIN, LoginEvent::class.java) {
            if (it.status == LoginSuccess) {
                CrashReport.setUserId(context, kdId.toString())
            }
        }
    }

    /**
     * Deliberately provokes a native crash through the SDK to exercise the native capture path.
     */
    fun testNativeCrash() {
        CrashReport.testNativeCrash()
    }
}
