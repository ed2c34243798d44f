/*
 * Annotations map this feed entry and its topic id onto the manage_submit_topic_feed_video table,
 * described once by tableInfo.
 */
package com.tencent.rijvideo.biz.topic.data

import com.tencent.rijvideo.database.entity.FeedBase
import com.tencent.rijvideo.database.entity.TableInfo
import com.tencent.rijvideo.biz.videofeeds.data.FeedData

@FeedBase.TableName("manage_submit_topic_feed_video")
class ManageSubmitFeedData: FeedData(3)
{
    @FeedBase.ColumnName("topic_id")
    var topicId: Int = 0

    companion object
    {
        val tableInfo = TableInfo(ManageSubmitFeedData::class.java)
    }
}
