package com.tencent.kandian.repo.proto.cmd0xfc4;

import com.tencent.mobileqq.pb.MessageMicro;
import com.tencent.mobileqq.pb.PBField;
import com.tencent.mobileqq.pb.PBStringField;
import com.tencent.mobileqq.pb.PBUInt32Field;
import com.tencent.mobileqq.pb.PBUInt64Field;

/**
 * The COS upload key request (oidb 0xfc4) of base/uploader/UploaderUtils.kt: a temporary or a permanent secret.
 * Written from that caller in the form of the sibling MessageMicro classes (the secret type names are not given:
 * TemporarySecret and PermanentSecret here); the tree gives neither the field numbers nor every type.
 */
public final class CosSecret
{
  private CosSecret() {}

  public static final class ReqBody extends MessageMicro<ReqBody>
  {
    public static final FieldMap __fieldMap__ = MessageMicro.initFieldMap(new int[] {  }, new String[] {  }, new Object[] {  }, ReqBody.class);

  }

  public static final class TemporarySecret extends MessageMicro<TemporarySecret>
  {
    public static final FieldMap __fieldMap__ = MessageMicro.initFieldMap(new int[] { 10, 18, 26, 32, 40 }, new String[] { "tmp_secret_id", "tmp_secret_key", "session_token", "start_time", "expired_time" }, new Object[] { "", "", "", Long.valueOf(0L), Long.valueOf(0L) }, TemporarySecret.class);
    public final PBStringField tmp_secret_id = PBField.initString("");
    public final PBStringField tmp_secret_key = PBField.initString("");
    public final PBStringField session_token = PBField.initString("");
    public final PBUInt64Field start_time = PBField.initUInt64(0L);
    public final PBUInt64Field expired_time = PBField.initUInt64(0L);
  }

  public static final class PermanentSecret extends MessageMicro<PermanentSecret>
  {
    public static final FieldMap __fieldMap__ = MessageMicro.initFieldMap(new int[] { 10, 18 }, new String[] { "secret_id", "secret_key" }, new Object[] { "", "" }, PermanentSecret.class);
    public final PBStringField secret_id = PBField.initString("");
    public final PBStringField secret_key = PBField.initString("");
  }

  public static final class RspBody extends MessageMicro<RspBody>
  {
    public static final FieldMap __fieldMap__ = MessageMicro.initFieldMap(new int[] { 8, 18, 26 }, new String[] { "secret_type", "temporary_secret", "permanent_secret" }, new Object[] { Integer.valueOf(0), null, null }, RspBody.class);
    public final PBUInt32Field secret_type = PBField.initUInt32(0);
    public CosSecret.TemporarySecret temporary_secret = new CosSecret.TemporarySecret();
    public CosSecret.PermanentSecret permanent_secret = new CosSecret.PermanentSecret();
  }
}
