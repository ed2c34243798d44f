/*
 * Copies one summary of the 0x68b channel list into a feed article in two independent steps.
 * parseArticleInfoFromSummary sets the ids, texts, counts and cover, plus the video, pack and
 * gallery parts when the summary has them. parseProteusItemsData sets the card's rendering data.
 * The two steps write disjoint columns and the handler keeps no fields, so their order on one
 * article does not matter.
 */
package com.tencent.kandian.repo.handler

import com.tencent.kandian.base.ktx.toByteArray
import com.tencent.kandian.base.ktx.toInt
import com.tencent.kandian.base.ktx.toLong
import com.tencent.kandian.base.ktx.toPBValue
import com.tencent.kandian.base.ktx.toStringUtf8
import com.tencent.kandian.repo.feeds.entity.AbsBaseArticleInfo
import com.tencent.kandian.repo.proto.articlesummary.articlesummary
import java.net.MalformedURLException
import java.net.URL

/**
 * Fills a feed article from its summary in the channel article list (0x68b): the columns that the card shows, its
 * video, and the card data (Proteus items, PTS lite page). One instance serves one article
 * (RIJChannelDataProcessHandler.convertArticleInfo).
 */
class RIJ0x68bDataProcessHandler {

    /**
     * channelID comes from the request, not from the summary. Each text field passes "" as the
     * fallback of its conversion.
     */
    fun parseArticleInfoFromSummary(summary: articlesummary.ArticleSummary, channelID: Int, articleInfo: AbsBaseArticleInfo) {
        articleInfo.mChannelID = channelID
        articleInfo.mArticleID = summary.uint64_article_id.toLong()
        articleInfo.mTitle = summary.bytes_article_title.toStringUtf8("")
        articleInfo.mSummary = summary.bytes_article_summary.toStringUtf8("")
        articleInfo.mFirstPagePicUrl = summary.bytes_first_page_pic_url.toStringUtf8("")
        articleInfo.mOriginalUrl = summary.bytes_original_url.toStringUtf8("")
        articleInfo.mArticleContentUrl = summary.bytes_article_content_url.toStringUtf8("")
        articleInfo.mTime = summary.uint64_time.toLong()
        articleInfo.mCommentCount = summary.uint32_comment_count.toInt()
        articleInfo.mSubscribeID = summary.bytes_subscribe_id.toStringUtf8("")
        articleInfo.mSubscribeName = summary.bytes_subscribe_name.toStringUtf8("")
        articleInfo.mRecommendSeq = summary.uint64_recommend_seq.toLong()
        articleInfo.mAlgorithmID = summary.uint64_algorithm_id.toLong()
        articleInfo.mStrategyId = summary.uint32_strategy_id.toInt()
        articleInfo.innerUniqueID = summary.bytes_inner_uniq_id.toStringUtf8("")
        articleInfo.mFeedType = summary.uint32_feeds_type.toInt()
        articleInfo.mFeedId = summary.uint64_feeds_id.toLong()
        articleInfo.articleStyle = summary.uint32_article_style.toInt()
        // The first page picture is the cover of the card, a video's too.
        articleInfo.videoCoverURL = toUrl(articleInfo.mFirstPagePicUrl)

        // The video columns are written only when the summary carries a video message. Without one
        // they keep the values the article already held.
        summary.msg_video_info.toPBValue(null)?.let { video ->
            articleInfo.busiType = video.uint32_busi_type.toInt()
            articleInfo.videoVid = video.bytes_vid.toStringUtf8("")
            articleInfo.videoWidth = video.uint32_width.toInt()
            articleInfo.videoHeight = video.uint32_height.toInt()
            articleInfo.videoDuration = video.uint32_duration.toInt()
            articleInfo.mxgFileSize = video.uint64_file_size.toLong()
            // A uin of 0 means none and becomes null; any other number is stored as its decimal
            // text, e.g. 12345 becomes "12345".
            articleInfo.thirdUin = video.uint64_third_uin.toLong().takeIf { it != 0L }?.toString()
            articleInfo.thirdUinName = video.bytes_third_uin_name.toStringUtf8("")
            articleInfo.thirdName = video.bytes_third_name.toStringUtf8("")
            articleInfo.thirdIcon = video.bytes_third_icon.toStringUtf8("")
            articleInfo.thirdAction = video.bytes_third_action.toStringUtf8("")
        }
        // Only the bytes are kept; mNewPolymericInfo parses them again on every read. Without a
        // pack message, the earlier bytes stay.
        summary.msg_new_pack_info.toPBValue(null)?.let { articleInfo.mNewPackInfoBytes = it.toByteArray() }
        // Unlike the pack, the gallery part is stored as the message itself.
        articleInfo.mGalleryFeedsInfo = summary.msg_gallery_feeds_info.toPBValue(null)
    }

    /** The card's data: the Proteus items (JSON text naming the card's style) and the PTS lite page with its data. */
    fun parseProteusItemsData(summary: articlesummary.ArticleSummary, articleInfo: AbsBaseArticleInfo) {
        // Empty text is stored as null, as is the page name below, so readers need to test only
        // for null.
        articleInfo.proteusItemsData = summary.bytes_proteus_items_data.toStringUtf8("").ifEmpty { null }
        articleInfo.ptsLitePageName = summary.bytes_pts_lite_page_name.toStringUtf8("").ifEmpty { null }
        // A zero-length byte array likewise becomes null.
        articleInfo.ptsItemDataBytes = summary.bytes_pts_item_data.toByteArray().takeIf { it.isNotEmpty() }
    }

    /**
     * An empty or malformed address yields null instead of throwing. A bad picture url then leaves
     * the card without a cover rather than failing the whole parse.
     */
    private fun toUrl(url: String): URL? = if (url.isEmpty()) null else try {
        URL(url)
    } catch (e: MalformedURLException) {
        null
    }
}
