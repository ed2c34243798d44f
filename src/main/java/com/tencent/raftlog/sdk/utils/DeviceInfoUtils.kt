/*
 * Reads device hardware and network facts from Linux proc and sys files and from Android system
 * services, and logs each result through RFLHelper. CPU frequency, core count and total memory are
 * kept in object fields once a usable value is read, so later calls skip the file access.
 * getCpuFrequency uses getCpuNumber to bound its scan of cores, and getCpuNumber counts cpuN
 * directories on API levels below 17. CPU type is parsed from /proc/cpuinfo with the help of
 * subStrings2String. The cached fields are plain vars with no synchronization.
 */
package com.tencent.raftlog.sdk.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Build
import android.telephony.TelephonyManager
import com.tencent.raftlog.sdk.RFLHelper
import java.io.BufferedReader
import java.io.File
import java.io.FileFilter
import java.io.FileReader
import java.io.IOException
import java.util.Locale
import java.util.regex.Pattern

object DeviceInfoUtils {

  const val DEVICE_TAG = "raftlog_DeviceInfoUtils"

  /**
   * Cached maximum frequency. Zero means it has not been read yet or every core failed, so a
   * device that fails is read again on each call.
   */
  private var initial_rate: Long = 0

  /**
   * Total memory in bytes from /proc/meminfo. Zero means unknown and causes a fresh read.
   */
  private var cachedTotalMemory: Long = 0

  @JvmStatic
  fun getCpuFrequency(): Long {
    if (initial_rate > 0) {
      return initial_rate
    }
    var cpuNum: Int = 0
    val CPU_NUM = getCpuNumber()
    // try each core in turn until one reports its max frequency
    while (initial_rate <= 0 && cpuNum < CPU_NUM) {
      var br: BufferedReader? = null
      try {
        val fr = FileReader("/sys/devices/system/cpu/cpu" + cpuNum + "/cpufreq/cpuinfo_max_freq")
        br = BufferedReader(fr, 1024)
        val brStr: String? = br.readLine()
        if (brStr != null) {
          // The sysfs value is in kHz. Dividing by 1024 rather than 1000 gives a rough MHz figure:
          // "1804800" becomes 1762.
          initial_rate = brStr.toLong() / 1024
        }
      } catch (e: Exception) {
        RFLHelper.e(DEVICE_TAG, "getCpuFrequency exception e = ${e.message}")
      } finally {
        try {
          br?.close()
        } catch (ex: IOException) {
        }
      }
      cpuNum++
    }
    // After the loop, cpuNum is one past the last core tried, so it is decremented for the log.
    // With zero cores it becomes -1.
    cpuNum--
    RFLHelper.d(DEVICE_TAG, "getCpuFrequency = $initial_rate; CpuNum = $cpuNum")
    return initial_rate
  }


  /**
   * -1 marks the core count as not yet computed.
   */
  private var sCpuCoreNum = -1

  @JvmStatic
  fun getCpuNumber(): Int {
    if (sCpuCoreNum == -1) {
      if (Build.VERSION.SDK_INT >= 17) {
        sCpuCoreNum = Runtime.getRuntime().availableProcessors()
      } else {
        sCpuCoreNum = getNumCoresOldPhones()
      }
    }
    RFLHelper.i(DEVICE_TAG, "getCpuNumber cpuCoreNum = $sCpuCoreNum")
    return sCpuCoreNum
  }

  /**
   * feature 中文意思:特征,特点
   */
  @JvmStatic
  fun getCpuType(): String {
    var st: String = ""
    var localStr = ""
    var fr: FileReader? = null
    var br: BufferedReader? = null

    var nowVersion1 = " "
    var nowVersion2 = " "
    var Version3 = " "
    var Version4 = " "
    try {
      fr = FileReader("/proc/cpuinfo")
      br = BufferedReader(fr, 8192)
      while ((br.readLine()?.also { st = it }) != null) {
        // Whitespace splitting turns "processor : 0" into [processor, :, 0]. Lines with fewer than
        // three tokens have no value and are skipped.
        val infos: Array<String> = st.split("\\s+".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        if (infos.size < 3) continue
        val stringLowCase: String = infos.get(0).lowercase(Locale.getDefault())
        if (stringLowCase.contains("processor")) {
          // Processor values are appended on every matching line, starting from the initial space.
          // The other three fields keep only the last matching line.
          nowVersion1 += (":".toRegex().replace(subStrings2String(infos, 2, infos.size), "$"))
        }
        if (stringLowCase.contains("mips")) {
          nowVersion2 = (":".toRegex().replace(subStrings2String(infos, 2, infos.size), "$"))
        }
        if (stringLowCase.contains("features")) {
          Version3 = (":".toRegex().replace(subStrings2String(infos, 2, infos.size), "$"))
        }
        // The second token is checked so that a line like "CPU architecture: 8" matches. That line
        // splits into [CPU, architecture:, 8], so Version4 becomes "8".
        val stringLowCase2: String = infos.get(1).lowercase(Locale.getDefault())
        if (stringLowCase2.contains("architecture")) {
          Version4 = infos[infos.size - 1]
        }
      }
      // Any part with no matching line stays " ". If an exception is thrown before this line,
      // localStr stays empty and the empty string is returned.
      localStr = "$nowVersion1 : $nowVersion2 : $Version3 : $Version4"
      br.close()
      br = null
      fr.close()
      fr = null
    } catch (e: Exception) {
      RFLHelper.e(DEVICE_TAG, "getCpuType exception e = ${e.message}")
    } finally {
      try {
        fr?.close()
      } catch (e: Exception) {
      }

      try {
        br?.close()
      } catch (e: Exception) {
        RFLHelper.e(DEVICE_TAG, "getCpuType final exception e = ${e.message}")
      }
    }
    RFLHelper.i(DEVICE_TAG, "getCpuType cpuInfo = $localStr")
    return localStr
  }

  /**
   * 获取当前网络状态，有网无网）
   */
  @JvmStatic
  fun getNetWorkName(context: Context): String {
    // This value is reached, logged and returned only when no network is connected. Every
    // connected case returns earlier without logging.
    val weakNetName: String = NetName.NONE
    val cm: ConnectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    val netinfo: NetworkInfo? = cm.activeNetworkInfo

    if (netinfo != null && netinfo.isConnected()) {
      when (netinfo.type) {
        ConnectivityManager.TYPE_WIFI,
        ConnectivityManager.TYPE_WIMAX -> return NetName.WIFI
        ConnectivityManager.TYPE_ETHERNET -> return NetName.CABLE
        // Mobile subtypes are grouped by generation, and any subtype not listed is reported as G3.
        ConnectivityManager.TYPE_MOBILE -> return when (netinfo.subtype) {
          TelephonyManager.NETWORK_TYPE_GPRS,
          TelephonyManager.NETWORK_TYPE_EDGE,
          TelephonyManager.NETWORK_TYPE_CDMA -> NetName.G2

          TelephonyManager.NETWORK_TYPE_EVDO_0,
          TelephonyManager.NETWORK_TYPE_EVDO_A,
          TelephonyManager.NETWORK_TYPE_UMTS,
          TelephonyManager.NETWORK_TYPE_HSDPA,
          TelephonyManager.NETWORK_TYPE_HSUPA,
          TelephonyManager.NETWORK_TYPE_EVDO_B -> NetName.G3

          TelephonyManager.NETWORK_TYPE_LTE,
          TelephonyManager.NETWORK_TYPE_EHRPD,
          TelephonyManager.NETWORK_TYPE_HSPAP,
          TelephonyManager.NETWORK_TYPE_GSM,
          17,
          TelephonyManager.NETWORK_TYPE_IWLAN -> NetName.G4

          else -> NetName.G3
        }
        else -> return NetName.NONE
      }
    }
    RFLHelper.i(DEVICE_TAG, "getNetWorkName netName = $weakNetName")
    return weakNetName
  }

  @JvmStatic
  fun getNetworkOperatorName(context: Context): String {
    val telephonyManager: TelephonyManager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager

    val operatorName: String = telephonyManager.networkOperatorName
    RFLHelper.i(DEVICE_TAG, "getNetworkOperatorName operatorName = $operatorName")
    return operatorName
  }


  private fun getNumCoresOldPhones(): Int {

    //private class to filter only CPUs from system directory
    class CpuFilter : FileFilter {
      override fun accept(pathname: File): Boolean {
        // Pattern.matches requires the whole name to match, so cpu0 and cpu12 pass while cpufreq
        // or cpuidle do not.
        if (Pattern.matches("cpu[0-9]+", pathname.name)) {
          return true
        }
        return false
      }
    }

    return try {
      val dir = File("/sys/devices/system/cpu/")
      val files = dir.listFiles(CpuFilter())
      // If the directory is missing or unreadable, listFiles returns null. The !! then throws, and
      // the catch reports a single core.
      files!!.size
    } catch (e: Exception) { //Ownly possible default choice
      1
    }
  }

  /**
   * get system total memory.
   */
  @JvmStatic
  fun getSystemTotalMemory(): Long {
    if (cachedTotalMemory == 0L) {
      var br: BufferedReader? = null
      var fr: FileReader? = null
      try {
        fr = FileReader("/proc/meminfo")
        br = BufferedReader(fr, 1024)
        val memoryLines: String? = br.readLine()
        if (memoryLines != null) {
          // The first meminfo line reads like "MemTotal: 3882456 kB". Token 1 is the kB count, and
          // multiplying by 1024 gives bytes: 3975634944.
          val subMemoryLine: Array<String> = memoryLines.split("\\s+".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
          cachedTotalMemory = (subMemoryLine[1].toLong() * 1024)
        }
      } catch (e: Exception) {
        cachedTotalMemory = 0
      } finally {
        try {
          br?.close()
        } catch (e: Exception) {
        }
        try {
          fr?.close()
        } catch (e: Exception) {
        }
      }
      // On failure, 1 GiB is returned without being cached or logged, so the next call tries the
      // file again.
      if (cachedTotalMemory == 0L) {
        return 1024L * 1024 * 1024
      }
    }
    RFLHelper.i(DEVICE_TAG, "getSystemTotalMemory totalMemory = $cachedTotalMemory")
    return cachedTotalMemory
  }

  /**
   * Joins sub[2] through the last element, each followed by a space, so [processor, :, 0] gives "0
   * ". begin and end only decide whether anything is joined. A negative begin or an end larger
   * than the array yields an empty string.
   */
  private fun subStrings2String(sub: Array<String>?, begin: Int, end: Int): String {
    var stringArgs = ""
    if (sub == null) {
      return ""
    }
    if (begin >= 0 && sub.size >= end) {
      val subStrLength = sub.size
      for (i in 2 until subStrLength) {
        stringArgs += (sub[i])
        stringArgs += (" ")
      }
    }
    return stringArgs
  }
}
