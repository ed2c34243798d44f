/*
 * Converts one watch-history record between its protobuf form and a database row. initFromBody
 * copies the protobuf fields into the persisted columns and keeps the video as serialized bytes.
 * After a row is loaded, initFromDB must run before video can be read, because only videoBody is
 * stored.
 */
package com.tencent.rijvideo.biz.history

import com.tencent.rijvideo.biz.data.TopicInfo
import com.tencent.rijvideo.biz.data.Video
import com.tencent.rijvideo.common.request.asyncsso.IPBData
import com.tencent.rijvideo.library.database.Entry
import com.tencent.rijvideo.library.database.Entry.Column
import com.tencent.rijvideo.library.database.Entry.Table
import com.tencent.rijvideo.library.database.Logger
import com.tencent.rijvideo.proto.common.CoverProto
import com.tencent.rijvideo.proto.common.HistoryInfo.UserWatchHistoryInfo

@Table("history_video")
class HistoryVideo : Entry(), IPBData<UserWatchHistoryInfo> {
    /**
     * Not a column, so a loaded row has null here until initFromDB decodes videoBody.
     */
    var video: Video? = null
    @Column("percent")
    var percent: Int = 0
    @Column("play_time")
    var playTime: Long = 0
    @Column("uid")
    var uid: Long = 0
    @Column("video_index")
    var index: Int = 0
    @Column("video_body")
    var videoBody: ByteArray? = null

    var topicInfo: TopicInfo? = null
    var isCheck = false
    var isShowTimeTitle = false
    var playTimeTitle: String = ""

    companion object {
        val logger = Logger(HistoryVideo::class.java)
    }

    // Rebuilds the video from the serialized body stored in the database.
    fun initFromDB() {
        val body = videoBody
        // With no stored body, video keeps its current value.
        if (body != null) {
            video = Video(CoverProto.VideoInfo.parseFrom(body))
        }
    }

    override fun initFromBody(body: UserWatchHistoryInfo): Boolean {
        percent = body.percent
        playTime = body.time
        uid = body.uid
        index = body.index
        videoBody = body.videoInfo.toByteArray()
        video = Video(body.videoInfo)
        // Only the first topic is kept, and the result then follows its parsing.
        if (body.videoInfo.rptMsgTopicInfoCount > 0) {
            topicInfo = TopicInfo()
            return (topicInfo as TopicInfo).initFromBody(body.videoInfo.getRptMsgTopicInfo(0))
        }
        return true
    }
}
