package com.tencent.kandian.repo.feeds

import com.tencent.kandian.repo.feeds.entity.AbsBaseArticleInfo
import com.tencent.kandian.repo.feeds.entity.mPackInfoObj

/** Helpers of the feed's card components. */
object UtilsForComponent {
    /** The card's header in its pack info: 1 a special topic's title, 2 the friends who recommend it, 0 none. */
    const val HEADER_TYPE_NONE = 0
    const val HEADER_TYPE_SPECIAL_TOPIC = 1
    const val HEADER_TYPE_FRIEND_RECOMMEND = 2

    @JvmStatic
    fun getHeaderType(articleInfo: AbsBaseArticleInfo?): Int {
        val packInfo = articleInfo?.mPackInfoObj ?: return HEADER_TYPE_NONE
        return when {
            packInfo.msg_special_topic_info.has() -> HEADER_TYPE_SPECIAL_TOPIC
            packInfo.msg_friend_recommend_info.has() -> HEADER_TYPE_FRIEND_RECOMMEND
            else -> HEADER_TYPE_NONE
        }
    }
}
