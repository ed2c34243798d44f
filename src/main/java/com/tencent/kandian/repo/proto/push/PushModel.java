package com.tencent.kandian.repo.proto.push;

import com.tencent.mobileqq.pb.MessageMicro;
import com.tencent.mobileqq.pb.PBField;
import com.tencent.mobileqq.pb.PBStringField;
import com.tencent.mobileqq.pb.PBUInt32Field;

/**
 * The payload of a push message, read by biz/push/PushUtil.kt and PushBridge.kt. Written from those callers in the form
 * of the sibling MessageMicro classes; the tree gives neither the field numbers nor every type.
 */
public final class PushModel
{
  private PushModel() {}

  public static final class PushData extends MessageMicro<PushData>
  {
    public static final FieldMap __fieldMap__ = MessageMicro.initFieldMap(new int[] { 10, 16, 26 }, new String[] { "url", "red_type", "extra" }, new Object[] { "", Integer.valueOf(0), "" }, PushData.class);
    public final PBStringField url = PBField.initString("");
    public final PBUInt32Field red_type = PBField.initUInt32(0);
    public final PBStringField extra = PBField.initString("");
  }
}
