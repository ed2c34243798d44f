package com.tencent.kandian.repo.proto.cmd0xb83;

import com.tencent.mobileqq.pb.ByteStringMicro;
import com.tencent.mobileqq.pb.MessageMicro;
import com.tencent.mobileqq.pb.PBBytesField;
import com.tencent.mobileqq.pb.PBDoubleField;
import com.tencent.mobileqq.pb.PBField;
import com.tencent.mobileqq.pb.PBUInt64Field;

/**
 * A tag (oidb 0xb83), read by repo/handler/RIJChannelDataProcessHandler.kt. Written from that caller in the form of
 * the sibling MessageMicro classes, types from the field name prefixes; the tree does not give the field numbers.
 */
public final class oidb_cmd0xb83
{
  private oidb_cmd0xb83() {}

  public static final class TagInfo extends MessageMicro<TagInfo>
  {
    public static final FieldMap __fieldMap__ = MessageMicro.initFieldMap(new int[] { 8, 18, 25, 32 }, new String[] { "uint64_tag_id", "bytes_tag_name", "double_tag_score", "uint64_channel" }, new Object[] { Long.valueOf(0L), ByteStringMicro.EMPTY, Double.valueOf(0.0), Long.valueOf(0L) }, TagInfo.class);
    public final PBUInt64Field uint64_tag_id = PBField.initUInt64(0L);
    public final PBBytesField bytes_tag_name = PBField.initBytes(ByteStringMicro.EMPTY);
    public final PBDoubleField double_tag_score = PBField.initDouble(0.0);
    public final PBUInt64Field uint64_channel = PBField.initUInt64(0L);
  }
}
