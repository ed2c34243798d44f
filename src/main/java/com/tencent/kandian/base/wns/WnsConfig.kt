/*
 * Holds fixed WNS client settings and builds version strings from them, with the numeric version
 * code read once from the build config. The derived strings are computed lazily on first access. A
 * marker file in the app's files directory switches non-public builds to the test environment.
 */
package com.tencent.kandian.base.wns

import com.tencent.kandian.BuildConfig
import com.tencent.kandian.base.app.application
import java.io.File

object WnsConfig {
    const val retryFlag = 1
    const val retryCount = 3
    const val requestTimeOut = 10 * 1000 //网络链接超时时间
    const val wnsCmdName = "TCutAppAuth.WnsProxy"
    const val wnsAccessDomain = "dt.wns.example"
    const val quaVersion = "V1"
    const val platform = "AND"
    /**
     * The two literals never match, so appName is "kdapp".
     */
    val appName = "kdapp" + if ("kd" == "future") "_future" else ""
    const val businessId = "TCUT_IP"
    const val channelId = "999"
    const val appID = 0
    const val versionName = "3.2.6"
    internal val versionCode = BuildConfig.VERSION_CODE.toInt()

    val build: String
            by lazy {
                val versionCodeString = "$versionCode"
                val versionsCoursePieces = versionCodeString.split(".")
                if (versionsCoursePieces.size < 2) {
                    "0"
                } else versionsCoursePieces.subList(1, versionsCoursePieces.size - 1)
                    .joinToString(".")
            }

    val releaseVersion: String
                by lazy {
                    // Joins platform, version name, version code and channel with underscores,
                    // giving AND_3.2.6_ followed by the code and then _999.
                    arrayOf(
                        platform,
                        versionName,
                        versionCode.toString(),
                        channelId
                    ).joinToString("_")
                }
    val qua: String
                by lazy {
                    arrayOf(
                        quaVersion,
                        platform,
                        businessId,
                        versionName,
                        versionCode.toString(),
                        channelId,
                        "B"
                    ).joinToString("_")
                }

    const val unkownErrorCode = -99999


    private val testEnvConfigPath: String
                by lazy {
                    application.filesDir.absolutePath + "/test"
                }

    const val DEBUG_IP_AND_PORT = "203.0.113.10:80"

    /**
     * The getter is false in public builds whatever the file state. Setting true recreates the
     * marker as an empty file, and setting false deletes it; readers see the change on their next
     * get.
     */
    var useTestEnv
        get() = !BuildConfig.IS_PUBLIC_VERSION && File(testEnvConfigPath).exists()
        set(value) {
            val file = File(testEnvConfigPath)
            if (value) {
                if (file.exists()) {
                    file.delete()
                }
                file.createNewFile()
            } else {
                file.delete()
            }
        }
}
