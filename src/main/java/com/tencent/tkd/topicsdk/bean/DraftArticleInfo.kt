package com.tencent.tkd.topicsdk.bean

import com.tencent.tkd.weibo.bean.EditObject
import java.io.Serializable

/** An unpublished post kept in the draft box. */
class DraftArticleInfo : Serializable {
    var publishId: String = ""
    var content: ArrayList<EditObject> = ArrayList()
    var displayItems: List<DisplayItem> = emptyList()
    var originContentInfo: String = ""
    var allowCommentAfterPublishConfig: Boolean = false
    var communityInfo: CommunityInfo? = null
    var locationInfo: LocationInfo? = null
    var updateTime: Long = 0

    val hasMedia: Boolean
        get() = displayItems.isNotEmpty()

    /** The kind of the draft's media (a post holds photos or one video), null without media. */
    fun getMediaType(): MediaType? = displayItems.firstOrNull()?.media?.type
}
