/*
 * Defines the message shapes for a comment service command on a micro protobuf runtime: the outer
 * class is never instantiated and only groups nested MessageMicro types and integer content-kind
 * codes. A call is built as a ReqBody holding operation requests (create, delete, like, author pin
 * or author delete of first-level and sub comments) plus DeviceInfo. The reply is a RspBody whose
 * RspResult holds the matching responses under the same field numbers. Each nested class pairs
 * public PB field objects with a static field map built from position-matched arrays of wire tags,
 * field names and defaults, so those arrays and the declared fields must be edited together.
 */
package com.tencent.kandian.repo.proto.cmd0xefd;

import com.tencent.kandian.repo.proto.comment_detail.comment_detail;
import com.tencent.mobileqq.pb.MessageMicro;
import com.tencent.mobileqq.pb.PBField;
import com.tencent.mobileqq.pb.PBInt32Field;
import com.tencent.mobileqq.pb.PBInt64Field;
import com.tencent.mobileqq.pb.PBRepeatMessageField;
import com.tencent.mobileqq.pb.PBStringField;
import com.tencent.mobileqq.pb.PBUInt32Field;

public final class oidb_0xefd
{
  /**
   * Integer codes naming kinds of content. No class in this file reads them, and the values are
   * not contiguous: 10 is followed by 100, and there is no 11. Compare against the named constant
   * rather than assume a dense range.
   */
  public static final int Article = 1;
  public static final int Biu = 5;
  public static final int Gallery = 3;
  public static final int QB = 10;
  public static final int QBServerTmp = 100;
  public static final int SmallApp = 8;
  public static final int SubComment = 7;
  public static final int Ugc = 4;
  /**
   * Zero is also the initial value of every uint32 field in this file, so an unset numeric field
   * compares equal to this code.
   */
  public static final int UnknownSrcType = 0;
  public static final int Video = 2;
  public static final int Weibo = 9;
  public static final int Wenda = 6;

  /**
   * Private so the holder is never instantiated; it exists only as a namespace for the nested
   * messages and constants.
   */
  private oidb_0xefd() {}

  public static final class ActivityLevel
    extends MessageMicro<ActivityLevel>
  {
    /**
     * Tags follow the protobuf rule tag = field number × 8 + wire type. So 8 is field 1 as a
     * varint (level), 16 is field 2 as a varint (timestamp), and 82 is field 10 length-delimited
     * (icon). The Long default lines up with the 64-bit timestamp field.
     */
    public static final MessageMicro.FieldMap __fieldMap__ = MessageMicro.initFieldMap(new int[] { 8, 16, 82 }, new String[] { "level", "timestamp", "icon" }, new Object[] { Integer.valueOf(0), Long.valueOf(0L), "" }, ActivityLevel.class);
    public final PBStringField icon = PBField.initString("");
    public final PBInt32Field level = PBField.initInt32(0);
    /**
     * Declared as a 64-bit signed field, unlike the 32-bit level; its default in the map above is
     * therefore a boxed Long rather than an Integer.
     */
    public final PBInt64Field timestamp = PBField.initInt64(0L);
  }
  
  public static final class AuthorCommentDeleteReq
    extends MessageMicro<AuthorCommentDeleteReq>
  {
    public static final MessageMicro.FieldMap __fieldMap__;
    public final PBUInt32Field comment_type = PBField.initUInt32(0);
    public final PBUInt32Field content_src = PBField.initUInt32(0);
    public final PBStringField first_comment_id = PBField.initString("");
    public final PBStringField rowkey = PBField.initString("");
    public final PBUInt32Field src = PBField.initUInt32(0);
    public final PBStringField sub_comment_id = PBField.initString("");
    
    static
    {
      // The three arrays are matched by index, so entry k of each describes the same field.
      // Decoded: 10 is field 1 string (rowkey), 18 is field 2 string (first_comment_id), 32 is
      // field 4 varint (comment_type), 40 is field 5 varint (content_src), 48 is field 6 varint
      // (src), and 58 is field 7 string (sub_comment_id). Field number 3 is not used.
      int[] fieldTags = new int[6];
      fieldTags[0] = 10;
      fieldTags[1] = 18;
      fieldTags[2] = 32;
      fieldTags[3] = 40;
      fieldTags[4] = 48;
      fieldTags[5] = 58;
      String[] fieldNames = new String[6];
      fieldNames[0] = "rowkey";
      fieldNames[1] = "first_comment_id";
      fieldNames[2] = "comment_type";
      fieldNames[3] = "content_src";
      fieldNames[4] = "src";
      fieldNames[5] = "sub_comment_id";
      Object[] defaultValues = new Object[6];
      defaultValues[0] = "";
      defaultValues[1] = "";
      // One boxed zero is shared by the three unsigned defaults; Integer is immutable, so sharing
      // it changes nothing.
      Integer zero = Integer.valueOf(0);
      defaultValues[2] = zero;
      defaultValues[3] = zero;
      defaultValues[4] = zero;
      defaultValues[5] = "";
      __fieldMap__ = MessageMicro.initFieldMap(fieldTags, fieldNames, defaultValues, AuthorCommentDeleteReq.class);
    }
  }
  
  public static final class AuthorCommentDeleteRsp
    extends MessageMicro<AuthorCommentDeleteRsp>
  {
    /**
     * A single field, tag 8, which is field 1 as a varint holding over_times.
     */
    public static final MessageMicro.FieldMap __fieldMap__ = MessageMicro.initFieldMap(new int[] { 8 }, new String[] { "over_times" }, new Object[] { Integer.valueOf(0) }, AuthorCommentDeleteRsp.class);
    public final PBUInt32Field over_times = PBField.initUInt32(0);
  }
  
  public static final class DeviceInfo
    extends MessageMicro<DeviceInfo>
  {
    public static final MessageMicro.FieldMap __fieldMap__;
    public final PBInt32Field app_type = PBField.initInt32(0);
    public final PBStringField app_version = PBField.initString("");
    public final PBStringField device_id = PBField.initString("");
    public final PBStringField ip = PBField.initString("");
    public final PBInt32Field os = PBField.initInt32(0);
    public final PBUInt32Field network = PBField.initUInt32(0);
    public final PBStringField port = PBField.initString("");
    /**
     * Message-typed fields are not final, unlike the scalar PB fields, so the instance can be
     * replaced. It starts as a fresh empty object, so nested values can be set on it without a
     * null check.
     */
    public oidb_0xefd.QBExtDeviceInfo qb_ext_device_info = new oidb_0xefd.QBExtDeviceInfo();
    
    static
    {
      // Decoded: app_type is field 1 varint (8), app_version field 2 string (18), os field 3
      // varint (24), network field 4 varint (32), device_id field 5 (42), ip field 6 (50), and
      // port field 7 (58), the last three all strings. 802 is 100 × 8 + 2, placing
      // qb_ext_device_info at field 100, length-delimited.
      int[] fieldTags = new int[8];
      fieldTags[0] = 8;
      fieldTags[1] = 18;
      fieldTags[2] = 24;
      fieldTags[3] = 32;
      fieldTags[4] = 42;
      fieldTags[5] = 50;
      fieldTags[6] = 58;
      fieldTags[7] = 802;
      String[] fieldNames = new String[8];
      fieldNames[0] = "app_type";
      fieldNames[1] = "app_version";
      fieldNames[2] = "os";
      fieldNames[3] = "network";
      fieldNames[4] = "device_id";
      fieldNames[5] = "ip";
      fieldNames[6] = "port";
      fieldNames[7] = "qb_ext_device_info";
      Object[] defaultValues = new Object[8];
      Integer zero = Integer.valueOf(0);
      defaultValues[0] = zero;
      defaultValues[1] = "";
      defaultValues[2] = zero;
      defaultValues[3] = zero;
      defaultValues[4] = "";
      defaultValues[5] = "";
      defaultValues[6] = "";
      // Message-typed entries take null in the defaults array, while the Java field itself is
      // initialised to a new empty instance.
      defaultValues[7] = null;
      __fieldMap__ = MessageMicro.initFieldMap(fieldTags, fieldNames, defaultValues, DeviceInfo.class);
    }
  }
  
  public static final class FirstCommentAuthorTopSetReq
    extends MessageMicro<FirstCommentAuthorTopSetReq>
  {
    public static final MessageMicro.FieldMap __fieldMap__;
    public final PBUInt32Field comment_type = PBField.initUInt32(0);
    public final PBStringField comment_id = PBField.initString("");
    public final PBUInt32Field content_src = PBField.initUInt32(0);
    public final PBUInt32Field op_type = PBField.initUInt32(0);
    public final PBStringField rowkey = PBField.initString("");
    
    static
    {
      // Decoded: rowkey is field 1 string (10), comment_id field 2 string (18), comment_type field
      // 3 varint (24), op_type field 4 varint (32), and content_src field 5 varint (40). The array
      // order, not the Java declaration order above, fixes which tag pairs with which name.
      int[] fieldTags = new int[5];
      fieldTags[0] = 10;
      fieldTags[1] = 18;
      fieldTags[2] = 24;
      fieldTags[3] = 32;
      fieldTags[4] = 40;
      String[] fieldNames = new String[5];
      fieldNames[0] = "rowkey";
      fieldNames[1] = "comment_id";
      fieldNames[2] = "comment_type";
      fieldNames[3] = "op_type";
      fieldNames[4] = "content_src";
      Object[] defaultValues = new Object[5];
      defaultValues[0] = "";
      defaultValues[1] = "";
      Integer zero = Integer.valueOf(0);
      defaultValues[2] = zero;
      defaultValues[3] = zero;
      defaultValues[4] = zero;
      __fieldMap__ = MessageMicro.initFieldMap(fieldTags, fieldNames, defaultValues, FirstCommentAuthorTopSetReq.class);
    }
  }
  
  public static final class FirstCommentAuthorTopSetRsp
    extends MessageMicro<FirstCommentAuthorTopSetRsp>
  {
    /**
     * Same single-field layout as AuthorCommentDeleteRsp: over_times at field 1 as a varint.
     */
    public static final MessageMicro.FieldMap __fieldMap__ = MessageMicro.initFieldMap(new int[] { 8 }, new String[] { "over_times" }, new Object[] { Integer.valueOf(0) }, FirstCommentAuthorTopSetRsp.class);
    public final PBUInt32Field over_times = PBField.initUInt32(0);
  }
  
  public static final class FirstCommentCreateReq
    extends MessageMicro<FirstCommentCreateReq>
  {
    public static final MessageMicro.FieldMap __fieldMap__;
    public final PBStringField author_id = PBField.initString("");
    public final PBUInt32Field content_src = PBField.initUInt32(0);
    public final PBUInt32Field detect_dirty_word = PBField.initUInt32(0);
    public final PBUInt32Field is_forward = PBField.initUInt32(0);
    public final PBStringField rowkey = PBField.initString("");
    public final PBUInt32Field need_user_info = PBField.initUInt32(0);
    public final PBStringField extra_param = PBField.initString("");
    /**
     * Signed 32-bit here, whereas the is_anonymous of SubCommentCreateReq is unsigned, so the two
     * requests do not share a field type for this flag.
     */
    public final PBInt32Field is_anonymous = PBField.initInt32(0);
    public final PBStringField content = PBField.initString("");
    /**
     * The three repeated message fields start as empty lists of the element types from
     * comment_detail; each element is a whole nested message.
     */
    public final PBRepeatMessageField<comment_detail.MediaData> rpt_media_data_list = PBField.initRepeatMessage(comment_detail.MediaData.class);
    public final PBRepeatMessageField<comment_detail.LinkData> link_data = PBField.initRepeatMessage(comment_detail.LinkData.class);
    public final PBRepeatMessageField<comment_detail.RptData> rpt_data_list = PBField.initRepeatMessage(comment_detail.RptData.class);
    
    static
    {
      // Field 1 is unused. Decoded: author_id field 2 (18), content field 4 (34), is_anonymous
      // field 5 varint (40), content_src field 10 varint (80), rpt_media_data_list field 13 (106),
      // rowkey field 16 (130), rpt_data_list field 17 (138), link_data field 20 (162),
      // detect_dirty_word field 21 varint (168), need_user_info field 22 varint (176). 800 is
      // field 100 as a varint (is_forward), and 810 is field 101 string (extra_param).
      int[] fieldTags = new int[12];
      fieldTags[0] = 18;
      fieldTags[1] = 34;
      fieldTags[2] = 40;
      fieldTags[3] = 80;
      fieldTags[4] = 106;
      fieldTags[5] = 130;
      fieldTags[6] = 138;
      fieldTags[7] = 162;
      fieldTags[8] = 168;
      fieldTags[9] = 176;
      fieldTags[10] = 800;
      fieldTags[11] = 810;
      String[] fieldNames = new String[12];
      fieldNames[0] = "author_id";
      fieldNames[1] = "content";
      fieldNames[2] = "is_anonymous";
      fieldNames[3] = "content_src";
      fieldNames[4] = "rpt_media_data_list";
      fieldNames[5] = "rowkey";
      fieldNames[6] = "rpt_data_list";
      fieldNames[7] = "link_data";
      fieldNames[8] = "detect_dirty_word";
      fieldNames[9] = "need_user_info";
      fieldNames[10] = "is_forward";
      fieldNames[11] = "extra_param";
      Object[] defaultValues = new Object[12];
      defaultValues[0] = "";
      defaultValues[1] = "";
      Integer zero = Integer.valueOf(0);
      defaultValues[2] = zero;
      defaultValues[3] = zero;
      // Repeated and message fields get null defaults; only scalars carry a real default value.
      defaultValues[4] = null;
      defaultValues[5] = "";
      defaultValues[6] = null;
      defaultValues[7] = null;
      defaultValues[8] = zero;
      defaultValues[9] = zero;
      defaultValues[10] = zero;
      defaultValues[11] = "";
      __fieldMap__ = MessageMicro.initFieldMap(fieldTags, fieldNames, defaultValues, FirstCommentCreateReq.class);
    }
  }
  
  public static final class FirstCommentCreateRsp
    extends MessageMicro<FirstCommentCreateRsp>
  {
    public static final MessageMicro.FieldMap __fieldMap__;
    public final PBStringField actual_create_content = PBField.initString("");
    /**
     * Nested comment message from comment_detail. Like other message fields it is mutable and
     * starts as an empty instance.
     */
    public comment_detail.Comment comment = new comment_detail.Comment();
    public final PBStringField comment_dirty_word_content = PBField.initString("");
    public final PBStringField comment_dirty_word_hyper_link_text = PBField.initString("");
    public final PBStringField comment_dirty_word_hyper_link_url = PBField.initString("");
    public final PBStringField comment_id = PBField.initString("");
    public final PBUInt32Field dirty_word_show_toast = PBField.initUInt32(0);
    public final PBUInt32Field link_comment_num = PBField.initUInt32(0);
    public final PBUInt32Field link_comment_over_times = PBField.initUInt32(0);
    public final PBStringField qb_comment = PBField.initString("");
    public final PBStringField share_url = PBField.initString("");
    public final PBStringField str_comment = PBField.initString("");
    public final PBStringField str_user_info = PBField.initString("");
    public oidb_0xefd.UserAccountInfo user_account_info = new oidb_0xefd.UserAccountInfo();
    
    static
    {
      // Decoded: comment_id field 1 string, then link_comment_over_times, link_comment_num and
      // dirty_word_show_toast as varint fields 2 to 4. actual_create_content is field 5 and
      // share_url field 6. The three dirty-word strings are fields 11 to 13 (90, 98, 106), and
      // user_account_info is field 14 (114). 794, 802, 810 and 818 are fields 99 to 102, all
      // length-delimited: str_comment, comment, qb_comment and str_user_info.
      int[] fieldTags = new int[14];
      fieldTags[0] = 10;
      fieldTags[1] = 16;
      fieldTags[2] = 24;
      fieldTags[3] = 32;
      fieldTags[4] = 42;
      fieldTags[5] = 50;
      fieldTags[6] = 90;
      fieldTags[7] = 98;
      fieldTags[8] = 106;
      fieldTags[9] = 114;
      fieldTags[10] = 794;
      fieldTags[11] = 802;
      fieldTags[12] = 810;
      fieldTags[13] = 818;
      String[] fieldNames = new String[14];
      fieldNames[0] = "comment_id";
      fieldNames[1] = "link_comment_over_times";
      fieldNames[2] = "link_comment_num";
      fieldNames[3] = "dirty_word_show_toast";
      fieldNames[4] = "actual_create_content";
      fieldNames[5] = "share_url";
      fieldNames[6] = "comment_dirty_word_content";
      fieldNames[7] = "comment_dirty_word_hyper_link_text";
      fieldNames[8] = "comment_dirty_word_hyper_link_url";
      fieldNames[9] = "user_account_info";
      fieldNames[10] = "str_comment";
      fieldNames[11] = "comment";
      fieldNames[12] = "qb_comment";
      fieldNames[13] = "str_user_info";
      Object[] defaultValues = new Object[14];
      defaultValues[0] = "";
      Integer zero = Integer.valueOf(0);
      defaultValues[1] = zero;
      defaultValues[2] = zero;
      defaultValues[3] = zero;
      defaultValues[4] = "";
      defaultValues[5] = "";
      defaultValues[6] = "";
      defaultValues[7] = "";
      defaultValues[8] = "";
      defaultValues[9] = null;
      defaultValues[10] = "";
      defaultValues[11] = null;
      defaultValues[12] = "";
      defaultValues[13] = "";
      __fieldMap__ = MessageMicro.initFieldMap(fieldTags, fieldNames, defaultValues, FirstCommentCreateRsp.class);
    }
  }
  
  public static final class FirstCommentDeleteReq
    extends MessageMicro<FirstCommentDeleteReq>
  {
    /**
     * Decoded: rowkey, comment_id and author_id are string fields 1 to 3 (10, 18, 26), and
     * content_src is field 4 as a varint (32).
     */
    public static final MessageMicro.FieldMap __fieldMap__ = MessageMicro.initFieldMap(new int[] { 10, 18, 26, 32 }, new String[] { "rowkey", "comment_id", "author_id", "content_src" }, new Object[] { "", "", "", Integer.valueOf(0) }, FirstCommentDeleteReq.class);
    public final PBStringField author_id = PBField.initString("");
    public final PBUInt32Field content_src = PBField.initUInt32(0);
    public final PBStringField comment_id = PBField.initString("");
    public final PBStringField rowkey = PBField.initString("");
  }
  
  public static final class FirstCommentDeleteRsp
    extends MessageMicro<FirstCommentDeleteRsp>
  {
    /**
     * Empty arrays give a message with no fields at all. It carries nothing beyond being present
     * as a field of RspResult.
     */
    public static final MessageMicro.FieldMap __fieldMap__ = MessageMicro.initFieldMap(new int[0], new String[0], new Object[0], FirstCommentDeleteRsp.class);
  }
  
  public static final class FirstCommentLikeReq
    extends MessageMicro<FirstCommentLikeReq>
  {
    public static final MessageMicro.FieldMap __fieldMap__;
    public final PBStringField author_id = PBField.initString("");
    public final PBUInt32Field content_src = PBField.initUInt32(0);
    public final PBStringField comment_id = PBField.initString("");
    public final PBUInt32Field like = PBField.initUInt32(0);
    public final PBUInt32Field op_type = PBField.initUInt32(0);
    public final PBStringField rowkey = PBField.initString("");
    public final PBStringField extra_param = PBField.initString("");
    
    static
    {
      // Decoded: rowkey field 1, comment_id field 2 and author_id field 3 are strings. like field
      // 4, op_type field 5 and content_src field 6 are varints (32, 40, 48). extra_param uses 810,
      // field 101, the same number it has in both create requests.
      int[] fieldTags = new int[7];
      fieldTags[0] = 10;
      fieldTags[1] = 18;
      fieldTags[2] = 26;
      fieldTags[3] = 32;
      fieldTags[4] = 40;
      fieldTags[5] = 48;
      fieldTags[6] = 810;
      String[] fieldNames = new String[7];
      fieldNames[0] = "rowkey";
      fieldNames[1] = "comment_id";
      fieldNames[2] = "author_id";
      fieldNames[3] = "like";
      fieldNames[4] = "op_type";
      fieldNames[5] = "content_src";
      fieldNames[6] = "extra_param";
      Object[] defaultValues = new Object[7];
      defaultValues[0] = "";
      defaultValues[1] = "";
      defaultValues[2] = "";
      Integer zero = Integer.valueOf(0);
      defaultValues[3] = zero;
      defaultValues[4] = zero;
      defaultValues[5] = zero;
      defaultValues[6] = "";
      __fieldMap__ = MessageMicro.initFieldMap(fieldTags, fieldNames, defaultValues, FirstCommentLikeReq.class);
    }
  }
  
  public static final class FirstCommentLikeRsp
    extends MessageMicro<FirstCommentLikeRsp>
  {
    /**
     * Fieldless, like FirstCommentDeleteRsp.
     */
    public static final MessageMicro.FieldMap __fieldMap__ = MessageMicro.initFieldMap(new int[0], new String[0], new Object[0], FirstCommentLikeRsp.class);
  }
  
  public static final class QBExtDeviceInfo
    extends MessageMicro<QBExtDeviceInfo>
  {
    /**
     * All seven fields are strings with empty defaults. Tags 10 through 50 are fields 1 to 6 in
     * steps of 8, and 66 is field 8, so field 7 is skipped.
     */
    public static final MessageMicro.FieldMap __fieldMap__ = MessageMicro.initFieldMap(new int[] { 10, 18, 26, 34, 42, 50, 66 }, new String[] { "qua", "guid", "request_id", "channel", "session_key", "session_auth", "post_id" }, new Object[] { "", "", "", "", "", "", "" }, QBExtDeviceInfo.class);
    public final PBStringField channel = PBField.initString("");
    public final PBStringField guid = PBField.initString("");
    public final PBStringField post_id = PBField.initString("");
    public final PBStringField qua = PBField.initString("");
    public final PBStringField request_id = PBField.initString("");
    public final PBStringField session_auth = PBField.initString("");
    public final PBStringField session_key = PBField.initString("");
  }
  
  public static final class ReqBody
    extends MessageMicro<ReqBody>
  {
    public static final MessageMicro.FieldMap __fieldMap__;
    /**
     * Every operation request is allocated up front as an empty message, so a caller can fill the
     * one it needs directly without creating it first.
     */
    public oidb_0xefd.FirstCommentAuthorTopSetReq first_comment_author_top_set_req = new oidb_0xefd.FirstCommentAuthorTopSetReq();
    public oidb_0xefd.AuthorCommentDeleteReq author_comment_delete_req = new oidb_0xefd.AuthorCommentDeleteReq();
    public oidb_0xefd.DeviceInfo device_info = new oidb_0xefd.DeviceInfo();
    public oidb_0xefd.FirstCommentCreateReq first_comment_create_req = new oidb_0xefd.FirstCommentCreateReq();
    public oidb_0xefd.FirstCommentDeleteReq first_comment_delete_req = new oidb_0xefd.FirstCommentDeleteReq();
    public oidb_0xefd.FirstCommentLikeReq first_comment_like_set_req = new oidb_0xefd.FirstCommentLikeReq();
    public oidb_0xefd.SubCommentCreateReq sub_comment_create_req = new oidb_0xefd.SubCommentCreateReq();
    public oidb_0xefd.SubCommentDeleteReq sub_comment_delete_req = new oidb_0xefd.SubCommentDeleteReq();
    public oidb_0xefd.SubCommentLikeReq sub_comment_like_set_req = new oidb_0xefd.SubCommentLikeReq();
    
    static
    {
      // Decoded: sub_comment_create_req field 1, sub_comment_delete_req 2,
      // first_comment_create_req 4, first_comment_delete_req 5, first_comment_like_set_req 7,
      // sub_comment_like_set_req 8, author_comment_delete_req 9, and
      // first_comment_author_top_set_req 10. Fields 3 and 6 are unused, and all are
      // length-delimited. RspResult reuses these numbers for the matching responses.
      int[] fieldTags = new int[9];
      fieldTags[0] = 10;
      fieldTags[1] = 18;
      fieldTags[2] = 34;
      fieldTags[3] = 42;
      fieldTags[4] = 58;
      fieldTags[5] = 66;
      fieldTags[6] = 74;
      fieldTags[7] = 82;
      // 7202 is 900 × 8 + 2, so device_info sits at field 900, well apart from the operation
      // fields.
      fieldTags[8] = 7202;
      String[] fieldNames = new String[9];
      fieldNames[0] = "sub_comment_create_req";
      fieldNames[1] = "sub_comment_delete_req";
      fieldNames[2] = "first_comment_create_req";
      fieldNames[3] = "first_comment_delete_req";
      fieldNames[4] = "first_comment_like_set_req";
      fieldNames[5] = "sub_comment_like_set_req";
      fieldNames[6] = "author_comment_delete_req";
      fieldNames[7] = "first_comment_author_top_set_req";
      fieldNames[8] = "device_info";
      Object[] defaultValues = new Object[9];
      // Each entry is a nested message, so every default is null.
      defaultValues[0] = null;
      defaultValues[1] = null;
      defaultValues[2] = null;
      defaultValues[3] = null;
      defaultValues[4] = null;
      defaultValues[5] = null;
      defaultValues[6] = null;
      defaultValues[7] = null;
      defaultValues[8] = null;
      __fieldMap__ = MessageMicro.initFieldMap(fieldTags, fieldNames, defaultValues, ReqBody.class);
    }
  }
  
  public static final class RspBody
    extends MessageMicro<RspBody>
  {
    public static final MessageMicro.FieldMap __fieldMap__;
    public final PBInt32Field retcode = PBField.initInt32(0);
    public final PBStringField retmsg = PBField.initString("");
    public oidb_0xefd.RspResult result = new oidb_0xefd.RspResult();
    
    static
    {
      // Decoded: retmsg is field 1 string (10), retcode field 2 varint (16), and result field 3
      // message (26). The declared Java order differs and does not affect the wire layout.
      int[] fieldTags = new int[3];
      fieldTags[0] = 10;
      fieldTags[1] = 16;
      fieldTags[2] = 26;
      String[] fieldNames = new String[3];
      fieldNames[0] = "retmsg";
      fieldNames[1] = "retcode";
      fieldNames[2] = "result";
      Object[] defaultValues = new Object[3];
      defaultValues[0] = "";
      defaultValues[1] = Integer.valueOf(0);
      defaultValues[2] = null;
      __fieldMap__ = MessageMicro.initFieldMap(fieldTags, fieldNames, defaultValues, RspBody.class);
    }
  }
  
  public static final class RspResult
    extends MessageMicro<RspResult>
  {
    public static final MessageMicro.FieldMap __fieldMap__;
    public oidb_0xefd.FirstCommentAuthorTopSetRsp first_comment_author_top_set_rsp = new oidb_0xefd.FirstCommentAuthorTopSetRsp();
    public oidb_0xefd.AuthorCommentDeleteRsp author_comment_delete_rsp = new oidb_0xefd.AuthorCommentDeleteRsp();
    public oidb_0xefd.FirstCommentCreateRsp first_comment_create_rsp = new oidb_0xefd.FirstCommentCreateRsp();
    public oidb_0xefd.FirstCommentDeleteRsp first_comment_delete_rsp = new oidb_0xefd.FirstCommentDeleteRsp();
    public oidb_0xefd.FirstCommentLikeRsp first_comment_like_set_rsp = new oidb_0xefd.FirstCommentLikeRsp();
    public oidb_0xefd.SubCommentCreateRsp sub_comment_create_rsp = new oidb_0xefd.SubCommentCreateRsp();
    public oidb_0xefd.SubCommentDeleteRsp sub_comment_delete_rsp = new oidb_0xefd.SubCommentDeleteRsp();
    public oidb_0xefd.SubCommentLikeRsp sub_comment_like_set_rsp = new oidb_0xefd.SubCommentLikeRsp();
    
    static
    {
      // Same numbering as ReqBody minus device_info. Field n here holds the response to the
      // request at field n there; for example, 4 (tag 34) is first_comment_create_rsp, answering
      // first_comment_create_req at field 4.
      int[] fieldTags = new int[8];
      fieldTags[0] = 10;
      fieldTags[1] = 18;
      fieldTags[2] = 34;
      fieldTags[3] = 42;
      fieldTags[4] = 58;
      fieldTags[5] = 66;
      fieldTags[6] = 74;
      fieldTags[7] = 82;
      String[] fieldNames = new String[8];
      fieldNames[0] = "sub_comment_create_rsp";
      fieldNames[1] = "sub_comment_delete_rsp";
      fieldNames[2] = "first_comment_create_rsp";
      fieldNames[3] = "first_comment_delete_rsp";
      fieldNames[4] = "first_comment_like_set_rsp";
      fieldNames[5] = "sub_comment_like_set_rsp";
      fieldNames[6] = "author_comment_delete_rsp";
      fieldNames[7] = "first_comment_author_top_set_rsp";
      Object[] defaultValues = new Object[8];
      defaultValues[0] = null;
      defaultValues[1] = null;
      defaultValues[2] = null;
      defaultValues[3] = null;
      defaultValues[4] = null;
      defaultValues[5] = null;
      defaultValues[6] = null;
      defaultValues[7] = null;
      __fieldMap__ = MessageMicro.initFieldMap(fieldTags, fieldNames, defaultValues, RspResult.class);
    }
  }
  
  public static final class SubCommentCreateReq
    extends MessageMicro<SubCommentCreateReq>
  {
    public static final MessageMicro.FieldMap __fieldMap__;
    public final PBStringField author_id = PBField.initString("");
    public final PBStringField replied_sub_author_id = PBField.initString("");
    public final PBStringField first_comment_id = PBField.initString("");
    public final PBStringField rowkey = PBField.initString("");
    public final PBUInt32Field content_src = PBField.initUInt32(0);
    public final PBUInt32Field detect_dirty_word = PBField.initUInt32(0);
    public final PBUInt32Field is_forward = PBField.initUInt32(0);
    public final PBUInt32Field need_user_info = PBField.initUInt32(0);
    public final PBStringField extra_param = PBField.initString("");
    public final PBUInt32Field is_anonymous = PBField.initUInt32(0);
    public final PBStringField replied_sub_comment_id = PBField.initString("");
    public final PBStringField content = PBField.initString("");
    public final PBRepeatMessageField<comment_detail.MediaData> rpt_media_data_list = PBField.initRepeatMessage(comment_detail.MediaData.class);
    public final PBRepeatMessageField<comment_detail.LinkData> link_data = PBField.initRepeatMessage(comment_detail.LinkData.class);
    public final PBRepeatMessageField<comment_detail.RptData> rpt_data_list = PBField.initRepeatMessage(comment_detail.RptData.class);
    
    static
    {
      // Decoded: first_comment_id 2, author_id 3, replied_sub_author_id 5, replied_sub_comment_id
      // 6 and content 7 are strings. is_anonymous 8 and content_src 9 are varints.
      // rpt_media_data_list 16, rowkey 20, rpt_data_list 21 and link_data 24 are length-delimited,
      // and detect_dirty_word 25 and need_user_info 26 are varints. is_forward and extra_param are
      // 100 and 101. Several shared names use different numbers than in FirstCommentCreateReq
      // (rowkey is 20 here but 16 there), so tags cannot be copied between the two.
      int[] fieldTags = new int[15];
      fieldTags[0] = 18;
      fieldTags[1] = 26;
      fieldTags[2] = 42;
      fieldTags[3] = 50;
      fieldTags[4] = 58;
      fieldTags[5] = 64;
      fieldTags[6] = 72;
      fieldTags[7] = 130;
      fieldTags[8] = 162;
      fieldTags[9] = 170;
      fieldTags[10] = 194;
      fieldTags[11] = 200;
      fieldTags[12] = 208;
      fieldTags[13] = 800;
      fieldTags[14] = 810;
      String[] fieldNames = new String[15];
      fieldNames[0] = "first_comment_id";
      fieldNames[1] = "author_id";
      fieldNames[2] = "replied_sub_author_id";
      fieldNames[3] = "replied_sub_comment_id";
      fieldNames[4] = "content";
      fieldNames[5] = "is_anonymous";
      fieldNames[6] = "content_src";
      fieldNames[7] = "rpt_media_data_list";
      fieldNames[8] = "rowkey";
      fieldNames[9] = "rpt_data_list";
      fieldNames[10] = "link_data";
      fieldNames[11] = "detect_dirty_word";
      fieldNames[12] = "need_user_info";
      fieldNames[13] = "is_forward";
      fieldNames[14] = "extra_param";
      Object[] defaultValues = new Object[15];
      defaultValues[0] = "";
      defaultValues[1] = "";
      defaultValues[2] = "";
      defaultValues[3] = "";
      defaultValues[4] = "";
      Integer zero = Integer.valueOf(0);
      defaultValues[5] = zero;
      defaultValues[6] = zero;
      defaultValues[7] = null;
      defaultValues[8] = "";
      defaultValues[9] = null;
      defaultValues[10] = null;
      defaultValues[11] = zero;
      defaultValues[12] = zero;
      defaultValues[13] = zero;
      defaultValues[14] = "";
      __fieldMap__ = MessageMicro.initFieldMap(fieldTags, fieldNames, defaultValues, SubCommentCreateReq.class);
    }
  }
  
  public static final class SubCommentCreateRsp
    extends MessageMicro<SubCommentCreateRsp>
  {
    public static final MessageMicro.FieldMap __fieldMap__;
    public final PBStringField actual_create_content = PBField.initString("");
    public comment_detail.Comment comment = new comment_detail.Comment();
    public final PBStringField comment_dirty_word_content = PBField.initString("");
    public final PBStringField comment_dirty_word_hyper_link_text = PBField.initString("");
    public final PBStringField comment_dirty_word_hyper_link_url = PBField.initString("");
    public final PBUInt32Field dirty_word_show_toast = PBField.initUInt32(0);
    public final PBUInt32Field link_comment_num = PBField.initUInt32(0);
    public final PBUInt32Field link_comment_over_times = PBField.initUInt32(0);
    public final PBStringField qb_comment = PBField.initString("");
    public final PBStringField share_url = PBField.initString("");
    public final PBStringField str_comment = PBField.initString("");
    public final PBStringField str_user_info = PBField.initString("");
    public final PBStringField sub_comment_id = PBField.initString("");
    public oidb_0xefd.UserAccountInfo user_account_info = new oidb_0xefd.UserAccountInfo();
    
    static
    {
      // Identical to FirstCommentCreateRsp except in two places. Field 1 is sub_comment_id instead
      // of comment_id, and user_account_info is at 122 (field 15) rather than 114 (field 14).
      int[] fieldTags = new int[14];
      fieldTags[0] = 10;
      fieldTags[1] = 16;
      fieldTags[2] = 24;
      fieldTags[3] = 32;
      fieldTags[4] = 42;
      fieldTags[5] = 50;
      fieldTags[6] = 90;
      fieldTags[7] = 98;
      fieldTags[8] = 106;
      fieldTags[9] = 122;
      fieldTags[10] = 794;
      fieldTags[11] = 802;
      fieldTags[12] = 810;
      fieldTags[13] = 818;
      String[] fieldNames = new String[14];
      fieldNames[0] = "sub_comment_id";
      fieldNames[1] = "link_comment_over_times";
      fieldNames[2] = "link_comment_num";
      fieldNames[3] = "dirty_word_show_toast";
      fieldNames[4] = "actual_create_content";
      fieldNames[5] = "share_url";
      fieldNames[6] = "comment_dirty_word_content";
      fieldNames[7] = "comment_dirty_word_hyper_link_text";
      fieldNames[8] = "comment_dirty_word_hyper_link_url";
      fieldNames[9] = "user_account_info";
      fieldNames[10] = "str_comment";
      fieldNames[11] = "comment";
      fieldNames[12] = "qb_comment";
      fieldNames[13] = "str_user_info";
      Object[] defaultValues = new Object[14];
      defaultValues[0] = "";
      Integer zero = Integer.valueOf(0);
      defaultValues[1] = zero;
      defaultValues[2] = zero;
      defaultValues[3] = zero;
      defaultValues[4] = "";
      defaultValues[5] = "";
      defaultValues[6] = "";
      defaultValues[7] = "";
      defaultValues[8] = "";
      defaultValues[9] = null;
      defaultValues[10] = "";
      defaultValues[11] = null;
      defaultValues[12] = "";
      defaultValues[13] = "";
      __fieldMap__ = MessageMicro.initFieldMap(fieldTags, fieldNames, defaultValues, SubCommentCreateRsp.class);
    }
  }
  
  public static final class SubCommentDeleteReq
    extends MessageMicro<SubCommentDeleteReq>
  {
    /**
     * Decoded: rowkey, first_comment_id, sub_comment_id and author_id are string fields 1 to 4,
     * and content_src is field 5 as a varint (40).
     */
    public static final MessageMicro.FieldMap __fieldMap__ = MessageMicro.initFieldMap(new int[] { 10, 18, 26, 34, 40 }, new String[] { "rowkey", "first_comment_id", "sub_comment_id", "author_id", "content_src" }, new Object[] { "", "", "", "", Integer.valueOf(0) }, SubCommentDeleteReq.class);
    public final PBStringField author_id = PBField.initString("");
    public final PBUInt32Field content_src = PBField.initUInt32(0);
    public final PBStringField first_comment_id = PBField.initString("");
    public final PBStringField rowkey = PBField.initString("");
    public final PBStringField sub_comment_id = PBField.initString("");
  }
  
  public static final class SubCommentDeleteRsp
    extends MessageMicro<SubCommentDeleteRsp>
  {
    public static final MessageMicro.FieldMap __fieldMap__ = MessageMicro.initFieldMap(new int[0], new String[0], new Object[0], SubCommentDeleteRsp.class);
  }
  
  public static final class SubCommentLikeReq
    extends MessageMicro<SubCommentLikeReq>
  {
    public static final MessageMicro.FieldMap __fieldMap__;
    public final PBStringField author_id = PBField.initString("");
    public final PBUInt32Field content_src = PBField.initUInt32(0);
    public final PBStringField first_comment_id = PBField.initString("");
    public final PBUInt32Field like = PBField.initUInt32(0);
    public final PBUInt32Field op_type = PBField.initUInt32(0);
    public final PBStringField rowkey = PBField.initString("");
    public final PBStringField sub_id = PBField.initString("");
    public final PBStringField extra_param = PBField.initString("");
    
    static
    {
      // Decoded: rowkey 1, first_comment_id 2, author_id 3 and sub_id 4 are strings. like 5,
      // op_type 6 and content_src 7 are varints (40, 48, 56). extra_param is field 101 (810). The
      // extra sub_id string shifts like, op_type and content_src one number higher than in
      // FirstCommentLikeReq.
      int[] fieldTags = new int[8];
      fieldTags[0] = 10;
      fieldTags[1] = 18;
      fieldTags[2] = 26;
      fieldTags[3] = 34;
      fieldTags[4] = 40;
      fieldTags[5] = 48;
      fieldTags[6] = 56;
      fieldTags[7] = 810;
      String[] fieldNames = new String[8];
      fieldNames[0] = "rowkey";
      fieldNames[1] = "first_comment_id";
      fieldNames[2] = "author_id";
      fieldNames[3] = "sub_id";
      fieldNames[4] = "like";
      fieldNames[5] = "op_type";
      fieldNames[6] = "content_src";
      fieldNames[7] = "extra_param";
      Object[] defaultValues = new Object[8];
      defaultValues[0] = "";
      defaultValues[1] = "";
      defaultValues[2] = "";
      defaultValues[3] = "";
      Integer zero = Integer.valueOf(0);
      defaultValues[4] = zero;
      defaultValues[5] = zero;
      defaultValues[6] = zero;
      defaultValues[7] = "";
      __fieldMap__ = MessageMicro.initFieldMap(fieldTags, fieldNames, defaultValues, SubCommentLikeReq.class);
    }
  }
  
  public static final class SubCommentLikeRsp
    extends MessageMicro<SubCommentLikeRsp>
  {
    public static final MessageMicro.FieldMap __fieldMap__ = MessageMicro.initFieldMap(new int[0], new String[0], new Object[0], SubCommentLikeRsp.class);
  }
  
  public static final class UserAccountInfo
    extends MessageMicro<UserAccountInfo>
  {
    /**
     * Two fields: avatar_pendant is field 1 string (10), and activity_level is field 2, a nested
     * ActivityLevel message (18) whose default is null.
     */
    public static final MessageMicro.FieldMap __fieldMap__ = MessageMicro.initFieldMap(new int[] { 10, 18 }, new String[] { "avatar_pendant", "activity_level" }, new Object[] { "", null }, UserAccountInfo.class);
    public final PBStringField avatar_pendant = PBField.initString("");
    /**
     * Mutable nested message, created empty so its level, timestamp and icon can be set in place.
     */
    public oidb_0xefd.ActivityLevel activity_level = new oidb_0xefd.ActivityLevel();
  }
}
