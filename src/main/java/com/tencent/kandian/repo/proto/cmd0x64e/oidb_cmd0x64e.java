/*
 * Defines the real-time report request as MessageMicro classes. ReqBody repeats ReportInfo records
 * and adds one opaque pre-load bytes field. Each ReportInfo carries the uin, channel, article,
 * operation, timing and video fields of one event, plus a nested DynamicInsertCardReport and a
 * list of FeedsReportData. Each static __fieldMap__ lists tags, names and defaults in the same
 * order as the fields declared after it.
 */
package com.tencent.kandian.repo.proto.cmd0x64e;

import com.tencent.mobileqq.pb.ByteStringMicro;
import com.tencent.mobileqq.pb.MessageMicro;
import com.tencent.mobileqq.pb.PBBoolField;
import com.tencent.mobileqq.pb.PBBytesField;
import com.tencent.mobileqq.pb.PBEnumField;
import com.tencent.mobileqq.pb.PBField;
import com.tencent.mobileqq.pb.PBRepeatField;
import com.tencent.mobileqq.pb.PBRepeatMessageField;
import com.tencent.mobileqq.pb.PBUInt32Field;
import com.tencent.mobileqq.pb.PBUInt64Field;

/**
 * The real-time report (oidb 0x64e) of base/report/RealTimeReportRepositoryImpl.kt. Written from that caller in the
 * form of the sibling MessageMicro classes, types from the field name prefixes (the others uint32, seq_no bytes); the
 * tree does not give the field numbers.
 */
public final class oidb_cmd0x64e
{
  /**
   * Private, so the outer class only groups the nested message types and cannot be built from
   * outside.
   */
  private oidb_cmd0x64e() {}

  public static final class DynamicInsertCardReport extends MessageMicro<DynamicInsertCardReport>
  {
    /**
     * seq_no is the only length-delimited field (26 = field 3 << 3 | 2). action_type, progress and
     * watch_time are varints at fields 1, 2 and 4.
     */
    public static final FieldMap __fieldMap__ = MessageMicro.initFieldMap(new int[] { 8, 16, 26, 32 }, new String[] { "action_type", "progress", "seq_no", "watch_time" }, new Object[] { Integer.valueOf(0), Integer.valueOf(0), ByteStringMicro.EMPTY, Integer.valueOf(0) }, DynamicInsertCardReport.class);
    public final PBUInt32Field action_type = PBField.initUInt32(0);
    public final PBUInt32Field progress = PBField.initUInt32(0);
    public final PBBytesField seq_no = PBField.initBytes(ByteStringMicro.EMPTY);
    public final PBUInt32Field watch_time = PBField.initUInt32(0);
  }

  public static final class FeedsReportData extends MessageMicro<FeedsReportData>
  {
    /**
     * rpt_like_uin_list at tag 40 is field 5 with the varint wire type, so its uins are written
     * one tag each. Its map default is a Long 0 because the element type is uint64.
     */
    public static final FieldMap __fieldMap__ = MessageMicro.initFieldMap(new int[] { 8, 16, 24, 32, 40 }, new String[] { "uint64_feeds_id", "uint64_publish_uin", "uint32_like_total_count", "uint32_comment_total_count", "rpt_like_uin_list" }, new Object[] { Long.valueOf(0L), Long.valueOf(0L), Integer.valueOf(0), Integer.valueOf(0), Long.valueOf(0L) }, FeedsReportData.class);
    public final PBUInt64Field uint64_feeds_id = PBField.initUInt64(0L);
    public final PBUInt64Field uint64_publish_uin = PBField.initUInt64(0L);
    public final PBUInt32Field uint32_like_total_count = PBField.initUInt32(0);
    public final PBUInt32Field uint32_comment_total_count = PBField.initUInt32(0);
    public final PBRepeatField<Long> rpt_like_uin_list = PBField.initRepeat(PBUInt64Field.__repeatHelper__);
  }

  public static final class ReportInfo extends MessageMicro<ReportInfo>
  {
    /**
     * Thirty-eight entries for fields 1 to 38, and all three arrays hold them in the same order,
     * so a new field needs an entry at the same position in each array. Tags from 128 upward,
     * starting with 130 (field 16, bytes_server_context, 16 << 3 | 2), take two bytes on the wire:
     * 130 is written as 0x82 0x01. The enum fields are varints like the uint32 ones, and the two
     * message fields at 298 and 306 default to null.
     */
    public static final FieldMap __fieldMap__ = MessageMicro.initFieldMap(new int[] { 8, 16, 24, 32, 40, 48, 56, 64, 72, 80, 88, 96, 106, 114, 120, 130, 136, 146, 152, 160, 170, 178, 184, 194, 202, 208, 218, 226, 234, 240, 248, 256, 264, 272, 280, 288, 298, 306 }, new String[] { "uint64_uin", "uint32_source", "operator_platform", "enum_network_type", "uint64_source_article_id", "uint32_channel_id", "uint32_algorithm_id", "uint32_strategy_id", "uint32_folder_status", "enum_operation", "uint32_read_time_length", "uint32_play_time_length", "bytes_collect_url", "bytes_inner_id", "enum_op_source", "bytes_server_context", "bool_is_gallery", "bytes_gallery_report_info", "uint32_article_length", "uint32_read_article_length", "bytes_hot_word", "bytes_search_tag_name", "uint32_column_id", "bytes_video_report_info", "bytes_first_rowkey", "uint64_reply_uin", "bytes_reply_id", "bytes_gw_common_data", "bytes_device_id", "whether_click_in", "enum_jumpway_which", "enum_in_onetree_source", "enum_in_videochannel_source", "uint32_current_video_time", "uint32_video_duration", "uint32_onetree_video_from_type", "dynamic_insert_card_report", "rpt_feeds_report_data_list" }, new Object[] { Long.valueOf(0L), Integer.valueOf(0), Integer.valueOf(0), Integer.valueOf(0), Long.valueOf(0L), Integer.valueOf(0), Integer.valueOf(0), Integer.valueOf(0), Integer.valueOf(0), Integer.valueOf(0), Integer.valueOf(0), Integer.valueOf(0), ByteStringMicro.EMPTY, ByteStringMicro.EMPTY, Integer.valueOf(0), ByteStringMicro.EMPTY, Boolean.valueOf(false), ByteStringMicro.EMPTY, Integer.valueOf(0), Integer.valueOf(0), ByteStringMicro.EMPTY, ByteStringMicro.EMPTY, Integer.valueOf(0), ByteStringMicro.EMPTY, ByteStringMicro.EMPTY, Long.valueOf(0L), ByteStringMicro.EMPTY, ByteStringMicro.EMPTY, ByteStringMicro.EMPTY, Integer.valueOf(0), Integer.valueOf(0), Integer.valueOf(0), Integer.valueOf(0), Integer.valueOf(0), Integer.valueOf(0), Integer.valueOf(0), null, null }, ReportInfo.class);
    public final PBUInt64Field uint64_uin = PBField.initUInt64(0L);
    public final PBUInt32Field uint32_source = PBField.initUInt32(0);
    public final PBUInt32Field operator_platform = PBField.initUInt32(0);
    public final PBEnumField enum_network_type = PBField.initEnum(0);
    public final PBUInt64Field uint64_source_article_id = PBField.initUInt64(0L);
    public final PBUInt32Field uint32_channel_id = PBField.initUInt32(0);
    public final PBUInt32Field uint32_algorithm_id = PBField.initUInt32(0);
    public final PBUInt32Field uint32_strategy_id = PBField.initUInt32(0);
    public final PBUInt32Field uint32_folder_status = PBField.initUInt32(0);
    public final PBEnumField enum_operation = PBField.initEnum(0);
    public final PBUInt32Field uint32_read_time_length = PBField.initUInt32(0);
    public final PBUInt32Field uint32_play_time_length = PBField.initUInt32(0);
    public final PBBytesField bytes_collect_url = PBField.initBytes(ByteStringMicro.EMPTY);
    public final PBBytesField bytes_inner_id = PBField.initBytes(ByteStringMicro.EMPTY);
    public final PBEnumField enum_op_source = PBField.initEnum(0);
    public final PBBytesField bytes_server_context = PBField.initBytes(ByteStringMicro.EMPTY);
    /**
     * bool_is_gallery is field 17 (tag 136 = 17 << 3 | 0), a varint 0 or 1, with a map default of
     * Boolean false.
     */
    public final PBBoolField bool_is_gallery = PBField.initBool(false);
    public final PBBytesField bytes_gallery_report_info = PBField.initBytes(ByteStringMicro.EMPTY);
    public final PBUInt32Field uint32_article_length = PBField.initUInt32(0);
    public final PBUInt32Field uint32_read_article_length = PBField.initUInt32(0);
    public final PBBytesField bytes_hot_word = PBField.initBytes(ByteStringMicro.EMPTY);
    public final PBBytesField bytes_search_tag_name = PBField.initBytes(ByteStringMicro.EMPTY);
    public final PBUInt32Field uint32_column_id = PBField.initUInt32(0);
    /**
     * bytes_video_report_info (field 24, tag 194) and bytes_gallery_report_info (field 18, tag
     * 146) are opaque bytes; nothing in this class parses their content.
     */
    public final PBBytesField bytes_video_report_info = PBField.initBytes(ByteStringMicro.EMPTY);
    public final PBBytesField bytes_first_rowkey = PBField.initBytes(ByteStringMicro.EMPTY);
    public final PBUInt64Field uint64_reply_uin = PBField.initUInt64(0L);
    public final PBBytesField bytes_reply_id = PBField.initBytes(ByteStringMicro.EMPTY);
    public final PBBytesField bytes_gw_common_data = PBField.initBytes(ByteStringMicro.EMPTY);
    public final PBBytesField bytes_device_id = PBField.initBytes(ByteStringMicro.EMPTY);
    /**
     * whether_click_in is field 30 (tag 240), a plain uint32 rather than the bool kind used for
     * bool_is_gallery.
     */
    public final PBUInt32Field whether_click_in = PBField.initUInt32(0);
    public final PBEnumField enum_jumpway_which = PBField.initEnum(0);
    public final PBEnumField enum_in_onetree_source = PBField.initEnum(0);
    public final PBEnumField enum_in_videochannel_source = PBField.initEnum(0);
    public final PBUInt32Field uint32_current_video_time = PBField.initUInt32(0);
    public final PBUInt32Field uint32_video_duration = PBField.initUInt32(0);
    public final PBUInt32Field uint32_onetree_video_from_type = PBField.initUInt32(0);
    /**
     * A nested message, field 37 at tag 298 (37 << 3 | 2). It starts as an empty instance rather
     * than null, and unlike the PB field objects it is not final, so a caller can replace the
     * whole object.
     */
    public oidb_cmd0x64e.DynamicInsertCardReport dynamic_insert_card_report = new oidb_cmd0x64e.DynamicInsertCardReport();
    /**
     * Field 38 at tag 306 repeats FeedsReportData, one length-delimited entry per feed.
     */
    public final PBRepeatMessageField<oidb_cmd0x64e.FeedsReportData> rpt_feeds_report_data_list = PBField.initRepeatMessage(oidb_cmd0x64e.FeedsReportData.class);
  }

  public static final class ReqBody extends MessageMicro<ReqBody>
  {
    /**
     * rpt_report_info is field 1 (tag 10), so one request can hold several ReportInfo records.
     * bytes_pre_load_req_info is field 2 (tag 18), raw bytes that default to EMPTY.
     */
    public static final FieldMap __fieldMap__ = MessageMicro.initFieldMap(new int[] { 10, 18 }, new String[] { "rpt_report_info", "bytes_pre_load_req_info" }, new Object[] { null, ByteStringMicro.EMPTY }, ReqBody.class);
    public final PBRepeatMessageField<oidb_cmd0x64e.ReportInfo> rpt_report_info = PBField.initRepeatMessage(oidb_cmd0x64e.ReportInfo.class);
    public final PBBytesField bytes_pre_load_req_info = PBField.initBytes(ByteStringMicro.EMPTY);
  }
}
