/*
 * Reads the distribution channel that Walle's ChannelReader stores inside the installed APK, which
 * it finds through the application's sourceDir. getChannelInfo and getChannelInfoMap read the APK
 * file again on every call, and the indexing operator is built on the map. getChannel keeps the
 * first channel it finds in apkChannelId, and isInnerChannel compares that result with
 * INNER_USER_CHANNEL.
 */
package com.tencent.kandian.base.util

import android.text.TextUtils
import com.meituan.android.walle.ChannelInfo
import com.meituan.android.walle.ChannelReader
import com.tencent.kandian.base.app.KanDianApplication
import java.io.File

object ApkChannelUtils {
    private const val INNER_USER_CHANNEL = "666666"
    private var apkChannelId = ""

    private fun getApkPath(): String? {
        val context = KanDianApplication.getRuntime().appContext
        val applicationInfo = context.applicationInfo
        return applicationInfo?.sourceDir
    }

    /**
     * Returns null both when the APK path or the channel map is unavailable and when key is absent
     * from the map.
     */
    operator fun get(key: String): String? {
        val channelInfoMap = getChannelInfoMap()

        return when {
            channelInfoMap == null -> null
            else -> channelInfoMap[key]
        }
    }

    /**
     * Only a channel that was found is cached. When none is found, defaultChannel is returned
     * without caching, so later calls read the APK again. isInnerChannel relies on the default "1"
     * here.
     */
    fun getChannel(defaultChannel: String = "1"): String = when {
        apkChannelId.isNotEmpty() -> apkChannelId
        else -> {
            val channelInfo = getChannelInfo()

            when (val channel = channelInfo?.channel) {
                null -> defaultChannel
                else -> {
                    apkChannelId = channel
                    channel
                }

            }
        }
    }

    /**
     * An empty or null sourceDir gives null without touching the file system.
     */
    fun getChannelInfo(): ChannelInfo? {
        val apkPath = getApkPath()

        return when {
            TextUtils.isEmpty(apkPath) -> null
            else -> {
                val file = File(apkPath)
                ChannelReader.get(file)
            }
        }
    }

    fun getChannelInfoMap(): MutableMap<String, String>? {
        val apkPath = getApkPath()

        return when {
            TextUtils.isEmpty(apkPath) -> null
            else -> {
                val file = File(apkPath)
                ChannelReader.getMap(file)
            }
        }
    }

    fun isInnerChannel() = getChannel() == INNER_USER_CHANNEL
}
