/*
 * Declares the protobuf message pairs for the phone-binding flow: each request class is filled and
 * serialized by the caller, and the matching reply class is parsed from the response. Every class
 * registers its fields through MessageMicro.initFieldMap with three parallel arrays of wire tags,
 * field names and defaults, so index i in each array describes the same field. A wire tag is the
 * field number shifted left by three plus the wire type, so 8 is field 1 as a varint and 18 is
 * field 2 as a length-delimited string. The classes hold no shared state.
 */
package com.tencent.kandian.repo.proto.bind_phone;

import com.tencent.mobileqq.pb.MessageMicro;
import com.tencent.mobileqq.pb.PBBoolField;
import com.tencent.mobileqq.pb.PBField;
import com.tencent.mobileqq.pb.PBStringField;
import com.tencent.mobileqq.pb.PBUInt32Field;

public final class bindPhone
{
  /**
   * Private so the holder class serves only as a namespace for the nested message types.
   */
  private bindPhone() {}

  public static final class BindPhoneReply extends MessageMicro<BindPhoneReply>
  {
    /**
     * Tags 8, 18 and 24 decode to fields 1, 2 and 3 with wire types 0, 2 and 0, matching the bool,
     * string and uint32 fields declared below; each name in the second array equals a Java field
     * name.
     */
    public static final FieldMap __fieldMap__ = MessageMicro.initFieldMap(new int[] { 8, 18, 24 }, new String[] { "success", "phone_number", "next_bind_time" }, new Object[] { Boolean.valueOf(false), "", Integer.valueOf(0) }, BindPhoneReply.class);
    public final PBUInt32Field next_bind_time = PBField.initUInt32(0);
    public final PBStringField phone_number = PBField.initString("");
    public final PBBoolField success = PBField.initBool(false);
  }

  public static final class BindPhoneRequest extends MessageMicro<BindPhoneRequest>
  {
    public static final FieldMap __fieldMap__ = MessageMicro.initFieldMap(new int[] { 10, 18 }, new String[] { "phone_number", "ver_code" }, new Object[] { "", "" }, BindPhoneRequest.class);
    public final PBStringField phone_number = PBField.initString("");
    public final PBStringField ver_code = PBField.initString("");
  }

  public static final class CheckBindStatusReply extends MessageMicro<CheckBindStatusReply>
  {
    /**
     * Tag 26 is field 3 as a string and 32 is field 4 as a varint, so on the wire phone_number
     * comes after the two flags and before next_bind_time.
     */
    public static final FieldMap __fieldMap__ = MessageMicro.initFieldMap(new int[] { 8, 16, 26, 32 }, new String[] { "is_bind", "is_allow_change_bind", "phone_number", "next_bind_time" }, new Object[] { Boolean.valueOf(false), Boolean.valueOf(false), "", Integer.valueOf(0) }, CheckBindStatusReply.class);
    public final PBBoolField is_allow_change_bind = PBField.initBool(false);
    public final PBBoolField is_bind = PBField.initBool(false);
    public final PBUInt32Field next_bind_time = PBField.initUInt32(0);
    public final PBStringField phone_number = PBField.initString("");
  }

  public static final class CheckBindStatusRequest extends MessageMicro<CheckBindStatusRequest>
  {
    /**
     * The only tag, 16, is field 2 as a varint; no field 1 is declared for this request.
     */
    public static final FieldMap __fieldMap__ = MessageMicro.initFieldMap(new int[] { 16 }, new String[] { "need_change_bind" }, new Object[] { Boolean.valueOf(false) }, CheckBindStatusRequest.class);
    public final PBBoolField need_change_bind = PBField.initBool(false);
  }

  public static final class CheckVerCodeReply extends MessageMicro<CheckVerCodeReply>
  {
    public static final FieldMap __fieldMap__ = MessageMicro.initFieldMap(new int[] { 8 }, new String[] { "success" }, new Object[] { Boolean.valueOf(false) }, CheckVerCodeReply.class);
    public final PBBoolField success = PBField.initBool(false);
  }

  public static final class CheckVerCodeRequest extends MessageMicro<CheckVerCodeRequest>
  {
    public static final FieldMap __fieldMap__ = MessageMicro.initFieldMap(new int[] { 10, 18 }, new String[] { "phone_number", "ver_code" }, new Object[] { "", "" }, CheckVerCodeRequest.class);
    public final PBStringField phone_number = PBField.initString("");
    public final PBStringField ver_code = PBField.initString("");
  }

  public static final class SendSMSReply extends MessageMicro<SendSMSReply>
  {
    public static final FieldMap __fieldMap__ = MessageMicro.initFieldMap(new int[] { 8 }, new String[] { "success" }, new Object[] { Boolean.valueOf(false) }, SendSMSReply.class);
    public final PBBoolField success = PBField.initBool(false);
  }

  public static final class SendSMSRequest extends MessageMicro<SendSMSRequest>
  {
    public static final int OP_Find = 1;
    public static final int OP_Send = 0;
    /**
     * oper_type defaults to 0, the same value as OP_Send, so a request that never sets it carries
     * the send operation value.
     */
    public static final FieldMap __fieldMap__ = MessageMicro.initFieldMap(new int[] { 10, 16 }, new String[] { "phone_number", "oper_type" }, new Object[] { "", Integer.valueOf(0) }, SendSMSRequest.class);
    public final PBUInt32Field oper_type = PBField.initUInt32(0);
    public final PBStringField phone_number = PBField.initString("");
  }
}
