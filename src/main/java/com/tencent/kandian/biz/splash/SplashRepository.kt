/*
 * Decides whether a configured business splash ad may be shown now, and keeps its images on local
 * storage. When remote config arrives, onReceiveConfig downloads each entry's pictures on a
 * network thread into splashResourceDir. It records each local path in LocalConfig, keyed by the
 * MD5 of the decoded URL. getValidBusinessSplashData later looks up that same key and returns data
 * only when the file exists. A daily counter in LocalConfig limits how often the ad is returned:
 * resetBusinessSplashShowCountIfNeed zeroes it when the date string changes, and
 * increaseBusinessSplashShowCount adds one per show.
 */
package com.tencent.kandian.biz.splash

import android.net.Uri

import com.tencent.kandian.base.constants.AppConstants
import com.tencent.kandian.base.util.FileUtils
import com.tencent.kandian.base.util.MD5
import com.tencent.kandian.base.util.HttpDownloadUtil
import com.tencent.kandian.base.util.TimeUtil
import com.tencent.kandian.config.local.LocalConfig
import com.tencent.kandian.config.remote.RemoteConfig
import com.tencent.kandian.config.remote.legacy.IAladdinConfigHandler
import com.tencent.kandian.log.QLog
import com.tencent.kandian.repo.aladdin.Config558
import com.tencent.kandian.thread.networkThread
import com.tencent.kandian.thread.normalThread

import java.io.File

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class SplashRepository: ISplashRepository, IAladdinConfigHandler {

    companion object {
        const val TAG = "SplashRepository"

        /**
         * Holds the date string the daily counter belongs to; it is compared with TimeUtil's
         * current date to detect a new day.
         */
        const val SP_KEY_BUSINESS_SPLASH_SHOW_COUNT_DATE = "sp_key_business_splash_show_count_date"
        const val SP_KEY_BUSINESS_SPLASH_SHOW_COUNT_TODAY = "sp_key_business_splash_show_count_today"

        // 每天展示的次数
        const val DEFAULT_BUSINESS_SPLASH_FREQUENCY_PER_DAY = 5

        // 下载重试次数
        const val DOWNLOAD_RETRY_TIME = 3
    }

    /**
     * Download target for splash pictures; each file is named by the MD5 of its decoded URL, and
     * the whole directory is deleted when the config lists no entries.
     */
    val splashResourceDir = "${AppConstants.APP_DATA_PATH}/SplashResource"

    // 如果图片本地ready，返回广告
    // 如果没有本地ready，返回null
    override fun getValidBusinessSplashData(): BusinessSplashData? {
        // 判断广告是否失效
        val splashConfig = RemoteConfig.get(Config558::class.java)

        // With a default of 0, a missing expiry value counts as already expired.
        val expiryDate = splashConfig.showexpirydate(0L)

        // Expiry is stored in seconds, so the current millis are divided by 1000 before comparing.
        if (expiryDate < System.currentTimeMillis() / 1000) {
            QLog.i(TAG, "getValidBusinessSplashData, expire")
            return null
        }

        // 判断是否过频率
        val currentShowCountToday = LocalConfig.getInt(SP_KEY_BUSINESS_SPLASH_SHOW_COUNT_TODAY, 0)
        // With the default of 5, the counter reaching 5 makes every further call that day return
        // null.
        val frequencyPerDayFromConfig = splashConfig.frequencyperday(DEFAULT_BUSINESS_SPLASH_FREQUENCY_PER_DAY)
        // This method never raises the counter itself; only increaseBusinessSplashShowCount does,
        // so callers must report each real show.
        if (currentShowCountToday >= frequencyPerDayFromConfig) {
            QLog.i(TAG, "getValidBusinessSplashData, over show count, currentShowCountToday=$currentShowCountToday, frequencyPerDayFromConfig=$frequencyPerDayFromConfig")
            return null
        }

        val localContentPicUrl: String
        // Stays empty when the entry has no jumpPic, which is allowed; only the content picture is
        // required.
        var localJumpPicUrl = ""
        val name: String
        val showTime: Int
        val isCanSkip: Boolean
        val jumpBtnWidth: Int
        val jumpBtnHeight: Int
        val jumpUrl: String

        try {
            // 读取配置
            val array = JSONArray(RemoteConfig.get(Config558::class.java).infos())

            val length = array.length()
            if (length <= 0) {
                QLog.i(TAG, "getValidBusinessSplashData, length <= 0")
                return null
            }

            // Only the first entry is used for display, although onReceiveConfig downloads
            // pictures for every entry.
            val adConfig = JSONObject(array.get(0).toString())

            // 读取本地内容图片路径
            val contentPicUrl = adConfig.optString("pic")
            // Key must match ensurePicResource, which stores the path under the MD5 of the decoded
            // URL.
            val contentPicUrlMD5 = MD5.toMD5(Uri.decode(contentPicUrl))
            localContentPicUrl = LocalConfig.get(contentPicUrlMD5, "", false)
            // Returns null while the download is pending or has failed, or after the file was
            // deleted, so the ad appears only on a later call once the image is on disk.
            if (localContentPicUrl.isEmpty() || !File(localContentPicUrl).exists()) {
                QLog.i(TAG, "getValidBusinessSplashData, localContentPicUrl not ready, localContentPicUrl=$localContentPicUrl")
                return null
            }

            // 读取本地跳过图片路径
            val jumpPicUrlFromConfig = adConfig.optString("jumpPic")
            // An empty jumpPic skips the lookup entirely and keeps localJumpPicUrl empty.
            val jumpPicUrl = Uri.decode(jumpPicUrlFromConfig)
            if (jumpPicUrl.isNotEmpty()) {
                val jumpPicUrlMD5 = MD5.toMD5(jumpPicUrl)
                localJumpPicUrl = LocalConfig.get(jumpPicUrlMD5, "", false)
                if (localJumpPicUrl.isEmpty() || !File(localJumpPicUrl).exists()) {
                    QLog.i(TAG, "getValidBusinessSplashData, localJumpPicUrl not ready, localJumpPicUrl=$localJumpPicUrl")
                    return null
                }
            }

            // 其他配置读取
            jumpUrl = Uri.decode(adConfig.optString("jump"))
            // These values come from Config558 itself, not from the JSON entry, so they apply to
            // whichever entry is first.
            name = splashConfig.name()
            showTime = splashConfig.showtime()
            isCanSkip = splashConfig.iscanskip() == 1
            jumpBtnWidth = splashConfig.jumpbtnwidth()
            jumpBtnHeight = splashConfig.jumpbtnheight()

        } catch (e: JSONException) {
            QLog.eWithReport(TAG, "handleSplashConfig exception", e)
            return null
        }

        return BusinessSplashData(
            name,
            showTime,
            isCanSkip,
            jumpBtnWidth,
            jumpBtnHeight,
            localContentPicUrl,
            localJumpPicUrl,
            jumpUrl
        )
    }

    /**
     * The limit check in getValidBusinessSplashData compares against this stored value; it returns
     * to 0 only through resetBusinessSplashShowCountIfNeed.
     */
    override fun increaseBusinessSplashShowCount() {
        val currentShowCount = LocalConfig.getInt(SP_KEY_BUSINESS_SPLASH_SHOW_COUNT_TODAY, 0)
        val nextShowCount = currentShowCount + 1
        LocalConfig.setInt(SP_KEY_BUSINESS_SPLASH_SHOW_COUNT_TODAY, nextShowCount)
    }

    /**
     * Returns this instance, so the repository itself receives the config callbacks.
     */
    override val aladdinConfigHandler: IAladdinConfigHandler
        get() = this

    // 接收到配置后
    // 1、把广告资源下载至本地
    // 2、返回true，通知解析成功
    override fun onReceiveConfig(
        configId: Int,
        version: Int,
        configs: MutableMap<String, String>
    ): Boolean {
        QLog.i(TAG, "onReceiveConfig, configs=$configs")

        // Reads infos from RemoteConfig rather than from the configs map passed in; the map is
        // only logged.
        val splashConfig = RemoteConfig.get(Config558::class.java)
        try {
            val array = JSONArray(splashConfig.infos())

            val length = array.length()
            if (length > 0) {
                // The directory must exist before downloads write files into it.
                ensureResourceDir()

                for (i in 0 until length) {
                    val adConfig = JSONObject(array.get(i).toString())
                    val pic = adConfig.optString("pic")
                    val jumpPic = adConfig.optString("jumpPic")

                    val contentPic = Uri.decode(pic)
                    // Content and skip pictures are checked in turn for each entry; each call
                    // returns at once, and any download runs on a network thread.
                    ensurePicResource(contentPic)

                    val skipPic = Uri.decode(jumpPic)
                    ensurePicResource(skipPic)
                }
            } else {
                // An empty list removes all downloaded pictures on a background thread; the path
                // entries in LocalConfig remain, but they then fail the exists() check.
                clearLocalResource()
            }
        } catch (e: JSONException) {
            QLog.eWithReport(TAG, "handleSplashConfig JSONException", e)
        }
        // Returns true even after a JSONException, so the config is reported as handled either
        // way.
        return true
    }

    private fun clearLocalResource() {
        normalThread {
            val dir = File(splashResourceDir)
            if (dir.exists()) {
                FileUtils.deleteFile(dir)
            }
        }
    }

    /**
     * Skips the download while a recorded path still points to an existing file; otherwise it
     * fetches into splashResourceDir, passing DOWNLOAD_RETRY_TIME.
     */
    private fun ensurePicResource(url: String) {
        val urlMD5 = MD5.toMD5(url)
        val localFileUrl = LocalConfig.get(urlMD5, "", false)
        if (localFileUrl.isNotEmpty() && File(localFileUrl).exists()) {
            QLog.i(TAG, "ensurePicResource, url=$url, localFile exist, localPath=$localFileUrl")
            return
        }

        networkThread {
            val localPath = "$splashResourceDir/$urlMD5"
            val download = HttpDownloadUtil.download(url, localPath, DOWNLOAD_RETRY_TIME)
            if (download) {
                QLog.i(TAG, "ensurePicResource, downloadSuccess, url=$url, localPath=$localPath")
                // The path is recorded only after a successful download, so a failed download
                // leaves no key and the ad stays hidden.
                LocalConfig.set(urlMD5, localPath, false)
            } else {
                QLog.eWithReport(TAG, "ensurePicResource, downloadFail, url=$url")
            }
        }
    }

    private fun ensureResourceDir() {
        val dir = File(splashResourceDir)
        if (!dir.exists()) {
            dir.mkdirs()
        }
    }

    /**
     * On first run, the stored date is empty and differs from the current date, so the counter
     * starts at 0 and the date is saved.
     */
    override fun resetBusinessSplashShowCountIfNeed() {
        val currentDate = TimeUtil.getCurrentDateStr()
        val splashShowCountDate = LocalConfig.get(SP_KEY_BUSINESS_SPLASH_SHOW_COUNT_DATE, "")
        if (currentDate != splashShowCountDate) {
            LocalConfig.setInt(SP_KEY_BUSINESS_SPLASH_SHOW_COUNT_TODAY, 0)
            LocalConfig.setString(SP_KEY_BUSINESS_SPLASH_SHOW_COUNT_DATE, currentDate)
            QLog.i(TAG, "resetShowCountIfNeed, currentDate=$currentDate, splashShowCountDate=$splashShowCountDate")
        }
    }

    /**
     * Wiping the config leaves the downloaded pictures and counters as they are.
     */
    override fun onWipeConfig(configId: Int) {
    }
}
