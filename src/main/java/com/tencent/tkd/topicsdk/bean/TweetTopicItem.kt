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
}
