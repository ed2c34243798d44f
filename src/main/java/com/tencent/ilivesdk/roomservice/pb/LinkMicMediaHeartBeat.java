/*
 * Defines three micro protobuf messages: a heartbeat request with room, client, live and sdk types
 * plus a bytes field, its response with an interval, and media info made of capture and send frame
 * rates. In each __fieldMap__ the three arrays run in parallel, giving every field's wire tag,
 * name and default.
 */
package com.tencent.ilivesdk.roomservice.pb;

import com.tencent.mobileqq.pb.ByteStringMicro;
import com.tencent.mobileqq.pb.MessageMicro;
import com.tencent.mobileqq.pb.PBBytesField;
import com.tencent.mobileqq.pb.PBField;
import com.tencent.mobileqq.pb.PBUInt32Field;

/**
 * The media heartbeat of a push-stream room (command 0x5002/1 of roomservice/PushStreamHeartController) and the
 * media info it carries. Written from that caller in the form of the tree's MessageMicro classes; the tree gives
 * neither the field numbers nor the other fields.
 */
public final class LinkMicMediaHeartBeat {
    private LinkMicMediaHeartBeat() {}

    public static final class MediaInfo extends MessageMicro<MediaInfo> {
        /**
         * Tags 8, 16, 24 and 32 are fields 1 to 4 with the varint wire type (field << 3 | 0).
         */
        public static final FieldMap __fieldMap__ = MessageMicro.initFieldMap(new int[] { 8, 16, 24, 32 },
                new String[] { "video_cap_fps", "video_send_fps", "audio_cap_fps", "audio_send_fps" },
                new Object[] { 0, 0, 0, 0 }, MediaInfo.class);
        public final PBUInt32Field video_cap_fps = PBField.initUInt32(0);
        public final PBUInt32Field video_send_fps = PBField.initUInt32(0);
        public final PBUInt32Field audio_cap_fps = PBField.initUInt32(0);
        public final PBUInt32Field audio_send_fps = PBField.initUInt32(0);
    }

    public static final class SendHeartBeatReq extends MessageMicro<SendHeartBeatReq> {
        /**
         * Tag 42 is field 5 with wire type 2 (5 << 3 | 2 = 42), the length-delimited type that
         * bytes need; the other four are varint fields 1 to 4.
         */
        public static final FieldMap __fieldMap__ = MessageMicro.initFieldMap(new int[] { 8, 16, 24, 32, 42 },
                new String[] { "roomid", "client_type", "live_type", "sdk_type", "vinfo" },
                new Object[] { 0, 0, 0, 0, ByteStringMicro.EMPTY }, SendHeartBeatReq.class);
        public final PBUInt32Field roomid = PBField.initUInt32(0);
        public final PBUInt32Field client_type = PBField.initUInt32(0);
        public final PBUInt32Field live_type = PBField.initUInt32(0);
        public final PBUInt32Field sdk_type = PBField.initUInt32(0);
        /**
         * Defaults to the empty byte string, matching the default listed in the field map.
         */
        public final PBBytesField vinfo = PBField.initBytes(ByteStringMicro.EMPTY);
    }

    public static final class SendHeartBeatRsp extends MessageMicro<SendHeartBeatRsp> {
        public static final FieldMap __fieldMap__ = MessageMicro.initFieldMap(new int[] { 8 },
                new String[] { "hb_interval" }, new Object[] { 0 }, SendHeartBeatRsp.class);
        /**
         * The response's only field, tag 8, which is field 1 as a varint.
         */
        public final PBUInt32Field hb_interval = PBField.initUInt32(0);
    }
}
