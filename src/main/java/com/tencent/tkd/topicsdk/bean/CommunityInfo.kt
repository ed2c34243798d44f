package com.tencent.tkd.topicsdk.bean

import java.io.Serializable

/** A community a post can be delivered to. */
class CommunityInfo : Serializable {
    var communityId: String = ""
    var title: String = ""
    var intro: String = ""
    var jumpUrl: String = ""
}
