package com.tencent.kandian.repo.proto.live.permission;

import com.tencent.mobileqq.pb.MessageMicro;
import com.tencent.mobileqq.pb.PBBoolField;
import com.tencent.mobileqq.pb.PBField;

/**
 * The live permission query of repo/live/LivePermissionRepo.kt. Written from that caller in the form of the sibling
 * MessageMicro classes; the tree gives neither the field numbers nor every type.
 */
public final class LivePermission
{
  private LivePermission() {}

  public static final class GetPermissonReq extends MessageMicro<GetPermissonReq>
  {
    public static final FieldMap __fieldMap__ = MessageMicro.initFieldMap(new int[] {  }, new String[] {  }, new Object[] {  }, GetPermissonReq.class);

  }

  public static final class GetPermissonRsp extends MessageMicro<GetPermissonRsp>
  {
    public static final FieldMap __fieldMap__ = MessageMicro.initFieldMap(new int[] { 8 }, new String[] { "has_permisson" }, new Object[] { Boolean.valueOf(false) }, GetPermissonRsp.class);
    public final PBBoolField has_permisson = PBField.initBool(false);
  }
}
