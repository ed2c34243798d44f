/*
 * Builds sample push messages and feeds them into a room push service for debugging. Each public
 * send method fills one of the nested nano-protobuf message classes with fixed sample values and
 * serializes it with MessageNano.toByteArray. It then hands the bytes to
 * RoomPushServiceInterface.doDebugPush together with a command value and DEBUG_UID. The gift path
 * also wraps the encoded message in a binary frame built by sendGiftPushData, while the text and
 * ext-data paths pass the encoded message as it is. The nested classes share one pattern: reset
 * sets field defaults, computeSerializedSize and writeTo must agree field for field, and most
 * fields at their default value are left off the wire.
 */
package com.tencent.ilive.commonpages.room.basemodule.debugtools;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import com.tencent.falco.base.libapi.channel.helper.MsgSpeed;
import com.tencent.ilivesdk.roompushservice_interface.RoomPushServiceInterface;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.Arrays;

public class PushDebugTool
{
    /**
     * Passed as the fourth argument of every doDebugPush call in this class, and also set as the
     * sample user's uid in sendMsgData.
     */
    private static final long DEBUG_UID = 3548113092L;
    /**
     * Set as the pid of the sample user in sendMsgData.
     */
    public static final String DEBUB_PID = "1536415549425098";
    /**
     * Set once by the constructor and dereferenced by every send method, so passing null makes
     * each send throw NullPointerException.
     */
    private RoomPushServiceInterface roomPushService;

    public PushDebugTool(RoomPushServiceInterface roomPushService)
    {
        this.roomPushService = roomPushService;
    }

    // Frame layout: command, reserved int, section length, section tag, body length, body
    private void sendGiftPushData(int command, byte[] body)
    {
        // The capacity equals exactly what the puts below write: 4 + 4 + 2 + 1 + 2 = 13 header
        // bytes plus the body. For a 40-byte body that is 53 bytes, and array() later returns a
        // completely filled array with no trailing zeros.
        ByteBuffer buffer = ByteBuffer.allocate(body.length + 3 + 10);
        // ByteBuffer writes big-endian by default, so command 3011 is stored as the four bytes 00
        // 00 0B C3.
        buffer.putInt(command);
        buffer.putInt(0);
        // The section length counts the tag byte, the two-byte body length and the body, which is
        // why it is body.length + 3; a 40-byte body gives 43. The cast keeps only the low 16 bits,
        // so the value is exact only while the body is at most 32764 bytes.
        buffer.putShort((short)(body.length + 3));
        buffer.put((byte)4);
        // Body length alone, also narrowed to 16 bits; a 40-byte body gives 40.
        buffer.putShort((short)body.length);
        buffer.put(body);
        // array() returns the whole backing array, which the puts above have filled completely
        // because the capacity matched. This path sends the framed bytes, while the other two
        // paths send the bare encoded message.
        roomPushService.doDebugPush(48, buffer.array(), 0, DEBUG_UID, MsgSpeed.NON_CONST);
    }

    /**
     * Fills a BroadcastPersonGift with fixed sample ids and texts, takes giftCount, comboCount and
     * giftKind from the caller, and sends it framed with command 3011. Fields left at their
     * defaults, such as price, seqNo, icon, description, level, rank, flag, priority and
     * extraData, are omitted from the encoding. senderFace and giftKind are the exceptions,
     * because writeTo always emits them.
     */
    public void sendDebugGift(long giftCount, int comboCount, int giftKind)
    {
        PushDebugTool.BroadcastPersonGift gift = new PushDebugTool.BroadcastPersonGift();
        gift.roomId = 153008463L;
        gift.showType = 1;
        // Unix time in seconds, narrowed to int; a clock value of 1,700,000,000,123 ms yields
        // 1,700,000,000. writeTo then encodes it as an unsigned 32-bit varint.
        gift.timestamp = ((int)(System.currentTimeMillis() / 1000L));
        gift.receiverUid = 961562066L;
        gift.sendUid = 1023757115L;
        // A comboCount of 0 is skipped by writeTo, so a receiver sees the field as absent rather
        // than as zero.
        gift.comboCount = comboCount;
        gift.comboIndex = 1;
        // getBytes() with no argument uses the platform default charset, so the bytes on the wire
        // depend on the running JVM; the same holds for giftUrl and giftTitle below.
        gift.senderName = "tester".getBytes();
        gift.giftKind = giftKind;
        gift.giftUrl = "https://images.example/avatar/sample/".getBytes();
        gift.giftTitle = "工具人".getBytes();
        gift.timeoutMs = 961562066L;
        // A giftCount of 0 leaves field 6 off the wire. Any nonzero long, including a negative
        // one, is written as an unsigned 64-bit varint, so -1 takes ten bytes.
        gift.giftCount = giftCount;
        // toByteArray sizes the array from computeSerializedSize and then calls writeTo, so those
        // two methods of BroadcastPersonGift must stay in step.
        sendGiftPushData(3011, MessageNano.toByteArray(gift));
    }

    /**
     * Builds a BroadCastMsg with one user and one text element and pushes the encoded message
     * directly, without the gift frame. count and sequence stay 0 and faceUrl stays empty, so none
     * of those fields is encoded.
     */
    public void sendMsgData()
    {
        PushDebugTool.BroadCastMsg msg = new PushDebugTool.BroadCastMsg();
        PushDebugTool.UserInfo info = new PushDebugTool.UserInfo();
        // The nested objects are linked before they are filled; this order works because nothing
        // is serialized until the doDebugPush argument is evaluated at the end.
        msg.user = info;
        info.uid = DEBUG_UID;
        info.nickName = "tester";
        info.extraInfo = "aaa";
        info.pid = DEBUB_PID;
        msg.content = new PushDebugTool.MsgContent();
        msg.content.elements = new PushDebugTool.MsgElement[1];
        PushDebugTool.MsgElement element = new PushDebugTool.MsgElement();
        // Chained assignment: the new TextElement becomes element.text and is also kept in
        // textElement so the encoding step below can fill it.
        PushDebugTool.TextElement textElement = element.text = new PushDebugTool.TextElement();
        msg.content.elements[0] = element;
        try
        {
            // UTF-16LE turns each character of this ASCII sample into two bytes, the second of
            // them zero, so content is twice the string length.
            textElement.content = "textexttexttexttexttexttextttext".getBytes("utf-16LE");
        }
        catch (Exception e)
        {
            // The checked exception cannot arise for UTF-16LE, a charset every Java platform must
            // support. If it did arise, content would stay empty and the TextElement would encode
            // to nothing.
            e.printStackTrace();
        }
        // Set after the element is already stored in the array; the order does not matter because
        // the array holds the same object reference.
        element.elementType = 1;
        // The message goes out bare, with 33 as the first argument and MsgSpeed.CONST, while the
        // gift and ext-data paths use NON_CONST.
        roomPushService.doDebugPush(33, MessageNano.toByteArray(msg), 0, DEBUG_UID, MsgSpeed.CONST);
    }

    /**
     * Sends a PushExtData with type 4 whose data holds a JSON object as bytes, encoded directly
     * without the gift frame.
     */
    public void sendNobleEnter()
    {
        PushDebugTool.PushExtData extData = new PushDebugTool.PushExtData();
        extData.type = 4;
        // The JSON stays opaque bytes: PushExtData only length-prefixes it as field 3, and
        // getBytes uses the default charset.
        extData.data = "{\"nobleLevel\":300,\"nick\":\"TestNick\",\"face\":\"http://avatar.example/sample_avatar_200.jpg\",\"resourceId\":\"gaojijiaoche0911\",\"pid\":\"1549087329811854\",\"uid\":\"3548210290\"}".getBytes();
        roomPushService.doDebugPush(162, MessageNano.toByteArray(extData), 0, DEBUG_UID, MsgSpeed.NON_CONST);
    }

    /**
     * Gift message with field numbers 1 to 26, skipping 12, 21 and 23. The first five fields are
     * always written, even at zero or empty. Every later field is written only when it differs
     * from its default, and computeSerializedSize mirrors that rule exactly.
     */
    public static class BroadcastPersonGift extends MessageNano
    {
        /**
         * Shared zero-length array handed out by emptyArray. It is volatile so that a thread which
         * sees it as non-null also sees the finished array.
         */
        private static volatile BroadcastPersonGift[] emptyArrayCache;
        public byte[] extraData;
        public long giftCount;
        public byte[] giftDesc;
        public int giftKind;
        public byte[] giftTitle;
        public long giftPrice;
        public int comboCount;
        public int comboIndex;
        public int timestamp;
        public int showType;
        public byte[] senderFace;
        public int rank;
        public byte[] senderName;
        public long receiverUid;
        public byte[] giftIcon;
        public long seqNo;
        public long sendUid;
        public long roomId;
        public byte[] giftUrl;
        public long timeoutMs;
        public int priority;
        public int flag;
        public int level;

        /**
         * Double-checked lazy initialisation. The first null check skips the lock once the array
         * exists, and the second check under InternalNano.LAZY_INIT_LOCK stops two racing threads
         * from both creating one, so every call returns the same instance.
         */
        public static PushDebugTool.BroadcastPersonGift[] emptyArray()
        {
            if (emptyArrayCache == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK)
                {
                    if (emptyArrayCache == null) {
                        emptyArrayCache = new BroadcastPersonGift[0];
                    }
                }
            }
            return emptyArrayCache;
        }

        /**
         * Runs reset so every byte field starts as the shared empty array instead of null. The
         * Arrays.equals checks and the unconditional writeBytes calls in the serializers depend on
         * these fields being non-null.
         */
        public BroadcastPersonGift()
        {
            reset();
        }

        /**
         * Restores every field to its proto default, with all byte fields sharing the one
         * WireFormatNano.EMPTY_BYTES array. It sets cachedSize to -1 so the next size request
         * recomputes instead of reusing a stale value, and returns this for chaining.
         */
        public BroadcastPersonGift reset()
        {
            giftKind = 0;
            sendUid = 0L;
            receiverUid = 0L;
            byte[] emptyBytes = WireFormatNano.EMPTY_BYTES;
            senderName = emptyBytes;
            senderFace = emptyBytes;
            giftCount = 0L;
            giftPrice = 0L;
            comboCount = 0;
            comboIndex = 0;
            timestamp = 0;
            showType = 0;
            extraData = emptyBytes;
            seqNo = 0L;
            roomId = 0L;
            giftIcon = emptyBytes;
            giftUrl = emptyBytes;
            priority = 0;
            timeoutMs = 0L;
            giftTitle = emptyBytes;
            giftDesc = emptyBytes;
            level = 0;
            rank = 0;
            flag = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize()
        {
            // Fields 1 to 5 are counted unconditionally, matching writeTo, so even a freshly reset
            // gift is not empty. Each costs a one-byte tag plus a one-byte zero value or zero
            // length, which makes 10 bytes for an all-default gift.
            int i = super.computeSerializedSize() + CodedOutputByteBufferNano.computeUInt32Size(1, giftKind) + CodedOutputByteBufferNano.computeUInt64Size(2, sendUid) + CodedOutputByteBufferNano.computeBytesSize(3, senderName) + CodedOutputByteBufferNano.computeUInt64Size(4, receiverUid) + CodedOutputByteBufferNano.computeBytesSize(5, senderFace);
            // Each later field adds its tag and value size only when nonzero; the reused locals l
            // and j just hold the value of the current field.
            long l = giftCount;
            if (l != 0L) {
                i += CodedOutputByteBufferNano.computeUInt64Size(6, l);
            }
            l = giftPrice;
            if (l != 0L) {
                i += CodedOutputByteBufferNano.computeUInt64Size(7, l);
            }
            int j = comboCount;
            if (j != 0) {
                i += CodedOutputByteBufferNano.computeUInt32Size(8, j);
            }
            j = comboIndex;
            if (j != 0) {
                i += CodedOutputByteBufferNano.computeUInt32Size(9, j);
            }
            j = timestamp;
            if (j != 0) {
                i += CodedOutputByteBufferNano.computeUInt32Size(10, j);
            }
            j = showType;
            if (j != 0) {
                i += CodedOutputByteBufferNano.computeUInt32Size(11, j);
            }
            // Byte fields are judged empty by content, not identity, so any zero-length array is
            // skipped. A non-empty one costs a tag, a length varint and its bytes; for example 10
            // bytes cost 1 + 1 + 10 = 12.
            if (!Arrays.equals(extraData, WireFormatNano.EMPTY_BYTES)) {
                i += CodedOutputByteBufferNano.computeBytesSize(13, extraData);
            }
            l = seqNo;
            if (l != 0L) {
                i += CodedOutputByteBufferNano.computeUInt64Size(14, l);
            }
            l = roomId;
            if (l != 0L) {
                i += CodedOutputByteBufferNano.computeUInt64Size(15, l);
            }
            if (!Arrays.equals(giftIcon, WireFormatNano.EMPTY_BYTES)) {
                i += CodedOutputByteBufferNano.computeBytesSize(16, giftIcon);
            }
            if (!Arrays.equals(giftUrl, WireFormatNano.EMPTY_BYTES)) {
                i += CodedOutputByteBufferNano.computeBytesSize(17, giftUrl);
            }
            j = priority;
            if (j != 0) {
                i += CodedOutputByteBufferNano.computeUInt32Size(18, j);
            }
            l = timeoutMs;
            if (l != 0L) {
                i += CodedOutputByteBufferNano.computeUInt64Size(19, l);
            }
            if (!Arrays.equals(giftTitle, WireFormatNano.EMPTY_BYTES)) {
                i += CodedOutputByteBufferNano.computeBytesSize(20, giftTitle);
            }
            if (!Arrays.equals(giftDesc, WireFormatNano.EMPTY_BYTES)) {
                // Field 22 must use the same number in writeTo and mergeFrom, where it appears as
                // tag 178 = 22 << 3 | 2.
                i += CodedOutputByteBufferNano.computeBytesSize(22, giftDesc);
            }
            j = level;
            if (j != 0) {
                i += CodedOutputByteBufferNano.computeUInt32Size(24, j);
            }
            j = rank;
            if (j != 0) {
                i += CodedOutputByteBufferNano.computeUInt32Size(25, j);
            }
            j = flag;
            if (j != 0) {
                i += CodedOutputByteBufferNano.computeUInt32Size(26, j);
            }
            return i;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException
        {
            // Fields are written in ascending field order and must add up to exactly
            // computeSerializedSize bytes. The buffer given by toByteArray has no spare room, so
            // any extra bytes written here would make the output throw.
            output.writeUInt32(1, giftKind);
            output.writeUInt64(2, sendUid);
            output.writeBytes(3, senderName);
            output.writeUInt64(4, receiverUid);
            output.writeBytes(5, senderFace);
            long l = giftCount;
            if (l != 0L) {
                output.writeUInt64(6, l);
            }
            l = giftPrice;
            if (l != 0L) {
                output.writeUInt64(7, l);
            }
            int i = comboCount;
            if (i != 0) {
                output.writeUInt32(8, i);
            }
            i = comboIndex;
            if (i != 0) {
                output.writeUInt32(9, i);
            }
            i = timestamp;
            if (i != 0) {
                output.writeUInt32(10, i);
            }
            i = showType;
            if (i != 0) {
                output.writeUInt32(11, i);
            }
            if (!Arrays.equals(extraData, WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(13, extraData);
            }
            l = seqNo;
            if (l != 0L) {
                output.writeUInt64(14, l);
            }
            l = roomId;
            if (l != 0L) {
                output.writeUInt64(15, l);
            }
            if (!Arrays.equals(giftIcon, WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(16, giftIcon);
            }
            if (!Arrays.equals(giftUrl, WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(17, giftUrl);
            }
            i = priority;
            if (i != 0) {
                output.writeUInt32(18, i);
            }
            l = timeoutMs;
            if (l != 0L) {
                output.writeUInt64(19, l);
            }
            if (!Arrays.equals(giftTitle, WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(20, giftTitle);
            }
            if (!Arrays.equals(giftDesc, WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(22, giftDesc);
            }
            i = level;
            if (i != 0) {
                output.writeUInt32(24, i);
            }
            i = rank;
            if (i != 0) {
                output.writeUInt32(25, i);
            }
            i = flag;
            if (i != 0) {
                output.writeUInt32(26, i);
            }
            super.writeTo(output);
        }

        @Override
        public MessageNano mergeFrom(CodedInputByteBufferNano input)
                throws IOException
        {
            // The room's gift push (GiftService) reads the fields writeTo writes; unknown fields are skipped.
            for (;;)
            {
                // Each tag packs the field number and wire type as number << 3 | type. So 8 is
                // field 1 as a varint, 26 is field 3 length-delimited, and 130 is field 16
                // length-delimited. A tag of 0 means the input is exhausted.
                int tag = input.readTag();
                switch (tag)
                {
                    case 0:
                        return this;
                    case 8:
                        // A field that occurs more than once in the input simply overwrites the
                        // earlier value.
                        giftKind = input.readUInt32();
                        break;
                    case 16:
                        sendUid = input.readUInt64();
                        break;
                    case 26:
                        senderName = input.readBytes();
                        break;
                    case 32:
                        receiverUid = input.readUInt64();
                        break;
                    case 42:
                        senderFace = input.readBytes();
                        break;
                    case 48:
                        giftCount = input.readUInt64();
                        break;
                    case 56:
                        giftPrice = input.readUInt64();
                        break;
                    case 64:
                        comboCount = input.readUInt32();
                        break;
                    case 72:
                        comboIndex = input.readUInt32();
                        break;
                    case 80:
                        timestamp = input.readUInt32();
                        break;
                    case 88:
                        showType = input.readUInt32();
                        break;
                    case 106:
                        extraData = input.readBytes();
                        break;
                    case 112:
                        seqNo = input.readUInt64();
                        break;
                    case 120:
                        roomId = input.readUInt64();
                        break;
                    case 130:
                        giftIcon = input.readBytes();
                        break;
                    case 138:
                        giftUrl = input.readBytes();
                        break;
                    case 144:
                        priority = input.readUInt32();
                        break;
                    case 152:
                        timeoutMs = input.readUInt64();
                        break;
                    case 162:
                        giftTitle = input.readBytes();
                        break;
                    case 178:
                        giftDesc = input.readBytes();
                        break;
                    case 192:
                        level = input.readUInt32();
                        break;
                    case 200:
                        rank = input.readUInt32();
                        break;
                    case 208:
                        flag = input.readUInt32();
                        break;
                    default:
                        // parseUnknownField skips the unknown field and returns false on an
                        // end-group tag, which ends this message.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                }
            }
        }
    }

    /**
     * Integer constants in four groups: error codes offset from errorBase (10000 + 1, 2 and 3),
     * modes 0 to 2, statuses 0 to 3, and protocolMagic.
     */
    public interface IliveWordSvrMod
    {
        public static final int errorAuth = 10002;
        public static final int errorBase = 10000;
        public static final int errorLimit = 10003;
        public static final int errorTimeout = 10001;
        public static final int modeDefault = 0;
        public static final int modeFast = 1;
        public static final int modeSafe = 2;
        public static final int protocolMagic = 29953;
        public static final int statusFailed = 2;
        public static final int statusNone = 0;
        public static final int statusOk = 1;
        public static final int statusRetry = 3;
    }

    /**
     * Ext-data message. type is encoded as uint32, while code, level and extra use signed int32,
     * so a negative value in those three costs a ten-byte varint. Zero values and an empty data
     * array are omitted, so a reset PushExtData encodes to zero bytes.
     */
    public static class PushExtData extends MessageNano
    {
        private static volatile PushExtData[] emptyArrayCache;
        public byte[] data;
        public int code;
        public int extra;
        public int level;
        public int type;

        public static PushExtData[] emptyArray()
        {
            if (emptyArrayCache == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK)
                {
                    if (emptyArrayCache == null) {
                        emptyArrayCache = new PushExtData[0];
                    }
                }
            }
            return emptyArrayCache;
        }

        public PushExtData()
        {
            reset();
        }

        public PushExtData reset()
        {
            type = 0;
            code = 0;
            data = WireFormatNano.EMPTY_BYTES;
            level = 0;
            extra = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize()
        {
            int i = super.computeSerializedSize();
            int j = type;
            if (j != 0) {
                i += CodedOutputByteBufferNano.computeUInt32Size(1, j);
            }
            j = code;
            if (j != 0) {
                // computeInt32Size must pair with writeInt32 in writeTo; switching only one side
                // to the uint32 variant would make size and output disagree for negative values.
                i += CodedOutputByteBufferNano.computeInt32Size(2, j);
            }
            if (!Arrays.equals(data, WireFormatNano.EMPTY_BYTES)) {
                i += CodedOutputByteBufferNano.computeBytesSize(3, data);
            }
            j = level;
            if (j != 0) {
                i += CodedOutputByteBufferNano.computeInt32Size(4, j);
            }
            j = extra;
            if (j != 0) {
                i += CodedOutputByteBufferNano.computeInt32Size(5, j);
            }
            return i;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException
        {
            int i = type;
            if (i != 0) {
                output.writeUInt32(1, i);
            }
            i = code;
            if (i != 0) {
                output.writeInt32(2, i);
            }
            if (!Arrays.equals(data, WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(3, data);
            }
            i = level;
            if (i != 0) {
                output.writeInt32(4, i);
            }
            i = extra;
            if (i != 0) {
                output.writeInt32(5, i);
            }
            super.writeTo(output);
        }

        @Override
        public MessageNano mergeFrom(CodedInputByteBufferNano input)
                throws IOException
        {
            return null;
        }
    }

    /**
     * Holds repeated elements as field 1 and extras as field 2. It has no reset, so both arrays
     * start null until assigned; the serializers accept null arrays and skip null entries.
     */
    public static class MsgContent extends MessageNano
    {
        private static volatile MsgContent[] emptyArrayCache;
        public PushDebugTool.ExtData[] extras;
        public PushDebugTool.MsgElement[] elements;

        public static MsgContent[] emptyArray()
        {
            if (emptyArrayCache == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK)
                {
                    if (emptyArrayCache == null) {
                        emptyArrayCache = new MsgContent[0];
                    }
                }
            }
            return emptyArrayCache;
        }

        @Override
        public int computeSerializedSize()
        {
            int i = super.computeSerializedSize();
            PushDebugTool.MsgElement[] elementArray = elements;
            // j is declared here but only drives the extras loop below; the elements loop uses its
            // own counter k.
            int j = 0;
            if ((elementArray != null) && (elementArray.length > 0))
            {
                int k = 0;
                for (;;)
                {
                    if (k >= elements.length) {
                        break;
                    }
                    PushDebugTool.MsgElement element = elements[k];
                    if (element != null) {
                        // Each non-null element adds its own tag, length prefix and nested size;
                        // two elements of 5 bytes each add 2 × (1 + 1 + 5) = 14.
                        i += CodedOutputByteBufferNano.computeMessageSize(1, element);
                    }
                    k++;
                }
            }
            PushDebugTool.ExtData[] extDataArray = extras;
            if ((extDataArray != null) && (extDataArray.length > 0))
            {
                for (;;)
                {
                    if (j >= extras.length) {
                        break;
                    }
                    PushDebugTool.ExtData extData = extras[j];
                    if (extData != null) {
                        i += CodedOutputByteBufferNano.computeMessageSize(2, extData);
                    }
                    j++;
                }
            }
            return i;
        }

        public MsgContent()
        {
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException
        {
            PushDebugTool.MsgElement[] elementArray = elements;
            // i is the counter for the extras loop; the elements loop uses j.
            int i = 0;
            if ((elementArray != null) && (elementArray.length > 0))
            {
                int j = 0;
                for (;;)
                {
                    if (j >= elements.length) {
                        break;
                    }
                    PushDebugTool.MsgElement element = elements[j];
                    if (element != null) {
                        // writeMessage prefixes the element with its cached size, which the size
                        // pass in toByteArray has just refreshed. Fields changed between the two
                        // passes would leave that prefix wrong.
                        output.writeMessage(1, element);
                    }
                    j++;
                }
            }
            PushDebugTool.ExtData[] extDataArray = extras;
            if ((extDataArray != null) && (extDataArray.length > 0))
            {
                for (;;)
                {
                    if (i >= extras.length) {
                        break;
                    }
                    PushDebugTool.ExtData extData = extras[i];
                    if (extData != null) {
                        output.writeMessage(2, extData);
                    }
                    i++;
                }
            }
            super.writeTo(output);
        }

        @Override
        public MsgContent mergeFrom(CodedInputByteBufferNano input)
                throws IOException
        {
            return null;
        }
    }

    /**
     * Extra entry with a uint32 type (field 1), a byte payload (field 2) and uint32 flags (field
     * 3). All three are omitted at their defaults, so a reset ExtData inside MsgContent costs just
     * a tag and a zero length.
     */
    public static class ExtData extends MessageNano
    {
        private static volatile ExtData[] emptyArrayCache;
        public byte[] payload;
        public int flags;
        public int type;

        public static ExtData[] emptyArray()
        {
            if (emptyArrayCache == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK)
                {
                    if (emptyArrayCache == null) {
                        emptyArrayCache = new ExtData[0];
                    }
                }
            }
            return emptyArrayCache;
        }

        public ExtData()
        {
            reset();
        }

        public ExtData reset()
        {
            type = 0;
            payload = WireFormatNano.EMPTY_BYTES;
            flags = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize()
        {
            int i = super.computeSerializedSize();
            int j = type;
            if (j != 0) {
                i += CodedOutputByteBufferNano.computeUInt32Size(1, j);
            }
            if (!Arrays.equals(payload, WireFormatNano.EMPTY_BYTES)) {
                i += CodedOutputByteBufferNano.computeBytesSize(2, payload);
            }
            j = flags;
            if (j != 0) {
                i += CodedOutputByteBufferNano.computeUInt32Size(3, j);
            }
            return i;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException
        {
            int i = type;
            if (i != 0) {
                output.writeUInt32(1, i);
            }
            if (!Arrays.equals(payload, WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(2, payload);
            }
            i = flags;
            if (i != 0) {
                output.writeUInt32(3, i);
            }
            super.writeTo(output);
        }

        @Override
        public ExtData mergeFrom(CodedInputByteBufferNano input)
                throws IOException
        {
            return null;
        }
    }

    /**
     * One content element: elementType as signed int32 field 1, an optional nested TextElement as
     * field 2, and value as uint64 field 4.
     */
    public static class MsgElement extends MessageNano
    {
        private static volatile MsgElement[] emptyArrayCache;
        public int elementType;
        public PushDebugTool.TextElement text;
        public long value;

        public static MsgElement[] emptyArray()
        {
            if (emptyArrayCache == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK)
                {
                    if (emptyArrayCache == null) {
                        emptyArrayCache = new MsgElement[0];
                    }
                }
            }
            return emptyArrayCache;
        }

        public MsgElement()
        {
            reset();
        }

        public MsgElement reset()
        {
            elementType = 0;
            text = null;
            value = 0L;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize()
        {
            int i = super.computeSerializedSize();
            int j = elementType;
            if (j != 0) {
                i += CodedOutputByteBufferNano.computeInt32Size(1, j);
            }
            PushDebugTool.TextElement textElement = text;
            // A null text is omitted, but a non-null empty TextElement is still written as tag 2
            // followed by length 0.
            if (textElement != null) {
                i += CodedOutputByteBufferNano.computeMessageSize(2, textElement);
            }
            long l = value;
            if (l != 0L) {
                i += CodedOutputByteBufferNano.computeUInt64Size(4, l);
            }
            return i;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException
        {
            int i = elementType;
            if (i != 0) {
                output.writeInt32(1, i);
            }
            PushDebugTool.TextElement textElement = text;
            if (textElement != null) {
                output.writeMessage(2, textElement);
            }
            long l = value;
            if (l != 0L) {
                output.writeUInt64(4, l);
            }
            super.writeTo(output);
        }

        @Override
        public MsgElement mergeFrom(CodedInputByteBufferNano input)
                throws IOException
        {
            return null;
        }
    }

    /**
     * Single byte field 1. sendMsgData stores UTF-16LE bytes here, and this class passes them
     * through without regard to their encoding.
     */
    public static class TextElement extends MessageNano
    {
        private static volatile TextElement[] emptyArrayCache;
        public byte[] content;

        public static TextElement[] emptyArray()
        {
            if (emptyArrayCache == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK)
                {
                    if (emptyArrayCache == null) {
                        emptyArrayCache = new TextElement[0];
                    }
                }
            }
            return emptyArrayCache;
        }

        public TextElement()
        {
            reset();
        }

        public TextElement reset()
        {
            content = WireFormatNano.EMPTY_BYTES;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize()
        {
            int i = super.computeSerializedSize();
            // Empty content writes nothing; 10 content bytes would cost 1 tag + 1 length + 10 =
            // 12.
            if (!Arrays.equals(content, WireFormatNano.EMPTY_BYTES)) {
                i += CodedOutputByteBufferNano.computeBytesSize(1, content);
            }
            return i;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException
        {
            if (!Arrays.equals(content, WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(1, content);
            }
            super.writeTo(output);
        }

        @Override
        public TextElement mergeFrom(CodedInputByteBufferNano input)
                throws IOException
        {
            return null;
        }
    }

    /**
     * Top-level text message: user and content as nested fields 1 and 2, and count and sequence as
     * uint32 fields 3 and 4.
     */
    public static class BroadCastMsg extends MessageNano
    {
        private static volatile BroadCastMsg[] emptyArrayCache;
        public int count;
        public PushDebugTool.MsgContent content;
        public int sequence;
        public PushDebugTool.UserInfo user;

        public static BroadCastMsg[] emptyArray()
        {
            if (emptyArrayCache == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK)
                {
                    if (emptyArrayCache == null) {
                        emptyArrayCache = new BroadCastMsg[0];
                    }
                }
            }
            return emptyArrayCache;
        }

        public BroadCastMsg()
        {
            reset();
        }

        public BroadCastMsg reset()
        {
            user = null;
            content = null;
            count = 0;
            sequence = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize()
        {
            int i = super.computeSerializedSize();
            // The nested messages pass through an Object local and are cast back to MessageNano. A
            // null user or content is omitted, so a freshly reset message encodes to zero bytes.
            Object message = user;
            if (message != null) {
                i += CodedOutputByteBufferNano.computeMessageSize(1, (MessageNano)message);
            }
            message = content;
            if (message != null) {
                i += CodedOutputByteBufferNano.computeMessageSize(2, (MessageNano)message);
            }
            int j = count;
            if (j != 0) {
                i += CodedOutputByteBufferNano.computeUInt32Size(3, j);
            }
            j = sequence;
            if (j != 0) {
                i += CodedOutputByteBufferNano.computeUInt32Size(4, j);
            }
            return i;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException
        {
            Object message = user;
            if (message != null) {
                output.writeMessage(1, (MessageNano)message);
            }
            message = content;
            if (message != null) {
                output.writeMessage(2, (MessageNano)message);
            }
            int i = count;
            if (i != 0) {
                output.writeUInt32(3, i);
            }
            i = sequence;
            if (i != 0) {
                output.writeUInt32(4, i);
            }
            super.writeTo(output);
        }

        @Override
        public MessageNano mergeFrom(CodedInputByteBufferNano input)
                throws IOException
        {
            return null;
        }
    }

    /**
     * uid as uint64 plus four strings, each omitted when zero or empty. The string checks call
     * equals on the field, so these fields must never be null; reset sets them all to the empty
     * string.
     */
    public static class UserInfo extends MessageNano
    {
        private static volatile UserInfo[] emptyArrayCache;
        public String extraInfo;
        public String faceUrl;
        public String nickName;
        public String pid;
        public long uid;

        public static UserInfo[] emptyArray()
        {
            if (emptyArrayCache == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK)
                {
                    if (emptyArrayCache == null) {
                        emptyArrayCache = new UserInfo[0];
                    }
                }
            }
            return emptyArrayCache;
        }

        public UserInfo()
        {
            reset();
        }

        public UserInfo reset()
        {
            uid = 0L;
            nickName = "";
            faceUrl = "";
            extraInfo = "";
            pid = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize()
        {
            int i = super.computeSerializedSize();
            long l = uid;
            if (l != 0L) {
                i += CodedOutputByteBufferNano.computeUInt64Size(1, l);
            }
            if (!nickName.equals("")) {
                // computeStringSize counts UTF-8 bytes, not chars, so a non-ASCII nickname costs
                // more than its length. The six-letter sample nick costs 1 tag + 1 length + 6 = 8
                // bytes.
                i += CodedOutputByteBufferNano.computeStringSize(2, nickName);
            }
            if (!faceUrl.equals("")) {
                i += CodedOutputByteBufferNano.computeStringSize(3, faceUrl);
            }
            if (!extraInfo.equals("")) {
                i += CodedOutputByteBufferNano.computeStringSize(4, extraInfo);
            }
            if (!pid.equals("")) {
                i += CodedOutputByteBufferNano.computeStringSize(5, pid);
            }
            return i;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException
        {
            long l = uid;
            if (l != 0L) {
                output.writeUInt64(1, l);
            }
            if (!nickName.equals("")) {
                // writeString encodes as UTF-8, which must match the byte count computeStringSize
                // produced for the same string.
                output.writeString(2, nickName);
            }
            if (!faceUrl.equals("")) {
                output.writeString(3, faceUrl);
            }
            if (!extraInfo.equals("")) {
                output.writeString(4, extraInfo);
            }
            if (!pid.equals("")) {
                output.writeString(5, pid);
            }
            super.writeTo(output);
        }

        @Override
        public UserInfo mergeFrom(CodedInputByteBufferNano input)
                throws IOException
        {
            return null;
        }
    }
}
