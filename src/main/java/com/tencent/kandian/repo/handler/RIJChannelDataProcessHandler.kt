/*
 * Converts protobuf messages from several oidb commands (channel lists, tags, topics, article
 * summaries, channel buttons and dislike results) into the app's feed entity objects. The object
 * holds no state; each converter reads fields from one message and fills a newly created entity.
 * Articles take the longest path: convertArticleInfoList calls convertArticleInfo for each
 * summary, which delegates base parsing to RIJ0x68bDataProcessHandler and then adds comment,
 * subscript and pre-parse data, while filterArticle drops items that don't fit waterfall mode.
 * Null or empty input gives null for the channel and article lists, but an empty list for tags,
 * topics and dislike results.
 */
package com.tencent.kandian.repo.handler

import android.text.TextUtils

import com.tencent.kandian.base.ktx.toBoolean
import com.tencent.kandian.base.ktx.toByteArray
import com.tencent.kandian.base.ktx.toEnum
import com.tencent.kandian.base.ktx.toInt
import com.tencent.kandian.base.ktx.toLong
import com.tencent.kandian.base.ktx.toPBListValue
import com.tencent.kandian.base.ktx.toPBValue
import com.tencent.kandian.base.ktx.toStringOrNull
import com.tencent.kandian.base.ktx.toStringUtf8
import com.tencent.kandian.log.QLog
import com.tencent.kandian.repo.common.RIJPreParseData
import com.tencent.kandian.repo.feeds.RIJFeedsFlowMode
import com.tencent.kandian.repo.feeds.entity.AbsBaseArticleInfo
import com.tencent.kandian.repo.feeds.entity.AwesomeCommentInfo
import com.tencent.kandian.repo.feeds.entity.ChannelInfo
import com.tencent.kandian.repo.feeds.entity.DislikeResult
import com.tencent.kandian.repo.feeds.entity.RedPoint
import com.tencent.kandian.repo.feeds.entity.SubscriptInfo
import com.tencent.kandian.repo.feeds.entity.TabChannelCoverInfo
import com.tencent.kandian.repo.feeds.entity.TagInfo
import com.tencent.kandian.repo.feeds.entity.TopicInfo
import com.tencent.kandian.repo.proto.articlesummary.articlesummary
import com.tencent.kandian.repo.proto.channel_button.channel_button
import com.tencent.kandian.repo.proto.cmd0x46f.oidb_cmd0x46f
import com.tencent.kandian.repo.proto.cmd0x69f.oidb_cmd0x69f
import com.tencent.kandian.repo.proto.cmd0xb83.oidb_cmd0xb83
import com.tencent.kandian.repo.proto.cmd0xbde.oidb_cmd0xbde

import java.nio.charset.Charset
import java.util.ArrayList

object RIJChannelDataProcessHandler {
    /**
     * Log tag shared by every QLog call in this object.
     */
    val TAG = "RIJChannelDataProcessHandler"

    /**
     * Builds one ChannelInfo from a 0x69f message. If decoding the jump url throws, mJumpUrl keeps
     * its default and the failure is only logged at level 2.
     */
    fun convertChannelInfo(eachMsg: oidb_cmd0x69f.ChannelInfo): ChannelInfo {
        val channelInfo = ChannelInfo()

        val channelID = eachMsg.uint32_channel_id.toInt()
        channelInfo.mChannelID = channelID

        val channelName = eachMsg.bytes_channel_name.toStringUtf8("").toString()
        channelInfo.mChannelName = channelName

        val channelType = eachMsg.uint32_channel_type.toInt()
        channelInfo.mChannelType = channelType
        // mIsFirstReq is read only for channel type 1; for other types it keeps the entity
        // default. Any nonzero value counts as true, so 2 gives true.
        if (channelInfo.mChannelType == 1) {
            channelInfo.mIsFirstReq = eachMsg.uint32_is_first_req.toInt() != 0
        }

        channelInfo.mFrameColor = eachMsg.uint32_frame_color.toInt()
        channelInfo.mFontColor = eachMsg.uint32_fonts_color.toInt()

        try {
            val jumpUrlStr =
                String(eachMsg.bytes_channel_jump_url.toByteArray(), Charset.forName("utf-8"))
            channelInfo.mJumpUrl = jumpUrlStr
        } catch (e: Exception) {
            QLog.d(TAG, 2, "resolve search channel jump url failed $e")
        }

        return channelInfo
    }

    /**
     * Keeps input order and converts each message one to one, with no filtering, so the output
     * size always equals the input size.
     */
    fun convertChannelInfoList(infoList: List<oidb_cmd0x69f.ChannelInfo>?): List<ChannelInfo>? {
        if (infoList == null || infoList.isEmpty()) {
            return null
        }
        val channelInfos = ArrayList<ChannelInfo>(infoList.size)
        for (pbChannelInfo in infoList) {
            val channelInfo = convertChannelInfo(pbChannelInfo)
            channelInfos.add(channelInfo)
        }
        return channelInfos
    }

    /**
     * 将 oidb_cmd0xb83.TagInfo 转换成 TagInfo
     */
    fun convertTagInfoList(pbTabInfoList: MutableList<oidb_cmd0xb83.TagInfo>?): List<TagInfo> {
        val infoList = ArrayList<TagInfo>()
        if (pbTabInfoList == null) return infoList

        pbTabInfoList.forEach { pbTagInfo ->
            val tagId = pbTagInfo.uint64_tag_id.get()
            val tagName = pbTagInfo.bytes_tag_name.get().toStringUtf8()
            val score = pbTagInfo.double_tag_score.get()
            val channel = pbTagInfo.uint64_channel.get()
            infoList.add(TagInfo(tagId, tagName, score, channel))
        }
        return infoList
    }

    /**
     * 将 oidb_cmd0xbde.TopicInfo 转换成 TopicInfo
     */
    fun convertTopicInfoList(pbTopicInfoList: MutableList<oidb_cmd0xbde.TopicInfo>?): List<TopicInfo> {
        val infoList = ArrayList<TopicInfo>()
        if (pbTopicInfoList == null) return infoList

        pbTopicInfoList.forEach {
            val topicInfo = TopicInfo.CREATOR.newBuilder()
                    .withTopicId(it.uint64_topic_id.get())
                    .withTopicTitle(it.bytes_topic_name.get().toStringUtf8())
                    .withTopicSummary(it.bytes_topic_summary.get().toStringUtf8())
                    .withTopicCoverUrl(it.bytes_topic_cover_url.get().toStringUtf8())
                    .withTopicJumpUrl(it.bytes_topic_url.get().toStringUtf8())
                    .withTopicDiscussNum(it.uint64_discuss_num.get())
                    .withTopicReadNum(it.uint64_read_num.get())
                    .build()
            infoList.add(topicInfo)
        }

        return infoList
    }

    /**
     * The result can be shorter than the input because filterArticle may skip entries. If every
     * summary is filtered out, the method returns an empty list, not null, so callers must handle
     * both.
     */
    fun convertArticleInfoList(
        summaryList: List<articlesummary.ArticleSummary>?, channelID: Int
    ): List<AbsBaseArticleInfo>? {
        if (summaryList == null || summaryList.isEmpty()) {
            return null
        }
        val articleList = ArrayList<AbsBaseArticleInfo>(summaryList.size)
        for (summary in summaryList) {
            val eachArticle = convertArticleInfo(summary, channelID)
            if (filterArticle(eachArticle)) {
                continue
            }
            articleList.add(eachArticle)
        }
        return articleList
    }

    /**
     * Runs the JSON pre-parse on each given article and does nothing for null or empty input.
     */
    fun preParseArticleJsonParam(articles: List<AbsBaseArticleInfo>?) {
        if (!articles.isNullOrEmpty()) {
            articles.forEach { RIJPreParseData.preParseArticleJsonParam(it) }
        }
    }

    /**
     * Returns true when the article must be dropped. When waterfall feeds are not supported,
     * nothing is filtered. Otherwise the checks run in order and the first one that fails logs and
     * rejects the article.
     */
    fun filterArticle(articleInfo: AbsBaseArticleInfo): Boolean {
        if (!RIJFeedsFlowMode.isSupportWaterFallFeeds()) {
            return false
        }
        // Only feed type 0 passes in waterfall mode.
        if (articleInfo.mFeedType != 0) {
            QLog.d(TAG, "convertArticleInfoList filterArticle articleInfo:${articleInfo.toSString()} feedsType != 0")
            return true
        }
        // The accepted articleStyle range is 7 to 11 inclusive, so 6 or 12 is rejected and 7 or 11
        // passes.
        if (articleInfo.articleStyle < 7 || articleInfo.articleStyle > 11) {
            QLog.d(TAG, "convertArticleInfoList filterArticle articleInfo:${articleInfo.toSString()} articleStyle error")
            return true
        }
        // Both a non-empty first-page picture url and a non-null video cover are required; missing
        // either one drops the article.
        if (articleInfo.mFirstPagePicUrl.isEmpty() || articleInfo.videoCoverURL == null) {
            QLog.d(TAG, "convertArticleInfoList filterArticle articleInfo:${articleInfo.toSString()} pic url is null")
            return true
        }
        return false
    }

    /**
     * Builds one article from a summary. The channel id is set first and then passed to the 0x68b
     * handler, which fills the base fields into the same object.
     */
    fun convertArticleInfo(summary: articlesummary.ArticleSummary, channelID: Int): AbsBaseArticleInfo {
        val articleInfo = AbsBaseArticleInfo()
        articleInfo.mChannelID = channelID

        val rijReconstructedArticleHandler = RIJ0x68bDataProcessHandler()
        rijReconstructedArticleHandler.parseArticleInfoFromSummary(summary, channelID, articleInfo)

        // The awesome comment icon is optional; when it is present, hasAwesome is set before
        // AwesomeCommentInfo parses the details into the article.
        val awesomeCommentInfo = summary.awesome_comment_icon.toPBValue(null)
        if (awesomeCommentInfo != null) {
            articleInfo.hasAwesome = true
            AwesomeCommentInfo.parseByPB(articleInfo, awesomeCommentInfo)
        }
        val subscript = summary.msg_subscript_20.toPBValue(null)
        if (subscript != null) {
            SubscriptInfo.parseByPB(articleInfo, subscript)
        }
        // The pre-parse runs after the awesome comment and msg_subscript_20 data are applied and
        // before msg_subscript_30 and the Proteus items are parsed.
        RIJPreParseData.preParseArticleJsonParam(articleInfo)

        val subscriptList = summary.msg_subscript_30.toPBListValue(null)
        if (subscriptList != null) {
            SubscriptInfo.parseByPBList(articleInfo, subscriptList)
        }

        // Proteus item data is parsed last, reusing the same handler instance that parsed the base
        // fields.
        rijReconstructedArticleHandler.parseProteusItemsData(summary, articleInfo)

        return articleInfo
    }

    /**
     * Maps one channel_button Channel into a tab cover entity, field by field.
     */
    fun covertChannelCoverInfo(channel: channel_button.Channel): TabChannelCoverInfo {
        val channelInfo = TabChannelCoverInfo()
        channelInfo.mChannelCoverId = channel.uint64_channel_id.toLong()
        channelInfo.mChannelCoverName = channel.str_channel_name.toStringOrNull().toString()
        // A RedPoint is created only when the red point message and both its start and end times
        // are present; otherwise redPoint keeps the entity default. The other red point fields are
        // read without has() checks.
        if (channel.msg_red_point.has() && channel.msg_red_point.uint64_start_time.has() && channel.msg_red_point.uint64_end_time.has()) {
            channelInfo.redPoint = RedPoint().apply {
                show = channel.msg_red_point.bool_red_point.toBoolean()
                startTimestamp = channel.msg_red_point.uint64_start_time.get()
                endTimestamp = channel.msg_red_point.uint64_end_time.get()
                type = channel.msg_red_point.uint32_type.get()
                titleText = channel.msg_red_point.str_title_text.toStringOrNull()
                titleColor = channel.msg_red_point.uint32_title_color.get()
                titleBgColor = channel.msg_red_point.uint32_bg_color.get()
            }
        }
        channelInfo.mChannelCoverPicUrl = channel.str_cover_url.toStringOrNull().toString()
        channelInfo.mIconUrl = channel.str_icon_url.toStringOrNull().toString()
        // 跳转链接
        if (channel.str_web_url.has() && !TextUtils.isEmpty(channel.str_web_url.get())) {
            channelInfo.mChannelJumpUrl = channel.str_web_url.get()
            channelInfo.mColumnType = 1
        } else {
            channelInfo.mColumnType = 0
        }

        // The fields below are copied straight from the message through the ktx conversion
        // helpers, with no validation of ranges or defaults.
        channelInfo.startTimestamp = channel.uint64_start_time.toLong()
        channelInfo.endTimestamp = channel.uint64_end_time.toLong()
        channelInfo.boldFont = channel.uint32_bold_font.toInt()
        channelInfo.fontsColor = channel.uint32_fonts_color.toInt()
        channelInfo.showCover = channel.uint32_show_cover.toInt()
        channelInfo.proxy = channel.str_proxy.toStringOrNull()
        channelInfo.showIcon = channel.uint32_show_icon.toInt()
        // enum_reason is converted with the generic toEnum helper, so the resulting type comes
        // from the declared type of the reason field.
        channelInfo.reason = channel.enum_reason.toEnum()
        channelInfo.onlyCover = channel.uint32_only_cover.toInt()
        channelInfo.mChannelType = channel.uint32_channel_type.toInt()
        channelInfo.sectionId = channel.uint64_section_id.toLong()
        channelInfo.bid = channel.uint64_bid.toLong()
        channelInfo.dynamicSort = channel.uint32_dynamic_sort.toInt()
        channelInfo.mChannelCoverIcon = channel.str_square_icon_url.toStringOrNull().toString()
        channelInfo.mChannelVersion = channel.str_channel_version.toStringOrNull().toString()
        return channelInfo
    }

    /**
     * 将 oidb_cmd0x46f.DislikeResult 转换成 DislikeResult
     * @return List<DislikeResult>
     */
    fun convertDislikeResultList(resultList: MutableList<oidb_cmd0x46f.DislikeResult>?): MutableList<DislikeResult> {
        val dislikeList = mutableListOf<DislikeResult>()
        if (resultList == null || resultList.isEmpty()) {
            return dislikeList
        }
        for (dislikeResult in resultList) {
            val resultInfo = DislikeResult()
            // Each field is copied only if has() reports it set; absent fields keep the
            // DislikeResult defaults.
            if (dislikeResult.uint64_articleid.has()) {
                resultInfo.mArticleId = dislikeResult.uint64_articleid.get()
            }
            if (dislikeResult.uint32_result.has()) {
                resultInfo.mResult = dislikeResult.uint32_result.get()
            }
            if (dislikeResult.str_message.has()) {
                resultInfo.mMessage = dislikeResult.str_message.get()
            }
            dislikeList.add(resultInfo)
        }

        return dislikeList
    }
}
