/*
 * Holds a topic a post can join as a mutable serializable record. The no-argument constructor
 * leaves every field at its empty or zero default, and the full constructor sets all twelve fields
 * at once.
 */
package com.tencent.tkd.topicsdk.bean

import java.io.Serializable

/** A topic a post can join: normal topics, and bounce (activity) topics with a submit limit. */
class TweetTopicItem : Serializable {
    var rowkey: String = ""
    var bounceId: String = ""
    var name: String = ""
    var type: Int = 0
    var iconUrl: String = ""
    var jumpUrl: String = ""
    var discussNum: Long = 0
    var readingNum: Long = 0
    var discussStr: String = ""
    var readingStr: String = ""
    var remainSubmitCount: Int = 0
    var bounce: Long = 0

    constructor()

    /**
     * The parameter order differs from the field order, with type first and jumpUrl last, so
     * positional callers must follow this list exactly.
     */
    constructor(
        type: Int, rowkey: String, iconUrl: String, name: String, discussNum: Long, discussStr: String,
        readingNum: Long, readingStr: String, bounceId: String, remainSubmitCount: Int, bounce: Long, jumpUrl: String
    ) {
        this.type = type
        this.rowkey = rowkey
        this.iconUrl = iconUrl
        this.name = name
        this.discussNum = discussNum
        this.discussStr = discussStr
        this.readingNum = readingNum
        this.readingStr = readingStr
        this.bounceId = bounceId
        this.remainSubmitCount = remainSubmitCount
        this.bounce = bounce
        this.jumpUrl = jumpUrl
    }
}
