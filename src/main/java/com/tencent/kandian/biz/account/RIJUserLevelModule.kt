package com.tencent.kandian.biz.account

import com.tencent.kandian.base.app.KanDianApplication
import com.tencent.kandian.base.app.kdId
import com.tencent.kandian.log.QLog
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * The signed-in user's activity level: fetched from the user's profile after each login
 * ([UserLevelInitializer]) and read from the cache by the features it unlocks (long comments).
 */
class RIJUserLevelModule private constructor() {

    @Volatile
    private var cachedLevel: Int? = null

    /** Fetches the signed-in user's profile from the server and keeps its activity level. */
    fun preRequestUserLevel() {
        val uin = kdId
        MainScope().launch {
            val userInfo = KanDianApplication.runtime.userInfoRepository.queryServerUserInfoWithNoCache(uin)
            cachedLevel = userInfo?.activeLevel
            QLog.i(TAG, "preRequestUserLevel uin=$uin level=$cachedLevel")
        }
    }

    /**
     * Whether the signed-in user has reached [level]. Without a fetched level the profile cache is
     * read; [requestIfAbsent] then also starts a fetch for the next call.
     */
    fun getCacheUserLevel(level: Int, requestIfAbsent: Boolean): Boolean {
        val current = cachedLevel
            ?: KanDianApplication.runtime.userInfoRepository.queryCacheUserInfoWithOutChange(kdId)?.activeLevel
        if (current == null && requestIfAbsent) {
            preRequestUserLevel()
        }
        return (current ?: 0) >= level
    }

    companion object {
        private const val TAG = "RIJUserLevelModule"
        private val instance by lazy { RIJUserLevelModule() }

        @JvmStatic
        fun get(): RIJUserLevelModule = instance
    }
}
