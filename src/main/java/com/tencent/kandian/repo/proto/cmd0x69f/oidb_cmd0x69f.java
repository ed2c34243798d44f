package com.tencent.kandian.repo.proto.cmd0x69f;

import com.tencent.mobileqq.pb.ByteStringMicro;
import com.tencent.mobileqq.pb.MessageMicro;
import com.tencent.mobileqq.pb.PBBytesField;
import com.tencent.mobileqq.pb.PBField;
import com.tencent.mobileqq.pb.PBUInt32Field;

/**
 * A channel of the channel list (oidb 0x69f), read by repo/handler/RIJChannelDataProcessHandler.kt. Written from that
 * caller in the form of the sibling MessageMicro classes, types from the field name prefixes; the tree does not give
 * the field numbers.
 */
public final class oidb_cmd0x69f
{
  private oidb_cmd0x69f() {}

  public static final class ChannelInfo extends MessageMicro<ChannelInfo>
  {
    public static final FieldMap __fieldMap__ = MessageMicro.initFieldMap(new int[] { 8, 18, 24, 32, 40, 48, 58 }, new String[] { "uint32_channel_id", "bytes_channel_name", "uint32_channel_type", "uint32_is_first_req", "uint32_frame_color", "uint32_fonts_color", "bytes_channel_jump_url" }, new Object[] { Integer.valueOf(0), ByteStringMicro.EMPTY, Integer.valueOf(0), Integer.valueOf(0), Integer.valueOf(0), Integer.valueOf(0), ByteStringMicro.EMPTY }, ChannelInfo.class);
    public final PBUInt32Field uint32_channel_id = PBField.initUInt32(0);
    public final PBBytesField bytes_channel_name = PBField.initBytes(ByteStringMicro.EMPTY);
    public final PBUInt32Field uint32_channel_type = PBField.initUInt32(0);
    public final PBUInt32Field uint32_is_first_req = PBField.initUInt32(0);
    public final PBUInt32Field uint32_frame_color = PBField.initUInt32(0);
    public final PBUInt32Field uint32_fonts_color = PBField.initUInt32(0);
    public final PBBytesField bytes_channel_jump_url = PBField.initBytes(ByteStringMicro.EMPTY);
  }
}
