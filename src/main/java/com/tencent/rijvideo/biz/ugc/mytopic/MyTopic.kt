/*
 * Keeps a topic as a row in the my_topic table, with the topic id, the owning account uid and the
 * topic's protobuf bytes as columns. initFromBody fills the id, the wrapped TopicInfo and the
 * serialized bytes from one message, and parseBody rebuilds them from stored bytes. topic has no
 * column annotation, so it is restored only by parsing byteData.
 */
package com.tencent.rijvideo.biz.ugc.mytopic

import com.google.protobuf.InvalidProtocolBufferException
import com.tencent.rijvideo.biz.data.TopicInfo
import com.tencent.rijvideo.common.VideoApplication
import com.tencent.rijvideo.common.request.asyncsso.IPBData
import com.tencent.rijvideo.library.database.Entry
import com.tencent.rijvideo.library.database.TableInfo
import com.tencent.rijvideo.proto.common.Topic

@Entry.Table("my_topic")
class MyTopic() : Entry(), IPBData<Topic.TopicInfo> {

    @Entry.Column(unique = true, value = "topic_id")
    var topicID: Int = 0

    @Entry.Column("byte_data")
    var byteData: ByteArray? = null

    /**
     * This starts as a TopicInfo around the empty message from toBody until initFromBody replaces
     * it.
     */
    var topic: TopicInfo = TopicInfo(toBody())

    @Entry.Column("uid")
    var uid: Long = 0

    /**
     * Only this constructor records the current account's uid, so the no-argument constructor
     * leaves uid at 0.
     */
    constructor(body: Topic.TopicInfo): this() {
        initFromBody(body)
        uid = VideoApplication.getInstance().accountUidLong
    }

    override fun toBody(): Topic.TopicInfo {
        // This always returns an empty message and does not serialize this entry's fields.
        return Topic.TopicInfo.newBuilder().build()
    }

    override fun toString(): String {
        return "topicID: $topicID"
    }

    override fun initFromBody(body: Topic.TopicInfo): Boolean {
        topicID = body.id
        topic = TopicInfo(body)
        byteData = body.toByteArray()

        // The fields are assigned even when the id is 0 or negative, but the result reports false
        // then.
        return topicID > 0
    }

    companion object {
        /**
         * This is built once for the class and returned to every caller of getTableInfo.
         */
        private val tableInfo = TableInfo(MyTopic::class.java)

        fun getTableInfo(): TableInfo {
            return tableInfo
        }

        @Throws(InvalidProtocolBufferException::class)
        fun parseBody(topicVideo: MyTopic) {
            // Malformed bytes throw InvalidProtocolBufferException here, before initFromBody runs,
            // so the entry's fields stay unchanged.
            val body = Topic.TopicInfo.parseFrom(topicVideo.byteData)
            topicVideo.initFromBody(body)
        }
    }

}
