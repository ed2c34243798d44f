/*
 * Collects device facts for the app: identifiers such as the Android ID, the Wi-Fi MAC address and
 * the QIMEI values held by BeaconReport, plus CPU core count, maximum CPU frequency, processor
 * description, RAM figures and data-partition sizes. Most getters read Build fields, files under
 * /proc and /sys, or system services reached through the app-wide application context. Several
 * results are kept in private vars of the object after the first successful read, so later calls
 * skip the file or service. The callback form of getQImei36 waits for ReportInitialEvent when
 * reporting is not yet initialized, then reads the QIMEI that BeaconReport has cached or asks it
 * for one asynchronously.
 */
package com.tencent.kandian.base.util.device

import android.annotation.SuppressLint
import android.app.ActivityManager
import android.content.Context
import android.net.wifi.WifiManager
import android.os.Build
import android.os.Environment
import android.os.RemoteException
import android.os.StatFs
import android.text.TextUtils
import com.tencent.beacon.event.open.BeaconReport
import com.tencent.kandian.base.app.application
import com.tencent.kandian.base.ktx.closeSlient
import com.tencent.kandian.base.report.ReportInitialEvent
import com.tencent.kandian.base.report.ReportInitializer
import com.tencent.kandian.base.safety.PhoneInfoMonitor
import com.tencent.kandian.config.local.LocalConfig
import com.tencent.kandian.log.QLog
import com.tencent.lifecycleeventbus.EventObserver
import com.tencent.lifecycleeventbus.LifecycleEventBus
import com.tencent.lifecycleeventbus.ThreadMode
import com.tencent.qmethod.protection.monitor.NetworkMonitor
import java.io.BufferedReader
import java.io.FileReader
import java.lang.reflect.Field
import java.util.Locale

/**
 * @see [getQImei36]
 */
object DeviceUtil {

    const val TAG = "DeviceUtil"

    /**
     * Empty or null means not found yet, so getLocalMacAddress retries the lookup on every call
     * until it gets a non-empty value.
     */
    private var localMacAddress: String? = null

    /**
     * -1 means not computed; getCpuCores fills it on first use.
     */
    private var cpuCoreNum = -1
    /**
     * 0 means not cached; getSystemTotalMemory stores a value only after a successful read of
     * /proc/meminfo.
     */
    private var cachedTotalMemory = 0L
    /**
     * Stays 0 until a cpufreq file yields a positive value, so getCpuFrequency rereads the files
     * on each call until then.
     */
    private var initialRate = 0L

    /**
     * Key for the MAC address persisted in LocalConfig, so later processes can skip the
     * WifiManager query.
     */
    private const val KEY_WIFI_MAC_ADDRESS = "wifi_mac_address"

    val deviceInfoRepo: DeviceInfoRepo get() = DeviceInfoRepo

    /**
     * Separate cache for getNumberOfCores, independent of cpuCoreNum; -1 means unset.
     */
    private var sCpuCoreNum = -1

    /**
     * Answers at once when BeaconReport already holds a qimei; otherwise the callback runs when
     * getQimei delivers one. Both paths pass "" when qimeiNew is null.
     */
    private fun getQImei36AfterInit(callback: (imei36: String) -> Unit) {
        val qimei = BeaconReport.getInstance().qimei
        if (qimei != null) {
            callback.invoke(qimei.qimeiNew ?: "")
            return
        }
        BeaconReport.getInstance()
            .getQimei {  qimei ->
                callback.invoke(qimei?.qimeiNew ?: "")
            }
    }

    // 修复华为手机内存泄漏
    fun fixHuaWeiMemoryLeak(context: Context) {
        // The manufacturer check ignores case, and no other manufacturer runs the reflection.
        if (Build.MANUFACTURER.equals("HUAWEI", ignoreCase = true)) {
            try {
                val gestureBoostManagerClass =
                    Class.forName("android.gestureboost.GestureBoostManager")
                var declaredField: Field =
                    gestureBoostManagerClass.getDeclaredField("sGestureBoostManager")
                declaredField.isAccessible = true
                // The field is static, so reflection ignores the object argument, and passing the
                // class object works.
                val gestureBoostManager: Any? = declaredField.get(gestureBoostManagerClass)
                declaredField = gestureBoostManagerClass.getDeclaredField("mContext")
                declaredField.isAccessible = true
                // Compares by identity and clears the reference only when it holds this exact
                // context, so any other context stored there is kept.
                if (declaredField.get(gestureBoostManager) === context) {
                    declaredField.set(gestureBoostManager, null)
                }
            } catch (th: Throwable) {
                // A missing class or field on ROMs without it, or denied access, lands here; it is
                // logged only at color level and otherwise ignored.
                if (QLog.isColorLevel()) {
                    QLog.d("ScannerUtils", 1, th)
                }
            }
        }
    }

    fun getAndroidID(): String {
        val androidID = PhoneInfoMonitor.getString(application.contentResolver, "android_id")
        // Null and empty both fall through to "".
        if (!TextUtils.isEmpty(androidID)) {
            return androidID
        }
        return ""
    }

    fun getCpuCores(): Int {
        if (cpuCoreNum == -1) {
            cpuCoreNum = Runtime.getRuntime().availableProcessors()
        }
        return cpuCoreNum
    }

    fun getCpuFrequency(): Long {
        if (initialRate > 0) {
            return initialRate
        }
        // Tries cpu0, cpu1 and so on, and stops at the first core whose cpuinfo_max_freq gives a
        // positive value. For example, a file holding 2016000 gives 2016000 / 1024 = 1968 by
        // integer division.
        for (i in 0 until getCpuCores()) {
            if (initialRate > 0 || i >= getCpuCores()) {
                break
            }
            var br: BufferedReader? = null
            try {
                br = BufferedReader(
                    FileReader("/sys/devices/system/cpu/cpu${i}/cpufreq/cpuinfo_max_freq"),
                    1024
                )
                val readLine = br.readLine()
                if (readLine != null) {
                    // Text that is not a number throws NumberFormatException, which is caught
                    // below, and the loop moves on to the next core.
                    initialRate = readLine.toLong() / 1024
                }
            } catch (exception: Exception) {
                QLog.e(TAG, 2, exception)
            } finally {
                closeSlient(br)
            }
        }
        // 0 when no core's file could be read; the next call tries again.
        return initialRate
    }

    fun getCpuNumber(): Int {
        return getNumberOfCores()
    }

    fun getCpuType(): String {
        var fileReader: FileReader? = null
        var bufferedReader: BufferedReader? = null
        try {
            // Only lines whose first token contains "processor" add to the result: the tokens from
            // the third onward, each followed by a space, are appended to a string that starts
            // with one space. For example, the line "processor : 0" adds "0 ", giving " 0 ".
            fileReader = FileReader("/proc/cpuinfo")
            bufferedReader = BufferedReader(fileReader, 8192)
            var cpuType = " "
            while (true) {
                // at the end of the file readLine() gives null, which returns the collected processor string
                val line = bufferedReader.readLine() ?: return cpuType
                val tokens = "\\s+".toRegex().split(line, 0).toTypedArray()
                // Blank lines and lines with fewer than three whitespace-separated tokens are
                // skipped.
                if (tokens.size < 3) {
                    continue
                } else {
                    val firstToken = tokens[0].lowercase(Locale.ROOT)
                    if (firstToken.contains("processor")) {
                        cpuType =
                            "$cpuType${":".toRegex().replace(subStrings2String(tokens, 2, tokens.size), "$")}"
                    }
                    if (firstToken.contains("mips")) {
                        ":".toRegex().replace(subStrings2String(tokens, 2, tokens.size), "$")
                    }
                    if (firstToken.contains("features")) {
                        ":".toRegex().replace(subStrings2String(tokens, 2, tokens.size), "$")
                    }
                    if (tokens[1].lowercase(Locale.ROOT).contains("architecture")) {
                        tokens[tokens.size - 1]
                    }
                }
            }
        } catch (exception: Exception) {
            QLog.e(TAG, 2, exception)
        } finally {
            closeSlient(fileReader)
            closeSlient(bufferedReader)
        }
        // Reached only when reading or parsing threw.
        return ""
    }

    fun getDeviceBand(): String? {
        return Build.BRAND
    }

    fun getDeviceModel(): String? {
        return PhoneInfoMonitor.getModel()
    }

    fun getDeviceOSVersion(): String? {
        return Build.VERSION.RELEASE
    }

    @Deprecated(
        "该方法已废弃，返回值为QImei36",
        replaceWith = ReplaceWith("getQImei36()")
    )
    fun getImei(context: Context): String {
        return getQImei36()
    }

    fun getLocalMacAddress(): String? {
        // Lookup order: the in-memory value, then LocalConfig, then the current Wi-Fi connection
        // info through NetworkMonitor. Only a non-empty Wi-Fi result is written back to
        // LocalConfig.
        if (localMacAddress.isNullOrEmpty()) {
            // Set before the try, so an exception from LocalConfig leaves "" rather than null.
            localMacAddress = ""
            try {
                localMacAddress = LocalConfig.getString(KEY_WIFI_MAC_ADDRESS, "", false)
                if (localMacAddress.isNullOrEmpty()) {
                    val wifiMg = application.getSystemService(Context.WIFI_SERVICE) as WifiManager
                    val macAddress = try {
                        NetworkMonitor.getMacAddress(wifiMg.connectionInfo)
                    } catch (e: Exception) {
                        QLog.e(TAG, 2, e)
                        ""
                    }

                    localMacAddress = macAddress
                    if (!localMacAddress.isNullOrEmpty()) {
                        LocalConfig.setString(KEY_WIFI_MAC_ADDRESS, localMacAddress!!, false)
                    }
                }
            } catch (e: Exception) {
                QLog.e(TAG, 2, e)
            }

        }
        // May be "" when no source produced an address.
        return localMacAddress
    }

    fun getManufactureInfo(): String? {
        return Build.MANUFACTURER
    }

    @SuppressLint("NewApi")
    fun getNumberOfCores(): Int {
        if (sCpuCoreNum == -1) {
            sCpuCoreNum = Runtime.getRuntime().availableProcessors()
        }
        return sCpuCoreNum
    }

    fun getOsVersion(): Int {
        return Build.VERSION.SDK_INT
    }

    @Deprecated(
        "无法保证唯一性，请使用qImei36",
        replaceWith = ReplaceWith("DeviceUtil.getQImei36()")
    )
    /**
     * "" until BeaconReport has a qimei.
     */
    fun getQImei(): String {
        return BeaconReport.getInstance().qimei?.qimeiOld ?: ""
    }

    /**
     * 成功初始化之后调用该方法
     */
    fun getQImei36(): String {
        // Does not wait: returns "" until BeaconReport has produced a qimei. The callback overload
        // waits for initialization.
        return BeaconReport.getInstance().qimei?.qimeiNew ?: ""
    }

    fun getRomMemroy(): LongArray? {
        try {
            // Index 0 is the total size and index 1 the available size of the data partition, both
            // in MiB. For example, 1,000,000 available blocks of 4096 bytes give 4,096,000,000 /
            // 1,048,576 = 3906.
            val romSizes: LongArray = kotlin.LongArray(2)
            // 获得ROM总大小
            romSizes[0] = getTotalInternalMemorySize() / (1024L * 1024L)
            // 获得ROM可用大小
            val internalRoot = Environment.getDataDirectory()
            val fs = StatFs(internalRoot.path)
            val availBlocks = fs.availableBlocks
            val blockSize = fs.blockSize
            romSizes[1] = (availBlocks.toLong()) * (blockSize.toLong()) / (1024L * 1024L)
            return romSizes
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Any failure yields [-1, -1], so the nullable return is never null.
        return longArrayOf(-1, -1)
    }

    fun getSystemAvaialbeMemory(): Long {
        val activityManager: ActivityManager =
            application.getSystemService(Context.ACTIVITY_SERVICE)
                    as ActivityManager
        val memoryInfo = ActivityManager.MemoryInfo()
        try {
            activityManager.getMemoryInfo(memoryInfo)
            // Bytes currently available to the system; only RemoteException is turned into -1.
            return memoryInfo.availMem
        } catch (remoteException: RemoteException) {
            QLog.e(TAG, 2, remoteException)
            return -1
        }
    }

    fun getSystemTotalMemory(): Long {
        if (cachedTotalMemory == 0L) {
            var fileReader: FileReader? = null
            var bufferedReader: BufferedReader? = null
            try {
                fileReader = FileReader("/proc/meminfo")
                bufferedReader = BufferedReader(fileReader, 1024)
                // Uses only the first line, expected to look like "MemTotal: 3809564 kB". The
                // second token times 1024 gives bytes, for example 3809564 × 1024 = 3,900,993,536.
                val firstLine = bufferedReader.readLine()
                if (firstLine != null) {
                    val values = "\\s+".toRegex().split(firstLine, 0).toTypedArray()
                    cachedTotalMemory = (values[1].toLong()) * 1024
                }
            } catch (e: Exception) {
                QLog.e(TAG, 2, e)
                this.cachedTotalMemory = 0
            } finally {
                closeSlient(bufferedReader)
                closeSlient(fileReader)
            }
            if (this.cachedTotalMemory == 0L) {
                // The 1 GiB fallback is not cached, so the next call reads the file again.
                return 1024L * 1024 * 1024 //1GB
            }
        }
        return this.cachedTotalMemory
    }

    fun getSystemVersion(): String? {
        return Build.VERSION.RELEASE
    }

    fun getTotalInternalMemorySize(): Long {
        val file = Environment.getDataDirectory()
        val stat = StatFs(file.path)
        val blockSize = stat.blockSize.toLong()
        // Both values are widened to Long before multiplying, so large partitions do not overflow
        // Int.
        return stat.blockCount.toLong() * blockSize
    }

    /**
     * Returns "" for a null array, a negative from, or a to larger than the array. Otherwise it
     * joins the elements from index 2 to the end, each followed by a space.
     */
    private fun subStrings2String(strings: Array<String>?, from: Int, to: Int): String {
        var result = ""
        if (strings == null) {
            return ""
        }
        if (from < 0 || strings.size < to) {
            return ""
        }
        for (i in 2 until strings.size) result += "${strings[i]} "
        return result
    }

    fun getQImei36(callback: (String) -> Unit) {
        if (ReportInitializer.isInit) {
            getQImei36AfterInit(callback)
        } else {
            // Until ReportInitializer reports init, the callback is deferred. The observer
            // registered with observeForever calls getQImei36AfterInit once ReportInitialEvent is
            // posted.
            val observer = EventObserver<ReportInitialEvent> {
                getQImei36AfterInit(callback)
            }
            LifecycleEventBus.observeForever(
                ThreadMode.ORIGIN,
                ReportInitialEvent::class.java,
                observer
            )
        }
    }

    @Deprecated(
        "该方法已废弃，返回值为空，如果需要标示当前用户请使用QImei36",
        replaceWith = ReplaceWith("getQImei36()")
    )
    /**
     * Always returns "".
     */
    fun getImsi(): String {
        return ""
    }
}
