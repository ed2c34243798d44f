package com.tencent.kandian.repo.feeds.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Whether, and when last, an article was read.
 */
@Entity
class ArticleReadInfo {
    @PrimaryKey
    var mArticleID: Long = 0L
    var mIsRead: Boolean = false
    var mLastReadTime: Long = 0L
}
