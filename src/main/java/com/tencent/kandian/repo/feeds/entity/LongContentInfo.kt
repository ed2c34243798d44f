/*
 * Copies a long-content protobuf message into mutable fields, wrapping its article, outside-link
 * and video sub-messages in their own entity classes. convertInfoToPB reverses this by rebuilding
 * a message from those fields.
 */
package com.tencent.kandian.repo.feeds.entity

import com.tencent.kandian.repo.proto.articlesummary.articlesummary

class LongContentInfo(longContentInfo: articlesummary.LongContentInfo) {
    var longContentCardType: Int = longContentInfo.enum_long_content_card_type.get()
    var articleBasicInfo: ArticleBasicInfo = ArticleBasicInfo(longContentInfo.msg_article_basic_ingo)
    var outsideLinkInfo: OutsideLinkInfo = OutsideLinkInfo(longContentInfo.msg_outside_link_info)
    var pgcVideoInfo: PGCVideoInfo = PGCVideoInfo(longContentInfo.msg_pgc_video_info)

    /**
     * Builds a new message from the current field values. Each nested wrapper converts itself, so
     * edits made after construction carry into the result.
     */
    fun convertInfoToPB(): articlesummary.LongContentInfo {
        val pbInfo = articlesummary.LongContentInfo().apply {
            enum_long_content_card_type.set(longContentCardType)
            msg_article_basic_ingo.set(articleBasicInfo.convertInfoToPB())
            msg_outside_link_info.set(outsideLinkInfo.convertInfoToPB())
            msg_pgc_video_info.set(pgcVideoInfo.convertInfoToPB())
            setHasFlag(true)
        }
        return pbInfo
    }
}
