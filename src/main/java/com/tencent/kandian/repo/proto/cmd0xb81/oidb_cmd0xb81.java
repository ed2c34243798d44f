/*
 * Describes the user info query as MessageMicro protobuf messages. The request path is ReqBody,
 * holding a client type and a GetUserInfoReq, which pairs one UserInfoOption of uint32 fields with
 * a repeated AccountInfo list of uin and friend status. The response path is RspBody, then
 * GetUserInfoRsp with a repeated UserInfo list. Each UserInfo embeds its AccountInfo plus head,
 * account level, activity level, young mode and head decoration messages, next to the nick bytes
 * and two uint32 fields. Each class lists its fields' wire tags, names and defaults in a static
 * map in declaration order.
 */
package com.tencent.kandian.repo.proto.cmd0xb81;

import com.tencent.mobileqq.pb.ByteStringMicro;
import com.tencent.mobileqq.pb.MessageMicro;
import com.tencent.mobileqq.pb.PBBytesField;
import com.tencent.mobileqq.pb.PBField;
import com.tencent.mobileqq.pb.PBRepeatMessageField;
import com.tencent.mobileqq.pb.PBStringField;
import com.tencent.mobileqq.pb.PBUInt32Field;
import com.tencent.mobileqq.pb.PBUInt64Field;

/**
 * The user info query (oidb 0xb81/79) of biz/account/UserInfoRepository.kt. Written from that caller in the form of the
 * sibling MessageMicro classes, types from the field name prefixes (the others uint32, string for the level icons and
 * head url; the nested type names that the caller does not write are not given: GetUserInfoRsp, UserInfo, HeadInfo,
 * AccountLevelInfo, ActivityLevel, YoungMode and HeadDecoration here); the tree does not give the field numbers.
 */
public final class oidb_cmd0xb81
{
  private oidb_cmd0xb81() {}

  public static final class UserInfoOption extends MessageMicro<UserInfoOption>
  {
    /**
     * Eight varint fields, tags 8 to 64 in steps of 8 for field numbers 1 to 8. app_young_mode
     * here is a uint32 (tag 40, field 5), unlike the UserInfo field of the same name, which is a
     * nested YoungMode message.
     */
    public static final FieldMap __fieldMap__ = MessageMicro.initFieldMap(new int[] { 8, 16, 24, 32, 40, 48, 56, 64 }, new String[] { "uint32_nick", "uint32_head_url", "uint32_enable_liked", "uint32_enable_favorites", "app_young_mode", "uint32_activity_level", "uint32_head_decoration", "uint32_disable_cache" }, new Object[] { Integer.valueOf(0), Integer.valueOf(0), Integer.valueOf(0), Integer.valueOf(0), Integer.valueOf(0), Integer.valueOf(0), Integer.valueOf(0), Integer.valueOf(0) }, UserInfoOption.class);
    public final PBUInt32Field uint32_nick = PBField.initUInt32(0);
    public final PBUInt32Field uint32_head_url = PBField.initUInt32(0);
    public final PBUInt32Field uint32_enable_liked = PBField.initUInt32(0);
    public final PBUInt32Field uint32_enable_favorites = PBField.initUInt32(0);
    public final PBUInt32Field app_young_mode = PBField.initUInt32(0);
    public final PBUInt32Field uint32_activity_level = PBField.initUInt32(0);
    public final PBUInt32Field uint32_head_decoration = PBField.initUInt32(0);
    public final PBUInt32Field uint32_disable_cache = PBField.initUInt32(0);
  }

  public static final class AccountInfo extends MessageMicro<AccountInfo>
  {
    /**
     * Both fields are 64-bit varints: uint64_uin at tag 8 (field 1) and uint64_friend_status at
     * tag 16 (field 2).
     */
    public static final FieldMap __fieldMap__ = MessageMicro.initFieldMap(new int[] { 8, 16 }, new String[] { "uint64_uin", "uint64_friend_status" }, new Object[] { Long.valueOf(0L), Long.valueOf(0L) }, AccountInfo.class);
    public final PBUInt64Field uint64_uin = PBField.initUInt64(0L);
    public final PBUInt64Field uint64_friend_status = PBField.initUInt64(0L);
  }

  public static final class GetUserInfoReq extends MessageMicro<GetUserInfoReq>
  {
    /**
     * Field 1 (tag 10) is the single option message and field 2 (tag 18) the repeated account
     * list; both are length-delimited message fields, so both defaults are null.
     */
    public static final FieldMap __fieldMap__ = MessageMicro.initFieldMap(new int[] { 10, 18 }, new String[] { "msg_user_option", "msg_account_info" }, new Object[] { null, null }, GetUserInfoReq.class);
    public oidb_cmd0xb81.UserInfoOption msg_user_option = new oidb_cmd0xb81.UserInfoOption();
    /**
     * Repeated despite the msg_ prefix: each AccountInfo added becomes its own tag-18 entry.
     */
    public final PBRepeatMessageField<oidb_cmd0xb81.AccountInfo> msg_account_info = PBField.initRepeatMessage(oidb_cmd0xb81.AccountInfo.class);
  }

  public static final class ReqBody extends MessageMicro<ReqBody>
  {
    /**
     * Tag 8 makes uint32_client_type field 1 as a varint; tag 18 makes the nested GetUserInfoReq
     * field 2, length-delimited.
     */
    public static final FieldMap __fieldMap__ = MessageMicro.initFieldMap(new int[] { 8, 18 }, new String[] { "uint32_client_type", "msg_get_user_info_req" }, new Object[] { Integer.valueOf(0), null }, ReqBody.class);
    public final PBUInt32Field uint32_client_type = PBField.initUInt32(0);
    public oidb_cmd0xb81.GetUserInfoReq msg_get_user_info_req = new oidb_cmd0xb81.GetUserInfoReq();
  }

  public static final class HeadInfo extends MessageMicro<HeadInfo>
  {
    /**
     * uint32_face_flag is a varint at tag 8; str_url is a PBStringField at tag 18, so its default
     * in the map is a Java String rather than ByteStringMicro.EMPTY.
     */
    public static final FieldMap __fieldMap__ = MessageMicro.initFieldMap(new int[] { 8, 18 }, new String[] { "uint32_face_flag", "str_url" }, new Object[] { Integer.valueOf(0), "" }, HeadInfo.class);
    public final PBUInt32Field uint32_face_flag = PBField.initUInt32(0);
    public final PBStringField str_url = PBField.initString("");
  }

  public static final class AccountLevelInfo extends MessageMicro<AccountLevelInfo>
  {
    public static final FieldMap __fieldMap__ = MessageMicro.initFieldMap(new int[] { 10 }, new String[] { "account_cc_level_icon_s" }, new Object[] { "" }, AccountLevelInfo.class);
    public final PBStringField account_cc_level_icon_s = PBField.initString("");
  }

  public static final class ActivityLevel extends MessageMicro<ActivityLevel>
  {
    /**
     * level is field 1 as a varint (tag 8) and icon is field 2 as a string (tag 18).
     */
    public static final FieldMap __fieldMap__ = MessageMicro.initFieldMap(new int[] { 8, 18 }, new String[] { "level", "icon" }, new Object[] { Integer.valueOf(0), "" }, ActivityLevel.class);
    public final PBUInt32Field level = PBField.initUInt32(0);
    public final PBStringField icon = PBField.initString("");
  }

  public static final class YoungMode extends MessageMicro<YoungMode>
  {
    /**
     * Single varint field enable at tag 8 (field 1).
     */
    public static final FieldMap __fieldMap__ = MessageMicro.initFieldMap(new int[] { 8 }, new String[] { "enable" }, new Object[] { Integer.valueOf(0) }, YoungMode.class);
    public final PBUInt32Field enable = PBField.initUInt32(0);
  }

  public static final class HeadDecoration extends MessageMicro<HeadDecoration>
  {
    public static final FieldMap __fieldMap__ = MessageMicro.initFieldMap(new int[] { 10 }, new String[] { "icon" }, new Object[] { "" }, HeadDecoration.class);
    public final PBStringField icon = PBField.initString("");
  }

  public static final class UserInfo extends MessageMicro<UserInfo>
  {
    /**
     * Nine fields numbered 1 to 9. Tags 10 to 42 are length-delimited (nested messages and
     * bytes_nick), and 48 and 56 are varints for the two uint32_enable_ fields. Tags 66 and 74 are
     * the nested YoungMode and HeadDecoration; for example, 66 = 8 × 8 + 2 is field 8,
     * app_young_mode.
     */
    public static final FieldMap __fieldMap__ = MessageMicro.initFieldMap(new int[] { 10, 18, 26, 34, 42, 48, 56, 66, 74 }, new String[] { "msg_account_info", "msg_head_info", "bytes_nick", "account_level_info", "activity_level", "uint32_enable_liked", "uint32_enable_favorites", "app_young_mode", "head_decoration" }, new Object[] { null, null, ByteStringMicro.EMPTY, null, null, Integer.valueOf(0), Integer.valueOf(0), null, null }, UserInfo.class);
    /**
     * Embedded AccountInfo, the same class used in the request list; it is non-final and starts as
     * an empty instance.
     */
    public oidb_cmd0xb81.AccountInfo msg_account_info = new oidb_cmd0xb81.AccountInfo();
    public oidb_cmd0xb81.HeadInfo msg_head_info = new oidb_cmd0xb81.HeadInfo();
    public final PBBytesField bytes_nick = PBField.initBytes(ByteStringMicro.EMPTY);
    public oidb_cmd0xb81.AccountLevelInfo account_level_info = new oidb_cmd0xb81.AccountLevelInfo();
    public oidb_cmd0xb81.ActivityLevel activity_level = new oidb_cmd0xb81.ActivityLevel();
    public final PBUInt32Field uint32_enable_liked = PBField.initUInt32(0);
    public final PBUInt32Field uint32_enable_favorites = PBField.initUInt32(0);
    /**
     * A nested YoungMode message here, not the uint32 of UserInfoOption; its value is read through
     * its enable field.
     */
    public oidb_cmd0xb81.YoungMode app_young_mode = new oidb_cmd0xb81.YoungMode();
    public oidb_cmd0xb81.HeadDecoration head_decoration = new oidb_cmd0xb81.HeadDecoration();
  }

  public static final class GetUserInfoRsp extends MessageMicro<GetUserInfoRsp>
  {
    public static final FieldMap __fieldMap__ = MessageMicro.initFieldMap(new int[] { 10 }, new String[] { "rpt_msg_user_info" }, new Object[] { null }, GetUserInfoRsp.class);
    /**
     * Repeated UserInfo list, each element its own tag-10 entry, kept in parse order.
     */
    public final PBRepeatMessageField<oidb_cmd0xb81.UserInfo> rpt_msg_user_info = PBField.initRepeatMessage(oidb_cmd0xb81.UserInfo.class);
  }

  public static final class RspBody extends MessageMicro<RspBody>
  {
    public static final FieldMap __fieldMap__ = MessageMicro.initFieldMap(new int[] { 10 }, new String[] { "msg_get_user_info_rsp" }, new Object[] { null }, RspBody.class);
    /**
     * Pre-built, so the nested response holder starts as an empty GetUserInfoRsp with an empty
     * list.
     */
    public oidb_cmd0xb81.GetUserInfoRsp msg_get_user_info_rsp = new oidb_cmd0xb81.GetUserInfoRsp();
  }
}
