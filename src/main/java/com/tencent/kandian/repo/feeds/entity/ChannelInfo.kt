package com.tencent.kandian.repo.feeds.entity

/** A channel of the feed as the channel list (oidb 0x69f) gives it. */
class ChannelInfo {
    var mChannelID: Int = 0
    var mChannelName: String = ""
    var mChannelType: Int = 0
    var mIsFirstReq: Boolean = false
    var mFrameColor: Int = 0
    var mFontColor: Int = 0
    var mJumpUrl: String? = null
}
