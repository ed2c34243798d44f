/*
 * Builds and caches the one article entry behind the waterfall header banner, using a remote
 * banner config string. generateWaterFallHeaderViewData parses that string as a JSON array,
 * URL-decodes each jump_url and keeps banners that are permanent or inside their time window. It
 * wraps the kept banners in a page JSON on a new AbsBaseArticleInfo. The cache is built on first
 * initialisation, on every successful login event, and by refreshHeaderArticleInfo once at least
 * ten minutes have passed since lastRefreshDataTime. Any of these rebuilds may store null.
 */
package com.tencent.kandian.biz.main.recommend

import android.os.Build

import androidx.annotation.RequiresApi

import com.tencent.kandian.biz.common.utils.RIJUserSettingUtils
import com.tencent.kandian.biz.login.event.LoginEvent
import com.tencent.kandian.biz.login.event.LoginSuccess
import com.tencent.kandian.config.remote.RemoteConfig
import com.tencent.kandian.log.QLog
import com.tencent.kandian.repo.aladdin.Config513
import com.tencent.kandian.repo.feeds.entity.AbsBaseArticleInfo
import com.tencent.lifecycleeventbus.EventObserver
import com.tencent.lifecycleeventbus.LifecycleEventBus
import com.tencent.lifecycleeventbus.ThreadMode

import java.net.URLDecoder
import java.text.SimpleDateFormat
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Locale

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

object RecommendHeaderViewDataManager {

    const val TAG = "RecommendHeaderViewDataManager"

    /**
     * 最小强制刷新PTS数据的间隔时间
     */
    private const val FORCE_REFRESH_TIME_LIMIT_IN_MILLS = 10 * 60 * 1000
    /**
     * 用来记录上次强制刷新的时间
     */
    var lastRefreshDataTime: Long = System.currentTimeMillis()
    /**
     * RecommendHeaderViewDataManager持有的AbsBaseArticleInfo
     */
    private var headerArticleInfo: AbsBaseArticleInfo? = generateWaterFallHeaderViewData()

    /**
     * Returns the cached value without checking its age; call refreshHeaderArticleInfo when the
     * ten-minute rebuild should apply.
     */
    fun getHeaderArticleInfo(): AbsBaseArticleInfo? = headerArticleInfo

    /**
     * Runs after headerArticleInfo's initializer, so the first build happens before this observer
     * is registered; a login success rebuilds the cache but leaves lastRefreshDataTime unchanged,
     * so the ten-minute timer does not restart.
     */
    init {
        LifecycleEventBus.observeForever(ThreadMode.ORIGIN, LoginEvent::class.java, EventObserver { event ->
            if (event.status == LoginSuccess) {
                headerArticleInfo = generateWaterFallHeaderViewData()
            }
        })
    }

    /**
     * BannerConfig数据过滤
     */
    private fun bannerDataFilter(jsonArray: JSONArray): JSONArray {
        // Decoding runs outside the per-item try, so a non-object element or a malformed percent
        // escape throws out of this method, and generateWaterFallHeaderViewData's catch then
        // returns null for the whole header.
        val valueDecodedBannerList = getUrlDecodedArray(jsonArray)
        val bannerList = JSONArray()
        val length = valueDecodedBannerList.length()
        if (length > 0) { // 再过滤掉不合规的banner
            var i = 0
            do {
                // Only JSONException and IllegalArgumentException are caught here, and they drop
                // just this item; any other exception leaves the loop and makes
                // generateWaterFallHeaderViewData return null.
                try {
                    val bannerItem = valueDecodedBannerList.getJSONObject(i)
                    // A banner is kept when it has neither start_time nor end_time, or when it has
                    // both and the current time is inside the window; a banner with only one of
                    // the two keys is dropped.
                    if (isPermanentBanner(bannerItem) || isInValidTime(bannerItem)) {
                        bannerList.put(bannerItem)
                    }
                } catch (e: JSONException) {
                    QLog.eWithReport(TAG, e.message,
                        "com/tencent/kandian/biz/main/recommend/RecommendHeaderViewDataManager", "bannerDataFilter", "103")
                } catch (e: IllegalArgumentException) {
                    QLog.eWithReport(TAG, e.message,
                        "com/tencent/kandian/biz/main/recommend/RecommendHeaderViewDataManager", "bannerDataFilter", "105")
                }
            } while (++i < length)
        }
        return bannerList
    }

    /**
     * 获取离线pts view的articleInfo
     */
    private fun generateWaterFallHeaderViewData(): AbsBaseArticleInfo? {
        val bannerConfigInfo = RemoteConfig.get(Config513::class.java).bannerConfigInfo("")
        // Youth mode suppresses the header whatever the config holds.
        if (bannerConfigInfo.isEmpty() || RIJUserSettingUtils.isYouthMode) return null
        val bannerListArray = try {
            bannerDataFilter(JSONArray(bannerConfigInfo))
        } catch (e: Exception) {
            QLog.i(TAG, "banner config convert JSONArray error, bannerConfigInfo=$bannerConfigInfo")
            return null
        }
        if (bannerListArray.length() <= 0) {
            QLog.i(TAG, "banner config convert JSONArray length=0, bannerConfigInfo=$bannerConfigInfo")
            return null
        }

        // proteusItemsData ends up as
        // {"pts_page_name":"kd_app_waterfall_header_cell","datas":[...kept banners...]},
        // serialized to a string.
        val articleInfo = AbsBaseArticleInfo()
        val pageObject = JSONObject()
        pageObject.put("pts_page_name", "kd_app_waterfall_header_cell")
        pageObject.put("datas", bannerListArray)
        articleInfo.mFeedType = -1
        articleInfo.proteusItemsData = pageObject.toString()
        articleInfo.ptsWaterFallHeader = true

        return articleInfo
    }

    /**
     * 对JSONArray中的每个元素的jump_url做urlDecode
     */
    private fun getUrlDecodedArray(srcJSONArray: JSONArray): JSONArray {
        val jsonArray = JSONArray()
        val length = srcJSONArray.length()

        if (length > 0) {
            var i = 0

            do {
                val obj = srcJSONArray.getJSONObject(i)

                val jumpUrl = obj.optString("jump_url", "")
                // obj is the same instance held by the source array, so the source array is
                // modified as well; for example a%20b+c decodes to "a b c".
                val decodeJumpUrl = URLDecoder.decode(jumpUrl, "UTF-8")
                obj.put("jump_url", decodeJumpUrl)

                jsonArray.put(obj)
                ++i
            } while (i < length)
        }

        return jsonArray
    }

    /**
     * 校验是否是合理时间段
     */
    private fun isInValidTime(jsonObject: JSONObject): Boolean {
        if (jsonObject.has("start_time") && jsonObject.has("end_time")) {
            // java.time needs API 26, so older devices use SimpleDateFormat; both branches read
            // the "yyyy-MM-dd HH:mm" strings in the device's default time zone.
            return if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                isInValidTimeWithCompatibleApi(jsonObject)
            } else {
                isInValidTimeWithNewApi(jsonObject)
            }
        }
        return false
    }

    /**
     * 校验是否是合理时间段 - 低版本适配
     */
    private fun isInValidTimeWithCompatibleApi(jsonObject: JSONObject): Boolean {
        val curTime = System.currentTimeMillis()
        val startTime =
            SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US).parse(jsonObject.getString("start_time"))?.time
        val endTime =
            SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US).parse(jsonObject.getString("end_time"))?.time
        // Compares milliseconds with both ends inclusive, so with end_time at 10:30 the banner is
        // shown only up to exactly 10:30:00.000.
        return startTime != null && endTime != null && curTime in startTime..endTime
    }

    /**
     * 校验是否是合理时间段 - 新版本适配
     */
    @RequiresApi(Build.VERSION_CODES.O)
    private fun isInValidTimeWithNewApi(jsonObject: JSONObject): Boolean {
        // Compares whole seconds and truncates the current time, so with end_time at 10:30 the
        // banner stays through 10:30:00.999 and drops out from 10:30:01.
        val curTimeStamp = System.currentTimeMillis() / 1000
        val startTimeStamp = LocalDateTime.parse(jsonObject.getString("start_time"),
            DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm"))
            // LocalDateTime不含时区，这里用atZone()转换为系统时区的时间
            .atZone(ZoneId.systemDefault())
            .toInstant()
            .epochSecond
        val endTimeStamp = LocalDateTime.parse(jsonObject.getString("end_time"),
            DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm"))
            .atZone(ZoneId.systemDefault())
            .toInstant()
            .epochSecond

        return curTimeStamp in startTimeStamp..endTimeStamp
    }

    /**
     * 判断是否是恒定显示时间的banner
     */
    private fun isPermanentBanner(jsonObject: JSONObject): Boolean {
        return !jsonObject.has("start_time") && !jsonObject.has("end_time")
    }

    /**
     * 用于获取WaterfallHeaderViewData数据
     */
    fun refreshHeaderArticleInfo(): AbsBaseArticleInfo? {
        // 等待10min后，强制刷新PTS数据
        if (System.currentTimeMillis() - lastRefreshDataTime >= FORCE_REFRESH_TIME_LIMIT_IN_MILLS) {
            // Example: if lastRefreshDataTime is t, a call at t + 599999 ms returns the cached
            // value and a call at t + 600000 ms rebuilds it. lastRefreshDataTime starts at object
            // creation, so the first forced rebuild comes ten minutes after that. A rebuild may
            // store null, and that null is returned until the next rebuild.
            headerArticleInfo = generateWaterFallHeaderViewData()
            lastRefreshDataTime = System.currentTimeMillis()
            QLog.i(TAG, "[refreshHeaderArticleInfo]: force refresh at $lastRefreshDataTime")
        }
        return headerArticleInfo
    }
}
