package com.tencent.tkd.topicsdk.framework

import com.tencent.tkd.topicsdk.TopicSDK
import com.tencent.tkd.topicsdk.bean.AtPersonItem
import com.tencent.tkd.topicsdk.bean.LocationInfo
import com.tencent.tkd.topicsdk.bean.TweetTopicItem

/**
 * The SDK's views' way to the host's data transfer: lists come back with "has more" (the host
 * tells "is end"/"finish") and a non-null message; remembers whether the user has follows and fans.
 */
object DataTransferManager {

    private val dataTransfer get() = TopicSDK.instance().topicSDKConfig.dataTransfer

    /** 1 when the user's first page of follows (fans) had someone, 0 when not, -1 before asking. */
    var hasFollowFlag = -1
        private set
    var hasFansFlag = -1
        private set

    fun setHasFollowFlag(flag: Int) {
        hasFollowFlag = flag
    }

    fun setHasFansFlag(flag: Int) {
        hasFansFlag = flag
    }

    fun getMyFollowList(cookie: ByteArray?, callback: (Int, String, ByteArray?, Boolean, List<AtPersonItem>?) -> Unit) {
        dataTransfer.getMyFollowList(cookie) { code, msg, next, isEnd, list -> callback(code, msg ?: "", next, !isEnd, list) }
    }

    fun getMyFansList(cookie: ByteArray?, callback: (Int, String, ByteArray?, Boolean, List<AtPersonItem>?) -> Unit) {
        dataTransfer.getMyFansList(cookie) { code, msg, next, isEnd, list -> callback(code, msg ?: "", next, !isEnd, list) }
    }

    fun getTweetTopicList(page: Int, callback: (Int, String, ByteArray?, Boolean, List<TweetTopicItem>?) -> Unit) {
        dataTransfer.getTweetTopicList(page) { code, msg, next, finish, list -> callback(code, msg ?: "", next, !finish, list) }
    }

    fun getLocationInfoList(locationInfo: LocationInfo?, callback: (Int, String, List<LocationInfo>?) -> Unit) {
        dataTransfer.getLocationInfoList(locationInfo) { code, msg, list -> callback(code, msg ?: "", list) }
    }
}
