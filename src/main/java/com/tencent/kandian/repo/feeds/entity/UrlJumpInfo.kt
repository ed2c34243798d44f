package com.tencent.kandian.repo.feeds.entity

import com.tencent.kandian.repo.proto.articlesummary.articlesummary

/**
 * A card's jump target (articlesummary.UrlJumpInfo). The message carries no fields that a caller reads,
 * so the holder keeps none either: it only stands for a jump info being present.
 */
class UrlJumpInfo {

    fun convertInfoToPB(): articlesummary.UrlJumpInfo = articlesummary.UrlJumpInfo()

    companion object {
        /** Null when the message is null. */
        @JvmStatic
        fun convertPBToInfo(pb: articlesummary.UrlJumpInfo?): UrlJumpInfo? = pb?.let { UrlJumpInfo() }
    }
}
