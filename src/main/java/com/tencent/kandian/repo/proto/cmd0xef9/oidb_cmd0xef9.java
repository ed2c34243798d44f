/*
 * Defines protobuf message classes for a privilege query: a request with a uin and an operation
 * code, wrapped as field 1 of ReqBody, and a response with an allow flag, wording, a link, a
 * level, a bit set, an experience flag and a count, wrapped as field 1 of RspBody. Each message
 * class pairs public PB field objects with a static field map. The map's tag, name and default
 * arrays must stay aligned by index, because position i in all three describes the same field. The
 * outer constants are single-bit values, while PrivilegeReqBody's constants are small sequential
 * codes.
 */
package com.tencent.kandian.repo.proto.cmd0xef9;

import com.tencent.mobileqq.pb.MessageMicro;
import com.tencent.mobileqq.pb.PBBoolField;
import com.tencent.mobileqq.pb.PBField;
import com.tencent.mobileqq.pb.PBStringField;
import com.tencent.mobileqq.pb.PBUInt32Field;
import com.tencent.mobileqq.pb.PBUInt64Field;

public final class oidb_cmd0xef9 {
  /**
   * Each constant in this outer class is a distinct power of two from 1 up to 1024, so any of them
   * can be OR-ed into one bit set without overlap. For each name shared with PrivilegeReqBody, the
   * value here equals 1 shifted left by that code minus one; for example, LIKE is code 3 there and
   * 1 << 2 = 4 here.
   */
  public static final int BIU = 2;
  
  public static final int COIN = 16;
  
  public static final int COMMENT = 1;
  
  public static final int COMMENTTOPIC = 1024;
  
  public static final int FAMILY = 256;
  
  public static final int LIKE = 4;
  
  public static final int LONGCOMMENT = 8;
  
  public static final int PATROL = 128;
  
  public static final int TOPIC = 512;
  
  public static final int UGCPIC = 64;
  
  public static final int UGCVIDEO = 32;
  
  /**
   * The private constructor keeps this holder from being instantiated; it only groups the message
   * classes.
   */
  private oidb_cmd0xef9() {}
  
  public static final class PrivilegeReqBody extends MessageMicro<PrivilegeReqBody> {
    /**
     * These codes run from 0 to 11 without gaps, and UNIVERSAL (0) is the only one with no
     * matching bit constant in the outer class.
     */
    public static final int BIU = 2;
    
    public static final int COIN = 5;
    
    public static final int COMMENT = 1;
    
    public static final int COMMENTTOPIC = 11;
    
    public static final int FAMILY = 9;
    
    public static final int LIKE = 3;
    
    public static final int LONGCOMMENT = 4;
    
    public static final int PATROL = 8;
    
    public static final int TOPIC = 10;
    
    public static final int UGCPIC = 7;
    
    public static final int UGCVIDEO = 6;
    
    public static final int UNIVERSAL = 0;
    
    public static final MessageMicro.FieldMap __fieldMap__;
    
    /**
     * Declared before uin but numbered field 2 by the field map; the map, not the Java declaration
     * order, fixes each field's number.
     */
    public final PBUInt32Field oper_type = PBField.initUInt32(0);
    
    public final PBUInt64Field uin = PBField.initUInt64(0L);
    
    static {
      // Wire tags are (field number << 3) | wire type, so 8 is field 1 and 16 is field 2, both
      // varint (type 0). Reordering one of the three arrays without the others would pair names
      // with the wrong tags or defaults.
      int[] arrayOfInt = new int[2];
      arrayOfInt[0] = 8;
      arrayOfInt[1] = 16;
      String[] arrayOfString = new String[2];
      arrayOfString[0] = "uin";
      arrayOfString[1] = "oper_type";
      Object[] arrayOfObject = new Object[2];
      // Defaults are boxed to match each field's width: a Long for the 64-bit uin and an Integer
      // for the 32-bit oper_type.
      Long zeroLong = Long.valueOf(0L);
      arrayOfObject[0] = zeroLong;
      arrayOfObject[1] = Integer.valueOf(0);
      __fieldMap__ = MessageMicro.initFieldMap(arrayOfInt, arrayOfString, arrayOfObject, PrivilegeReqBody.class);
    }
  }
  
  public static final class PrivilegeRspBody extends MessageMicro<PrivilegeRspBody> {
    public static final MessageMicro.FieldMap __fieldMap__;
    
    /**
     * This is unsigned 64-bit on the wire but held in a Java long, so a value with the top bit set
     * reads back as negative.
     */
    public final PBUInt64Field allow_bits = PBField.initUInt64(0L);
    
    public final PBUInt64Field daily_topic_num = PBField.initUInt64(0L);
    
    public final PBStringField forbid_wording = PBField.initString("");
    
    public final PBBoolField is_allowed = PBField.initBool(false);
    
    public final PBBoolField is_experience = PBField.initBool(false);
    
    public final PBUInt64Field level = PBField.initUInt64(0L);
    
    public final PBStringField jump_url = PBField.initString("");
    
    static {
      // Tags 8, 32, 40 and 48 are varints for fields 1, 4, 5 and 6, and tags 18 and 26 are
      // length-delimited strings for fields 2 and 3. Tag 248 is field 31 as a varint (31 << 3 =
      // 248), so field numbers 7 to 30 are not defined in this message.
      int[] arrayOfInt = new int[7];
      arrayOfInt[0] = 8;
      arrayOfInt[1] = 18;
      arrayOfInt[2] = 26;
      arrayOfInt[3] = 32;
      arrayOfInt[4] = 40;
      arrayOfInt[5] = 48;
      arrayOfInt[6] = 248;
      String[] arrayOfString = new String[7];
      arrayOfString[0] = "is_allowed";
      arrayOfString[1] = "forbid_wording";
      arrayOfString[2] = "jump_url";
      arrayOfString[3] = "level";
      arrayOfString[4] = "allow_bits";
      arrayOfString[5] = "is_experience";
      arrayOfString[6] = "daily_topic_num";
      Object[] arrayOfObject = new Object[7];
      // One Boolean default and one Long default are shared by the two bool fields and the three
      // uint64 fields.
      Boolean bool = Boolean.valueOf(false);
      arrayOfObject[0] = bool;
      arrayOfObject[1] = "";
      arrayOfObject[2] = "";
      Long zeroLong = Long.valueOf(0L);
      arrayOfObject[3] = zeroLong;
      arrayOfObject[4] = zeroLong;
      arrayOfObject[5] = bool;
      arrayOfObject[6] = zeroLong;
      __fieldMap__ = MessageMicro.initFieldMap(arrayOfInt, arrayOfString, arrayOfObject, PrivilegeRspBody.class);
    }
  }
  
  public static final class RspBody extends MessageMicro<RspBody> {
    /**
     * Tag 10 is field 1 with wire type 2, the encoding used for an embedded message, and
     * embedded-message entries take null as their map default.
     */
    public static final MessageMicro.FieldMap __fieldMap__ = MessageMicro.initFieldMap(new int[] { 10 }, new String[] { "privilege_rsp" }, new Object[] { null }, RspBody.class);
    
    /**
     * Unlike the scalar fields this one is not final, so the whole sub-message can be replaced. It
     * starts as an empty PrivilegeRspBody.
     */
    public oidb_cmd0xef9.PrivilegeRspBody privilege_rsp = new oidb_cmd0xef9.PrivilegeRspBody();
  }
  
  public static final class ReqBody extends MessageMicro<ReqBody> {
    public static final MessageMicro.FieldMap __fieldMap__ = MessageMicro.initFieldMap(new int[] { 10 }, new String[] { "privilege_req" }, new Object[] { null }, ReqBody.class);
    
    /**
     * Wraps PrivilegeReqBody as embedded field 1, the same way RspBody wraps the response; it
     * starts as an empty instance.
     */
    public oidb_cmd0xef9.PrivilegeReqBody privilege_req = new oidb_cmd0xef9.PrivilegeReqBody();
  }
}
