package com.tencent.videocut.utils

import android.content.Context
import android.os.Build
import java.net.Inet4Address
import java.net.NetworkInterface

/**
 * Device facts for request headers and the so loader.
 */
object DeviceUtils {

    @JvmStatic
    fun getDeviceModel(): String = Build.MODEL.orEmpty()

    /**
     * The first IPv4 address of an interface that is up and not loopback, or "" when there is none.
     */
    @JvmStatic
    fun getIPAddress(context: Context): String {
        return try {
            NetworkInterface.getNetworkInterfaces()?.toList().orEmpty()
                .filter { it.isUp && !it.isLoopback }
                .flatMap { it.inetAddresses.toList() }
                .firstOrNull { it is Inet4Address }?.hostAddress.orEmpty()
        } catch (e: Exception) {
            ""
        }
    }

    @JvmStatic
    fun isCpuHasArm64(): Boolean = Build.SUPPORTED_64_BIT_ABIS.any { it.startsWith("arm64") }
}
