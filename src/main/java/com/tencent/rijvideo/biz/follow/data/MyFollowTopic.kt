/*
 * Row of the my_follow_topic table for a followed topic, unique on the topicId column. The
 * TopicInfo constructor copies every persisted column. After the no-arg constructor the lateinit
 * strings stay unset until assigned, and reading them first, as shortLogString does, throws
 * UninitializedPropertyAccessException.
 */
package com.tencent.rijvideo.biz.follow.data

import com.tencent.rijvideo.library.database.FeedBase
import com.tencent.rijvideo.library.database.Logger
import com.tencent.rijvideo.biz.data.TopicInfo

@FeedBase.Table("my_follow_topic")
class MyFollowTopic : FeedBase() {
  /**
   * Delegates to the no-arg constructor first, then sets each field, so all four lateinit strings
   * are initialized on this path.
   */
  constructor(topic: TopicInfo) : this() {
    this.topicID = topic.id
    this.iconUrl = topic.iconUrl
    this.title = topic.title
    this.subtitle = topic.subtitle
    this.coverColor = topic.coverColor
    this.algorithmId = topic.algorithmId
    this.isTop = topic.isTop
    this.isUnDistribute = topic.isUnDistribute
    this.status = topic.status
  }

  @Column(unique = true, value = "topicId")
  var topicID: Int = 0

  @Column("icon_url")
  lateinit var iconUrl: String

  @Column("title")
  lateinit var title: String

  @Column("subtitle")
  lateinit var subtitle: String

  @Column("coverColor")
  lateinit var coverColor: String

  @Column("algorithm_id")
  var algorithmId: Long = 0

  @Column("top_status")
  var isTop: Boolean = false

  @Column("is_un_distribute")
  var isUnDistribute: Boolean = false

  @Column("status")
  var status: Int = 0

  /**
   * Builds a one-line debug summary of the topic; isUnDistribute and status are not included in
   * it.
   */
  fun shortLogString(): String {
    val sb = StringBuilder()
    sb.append("FollowTopic { ")
    sb.append("topicID = ").append(topicID).append(", ")
    sb.append("iconUrl = ").append(iconUrl).append(" , ")
    sb.append("title = ").append(title).append(" , ")
    sb.append("subtitle = ").append(subtitle).append(" , ")
    sb.append("coverColor = ").append(coverColor).append(", ")
    sb.append("algorithmId = ").append(algorithmId).append(" , ")
    sb.append("isTop ").append(isTop).append(" ")
    sb.append("}")
    return sb.toString()
  }

  companion object {
    val logger = Logger(MyFollowTopic::class.java)
  }
}
