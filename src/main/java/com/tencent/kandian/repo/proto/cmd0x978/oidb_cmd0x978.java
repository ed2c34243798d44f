/*
 * Holds the request of a follow or unfollow call as three nested protobuf messages on the
 * MessageMicro runtime. ReqBody wraps one ReqFollowOperationPara, which carries an operation type
 * and a repeated list of OneFollowOperationInfo targets, each a destination uin with an account
 * type. Each class pairs its public field objects with a static field map that gives every field's
 * wire tag, name and default.
 */
package com.tencent.kandian.repo.proto.cmd0x978;

import com.tencent.mobileqq.pb.MessageMicro;
import com.tencent.mobileqq.pb.PBField;
import com.tencent.mobileqq.pb.PBRepeatMessageField;
import com.tencent.mobileqq.pb.PBUInt32Field;
import com.tencent.mobileqq.pb.PBUInt64Field;

/**
 * The follow and unfollow operation (oidb 0x978) of biz/follow/FollowUpdateManager.kt. Written from that caller in the
 * form of the sibling MessageMicro classes, types from the field name prefixes (op_type uint32); the tree does not give
 * the field numbers.
 */
public final class oidb_cmd0x978
{
  private oidb_cmd0x978() {}

  public static final class OneFollowOperationInfo extends MessageMicro<OneFollowOperationInfo>
  {
    /**
     * Tags are the field number times eight plus the wire type: 8 is field 1 as a varint and 16 is
     * field 2 as a varint.
     */
    public static final FieldMap __fieldMap__ = MessageMicro.initFieldMap(new int[] { 8, 16 }, new String[] { "uint64_dst_uin", "uint32_op_account_type" }, new Object[] { Long.valueOf(0L), Integer.valueOf(0) }, OneFollowOperationInfo.class);
    public final PBUInt64Field uint64_dst_uin = PBField.initUInt64(0L);
    public final PBUInt32Field uint32_op_account_type = PBField.initUInt32(0);
  }

  public static final class ReqFollowOperationPara extends MessageMicro<ReqFollowOperationPara>
  {
    public static final FieldMap __fieldMap__ = MessageMicro.initFieldMap(new int[] { 8, 18 }, new String[] { "op_type", "rpt_follow_operation_info" }, new Object[] { Integer.valueOf(0), null }, ReqFollowOperationPara.class);
    public final PBUInt32Field op_type = PBField.initUInt32(0);
    /**
     * Repeated message field: each OneFollowOperationInfo added is written as its own entry under
     * tag 18 (field 2, length-delimited).
     */
    public final PBRepeatMessageField<oidb_cmd0x978.OneFollowOperationInfo> rpt_follow_operation_info = PBField.initRepeatMessage(oidb_cmd0x978.OneFollowOperationInfo.class);
  }

  public static final class ReqBody extends MessageMicro<ReqBody>
  {
    public static final FieldMap __fieldMap__ = MessageMicro.initFieldMap(new int[] { 10, 16 }, new String[] { "msg_req_follow_para", "uint32_refer" }, new Object[] { null, Integer.valueOf(0) }, ReqBody.class);
    public oidb_cmd0x978.ReqFollowOperationPara msg_req_follow_para = new oidb_cmd0x978.ReqFollowOperationPara();
    public final PBUInt32Field uint32_refer = PBField.initUInt32(0);
  }
}
