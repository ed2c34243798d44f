/*
 * Holds one followed topic's feed page, stored in the follow_topic_feed table and unique per topic
 * id. initFromBody fills the fields from a TopicFeedListInfo message: its raw bytes for the
 * byte_data column, the topic, its feeds, the next-page cookie and the end flag. Equality and
 * hashing use only topicID, so two instances for one topic match whatever feeds they hold.
 */
package com.tencent.rijvideo.biz.follow.data

import com.google.protobuf.ByteString
import com.tencent.rijvideo.library.database.FeedBase
import com.tencent.rijvideo.library.database.Logger
import com.tencent.rijvideo.proto.common.FeedProto.FeedInfo
import com.tencent.rijvideo.proto.common.FeedProto.TopicFeedListInfo
import com.tencent.rijvideo.proto.common.Topic.TopicInfo
import com.tencent.rijvideo.common.ListItem
import com.tencent.rijvideo.common.request.asyncsso.IPBData

@FeedBase.Table("follow_topic_feed")
data class FollowTopicFeed(var topicFeedListInfo: TopicFeedListInfo) : FeedBase(), ListItem,
    IPBData<TopicFeedListInfo> {
  /**
   * The no-arg constructor wraps an empty message, and initFromBody does not replace
   * topicFeedListInfo.
   */
  constructor() : this(topicFeedListInfo = TopicFeedListInfo.newBuilder().build())

  var topicInfo: TopicInfo = TopicFeedListInfo.newBuilder().build().topicInfo

  /** 话题Id */
  @FeedBase.Column(unique = true, value = "topic_id")
  var topicID: Int = 0

  @FeedBase.Column("byte_data")
  var byteData: ByteArray? = null

  /** 是否到尾部 */
  var isEnd: Boolean = false

  var feedList: ArrayList<FeedInfo> = ArrayList()

  /**
   * 下一页的Cookie
   */
  var cookie: ByteString = ByteString.EMPTY

  override fun initFromBody(body: TopicFeedListInfo): Boolean {
    topicID = body.topicInfo.id
    byteData = body.toByteArray()

    topicInfo = body.topicInfo
    topicID = body.topicInfo.id
    // Feeds are appended, not replaced, so a second initFromBody call on one instance adds to the
    // earlier list.
    body.feedsListList.forEach { feedInfo ->
      feedList.add(feedInfo)
    }

    cookie = body.cookie
    isEnd = body.isEnd

    return true
  }

  override fun equals(other: Any?): Boolean {
    if ((other is FollowTopicFeed) && other.topicID == topicID) {
      return true
    }

    return false
  }

  override fun hashCode(): Int {
    return topicID
  }

  companion object {
    val logger = Logger(FollowTopicFeed::class.java)
  }
}
