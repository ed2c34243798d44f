package com.tencent.kandian.repo.proto.cmd0xe13;

import com.tencent.mobileqq.pb.ByteStringMicro;
import com.tencent.mobileqq.pb.MessageMicro;
import com.tencent.mobileqq.pb.PBBytesField;
import com.tencent.mobileqq.pb.PBField;
import com.tencent.mobileqq.pb.PBRepeatMessageField;
import com.tencent.mobileqq.pb.PBUInt32Field;
import com.tencent.mobileqq.pb.PBUInt64Field;

/**
 * The batched report (oidb 0xe13) of base/report/BigTReportRepository.kt. Written from that caller in the form of the
 * sibling MessageMicro classes, types from the field name prefixes; the tree does not give the field numbers.
 */
public final class oidb_cmd0xe13
{
  private oidb_cmd0xe13() {}

  public static final class ReportInfo extends MessageMicro<ReportInfo>
  {
    public static final FieldMap __fieldMap__ = MessageMicro.initFieldMap(new int[] { 8, 18 }, new String[] { "uint64_time", "bytes_report" }, new Object[] { Long.valueOf(0L), ByteStringMicro.EMPTY }, ReportInfo.class);
    public final PBUInt64Field uint64_time = PBField.initUInt64(0L);
    public final PBBytesField bytes_report = PBField.initBytes(ByteStringMicro.EMPTY);
  }

  public static final class ReqBody extends MessageMicro<ReqBody>
  {
    public static final FieldMap __fieldMap__ = MessageMicro.initFieldMap(new int[] { 10, 16 }, new String[] { "msg_report_info", "uint32_seq" }, new Object[] { null, Integer.valueOf(0) }, ReqBody.class);
    public final PBRepeatMessageField<oidb_cmd0xe13.ReportInfo> msg_report_info = PBField.initRepeatMessage(oidb_cmd0xe13.ReportInfo.class);
    public final PBUInt32Field uint32_seq = PBField.initUInt32(0);
  }

  public static final class RspBody extends MessageMicro<RspBody>
  {
    public static final FieldMap __fieldMap__ = MessageMicro.initFieldMap(new int[] { 8 }, new String[] { "uint32_result" }, new Object[] { Integer.valueOf(0) }, RspBody.class);
    public final PBUInt32Field uint32_result = PBField.initUInt32(0);
  }
}
