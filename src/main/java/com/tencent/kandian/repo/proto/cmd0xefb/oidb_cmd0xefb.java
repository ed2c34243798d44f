/*
 * Defines the protobuf messages for a request that sends a uin, a signed timestamp and an unsigned
 * interval, and for a response that returns only a signed status code and a message text. Each
 * class ties its public field objects to a static field map whose tag, name and default arrays
 * line up by index.
 */
package com.tencent.kandian.repo.proto.cmd0xefb;

import com.tencent.mobileqq.pb.MessageMicro;
import com.tencent.mobileqq.pb.PBField;
import com.tencent.mobileqq.pb.PBInt32Field;
import com.tencent.mobileqq.pb.PBInt64Field;
import com.tencent.mobileqq.pb.PBStringField;
import com.tencent.mobileqq.pb.PBUInt32Field;
import com.tencent.mobileqq.pb.PBUInt64Field;

public final class oidb_cmd0xefb {
  private oidb_cmd0xefb() {}
  
  public static final class ReqBody extends MessageMicro<ReqBody> {
    public static final MessageMicro.FieldMap __fieldMap__;
    
    public final PBUInt32Field time_interval = PBField.initUInt32(0);
    
    public final PBInt64Field timestamp = PBField.initInt64(0L);
    
    public final PBUInt64Field uin = PBField.initUInt64(0L);
    
    static {
      // Tags 8, 16 and 24 are fields 1, 2 and 3, all varint. The two 64-bit fields share one Long
      // default, and the 32-bit interval needs an Integer.
      int[] arrayOfInt = new int[3];
      arrayOfInt[0] = 8;
      arrayOfInt[1] = 16;
      arrayOfInt[2] = 24;
      String[] arrayOfString = new String[3];
      arrayOfString[0] = "uin";
      arrayOfString[1] = "timestamp";
      arrayOfString[2] = "time_interval";
      Object[] arrayOfObject = new Object[3];
      Long zeroLong = Long.valueOf(0L);
      arrayOfObject[0] = zeroLong;
      arrayOfObject[1] = zeroLong;
      arrayOfObject[2] = Integer.valueOf(0);
      __fieldMap__ = MessageMicro.initFieldMap(arrayOfInt, arrayOfString, arrayOfObject, ReqBody.class);
    }
  }
  
  public static final class RspBody extends MessageMicro<RspBody> {
    /**
     * Tag 8 is retcode as field 1 varint, and 18 is retmsg as field 2 string. Because retcode is
     * signed int32 here, negative codes round-trip, though each one takes ten bytes as a
     * sign-extended varint.
     */
    public static final MessageMicro.FieldMap __fieldMap__ = MessageMicro.initFieldMap(new int[] { 8, 18 }, new String[] { "retcode", "retmsg" }, new Object[] { Integer.valueOf(0), "" }, RspBody.class);
    
    public final PBInt32Field retcode = PBField.initInt32(0);
    
    public final PBStringField retmsg = PBField.initString("");
  }
}
