/*
 * Maps the topic queries onto MessageMicro protobuf messages. A ReqBody carries a query mode, a
 * recent-topics field and a search keyword. The RspBody returns three TopicInfoList messages, for
 * activity, search and recent topics, each a repeated list of TopicInfo records. TopicInfo is the
 * shared record type: an id, name, summary, cover and page URLs, discussion and read counts, an
 * activity id and two further uint32 fields. Each class pairs its field objects with a static map
 * of wire tag, name and default.
 */
package com.tencent.kandian.repo.proto.cmd0xbde;

import com.tencent.mobileqq.pb.ByteStringMicro;
import com.tencent.mobileqq.pb.MessageMicro;
import com.tencent.mobileqq.pb.PBBytesField;
import com.tencent.mobileqq.pb.PBField;
import com.tencent.mobileqq.pb.PBRepeatMessageField;
import com.tencent.mobileqq.pb.PBStringField;
import com.tencent.mobileqq.pb.PBUInt32Field;
import com.tencent.mobileqq.pb.PBUInt64Field;

/**
 * The topic queries (oidb 0xbde: hot, searched and recent topics) of biz/publisher/network/FetchUgcDataListHelper.kt and
 * the topics that RIJChannelDataProcessHandler converts. Written from those callers in the form of the sibling
 * MessageMicro classes, types from the field name prefixes (the topic list's type name is not given: TopicInfoList
 * here); the tree does not give the field numbers.
 */
public final class oidb_cmd0xbde
{
  private oidb_cmd0xbde() {}

  public static final class ReqBody extends MessageMicro<ReqBody>
  {
    /**
     * Tags 8 and 16 are varints for fields 1 and 2; tag 26 makes bytes_search_keyword field 3,
     * length-delimited.
     */
    public static final FieldMap __fieldMap__ = MessageMicro.initFieldMap(new int[] { 8, 16, 26 }, new String[] { "uint32_query_mode", "uint32_need_recent_topics", "bytes_search_keyword" }, new Object[] { Integer.valueOf(0), Integer.valueOf(0), ByteStringMicro.EMPTY }, ReqBody.class);
    public final PBUInt32Field uint32_query_mode = PBField.initUInt32(0);
    public final PBUInt32Field uint32_need_recent_topics = PBField.initUInt32(0);
    public final PBBytesField bytes_search_keyword = PBField.initBytes(ByteStringMicro.EMPTY);
  }

  public static final class TopicInfo extends MessageMicro<TopicInfo>
  {
    /**
     * Ten fields numbered 1 to 10: the integer fields are varints (8, 48, 56, 72, 80) and the text
     * and URL fields use wire type 2 (18 to 42, and 66). activity_id at 66 = 8 × 8 + 2 is the only
     * PBStringField, so its default is a String, not ByteStringMicro.EMPTY.
     */
    public static final FieldMap __fieldMap__ = MessageMicro.initFieldMap(new int[] { 8, 18, 26, 34, 42, 48, 56, 66, 72, 80 }, new String[] { "uint64_topic_id", "bytes_topic_name", "bytes_topic_summary", "bytes_topic_cover_url", "bytes_topic_url", "uint64_discuss_num", "uint64_read_num", "activity_id", "left_times", "uint32_bonus" }, new Object[] { Long.valueOf(0L), ByteStringMicro.EMPTY, ByteStringMicro.EMPTY, ByteStringMicro.EMPTY, ByteStringMicro.EMPTY, Long.valueOf(0L), Long.valueOf(0L), "", Integer.valueOf(0), Integer.valueOf(0) }, TopicInfo.class);
    public final PBUInt64Field uint64_topic_id = PBField.initUInt64(0L);
    public final PBBytesField bytes_topic_name = PBField.initBytes(ByteStringMicro.EMPTY);
    public final PBBytesField bytes_topic_summary = PBField.initBytes(ByteStringMicro.EMPTY);
    public final PBBytesField bytes_topic_cover_url = PBField.initBytes(ByteStringMicro.EMPTY);
    public final PBBytesField bytes_topic_url = PBField.initBytes(ByteStringMicro.EMPTY);
    public final PBUInt64Field uint64_discuss_num = PBField.initUInt64(0L);
    public final PBUInt64Field uint64_read_num = PBField.initUInt64(0L);
    public final PBStringField activity_id = PBField.initString("");
    public final PBUInt32Field left_times = PBField.initUInt32(0);
    public final PBUInt32Field uint32_bonus = PBField.initUInt32(0);
  }

  public static final class TopicInfoList extends MessageMicro<TopicInfoList>
  {
    public static final FieldMap __fieldMap__ = MessageMicro.initFieldMap(new int[] { 10 }, new String[] { "rpt_msg_tag_info_list" }, new Object[] { null }, TopicInfoList.class);
    /**
     * The list field is named rpt_msg_tag_info_list yet holds TopicInfo; each element is a
     * separate tag-10 entry.
     */
    public final PBRepeatMessageField<oidb_cmd0xbde.TopicInfo> rpt_msg_tag_info_list = PBField.initRepeatMessage(oidb_cmd0xbde.TopicInfo.class);
  }

  public static final class RspBody extends MessageMicro<RspBody>
  {
    /**
     * All three response parts are nested TopicInfoList messages at tags 10, 18 and 26 (fields 1
     * to 3), so all three defaults are null.
     */
    public static final FieldMap __fieldMap__ = MessageMicro.initFieldMap(new int[] { 10, 18, 26 }, new String[] { "msg_rsp_activity_topic_info", "msg_rsp_search_tag_info", "msg_rsp_recent_tag_info" }, new Object[] { null, null, null }, RspBody.class);
    /**
     * Each of the three lists is a separate pre-built instance, so one can be cleared or replaced
     * without touching the others.
     */
    public oidb_cmd0xbde.TopicInfoList msg_rsp_activity_topic_info = new oidb_cmd0xbde.TopicInfoList();
    public oidb_cmd0xbde.TopicInfoList msg_rsp_search_tag_info = new oidb_cmd0xbde.TopicInfoList();
    public oidb_cmd0xbde.TopicInfoList msg_rsp_recent_tag_info = new oidb_cmd0xbde.TopicInfoList();
  }
}
