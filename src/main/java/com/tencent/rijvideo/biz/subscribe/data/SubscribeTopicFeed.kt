/*
 * A topic entry, stored in a table and shown in lists, built from a TopicFeedListInfo protobuf.
 * initFromBody fills it from a live body and keeps the serialized bytes, and parseFeed rebuilds
 * the topic, state, video list and cookie from those stored bytes. Identity is topic ID plus
 * subscribeTopicType, and the state setter records the previous state and an update count.
 */
package com.tencent.rijvideo.biz.subscribe.data

import com.google.protobuf.ByteString
import com.google.protobuf.InvalidProtocolBufferException
import com.tencent.rijvideo.biz.data.TopicInfo
import com.tencent.rijvideo.common.BasePtsInfo
import com.tencent.rijvideo.common.ListItem
import com.tencent.rijvideo.common.request.asyncsso.IPBData
import com.tencent.rijvideo.library.database.FeedBase
import com.tencent.rijvideo.library.database.Logger
import com.tencent.rijvideo.proto.common.FeedProto

@FeedBase.Table("subscribe_topic_feed")
data class SubscribeTopicFeed(var topicFeedListInfo: FeedProto.TopicFeedListInfo) : FeedBase(), ListItem, IPBData<FeedProto.TopicFeedListInfo>, BasePtsInfo {
    var isEnd = false
    var isRequesting = false
    var hasReportExposure = false//记录是否上报曝光
    var isShowComment = false
    var isShowPlayList = false

    var state = 0
        set(value) {
            // Assigning the current value again leaves lastState and curUpdateNum untouched.
            if (field != value) {
                lastState = field
                // For example, going from state 2 to 0 with updateNum 5 sets lastState to 2 and
                // curUpdateNum to 5, while any other change resets curUpdateNum to 0.
                if (lastState == 2) {
                    //离开状态2时记录当前更新数
                    curUpdateNum = topicInfo?.updateNum ?: 0
                } else {
                    curUpdateNum = 0
                }
            }
            field = value
        }
    var lastState = 0
    var curUpdateNum = 0
    @FeedBase.Column(unique = true, value = "topic_id")
    var topicID = 0
    @FeedBase.Column("byte_data")
    var byteData: ByteArray? = null
    @FeedBase.Column("subscribe_topic_type")
    var subscribeTopicType = 0
    var topicInfo: TopicInfo? = null
    var feedList: ArrayList<SubscribeVideoFeed> = ArrayList()
    var cookie: ByteString = ByteString.EMPTY

    /**
     * Supplies an empty default proto so an instance can be created without arguments.
     */
    constructor() : this(FeedProto.TopicFeedListInfo.newBuilder().build())

    companion object {
        val logger = Logger(SubscribeTopicFeed::class.java)

        @Throws(InvalidProtocolBufferException::class)
        fun parseFeed(feed: SubscribeTopicFeed) {
            // Malformed or corrupt bytes make parseFrom throw InvalidProtocolBufferException,
            // which reaches the caller.
            val bodyInfo = FeedProto.TopicFeedListInfo.parseFrom(feed.byteData)
            feed.topicID = bodyInfo.topicInfo.id
            feed.topicInfo = TopicInfo(bodyInfo.topicInfo)
            if ((feed.topicInfo?.updateNum ?: 0) > 0) feed.state = 2
            // Videos are appended without clearing feedList, and unlike initFromBody this leaves
            // isEnd unchanged.
            for (feedInfo in bodyInfo.feedsListList) {
                val feedData = SubscribeVideoFeed().apply { initFromBody(feedInfo) }
                feed.feedList.add(feedData)
            }
            feed.cookie = bodyInfo.cookie
        }
    }

    override fun equals(other: Any?): Boolean {
        // Feed contents and state are ignored, matching hashCode below.
        return other is SubscribeTopicFeed && other.topicID == topicID && other.subscribeTopicType == subscribeTopicType
    }

    override fun hashCode(): Int {
        return 31 * topicID + subscribeTopicType
    }

    val realContentCount: Int//返回的真实视频数量
        get() = topicInfo?.let {
            // For example, isEnd with 3 loaded videos against a videoCount of 5 yields 3, and
            // without topicInfo the loaded count is used.
            if (isEnd && feedList.size != it.videoCount) feedList.size else it.videoCount
        } ?: feedList.size

    override fun toString(): String {
        return super.toString() + "$topicID " + "${topicInfo?.title} $isEnd ${topicInfo?.videoCount} ${feedList.size}"
    }

    override fun initFromBody(body: FeedProto.TopicFeedListInfo): Boolean {
        topicID = body.topicInfo.id
        // The serialized body is kept so parseFeed can rebuild the fields from the byte_data
        // column.
        byteData = body.toByteArray()
        topicInfo = TopicInfo(body.topicInfo)
        if ((topicInfo?.updateNum ?: 0) > 0) state = 2
        for (feedInfo in body.feedsListList) {
            val feedData = SubscribeVideoFeed().apply { initFromBody(feedInfo) }
            feedList.add(feedData)
        }
        cookie = body.cookie
        isEnd = body.isEnd
        return true
    }
}
