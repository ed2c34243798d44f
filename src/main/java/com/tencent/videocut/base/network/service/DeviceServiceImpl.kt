/*
 * Reports device hardware facts for the DeviceService interface by reading Linux sysfs and procfs
 * files for the core count, per-core frequency limits, total memory and CPU hardware name. Each
 * public getter fills a companion cache field on its first call by delegating to a private reader,
 * so later calls reuse the stored value. The frequency readers call getCpuCoresNum first, so core
 * detection always runs before any frequency file is opened. The phone level comes from
 * PreferencesService through Router, while most identity and network methods return fixed values.
 */
package com.tencent.videocut.base.network.service

import android.os.Build
import android.text.TextUtils
import com.tencent.kandian.base.safety.PhoneInfoMonitor
import com.tencent.router.annotation.Service
import com.tencent.router.core.Router
import com.tencent.videocut.base.core.GlobalContext
import com.tencent.videocut.base.interfaces.DeviceService
import com.tencent.videocut.base.interfaces.PreferencesService
import com.tencent.videocut.utils.DeviceUtils
import java.io.BufferedReader
import java.io.File
import java.io.FileReader
import java.io.IOException
import java.util.regex.Pattern

/**
 * Registered with the router as a lazily created singleton; the cached values live in the
 * companion object, so every instance shares them.
 */
@Service(mode = Service.Mode.LAZY_SINGLETON)
//实现类
class DeviceServiceImpl : DeviceService {

    companion object {
        private const val COLON: String = ":"
        private const val CPU_CORE_FILE_PRE: String = "cpu"
        /**
         * Used as CPU_CORE_FILE_START + 1 = 3, the length of the "cpu" prefix, to cut the numeric
         * suffix out of directory names like "cpu7".
         */
        private const val CPU_CORE_FILE_START: Int = 2
        private const val CPU_CORE_PATH_START: Int = 3
        private const val CPU_CORE_FILE_PATH_1: String = "/sys/devices/system/cpu/possible"
        private const val CPU_CORE_FILE_PATH_2: String = "/sys/devices/system/cpu/present"
        private const val CPU_CORE_FILE_PATH_3: String = "/sys/devices/system/cpu/"
        /**
         * Only a whole line such as "0-7" passes, meaning cores 0 through 7; a line such as
         * "0-3,5" does not match.
         */
        private const val CPU_CORE_REGEX: String = "0-[\\d]+\$"
        private const val CPU_INFO_FILE_PATH: String = "/proc/cpuinfo"
        private const val CPU_FREQ_FILE_PRE: String = "/sys/devices/system/cpu/cpu"
        private const val CPU_FREQ_MAX_FILE_END: String = "/cpufreq/cpuinfo_max_freq"
        private const val CPU_FREQ_MIN_FILE_END: String = "/cpufreq/cpuinfo_min_freq"
        private const val MEM_INFO_FILE: String = "/proc/meminfo"
        private const val MEM_REGEX: String = "[^0-9]"

        private const val ONE_KILO: Int = 1000

        private const val DEVICE_INFO_UNKNOWN: Int = -1
        private const val DEVICE_INFO_INVALID: Int = -2

        /**
         * These caches start at DEVICE_INFO_INVALID (-2) to mean "not yet read". A failed read
         * stores -1, which differs from -2, so the getters never retry it.
         */
        var coreNum: Int = DEVICE_INFO_INVALID
        var cpuMaxFreqMHz: Int = DEVICE_INFO_INVALID
        var cpuMinFreqMHz: Int = DEVICE_INFO_INVALID
        var ramSize: Int = DEVICE_INFO_INVALID

        val pattern: Pattern = Pattern.compile(MEM_REGEX)

        /**
         * Unlike the other caches, this one uses -1 as "not loaded", so a stored preference of -1
         * is fetched again on every call.
         */
        private var phoneLevel: Int = DEVICE_INFO_UNKNOWN

        private const val CPU_KIRIN: String = "kirin"
        private const val INVALID_CPU_NAME: String = "invalidCPUName"
        private const val HARDWARE: String = "Hardware"
        var cpuName: String = ""
    }

    /**
     * 获取cpu核数 核心方法
     */
    private fun getCoreNum(): Int {
        // -1 is returned when neither the range files nor the directory scan find a core.
        var retNum: Int = -1

        try {
            //首先读取系统文件，获取cpu核数
            //如果未获得结果 则遍历/sys/devices/system/cpu/目录下的文件来获取cpu核数
            val files: Sequence<String> = sequenceOf(CPU_CORE_FILE_PATH_1, CPU_CORE_FILE_PATH_2)
            val regex = Regex(CPU_CORE_REGEX)
            for (file in files) {
                // A missing or unreadable file becomes null here, so the loop moves on to the
                // "present" file and then to the directory scan.
                val matchedLine = try {
                    File(file).bufferedReader().use { reader ->
                        reader.lineSequence().filterNotNull().firstOrNull { regex.matches(it) && it.length >= 2 }
                    }
                } catch (e: Exception) {
                    null
                }

                matchedLine?.run {
                    // Skips the leading "0-" and adds one for core 0, so "0-7" gives 7 + 1 = 8
                    // cores.
                    return substring(2).toInt() + 1
                }
            }

            val coreFileDir = File(CPU_CORE_FILE_PATH_3)
            val cpuFiles: Array<File> = coreFileDir.listFiles { pathname: File ->
                if (pathname.isDirectory) {
                    // Names must be longer than 3 characters after the "cpu" prefix check, so a
                    // bare "cpu" entry is rejected.
                    if (!pathname.name.startsWith(CPU_CORE_FILE_PRE) || pathname.name.length <= CPU_CORE_FILE_START + 1) return@listFiles false
                    // 路径后缀中含有非数字字符时不计入
                    pathname.name.substring(CPU_CORE_FILE_START + 1).toCharArray().forEach { c ->
                        if (!Character.isDigit(c)) {
                            // Directories such as "cpufreq" or "cpuidle" fail here because their
                            // suffix is not all digits.
                            return@listFiles false
                        }
                    }
                    return@listFiles true
                }
                return@listFiles false
            }

            if (cpuFiles.isNotEmpty()) {
                retNum = cpuFiles.size
            }

        } catch (e: Exception) {
        }

        return retNum
    }

    /**
     * 获取cpu最大频率 核心方法
     * @return cpu 最大频率 单位 Mhz
     */
    private fun getCpuMaxFreq() : Int {

        var result = DEVICE_INFO_UNKNOWN

        //一般会首先读取 /sys/devices/system/cpu/cpu0/cpufreq/cpuinfo_max_freq
        //之后cpu循环读取？cpu1 ，cpu2， cpu3， cpu4....

        val coreNum: Int = getCpuCoresNum()
        // Core index used to build each per-core path, e.g.
        // /sys/devices/system/cpu/cpu0/cpufreq/cpuinfo_max_freq.
        var mPos = 0
        // Indices run from 0 while below the core count. If the count is -1, no
        // file is read and the result stays -1.
        while (mPos < coreNum) {
            try {
                // A missing file for one core throws, is caught below, and only skips that core,
                // so offline cores do not stop the scan.
                File("${CPU_FREQ_FILE_PRE}$mPos${CPU_FREQ_MAX_FILE_END}").bufferedReader().use { reader ->
                    reader.lineSequence().forEach { line ->
                        val trimmedLine: String = line.trim()
                        // indexOfFirst returns -1 when every character is a digit, which is why
                        // the check below compares against DEVICE_INFO_UNKNOWN (also -1).
                        val end = trimmedLine.indexOfFirst { !Character.isDigit(it) }
                        var freqMHz =
                            if (end == DEVICE_INFO_UNKNOWN) {
                                // The file value is in kHz, so dividing by 1000 gives MHz:
                                // "2841600" becomes 2841. An empty line makes toInt throw, which
                                // ends reading that core's file.
                                trimmedLine.toInt() / ONE_KILO
                            } else {
                                trimmedLine.substring(0, end).toInt() / ONE_KILO
                            }

                        // Keeps the highest maximum across all cores, so on mixed big and little
                        // designs the fastest core decides the result.
                        if (freqMHz > result) {
                            result = freqMHz
                        }
                    }
                }
            }
            catch (e: Exception) {
            }

            mPos++
        }

        return result
    }

    /**
     * 获取cpu最小频率 核心方法
     * @return cpu 最小频率 单位 Mhz
     */
    private fun getCpuMinFreq() : Int {

        var result = DEVICE_INFO_UNKNOWN

        //一般会首先读取 /sys/devices/system/cpu/cpu0/cpufreq/cpuinfo_min_freq
        //之后cpu循环读取？cpu1 ，cpu2， cpu3， cpu4....

        val coreNum: Int = getCpuCoresNum()
        var mPos = 0
        while (mPos < coreNum) {
            try {
                File("${CPU_FREQ_FILE_PRE}$mPos${CPU_FREQ_MIN_FILE_END}").bufferedReader().use { reader ->
                    reader.lineSequence().forEach { line ->
                        val trimmedLine: String = line.trim()
                        val end = trimmedLine.indexOfFirst { !Character.isDigit(it) }
                        val freqMHz =
                            if (end == DEVICE_INFO_UNKNOWN) {
                                trimmedLine.toInt() / ONE_KILO
                            } else {
                                trimmedLine.substring(0, end).toInt() / ONE_KILO
                            }

                        // The -1 start value marks "nothing read yet", so the first core's value
                        // is taken and later cores only lower it.
                        if (result == DEVICE_INFO_UNKNOWN || result > freqMHz) {
                            result = freqMHz
                        }
                    }
                }
            }
            catch (e: Exception) {
            }

            mPos++
        }

        return result
    }

    /**
     * 获取内存容量 核心方法
     * @return 内存容量 单位 MB
     */
    private fun getRamSize(): Int {

        var result = DEVICE_INFO_UNKNOWN

        try {
            File(MEM_INFO_FILE).bufferedReader().use { reader ->
                reader.lineSequence().firstOrNull()?.also {
                    val trimmedLine: String = pattern.matcher(it).replaceAll("").trim()
                    // Divides by 1000, not 1024, so 3906252 kB reports as 3906 MB.
                    result = trimmedLine.toInt()  / ONE_KILO
                }
            }
        }
        catch (e: Exception) {
        }

        return result
    }

    /**
     * 获取CPU 信息
     */
    override fun getCpuName(): String {
        // A name found earlier, including the fallback, is returned without reading /proc/cpuinfo
        // again.
        if(!TextUtils.isEmpty(cpuName)) {
            return cpuName
        }

        try {
            FileReader(CPU_INFO_FILE_PATH).use {
                val bufferedReader: BufferedReader = BufferedReader(it)

                var curLine: String? = bufferedReader.readLine()
                while(null != curLine) {
                    // The first line containing "Hardware" ends the scan whether or not a value
                    // follows the colon.
                    if (curLine.contains(HARDWARE)) {
                        val parts = curLine.split(COLON.toRegex()).toTypedArray()
                        if (parts.size > 1) {
                            // Takes the text after the first colon with its surrounding whitespace
                            // kept; text after any second colon is dropped.
                            cpuName = parts[1]
                        }
                        break
                    }
                    curLine = bufferedReader.readLine()
                }
            }
        } catch (e: IOException) {
        } catch (e: NullPointerException) {
        }

        if (TextUtils.isEmpty(cpuName)) {
            // The fallback means cpuName is never empty after the first call, so later calls
            // always take the cached branch above.
            cpuName = if (Build.HARDWARE.contains(CPU_KIRIN)) {
                Build.HARDWARE
            } else {
                INVALID_CPU_NAME
            }
        }

        return cpuName
    }

    /**
     * 获取cpu的个数 对内接口
     */
    override fun getCpuCoresNum(): Int {
        if (coreNum != DEVICE_INFO_INVALID) {
            return coreNum
        }

        coreNum = getCoreNum()
        return coreNum
    }

    /**
     * 获取cpu最小频率, 单位GHz
     */
    override fun getCpuMinFreqGHz(): Float {
        // Dividing by 1000 turns MHz into GHz; a cached -1 gives -0.001.
        return getCpuMinFreqMHz() / 1000.0f
    }

    /**
     * 获取cpu最大频率，单位GHz
     */
    override fun getCpuMaxFreqGHz(): Float {
        return getCpuMaxFreqMHz() / 1000.0f
    }

    /**
     * 获取cpu最小频率, 单位MHz
     */
    override fun getCpuMinFreqMHz(): Int {
        if (cpuMinFreqMHz != DEVICE_INFO_INVALID) {
            return cpuMinFreqMHz
        }

        cpuMinFreqMHz = getCpuMinFreq()
        return cpuMinFreqMHz
    }

    /**
     * 获取cpu最大频率，单位MHz
     */
    override fun getCpuMaxFreqMHz(): Int {
        // The first call scans every core's file; the result, even -1, is stored for all later
        // calls.
        if (cpuMaxFreqMHz != DEVICE_INFO_INVALID) {
            return cpuMaxFreqMHz
        }

        cpuMaxFreqMHz = getCpuMaxFreq()
        return cpuMaxFreqMHz
    }

    /**
     * 获取系统内存 对内接口
     */
    override fun getRamSizeMB(): Int {
        if (ramSize != DEVICE_INFO_INVALID) {
            return ramSize
        }

        //读取/proc/meminfo文件第一行
        ramSize = getRamSize()
        return ramSize
    }

    override fun getRamSizeGB(): Float {
        // Uses 1000 MB per GB, matching the 1000 divisor used when reading kB.
        return getRamSizeMB() / 1000.0f
    }

    /**
     * 最大运行内存是否过低
     */
    override fun maxMemoryIsTooLow(): Boolean {
        return false
    }

    /**
     * 获取记录的手机等级
     */
    override fun getPhoneLevel(): Int {
        if (phoneLevel != DEVICE_INFO_UNKNOWN) {
            return phoneLevel
        }

        // Reads the level stored under file "key_device" and key "key_phone_level", defaulting to
        // -1 when absent.
        val preferencesService = Router.getService(PreferencesService::class.java)
        phoneLevel = preferencesService.getInt(
            "key_device",
            "key_phone_level",
            DEVICE_INFO_UNKNOWN
        )

        return phoneLevel
    }

    override fun getAndroidId(): String? {
        return ""
    }

    override fun isRoot(): Boolean {
        return false
    }

    override fun getQQGuid(): String? {
        return ""
    }

    override fun getDeviceName(): String? {
        return ""
    }

        override fun  getQimei36(): String? {
        return ""
    }

    override fun getDevBrand(): String? {
        return ""
    }

    override fun getDevModel(): String? {
        return PhoneInfoMonitor.getModel()
    }

    override fun getRomVersion(): String? {
        return ""
    }

    override fun getOSVersion(): String? {
        return ""
    }

    override fun getLanguage(): String? {
        return ""
    }

    override fun getMac(): String? {
        return ""
    }

    override fun getImei(): String? {
        return ""
    }

    override fun getImei2(): String? {
        return ""
    }

    override fun getImsi(): String? {
        return ""
    }

    override fun getWifiBssid(): String? {
        return ""
    }

    override fun getAndroidCid(): String? {
        return ""
    }

    override fun getIPAddress(): String? {
        return DeviceUtils.getIPAddress(GlobalContext.getContext())
    }

    override fun getQimei(): String? {
        return ""
    }

    override fun isExternalStorageAvailable(): Boolean {
        return true
    }

    override fun getNetworkState(): Int {
        // Always reports Wi-Fi, so getNetworkStateName always yields "wifi" and
        // isNetworkNone(getNetworkState()) is false.
        return DeviceService.NET_WIFI
    }
    override fun isNetworkNone(state:Int):Boolean {
        // NET_OTHER counts as no network, the same as NET_NONE.
        return state == DeviceService.NET_NONE || state == DeviceService.NET_OTHER
    }

    override fun isNetworkAvailable(): Boolean {
        return true
    }

    override fun getNetworkStateName(): String? {
        // Unlisted states map to "unknow".
        return when (getNetworkState()) {
            DeviceService.NET_NONE -> "none"
            DeviceService.NET_2G -> "2G"
            DeviceService.NET_3G -> "3G"
            DeviceService.NET_4G -> "4G"
            DeviceService.NET_WIFI -> "wifi"
            else -> "unknow"
        }
    }

    override fun getApiLevel(): String? {
        return ""
    }


    override fun onCreate() {
    }

    override fun onDestroy() {
    }
}
