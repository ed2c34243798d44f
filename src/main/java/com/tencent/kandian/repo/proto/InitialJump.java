package com.tencent.kandian.repo.proto;

import com.tencent.mobileqq.pb.MessageMicro;
import com.tencent.mobileqq.pb.PBField;
import com.tencent.mobileqq.pb.PBStringField;
import com.tencent.mobileqq.pb.PBUInt32Field;
import com.tencent.mobileqq.pb.PBUInt64Field;

/**
 * The remote clipboard request of biz/login/RemoteClipboardUtil.kt and its reply. Written from that caller in the
 * form of the sibling MessageMicro classes; the tree gives neither the field numbers nor every type.
 */
public final class InitialJump
{
  private InitialJump() {}

  public static final class Request extends MessageMicro<Request>
  {
    public static final FieldMap __fieldMap__ = MessageMicro.initFieldMap(new int[] { 8, 16 }, new String[] { "uin", "req_source" }, new Object[] { Long.valueOf(0L), Integer.valueOf(0) }, Request.class);
    public final PBUInt64Field uin = PBField.initUInt64(0L);
    public final PBUInt32Field req_source = PBField.initUInt32(0);
  }

  public static final class Reply extends MessageMicro<Reply>
  {
    public static final FieldMap __fieldMap__ = MessageMicro.initFieldMap(new int[] { 10 }, new String[] { "clipboard" }, new Object[] { "" }, Reply.class);
    public final PBStringField clipboard = PBField.initString("");
  }
}
