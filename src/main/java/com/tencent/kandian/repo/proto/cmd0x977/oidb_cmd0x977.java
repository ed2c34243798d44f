/*
 * Defines the follow list and follow status query as MessageMicro classes. ReqBody wraps the uin
 * and a ReqFollowPara with an operation type, count, switches, a target uin, uin and subscribe
 * lists, and a cookie. RspBody wraps one RspFollowData, which holds a no-more-data value, a
 * cookie, follow and fan counts, and a FollowList. To reach each user, a reader goes from RspBody
 * to RspFollowData to FollowList and then to a FollowStatusInfo. Each FollowStatusInfo holds a
 * uin, a nested UserInfo with nick and head url bytes, and account type and status enums.
 */
package com.tencent.kandian.repo.proto.cmd0x977;

import com.tencent.mobileqq.pb.ByteStringMicro;
import com.tencent.mobileqq.pb.MessageMicro;
import com.tencent.mobileqq.pb.PBBytesField;
import com.tencent.mobileqq.pb.PBEnumField;
import com.tencent.mobileqq.pb.PBField;
import com.tencent.mobileqq.pb.PBRepeatField;
import com.tencent.mobileqq.pb.PBRepeatMessageField;
import com.tencent.mobileqq.pb.PBUInt32Field;
import com.tencent.mobileqq.pb.PBUInt64Field;

/**
 * The follow list and follow status queries (oidb 0x977) of biz/follow/FollowListInfoManager.kt and
 * FollowStatusCheckManager.kt. Written from those callers in the form of the sibling MessageMicro classes, types from
 * the field name prefixes (op_type uint32; the nested type names are not given: UserInfo, FollowList and RspFollowData
 * here); the tree does not give the field numbers.
 */
public final class oidb_cmd0x977
{
  /**
   * Private, so the outer class only groups the nested message types and cannot be built from
   * outside.
   */
  private oidb_cmd0x977() {}

  public static final class ReqFollowPara extends MessageMicro<ReqFollowPara>
  {
    /**
     * Nine fields. op_type through the repeated lists at fields 7 and 8 (tags 56 and 64) are
     * varints, and the lists are written one tagged uin at a time. bytes_cookie is field 9 at tag
     * 74 (9 << 3 | 2).
     */
    public static final FieldMap __fieldMap__ = MessageMicro.initFieldMap(new int[] { 8, 16, 24, 32, 40, 48, 56, 64, 74 }, new String[] { "op_type", "uint32_req_count", "uint32_need_kd_user_info", "uint32_no_check_friends", "uint32_follow_list_type", "uint64_dst_uin", "rpt_uin_list", "rpt_subscribe_list", "bytes_cookie" }, new Object[] { Integer.valueOf(0), Integer.valueOf(0), Integer.valueOf(0), Integer.valueOf(0), Integer.valueOf(0), Long.valueOf(0L), Long.valueOf(0L), Long.valueOf(0L), ByteStringMicro.EMPTY }, ReqFollowPara.class);
    public final PBUInt32Field op_type = PBField.initUInt32(0);
    public final PBUInt32Field uint32_req_count = PBField.initUInt32(0);
    public final PBUInt32Field uint32_need_kd_user_info = PBField.initUInt32(0);
    public final PBUInt32Field uint32_no_check_friends = PBField.initUInt32(0);
    public final PBUInt32Field uint32_follow_list_type = PBField.initUInt32(0);
    public final PBUInt64Field uint64_dst_uin = PBField.initUInt64(0L);
    public final PBRepeatField<Long> rpt_uin_list = PBField.initRepeat(PBUInt64Field.__repeatHelper__);
    public final PBRepeatField<Long> rpt_subscribe_list = PBField.initRepeat(PBUInt64Field.__repeatHelper__);
    public final PBBytesField bytes_cookie = PBField.initBytes(ByteStringMicro.EMPTY);
  }

  public static final class ReqBody extends MessageMicro<ReqBody>
  {
    /**
     * msg_req_follow_para is field 2 (tag 18) and length-delimited, so the whole ReqFollowPara is
     * written as one nested block after the uin.
     */
    public static final FieldMap __fieldMap__ = MessageMicro.initFieldMap(new int[] { 8, 18 }, new String[] { "uint64_uin", "msg_req_follow_para" }, new Object[] { Long.valueOf(0L), null }, ReqBody.class);
    public final PBUInt64Field uint64_uin = PBField.initUInt64(0L);
    /**
     * Non-final and preset to an empty ReqFollowPara, so its fields can be set directly without
     * building one first.
     */
    public oidb_cmd0x977.ReqFollowPara msg_req_follow_para = new oidb_cmd0x977.ReqFollowPara();
  }

  public static final class UserInfo extends MessageMicro<UserInfo>
  {
    public static final FieldMap __fieldMap__ = MessageMicro.initFieldMap(new int[] { 10, 18 }, new String[] { "bytes_nick", "bytes_qq_head_url" }, new Object[] { ByteStringMicro.EMPTY, ByteStringMicro.EMPTY }, UserInfo.class);
    public final PBBytesField bytes_nick = PBField.initBytes(ByteStringMicro.EMPTY);
    public final PBBytesField bytes_qq_head_url = PBField.initBytes(ByteStringMicro.EMPTY);
  }

  public static final class FollowStatusInfo extends MessageMicro<FollowStatusInfo>
  {
    /**
     * The user_info message sits at tag 18 (field 2), between the varint uin and the two enums at
     * tags 24 and 32. Its null default marks it as a message.
     */
    public static final FieldMap __fieldMap__ = MessageMicro.initFieldMap(new int[] { 8, 18, 24, 32 }, new String[] { "uint64_uin", "user_info", "enum_account_type", "enum_status" }, new Object[] { Long.valueOf(0L), null, Integer.valueOf(0), Integer.valueOf(0) }, FollowStatusInfo.class);
    public final PBUInt64Field uint64_uin = PBField.initUInt64(0L);
    public oidb_cmd0x977.UserInfo user_info = new oidb_cmd0x977.UserInfo();
    public final PBEnumField enum_account_type = PBField.initEnum(0);
    public final PBEnumField enum_status = PBField.initEnum(0);
  }

  public static final class FollowList extends MessageMicro<FollowList>
  {
    public static final FieldMap __fieldMap__ = MessageMicro.initFieldMap(new int[] { 10 }, new String[] { "rpt_follow_status_info" }, new Object[] { null }, FollowList.class);
    public final PBRepeatMessageField<oidb_cmd0x977.FollowStatusInfo> rpt_follow_status_info = PBField.initRepeatMessage(oidb_cmd0x977.FollowStatusInfo.class);
  }

  public static final class RspFollowData extends MessageMicro<RspFollowData>
  {
    /**
     * bytes_cookie (tag 18) and msg_follow_list (tag 26) are length-delimited. The counts at tags
     * 32 and 40 are uint64 varints, so each default is a Long.
     */
    public static final FieldMap __fieldMap__ = MessageMicro.initFieldMap(new int[] { 8, 18, 26, 32, 40 }, new String[] { "uint32_is_no_more_data", "bytes_cookie", "msg_follow_list", "uint64_follow_count", "uint64_fans_count" }, new Object[] { Integer.valueOf(0), ByteStringMicro.EMPTY, null, Long.valueOf(0L), Long.valueOf(0L) }, RspFollowData.class);
    public final PBUInt32Field uint32_is_no_more_data = PBField.initUInt32(0);
    public final PBBytesField bytes_cookie = PBField.initBytes(ByteStringMicro.EMPTY);
    /**
     * Preset to an empty FollowList whose list starts with no entries.
     */
    public oidb_cmd0x977.FollowList msg_follow_list = new oidb_cmd0x977.FollowList();
    public final PBUInt64Field uint64_follow_count = PBField.initUInt64(0L);
    public final PBUInt64Field uint64_fans_count = PBField.initUInt64(0L);
  }

  public static final class RspBody extends MessageMicro<RspBody>
  {
    /**
     * The only field: the RspFollowData message, field 1 at tag 10.
     */
    public static final FieldMap __fieldMap__ = MessageMicro.initFieldMap(new int[] { 10 }, new String[] { "msg_rsp_follow_data" }, new Object[] { null }, RspBody.class);
    public oidb_cmd0x977.RspFollowData msg_rsp_follow_data = new oidb_cmd0x977.RspFollowData();
  }
}
