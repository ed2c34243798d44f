/*
 * Defines the channel bar messages. A Channel carries its id, name, type, version, icon, cover,
 * web and proxy strings, display flags and colors, ids, a time window, a reason enum and one
 * nested RedPoint. The RedPoint holds its own flag, title, colors, type and time window. Both
 * classes pair their PB fields with a static map of wire keys, names and defaults for the
 * MessageMicro base class.
 */
package com.tencent.kandian.repo.proto.channel_button;

import com.tencent.mobileqq.pb.MessageMicro;
import com.tencent.mobileqq.pb.PBBoolField;
import com.tencent.mobileqq.pb.PBEnumField;
import com.tencent.mobileqq.pb.PBField;
import com.tencent.mobileqq.pb.PBStringField;
import com.tencent.mobileqq.pb.PBUInt32Field;
import com.tencent.mobileqq.pb.PBUInt64Field;

/**
 * A channel of the channel bar with its red point, read by repo/handler/RIJChannelDataProcessHandler.kt. Written from
 * that caller in the form of the sibling MessageMicro classes, each type taken from its field's name prefix (the red
 * point's type name is not given: RedPoint here); the tree does not give the field numbers.
 */
public final class channel_button
{
  private channel_button() {}

  public static final class RedPoint extends MessageMicro<RedPoint>
  {
    /**
     * Seven fields numbered 1 to 7. Only str_title_text is length-delimited (key 18); the rest are
     * varints, the bool included (key 8, default false).
     */
    public static final FieldMap __fieldMap__ = MessageMicro.initFieldMap(new int[] { 8, 18, 24, 32, 40, 48, 56 }, new String[] { "bool_red_point", "str_title_text", "uint32_bg_color", "uint32_title_color", "uint32_type", "uint64_start_time", "uint64_end_time" }, new Object[] { Boolean.valueOf(false), "", Integer.valueOf(0), Integer.valueOf(0), Integer.valueOf(0), Long.valueOf(0L), Long.valueOf(0L) }, RedPoint.class);
    public final PBBoolField bool_red_point = PBField.initBool(false);
    public final PBStringField str_title_text = PBField.initString("");
    /**
     * Colors are uint32 values held in Java ints, so any value from 2^31 up reads back negative;
     * for example, 0xFF000000 reads as -16777216.
     */
    public final PBUInt32Field uint32_bg_color = PBField.initUInt32(0);
    public final PBUInt32Field uint32_title_color = PBField.initUInt32(0);
    public final PBUInt32Field uint32_type = PBField.initUInt32(0);
    /**
     * Start and end are uint64 values in Java longs; this message sets no unit for them.
     */
    public final PBUInt64Field uint64_start_time = PBField.initUInt64(0L);
    public final PBUInt64Field uint64_end_time = PBField.initUInt64(0L);
  }

  public static final class Channel extends MessageMicro<Channel>
  {
    /**
     * Twenty-one fields numbered 1 to 21. Fields 1, 3 and 10 to 20 are varints, while fields 2, 4
     * to 9 and 21 are length-delimited. For example, key 80 = 10 × 8 + 0 is uint32_bold_font, and
     * key 170 = 21 × 8 + 2 is the nested red point, whose map default is null.
     */
    public static final FieldMap __fieldMap__ = MessageMicro.initFieldMap(new int[] { 8, 18, 24, 34, 42, 50, 58, 66, 74, 80, 88, 96, 104, 112, 120, 128, 136, 144, 152, 160, 170 }, new String[] { "uint64_channel_id", "str_channel_name", "uint32_channel_type", "str_channel_version", "str_icon_url", "str_square_icon_url", "str_cover_url", "str_web_url", "str_proxy", "uint32_bold_font", "uint32_fonts_color", "uint32_show_icon", "uint32_show_cover", "uint32_only_cover", "uint32_dynamic_sort", "uint64_bid", "uint64_section_id", "uint64_start_time", "uint64_end_time", "enum_reason", "msg_red_point" }, new Object[] { Long.valueOf(0L), "", Integer.valueOf(0), "", "", "", "", "", "", Integer.valueOf(0), Integer.valueOf(0), Integer.valueOf(0), Integer.valueOf(0), Integer.valueOf(0), Integer.valueOf(0), Long.valueOf(0L), Long.valueOf(0L), Long.valueOf(0L), Long.valueOf(0L), Integer.valueOf(0), null }, Channel.class);
    public final PBUInt64Field uint64_channel_id = PBField.initUInt64(0L);
    public final PBStringField str_channel_name = PBField.initString("");
    public final PBUInt32Field uint32_channel_type = PBField.initUInt32(0);
    public final PBStringField str_channel_version = PBField.initString("");
    public final PBStringField str_icon_url = PBField.initString("");
    public final PBStringField str_square_icon_url = PBField.initString("");
    public final PBStringField str_cover_url = PBField.initString("");
    public final PBStringField str_web_url = PBField.initString("");
    public final PBStringField str_proxy = PBField.initString("");
    /**
     * Display flags such as bold_font, show_icon, show_cover and only_cover are uint32, not bool,
     * unlike RedPoint.bool_red_point.
     */
    public final PBUInt32Field uint32_bold_font = PBField.initUInt32(0);
    public final PBUInt32Field uint32_fonts_color = PBField.initUInt32(0);
    public final PBUInt32Field uint32_show_icon = PBField.initUInt32(0);
    public final PBUInt32Field uint32_show_cover = PBField.initUInt32(0);
    public final PBUInt32Field uint32_only_cover = PBField.initUInt32(0);
    public final PBUInt32Field uint32_dynamic_sort = PBField.initUInt32(0);
    public final PBUInt64Field uint64_bid = PBField.initUInt64(0L);
    public final PBUInt64Field uint64_section_id = PBField.initUInt64(0L);
    public final PBUInt64Field uint64_start_time = PBField.initUInt64(0L);
    public final PBUInt64Field uint64_end_time = PBField.initUInt64(0L);
    /**
     * An enum stored as an int with default 0; no constants are named here.
     */
    public final PBEnumField enum_reason = PBField.initEnum(0);
    /**
     * Not final, and it starts as an empty RedPoint, so reading bool_red_point through it gives
     * the default false until it is set.
     */
    public channel_button.RedPoint msg_red_point = new channel_button.RedPoint();
  }
}
