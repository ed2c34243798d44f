/*
 * Represents one of the user's videos as a row in a local table. A row is built either from a
 * published protobuf body or from a pending UgcVideo upload. initFromBody parses a body into
 * rowkey, a Video, InteractData and the raw body bytes kept in byteData. videoInfo, interactData
 * and isInTopic carry no @Column, so restoreFromBytes rebuilds them from the stored byteData and
 * inTopicState. buildMyVideoUploaded turns a pending upload into an uploaded entry and re-encodes
 * byteData. compareTo orders pending uploads by their UgcVideo insertTime.
 */
package com.tencent.rijvideo.biz.ugc.addvideo

import com.google.protobuf.InvalidProtocolBufferException
import com.tencent.rijvideo.biz.data.InteractData
import com.tencent.rijvideo.biz.data.Video
import com.tencent.rijvideo.biz.ugc.data.UgcVideo
import com.tencent.rijvideo.common.ListItem
import com.tencent.rijvideo.common.request.asyncsso.IPBData
import com.tencent.rijvideo.library.database.FeedBase
import com.tencent.rijvideo.library.database.FeedBase.Column
import com.tencent.rijvideo.library.database.FeedBase.Table
import com.tencent.rijvideo.library.database.Logger
import com.tencent.rijvideo.proto.common.CoverProto

@Table("submit_my_video")
class MyVideo() : FeedBase(), IPBData<CoverProto.VideoInfo>, ListItem, Comparable<MyVideo> {

    @Column("entrance_type")
    var entranceType = 0
    @Column("topic_id")
    var topicId: Long = 0
    @Column("byte_data")
    var byteData: ByteArray? = null

    var interactData: InteractData? = null
    var isInTopic = false
    var isSelected = false

    @Column("rowkey")
    var rowkey = ""

    @Column("in_topic_state")
    var inTopicState = 1

    /**
     * Starts from an empty default body so videoInfo is non-null before any body is applied.
     */
    var videoInfo: Video = Video(newDefaultBody())
    var isVideoUploaded = true
    var ugcVideo: UgcVideo? = null

    constructor(body: CoverProto.VideoInfo) : this() {
        initFromBody(body)
    }

    constructor(ugcVideo: UgcVideo) : this() {
        this.ugcVideo = ugcVideo
        // Marks a local upload that is still pending; buildMyVideoUploaded sets this back to true.
        isVideoUploaded = false
    }

    override fun newDefaultBody(): CoverProto.VideoInfo {
        return CoverProto.VideoInfo.newBuilder().build()
    }

    override fun initFromBody(body: CoverProto.VideoInfo): Boolean {
        rowkey = body.strRowkey
        videoInfo = Video(body)
        interactData = InteractData().apply { fromPBInteractInfo(body.msgInteractInfo) }
        // Keeps the whole body so restoreFromBytes can later rebuild every parsed field from it.
        byteData = body.toByteArray()
        return true
    }

    override fun toString(): String {
        return "rowkey: $rowkey，entranceType：$entranceType, topicId: $topicId, isVideoUploaded：$isVideoUploaded"
    }

    companion object {
        val logger: Logger = Logger(MyVideo::class.java)

        /**
         * Rebuilds the video from its stored bytes; an in-topic state of 2 marks it as in the topic.
         */
        @Throws(InvalidProtocolBufferException::class)
        fun restoreFromBytes(topicVideo: MyVideo) {
            val body = CoverProto.VideoInfo.parseFrom(topicVideo.byteData)
            topicVideo.initFromBody(body)
            topicVideo.isInTopic = topicVideo.inTopicState == 2
        }
    }

    fun buildMyVideoUploaded(ugcVideo: UgcVideo): MyVideo {
        isVideoUploaded = true
        // With ugcVideo cleared, compareTo returns 0 for this video against any other.
        this.ugcVideo = null
        videoInfo = Video()
        videoInfo.run {
            setTitle(ugcVideo.title)
            setRowkey(ugcVideo.rowkey)
            setUrl(ugcVideo.url)
            // A non-null local coverPath is preferred over the remote coverUrl.
            setCoverUrl(ugcVideo.coverPath ?: ugcVideo.coverUrl)
            setDuration(ugcVideo.duration)
            setWidth(ugcVideo.width)
            setHeight(ugcVideo.height)
            setFileSize(ugcVideo.fileSize)
            getPublishOptions().setIsSecrecy(if (ugcVideo.secrecy) CoverProto.Secrecy.IsSecrecy else CoverProto.Secrecy.NotSecrecy)
            // The flag is inverted: reprintDisable true maps to NotCanReprint.
            getPublishOptions().setCanReprint(if (ugcVideo.reprintDisable) CoverProto.Reprint.NotCanReprint else CoverProto.Reprint.CanReprint)
            // Any positive topicId, such as 5, gives flag 1; a topicId of 0 or below gives 0.
            setInTopicFlag(if (ugcVideo.topicId > 0) 1 else 0)
        }
        rowkey = ugcVideo.rowkey
        // byteData is re-encoded from the new body so a later restoreFromBytes reproduces these
        // values.
        byteData = videoInfo.toBodyBuilder().build().toByteArray()
        return this
    }

    /**
     * Newer insertTime sorts first: this at 100 and other at 250 gives a positive result, placing
     * other ahead. If either side has no ugcVideo the result is 0.
     */
    override fun compareTo(other: MyVideo): Int {
        val otherUgcC = other.ugcVideo
        val ugcC = this.ugcVideo
        val result = if (otherUgcC != null && ugcC != null) {
            otherUgcC.insertTime.compareTo(ugcC.insertTime)
        } else 0
        return result
    }
}
