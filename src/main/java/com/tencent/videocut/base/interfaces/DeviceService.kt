/*
 * Declares a router service that describes the device: identifiers, CPU, memory, root state,
 * network, storage and a performance tier from 1 to 5. The companion holds network type codes, two
 * string keys and the phone level constants.
 */
package com.tencent.videocut.base.interfaces

import com.tencent.router.core.IService

interface DeviceService : IService {

    companion object {
        /**
         * Network type codes run from 0 to 5, and NET_NONE is 0.
         */
        const val NET_NONE = 0
        const val NET_WIFI = 1
        const val NET_2G = 2
        const val NET_3G = 3
        const val NET_4G = 4
        const val NET_OTHER = 5

        /**
         * String keys named for the device and the phone level.
         */
        const val SP_KEY_DEVICE = "key_device"
        const val SP_KEY_PHONE_LEVEL = "key_phone_level"

        /**
         * Tiers rise from 1 for the weakest devices to 5 for the strongest, which is the same 1 to
         * 5 scale as in getPhoneLevel's doc.
         */
        const val PHONE_LEVEL1 = 1 /** 极差机型 */
        const val PHONE_LEVEL2 = 2 /** 差机型 */
        const val PHONE_LEVEL3 = 3 /** 中端机型 */
        const val PHONE_LEVEL4 = 4 /** 中端机型 */
        const val PHONE_LEVEL5 = 5 /** 高端机型 */
    }

    fun getAndroidCid(): String?

    fun getAndroidId(): String?

    fun getCpuName(): String

    fun getCpuCoresNum(): Int

    fun getCpuMinFreqMHz(): Int

    fun getCpuMaxFreqMHz(): Int

    fun getCpuMinFreqGHz(): Float

    fun getCpuMaxFreqGHz(): Float

    fun getImsi(): String?

    fun getImei(): String?

    fun getImei2(): String?

    fun getMac(): String?

    fun getDevBrand(): String?

    fun getDevModel(): String?

    fun getRomVersion(): String?

    fun getOSVersion(): String?

    fun getApiLevel(): String?

    fun getDeviceName(): String?

    fun getLanguage(): String?

    fun getQimei36(): String?

    fun getQimei(): String?

    fun getQQGuid(): String?

    fun isRoot(): Boolean

    fun getRamSizeMB(): Int

    fun getRamSizeGB(): Float

    fun maxMemoryIsTooLow(): Boolean

    fun getNetworkState(): Int

    fun isNetworkAvailable(): Boolean

    /**
     * Takes the state as an argument, so a caller can test a code it already holds.
     */
    fun isNetworkNone(state: Int): Boolean

    fun getNetworkStateName(): String?

    /**
     * 获取手机型号档次，
     * 1-极低端 2-低端 3-中端 4-高端 5-极高端
     *
     */
    fun getPhoneLevel(): Int

    fun getIPAddress(): String?

    fun getWifiBssid(): String?

    fun isExternalStorageAvailable(): Boolean
}
