package com.tencent.kandian.repo.proto.cmd0xf34;

import com.tencent.mobileqq.pb.ByteStringMicro;
import com.tencent.mobileqq.pb.MessageMicro;
import com.tencent.mobileqq.pb.PBBytesField;
import com.tencent.mobileqq.pb.PBField;
import com.tencent.mobileqq.pb.PBUInt32Field;
import com.tencent.mobileqq.pb.PBUInt64Field;

/**
 * The share count operation (oidb 0xf34) of base/share/processor/ShareSheetItemClickProcessor.kt. Written from that
 * caller in the form of the sibling MessageMicro classes, types from the field name prefixes; the tree does not give
 * the field numbers.
 */
public final class oidb_cmd0xf34
{
  private oidb_cmd0xf34() {}

  public static final class ReqBody extends MessageMicro<ReqBody>
  {
    public static final FieldMap __fieldMap__ = MessageMicro.initFieldMap(new int[] { 10, 16, 24 }, new String[] { "bytes_rowkey", "uint64_uin", "uint64_op" }, new Object[] { ByteStringMicro.EMPTY, Long.valueOf(0L), Long.valueOf(0L) }, ReqBody.class);
    public final PBBytesField bytes_rowkey = PBField.initBytes(ByteStringMicro.EMPTY);
    public final PBUInt64Field uint64_uin = PBField.initUInt64(0L);
    public final PBUInt64Field uint64_op = PBField.initUInt64(0L);
  }

  public static final class RspBody extends MessageMicro<RspBody>
  {
    public static final FieldMap __fieldMap__ = MessageMicro.initFieldMap(new int[] { 8, 16 }, new String[] { "uint32_share_status", "uint64_num" }, new Object[] { Integer.valueOf(0), Long.valueOf(0L) }, RspBody.class);
    public final PBUInt32Field uint32_share_status = PBField.initUInt32(0);
    public final PBUInt64Field uint64_num = PBField.initUInt64(0L);
  }
}
