/*
 * Defines the like status query as MessageMicro classes. ReqBody sends the uin, a version, a list
 * of row keys and a ControlParam of three uint32 switches. RspBody returns a list of
 * SocialFeedsInfo, each pairing a row key with a nested SocializeFeedsInfo that holds the user's
 * own like status.
 */
package com.tencent.kandian.repo.proto.cmd0x8c8;

import com.tencent.mobileqq.pb.ByteStringMicro;
import com.tencent.mobileqq.pb.MessageMicro;
import com.tencent.mobileqq.pb.PBBytesField;
import com.tencent.mobileqq.pb.PBField;
import com.tencent.mobileqq.pb.PBRepeatField;
import com.tencent.mobileqq.pb.PBRepeatMessageField;
import com.tencent.mobileqq.pb.PBUInt32Field;
import com.tencent.mobileqq.pb.PBUInt64Field;

/**
 * The like status query (oidb 0x8c8) of biz/dianzan/DianZanRepository.kt. Written from that caller in the form of the
 * sibling MessageMicro classes, types from the field name prefixes (the type names of the social info are not given:
 * SocialFeedsInfo and SocializeFeedsInfo here); the tree does not give the field numbers.
 */
public final class oidb_cmd0x8c8
{
  /**
   * Private, so the outer class only groups the nested message types and cannot be built from
   * outside.
   */
  private oidb_cmd0x8c8() {}

  public static final class ControlParam extends MessageMicro<ControlParam>
  {
    public static final FieldMap __fieldMap__ = MessageMicro.initFieldMap(new int[] { 8, 16, 24 }, new String[] { "uint32_need_like_count", "uint32_need_basic_info", "uint32_need_article_info" }, new Object[] { Integer.valueOf(0), Integer.valueOf(0), Integer.valueOf(0) }, ControlParam.class);
    public final PBUInt32Field uint32_need_like_count = PBField.initUInt32(0);
    public final PBUInt32Field uint32_need_basic_info = PBField.initUInt32(0);
    public final PBUInt32Field uint32_need_article_info = PBField.initUInt32(0);
  }

  public static final class ReqBody extends MessageMicro<ReqBody>
  {
    /**
     * rpt_bytes_rowkey at tag 26 (field 3) repeats raw byte strings, each element defaulting to
     * EMPTY. control_req_param at tag 34 (field 4) is a nested message, so its map default is
     * null.
     */
    public static final FieldMap __fieldMap__ = MessageMicro.initFieldMap(new int[] { 8, 16, 26, 34 }, new String[] { "uint64_uin", "uint32_version", "rpt_bytes_rowkey", "control_req_param" }, new Object[] { Long.valueOf(0L), Integer.valueOf(0), ByteStringMicro.EMPTY, null }, ReqBody.class);
    public final PBUInt64Field uint64_uin = PBField.initUInt64(0L);
    public final PBUInt32Field uint32_version = PBField.initUInt32(0);
    public final PBRepeatField<ByteStringMicro> rpt_bytes_rowkey = PBField.initRepeat(PBBytesField.__repeatHelper__);
    /**
     * Starts as an empty ControlParam whose three switches stay 0 until set.
     */
    public oidb_cmd0x8c8.ControlParam control_req_param = new oidb_cmd0x8c8.ControlParam();
  }

  public static final class SocializeFeedsInfo extends MessageMicro<SocializeFeedsInfo>
  {
    public static final FieldMap __fieldMap__ = MessageMicro.initFieldMap(new int[] { 8 }, new String[] { "uint32_myself_like_status" }, new Object[] { Integer.valueOf(0) }, SocializeFeedsInfo.class);
    public final PBUInt32Field uint32_myself_like_status = PBField.initUInt32(0);
  }

  public static final class SocialFeedsInfo extends MessageMicro<SocialFeedsInfo>
  {
    /**
     * Both fields are length-delimited: the row key at tag 10 and the nested SocializeFeedsInfo at
     * tag 18. The map string repeats the Java field's name exactly as msg_social_fees_info.
     */
    public static final FieldMap __fieldMap__ = MessageMicro.initFieldMap(new int[] { 10, 18 }, new String[] { "bytes_rowkey", "msg_social_fees_info" }, new Object[] { ByteStringMicro.EMPTY, null }, SocialFeedsInfo.class);
    public final PBBytesField bytes_rowkey = PBField.initBytes(ByteStringMicro.EMPTY);
    public oidb_cmd0x8c8.SocializeFeedsInfo msg_social_fees_info = new oidb_cmd0x8c8.SocializeFeedsInfo();
  }

  public static final class RspBody extends MessageMicro<RspBody>
  {
    /**
     * A single repeated message field, field 1 at tag 10.
     */
    public static final FieldMap __fieldMap__ = MessageMicro.initFieldMap(new int[] { 10 }, new String[] { "rpt_social_feeds_info" }, new Object[] { null }, RspBody.class);
    public final PBRepeatMessageField<oidb_cmd0x8c8.SocialFeedsInfo> rpt_social_feeds_info = PBField.initRepeatMessage(oidb_cmd0x8c8.SocialFeedsInfo.class);
  }
}
