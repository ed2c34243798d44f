/*
 * Declares the favorite check messages on the MessageMicro protobuf runtime. The request nests a
 * CheckFavoriteReqBody, holding a repeated list of row keys, inside ReqBody. The response nests a
 * CheckFavoriteRspBody inside RspBody; it holds a list of CheckFavoriteRspItem, each pairing a row
 * key with a repeated bytes list named bytes_cid_list.
 */
package com.tencent.kandian.repo.proto.cmd0xb40;

import com.tencent.mobileqq.pb.ByteStringMicro;
import com.tencent.mobileqq.pb.MessageMicro;
import com.tencent.mobileqq.pb.PBBytesField;
import com.tencent.mobileqq.pb.PBField;
import com.tencent.mobileqq.pb.PBRepeatField;
import com.tencent.mobileqq.pb.PBRepeatMessageField;

/**
 * The favorite check (oidb 0xb40) of biz/favorite/FavoriteRepository.kt. Written from that caller in the form of the
 * sibling MessageMicro classes, types from the field name prefixes; the tree does not give the field numbers.
 */
public final class oidb_cmd0xb40
{
  private oidb_cmd0xb40() {}

  public static final class CheckFavoriteReqBody extends MessageMicro<CheckFavoriteReqBody>
  {
    public static final FieldMap __fieldMap__ = MessageMicro.initFieldMap(new int[] { 10 }, new String[] { "rpt_bytes_rowkey" }, new Object[] { ByteStringMicro.EMPTY }, CheckFavoriteReqBody.class);
    /**
     * Repeated bytes field: each row key added is written as its own tag-10 entry (field 1,
     * length-delimited), in insertion order.
     */
    public final PBRepeatField<ByteStringMicro> rpt_bytes_rowkey = PBField.initRepeat(PBBytesField.__repeatHelper__);
  }

  public static final class ReqBody extends MessageMicro<ReqBody>
  {
    public static final FieldMap __fieldMap__ = MessageMicro.initFieldMap(new int[] { 10 }, new String[] { "msg_check_favorite_req" }, new Object[] { null }, ReqBody.class);
    public oidb_cmd0xb40.CheckFavoriteReqBody msg_check_favorite_req = new oidb_cmd0xb40.CheckFavoriteReqBody();
  }

  public static final class CheckFavoriteRspItem extends MessageMicro<CheckFavoriteRspItem>
  {
    /**
     * Tag 10 is the single row key and tag 18 the list; both use wire type 2.
     */
    public static final FieldMap __fieldMap__ = MessageMicro.initFieldMap(new int[] { 10, 18 }, new String[] { "bytes_rowkey", "bytes_cid_list" }, new Object[] { ByteStringMicro.EMPTY, ByteStringMicro.EMPTY }, CheckFavoriteRspItem.class);
    public final PBBytesField bytes_rowkey = PBField.initBytes(ByteStringMicro.EMPTY);
    /**
     * Although it has no rpt_ prefix, this is a repeated bytes field, encoded as one tag-18 entry
     * per element.
     */
    public final PBRepeatField<ByteStringMicro> bytes_cid_list = PBField.initRepeat(PBBytesField.__repeatHelper__);
  }

  public static final class CheckFavoriteRspBody extends MessageMicro<CheckFavoriteRspBody>
  {
    public static final FieldMap __fieldMap__ = MessageMicro.initFieldMap(new int[] { 10 }, new String[] { "rpt_msg_rsp_items" }, new Object[] { null }, CheckFavoriteRspBody.class);
    /**
     * Repeated message field at tag 10; each CheckFavoriteRspItem is a separate length-delimited
     * entry.
     */
    public final PBRepeatMessageField<oidb_cmd0xb40.CheckFavoriteRspItem> rpt_msg_rsp_items = PBField.initRepeatMessage(oidb_cmd0xb40.CheckFavoriteRspItem.class);
  }

  public static final class RspBody extends MessageMicro<RspBody>
  {
    public static final FieldMap __fieldMap__ = MessageMicro.initFieldMap(new int[] { 10 }, new String[] { "msg_check_favorite_rsp" }, new Object[] { null }, RspBody.class);
    public oidb_cmd0xb40.CheckFavoriteRspBody msg_check_favorite_rsp = new oidb_cmd0xb40.CheckFavoriteRspBody();
  }
}
