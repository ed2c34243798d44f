/*
 * Converts one pack card between the articlesummary.NewPackInfo protobuf message and this mutable
 * object, in both directions. parseInfoFromNewPackInfo copies the header fields, then builds one
 * PackArticleInfo for each repeated pack article. It hands the optional parts of each article
 * (play count, feeds, topic, question-answer, video) to the put* helpers. convertInfoToPB does the
 * reverse: it writes the header, uses convertPackArticleInfoToPackInfo and the convert* helpers to
 * rebuild each article, and returns the serialized bytes. Both directions read and write this
 * instance's fields, so a parse replaces the state that a later serialization writes out, apart
 * from uin, isPolymericContainer and isSmartCrop, which neither direction touches.
 */
package com.tencent.kandian.repo.feeds.entity

import android.text.TextUtils

import androidx.annotation.VisibleForTesting

import com.tencent.kandian.base.ktx.setBytesField
import com.tencent.kandian.base.ktx.toInt
import com.tencent.kandian.base.ktx.toLong
import com.tencent.kandian.base.ktx.toStringUtf8
import com.tencent.kandian.base.ktx.toStringUtf8OrNull
import com.tencent.kandian.log.QLog
import com.tencent.kandian.repo.proto.articlesummary.articlesummary
import com.tencent.kandian.repo.video.VideoFeedsUtil
import com.tencent.mobileqq.pb.ByteStringMicro

/**
 * One pack card's state. A parse fills these fields in place and hands back this same object.
 */
class NewPolymericInfo {

    /**
     * Log tag used only by the error report in parseInfoFromNewPackInfo's catch block.
     */
    val TAG = "NewPolymericInfo"
    /**
     * Appears only in toString; neither parsing nor serialization reads or writes it.
     */
    var uin = 0L

    var isPolymericContainer: Boolean = true
    /**
     * Keeps this default until a parse overwrites it with pack_type; convertInfoToPB always writes
     * the current value back to pack_type.
     */
    var polymericType: Int = 6

    // 打包的二级泛文章列表信息
    var packArticleInfos: ArrayList<PackArticleInfo>? = null

    /**
     * These header strings are read with the non-null toStringUtf8 helper and written back through
     * setBytesField, so each keeps its own protobuf field across a round trip.
     */
    var topIconUrl: String? = null
    var topTitle: String? = null
    var moreTips: String? = null
    var moreHref: String? = null
    var topSubIconUrl: String? = null
    var headType: Int = 0
    var videoStyleType = 0

    /**
     * Parsing sets each of these to whatever UrlJumpInfo.convertPBToInfo returns. Serialization
     * writes one only when it is non-null.
     */
    var headJumpInfo: UrlJumpInfo? = null
    var rightMoreJumpInfo: UrlJumpInfo? = null

    var columnId = 0

    /**
     * Read from uint32_follow_status; convertInfoToPB writes it back only when it is non-zero.
     */
    var subscribeState = 0

    /**
     * Neither parsing nor serialization here touches this flag, so it keeps any value a caller
     * assigns.
     */
    var isSmartCrop: Boolean = false

    // Returns null when the input is null or parsing fails
    fun parseInfoFromNewPackInfo(newPackInfo: articlesummary.NewPackInfo?): NewPolymericInfo? {
        try {
            // A null message returns before any field is changed, so the object keeps its earlier
            // state.
            if (newPackInfo == null) {
                return null
            }
            // Fields are assigned one at a time. If a later read throws, the fields set before it
            // keep their new values, even though the method returns null.
            polymericType = newPackInfo.pack_type.get()
            topIconUrl = newPackInfo.bytes_top_icon_url.get().toStringUtf8()
            topTitle = newPackInfo.bytes_top_title.get().toStringUtf8()
            moreTips = newPackInfo.bytes_more_tips.get().toStringUtf8()
            moreHref = newPackInfo.bytes_more_href.get().toStringUtf8()
            topSubIconUrl = newPackInfo.bytes_sub_head_icon_url.get().toStringUtf8()
            headType = newPackInfo.uin32_head_type.get()
            videoStyleType = newPackInfo.uint32_video_size_type.get()
            headJumpInfo = UrlJumpInfo.convertPBToInfo(newPackInfo.msg_head_url_jump_info.get())
            rightMoreJumpInfo = UrlJumpInfo.convertPBToInfo(newPackInfo.msg_right_more_url_jump_info.get())
            columnId = newPackInfo.uint32_column_id.get()
            subscribeState = newPackInfo.uint32_follow_status.get()
            // Reset first, so that a message without the repeated list does not leave articles
            // from an earlier parse. An absent list gives null; a present but empty list gives an
            // empty ArrayList.
            packArticleInfos = null
            if (newPackInfo.rpt_pack_article_list.has()) {
                packArticleInfos = arrayListOf()
                for (item in newPackInfo.rpt_pack_article_list.get()) {
                    val newArticleInfo = PackArticleInfo()
                    // A fresh PackArticleInfo is built for each protobuf item, so the list order
                    // follows the order of rpt_pack_article_list.
                    newArticleInfo.articleID = item.uint64_article_id.toLong()
                    newArticleInfo.articleTitle = item.bytes_article_title.toStringUtf8OrNull()
                    newArticleInfo.articleSummary = item.bytes_article_summary.toStringUtf8OrNull()
                    newArticleInfo.firstPagePicUrl = item.bytes_first_page_pic_url.toStringUtf8OrNull()
                    newArticleInfo.articleContentUrl = item.bytes_article_content_url.toStringUtf8OrNull()
                    newArticleInfo.subscribeID = item.bytes_subscribe_id.toStringUtf8OrNull()
                    newArticleInfo.subscribeName = item.bytes_subscribe_name.toStringUtf8OrNull()
                    newArticleInfo.cellStyleID = item.bytes_cell_style_id.toStringUtf8OrNull()
                    newArticleInfo.gifCoverUrl = item.uint32_is_first_page_use_gif.toInt()
                    newArticleInfo.commentCount = item.uint32_video_comment_count.toInt()
                    newArticleInfo.reportCommonData = item.bytes_report_common_data.toStringUtf8OrNull()
                    newArticleInfo.algorithmID = item.uint64_algorithm_id.toLong()
                    newArticleInfo.strategyID = item.uint32_strategy_id.toInt()
                    newArticleInfo.innerUniqID = item.bytes_inner_uniq_id.toStringUtf8OrNull()
                    newArticleInfo.isGallery = item.uint32_is_gallery.toInt()
                    newArticleInfo.galleryPicNum = item.uint32_picture_number.toInt()
                    newArticleInfo.buttonWording = item.bytes_button_wording.toStringUtf8("")
                    // The helpers run after the base fields. Each writes only when its sub-message
                    // or field is present, so an absent part leaves PackArticleInfo's own defaults
                    // in place.
                    putVideoPlayCountInfoArticleInfo(item, newArticleInfo)
                    putPackFeedsInfoIntoArticleInfo(item, newArticleInfo)
                    putPackTopicListInfoIntoArticleInfo(item, newArticleInfo)
                    putPackQAInfoIntoArticleInfo(item, newArticleInfo)
                    putPackVideoInfoIntoArticleInfo(item, newArticleInfo)
                    // The non-null assertion holds because the list was created just above, inside
                    // the same has() branch.
                    packArticleInfos!!.add(newArticleInfo)
                }
            }
            // Returns this same instance, already mutated, and not a copy.
            return this
        } catch (e: Exception) {
            // Any exception during parsing is logged and reported. Control then falls through to
            // return null.
            QLog.eWithReport(TAG, 2, "parseInfoFromNewPackInfo error. e = $e",
                "com/tencent/kandian/repo/feeds/entity/NewPolymericInfo", "parseInfoFromNewPackInfo", "111")
        }
        return null
    }

    // Serializes the current pack state into NewPackInfo bytes
    fun convertInfoToPB(): ByteArray {
        // A new message is built on every call, so the returned bytes reflect only the fields as
        // they are at this moment.
        val newPackInfo = articlesummary.NewPackInfo()
        newPackInfo.pack_type.set(polymericType)
        setBytesField(newPackInfo.bytes_top_icon_url, topIconUrl)
        setBytesField(newPackInfo.bytes_top_title, topTitle)
        setBytesField(newPackInfo.bytes_more_tips, moreTips)
        setBytesField(newPackInfo.bytes_more_href, moreHref)
        setBytesField(newPackInfo.bytes_sub_head_icon_url, topSubIconUrl)
        newPackInfo.uin32_head_type.set(headType)
        newPackInfo.uint32_video_size_type.set(videoStyleType)
        newPackInfo.uint32_column_id.set(columnId)
        // A zero state leaves uint32_follow_status unset in the output, and zero is also what
        // parsing reads back in that case.
        if(subscribeState != 0) {
            newPackInfo.uint32_follow_status.set(subscribeState)
        }

        // head_url_jump_info
        headJumpInfo?.let {
            newPackInfo.msg_head_url_jump_info.set(it.convertInfoToPB())
        }
        // right_more_url_jump_info
        rightMoreJumpInfo?.let {
            newPackInfo.msg_right_more_url_jump_info.set(it.convertInfoToPB())
        }

        // Articles are added last. toByteArray runs only after every field, the repeated list
        // included, has been set.
        convertPackArticleInfoToPackInfo(newPackInfo)
        return newPackInfo.toByteArray()
    }

    /**
     * Fills rpt_pack_article_list from packArticleInfos. When the list is null the repeated field
     * is not set at all; an empty list sets it to an empty list.
     */
    fun convertPackArticleInfoToPackInfo(newPackInfo: articlesummary.NewPackInfo) {
        packArticleInfos?.let {
            val packArticleInfoList = arrayListOf<articlesummary.PackArticleInfo>()
            for (item in it) {
                val newArticleInfo = articlesummary.PackArticleInfo()
                newArticleInfo.uint64_article_id.set(item.articleID)
                setBytesField(newArticleInfo.bytes_article_title, item.articleTitle)
                setBytesField(newArticleInfo.bytes_article_summary, item.articleSummary)
                setBytesField(newArticleInfo.bytes_first_page_pic_url, item.firstPagePicUrl)
                setBytesField(newArticleInfo.bytes_article_content_url, item.articleContentUrl)
                setBytesField(newArticleInfo.bytes_subscribe_id, item.subscribeID)
                setBytesField(newArticleInfo.bytes_subscribe_name, item.subscribeName)
                setBytesField(newArticleInfo.bytes_cell_style_id, item.cellStyleID)
                newArticleInfo.uint32_is_first_page_use_gif.set(item.gifCoverUrl)
                newArticleInfo.uint64_algorithm_id.set(item.algorithmID)
                newArticleInfo.uint32_strategy_id.set(item.strategyID)
                setBytesField(newArticleInfo.bytes_inner_uniq_id, item.innerUniqID)
                // playCount is written unconditionally, although parsing reads it only when
                // present, so an article parsed without a play count writes whatever playCount
                // holds. playCountStr is derived data and is not serialized.
                newArticleInfo.uint32_video_play_count.set(item.playCount)
                newArticleInfo.uint32_video_comment_count.set(item.commentCount)
                setBytesField(newArticleInfo.bytes_report_common_data, item.reportCommonData)
                newArticleInfo.uint32_is_gallery.set(item.isGallery)
                newArticleInfo.uint32_picture_number.set(item.galleryPicNum)
                setBytesField(newArticleInfo.bytes_button_wording, item.buttonWording)

                // The feeds sub-message is always attached. The topic, question-answer and video
                // helpers each attach theirs only when the matching object is non-null.
                convertFeedsInfoInArticleItem(item, newArticleInfo)
                convertTopicExtraInfoInArticleItem(item, newArticleInfo)
                convertQAExtraInfoInArticleItem(item, newArticleInfo)
                convertVideoInfoInArticleItem(item, newArticleInfo)
                packArticleInfoList.add(newArticleInfo)
            }
            newPackInfo.rpt_pack_article_list.set(packArticleInfoList)
        }
    }

    fun convertFeedsInfoInArticleItem(articleItem: PackArticleInfo,
                                      newItem: articlesummary.PackArticleInfo) {
        // There is no presence check: feedsID and feedsType are written even if parsing never
        // filled them.
        val item = articlesummary.PackFeedsInfo()
        item.uint64_feeds_id.set(articleItem.feedsID)
        item.uint32_feeds_type.set(articleItem.feedsType)
        newItem.msg_pack_feeds_info.set(item)
    }

    @VisibleForTesting
    fun convertVideoInfoInArticleItem(articleItem: PackArticleInfo,
                                      newItem: articlesummary.PackArticleInfo) {
        // Skips the whole video sub-message when no video info is held. Each field below is then
        // copied from the same videoInfo through safe calls.
        if(articleItem.videoInfo != null) {
            val item = articlesummary.PackVideoInfo()
            articleItem.videoInfo?.businessType?.let { item.uint32_busi_type.set(it) }
            // vid is written directly with copyFromUtf8, and only when it is non-empty, instead of
            // through setBytesField like the other strings.
            if(!TextUtils.isEmpty(articleItem.videoInfo?.vid)) {
                item.bytes_vid.set(ByteStringMicro.copyFromUtf8(articleItem.videoInfo?.vid))
            }
            articleItem.videoInfo?.width?.let { item.uint32_width.set(it) }
            articleItem.videoInfo?.height?.let { item.uint32_height.set(it) }
            articleItem.videoInfo?.duration?.let { item.uint32_duration.set(it) }
            articleItem.videoInfo?.xgFileSize?.let { item.uint64_file_size.set(it) }
            setBytesField(item.bytes_video_url, articleItem.videoInfo?.thirdUrl)
            setBytesField(item.bytes_share_url, articleItem.videoInfo?.shareUrl)
            articleItem.videoInfo?.thirdUin?.let { item.uint64_third_uin.set(it) }
            setBytesField(item.bytes_third_uin_name, articleItem.videoInfo?.thirdUinName)
            setBytesField(item.bytes_third_name, articleItem.videoInfo?.thirdName)
            setBytesField(item.bytes_third_icon, articleItem.videoInfo?.thirdIcon)
            setBytesField(item.bytes_third_action, articleItem.videoInfo?.thirdAction)
            newItem.msg_pack_video_info.set(item)
        }
    }

    /**
     * Writes the row key and description only when questionAnswerExtraInfo exists; these mirror
     * the two fields read in putPackQAInfoIntoArticleInfo.
     */
    @VisibleForTesting
    fun convertQAExtraInfoInArticleItem(articleItem: PackArticleInfo,
                                        newItem: articlesummary.PackArticleInfo) {
        if(articleItem.questionAnswerExtraInfo != null) {
            val item = articlesummary.PackQuestionAnswerExtraInfo()
            setBytesField(item.bytes_question_rowkey, articleItem.questionAnswerExtraInfo?.rowKey)
            setBytesField(item.bytes_question_desc, articleItem.questionAnswerExtraInfo?.description)
            newItem.msg_pack_question_answer_info.set(item)
        }
    }

    fun convertTopicExtraInfoInArticleItem(articleItem: PackArticleInfo,
                                           newItem: articlesummary.PackArticleInfo) {
        // The topic sub-message is attached only when topicExtraInfo is non-null.
        if(articleItem.topicExtraInfo != null) {
            val item = articlesummary.PackTopicExtraInfo()
            setBytesField(item.bytes_join_wording, articleItem.topicExtraInfo?.joinWording)
            setBytesField(item.bytes_topic_name, articleItem.topicExtraInfo?.topicName)
            // joinId goes into uint32_topic_id, and putPackTopicListInfoIntoArticleInfo reads
            // uint32_topic_id back into joinId. A topic id of 42 therefore returns as joinId 42
            // after a round trip.
            articleItem.topicExtraInfo?.joinCount?.let { item.uint32_join_count.set(it) }
            articleItem.topicExtraInfo?.joinId?.let { item.uint32_topic_id.set(it) }
            articleItem.topicExtraInfo?.adTag?.let { item.uint32_adtag.set(it) }
            newItem.msg_pack_topic_list_info.set(item)
        }
    }

    fun putVideoPlayCountInfoArticleInfo(item: articlesummary.PackArticleInfo,
                                         newArticleInfo: PackArticleInfo) {
        // Only a present play count updates the article. playCountStr is then computed from that
        // number by VideoFeedsUtil.getPlayCountNumberStr, so the two fields stay in step.
        if(item.uint32_video_play_count.has()) {
            newArticleInfo.playCount = item.uint32_video_play_count.get()
            newArticleInfo.playCountStr = VideoFeedsUtil.getPlayCountNumberStr(newArticleInfo.playCount)
        }
    }

    fun putPackFeedsInfoIntoArticleInfo(item: articlesummary.PackArticleInfo,
                                        newArticleInfo: PackArticleInfo) {
        // Without msg_pack_feeds_info, feedsID and feedsType keep PackArticleInfo's defaults, and
        // convertFeedsInfoInArticleItem later writes those defaults back.
        if(item.msg_pack_feeds_info.has()) {
            newArticleInfo.feedsID = item.msg_pack_feeds_info.uint64_feeds_id.toLong()
            newArticleInfo.feedsType = item.msg_pack_feeds_info.uint32_feeds_type.toInt()
        }
    }

    fun putPackTopicListInfoIntoArticleInfo(item: articlesummary.PackArticleInfo,
                                            newArticleInfo: PackArticleInfo) {
        if(item.msg_pack_topic_list_info.has()) {
            // A new PackTopicExtraInfo is built for each article that has the sub-message.
            // Articles without it keep topicExtraInfo as PackArticleInfo initialised it.
            val extraInfo = PackTopicExtraInfo()
            extraInfo.joinCount = item.msg_pack_topic_list_info.uint32_join_count.toInt()
            extraInfo.joinWording = item.msg_pack_topic_list_info.bytes_join_wording.toStringUtf8("")
            extraInfo.topicName = item.msg_pack_topic_list_info.bytes_topic_name.toStringUtf8("")
            extraInfo.joinId = item.msg_pack_topic_list_info.uint32_topic_id.toInt()
            extraInfo.adTag = item.msg_pack_topic_list_info.uint32_adtag.toInt()
            newArticleInfo.topicExtraInfo = extraInfo
        }
    }

    fun putPackQAInfoIntoArticleInfo(item: articlesummary.PackArticleInfo,
                                     newArticleInfo: PackArticleInfo) {
        // Both strings are read with toStringUtf8 and a default argument, unlike the video
        // strings, which use the OrNull variant.
        if(item.msg_pack_question_answer_info.has()) {
            val extraInfo = PackQuestionAnswerExtraInfo()
            extraInfo.rowKey = item.msg_pack_question_answer_info.bytes_question_rowkey.toStringUtf8("")
            extraInfo.description = item.msg_pack_question_answer_info.bytes_question_desc.toStringUtf8("")
            newArticleInfo.questionAnswerExtraInfo = extraInfo
        }
    }

    fun putPackVideoInfoIntoArticleInfo(item: articlesummary.PackArticleInfo,
                                        newArticleInfo: PackArticleInfo) {
        // Copies every field of the video sub-message into a new PackVideoInfo. The numbers use
        // the toInt/toLong helpers; the strings use toStringUtf8OrNull.
        if(item.msg_pack_video_info.has()) {
            val extraInfo = PackVideoInfo()
            extraInfo.businessType = item.msg_pack_video_info.uint32_busi_type.toInt()
            extraInfo.vid = item.msg_pack_video_info.bytes_vid.toStringUtf8OrNull()
            extraInfo.width = item.msg_pack_video_info.uint32_width.toInt()
            extraInfo.height = item.msg_pack_video_info.uint32_height.toInt()
            extraInfo.duration = item.msg_pack_video_info.uint32_duration.toInt()
            extraInfo.xgFileSize = item.msg_pack_video_info.uint64_file_size.toLong()
            extraInfo.thirdUin = item.msg_pack_video_info.uint64_third_uin.toLong()
            extraInfo.thirdUrl = item.msg_pack_video_info.bytes_video_url.toStringUtf8OrNull()
            extraInfo.shareUrl = item.msg_pack_video_info.bytes_share_url.toStringUtf8OrNull()
            extraInfo.thirdUinName = item.msg_pack_video_info.bytes_third_uin_name.toStringUtf8OrNull()
            extraInfo.thirdName = item.msg_pack_video_info.bytes_third_name.toStringUtf8OrNull()
            extraInfo.thirdIcon = item.msg_pack_video_info.bytes_third_icon.toStringUtf8OrNull()
            extraInfo.thirdAction = item.msg_pack_video_info.bytes_third_action.toStringUtf8OrNull()
            newArticleInfo.videoInfo = extraInfo
        }
    }


    /**
     * Builds a log string: a header with uin and polymericType, one newline, then each article's
     * toString joined with no separator. With uin 0 and type 6 it starts "NewpolymericInfo uin = 0
     * polymericType = 6" followed by a newline.
     */
    override fun toString(): String {
        var toLogString = "NewpolymericInfo uin = $uin polymericType = $polymericType"
        toLogString += "\n"
        packArticleInfos?.let {
            if(it.isNotEmpty()) {
                for(item in it) {
                    toLogString += item.toString()
                }
            }
        }
        return toLogString
    }
}
