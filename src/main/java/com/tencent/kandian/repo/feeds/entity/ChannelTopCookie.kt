package com.tencent.kandian.repo.feeds.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The server's cookie for a channel's pinned articles, sent back with the channel's next request.
 */
@Entity
class ChannelTopCookie {
    @PrimaryKey
    var mChannelID: Int = 0
    var mSetTopCookie: ByteArray? = null
}
