package com.tencent.kandian.repo.proto;

import com.tencent.mobileqq.pb.ByteStringMicro;
import com.tencent.mobileqq.pb.MessageMicro;
import com.tencent.mobileqq.pb.PBBytesField;
import com.tencent.mobileqq.pb.PBField;
import com.tencent.mobileqq.pb.PBInt32Field;
import com.tencent.mobileqq.pb.PBRepeatField;
import com.tencent.mobileqq.pb.PBRepeatMessageField;
import com.tencent.mobileqq.pb.PBUInt64Field;

/**
 * The uin encryption query (oidb 0xc13) of base/share/utils/ShareEncryptUinUtils.kt. Written from that caller in the
 * form of the sibling MessageMicro classes, types from the field name prefixes (the type names of the bodies are not
 * given: EncryptUinReqBody, EncryptUinRspBody and EncryptResult here); the tree does not give the field numbers.
 */
public final class oidb_0xc13
{
  private oidb_0xc13() {}

  public static final class EncryptUinReqBody extends MessageMicro<EncryptUinReqBody>
  {
    public static final FieldMap __fieldMap__ = MessageMicro.initFieldMap(new int[] { 8 }, new String[] { "rpt_uint64_uin" }, new Object[] { Long.valueOf(0L) }, EncryptUinReqBody.class);
    public final PBRepeatField<Long> rpt_uint64_uin = PBField.initRepeat(PBUInt64Field.__repeatHelper__);
  }

  public static final class ReqBody extends MessageMicro<ReqBody>
  {
    public static final FieldMap __fieldMap__ = MessageMicro.initFieldMap(new int[] { 10 }, new String[] { "msg_encrypt_uin_req_body" }, new Object[] { null }, ReqBody.class);
    public oidb_0xc13.EncryptUinReqBody msg_encrypt_uin_req_body = new oidb_0xc13.EncryptUinReqBody();
  }

  public static final class EncryptResult extends MessageMicro<EncryptResult>
  {
    public static final FieldMap __fieldMap__ = MessageMicro.initFieldMap(new int[] { 8, 16, 26 }, new String[] { "uint64_original_uin", "int32_result", "bytes_encrypt_uin" }, new Object[] { Long.valueOf(0L), Integer.valueOf(0), ByteStringMicro.EMPTY }, EncryptResult.class);
    public final PBUInt64Field uint64_original_uin = PBField.initUInt64(0L);
    public final PBInt32Field int32_result = PBField.initInt32(0);
    public final PBBytesField bytes_encrypt_uin = PBField.initBytes(ByteStringMicro.EMPTY);
  }

  public static final class EncryptUinRspBody extends MessageMicro<EncryptUinRspBody>
  {
    public static final FieldMap __fieldMap__ = MessageMicro.initFieldMap(new int[] { 10 }, new String[] { "rpt_msg_encrypt_result" }, new Object[] { null }, EncryptUinRspBody.class);
    public final PBRepeatMessageField<oidb_0xc13.EncryptResult> rpt_msg_encrypt_result = PBField.initRepeatMessage(oidb_0xc13.EncryptResult.class);
  }

  public static final class RspBody extends MessageMicro<RspBody>
  {
    public static final FieldMap __fieldMap__ = MessageMicro.initFieldMap(new int[] { 10 }, new String[] { "msg_encrypt_uin_rsp_body" }, new Object[] { null }, RspBody.class);
    public oidb_0xc13.EncryptUinRspBody msg_encrypt_uin_rsp_body = new oidb_0xc13.EncryptUinRspBody();
  }
}
