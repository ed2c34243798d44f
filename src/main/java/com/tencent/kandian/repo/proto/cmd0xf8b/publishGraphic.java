/*
 * Declares the protobuf messages for a graphic-post publish call on the MessageMicro library.
 * ReqBody carries a TweetInfo and a src number. TweetInfo nests a BiuMultiLevel, repeated Picture
 * entries, and position and text bytes. BiuMultiLevel is a repeated list of BiuOneLevelItem, and
 * each item embeds a JumpInfo. RspBody returns only rowkey bytes. Each class pairs its PBField
 * members with a static __fieldMap__ whose tag, name and default arrays are index-aligned, and
 * each name there is the name of one of its public fields.
 */
package com.tencent.kandian.repo.proto.cmd0xf8b;

import com.tencent.mobileqq.pb.ByteStringMicro;
import com.tencent.mobileqq.pb.MessageMicro;
import com.tencent.mobileqq.pb.PBBytesField;
import com.tencent.mobileqq.pb.PBEnumField;
import com.tencent.mobileqq.pb.PBField;
import com.tencent.mobileqq.pb.PBRepeatMessageField;
import com.tencent.mobileqq.pb.PBUInt32Field;
import com.tencent.mobileqq.pb.PBUInt64Field;

public final class publishGraphic {
    public static final int OP_AT = 1;
    public static final int OP_BIU = 0;
    public static final int OP_COMMUNITY = 4;
    public static final int OP_TOPIC = 2;
    public static final int OP_URL = 3;

    public static final class BiuMultiLevel extends MessageMicro<BiuMultiLevel> {
        /**
         * Tag 10 is (1 << 3) | 2, so field 1 uses the length-delimited wire type that embedded
         * messages use. A repeated message has no scalar default, hence the null.
         */
        public static final MessageMicro.FieldMap __fieldMap__ = MessageMicro.initFieldMap(new int[]{10}, new String[]{"rpt_biu_mutli_level"}, new Object[]{null}, BiuMultiLevel.class);
        public final PBRepeatMessageField<BiuOneLevelItem> rpt_biu_mutli_level = PBField.initRepeatMessage(BiuOneLevelItem.class);
    }

    public static final class BiuOneLevelItem extends MessageMicro<BiuOneLevelItem> {
        public static final MessageMicro.FieldMap __fieldMap__;
        public final PBUInt64Field uint64_feeds_id = PBField.initUInt64(0);
        public final PBUInt64Field uint64_uin = PBField.initUInt64(0);
        public final PBUInt32Field uint32_biu_time = PBField.initUInt32(0);
        public final PBBytesField bytes_biu_comments = PBField.initBytes(ByteStringMicro.EMPTY);
        public final PBEnumField op_type = PBField.initEnum(0);
        /**
         * Not final, and it starts as an empty JumpInfo rather than null, so callers can set
         * sub-fields straight away.
         */
        public JumpInfo msg_jump_info = new JumpInfo();

        static {
            // The tags 8, 16, 24, 34, 48 and 58 decode to field numbers 1, 2, 3, 4, 6 and 7, so no
            // field 5 exists. Three of them are varints, bytes_biu_comments is length-delimited
            // (34 = 4 << 3 | 2), op_type is a varint enum, and msg_jump_info is an embedded
            // message. The defaults line up one for one: 0L, 0L, 0, empty bytes, 0 and null.
            __fieldMap__ = MessageMicro.initFieldMap(new int[]{8, 16, 24, 34, 48, 58}, new String[]{"uint64_feeds_id", "uint64_uin", "uint32_biu_time", "bytes_biu_comments", "op_type", "msg_jump_info"}, new Object[]{0L, 0L, 0, ByteStringMicro.EMPTY, 0, null}, BiuOneLevelItem.class);
        }
    }

    public static final class JumpInfo extends MessageMicro<JumpInfo> {
        public static final MessageMicro.FieldMap __fieldMap__;
        public final PBUInt64Field uint64_id = PBField.initUInt64(0);
        public final PBBytesField bytes_wording;
        public final PBBytesField bytes_jump_url;
        public final PBBytesField bytes_extra_info;

        static {
            // Tag 8 makes uint64_id field 1 as a varint, and 18, 26 and 34 make the three byte
            // strings fields 2 to 4, each length-delimited.
            __fieldMap__ = MessageMicro.initFieldMap(new int[]{8, 18, 26, 34}, new String[]{"uint64_id", "bytes_wording", "bytes_jump_url", "bytes_extra_info"}, new Object[]{0L, ByteStringMicro.EMPTY, ByteStringMicro.EMPTY, ByteStringMicro.EMPTY}, JumpInfo.class);
        }

        /**
         * Gives each final bytes field its empty default, the same values the field map records.
         */
        public JumpInfo() {
            PBBytesField wordingField = PBField.initBytes(ByteStringMicro.EMPTY);
            this.bytes_wording = wordingField;
            PBBytesField jumpUrlField = PBField.initBytes(ByteStringMicro.EMPTY);
            this.bytes_jump_url = jumpUrlField;
            PBBytesField extraInfoField = PBField.initBytes(ByteStringMicro.EMPTY);
            this.bytes_extra_info = extraInfoField;
        }
    }

    public static final class Picture extends MessageMicro<Picture> {
        public static final MessageMicro.FieldMap __fieldMap__;
        public final PBBytesField url;
        public final PBUInt32Field width;
        public final PBUInt32Field height;
        public final PBBytesField thumbnail;

        static {
            // url is field 1 and thumbnail field 4, both bytes (tags 10 and 34). width and height
            // are varint fields 2 and 3 (tags 16 and 24).
            __fieldMap__ = MessageMicro.initFieldMap(new int[]{10, 16, 24, 34}, new String[]{"url", "width", "height", "thumbnail"}, new Object[]{ByteStringMicro.EMPTY, 0, 0, ByteStringMicro.EMPTY}, Picture.class);
        }

        public Picture() {
            PBBytesField urlField = PBField.initBytes(ByteStringMicro.EMPTY);
            this.url = urlField;
            PBUInt32Field widthField = PBField.initUInt32(0);
            this.width = widthField;
            PBUInt32Field heightField = PBField.initUInt32(0);
            this.height = heightField;
            PBBytesField thumbnailField = PBField.initBytes(ByteStringMicro.EMPTY);
            this.thumbnail = thumbnailField;
        }
    }

    public static final class TweetInfo extends MessageMicro<TweetInfo> {
        public static final MessageMicro.FieldMap __fieldMap__;
        /**
         * Pre-built empty nested message, so the repost chain can be filled in place.
         */
        public BiuMultiLevel biu_multi_level = new BiuMultiLevel();
        public final PBRepeatMessageField<Picture> pictures = PBField.initRepeatMessage(Picture.class);
        public final PBBytesField bytes_position;
        public final PBBytesField text;

        static {
            // All four fields are length-delimited (tags 10, 18, 26, 34). The two message fields
            // default to null and the two byte fields to empty.
            __fieldMap__ = MessageMicro.initFieldMap(new int[]{10, 18, 26, 34}, new String[]{"biu_multi_level", "pictures", "bytes_position", "text"}, new Object[]{null, null, ByteStringMicro.EMPTY, ByteStringMicro.EMPTY}, TweetInfo.class);
        }

        public TweetInfo() {
            PBBytesField positionField = PBField.initBytes(ByteStringMicro.EMPTY);
            this.bytes_position = positionField;
            PBBytesField textField = PBField.initBytes(ByteStringMicro.EMPTY);
            this.text = textField;
        }
    }

    public static final class RspBody extends MessageMicro<RspBody> {
        /**
         * Single field 1, length-delimited, defaulting to empty bytes.
         */
        public static final MessageMicro.FieldMap __fieldMap__ = MessageMicro.initFieldMap(new int[]{10}, new String[]{"rowkey"}, new Object[]{ByteStringMicro.EMPTY}, RspBody.class);
        public final PBBytesField rowkey = PBField.initBytes(ByteStringMicro.EMPTY);
    }

    public static final class ReqBody extends MessageMicro<ReqBody> {
        /**
         * tweet is embedded message field 1 (tag 10) and src is varint field 2 (tag 16), with
         * defaults null and 0.
         */
        public static final MessageMicro.FieldMap __fieldMap__ = MessageMicro.initFieldMap(new int[]{10, 16}, new String[]{"tweet", "src"}, new Object[]{null, 0}, ReqBody.class);
        public TweetInfo tweet = new TweetInfo();
        public final PBUInt32Field src = PBField.initUInt32(0);
    }

    /**
     * Private so the outer class serves only as a namespace for the nested messages.
     */
    private publishGraphic() {
    }
}
