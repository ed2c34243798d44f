package com.tencent.kandian.repo.proto.cmd0xad7;

import com.tencent.mobileqq.pb.ByteStringMicro;
import com.tencent.mobileqq.pb.MessageMicro;
import com.tencent.mobileqq.pb.PBBytesField;
import com.tencent.mobileqq.pb.PBField;
import com.tencent.mobileqq.pb.PBUInt32Field;
import com.tencent.mobileqq.pb.PBUInt64Field;

/**
 * The share URLs query (oidb 0xad7) of repo/article/ArticleShareRepository.kt. Written from that caller in the form of
 * the sibling MessageMicro classes, types from the field name prefixes; the tree does not give the field numbers.
 */
public final class oidb_cmd0xad7
{
  private oidb_cmd0xad7() {}

  public static final class Client extends MessageMicro<Client>
  {
    public static final FieldMap __fieldMap__ = MessageMicro.initFieldMap(new int[] { 10, 16 }, new String[] { "bytes_version", "uint32_type" }, new Object[] { ByteStringMicro.EMPTY, Integer.valueOf(0) }, Client.class);
    public final PBBytesField bytes_version = PBField.initBytes(ByteStringMicro.EMPTY);
    public final PBUInt32Field uint32_type = PBField.initUInt32(0);
  }

  public static final class ReqArticle extends MessageMicro<ReqArticle>
  {
    public static final FieldMap __fieldMap__ = MessageMicro.initFieldMap(new int[] { 10, 18, 26, 32, 40 }, new String[] { "bytes_article_id", "bytes_url", "bytes_row_key", "uint64_public_uin", "uint32_prev_version" }, new Object[] { ByteStringMicro.EMPTY, ByteStringMicro.EMPTY, ByteStringMicro.EMPTY, Long.valueOf(0L), Integer.valueOf(0) }, ReqArticle.class);
    public final PBBytesField bytes_article_id = PBField.initBytes(ByteStringMicro.EMPTY);
    public final PBBytesField bytes_url = PBField.initBytes(ByteStringMicro.EMPTY);
    public final PBBytesField bytes_row_key = PBField.initBytes(ByteStringMicro.EMPTY);
    public final PBUInt64Field uint64_public_uin = PBField.initUInt64(0L);
    public final PBUInt32Field uint32_prev_version = PBField.initUInt32(0);
  }

  public static final class ReqBody extends MessageMicro<ReqBody>
  {
    public static final FieldMap __fieldMap__ = MessageMicro.initFieldMap(new int[] { 10, 18, 24, 32, 40, 48, 56 }, new String[] { "msg_client", "msg_req_article", "uint32_friend", "uint32_qzhone", "uint32_weibo", "uint32_wechat", "uint32_wechat_pyq" }, new Object[] { null, null, Integer.valueOf(0), Integer.valueOf(0), Integer.valueOf(0), Integer.valueOf(0), Integer.valueOf(0) }, ReqBody.class);
    public oidb_cmd0xad7.Client msg_client = new oidb_cmd0xad7.Client();
    public oidb_cmd0xad7.ReqArticle msg_req_article = new oidb_cmd0xad7.ReqArticle();
    public final PBUInt32Field uint32_friend = PBField.initUInt32(0);
    public final PBUInt32Field uint32_qzhone = PBField.initUInt32(0);
    public final PBUInt32Field uint32_weibo = PBField.initUInt32(0);
    public final PBUInt32Field uint32_wechat = PBField.initUInt32(0);
    public final PBUInt32Field uint32_wechat_pyq = PBField.initUInt32(0);
  }

  public static final class RspShare extends MessageMicro<RspShare>
  {
    public static final FieldMap __fieldMap__ = MessageMicro.initFieldMap(new int[] { 10, 18, 26, 34, 42 }, new String[] { "bytes_friend", "bytes_qzhone", "bytes_weibo", "bytes_wechat", "bytes_wechat_pyq" }, new Object[] { ByteStringMicro.EMPTY, ByteStringMicro.EMPTY, ByteStringMicro.EMPTY, ByteStringMicro.EMPTY, ByteStringMicro.EMPTY }, RspShare.class);
    public final PBBytesField bytes_friend = PBField.initBytes(ByteStringMicro.EMPTY);
    public final PBBytesField bytes_qzhone = PBField.initBytes(ByteStringMicro.EMPTY);
    public final PBBytesField bytes_weibo = PBField.initBytes(ByteStringMicro.EMPTY);
    public final PBBytesField bytes_wechat = PBField.initBytes(ByteStringMicro.EMPTY);
    public final PBBytesField bytes_wechat_pyq = PBField.initBytes(ByteStringMicro.EMPTY);
  }

  public static final class RspBody extends MessageMicro<RspBody>
  {
    public static final FieldMap __fieldMap__ = MessageMicro.initFieldMap(new int[] { 10 }, new String[] { "msg_rsp_share" }, new Object[] { null }, RspBody.class);
    public oidb_cmd0xad7.RspShare msg_rsp_share = new oidb_cmd0xad7.RspShare();
  }
}
