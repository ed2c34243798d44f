package com.tencent.kandian.repo.proto.oidb_cmd0x977;

import com.tencent.mobileqq.pb.MessageMicro;
import com.tencent.mobileqq.pb.PBField;
import com.tencent.mobileqq.pb.PBUInt32Field;
import com.tencent.mobileqq.pb.PBUInt64Field;

/**
 * The follow and fans count query (oidb 0x977/55) of biz/publisher/network/FetchUgcDataListHelper.kt, read by the
 * live mini card. Written from those callers in the form of the sibling MessageMicro classes, types from the field name
 * prefixes; the tree gives neither the field numbers nor the type of op_type.
 */
public final class kdRelation
{
  private kdRelation() {}

  public static final class ReqFollowPara extends MessageMicro<ReqFollowPara>
  {
    public static final FieldMap __fieldMap__ = MessageMicro.initFieldMap(new int[] { 8, 16 }, new String[] { "op_type", "uint64_dst_uin" }, new Object[] { Integer.valueOf(0), Long.valueOf(0L) }, ReqFollowPara.class);
    public final PBUInt32Field op_type = PBField.initUInt32(0);
    public final PBUInt64Field uint64_dst_uin = PBField.initUInt64(0L);
  }

  public static final class ReqBody extends MessageMicro<ReqBody>
  {
    public static final FieldMap __fieldMap__ = MessageMicro.initFieldMap(new int[] { 8, 18 }, new String[] { "uint64_uin", "msg_req_follow_para" }, new Object[] { Long.valueOf(0L), null }, ReqBody.class);
    public final PBUInt64Field uint64_uin = PBField.initUInt64(0L);
    public kdRelation.ReqFollowPara msg_req_follow_para = new kdRelation.ReqFollowPara();
  }

  public static final class RspFollowData extends MessageMicro<RspFollowData>
  {
    public static final FieldMap __fieldMap__ = MessageMicro.initFieldMap(new int[] { 8, 16 }, new String[] { "uint64_follow_count", "uint64_fans_count" }, new Object[] { Long.valueOf(0L), Long.valueOf(0L) }, RspFollowData.class);
    public final PBUInt64Field uint64_follow_count = PBField.initUInt64(0L);
    public final PBUInt64Field uint64_fans_count = PBField.initUInt64(0L);
  }

  public static final class RspBody extends MessageMicro<RspBody>
  {
    public static final FieldMap __fieldMap__ = MessageMicro.initFieldMap(new int[] { 10 }, new String[] { "msg_rsp_follow_data" }, new Object[] { null }, RspBody.class);
    public kdRelation.RspFollowData msg_rsp_follow_data = new kdRelation.RspFollowData();
  }
}
