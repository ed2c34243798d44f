package com.tencent.kandian.repo.proto.cmd0xf77;

import com.tencent.mobileqq.pb.ByteStringMicro;
import com.tencent.mobileqq.pb.MessageMicro;
import com.tencent.mobileqq.pb.PBBytesField;
import com.tencent.mobileqq.pb.PBField;
import com.tencent.mobileqq.pb.PBRepeatMessageField;
import com.tencent.mobileqq.pb.PBUInt64Field;

/**
 * The community list (oidb 0xf77) of biz/publisher/network/FetchUgcDataListHelper.kt. Written from that caller in the
 * form of the sibling MessageMicro classes (the community's type name is not given: Community here); the tree gives
 * neither the field numbers nor every type.
 */
public final class kdCommunity
{
  private kdCommunity() {}

  public static final class ReqBody extends MessageMicro<ReqBody>
  {
    public static final FieldMap __fieldMap__ = MessageMicro.initFieldMap(new int[] {  }, new String[] {  }, new Object[] {  }, ReqBody.class);

  }

  public static final class Community extends MessageMicro<Community>
  {
    public static final FieldMap __fieldMap__ = MessageMicro.initFieldMap(new int[] { 8, 18, 26, 34 }, new String[] { "community_id", "community_name", "description", "community_url" }, new Object[] { Long.valueOf(0L), ByteStringMicro.EMPTY, ByteStringMicro.EMPTY, ByteStringMicro.EMPTY }, Community.class);
    public final PBUInt64Field community_id = PBField.initUInt64(0L);
    public final PBBytesField community_name = PBField.initBytes(ByteStringMicro.EMPTY);
    public final PBBytesField description = PBField.initBytes(ByteStringMicro.EMPTY);
    public final PBBytesField community_url = PBField.initBytes(ByteStringMicro.EMPTY);
  }

  public static final class RspBody extends MessageMicro<RspBody>
  {
    public static final FieldMap __fieldMap__ = MessageMicro.initFieldMap(new int[] { 10 }, new String[] { "community_list" }, new Object[] { null }, RspBody.class);
    public final PBRepeatMessageField<kdCommunity.Community> community_list = PBField.initRepeatMessage(kdCommunity.Community.class);
  }
}
