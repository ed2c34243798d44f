/*
 * Defines the like and unlike request and its answer as MessageMicro classes. ReqBody names the
 * user, the feed id, a nested FeedsInfo holding the feed type, an inner unique id and the
 * operation code. RspBody returns a feed id and an operation value.
 */
package com.tencent.kandian.repo.proto.cmd0x83e;

import com.tencent.mobileqq.pb.ByteStringMicro;
import com.tencent.mobileqq.pb.MessageMicro;
import com.tencent.mobileqq.pb.PBBytesField;
import com.tencent.mobileqq.pb.PBField;
import com.tencent.mobileqq.pb.PBUInt32Field;
import com.tencent.mobileqq.pb.PBUInt64Field;

/**
 * The like and unlike operation (oidb 0x83e) of biz/dianzan/DianZanRepository.kt. Written from that caller in the form
 * of the sibling MessageMicro classes, types from the field name prefixes (feeds_type uint32); the tree does not give
 * the field numbers.
 */
public final class oidb_cmd0x83e
{
  /**
   * Private, so the outer class only groups the nested message types and cannot be built from
   * outside.
   */
  private oidb_cmd0x83e() {}

  public static final class FeedsInfo extends MessageMicro<FeedsInfo>
  {
    public static final FieldMap __fieldMap__ = MessageMicro.initFieldMap(new int[] { 8 }, new String[] { "feeds_type" }, new Object[] { Integer.valueOf(0) }, FeedsInfo.class);
    public final PBUInt32Field feeds_type = PBField.initUInt32(0);
  }

  public static final class ReqBody extends MessageMicro<ReqBody>
  {
    /**
     * Field 3 (tag 26) is the nested FeedsInfo and field 4 (tag 34) is raw bytes, both
     * length-delimited; the other three are varints. The message default is null in the map, while
     * the Java field starts as an empty FeedsInfo.
     */
    public static final FieldMap __fieldMap__ = MessageMicro.initFieldMap(new int[] { 8, 16, 26, 34, 40 }, new String[] { "uint64_uin", "uint64_feeds_id", "msg_feeds_info", "bytes_inner_uniq_id", "uint32_operation" }, new Object[] { Long.valueOf(0L), Long.valueOf(0L), null, ByteStringMicro.EMPTY, Integer.valueOf(0) }, ReqBody.class);
    public final PBUInt64Field uint64_uin = PBField.initUInt64(0L);
    public final PBUInt64Field uint64_feeds_id = PBField.initUInt64(0L);
    public oidb_cmd0x83e.FeedsInfo msg_feeds_info = new oidb_cmd0x83e.FeedsInfo();
    public final PBBytesField bytes_inner_uniq_id = PBField.initBytes(ByteStringMicro.EMPTY);
    public final PBUInt32Field uint32_operation = PBField.initUInt32(0);
  }

  public static final class RspBody extends MessageMicro<RspBody>
  {
    /**
     * Two varint fields at tags 8 and 16. They share their names with fields 2 and 5 of ReqBody,
     * but here they are fields 1 and 2.
     */
    public static final FieldMap __fieldMap__ = MessageMicro.initFieldMap(new int[] { 8, 16 }, new String[] { "uint64_feeds_id", "uint32_operation" }, new Object[] { Long.valueOf(0L), Integer.valueOf(0) }, RspBody.class);
    public final PBUInt64Field uint64_feeds_id = PBField.initUInt64(0L);
    public final PBUInt32Field uint32_operation = PBField.initUInt32(0);
  }
}
