package com.tencent.kandian.repo.proto.ugc_level_login;

import com.tencent.mobileqq.pb.MessageMicro;
import com.tencent.mobileqq.pb.PBField;
import com.tencent.mobileqq.pb.PBUInt64Field;

/**
 * The login notice of biz/report/UsageTimeReporterInitializer.kt (trpc UgcLevelLogin/LoginNotify). Written from that
 * caller in the form of the sibling MessageMicro classes; the tree gives neither the field numbers nor every type.
 */
public final class UgcLevelLogin
{
  private UgcLevelLogin() {}

  public static final class LoginNotifyRequest extends MessageMicro<LoginNotifyRequest>
  {
    public static final FieldMap __fieldMap__ = MessageMicro.initFieldMap(new int[] { 8, 16 }, new String[] { "uin", "ts" }, new Object[] { Long.valueOf(0L), Long.valueOf(0L) }, LoginNotifyRequest.class);
    public final PBUInt64Field uin = PBField.initUInt64(0L);
    public final PBUInt64Field ts = PBField.initUInt64(0L);
  }
}
