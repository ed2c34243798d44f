/*
 * Defines protobuf messages for a paged comment exchange, going by its field set. ReqBody names
 * the target item and the paging state, and embeds device details and request parameters; the
 * request parameters in turn carry an advertising block with phone details. RspBody returns a
 * status plus a Result that holds comment lists, article data, a banner and extra display flags.
 * Every class pairs public PB field objects with a static field map whose tag, name and default
 * arrays line up by index. Embedded messages appear as non-final fields with null map defaults,
 * and comment entries use types from comment_detail.
 */
package com.tencent.kandian.repo.proto.cmd0xefc;

import com.tencent.kandian.repo.proto.comment_detail.comment_detail;
import com.tencent.mobileqq.pb.ByteStringMicro;
import com.tencent.mobileqq.pb.MessageMicro;
import com.tencent.mobileqq.pb.PBBytesField;
import com.tencent.mobileqq.pb.PBField;
import com.tencent.mobileqq.pb.PBInt32Field;
import com.tencent.mobileqq.pb.PBInt64Field;
import com.tencent.mobileqq.pb.PBRepeatMessageField;
import com.tencent.mobileqq.pb.PBStringField;
import com.tencent.mobileqq.pb.PBUInt32Field;
import com.tencent.mobileqq.pb.PBUInt64Field;

public final class oidb_0xefc {
  private oidb_0xefc() {}
  
  public static final class ArticleInfo extends MessageMicro<ArticleInfo> {
    public static final MessageMicro.FieldMap __fieldMap__;
    
    public final PBUInt64Field comment_count = PBField.initUInt64(0L);
    
    public final PBUInt32Field forbidden = PBField.initUInt32(0);
    
    public final PBInt32Field has_anchor = PBField.initInt32(0);
    
    public final PBInt32Field use_black_menu = PBField.initInt32(0);
    
    static {
      // Tags 8, 16, 24 and 32 are fields 1 to 4, all varint. The map lists use_black_menu before
      // has_anchor, unlike the declarations, so use_black_menu is field 3 and has_anchor is field
      // 4.
      int[] arrayOfInt = new int[4];
      arrayOfInt[0] = 8;
      arrayOfInt[1] = 16;
      arrayOfInt[2] = 24;
      arrayOfInt[3] = 32;
      String[] arrayOfString = new String[4];
      arrayOfString[0] = "comment_count";
      arrayOfString[1] = "forbidden";
      arrayOfString[2] = "use_black_menu";
      arrayOfString[3] = "has_anchor";
      Object[] arrayOfObject = new Object[4];
      // A Long default covers the 64-bit count, and one Integer is shared by the three 32-bit
      // fields, the signed ones included.
      Long zeroLong = Long.valueOf(0L);
      arrayOfObject[0] = zeroLong;
      Integer integer = Integer.valueOf(0);
      arrayOfObject[1] = integer;
      arrayOfObject[2] = integer;
      arrayOfObject[3] = integer;
      __fieldMap__ = MessageMicro.initFieldMap(arrayOfInt, arrayOfString, arrayOfObject, ArticleInfo.class);
    }
  }
  
  public static final class ActivityLevel extends MessageMicro<ActivityLevel> {
    /**
     * Tags 8 and 16 are varint fields 1 and 2 (level and timestamp), and 26 and 34 are string
     * fields 3 and 4. ExtraInfo embeds comment_detail.ActivityLevel rather than this class, so
     * changes here do not alter ExtraInfo's decoding.
     */
    public static final MessageMicro.FieldMap __fieldMap__ = MessageMicro.initFieldMap(new int[] { 8, 16, 26, 34 }, new String[] { "level", "timestamp", "icon", "default_input" }, new Object[] { Integer.valueOf(0), Long.valueOf(0L), "", "" }, ActivityLevel.class);
    
    public final PBStringField default_input = PBField.initString("");
    
    public final PBStringField icon = PBField.initString("");
    
    public final PBInt32Field level = PBField.initInt32(0);
    
    public final PBInt64Field timestamp = PBField.initInt64(0L);
  }
  
  public static final class AdReqInfo extends MessageMicro<AdReqInfo> {
    public static final MessageMicro.FieldMap __fieldMap__ = MessageMicro.initFieldMap(new int[] { 8 }, new String[] { "uint64_ad_channel_id" }, new Object[] { Integer.valueOf(0) }, AdReqInfo.class);
    
    /**
     * Held as a 32-bit unsigned field at tag 8, so its map default is an Integer rather than a
     * Long.
     */
    public final PBUInt32Field uint64_ad_channel_id = PBField.initUInt32(0);
  }
  
  public static final class Banner extends MessageMicro<Banner> {
    public static final MessageMicro.FieldMap __fieldMap__;
    
    public final PBInt64Field config_id = PBField.initInt64(0L);
    
    public final PBStringField jump_url = PBField.initString("");
    
    public final PBStringField title = PBField.initString("");
    
    static {
      // Tags 10 and 18 are string fields 1 and 2 (title and jump_url), and 24 is field 3 as a
      // varint for the signed 64-bit config_id.
      int[] arrayOfInt = new int[3];
      arrayOfInt[0] = 10;
      arrayOfInt[1] = 18;
      arrayOfInt[2] = 24;
      String[] arrayOfString = new String[3];
      arrayOfString[0] = "title";
      arrayOfString[1] = "jump_url";
      arrayOfString[2] = "config_id";
      Object[] arrayOfObject = new Object[3];
      arrayOfObject[0] = "";
      arrayOfObject[1] = "";
      arrayOfObject[2] = Long.valueOf(0L);
      __fieldMap__ = MessageMicro.initFieldMap(arrayOfInt, arrayOfString, arrayOfObject, Banner.class);
    }
  }
  
  public static final class DeviceInfo extends MessageMicro<DeviceInfo> {
    public static final MessageMicro.FieldMap __fieldMap__;
    
    public final PBInt32Field app_type = PBField.initInt32(0);
    
    public final PBStringField app_version = PBField.initString("");
    
    public final PBUInt32Field network = PBField.initUInt32(0);
    
    public final PBInt32Field os = PBField.initInt32(0);
    
    public final PBStringField device_id = PBField.initString("");
    
    public final PBStringField ip = PBField.initString("");
    
    public final PBStringField port = PBField.initString("");
    
    /**
     * This embedded message is not final and starts empty; the map below places it at field 100.
     */
    public oidb_0xefc.QBExtDeviceInfo qb_ext_device_info = new oidb_0xefc.QBExtDeviceInfo();
    
    static {
      // Fields 1 to 7 use tags 8 to 58, with wire type 0 for the int fields and 2 for the strings.
      // Tag 802 is field 100 with type 2 (100 << 3 | 2), leaving numbers 8 to 99 undefined. Any
      // tag above 127 takes two bytes as a varint on the wire.
      int[] arrayOfInt = new int[8];
      arrayOfInt[0] = 8;
      arrayOfInt[1] = 18;
      arrayOfInt[2] = 24;
      arrayOfInt[3] = 32;
      arrayOfInt[4] = 42;
      arrayOfInt[5] = 50;
      arrayOfInt[6] = 58;
      arrayOfInt[7] = 802;
      String[] arrayOfString = new String[8];
      arrayOfString[0] = "app_type";
      arrayOfString[1] = "app_version";
      arrayOfString[2] = "os";
      arrayOfString[3] = "network";
      arrayOfString[4] = "device_id";
      arrayOfString[5] = "ip";
      arrayOfString[6] = "port";
      arrayOfString[7] = "qb_ext_device_info";
      Object[] arrayOfObject = new Object[8];
      // One Integer default serves the 32-bit app_type, os and network fields, and the embedded
      // qb_ext_device_info entry gets null.
      Integer integer = Integer.valueOf(0);
      arrayOfObject[0] = integer;
      arrayOfObject[1] = "";
      arrayOfObject[2] = integer;
      arrayOfObject[3] = integer;
      arrayOfObject[4] = "";
      arrayOfObject[5] = "";
      arrayOfObject[6] = "";
      arrayOfObject[7] = null;
      __fieldMap__ = MessageMicro.initFieldMap(arrayOfInt, arrayOfString, arrayOfObject, DeviceInfo.class);
    }
  }
  
  public static final class ExtraInfo extends MessageMicro<ExtraInfo> {
    public static final MessageMicro.FieldMap __fieldMap__;
    
    public final PBUInt32Field default_input_size = PBField.initUInt32(0);
    
    public final PBUInt32Field hot_next = PBField.initUInt32(0);
    
    public final PBUInt32Field is_show_follow_button = PBField.initUInt32(0);
    
    public final PBUInt32Field is_pgc_author = PBField.initUInt32(0);
    
    public final PBStringField default_input = PBField.initString("");
    
    public final PBStringField family_oc_info = PBField.initString("");
    
    public final PBUInt32Field is_show_label = PBField.initUInt32(0);
    
    /**
     * Raw bytes, whose starting value is the shared ByteStringMicro.EMPTY rather than null; the
     * map uses the same value as its default.
     */
    public final PBBytesField hot_page_cookie = PBField.initBytes(ByteStringMicro.EMPTY);
    
    public oidb_0xefc.Label label = new oidb_0xefc.Label();
    
    /**
     * Typed as comment_detail.ActivityLevel, not as this file's nested ActivityLevel, so editing
     * the nested class does not change what this field decodes.
     */
    public comment_detail.ActivityLevel activity_level = new comment_detail.ActivityLevel();
    
    public oidb_0xefc.QBExtraInfo qb_extra_info = new oidb_0xefc.QBExtraInfo();
    
    static {
      // Field numbers here are 1 and 2, then 6 to 13, then 100, each found as tag >> 3. For
      // example, 104 >> 3 = 13 with type 0 for default_input_size, and 82 >> 3 = 10 with type 2
      // for activity_level. Numbers 3 to 5 and 14 to 99 are not defined in this message.
      int[] arrayOfInt = new int[11];
      arrayOfInt[0] = 8;
      arrayOfInt[1] = 18;
      arrayOfInt[2] = 50;
      arrayOfInt[3] = 56;
      arrayOfInt[4] = 66;
      arrayOfInt[5] = 72;
      arrayOfInt[6] = 82;
      arrayOfInt[7] = 88;
      arrayOfInt[8] = 98;
      arrayOfInt[9] = 104;
      arrayOfInt[10] = 802;
      String[] arrayOfString = new String[11];
      arrayOfString[0] = "hot_next";
      arrayOfString[1] = "hot_page_cookie";
      arrayOfString[2] = "family_oc_info";
      arrayOfString[3] = "is_pgc_author";
      arrayOfString[4] = "label";
      arrayOfString[5] = "is_show_label";
      arrayOfString[6] = "activity_level";
      arrayOfString[7] = "is_show_follow_button";
      arrayOfString[8] = "default_input";
      arrayOfString[9] = "default_input_size";
      arrayOfString[10] = "qb_extra_info";
      Object[] arrayOfObject = new Object[11];
      // Entries 4, 6 and 10 are null because they describe the embedded label, activity_level and
      // qb_extra_info messages. The bytes field at index 1 takes ByteStringMicro.EMPTY.
      Integer integer = Integer.valueOf(0);
      arrayOfObject[0] = integer;
      arrayOfObject[1] = ByteStringMicro.EMPTY;
      arrayOfObject[2] = "";
      arrayOfObject[3] = integer;
      arrayOfObject[4] = null;
      arrayOfObject[5] = integer;
      arrayOfObject[6] = null;
      arrayOfObject[7] = integer;
      arrayOfObject[8] = "";
      arrayOfObject[9] = integer;
      arrayOfObject[10] = null;
      __fieldMap__ = MessageMicro.initFieldMap(arrayOfInt, arrayOfString, arrayOfObject, ExtraInfo.class);
    }
  }
  
  public static final class Label extends MessageMicro<Label> {
    public static final MessageMicro.FieldMap __fieldMap__;
    
    public final PBUInt32Field show_arbitration = PBField.initUInt32(0);
    
    public final PBUInt32Field show_block = PBField.initUInt32(0);
    
    public final PBUInt32Field show_delete = PBField.initUInt32(0);
    
    public final PBUInt32Field show_sink = PBField.initUInt32(0);
    
    public final PBUInt32Field show_top = PBField.initUInt32(0);
    
    static {
      // Five varint fields, numbered 1 to 5 in the name array's order, which differs from the Java
      // declaration order: show_delete is field 1 and show_arbitration is field 5.
      int[] arrayOfInt = new int[5];
      arrayOfInt[0] = 8;
      arrayOfInt[1] = 16;
      arrayOfInt[2] = 24;
      arrayOfInt[3] = 32;
      arrayOfInt[4] = 40;
      String[] arrayOfString = new String[5];
      arrayOfString[0] = "show_delete";
      arrayOfString[1] = "show_top";
      arrayOfString[2] = "show_sink";
      arrayOfString[3] = "show_block";
      arrayOfString[4] = "show_arbitration";
      Object[] arrayOfObject = new Object[5];
      Integer integer = Integer.valueOf(0);
      arrayOfObject[0] = integer;
      arrayOfObject[1] = integer;
      arrayOfObject[2] = integer;
      arrayOfObject[3] = integer;
      arrayOfObject[4] = integer;
      __fieldMap__ = MessageMicro.initFieldMap(arrayOfInt, arrayOfString, arrayOfObject, Label.class);
    }
  }
  
  public static final class PhoneInfo extends MessageMicro<PhoneInfo> {
    public static final MessageMicro.FieldMap __fieldMap__;
    
    /**
     * These final fields have no initializers here, so Java requires the constructor to assign
     * each one exactly once.
     */
    public final PBBytesField bytes_ads_context;
    
    public final PBBytesField bytes_appid;
    
    public final PBBytesField bytes_client_ip;
    
    public final PBBytesField bytes_device_brand_and_model;
    
    public final PBBytesField bytes_manufacturer;
    
    public final PBBytesField bytes_muid;
    
    public final PBBytesField bytes_os_ver;
    
    public final PBBytesField bytes_qq_ver;
    
    public final PBBytesField bytes_wx_ver;
    
    public final PBStringField string_androidid;
    
    public final PBStringField string_client_ipv4;
    
    public final PBStringField string_idfa;
    
    public final PBStringField string_imei;
    
    public final PBStringField string_mac;
    
    public final PBStringField string_oaid;
    
    public final PBStringField string_qadid;
    
    public final PBStringField string_taid;
    
    public final PBUInt32Field uint32_carrier;
    
    public final PBUInt32Field uint32_conn;
    
    public final PBUInt32Field uint32_muid_type;
    
    public final PBUInt32Field uint32_os_type;
    
    public final PBUInt64Field uint64_func_flag;
    
    static {
      // Fields 1 to 22 follow the order of the name array. Tags whose low three bits are 2 are
      // strings or bytes, and those with 0 are varints. For example, 16 is field 2 varint
      // (uint32_conn), 130 is field 16 length-delimited (string_taid) and 178 is field 22
      // (bytes_wx_ver).
      int[] arrayOfInt = new int[22];
      arrayOfInt[0] = 10;
      arrayOfInt[1] = 16;
      arrayOfInt[2] = 24;
      arrayOfInt[3] = 32;
      arrayOfInt[4] = 42;
      arrayOfInt[5] = 50;
      arrayOfInt[6] = 58;
      arrayOfInt[7] = 66;
      arrayOfInt[8] = 72;
      arrayOfInt[9] = 80;
      arrayOfInt[10] = 90;
      arrayOfInt[11] = 98;
      arrayOfInt[12] = 106;
      arrayOfInt[13] = 114;
      arrayOfInt[14] = 122;
      arrayOfInt[15] = 130;
      arrayOfInt[16] = 138;
      arrayOfInt[17] = 146;
      arrayOfInt[18] = 154;
      arrayOfInt[19] = 162;
      arrayOfInt[20] = 170;
      arrayOfInt[21] = 178;
      String[] arrayOfString = new String[22];
      arrayOfString[0] = "bytes_muid";
      arrayOfString[1] = "uint32_conn";
      arrayOfString[2] = "uint32_carrier";
      arrayOfString[3] = "uint32_muid_type";
      arrayOfString[4] = "bytes_os_ver";
      arrayOfString[5] = "bytes_qq_ver";
      arrayOfString[6] = "bytes_client_ip";
      arrayOfString[7] = "bytes_appid";
      arrayOfString[8] = "uint32_os_type";
      arrayOfString[9] = "uint64_func_flag";
      arrayOfString[10] = "bytes_ads_context";
      arrayOfString[11] = "bytes_manufacturer";
      arrayOfString[12] = "bytes_device_brand_and_model";
      arrayOfString[13] = "string_qadid";
      arrayOfString[14] = "string_oaid";
      arrayOfString[15] = "string_taid";
      arrayOfString[16] = "string_androidid";
      arrayOfString[17] = "string_mac";
      arrayOfString[18] = "string_client_ipv4";
      arrayOfString[19] = "string_imei";
      arrayOfString[20] = "string_idfa";
      arrayOfString[21] = "bytes_wx_ver";
      Object[] arrayOfObject = new Object[22];
      // One empty ByteStringMicro and one Integer are reused for every bytes default and every
      // 32-bit default; only uint64_func_flag needs a Long.
      ByteStringMicro byteStringMicro = ByteStringMicro.EMPTY;
      Integer integer = Integer.valueOf(0);
      arrayOfObject[0] = byteStringMicro;
      arrayOfObject[1] = integer;
      arrayOfObject[2] = integer;
      arrayOfObject[3] = integer;
      arrayOfObject[4] = byteStringMicro;
      arrayOfObject[5] = byteStringMicro;
      arrayOfObject[6] = byteStringMicro;
      arrayOfObject[7] = byteStringMicro;
      arrayOfObject[8] = integer;
      arrayOfObject[9] = Long.valueOf(0L);
      arrayOfObject[10] = byteStringMicro;
      arrayOfObject[11] = byteStringMicro;
      arrayOfObject[12] = byteStringMicro;
      arrayOfObject[13] = "";
      arrayOfObject[14] = "";
      arrayOfObject[15] = "";
      arrayOfObject[16] = "";
      arrayOfObject[17] = "";
      arrayOfObject[18] = "";
      arrayOfObject[19] = "";
      arrayOfObject[20] = "";
      arrayOfObject[21] = byteStringMicro;
      __fieldMap__ = MessageMicro.initFieldMap(arrayOfInt, arrayOfString, arrayOfObject, PhoneInfo.class);
    }
    
    /**
     * Fills the final fields in the same order as the field map, sharing one empty ByteStringMicro
     * as the starting value of every bytes field.
     */
    public PhoneInfo() {
      ByteStringMicro byteStringMicro = ByteStringMicro.EMPTY;
      this.bytes_muid = PBField.initBytes(byteStringMicro);
      this.uint32_conn = PBField.initUInt32(0);
      this.uint32_carrier = PBField.initUInt32(0);
      this.uint32_muid_type = PBField.initUInt32(0);
      this.bytes_os_ver = PBField.initBytes(byteStringMicro);
      this.bytes_qq_ver = PBField.initBytes(byteStringMicro);
      this.bytes_client_ip = PBField.initBytes(byteStringMicro);
      this.bytes_appid = PBField.initBytes(byteStringMicro);
      this.uint32_os_type = PBField.initUInt32(0);
      this.uint64_func_flag = PBField.initUInt64(0L);
      this.bytes_ads_context = PBField.initBytes(byteStringMicro);
      this.bytes_manufacturer = PBField.initBytes(byteStringMicro);
      this.bytes_device_brand_and_model = PBField.initBytes(byteStringMicro);
      this.string_qadid = PBField.initString("");
      this.string_oaid = PBField.initString("");
      this.string_taid = PBField.initString("");
      this.string_androidid = PBField.initString("");
      this.string_mac = PBField.initString("");
      this.string_client_ipv4 = PBField.initString("");
      this.string_imei = PBField.initString("");
      this.string_idfa = PBField.initString("");
      this.bytes_wx_ver = PBField.initBytes(byteStringMicro);
    }
  }
  
  /**
   * Embedded in DeviceInfo as field 100.
   */
  public static final class QBExtDeviceInfo extends MessageMicro<QBExtDeviceInfo> {
    public static final MessageMicro.FieldMap __fieldMap__;
    
    public final PBStringField channel = PBField.initString("");
    
    public final PBStringField guid = PBField.initString("");
    
    public final PBStringField post_id = PBField.initString("");
    
    public final PBStringField qua = PBField.initString("");
    
    public final PBStringField request_id = PBField.initString("");
    
    public final PBStringField session_auth = PBField.initString("");
    
    public final PBStringField session_key = PBField.initString("");
    
    static {
      // Seven string fields numbered 1 to 7, using tags 10 to 58 in steps of 8, all with wire type
      // 2.
      int[] arrayOfInt = new int[7];
      arrayOfInt[0] = 10;
      arrayOfInt[1] = 18;
      arrayOfInt[2] = 26;
      arrayOfInt[3] = 34;
      arrayOfInt[4] = 42;
      arrayOfInt[5] = 50;
      arrayOfInt[6] = 58;
      String[] arrayOfString = new String[7];
      arrayOfString[0] = "qua";
      arrayOfString[1] = "guid";
      arrayOfString[2] = "request_id";
      arrayOfString[3] = "channel";
      arrayOfString[4] = "session_key";
      arrayOfString[5] = "session_auth";
      arrayOfString[6] = "post_id";
      Object[] arrayOfObject = new Object[7];
      arrayOfObject[0] = "";
      arrayOfObject[1] = "";
      arrayOfObject[2] = "";
      arrayOfObject[3] = "";
      arrayOfObject[4] = "";
      arrayOfObject[5] = "";
      arrayOfObject[6] = "";
      __fieldMap__ = MessageMicro.initFieldMap(arrayOfInt, arrayOfString, arrayOfObject, QBExtDeviceInfo.class);
    }
  }
  
  public static final class QBExtraInfo extends MessageMicro<QBExtraInfo> {
    /**
     * A single string at field 1 (tag 10); ExtraInfo embeds this message as field 100.
     */
    public static final MessageMicro.FieldMap __fieldMap__ = MessageMicro.initFieldMap(new int[] { 10 }, new String[] { "gray_id" }, new Object[] { "" }, QBExtraInfo.class);
    
    public final PBStringField gray_id = PBField.initString("");
  }
  
  public static final class ReqAdvertisePara extends MessageMicro<ReqAdvertisePara> {
    public static final MessageMicro.FieldMap __fieldMap__;
    
    public final PBUInt64Field uint64_channel_id = PBField.initUInt64(0L);
    
    public final PBUInt64Field uint64_last_time = PBField.initUInt64(0L);
    
    public final PBBytesField bytes_ad_user_info = PBField.initBytes(ByteStringMicro.EMPTY);
    
    /**
     * The embedded ad request and phone details both start as empty instances, so their fields can
     * be set without creating the sub-messages first.
     */
    public oidb_0xefc.AdReqInfo msg_ad_req_info = new oidb_0xefc.AdReqInfo();
    
    public oidb_0xefc.PhoneInfo msg_phone_info = new oidb_0xefc.PhoneInfo();
    
    static {
      // Tags map to fields 1 to 5. Tags 8 and 24 are varints for the two uint64 fields, 18 and 42
      // are embedded messages, and 34 is the bytes field. The embedded entries default to null.
      int[] arrayOfInt = new int[5];
      arrayOfInt[0] = 8;
      arrayOfInt[1] = 18;
      arrayOfInt[2] = 24;
      arrayOfInt[3] = 34;
      arrayOfInt[4] = 42;
      String[] arrayOfString = new String[5];
      arrayOfString[0] = "uint64_channel_id";
      arrayOfString[1] = "msg_phone_info";
      arrayOfString[2] = "uint64_last_time";
      arrayOfString[3] = "bytes_ad_user_info";
      arrayOfString[4] = "msg_ad_req_info";
      Object[] arrayOfObject = new Object[5];
      Long zeroLong = Long.valueOf(0L);
      arrayOfObject[0] = zeroLong;
      arrayOfObject[1] = null;
      arrayOfObject[2] = zeroLong;
      arrayOfObject[3] = ByteStringMicro.EMPTY;
      arrayOfObject[4] = null;
      __fieldMap__ = MessageMicro.initFieldMap(arrayOfInt, arrayOfString, arrayOfObject, ReqAdvertisePara.class);
    }
  }
  
  public static final class ReqBody extends MessageMicro<ReqBody> {
    public static final MessageMicro.FieldMap __fieldMap__;
    
    public final PBStringField anchor_id = PBField.initString("");
    
    public final PBStringField comment_id = PBField.initString("");
    
    public final PBStringField feeds_id = PBField.initString("");
    
    public final PBUInt32Field content_src = PBField.initUInt32(0);
    
    public final PBUInt32Field feeds_type = PBField.initUInt32(0);
    
    public final PBUInt32Field page_size = PBField.initUInt32(0);
    
    public final PBUInt32Field with_first_comment_detail = PBField.initUInt32(0);
    
    /**
     * String paging token at field 3 (tag 26). Result also returns page_cookie as a string, but
     * ExtraInfo's hot_page_cookie is bytes, so the two cookies differ in type.
     */
    public final PBStringField page_cookie = PBField.initString("");
    
    public final PBStringField rowkey = PBField.initString("");
    
    /**
     * Mapped to field 900 through tag 7202 (900 << 3 | 2), far above this message's other field
     * numbers.
     */
    public oidb_0xefc.DeviceInfo device_info = new oidb_0xefc.DeviceInfo();
    
    public oidb_0xefc.ReqParam req_param = new oidb_0xefc.ReqParam();
    
    static {
      // The fields are numbered 1 to 5, 8 to 11, 13 and 900. For example, 66 >> 3 = 8 with type 2
      // for feeds_id, and 106 >> 3 = 13 with type 2 for req_param. Numbers 6, 7 and 12 are not
      // defined in this message.
      int[] arrayOfInt = new int[11];
      arrayOfInt[0] = 10;
      arrayOfInt[1] = 18;
      arrayOfInt[2] = 26;
      arrayOfInt[3] = 32;
      arrayOfInt[4] = 40;
      arrayOfInt[5] = 66;
      arrayOfInt[6] = 72;
      arrayOfInt[7] = 80;
      arrayOfInt[8] = 90;
      arrayOfInt[9] = 106;
      arrayOfInt[10] = 7202;
      String[] arrayOfString = new String[11];
      arrayOfString[0] = "rowkey";
      arrayOfString[1] = "comment_id";
      arrayOfString[2] = "page_cookie";
      arrayOfString[3] = "page_size";
      arrayOfString[4] = "content_src";
      arrayOfString[5] = "feeds_id";
      arrayOfString[6] = "feeds_type";
      arrayOfString[7] = "with_first_comment_detail";
      arrayOfString[8] = "anchor_id";
      arrayOfString[9] = "req_param";
      arrayOfString[10] = "device_info";
      Object[] arrayOfObject = new Object[11];
      arrayOfObject[0] = "";
      arrayOfObject[1] = "";
      arrayOfObject[2] = "";
      // One Integer default is shared by the four uint32 fields, and the two embedded messages get
      // null.
      Integer integer = Integer.valueOf(0);
      arrayOfObject[3] = integer;
      arrayOfObject[4] = integer;
      arrayOfObject[5] = "";
      arrayOfObject[6] = integer;
      arrayOfObject[7] = integer;
      arrayOfObject[8] = "";
      arrayOfObject[9] = null;
      arrayOfObject[10] = null;
      __fieldMap__ = MessageMicro.initFieldMap(arrayOfInt, arrayOfString, arrayOfObject, ReqBody.class);
    }
  }
  
  public static final class ReqParam extends MessageMicro<ReqParam> {
    public static final MessageMicro.FieldMap __fieldMap__;
    
    public final PBUInt32Field with_author_reply = PBField.initUInt32(0);
    
    public final PBUInt32Field with_style_data = PBField.initUInt32(0);
    
    public final PBUInt32Field with_sub_comments = PBField.initUInt32(0);
    
    public final PBUInt32Field platform = PBField.initUInt32(0);
    
    /**
     * Carries the ad parameters as embedded field 5 (tag 42). It starts as an empty
     * ReqAdvertisePara, so its fields can be set without creating it first.
     */
    public oidb_0xefc.ReqAdvertisePara req_advertise_para = new oidb_0xefc.ReqAdvertisePara();
    
    static {
      // Four varints are numbered 1 to 4 in the name array's order, so with_sub_comments is field
      // 1 and with_style_data is field 4. Tag 42 then marks the embedded message at field 5.
      int[] arrayOfInt = new int[5];
      arrayOfInt[0] = 8;
      arrayOfInt[1] = 16;
      arrayOfInt[2] = 24;
      arrayOfInt[3] = 32;
      arrayOfInt[4] = 42;
      String[] arrayOfString = new String[5];
      arrayOfString[0] = "with_sub_comments";
      arrayOfString[1] = "platform";
      arrayOfString[2] = "with_author_reply";
      arrayOfString[3] = "with_style_data";
      arrayOfString[4] = "req_advertise_para";
      Object[] arrayOfObject = new Object[5];
      Integer integer = Integer.valueOf(0);
      arrayOfObject[0] = integer;
      arrayOfObject[1] = integer;
      arrayOfObject[2] = integer;
      arrayOfObject[3] = integer;
      arrayOfObject[4] = null;
      __fieldMap__ = MessageMicro.initFieldMap(arrayOfInt, arrayOfString, arrayOfObject, ReqParam.class);
    }
  }
  
  public static final class Result extends MessageMicro<Result> {
    /**
     * Tag 8 is next as field 1 varint, and tags 18 to 66 are fields 2 to 8, all with wire type 2:
     * page_cookie as a string, then six message fields. Only next and page_cookie have non-null
     * defaults.
     */
    public static final MessageMicro.FieldMap __fieldMap__ = MessageMicro.initFieldMap(new int[] { 8, 18, 26, 34, 42, 50, 58, 66 }, new String[] { "next", "page_cookie", "article_info", "hot_comment_list", "comment_list", "comment_detail", "banner", "extra_info" }, new Object[] { Integer.valueOf(0), "", null, null, null, null, null, null }, Result.class);
    
    /**
     * Repeated embedded messages: on the wire each element is its own field 5 record (tag 42), and
     * decoding appends one Comment per record.
     */
    public final PBRepeatMessageField<comment_detail.Comment> comment_list = PBField.initRepeatMessage(comment_detail.Comment.class);
    
    /**
     * Same element type as comment_list but at field 4 (tag 34), so hot comments and regular
     * comments stay in separate lists.
     */
    public final PBRepeatMessageField<comment_detail.Comment> hot_comment_list = PBField.initRepeatMessage(comment_detail.Comment.class);
    
    public final PBStringField page_cookie = PBField.initString("");
    
    public oidb_0xefc.ArticleInfo article_info = new oidb_0xefc.ArticleInfo();
    
    public oidb_0xefc.Banner banner = new oidb_0xefc.Banner();
    
    public comment_detail.Comment comment_detail = new comment_detail.Comment();
    
    public oidb_0xefc.ExtraInfo extra_info = new oidb_0xefc.ExtraInfo();
    
    /**
     * A varint at field 1 even though it is declared last; the map, not the declaration order,
     * fixes its number.
     */
    public final PBUInt32Field next = PBField.initUInt32(0);
  }
  
  public static final class RspBody extends MessageMicro<RspBody> {
    /**
     * Tag 8 is retcode as field 1 varint, 18 is retmsg as field 2 string, and 26 is result as
     * embedded field 3 with a null default.
     */
    public static final MessageMicro.FieldMap __fieldMap__ = MessageMicro.initFieldMap(new int[] { 8, 18, 26 }, new String[] { "retcode", "retmsg", "result" }, new Object[] { Integer.valueOf(0), "", null }, RspBody.class);
    
    /**
     * Unsigned 32-bit here, whereas the response in oidb_cmd0xefb declares its retcode as signed
     * int32.
     */
    public final PBUInt32Field retcode = PBField.initUInt32(0);
    
    public final PBStringField retmsg = PBField.initString("");
    
    /**
     * Starts as an empty Result and stays non-null unless it is reassigned, so its lists can be
     * read even when field 3 was not decoded.
     */
    public oidb_0xefc.Result result = new oidb_0xefc.Result();
  }
}
