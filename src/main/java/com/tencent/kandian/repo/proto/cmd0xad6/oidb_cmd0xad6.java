/*
 * Models the request and response of an article content query as MessageMicro protobuf messages. A
 * ReqBody carries a Client block, a ReqArticle with row key, URL, zip, public uin and previous
 * version fields, and three uint32 fields. The RspBody returns the article through RspArticle,
 * then Article, then ArticleCommonInfo with its ArticleCover, together with an ArticleExtInfo of
 * comment and read counts and a webview boolean. Every class declares public field objects plus a
 * static map listing each field's wire tag, name and default in the same order.
 */
package com.tencent.kandian.repo.proto.cmd0xad6;

import com.tencent.mobileqq.pb.ByteStringMicro;
import com.tencent.mobileqq.pb.MessageMicro;
import com.tencent.mobileqq.pb.PBBoolField;
import com.tencent.mobileqq.pb.PBBytesField;
import com.tencent.mobileqq.pb.PBField;
import com.tencent.mobileqq.pb.PBUInt32Field;
import com.tencent.mobileqq.pb.PBUInt64Field;

/**
 * The article content query (oidb 0xad6) of repo/article/ArticleContentRepository.kt. Written from that caller in the
 * form of the sibling MessageMicro classes, types from the field name prefixes; the tree does not give the field
 * numbers.
 */
public final class oidb_cmd0xad6
{
  /**
   * Private so the outer class serves only as a holder for the nested message types.
   */
  private oidb_cmd0xad6() {}

  public static final class Client extends MessageMicro<Client>
  {
    /**
     * Tag 10 is field 1, length-delimited (bytes), and tag 16 is field 2 as a varint; a tag is the
     * field number times eight plus the wire type.
     */
    public static final FieldMap __fieldMap__ = MessageMicro.initFieldMap(new int[] { 10, 16 }, new String[] { "bytes_version", "uint32_type" }, new Object[] { ByteStringMicro.EMPTY, Integer.valueOf(0) }, Client.class);
    public final PBBytesField bytes_version = PBField.initBytes(ByteStringMicro.EMPTY);
    public final PBUInt32Field uint32_type = PBField.initUInt32(0);
  }

  public static final class ReqArticle extends MessageMicro<ReqArticle>
  {
    /**
     * Tags 10, 18, 24, 32 and 40 give field numbers 1 to 5 in declaration order; the two bytes
     * fields use wire type 2 and the three integers wire type 0. Here the previous version is a
     * 64-bit field, unlike the 32-bit uint32_prev_version of the ReqArticle nested in
     * oidb_cmd0xad7, which is a separate class with its own layout.
     */
    public static final FieldMap __fieldMap__ = MessageMicro.initFieldMap(new int[] { 10, 18, 24, 32, 40 }, new String[] { "bytes_row_key", "bytes_url", "uint32_zip", "uint64_public_uin", "uint64_prev_version" }, new Object[] { ByteStringMicro.EMPTY, ByteStringMicro.EMPTY, Integer.valueOf(0), Long.valueOf(0L), Long.valueOf(0L) }, ReqArticle.class);
    public final PBBytesField bytes_row_key = PBField.initBytes(ByteStringMicro.EMPTY);
    public final PBBytesField bytes_url = PBField.initBytes(ByteStringMicro.EMPTY);
    public final PBUInt32Field uint32_zip = PBField.initUInt32(0);
    public final PBUInt64Field uint64_public_uin = PBField.initUInt64(0L);
    public final PBUInt64Field uint64_prev_version = PBField.initUInt64(0L);
  }

  public static final class ReqBody extends MessageMicro<ReqBody>
  {
    /**
     * The three arrays are parallel: the nth tag, name and default describe the same field, so
     * adding a field means extending all three at the same index.
     */
    public static final FieldMap __fieldMap__ = MessageMicro.initFieldMap(new int[] { 10, 18, 24, 32, 40 }, new String[] { "msg_client", "msg_req_article", "uint32_article", "uint32_comment", "uint32_read_count" }, new Object[] { null, null, Integer.valueOf(0), Integer.valueOf(0), Integer.valueOf(0) }, ReqBody.class);
    /**
     * Non-final and pre-built, so a caller can fill the nested Client in place or replace it with
     * another instance.
     */
    public oidb_cmd0xad6.Client msg_client = new oidb_cmd0xad6.Client();
    public oidb_cmd0xad6.ReqArticle msg_req_article = new oidb_cmd0xad6.ReqArticle();
    public final PBUInt32Field uint32_article = PBField.initUInt32(0);
    public final PBUInt32Field uint32_comment = PBField.initUInt32(0);
    public final PBUInt32Field uint32_read_count = PBField.initUInt32(0);
  }

  public static final class ArticleCover extends MessageMicro<ArticleCover>
  {
    public static final FieldMap __fieldMap__ = MessageMicro.initFieldMap(new int[] { 10, 18 }, new String[] { "bytes_smart_coverimg", "bytes_cover_url" }, new Object[] { ByteStringMicro.EMPTY, ByteStringMicro.EMPTY }, ArticleCover.class);
    public final PBBytesField bytes_smart_coverimg = PBField.initBytes(ByteStringMicro.EMPTY);
    public final PBBytesField bytes_cover_url = PBField.initBytes(ByteStringMicro.EMPTY);
  }

  public static final class ArticleCommonInfo extends MessageMicro<ArticleCommonInfo>
  {
    /**
     * Seventeen fields with tags 10 to 138. For example, 138 = 17 × 8 + 2 is field 17,
     * bytes_article_url, length-delimited, and 64 = 8 × 8 + 0 is field 8, the varint
     * uint64_public_uin. msg_cover at 122 (field 15) is the only nested message, hence its null
     * default.
     */
    public static final FieldMap __fieldMap__ = MessageMicro.initFieldMap(new int[] { 10, 18, 26, 34, 42, 50, 58, 64, 74, 82, 90, 96, 106, 112, 122, 130, 138 }, new String[] { "bytes_article_id", "bytes_row_key", "bytes_title", "bytes_desc", "bytes_account_name", "bytes_account_icon", "bytes_account_author", "uint64_public_uin", "bytes_date", "bytes_tags", "bytes_share_words", "uint32_article_flag", "bytes_proteus_json_data", "uint32_source", "msg_cover", "bytes_original_url", "bytes_article_url" }, new Object[] { ByteStringMicro.EMPTY, ByteStringMicro.EMPTY, ByteStringMicro.EMPTY, ByteStringMicro.EMPTY, ByteStringMicro.EMPTY, ByteStringMicro.EMPTY, ByteStringMicro.EMPTY, Long.valueOf(0L), ByteStringMicro.EMPTY, ByteStringMicro.EMPTY, ByteStringMicro.EMPTY, Integer.valueOf(0), ByteStringMicro.EMPTY, Integer.valueOf(0), null, ByteStringMicro.EMPTY, ByteStringMicro.EMPTY }, ArticleCommonInfo.class);
    public final PBBytesField bytes_article_id = PBField.initBytes(ByteStringMicro.EMPTY);
    public final PBBytesField bytes_row_key = PBField.initBytes(ByteStringMicro.EMPTY);
    public final PBBytesField bytes_title = PBField.initBytes(ByteStringMicro.EMPTY);
    public final PBBytesField bytes_desc = PBField.initBytes(ByteStringMicro.EMPTY);
    public final PBBytesField bytes_account_name = PBField.initBytes(ByteStringMicro.EMPTY);
    public final PBBytesField bytes_account_icon = PBField.initBytes(ByteStringMicro.EMPTY);
    public final PBBytesField bytes_account_author = PBField.initBytes(ByteStringMicro.EMPTY);
    public final PBUInt64Field uint64_public_uin = PBField.initUInt64(0L);
    public final PBBytesField bytes_date = PBField.initBytes(ByteStringMicro.EMPTY);
    public final PBBytesField bytes_tags = PBField.initBytes(ByteStringMicro.EMPTY);
    public final PBBytesField bytes_share_words = PBField.initBytes(ByteStringMicro.EMPTY);
    public final PBUInt32Field uint32_article_flag = PBField.initUInt32(0);
    public final PBBytesField bytes_proteus_json_data = PBField.initBytes(ByteStringMicro.EMPTY);
    public final PBUInt32Field uint32_source = PBField.initUInt32(0);
    /**
     * Embedded ArticleCover; it starts as an empty instance rather than null.
     */
    public oidb_cmd0xad6.ArticleCover msg_cover = new oidb_cmd0xad6.ArticleCover();
    public final PBBytesField bytes_original_url = PBField.initBytes(ByteStringMicro.EMPTY);
    public final PBBytesField bytes_article_url = PBField.initBytes(ByteStringMicro.EMPTY);
  }

  public static final class Article extends MessageMicro<Article>
  {
    /**
     * Field 1 is the embedded common info, field 2 (tag 16) the varint uint32_zip and field 3 (tag
     * 26) the bytes_html payload.
     */
    public static final FieldMap __fieldMap__ = MessageMicro.initFieldMap(new int[] { 10, 16, 26 }, new String[] { "msg_article_common", "uint32_zip", "bytes_html" }, new Object[] { null, Integer.valueOf(0), ByteStringMicro.EMPTY }, Article.class);
    public oidb_cmd0xad6.ArticleCommonInfo msg_article_common = new oidb_cmd0xad6.ArticleCommonInfo();
    public final PBUInt32Field uint32_zip = PBField.initUInt32(0);
    public final PBBytesField bytes_html = PBField.initBytes(ByteStringMicro.EMPTY);
  }

  public static final class RspArticle extends MessageMicro<RspArticle>
  {
    /**
     * Single-field wrapper: tag 10 holds the Article as field 1.
     */
    public static final FieldMap __fieldMap__ = MessageMicro.initFieldMap(new int[] { 10 }, new String[] { "msg_article" }, new Object[] { null }, RspArticle.class);
    public oidb_cmd0xad6.Article msg_article = new oidb_cmd0xad6.Article();
  }

  public static final class ArticleExtInfo extends MessageMicro<ArticleExtInfo>
  {
    /**
     * Two varint counters at tags 8 and 16, followed by the length-delimited bytes_comment_url at
     * tag 26 (field 3).
     */
    public static final FieldMap __fieldMap__ = MessageMicro.initFieldMap(new int[] { 8, 16, 26 }, new String[] { "uint64_comment", "uint64_read_count", "bytes_comment_url" }, new Object[] { Long.valueOf(0L), Long.valueOf(0L), ByteStringMicro.EMPTY }, ArticleExtInfo.class);
    public final PBUInt64Field uint64_comment = PBField.initUInt64(0L);
    public final PBUInt64Field uint64_read_count = PBField.initUInt64(0L);
    public final PBBytesField bytes_comment_url = PBField.initBytes(ByteStringMicro.EMPTY);
  }

  public static final class RspBody extends MessageMicro<RspBody>
  {
    /**
     * Tags 10 and 18 hold the two nested messages; tag 24 is field 3 as a varint, which is the
     * wire form of the boolean bool_use_webview.
     */
    public static final FieldMap __fieldMap__ = MessageMicro.initFieldMap(new int[] { 10, 18, 24 }, new String[] { "msg_rsp_article", "msg_ext_info", "bool_use_webview" }, new Object[] { null, null, Boolean.valueOf(false) }, RspBody.class);
    public oidb_cmd0xad6.RspArticle msg_rsp_article = new oidb_cmd0xad6.RspArticle();
    public oidb_cmd0xad6.ArticleExtInfo msg_ext_info = new oidb_cmd0xad6.ArticleExtInfo();
    public final PBBoolField bool_use_webview = PBField.initBool(false);
  }
}
