/*
 * Defines the request and response messages for the 0xe7b command: ReqBody carries a message type
 * plus a list of MessageItem entries, and RspBody carries a list of MessageRsp entries, each with
 * uin, msgid, a result code and an error text. Each MessageItem nests StandardContent (which in
 * turn nests StandardSource and MessageNodeInfo), ExtData (nesting FriendRecommArticle),
 * ReportData and MessageNoticeColumn, so building a request means filling these sub-messages
 * before serialization. Field maps pair wire tags, names and defaults by index; nested-message
 * slots take null as their default while the Java field starts as a fresh empty instance.
 */
package com.tencent.kandian.repo.proto.cmd0xe7b;

import com.tencent.mobileqq.pb.MessageMicro;
import com.tencent.mobileqq.pb.PBField;
import com.tencent.mobileqq.pb.PBRepeatField;
import com.tencent.mobileqq.pb.PBRepeatMessageField;
import com.tencent.mobileqq.pb.PBStringField;
import com.tencent.mobileqq.pb.PBUInt32Field;
import com.tencent.mobileqq.pb.PBUInt64Field;

public final class oidb_0xe7b
{
  private oidb_0xe7b() {}

  public static final class ExtData extends MessageMicro<ExtData>
  {
    /**
     * Tags 42 and 50 are fields 5 and 6, both length-delimited; the null default lines up with
     * friend_recomm_article, the nested message.
     */
    public static final FieldMap __fieldMap__ = MessageMicro.initFieldMap(new int[] { 42, 50 }, new String[] { "friend_recomm_article", "ext_json" }, new Object[] { null, "" }, ExtData.class);
    public final PBStringField ext_json = PBField.initString("");
    public oidb_0xe7b.FriendRecommArticle friend_recomm_article = new oidb_0xe7b.FriendRecommArticle();
  }

  public static final class FriendRecommArticle extends MessageMicro<FriendRecommArticle>
  {
    public static final FieldMap __fieldMap__ = MessageMicro.initFieldMap(new int[] { 8, 16 }, new String[] { "rpt_feeds_id", "display_type" }, new Object[] { Long.valueOf(0L), Integer.valueOf(0) }, FriendRecommArticle.class);
    public final PBUInt32Field display_type = PBField.initUInt32(0);
    /**
     * Tag 8 declares this repeated uint64 as field 1 with the varint wire type.
     */
    public final PBRepeatField<Long> rpt_feeds_id = PBField.initRepeat(PBUInt64Field.__repeatHelper__);
  }

  public static final class MessageItem extends MessageMicro<MessageItem>
  {
    /**
     * Field numbers are sparse: tags 800, 848, 858, 866 and 1202 shift right by three to fields
     * 100, 106, 107, 108 and 150, and their low three bits (0, 0, 2, 2, 2) give varint for msgid
     * and lock_push and length-delimited for notice_column, push_text and memo. The null defaults
     * line up with standard_content, ext_data, report_data and notice_column, the four nested
     * messages.
     */
    public static final FieldMap __fieldMap__ = MessageMicro.initFieldMap(new int[] { 8, 16, 40, 50, 58, 64, 90, 114, 122, 800, 848, 858, 866, 1202 }, new String[] { "uin", "timestamp", "feedsid", "rowkey", "inner_id", "app_receiver", "standard_content", "ext_data", "report_data", "msgid", "lock_push", "notice_column", "push_text", "memo" }, new Object[] { Long.valueOf(0L), Long.valueOf(0L), Long.valueOf(0L), "", "", Integer.valueOf(0), null, null, null, Long.valueOf(0L), Integer.valueOf(0), null, "", "" }, MessageItem.class);
    /**
     * Nested message fields are not final and start as empty instances, unlike the final scalar
     * field handles declared beside them.
     */
    public oidb_0xe7b.ExtData ext_data = new oidb_0xe7b.ExtData();
    public final PBUInt64Field feedsid = PBField.initUInt64(0L);
    public final PBStringField inner_id = PBField.initString("");
    public final PBUInt32Field lock_push = PBField.initUInt32(0);
    public final PBStringField memo = PBField.initString("");
    public final PBUInt64Field msgid = PBField.initUInt64(0L);
    public oidb_0xe7b.MessageNoticeColumn notice_column = new oidb_0xe7b.MessageNoticeColumn();
    public final PBStringField push_text = PBField.initString("");
    public oidb_0xe7b.ReportData report_data = new oidb_0xe7b.ReportData();
    public final PBStringField rowkey = PBField.initString("");
    public oidb_0xe7b.StandardContent standard_content = new oidb_0xe7b.StandardContent();
    public final PBUInt64Field timestamp = PBField.initUInt64(0L);
    public final PBUInt64Field uin = PBField.initUInt64(0L);
    public final PBUInt32Field app_receiver = PBField.initUInt32(0);
  }

  public static final class MessageNoticeColumn extends MessageMicro<MessageNoticeColumn>
  {
    public static final FieldMap __fieldMap__ = MessageMicro.initFieldMap(new int[] { 10, 18 }, new String[] { "pic_url", "summary" }, new Object[] { "", "" }, MessageNoticeColumn.class);
    public final PBStringField pic_url = PBField.initString("");
    public final PBStringField summary = PBField.initString("");
  }

  public static final class MessageNodeInfo extends MessageMicro<MessageNodeInfo>
  {
    public static final FieldMap __fieldMap__ = MessageMicro.initFieldMap(new int[] { 10, 18, 26 }, new String[] { "icon", "sub_icon", "name" }, new Object[] { "", "", "" }, MessageNodeInfo.class);
    public final PBStringField icon = PBField.initString("");
    public final PBStringField name = PBField.initString("");
    /**
     * sub_icon is repeated, so tag 18 (field 2, length-delimited) may appear once per icon string.
     */
    public final PBRepeatField<String> sub_icon = PBField.initRepeat(PBStringField.__repeatHelper__);
  }

  public static final class MessageRsp extends MessageMicro<MessageRsp>
  {
    /**
     * Tags 8, 16, 24 and 34 are fields 1 to 4; only err_msg is length-delimited.
     */
    public static final FieldMap __fieldMap__ = MessageMicro.initFieldMap(new int[] { 8, 16, 24, 34 }, new String[] { "uin", "msgid", "result", "err_msg" }, new Object[] { Long.valueOf(0L), Long.valueOf(0L), Integer.valueOf(0), "" }, MessageRsp.class);
    public final PBStringField err_msg = PBField.initString("");
    public final PBUInt64Field msgid = PBField.initUInt64(0L);
    public final PBUInt32Field result = PBField.initUInt32(0);
    public final PBUInt64Field uin = PBField.initUInt64(0L);
  }

  public static final class ReportData extends MessageMicro<ReportData>
  {
    public static final FieldMap __fieldMap__ = MessageMicro.initFieldMap(new int[] { 18 }, new String[] { "activity_id" }, new Object[] { "" }, ReportData.class);
    public final PBStringField activity_id = PBField.initString("");
  }

  public static final class ReqBody extends MessageMicro<ReqBody>
  {
    public static final FieldMap __fieldMap__ = MessageMicro.initFieldMap(new int[] { 40, 50 }, new String[] { "msg_type", "message_items" }, new Object[] { Integer.valueOf(0), null }, ReqBody.class);
    /**
     * Tag 50 is field 6, length-delimited, and repeats once per item; msg_type is field 5 as a
     * varint (tag 40).
     */
    public final PBRepeatMessageField<oidb_0xe7b.MessageItem> message_items = PBField.initRepeatMessage(oidb_0xe7b.MessageItem.class);
    public final PBUInt32Field msg_type = PBField.initUInt32(0);
  }

  public static final class RspBody extends MessageMicro<RspBody>
  {
    public static final FieldMap __fieldMap__ = MessageMicro.initFieldMap(new int[] { 50 }, new String[] { "message_rsps" }, new Object[] { null }, RspBody.class);
    /**
     * Each MessageRsp is decoded from a repeated tag 50 entry, field 6, the same number ReqBody
     * uses for its items.
     */
    public final PBRepeatMessageField<oidb_0xe7b.MessageRsp> message_rsps = PBField.initRepeatMessage(oidb_0xe7b.MessageRsp.class);
  }

  public static final class StandardContent extends MessageMicro<StandardContent>
  {
    /**
     * Tags 122 and 130 decode to fields 15 and 16, the nested source and node_info, which take
     * null defaults; the scalar fields run from field 2 (title) to field 8 (url_flag).
     */
    public static final FieldMap __fieldMap__ = MessageMicro.initFieldMap(new int[] { 18, 26, 34, 40, 50, 56, 64, 122, 130 }, new String[] { "title", "content", "url", "url_type", "cover_url", "cover_type", "url_flag", "source", "node_info" }, new Object[] { "", "", "", Integer.valueOf(0), "", Integer.valueOf(0), Integer.valueOf(0), null, null }, StandardContent.class);
    public final PBStringField content = PBField.initString("");
    public final PBUInt32Field cover_type = PBField.initUInt32(0);
    public final PBStringField cover_url = PBField.initString("");
    public oidb_0xe7b.MessageNodeInfo node_info = new oidb_0xe7b.MessageNodeInfo();
    public final PBUInt32Field url_flag = PBField.initUInt32(0);
    public final PBUInt32Field url_type = PBField.initUInt32(0);
    public oidb_0xe7b.StandardSource source = new oidb_0xe7b.StandardSource();
    public final PBStringField title = PBField.initString("");
    public final PBStringField url = PBField.initString("");
  }

  public static final class StandardSource extends MessageMicro<StandardSource>
  {
    public static final FieldMap __fieldMap__ = MessageMicro.initFieldMap(new int[] { 26 }, new String[] { "name" }, new Object[] { "" }, StandardSource.class);
    public final PBStringField name = PBField.initString("");
  }
}
