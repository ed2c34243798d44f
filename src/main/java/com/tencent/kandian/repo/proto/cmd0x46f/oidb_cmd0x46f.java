/*
 * Defines the protobuf messages of the dislike request and its answer as MessageMicro classes.
 * ReqBody holds a uin and a list of DislikeParam; each DislikeParam names an article, feed, topic
 * or row key with a reason, tag ids and nested UserDisLike entries. RspBody returns a fail count
 * and a list of DislikeResult. Every class pairs a static __fieldMap__ with public field objects:
 * the three arrays given to initFieldMap line up position by position with those fields, giving
 * each one its wire tag, its name and its default. A wire tag is the field number shifted left
 * three bits, ORed with the wire type.
 */
package com.tencent.kandian.repo.proto.cmd0x46f;

import com.tencent.mobileqq.pb.ByteStringMicro;
import com.tencent.mobileqq.pb.MessageMicro;
import com.tencent.mobileqq.pb.PBBytesField;
import com.tencent.mobileqq.pb.PBField;
import com.tencent.mobileqq.pb.PBRepeatField;
import com.tencent.mobileqq.pb.PBRepeatMessageField;
import com.tencent.mobileqq.pb.PBStringField;
import com.tencent.mobileqq.pb.PBUInt32Field;
import com.tencent.mobileqq.pb.PBUInt64Field;

/**
 * The dislike report (oidb 0x46f) of repo/feeds/repo/RIJDislikeArticleInfoRemoteRepo.kt and
 * base/share/manager/ShareReportDislikeManager.kt, with the per-article results that RIJChannelDataProcessHandler reads.
 * Written from those callers in the form of the sibling MessageMicro classes, types from the field name prefixes; the
 * tree does not give the field numbers.
 */
public final class oidb_cmd0x46f
{
  /**
   * Private, so the outer class only groups the nested message types and cannot be built from
   * outside.
   */
  private oidb_cmd0x46f() {}

  public static final class UserDisLike extends MessageMicro<UserDisLike>
  {
    /**
     * Tags decode as field = tag >> 3 and wire type = tag & 7. So 10 is field 1, length-delimited
     * bytes; 16 and 24 are fields 2 and 3 as varints; 34 is field 4, length-delimited. The
     * defaults follow the field kinds: EMPTY for bytes, an Integer for the uint32 and a Long for
     * the uint64.
     */
    public static final FieldMap __fieldMap__ = MessageMicro.initFieldMap(new int[] { 10, 16, 24, 34 }, new String[] { "bytes_dislike_account_id", "type", "uint64_dislike_tagid", "bytes_dislike_tag_name" }, new Object[] { ByteStringMicro.EMPTY, Integer.valueOf(0), Long.valueOf(0L), ByteStringMicro.EMPTY }, UserDisLike.class);
    public final PBBytesField bytes_dislike_account_id = PBField.initBytes(ByteStringMicro.EMPTY);
    public final PBUInt32Field type = PBField.initUInt32(0);
    public final PBUInt64Field uint64_dislike_tagid = PBField.initUInt64(0L);
    public final PBBytesField bytes_dislike_tag_name = PBField.initBytes(ByteStringMicro.EMPTY);
  }

  public static final class DislikeParam extends MessageMicro<DislikeParam>
  {
    /**
     * Fields 1 to 8 in order. The repeated tag ids use tag 56, which is field 7 with the varint
     * wire type, so each id is written as its own tagged element. Field 8 (66 = 8 << 3 | 2) nests
     * whole UserDisLike messages, and its map default is null, as for every message field here.
     */
    public static final FieldMap __fieldMap__ = MessageMicro.initFieldMap(new int[] { 8, 16, 24, 32, 40, 50, 56, 66 }, new String[] { "uint64_articleid", "uint32_reasonid", "uint64_feeds_id", "uint64_biu_uin", "uint64_topic_id", "bytes_rowkey", "rpt_uint64_tagid", "rpt_user_dislike_list" }, new Object[] { Long.valueOf(0L), Integer.valueOf(0), Long.valueOf(0L), Long.valueOf(0L), Long.valueOf(0L), ByteStringMicro.EMPTY, Long.valueOf(0L), null }, DislikeParam.class);
    public final PBUInt64Field uint64_articleid = PBField.initUInt64(0L);
    public final PBUInt32Field uint32_reasonid = PBField.initUInt32(0);
    public final PBUInt64Field uint64_feeds_id = PBField.initUInt64(0L);
    public final PBUInt64Field uint64_biu_uin = PBField.initUInt64(0L);
    public final PBUInt64Field uint64_topic_id = PBField.initUInt64(0L);
    public final PBBytesField bytes_rowkey = PBField.initBytes(ByteStringMicro.EMPTY);
    public final PBRepeatField<Long> rpt_uint64_tagid = PBField.initRepeat(PBUInt64Field.__repeatHelper__);
    public final PBRepeatMessageField<oidb_cmd0x46f.UserDisLike> rpt_user_dislike_list = PBField.initRepeatMessage(oidb_cmd0x46f.UserDisLike.class);
  }

  public static final class ReqBody extends MessageMicro<ReqBody>
  {
    /**
     * Field 1 (tag 8) is the uin as a varint. Field 2 (tag 18) repeats DislikeParam, one
     * length-delimited entry per item.
     */
    public static final FieldMap __fieldMap__ = MessageMicro.initFieldMap(new int[] { 8, 18 }, new String[] { "uint64_uin", "rpt_param_list" }, new Object[] { Long.valueOf(0L), null }, ReqBody.class);
    public final PBUInt64Field uint64_uin = PBField.initUInt64(0L);
    public final PBRepeatMessageField<oidb_cmd0x46f.DislikeParam> rpt_param_list = PBField.initRepeatMessage(oidb_cmd0x46f.DislikeParam.class);
  }

  public static final class DislikeResult extends MessageMicro<DislikeResult>
  {
    /**
     * str_message at tag 26 (field 3, length-delimited) is a string field with an empty-string
     * default, unlike the bytes fields of the request.
     */
    public static final FieldMap __fieldMap__ = MessageMicro.initFieldMap(new int[] { 8, 16, 26 }, new String[] { "uint64_articleid", "uint32_result", "str_message" }, new Object[] { Long.valueOf(0L), Integer.valueOf(0), "" }, DislikeResult.class);
    public final PBUInt64Field uint64_articleid = PBField.initUInt64(0L);
    public final PBUInt32Field uint32_result = PBField.initUInt32(0);
    public final PBStringField str_message = PBField.initString("");
  }

  public static final class RspBody extends MessageMicro<RspBody>
  {
    /**
     * uint32_fail_count is field 1. rpt_result_list at tag 18 (field 2) carries DislikeResult
     * entries, each pairing an article id with a result code and a message.
     */
    public static final FieldMap __fieldMap__ = MessageMicro.initFieldMap(new int[] { 8, 18 }, new String[] { "uint32_fail_count", "rpt_result_list" }, new Object[] { Integer.valueOf(0), null }, RspBody.class);
    public final PBUInt32Field uint32_fail_count = PBField.initUInt32(0);
    public final PBRepeatMessageField<oidb_cmd0x46f.DislikeResult> rpt_result_list = PBField.initRepeatMessage(oidb_cmd0x46f.DislikeResult.class);
  }
}
