/*
 * Holds the request and response messages for three activity-center exchanges: fetching sign
 * content for an activity, checking a settle right, and signing a contract. Requests that name an
 * activity send its id as field 1 (tag 10, length-delimited).
 */
package com.tencent.kandian.repo.proto;

import com.tencent.mobileqq.pb.MessageMicro;
import com.tencent.mobileqq.pb.PBBoolField;
import com.tencent.mobileqq.pb.PBField;
import com.tencent.mobileqq.pb.PBStringField;

public final class kdActivityCenter
{
  private kdActivityCenter() {}

  public static final class GetSignContentReq extends MessageMicro<GetSignContentReq>
  {
    public static final FieldMap __fieldMap__ = MessageMicro.initFieldMap(new int[] { 10 }, new String[] { "activity_id" }, new Object[] { "" }, GetSignContentReq.class);
    public final PBStringField activity_id = PBField.initString("");
  }

  public static final class GetSignContentRsp extends MessageMicro<GetSignContentRsp>
  {
    /**
     * Tag 8 is is_signed as field 1 varint and 18 is the contract string as field 2.
     */
    public static final FieldMap __fieldMap__ = MessageMicro.initFieldMap(new int[] { 8, 18 }, new String[] { "is_signed", "contract" }, new Object[] { Boolean.valueOf(false), "" }, GetSignContentRsp.class);
    public final PBStringField contract = PBField.initString("");
    public final PBBoolField is_signed = PBField.initBool(false);
  }

  public static final class GetSettleRightReq extends MessageMicro<GetSettleRightReq>
  {
    /**
     * The empty tag, name and default arrays give this request no fields, so it serializes to zero
     * bytes.
     */
    public static final FieldMap __fieldMap__ = MessageMicro.initFieldMap(new int[0], new String[0], new Object[0], GetSettleRightReq.class);
  }

  public static final class GetSettleRightRsp extends MessageMicro<GetSettleRightRsp>
  {
    public static final FieldMap __fieldMap__ = MessageMicro.initFieldMap(new int[] { 8 }, new String[] { "has_right" }, new Object[] { Boolean.valueOf(false) }, GetSettleRightRsp.class);
    public final PBBoolField has_right = PBField.initBool(false);
  }

  public static final class SignContractReq extends MessageMicro<SignContractReq>
  {
    public static final FieldMap __fieldMap__ = MessageMicro.initFieldMap(new int[] { 10 }, new String[] { "activity_id" }, new Object[] { "" }, SignContractReq.class);
    public final PBStringField activity_id = PBField.initString("");
  }

  public static final class SignContractRsp extends MessageMicro<SignContractRsp>
  {
    /**
     * No fields are declared, so this reply decodes from an empty body and holds no values.
     */
    public static final FieldMap __fieldMap__ = MessageMicro.initFieldMap(new int[0], new String[0], new Object[0], SignContractRsp.class);
  }
}
