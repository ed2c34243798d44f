package com.tencent.kandian.repo.feeds.entity

/** A tag of the feed (oidb 0xb83): its id, name, score and the channel it leads to. */
data class TagInfo(val tagId: Long, val tagName: String, val score: Double, val channel: Long)
