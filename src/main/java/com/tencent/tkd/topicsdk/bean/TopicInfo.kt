package com.tencent.tkd.topicsdk.bean

import java.io.Serializable

/** A topic a user creates or edits. */
class TopicInfo : Serializable {
    var topicId: Long = 0
    var title: String = ""
    var intro: String = ""
    var coverUrl: String = ""
}
