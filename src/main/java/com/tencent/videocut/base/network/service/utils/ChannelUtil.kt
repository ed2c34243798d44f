/*
 * Looks up the app's channel string once through AppInfoService and caches it; the is-checks below
 * each compare that one cached value with a fixed literal, so the first successful lookup decides
 * all later answers.
 */
package com.tencent.videocut.base.network.service.utils

import android.content.Context
import android.text.TextUtils
import com.tencent.router.core.Router
import com.tencent.videocut.base.interfaces.AppInfoService

object ChannelUtil {

    private const val TAG = "ChannelUtil"

    interface Channel {
        companion object {
            const val BUGLY_GRAY = "027081004_D"
        }
    }

    fun getChannel(context: Context?): String? {
        return getChannel(context, "DEBUG_T")
    }

    fun isBuglyGrayChannel(context: Context?): Boolean {
        return TextUtils.equals(Channel.BUGLY_GRAY, getChannel(context))
    }

    fun isDevelopChannel(context: Context?): Boolean {
        val channel = getChannel(context)
        return TextUtils.equals("LOCAL_T", channel) || TextUtils.equals("RDM_T", channel)
    }

    fun isGooglePlayChannel(context: Context?): Boolean {
        return TextUtils.equals("GM_A", getChannel(context))
    }

    private var mChannelId: String? = null
    /**
     * Returns the cached value if it is non-empty, else the service's value, else defaultChannel,
     * storing whichever wins; a null or empty result leaves the cache empty, so the next call asks
     * the service again.
     */
    fun getChannel(context: Context?, defaultChannel: String?): String? {
        if (!TextUtils.isEmpty(mChannelId)) {
            return mChannelId
        }
        mChannelId = Router.getService(AppInfoService::class.java).getChannel(context)
        if (!TextUtils.isEmpty(mChannelId)) {
            return mChannelId
        }
        mChannelId = defaultChannel
        return defaultChannel
    }
}
