/*
 * Carries the article rich-info call as MessageMicro protobuf messages. A ReqBody holds a Client,
 * a ReqArticle and seven uint32 fields, from uint32_friend to uint32_business. The RspBody answers
 * with two parts: an RspShare of five bytes fields whose names mirror the first five of those
 * uint32 fields, and an RspRichInfo. The RspRichInfo holds counts, like and coin fields, a
 * repeated TopicTag list, and JSON and business bytes. Each class keeps its public field objects
 * and a static map of wire tag, name and default in matching order.
 */
package com.tencent.kandian.repo.proto.cmd0xad7;

import com.tencent.mobileqq.pb.ByteStringMicro;
import com.tencent.mobileqq.pb.MessageMicro;
import com.tencent.mobileqq.pb.PBBytesField;
import com.tencent.mobileqq.pb.PBField;
import com.tencent.mobileqq.pb.PBRepeatMessageField;
import com.tencent.mobileqq.pb.PBUInt32Field;
import com.tencent.mobileqq.pb.PBUInt64Field;

/**
 * The article page's rich info (oidb 0xad7): the share URLs of repo/article/ArticleShareRepository.kt and the counts,
 * like and coin state, topics and dynamic module data of ArticleRichInfoRepository.kt. Written from those callers in the
 * form of the sibling MessageMicro classes, types from the field name prefixes; the tree does not give the field numbers.
 */
public final class oidb_cmd0xad7
{
  private oidb_cmd0xad7() {}

  public static final class Client extends MessageMicro<Client>
  {
    public static final FieldMap __fieldMap__ = MessageMicro.initFieldMap(new int[] { 10, 16 }, new String[] { "bytes_version", "uint32_type" }, new Object[] { ByteStringMicro.EMPTY, Integer.valueOf(0) }, Client.class);
    public final PBBytesField bytes_version = PBField.initBytes(ByteStringMicro.EMPTY);
    public final PBUInt32Field uint32_type = PBField.initUInt32(0);
  }

  public static final class ReqArticle extends MessageMicro<ReqArticle>
  {
    /**
     * Same class name as in oidb_cmd0xad6 but a different layout: here bytes_article_id is field
     * 1, bytes_row_key moves to field 3 (tag 26) and the previous version is a 32-bit varint at
     * tag 40 (field 5).
     */
    public static final FieldMap __fieldMap__ = MessageMicro.initFieldMap(new int[] { 10, 18, 26, 32, 40 }, new String[] { "bytes_article_id", "bytes_url", "bytes_row_key", "uint64_public_uin", "uint32_prev_version" }, new Object[] { ByteStringMicro.EMPTY, ByteStringMicro.EMPTY, ByteStringMicro.EMPTY, Long.valueOf(0L), Integer.valueOf(0) }, ReqArticle.class);
    public final PBBytesField bytes_article_id = PBField.initBytes(ByteStringMicro.EMPTY);
    public final PBBytesField bytes_url = PBField.initBytes(ByteStringMicro.EMPTY);
    public final PBBytesField bytes_row_key = PBField.initBytes(ByteStringMicro.EMPTY);
    public final PBUInt64Field uint64_public_uin = PBField.initUInt64(0L);
    public final PBUInt32Field uint32_prev_version = PBField.initUInt32(0);
  }

  public static final class ReqBody extends MessageMicro<ReqBody>
  {
    /**
     * Nine fields: two nested messages at tags 10 and 18, then seven varints whose tags step by 8
     * from 24 (field 3) to 72 (field 9). Keep the tags, names and defaults arrays aligned by index
     * when adding one.
     */
    public static final FieldMap __fieldMap__ = MessageMicro.initFieldMap(new int[] { 10, 18, 24, 32, 40, 48, 56, 64, 72 }, new String[] { "msg_client", "msg_req_article", "uint32_friend", "uint32_qzhone", "uint32_weibo", "uint32_wechat", "uint32_wechat_pyq", "uint32_rich_info", "uint32_business" }, new Object[] { null, null, Integer.valueOf(0), Integer.valueOf(0), Integer.valueOf(0), Integer.valueOf(0), Integer.valueOf(0), Integer.valueOf(0), Integer.valueOf(0) }, ReqBody.class);
    public oidb_cmd0xad7.Client msg_client = new oidb_cmd0xad7.Client();
    public oidb_cmd0xad7.ReqArticle msg_req_article = new oidb_cmd0xad7.ReqArticle();
    public final PBUInt32Field uint32_friend = PBField.initUInt32(0);
    public final PBUInt32Field uint32_qzhone = PBField.initUInt32(0);
    public final PBUInt32Field uint32_weibo = PBField.initUInt32(0);
    public final PBUInt32Field uint32_wechat = PBField.initUInt32(0);
    public final PBUInt32Field uint32_wechat_pyq = PBField.initUInt32(0);
    public final PBUInt32Field uint32_rich_info = PBField.initUInt32(0);
    public final PBUInt32Field uint32_business = PBField.initUInt32(0);
  }

  public static final class RspShare extends MessageMicro<RspShare>
  {
    /**
     * Five length-delimited bytes fields, tags 10 through 42 for field numbers 1 through 5, in the
     * order declared below.
     */
    public static final FieldMap __fieldMap__ = MessageMicro.initFieldMap(new int[] { 10, 18, 26, 34, 42 }, new String[] { "bytes_friend", "bytes_qzhone", "bytes_weibo", "bytes_wechat", "bytes_wechat_pyq" }, new Object[] { ByteStringMicro.EMPTY, ByteStringMicro.EMPTY, ByteStringMicro.EMPTY, ByteStringMicro.EMPTY, ByteStringMicro.EMPTY }, RspShare.class);
    public final PBBytesField bytes_friend = PBField.initBytes(ByteStringMicro.EMPTY);
    public final PBBytesField bytes_qzhone = PBField.initBytes(ByteStringMicro.EMPTY);
    public final PBBytesField bytes_weibo = PBField.initBytes(ByteStringMicro.EMPTY);
    public final PBBytesField bytes_wechat = PBField.initBytes(ByteStringMicro.EMPTY);
    public final PBBytesField bytes_wechat_pyq = PBField.initBytes(ByteStringMicro.EMPTY);
  }

  public static final class RspBody extends MessageMicro<RspBody>
  {
    /**
     * Both entries are nested messages, so both defaults are null; the field objects below start
     * as empty instances rather than null.
     */
    public static final FieldMap __fieldMap__ = MessageMicro.initFieldMap(new int[] { 10, 18 }, new String[] { "msg_rsp_share", "msg_rsp_rich_info" }, new Object[] { null, null }, RspBody.class);
    public oidb_cmd0xad7.RspShare msg_rsp_share = new oidb_cmd0xad7.RspShare();
    public oidb_cmd0xad7.RspRichInfo msg_rsp_rich_info = new oidb_cmd0xad7.RspRichInfo();
  }

  public static final class TopicTag extends MessageMicro<TopicTag>
  {
    /**
     * Title and jump URL are bytes at tags 10 and 18; uint64_topic_id is field 3 as a varint (24 =
     * 3 × 8 + 0).
     */
    public static final FieldMap __fieldMap__ = MessageMicro.initFieldMap(new int[] { 10, 18, 24 }, new String[] { "bytes_title", "bytes_jump_url", "uint64_topic_id" }, new Object[] { ByteStringMicro.EMPTY, ByteStringMicro.EMPTY, Long.valueOf(0L) }, TopicTag.class);
    public final PBBytesField bytes_title = PBField.initBytes(ByteStringMicro.EMPTY);
    public final PBBytesField bytes_jump_url = PBField.initBytes(ByteStringMicro.EMPTY);
    public final PBUInt64Field uint64_topic_id = PBField.initUInt64(0L);
  }

  public static final class RspRichInfo extends MessageMicro<RspRichInfo>
  {
    /**
     * Ten fields in field-number order 1 to 10. The varints use wire type 0 (tags 8 to 48, and
     * 72), and the list and bytes fields use wire type 2 (58, 66, 82). For example, 58 = 7 × 8 + 2
     * is rpt_topic_list and 72 = 9 × 8 + 0 is uint32_busi_flag.
     */
    public static final FieldMap __fieldMap__ = MessageMicro.initFieldMap(new int[] { 8, 16, 24, 32, 40, 48, 58, 66, 72, 82 }, new String[] { "uint64_biu_count", "uint32_like_count", "uint32_is_like", "uint32_has_coin", "uint32_coin_number", "uint64_share_count", "rpt_topic_list", "bytes_dynamic_json", "uint32_busi_flag", "bytes_busi_info" }, new Object[] { Long.valueOf(0L), Integer.valueOf(0), Integer.valueOf(0), Integer.valueOf(0), Integer.valueOf(0), Long.valueOf(0L), null, ByteStringMicro.EMPTY, Integer.valueOf(0), ByteStringMicro.EMPTY }, RspRichInfo.class);
    public final PBUInt64Field uint64_biu_count = PBField.initUInt64(0L);
    public final PBUInt32Field uint32_like_count = PBField.initUInt32(0);
    public final PBUInt32Field uint32_is_like = PBField.initUInt32(0);
    public final PBUInt32Field uint32_has_coin = PBField.initUInt32(0);
    public final PBUInt32Field uint32_coin_number = PBField.initUInt32(0);
    public final PBUInt64Field uint64_share_count = PBField.initUInt64(0L);
    /**
     * Each TopicTag is written as its own entry under tag 58, so the list keeps the order in which
     * elements were added or parsed.
     */
    public final PBRepeatMessageField<oidb_cmd0xad7.TopicTag> rpt_topic_list = PBField.initRepeatMessage(oidb_cmd0xad7.TopicTag.class);
    public final PBBytesField bytes_dynamic_json = PBField.initBytes(ByteStringMicro.EMPTY);
    public final PBUInt32Field uint32_busi_flag = PBField.initUInt32(0);
    public final PBBytesField bytes_busi_info = PBField.initBytes(ByteStringMicro.EMPTY);
  }
}
