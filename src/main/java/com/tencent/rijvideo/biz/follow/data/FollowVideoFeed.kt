/*
 * Feed entry for a followed video, stored in the follow_video table. It builds on FeedData with
 * constructor argument 2 and adds a collection type and a next-page cookie that starts empty.
 */
package com.tencent.rijvideo.biz.follow.data

import com.google.protobuf.ByteString
import com.tencent.rijvideo.library.database.FeedBase
import com.tencent.rijvideo.library.database.Logger
import com.tencent.rijvideo.biz.videofeeds.data.FeedData
import com.tencent.rijvideo.common.BasePtsInfo

/**
 * 关注的视频feed数据
 */
@FeedBase.Table("follow_video")
class FollowVideoFeed() : FeedData(2),
    BasePtsInfo {
  var collectionType = 0

  var cookie: ByteString = ByteString.EMPTY

  companion object {
    val logger = Logger(FollowVideoFeed::class.java)
  }
}
