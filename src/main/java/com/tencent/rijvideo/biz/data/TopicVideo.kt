/*
 * Maps a topic and its videos to a row of table topic_video, keyed by topic id. initFromBody fills
 * only the stored columns, the id and the message's serialized bytes, and leaves the constructor's
 * topic and video fields as they were.
 */
package com.tencent.rijvideo.biz.data

import com.tencent.rijvideo.proto.common.Topic
import com.tencent.rijvideo.proto.common.Video
import com.tencent.rijvideo.common.IData
import com.tencent.rijvideo.common.request.asyncsso.IPBData
import com.tencent.rijvideo.library.database.Entry
import com.tencent.rijvideo.library.database.EntrySchema

@Entry.Table(name = "topic_video")
data class TopicVideo constructor(val topicInfo : Topic.TopicInfo, val videoList : List<Video.VideoInfo>) : Entry(), IData, IPBData<Video.TopicVideo> {


    /**
     * Takes the default topic and empty video list from an empty protobuf message.
     */
    constructor() : this(Video.TopicVideo.newBuilder().build().topic, Video.TopicVideo.newBuilder().build().videosList) {
    }

    companion object {
        /**
         * The getter builds a new EntrySchema on every access.
         */
        val SCHEMA : EntrySchema
            get() = EntrySchema(TopicVideo::class.java)
    }

    @Entry.Column(name = "topic_id", primaryKey = true)
    var topicID : Int = 0
    @Entry.Column(name = "byte_data")
    var byteData : ByteArray? = null

    override fun initFromBody(body: Video.TopicVideo): Boolean {
        topicID = body.topic.id
        byteData = body.toByteArray()
        return true

    }
}
