package com.tencent.kandian.repo.feeds.entity

import com.tencent.kandian.repo.proto.articlesummary.articlesummary

/**
 * The part of a long-content card (LongContentInfo) that holds the PGC video. Its message
 * (articlesummary.PGCVideoInfo) carries no fields that a caller reads, so the holder keeps none either.
 */
@Suppress("UNUSED_PARAMETER")
class PGCVideoInfo(info: articlesummary.PGCVideoInfo) {

    fun convertInfoToPB(): articlesummary.PGCVideoInfo = articlesummary.PGCVideoInfo()
}
