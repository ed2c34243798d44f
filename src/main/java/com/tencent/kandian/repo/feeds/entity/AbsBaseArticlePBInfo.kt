package com.tencent.kandian.repo.feeds.entity

import androidx.room.Entity

/**
 * An article of the feed cache as the server sent it: the serialised ArticleSummary message with
 * its sequence, read state and the time it was stored. Keyed by (id, innerUniqueID).
 */
@Entity(primaryKeys = ["id", "innerUniqueID"])
class AbsBaseArticlePBInfo {
    var id: Long = 0L
    var updateTime: Long = 0L
    var recommendSeq: Long = 0L
    var readStatus: Int = 0
    var innerUniqueID: String = ""
    var articleSummary: ByteArray? = null
}
