/*
 * Reads package facts (version name, version code, build number, channel) and caches them in
 * object fields, then combines them into the QUA and release-version strings. getQUA and
 * getReleaseVersion share initQua, which loads the version name through getBuildNumber using the
 * global context, so those two need no Context argument. Each getter treats an empty or zero field
 * as not yet loaded, so a failed lookup is tried again on the next call.
 */
package com.tencent.videocut.base.network.service.utils

import android.content.Context
import android.content.pm.PackageManager
import com.tencent.logger.Logger
import com.tencent.videocut.base.core.GlobalContext

object PackageUtils {
    const val appName = "Oscar"
    const val appNameWithPlatform = "Android-Oscar"

    private const val TAG = "WnsConfig"

    private var versionCode: Int = 0
    private var buildNumber: String? = null
    private var versionName: String? = null
    private var channelId: String? = "RDM_T"

    private var quaStr: String = ""
    private var releaseVersion: String = ""

    private const val OFFICIAL_BUILD_NUMBER_LIMIT = 3

    private const val PATCH_VERSION_NAME_PATTERN = "\\d+\\.\\d+\\.\\d+\\.\\d+"

    fun getBuildNumber(context: Context): String? {
        if (!buildNumber.isNullOrEmpty()) {
            return buildNumber
        }
        try {
            val versionNameTemp = getVersionName(context) ?: ""
            buildNumber = versionNameTemp.substring(versionNameTemp.lastIndexOf('.') + 1, versionNameTemp.length)
        } catch (e: Exception) {
            Logger.e(TAG, e)
        }
        return buildNumber
    }

    fun getChannelId(context: Context): String? {
        if (!channelId.isNullOrEmpty()) {
            return channelId
        }
        channelId = ChannelUtil.getChannel(context,"RDM_T")
        if (channelId.isNullOrEmpty()) {
            channelId = "RDM_T"
        }
        return channelId
    }

    /**
     * Built once the version name and build number are loaded and then cached, so later changes
     * to the version or channel fields are not reflected.
     */
    fun getQUA(): String {
        if (quaStr.isNotEmpty() && !versionName.isNullOrEmpty() && !buildNumber.isNullOrEmpty()) {
            return quaStr
        }
        initQua()
        return quaStr
    }

    fun getReleaseVersion(): String {
        if (releaseVersion.isNotEmpty() && !versionName.isNullOrEmpty() && !buildNumber.isNullOrEmpty()) {
            return releaseVersion
        }
        initQua()
        return releaseVersion
    }

    /**
     * Zero means not loaded; a failed lookup leaves it at zero, so the package manager is queried
     * again on the next call.
     */
    fun getVersionCode(context: Context): Int {
        if (versionCode != 0) return versionCode
        try {
            val info = context.packageManager.getPackageInfo(context.packageName, 0)
            versionCode = info.versionCode
        } catch (e: PackageManager.NameNotFoundException) {
            Logger.e(TAG, e)
        }
        return versionCode
    }

    fun getVersionName(context: Context): String? {
        if (!versionName.isNullOrEmpty()) {
            return versionName
        }
        try {
            val info = context.packageManager.getPackageInfo(context.packageName, 0)
            versionName = info.versionName
        } catch (e: Exception) {
            Logger.e(TAG, e)
        }
        return versionName
    }

    private fun initQua() {
        // Loads the version name and build number, which stay null until first read.
        getBuildNumber(GlobalContext.getContext())
        quaStr = if (channelId!!.contains("_")) {
            "V1_AND_WEISHI_${versionName}_${buildNumber}_${channelId}"
        } else {
            "V1_AND_WEISHI_${versionName}_${buildNumber}_${channelId}_D"
        }

        releaseVersion = "AND_WEISHI_${versionName}"
        if (channelId!!.startsWith("RDM")) {
            releaseVersion += "_RDM"
        }

        Logger.i(TAG, "initQUA : " + quaStr)
    }
}
