/*
 * Defines the channel article list request and answer as MessageMicro classes. ReqBody carries the
 * uin, channel, request type, a recommend sequence window as signed int64s, the ids of articles
 * already held, several uint32 switches and a set-top cookie. RspBody returns
 * articlesummary.ArticleSummary messages, a list of deleted article ids, a no-more-data value and
 * a cookie.
 */
package com.tencent.kandian.repo.proto.cmd0x68b;

import com.tencent.kandian.repo.proto.articlesummary.articlesummary;
import com.tencent.mobileqq.pb.ByteStringMicro;
import com.tencent.mobileqq.pb.MessageMicro;
import com.tencent.mobileqq.pb.PBBytesField;
import com.tencent.mobileqq.pb.PBField;
import com.tencent.mobileqq.pb.PBInt64Field;
import com.tencent.mobileqq.pb.PBRepeatField;
import com.tencent.mobileqq.pb.PBRepeatMessageField;
import com.tencent.mobileqq.pb.PBUInt32Field;
import com.tencent.mobileqq.pb.PBUInt64Field;

/**
 * The channel article list (oidb 0x68b) of repo/feeds/repo/RIJArticleInfoRemoteRepo.kt: the request carries what
 * Request0x68bParams holds for it (the recommend sequences are -1 when unset, hence signed), the answer the articles,
 * the ids of articles the server withdrew, the end-of-feed flag and the channel's top cookie. Written from those callers
 * in the form of the sibling MessageMicro classes, types from the field name prefixes; the tree does not give the field
 * numbers.
 */
public final class oidb_cmd0x68b
{
  /**
   * Private, so the outer class only groups the nested message types and cannot be built from
   * outside.
   */
  private oidb_cmd0x68b() {}

  public static final class ReqBody extends MessageMicro<ReqBody>
  {
    /**
     * Fifteen fields numbered 1 to 15. Only bytes_set_top_cookie, field 14 at tag 114 (14 << 3 |
     * 2), is length-delimited; all the rest are varints, including the repeated article ids at tag
     * 48. The int64 defaults are Long 0, the same boxed type as the uint64 ones.
     */
    public static final FieldMap __fieldMap__ = MessageMicro.initFieldMap(new int[] { 8, 16, 24, 32, 40, 48, 56, 64, 72, 80, 88, 96, 104, 114, 120 }, new String[] { "uint64_uin", "uint32_channel_id", "uint32_req_type", "int64_begin_recommend_seq", "int64_end_recommend_seq", "rpt_curr_article_list", "uint32_req_recommend_flag", "uint32_feeds_flow_mode", "uint32_req_deleted_article_list", "uint32_req_picture_list", "uint32_req_video_list", "uint32_req_topic_list", "uint32_need_force_set_top", "bytes_set_top_cookie", "uint32_article_list_from" }, new Object[] { Long.valueOf(0L), Integer.valueOf(0), Integer.valueOf(0), Long.valueOf(0L), Long.valueOf(0L), Long.valueOf(0L), Integer.valueOf(0), Integer.valueOf(0), Integer.valueOf(0), Integer.valueOf(0), Integer.valueOf(0), Integer.valueOf(0), Integer.valueOf(0), ByteStringMicro.EMPTY, Integer.valueOf(0) }, ReqBody.class);
    public final PBUInt64Field uint64_uin = PBField.initUInt64(0L);
    public final PBUInt32Field uint32_channel_id = PBField.initUInt32(0);
    public final PBUInt32Field uint32_req_type = PBField.initUInt32(0);
    /**
     * Signed int64 without zigzag encoding: -1 is sign-extended to 64 bits, so its varint takes
     * ten bytes, while 0 takes one.
     */
    public final PBInt64Field int64_begin_recommend_seq = PBField.initInt64(0L);
    public final PBInt64Field int64_end_recommend_seq = PBField.initInt64(0L);
    /**
     * Field 6 (tag 48, wire type 0), so each held article id is written as its own tagged varint.
     */
    public final PBRepeatField<Long> rpt_curr_article_list = PBField.initRepeat(PBUInt64Field.__repeatHelper__);
    public final PBUInt32Field uint32_req_recommend_flag = PBField.initUInt32(0);
    public final PBUInt32Field uint32_feeds_flow_mode = PBField.initUInt32(0);
    public final PBUInt32Field uint32_req_deleted_article_list = PBField.initUInt32(0);
    public final PBUInt32Field uint32_req_picture_list = PBField.initUInt32(0);
    public final PBUInt32Field uint32_req_video_list = PBField.initUInt32(0);
    public final PBUInt32Field uint32_req_topic_list = PBField.initUInt32(0);
    public final PBUInt32Field uint32_need_force_set_top = PBField.initUInt32(0);
    public final PBBytesField bytes_set_top_cookie = PBField.initBytes(ByteStringMicro.EMPTY);
    public final PBUInt32Field uint32_article_list_from = PBField.initUInt32(0);
  }

  public static final class RspBody extends MessageMicro<RspBody>
  {
    /**
     * rpt_article_list at tag 18 (field 2) holds whole ArticleSummary messages and defaults to
     * null. rpt_deleted_article_list at tag 24 (field 3) is a list of uint64 ids.
     */
    public static final FieldMap __fieldMap__ = MessageMicro.initFieldMap(new int[] { 8, 18, 24, 32, 42 }, new String[] { "uint32_channel_id", "rpt_article_list", "rpt_deleted_article_list", "uint32_no_more_data", "bytes_set_top_cookie" }, new Object[] { Integer.valueOf(0), null, Long.valueOf(0L), Integer.valueOf(0), ByteStringMicro.EMPTY }, RspBody.class);
    public final PBUInt32Field uint32_channel_id = PBField.initUInt32(0);
    public final PBRepeatMessageField<articlesummary.ArticleSummary> rpt_article_list = PBField.initRepeatMessage(articlesummary.ArticleSummary.class);
    public final PBRepeatField<Long> rpt_deleted_article_list = PBField.initRepeat(PBUInt64Field.__repeatHelper__);
    public final PBUInt32Field uint32_no_more_data = PBField.initUInt32(0);
    /**
     * bytes_set_top_cookie appears in both bodies, as field 14 of the request and field 5 (tag 42)
     * of the response, as raw bytes that this class does not interpret.
     */
    public final PBBytesField bytes_set_top_cookie = PBField.initBytes(ByteStringMicro.EMPTY);
  }
}
