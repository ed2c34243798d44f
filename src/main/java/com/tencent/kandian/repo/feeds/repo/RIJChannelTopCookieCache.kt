/*
 * Caches each channel's top cookie in memory, keyed by channel ID, and mirrors writes to the local
 * DB. loadChannelTopCookieListFromDB fills the map asynchronously. updateChannelTopCookie creates
 * or edits an entry and saves it to memory and the DB, and getChannelTopCookie reads only the map.
 */
package com.tencent.kandian.repo.feeds.repo

import com.tencent.kandian.repo.feeds.entity.ChannelTopCookie
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * 记录每个频道的topCookie.
 */
class RIJChannelTopCookieCache {
    private val mChannelTopCookieMap = LinkedHashMap<Int, ChannelTopCookie>()

    private fun saveChannelTopCookie2Map(channelTopCookie: ChannelTopCookie) {
        mChannelTopCookieMap[channelTopCookie.mChannelID] = channelTopCookie
    }

    /**
     * Returns null for a channel with no entry or an entry with no cookie.
     */
    fun getChannelTopCookie(channelID: Int?): ByteArray? {
        return mChannelTopCookieMap[channelID]?.mSetTopCookie
    }

    fun clear() {
        mChannelTopCookieMap.clear()
    }

    fun loadChannelTopCookieListFromDB() {
        // Each call launches on a new MainScope, and DB entries replace map entries with the same
        // channel ID.
        MainScope().launch {
            RIJArticleInfoLocalDBRepo.loadChannelTopCookieFromDB().let { list ->
                if (list.isNotEmpty()) {
                    list.forEach {
                        saveChannelTopCookie2Map(it)
                    }
                }
            }
        }
    }

    /**
     * Only channel 70 with a non-null cookie changes mSetTopCookie; any other call still creates
     * or re-saves the entry. For example, (5, bytes) on an empty map stores an entry for 5 with no
     * cookie.
     */
    fun updateChannelTopCookie(channelID: Int?, setTopCookie: ByteArray?) {
        var channelTopCookie = mChannelTopCookieMap[channelID]
        if (channelTopCookie == null) {
            channelTopCookie = ChannelTopCookie().apply {
                // The map keys are non-null Ints, so a null channelID never finds an entry and
                // throws here.
                mChannelID = channelID!!
                if (channelID == 70 && setTopCookie != null) {
                    mSetTopCookie = setTopCookie
                }
            }
        } else {
            if (channelID != null) {
                if (channelID == 70 && setTopCookie != null) {
                    channelTopCookie.mSetTopCookie = setTopCookie
                }
            }
        }

        // 保存到内存中
        saveChannelTopCookie2Map(channelTopCookie)

        // 在保存到DB中
        saveChannelTopCookieToDB(channelTopCookie)
    }

    fun saveChannelTopCookieToDB(finalChannelTopCookie: ChannelTopCookie) {
        RIJArticleInfoLocalDBRepo.saveChannelTopCookieToDB(finalChannelTopCookie)
    }
}
