package com.tencent.kandian.repo.proto.cmd0xf7a;

import com.tencent.mobileqq.pb.MessageMicro;
import com.tencent.mobileqq.pb.PBField;
import com.tencent.mobileqq.pb.PBInt32Field;
import com.tencent.mobileqq.pb.PBRepeatMessageField;
import com.tencent.mobileqq.pb.PBStringField;
import com.tencent.mobileqq.pb.PBUInt32Field;

/**
 * The emoji panel tabs (oidb 0xf7a) of biz/emotion/repo/kd/loader/KdEmotionLoader.kt. Written from that caller in the
 * form of the sibling MessageMicro classes; the tree gives neither the field numbers nor every type.
 */
public final class oidb_cmd0xf7a
{
  private oidb_cmd0xf7a() {}

  public static final class ReqBody extends MessageMicro<ReqBody>
  {
    public static final FieldMap __fieldMap__ = MessageMicro.initFieldMap(new int[] {  }, new String[] {  }, new Object[] {  }, ReqBody.class);

  }

  public static final class EmojiInfo extends MessageMicro<EmojiInfo>
  {
    public static final FieldMap __fieldMap__ = MessageMicro.initFieldMap(new int[] { 10, 18, 26 }, new String[] { "emoji_id", "emoji_name", "emoji_icon_url" }, new Object[] { "", "", "" }, EmojiInfo.class);
    public final PBStringField emoji_id = PBField.initString("");
    public final PBStringField emoji_name = PBField.initString("");
    public final PBStringField emoji_icon_url = PBField.initString("");
  }

  public static final class EmojiDetail extends MessageMicro<EmojiDetail>
  {
    public static final FieldMap __fieldMap__ = MessageMicro.initFieldMap(new int[] { 10, 18, 26, 32, 42 }, new String[] { "tab_id", "tab_name", "tab_icon_url", "emoji_size", "emoji_list" }, new Object[] { "", "", "", Integer.valueOf(0), null }, EmojiDetail.class);
    public final PBStringField tab_id = PBField.initString("");
    public final PBStringField tab_name = PBField.initString("");
    public final PBStringField tab_icon_url = PBField.initString("");
    public final PBUInt32Field emoji_size = PBField.initUInt32(0);
    public final PBRepeatMessageField<oidb_cmd0xf7a.EmojiInfo> emoji_list = PBField.initRepeatMessage(oidb_cmd0xf7a.EmojiInfo.class);
  }

  public static final class RspBody extends MessageMicro<RspBody>
  {
    public static final FieldMap __fieldMap__ = MessageMicro.initFieldMap(new int[] { 8, 18, 26 }, new String[] { "ret", "err_message", "emoji_detail_list" }, new Object[] { Integer.valueOf(0), "", null }, RspBody.class);
    public final PBInt32Field ret = PBField.initInt32(0);
    public final PBStringField err_message = PBField.initString("");
    public final PBRepeatMessageField<oidb_cmd0xf7a.EmojiDetail> emoji_detail_list = PBField.initRepeatMessage(oidb_cmd0xf7a.EmojiDetail.class);
  }
}
