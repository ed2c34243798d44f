/*
 * Holds one feed item built from a Feed.FeedInfo protobuf and stored in the "feeds" table through
 * Entry column annotations. initFromBody keeps the raw bytes and id, sets feedType from the body's
 * type, builds the video or topic part, and then derives reportCardType. Equality and hashing use
 * feedId alone, so feeds with the same id count as duplicates in sets and maps.
 */
package com.tencent.rijvideo.biz.videofeeds.data

import com.tencent.rijvideo.library.database.Entry
import com.tencent.rijvideo.library.database.Logger
import com.tencent.rijvideo.biz.comment.CommentInfo
import com.tencent.rijvideo.biz.data.InteractData
import com.tencent.rijvideo.biz.data.TopicFeed
import com.tencent.rijvideo.proto.comment.CommentInfoData
import com.tencent.rijvideo.biz.data.Video
import com.tencent.rijvideo.proto.common.Feed
import com.tencent.rijvideo.common.IData
import com.tencent.rijvideo.common.request.asyncsso.IPBData
import com.tencent.rijvideo.common.thread.ThreadUtils

/**
 * 表示一个feed
 */
@Entry.Table("feeds")
open class FeedData(pageType: Int) : Entry(), IPBData<Feed.FeedInfo>, IData {
    /**
     * Set to 0 by initFromBody when the body's type is null or not video, topic or live.
     */
    @Entry.Column(value = "feed_type")
    var feedType = 0 // 1 = 视频， 2 = 话题, 3= live视频
    var pageType = 0

    @Entry.Column(value = "channel_id")
    var channelId: Long = 0
    /**
     * The whole serialized FeedInfo body, kept as bytes.
     */
    @Entry.Column(value = "byte_data")
    var byteData: ByteArray? = null

    var video: VideoFeed? = null

    var topic: TopicFeed? = null

    var interactData: InteractData? = null

    var hasReportExp = false
    var refreshCount = 0
    var godCommentPB: CommentInfoData.CommentInfo? = null
    var godComment: CommentInfo? = null
    // 根据 feedType 计算出的上报卡片类型
    var reportCardType = 0

    var direct = 0
    var exposeVideoType = 0
    var realRecallTimePercent: Float = 0.toFloat()
    /**
     * Empty until initFromBody runs; equals and hashCode depend only on this value.
     */
    @Entry.Column(unique = true, value = "feed_id")
    var feedId = ""

    var positionFromNetWork = 1

    init {
        this.pageType = pageType
    }

    private val cardTypeForReport: Int
        get() {
            when (feedType) {
                // With pageType 2, a video feed reports 4 whatever its length. Otherwise, duration
                // 90 with maxDuration 60 reports 5, and duration 30 reports 1.
                1 -> return if (pageType == 2) 4 else if (isSmallVideo) 5 else 1
                2 -> return 2
                3 -> return 6
                else-> return 0
            }
        }

    /**
     * Both durations must be positive, so unset or zero values never mark a video as small.
     */
    private val isSmallVideo: Boolean
        get() = video != null && video!!.duration > 0 && video!!.maxDuration > 0
                && video!!.duration > video!!.maxDuration


    override fun equals(obj: Any?): Boolean {
        return obj is FeedData && obj.feedId == feedId
    }

    override fun hashCode(): Int {
        return feedId.hashCode()
    }


    override fun toString(): String {
        return "feedId = $feedId, feedType = $feedType"
    }

    fun saveToDB() {
        // The save is queued on the thread pool rather than done on the calling thread.
        ThreadUtils.postOnThreadPool(SaveToDbTask(this), 32)
    }

    override fun initFromBody(body: Feed.FeedInfo): Boolean {
        this.byteData = body.toByteArray()
        this.feedId = body.feedId

        if (body.type != null) {
            when (body.type) {
                Feed.FeedType.FEEDTYPE_VIDEO, Feed.FeedType.FEEDTYPE_LIVE -> {
                    // Live and video bodies share this path and differ only in feedType.
                    feedType = if (body.type == Feed.FeedType.FEEDTYPE_VIDEO) 1 else 3
                    if (body.hasGodCommentInfo()) {
                        val info = CommentInfo()
                        info.initAsCommentReply(body.godCommentInfo)
                        godComment = info
                        godCommentPB = body.godCommentInfo
                    }
                    if (body.hasRealRecallTimePercent()) {
                        realRecallTimePercent = body.realRecallTimePercent
                    }
                    // This must run before reportCardType is computed, because isSmallVideo reads
                    // the video it sets. Success needs a valid video and a non-empty feedId.
                    val result = initVideoFromBody(body.videoInfo) && feedId.length > 0
                    reportCardType = cardTypeForReport
                    return result

                }
                Feed.FeedType.FEEDTYPE_TOPIC -> {
                    feedType = 2
                    topic = TopicFeed()
                    val result = topic!!.initFromBody(body.topicInfo)
                    reportCardType = cardTypeForReport
                    return result
                }
                else -> {
                }
            }
        }
        // Unknown or null types end here. Nothing is built, and reportCardType keeps its previous
        // value.
        feedType = 0
        return false
    }



    private fun initVideoFromBody(videoInfo: Video.VideoInfo): Boolean {
        val videoData = VideoFeed()
        videoData.initFromBody(videoInfo)
        this.video = videoData

        val interactData = InteractData()
        interactData.initFromBody(videoInfo.msgInteractInfo)
        this.interactData = interactData

        // An empty videoId always fails. Plain videos (feedType 1) also need a title or a URL, so
        // id "a" with an empty title and URL fails. Live feeds need only the id.
        return if (videoData.videoId.length == 0) false else feedType != 1 || videoData.videoTitle.length != 0 || videoData.videoUrl.length != 0
    }

    companion object {
        val logger = Logger(FeedData::class.java)
    }
}
