package com.tencent.kandian.repo.feeds.entity

/** A channel tab's cover as the channel buttons (channel_button.Channel) give it. */
class TabChannelCoverInfo {
    var mChannelCoverId: Long = 0L
    var mChannelCoverName: String = ""
    var redPoint: RedPoint? = null
    var mChannelCoverPicUrl: String = ""
    var mIconUrl: String = ""
    var mChannelJumpUrl: String? = null
    /** 1 when the tab opens mChannelJumpUrl, else 0. */
    var mColumnType: Int = 0
    var startTimestamp: Long = 0L
    var endTimestamp: Long = 0L
    var boldFont: Int = 0
    var fontsColor: Int = 0
    var showCover: Int = 0
    var proxy: String? = null
    var showIcon: Int = 0
    var reason: Int = 0
    var onlyCover: Int = 0
    var mChannelType: Int = 0
    var sectionId: Long = 0L
    var bid: Long = 0L
    var dynamicSort: Int = 0
    var mChannelCoverIcon: String = ""
    var mChannelVersion: String = ""
}

/** The red point of a channel tab, shown between startTimestamp and endTimestamp. */
class RedPoint {
    var show: Boolean = false
    var startTimestamp: Long = 0L
    var endTimestamp: Long = 0L
    var type: Int = 0
    var titleText: String? = null
    var titleColor: Int = 0
    var titleBgColor: Int = 0
}
