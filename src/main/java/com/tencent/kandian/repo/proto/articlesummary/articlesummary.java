/*
 * Defines the feed summary messages, with ArticleSummary as the root. It holds an article's scalar
 * values plus nested messages for the comment icon, subscripts, video, a pack (NewPackInfo) and
 * gallery style. NewPackInfo holds a repeated list of PackArticleInfo, and each of those nests its
 * own feeds, video, question-answer and topic info. LongContentInfo groups an article, an outside
 * link and a video message under a card type enum. PackVideoInfo serves both as a pack article's
 * video and as ArticleSummary's own. Every class pairs its PB fields with a static map of wire
 * keys, names and defaults for the MessageMicro base class.
 */
package com.tencent.kandian.repo.proto.articlesummary;

import com.tencent.mobileqq.pb.ByteStringMicro;
import com.tencent.mobileqq.pb.MessageMicro;
import com.tencent.mobileqq.pb.PBBytesField;
import com.tencent.mobileqq.pb.PBEnumField;
import com.tencent.mobileqq.pb.PBField;
import com.tencent.mobileqq.pb.PBRepeatField;
import com.tencent.mobileqq.pb.PBRepeatMessageField;
import com.tencent.mobileqq.pb.PBStringField;
import com.tencent.mobileqq.pb.PBUInt32Field;
import com.tencent.mobileqq.pb.PBUInt64Field;

/**
 * The feed summary messages, as far as the tree's callers show them: the pack (polymeric) cards of
 * repo/feeds/entity/NewPolymericInfo.kt, OutsideLinkInfo.kt and LongContentInfo.kt, and the ArticleSummary fields
 * that repo/handler/RIJChannelDataProcessHandler.kt and RIJ0x68bDataProcessHandler.kt read (an article of the feed:
 * the columns of the article table that a feed card shows, its video, Proteus and PTS lite card data, pack and gallery). Written in the form of the sibling MessageMicro classes,
 * types from the field name prefixes (pack_type uint32, the link strings string). The messages that the entity classes
 * (UrlJumpInfo, ArticleBasicInfo, PGCVideoInfo) convert are not in the tree, so their
 * fields are not known and they hold none here; nor are the field numbers given. PackInfo, SpecialTopicInfo,
 * FriendRecommendInfo and GalleryFeedsInfo hold the fields that repo/feeds/RIJFeedsType.kt reads; AwesomeCommentInfo and
 * SubscriptInfo those of the article table's columns that their entity classes fill.
 */
public final class articlesummary
{
  /**
   * Only a namespace for the nested message classes.
   */
  private articlesummary() {}

  public static final class UrlJumpInfo extends MessageMicro<UrlJumpInfo>
  {
    /**
     * Empty arrays: the message declares no fields, so an instance carries no values of its own
     * and encodes to zero bytes.
     */
    public static final FieldMap __fieldMap__ = MessageMicro.initFieldMap(new int[] {  }, new String[] {  }, new Object[] {  }, UrlJumpInfo.class);

  }

  public static final class ArticleBasicInfo extends MessageMicro<ArticleBasicInfo>
  {
    /**
     * Declares no fields, like UrlJumpInfo; LongContentInfo still nests one as its field 2.
     */
    public static final FieldMap __fieldMap__ = MessageMicro.initFieldMap(new int[] {  }, new String[] {  }, new Object[] {  }, ArticleBasicInfo.class);

  }

  public static final class PGCVideoInfo extends MessageMicro<PGCVideoInfo>
  {
    /**
     * No fields either; LongContentInfo nests one as its field 4.
     */
    public static final FieldMap __fieldMap__ = MessageMicro.initFieldMap(new int[] {  }, new String[] {  }, new Object[] {  }, PGCVideoInfo.class);

  }

  public static final class AwesomeCommentInfo extends MessageMicro<AwesomeCommentInfo>
  {
    /**
     * Ten fields numbered 1 to 10. The uint32 and uint64 ones use varint keys (24, 32 and 48 for
     * fields 3, 4 and 6); the rest use keys ending in wire type 2.
     */
    public static final FieldMap __fieldMap__ = MessageMicro.initFieldMap(new int[] { 10, 18, 24, 32, 42, 48, 58, 66, 74, 82 }, new String[] { "bytes_rowkey", "bytes_icon_url", "uint32_icon_width", "uint32_icon_height", "bytes_jump_url", "uint64_uin", "bytes_nick_name", "bytes_avatar", "bytes_comment_id", "bytes_content" }, new Object[] { ByteStringMicro.EMPTY, ByteStringMicro.EMPTY, Integer.valueOf(0), Integer.valueOf(0), ByteStringMicro.EMPTY, Long.valueOf(0L), ByteStringMicro.EMPTY, ByteStringMicro.EMPTY, ByteStringMicro.EMPTY, ByteStringMicro.EMPTY }, AwesomeCommentInfo.class);
    /**
     * Text such as the row key, URLs and names is bytes, not strings, so it reaches callers as raw
     * ByteStringMicro with no charset applied; ByteStringMicro.EMPTY is the default.
     */
    public final PBBytesField bytes_rowkey = PBField.initBytes(ByteStringMicro.EMPTY);
    public final PBBytesField bytes_icon_url = PBField.initBytes(ByteStringMicro.EMPTY);
    public final PBUInt32Field uint32_icon_width = PBField.initUInt32(0);
    public final PBUInt32Field uint32_icon_height = PBField.initUInt32(0);
    public final PBBytesField bytes_jump_url = PBField.initBytes(ByteStringMicro.EMPTY);
    /**
     * A uint64 in a Java long; values from 2^63 up read back negative.
     */
    public final PBUInt64Field uint64_uin = PBField.initUInt64(0L);
    public final PBBytesField bytes_nick_name = PBField.initBytes(ByteStringMicro.EMPTY);
    public final PBBytesField bytes_avatar = PBField.initBytes(ByteStringMicro.EMPTY);
    public final PBBytesField bytes_comment_id = PBField.initBytes(ByteStringMicro.EMPTY);
    public final PBBytesField bytes_content = PBField.initBytes(ByteStringMicro.EMPTY);
  }

  public static final class SubscriptInfo extends MessageMicro<SubscriptInfo>
  {
    /**
     * Three bytes fields (1 to 3), then two varints: uint32_type as field 4 (key 32) and
     * uint32_location as field 5 (key 40).
     */
    public static final FieldMap __fieldMap__ = MessageMicro.initFieldMap(new int[] { 10, 18, 26, 32, 40 }, new String[] { "bytes_wording", "bytes_wording_color", "bytes_bg_color", "uint32_type", "uint32_location" }, new Object[] { ByteStringMicro.EMPTY, ByteStringMicro.EMPTY, ByteStringMicro.EMPTY, Integer.valueOf(0), Integer.valueOf(0) }, SubscriptInfo.class);
    public final PBBytesField bytes_wording = PBField.initBytes(ByteStringMicro.EMPTY);
    public final PBBytesField bytes_wording_color = PBField.initBytes(ByteStringMicro.EMPTY);
    public final PBBytesField bytes_bg_color = PBField.initBytes(ByteStringMicro.EMPTY);
    public final PBUInt32Field uint32_type = PBField.initUInt32(0);
    public final PBUInt32Field uint32_location = PBField.initUInt32(0);
  }

  public static final class OutsideLinkInfo extends MessageMicro<OutsideLinkInfo>
  {
    /**
     * Unlike the bytes-prefixed messages around it, all three fields here are strings, fields 1 to
     * 3 (keys 10, 18, 26).
     */
    public static final FieldMap __fieldMap__ = MessageMicro.initFieldMap(new int[] { 10, 18, 26 }, new String[] { "title", "bring_goods_url", "icon_url" }, new Object[] { "", "", "" }, OutsideLinkInfo.class);
    public final PBStringField title = PBField.initString("");
    public final PBStringField bring_goods_url = PBField.initString("");
    public final PBStringField icon_url = PBField.initString("");
  }

  public static final class LongContentInfo extends MessageMicro<LongContentInfo>
  {
    /**
     * enum_long_content_card_type is field 1 as a varint (key 8). The three nested messages are
     * fields 2 to 4, each with null in the defaults and a fresh instance in its Java field.
     */
    public static final FieldMap __fieldMap__ = MessageMicro.initFieldMap(new int[] { 8, 18, 26, 34 }, new String[] { "enum_long_content_card_type", "msg_article_basic_ingo", "msg_outside_link_info", "msg_pgc_video_info" }, new Object[] { Integer.valueOf(0), null, null, null }, LongContentInfo.class);
    /**
     * An enum stored as a plain int with default 0; this class names no enum constants.
     */
    public final PBEnumField enum_long_content_card_type = PBField.initEnum(0);
    public articlesummary.ArticleBasicInfo msg_article_basic_ingo = new articlesummary.ArticleBasicInfo();
    public articlesummary.OutsideLinkInfo msg_outside_link_info = new articlesummary.OutsideLinkInfo();
    public articlesummary.PGCVideoInfo msg_pgc_video_info = new articlesummary.PGCVideoInfo();
  }

  public static final class PackFeedsInfo extends MessageMicro<PackFeedsInfo>
  {
    /**
     * Field 1 is a uint64 id (key 8) and field 2 a uint32 type (key 16), both varints.
     */
    public static final FieldMap __fieldMap__ = MessageMicro.initFieldMap(new int[] { 8, 16 }, new String[] { "uint64_feeds_id", "uint32_feeds_type" }, new Object[] { Long.valueOf(0L), Integer.valueOf(0) }, PackFeedsInfo.class);
    public final PBUInt64Field uint64_feeds_id = PBField.initUInt64(0L);
    public final PBUInt32Field uint32_feeds_type = PBField.initUInt32(0);
  }

  public static final class PackVideoInfo extends MessageMicro<PackVideoInfo>
  {
    /**
     * Thirteen fields: fields 1 and 3 to 7 are varints, and fields 2 and 8 to 13 are bytes. For
     * example, key 48 is field 6 (6 × 8 + 0), the uint64 file size, and key 106 is field 13 (13 ×
     * 8 + 2), bytes_third_action.
     */
    public static final FieldMap __fieldMap__ = MessageMicro.initFieldMap(new int[] { 8, 18, 24, 32, 40, 48, 56, 66, 74, 82, 90, 98, 106 }, new String[] { "uint32_busi_type", "bytes_vid", "uint32_width", "uint32_height", "uint32_duration", "uint64_file_size", "uint64_third_uin", "bytes_video_url", "bytes_share_url", "bytes_third_uin_name", "bytes_third_name", "bytes_third_icon", "bytes_third_action" }, new Object[] { Integer.valueOf(0), ByteStringMicro.EMPTY, Integer.valueOf(0), Integer.valueOf(0), Integer.valueOf(0), Long.valueOf(0L), Long.valueOf(0L), ByteStringMicro.EMPTY, ByteStringMicro.EMPTY, ByteStringMicro.EMPTY, ByteStringMicro.EMPTY, ByteStringMicro.EMPTY, ByteStringMicro.EMPTY }, PackVideoInfo.class);
    public final PBUInt32Field uint32_busi_type = PBField.initUInt32(0);
    public final PBBytesField bytes_vid = PBField.initBytes(ByteStringMicro.EMPTY);
    public final PBUInt32Field uint32_width = PBField.initUInt32(0);
    public final PBUInt32Field uint32_height = PBField.initUInt32(0);
    public final PBUInt32Field uint32_duration = PBField.initUInt32(0);
    /**
     * Both uint64 values, the file size and the third uin, sit in Java longs, so values from 2^63
     * up read back negative.
     */
    public final PBUInt64Field uint64_file_size = PBField.initUInt64(0L);
    public final PBUInt64Field uint64_third_uin = PBField.initUInt64(0L);
    public final PBBytesField bytes_video_url = PBField.initBytes(ByteStringMicro.EMPTY);
    public final PBBytesField bytes_share_url = PBField.initBytes(ByteStringMicro.EMPTY);
    public final PBBytesField bytes_third_uin_name = PBField.initBytes(ByteStringMicro.EMPTY);
    public final PBBytesField bytes_third_name = PBField.initBytes(ByteStringMicro.EMPTY);
    public final PBBytesField bytes_third_icon = PBField.initBytes(ByteStringMicro.EMPTY);
    public final PBBytesField bytes_third_action = PBField.initBytes(ByteStringMicro.EMPTY);
  }

  public static final class PackQuestionAnswerExtraInfo extends MessageMicro<PackQuestionAnswerExtraInfo>
  {
    /**
     * Two bytes fields, numbers 1 and 2 (keys 10, 18).
     */
    public static final FieldMap __fieldMap__ = MessageMicro.initFieldMap(new int[] { 10, 18 }, new String[] { "bytes_question_rowkey", "bytes_question_desc" }, new Object[] { ByteStringMicro.EMPTY, ByteStringMicro.EMPTY }, PackQuestionAnswerExtraInfo.class);
    public final PBBytesField bytes_question_rowkey = PBField.initBytes(ByteStringMicro.EMPTY);
    public final PBBytesField bytes_question_desc = PBField.initBytes(ByteStringMicro.EMPTY);
  }

  public static final class PackTopicExtraInfo extends MessageMicro<PackTopicExtraInfo>
  {
    /**
     * Fields 1, 3 and 5 are uint32 varints (keys 8, 24, 40); fields 2 and 4 are bytes (keys 18,
     * 34).
     */
    public static final FieldMap __fieldMap__ = MessageMicro.initFieldMap(new int[] { 8, 18, 24, 34, 40 }, new String[] { "uint32_topic_id", "bytes_topic_name", "uint32_join_count", "bytes_join_wording", "uint32_adtag" }, new Object[] { Integer.valueOf(0), ByteStringMicro.EMPTY, Integer.valueOf(0), ByteStringMicro.EMPTY, Integer.valueOf(0) }, PackTopicExtraInfo.class);
    public final PBUInt32Field uint32_topic_id = PBField.initUInt32(0);
    public final PBBytesField bytes_topic_name = PBField.initBytes(ByteStringMicro.EMPTY);
    public final PBUInt32Field uint32_join_count = PBField.initUInt32(0);
    public final PBBytesField bytes_join_wording = PBField.initBytes(ByteStringMicro.EMPTY);
    public final PBUInt32Field uint32_adtag = PBField.initUInt32(0);
  }

  public static final class PackArticleInfo extends MessageMicro<PackArticleInfo>
  {
    /**
     * Twenty-two fields numbered 1 to 22 in declared order. Keys from 128 up take two bytes on the
     * wire: for example, 136 for field 17 (17 × 8 + 0) encodes as 0x88 0x01. Fields 19 to 22 are
     * the nested pack messages, with null defaults.
     */
    public static final FieldMap __fieldMap__ = MessageMicro.initFieldMap(new int[] { 8, 18, 26, 34, 42, 50, 58, 66, 72, 80, 88, 96, 104, 114, 122, 130, 136, 144, 154, 162, 170, 178 }, new String[] { "uint64_article_id", "bytes_article_title", "bytes_article_summary", "bytes_first_page_pic_url", "bytes_article_content_url", "bytes_subscribe_id", "bytes_subscribe_name", "bytes_inner_uniq_id", "uint32_is_gallery", "uint32_picture_number", "uint32_video_comment_count", "uint32_strategy_id", "uint64_algorithm_id", "bytes_cell_style_id", "bytes_report_common_data", "bytes_button_wording", "uint32_is_first_page_use_gif", "uint32_video_play_count", "msg_pack_feeds_info", "msg_pack_video_info", "msg_pack_question_answer_info", "msg_pack_topic_list_info" }, new Object[] { Long.valueOf(0L), ByteStringMicro.EMPTY, ByteStringMicro.EMPTY, ByteStringMicro.EMPTY, ByteStringMicro.EMPTY, ByteStringMicro.EMPTY, ByteStringMicro.EMPTY, ByteStringMicro.EMPTY, Integer.valueOf(0), Integer.valueOf(0), Integer.valueOf(0), Integer.valueOf(0), Long.valueOf(0L), ByteStringMicro.EMPTY, ByteStringMicro.EMPTY, ByteStringMicro.EMPTY, Integer.valueOf(0), Integer.valueOf(0), null, null, null, null }, PackArticleInfo.class);
    public final PBUInt64Field uint64_article_id = PBField.initUInt64(0L);
    public final PBBytesField bytes_article_title = PBField.initBytes(ByteStringMicro.EMPTY);
    public final PBBytesField bytes_article_summary = PBField.initBytes(ByteStringMicro.EMPTY);
    public final PBBytesField bytes_first_page_pic_url = PBField.initBytes(ByteStringMicro.EMPTY);
    public final PBBytesField bytes_article_content_url = PBField.initBytes(ByteStringMicro.EMPTY);
    public final PBBytesField bytes_subscribe_id = PBField.initBytes(ByteStringMicro.EMPTY);
    public final PBBytesField bytes_subscribe_name = PBField.initBytes(ByteStringMicro.EMPTY);
    public final PBBytesField bytes_inner_uniq_id = PBField.initBytes(ByteStringMicro.EMPTY);
    /**
     * Declared uint32, not bool, so numbers other than 0 and 1 are kept as they are.
     */
    public final PBUInt32Field uint32_is_gallery = PBField.initUInt32(0);
    public final PBUInt32Field uint32_picture_number = PBField.initUInt32(0);
    public final PBUInt32Field uint32_video_comment_count = PBField.initUInt32(0);
    public final PBUInt32Field uint32_strategy_id = PBField.initUInt32(0);
    /**
     * A uint64 in a Java long, the same type as ArticleSummary.uint64_algorithm_id, while
     * uint32_strategy_id is uint32 in both.
     */
    public final PBUInt64Field uint64_algorithm_id = PBField.initUInt64(0L);
    public final PBBytesField bytes_cell_style_id = PBField.initBytes(ByteStringMicro.EMPTY);
    public final PBBytesField bytes_report_common_data = PBField.initBytes(ByteStringMicro.EMPTY);
    public final PBBytesField bytes_button_wording = PBField.initBytes(ByteStringMicro.EMPTY);
    public final PBUInt32Field uint32_is_first_page_use_gif = PBField.initUInt32(0);
    public final PBUInt32Field uint32_video_play_count = PBField.initUInt32(0);
    /**
     * Each nested pack message starts as an empty instance rather than null.
     */
    public articlesummary.PackFeedsInfo msg_pack_feeds_info = new articlesummary.PackFeedsInfo();
    public articlesummary.PackVideoInfo msg_pack_video_info = new articlesummary.PackVideoInfo();
    public articlesummary.PackQuestionAnswerExtraInfo msg_pack_question_answer_info = new articlesummary.PackQuestionAnswerExtraInfo();
    public articlesummary.PackTopicExtraInfo msg_pack_topic_list_info = new articlesummary.PackTopicExtraInfo();
  }

  public static final class NewPackInfo extends MessageMicro<NewPackInfo>
  {
    /**
     * Thirteen fields numbered 1 to 13. Field 7 is uin32_head_type (key 56 = 7 × 8 + 0), fields 9
     * and 10 are the two UrlJumpInfo messages (keys 74, 82), and field 13 is the repeated article
     * list (key 106).
     */
    public static final FieldMap __fieldMap__ = MessageMicro.initFieldMap(new int[] { 8, 18, 26, 34, 42, 50, 56, 64, 74, 82, 88, 96, 106 }, new String[] { "pack_type", "bytes_top_icon_url", "bytes_top_title", "bytes_more_tips", "bytes_more_href", "bytes_sub_head_icon_url", "uin32_head_type", "uint32_video_size_type", "msg_head_url_jump_info", "msg_right_more_url_jump_info", "uint32_column_id", "uint32_follow_status", "rpt_pack_article_list" }, new Object[] { Integer.valueOf(0), ByteStringMicro.EMPTY, ByteStringMicro.EMPTY, ByteStringMicro.EMPTY, ByteStringMicro.EMPTY, ByteStringMicro.EMPTY, Integer.valueOf(0), Integer.valueOf(0), null, null, Integer.valueOf(0), Integer.valueOf(0), null }, NewPackInfo.class);
    /**
     * pack_type is uint32 here and in PackInfo, each time as field 1 with key 8.
     */
    public final PBUInt32Field pack_type = PBField.initUInt32(0);
    public final PBBytesField bytes_top_icon_url = PBField.initBytes(ByteStringMicro.EMPTY);
    public final PBBytesField bytes_top_title = PBField.initBytes(ByteStringMicro.EMPTY);
    public final PBBytesField bytes_more_tips = PBField.initBytes(ByteStringMicro.EMPTY);
    public final PBBytesField bytes_more_href = PBField.initBytes(ByteStringMicro.EMPTY);
    public final PBBytesField bytes_sub_head_icon_url = PBField.initBytes(ByteStringMicro.EMPTY);
    public final PBUInt32Field uin32_head_type = PBField.initUInt32(0);
    public final PBUInt32Field uint32_video_size_type = PBField.initUInt32(0);
    /**
     * Two fields of the same empty UrlJumpInfo type, told apart only by field number, 9 versus 10.
     */
    public articlesummary.UrlJumpInfo msg_head_url_jump_info = new articlesummary.UrlJumpInfo();
    public articlesummary.UrlJumpInfo msg_right_more_url_jump_info = new articlesummary.UrlJumpInfo();
    public final PBUInt32Field uint32_column_id = PBField.initUInt32(0);
    public final PBUInt32Field uint32_follow_status = PBField.initUInt32(0);
    /**
     * A repeated message: on the wire, each element is one PackArticleInfo under key 106, kept in
     * order. The field starts as an empty list, and its entry in the defaults array is null.
     */
    public final PBRepeatMessageField<articlesummary.PackArticleInfo> rpt_pack_article_list = PBField.initRepeatMessage(articlesummary.PackArticleInfo.class);
  }

  public static final class SpecialTopicInfo extends MessageMicro<SpecialTopicInfo>
  {
    /**
     * One string field, number 1 (key 10).
     */
    public static final FieldMap __fieldMap__ = MessageMicro.initFieldMap(new int[] { 10 }, new String[] { "str_header_title" }, new Object[] { "" }, SpecialTopicInfo.class);
    public final PBStringField str_header_title = PBField.initString("");
  }

  public static final class FriendRecommendInfo extends MessageMicro<FriendRecommendInfo>
  {
    /**
     * A repeated uint64 under key 8 (field 1, varint), so each id is written under its own key
     * rather than as one length-delimited run. Its map default is a Long 0.
     */
    public static final FieldMap __fieldMap__ = MessageMicro.initFieldMap(new int[] { 8 }, new String[] { "rpt_recommenders" }, new Object[] { Long.valueOf(0L) }, FriendRecommendInfo.class);
    /**
     * Built with the uint64 repeat helper, so the elements are Java Longs.
     */
    public final PBRepeatField<Long> rpt_recommenders = PBField.initRepeat(PBUInt64Field.__repeatHelper__);
  }

  public static final class PackInfo extends MessageMicro<PackInfo>
  {
    /**
     * pack_type is field 1 as a varint, then the two nested messages are fields 2 and 3 (keys 18,
     * 26) with null defaults.
     */
    public static final FieldMap __fieldMap__ = MessageMicro.initFieldMap(new int[] { 8, 18, 26 }, new String[] { "pack_type", "msg_special_topic_info", "msg_friend_recommend_info" }, new Object[] { Integer.valueOf(0), null, null }, PackInfo.class);
    public final PBUInt32Field pack_type = PBField.initUInt32(0);
    public articlesummary.SpecialTopicInfo msg_special_topic_info = new articlesummary.SpecialTopicInfo();
    public articlesummary.FriendRecommendInfo msg_friend_recommend_info = new articlesummary.FriendRecommendInfo();
  }

  public static final class GalleryFeedsInfo extends MessageMicro<GalleryFeedsInfo>
  {
    /**
     * One enum field, number 1 (key 8), stored as an int with default 0.
     */
    public static final FieldMap __fieldMap__ = MessageMicro.initFieldMap(new int[] { 8 }, new String[] { "enum_article_style" }, new Object[] { Integer.valueOf(0) }, GalleryFeedsInfo.class);
    public final PBEnumField enum_article_style = PBField.initEnum(0);
  }

  public static final class KdLiveInfo extends MessageMicro<KdLiveInfo>
  {
    public static final FieldMap __fieldMap__ = MessageMicro.initFieldMap(new int[] {  }, new String[] {  }, new Object[] {  }, KdLiveInfo.class);

  }

  public static final class ArticleSummary extends MessageMicro<ArticleSummary>
  {
    /**
     * Twenty-six fields numbered 1 to 26 in declared order. Fields 1 to 3 are messages (keys 10,
     * 18, 26) with null defaults. The varint keys are 32, 80, 88, 112, 120, 128, 144, 152 and 160;
     * for example, 152 = 19 × 8 + 0 for uint64_feeds_id. From 128 on, each key takes two bytes.
     */
    public static final FieldMap __fieldMap__ = MessageMicro.initFieldMap(new int[] { 10, 18, 26, 32, 42, 50, 58, 66, 74, 80, 88, 98, 106, 112, 120, 128, 138, 144, 152, 160, 170, 178, 186, 194, 202, 210 }, new String[] { "awesome_comment_icon", "msg_subscript_20", "msg_subscript_30", "uint64_article_id", "bytes_article_title", "bytes_article_summary", "bytes_first_page_pic_url", "bytes_original_url", "bytes_article_content_url", "uint64_time", "uint32_comment_count", "bytes_subscribe_id", "bytes_subscribe_name", "uint64_recommend_seq", "uint64_algorithm_id", "uint32_strategy_id", "bytes_inner_uniq_id", "uint32_feeds_type", "uint64_feeds_id", "uint32_article_style", "msg_video_info", "bytes_proteus_items_data", "bytes_pts_lite_page_name", "bytes_pts_item_data", "msg_new_pack_info", "msg_gallery_feeds_info" }, new Object[] { null, null, null, Long.valueOf(0L), ByteStringMicro.EMPTY, ByteStringMicro.EMPTY, ByteStringMicro.EMPTY, ByteStringMicro.EMPTY, ByteStringMicro.EMPTY, Long.valueOf(0L), Integer.valueOf(0), ByteStringMicro.EMPTY, ByteStringMicro.EMPTY, Long.valueOf(0L), Long.valueOf(0L), Integer.valueOf(0), ByteStringMicro.EMPTY, Integer.valueOf(0), Long.valueOf(0L), Integer.valueOf(0), null, ByteStringMicro.EMPTY, ByteStringMicro.EMPTY, ByteStringMicro.EMPTY, null, null }, ArticleSummary.class);
    /**
     * Holds a full AwesomeCommentInfo message as field 1, not a single value.
     */
    public articlesummary.AwesomeCommentInfo awesome_comment_icon = new articlesummary.AwesomeCommentInfo();
    /**
     * msg_subscript_20 is one SubscriptInfo (field 2), while msg_subscript_30 (field 3) is a
     * repeated list of the same type, so the two differ in count, not in shape.
     */
    public articlesummary.SubscriptInfo msg_subscript_20 = new articlesummary.SubscriptInfo();
    public final PBRepeatMessageField<articlesummary.SubscriptInfo> msg_subscript_30 = PBField.initRepeatMessage(articlesummary.SubscriptInfo.class);
    public final PBUInt64Field uint64_article_id = PBField.initUInt64(0L);
    public final PBBytesField bytes_article_title = PBField.initBytes(ByteStringMicro.EMPTY);
    public final PBBytesField bytes_article_summary = PBField.initBytes(ByteStringMicro.EMPTY);
    public final PBBytesField bytes_first_page_pic_url = PBField.initBytes(ByteStringMicro.EMPTY);
    public final PBBytesField bytes_original_url = PBField.initBytes(ByteStringMicro.EMPTY);
    public final PBBytesField bytes_article_content_url = PBField.initBytes(ByteStringMicro.EMPTY);
    /**
     * A uint64 in a Java long; this message sets no unit for it.
     */
    public final PBUInt64Field uint64_time = PBField.initUInt64(0L);
    public final PBUInt32Field uint32_comment_count = PBField.initUInt32(0);
    public final PBBytesField bytes_subscribe_id = PBField.initBytes(ByteStringMicro.EMPTY);
    public final PBBytesField bytes_subscribe_name = PBField.initBytes(ByteStringMicro.EMPTY);
    public final PBUInt64Field uint64_recommend_seq = PBField.initUInt64(0L);
    public final PBUInt64Field uint64_algorithm_id = PBField.initUInt64(0L);
    public final PBUInt32Field uint32_strategy_id = PBField.initUInt32(0);
    public final PBBytesField bytes_inner_uniq_id = PBField.initBytes(ByteStringMicro.EMPTY);
    /**
     * uint32_feeds_type (field 18) and uint64_feeds_id (field 19) have the same types as the pair
     * that PackFeedsInfo holds for a pack article.
     */
    public final PBUInt32Field uint32_feeds_type = PBField.initUInt32(0);
    public final PBUInt64Field uint64_feeds_id = PBField.initUInt64(0L);
    public final PBUInt32Field uint32_article_style = PBField.initUInt32(0);
    /**
     * The same PackVideoInfo type that a pack article nests as msg_pack_video_info, here as field
     * 21 (key 170).
     */
    public articlesummary.PackVideoInfo msg_video_info = new articlesummary.PackVideoInfo();
    /**
     * The three card data fields (22 to 24) are raw bytes; this message does not parse them.
     */
    public final PBBytesField bytes_proteus_items_data = PBField.initBytes(ByteStringMicro.EMPTY);
    public final PBBytesField bytes_pts_lite_page_name = PBField.initBytes(ByteStringMicro.EMPTY);
    public final PBBytesField bytes_pts_item_data = PBField.initBytes(ByteStringMicro.EMPTY);
    /**
     * Starts as an empty NewPackInfo with an empty article list, rather than null.
     */
    public articlesummary.NewPackInfo msg_new_pack_info = new articlesummary.NewPackInfo();
    public articlesummary.GalleryFeedsInfo msg_gallery_feeds_info = new articlesummary.GalleryFeedsInfo();
  }
}
