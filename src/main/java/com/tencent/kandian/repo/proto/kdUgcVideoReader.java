/*
 * Declares a field-less GetLimitStatusReq and its reply, whose single bool is_limited is field 1
 * sent as a varint (tag 8) and reads false when the response omits it.
 */
package com.tencent.kandian.repo.proto;

import com.tencent.mobileqq.pb.MessageMicro;
import com.tencent.mobileqq.pb.PBBoolField;
import com.tencent.mobileqq.pb.PBField;

public final class kdUgcVideoReader
{
  private kdUgcVideoReader() {}

  public static final class GetLimitStatusReq extends MessageMicro<GetLimitStatusReq>
  {
    /**
     * With empty arrays the request has no fields and encodes to an empty body.
     */
    public static final FieldMap __fieldMap__ = MessageMicro.initFieldMap(new int[0], new String[0], new Object[0], GetLimitStatusReq.class);
  }

  public static final class GetLimitStatusRsp extends MessageMicro<GetLimitStatusRsp>
  {
    public static final FieldMap __fieldMap__ = MessageMicro.initFieldMap(new int[] { 8 }, new String[] { "is_limited" }, new Object[] { Boolean.valueOf(false) }, GetLimitStatusRsp.class);
    public final PBBoolField is_limited = PBField.initBool(false);
  }
}
