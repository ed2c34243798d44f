/*
 * Defines two protobuf nano messages: a play-state record for a room, and the per-video entries it
 * holds. Decoding goes through the static parseFrom methods. Each one builds a cleared instance
 * and runs mergeFrom, which dispatches on each wire tag until it reaches end of input or an
 * end-group tag. Encoding runs writeTo, which emits fields in field-number order and leaves out
 * fields that hold their default value. computeSerializedSize applies the same skip conditions as
 * writeTo, so the precomputed length matches the bytes written. VideoInfo is nested as repeated
 * field 5 and is coded the same way.
 */
package com.tencent.ilivesdk.avplayerservice.push.ProtocolVideoState.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;
import java.util.Arrays;

public final class VideoPlayInfo extends MessageNano {
    /**
     * Allowed values of VideoInfo.buffingFlag: the nested mergeFrom stores only these two, and its
     * clear starts the flag at VIDEO_IS_BUFFING.
     */
    public static final int VIDEO_IS_BUFFING = 1;
    public static final int VIDEO_IS_PLAYING = 2;
    /**
     * Shared zero-length array created lazily by emptyArray; volatile so that a thread that sees
     * it non-null also sees the fully built array.
     */
    private static volatile VideoPlayInfo[] _emptyArray;
    public long fatherRoomID;
    public long mainRoomID;
    /**
     * These IDs travel as unsigned 64-bit varints, so wire values above Long.MAX_VALUE read back
     * as negative longs.
     */
    public long roomID;
    public int roomType;
    public int sessionGroupid;
    /**
     * Non-null after clear; a zero-length array counts as unset and is left out of the encoding.
     */
    public byte[] sessionid;
    /**
     * Repeated field 5; it starts as the shared empty array, and mergeFrom appends to it rather
     * than replacing it.
     */
    public VideoInfo[] videoInfoList;
    public int videoKind;

    public VideoPlayInfo() {
        // Every field gets its default, so a fresh instance encodes only field 1.
        clear();
    }

    /**
     * Double-checked lazy creation under the library's shared lock; every caller gets the same
     * zero-length instance.
     */
    public static VideoPlayInfo[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new VideoPlayInfo[0];
                }
            }
        }
        return _emptyArray;
    }

    /**
     * Throws InvalidProtocolBufferNanoException when data is not a well-formed encoding of this
     * message.
     */
    public static VideoPlayInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new VideoPlayInfo(), data);
    }

    public static VideoPlayInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new VideoPlayInfo().mergeFrom(input);
    }

    /**
     * Setting cachedSize to -1 marks any earlier size computation as stale after the fields are
     * reset. Returns this for chaining.
     */
    public VideoPlayInfo clear() {
        this.videoKind = 0;
        this.sessionid = WireFormatNano.EMPTY_BYTES;
        this.roomID = 0;
        this.roomType = 0;
        this.videoInfoList = VideoInfo.emptyArray();
        this.sessionGroupid = 0;
        this.mainRoomID = 0;
        this.fatherRoomID = 0;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Field 1 is written even when zero, unlike every other field here, so the encoding always
        // carries at least its tag and value, which is two bytes for zero.
        output.writeUInt32(1, this.videoKind);
        // Arrays.equals compares contents, so any zero-length array is treated as unset, not only
        // the shared EMPTY_BYTES instance.
        if (!Arrays.equals(this.sessionid, WireFormatNano.EMPTY_BYTES)) {
            output.writeBytes(2, this.sessionid);
        }
        if (this.roomID != 0) {
            output.writeUInt64(3, this.roomID);
        }
        if (this.roomType != 0) {
            output.writeUInt32(4, this.roomType);
        }
        // Each non-null element is written as its own length-delimited record under tag 42; null
        // slots are skipped and leave no gap in the encoding.
        if (this.videoInfoList != null && this.videoInfoList.length > 0) {
            for (int i = 0; i < this.videoInfoList.length; i++) {
                VideoInfo element = this.videoInfoList[i];
                if (element != null) {
                    output.writeMessage(5, element);
                }
            }
        }
        if (this.sessionGroupid != 0) {
            output.writeUInt32(6, this.sessionGroupid);
        }
        if (this.mainRoomID != 0) {
            output.writeUInt64(7, this.mainRoomID);
        }
        if (this.fatherRoomID != 0) {
            output.writeUInt64(8, this.fatherRoomID);
        }
        // The base class contribution is written after all known fields.
        super.writeTo(output);
    }

    @Override
    public VideoPlayInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
        int arrayLength;
        int arrayLength2;
        int arrayLength3;
        // readTag returns 0 at end of input, which ends the loop. Each tag is the field number
        // shifted left three bits plus the wire type; for example, field 5 as length-delimited
        // gives 5*8+2 = 42.
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 8:
                    this.videoKind = input.readUInt32();
                    continue;
                case 18:
                    this.sessionid = input.readBytes();
                    continue;
                case 24:
                    this.roomID = input.readUInt64();
                    continue;
                case 32:
                    this.roomType = input.readUInt32();
                    continue;
                case 42:
                    // Counts how many tag-42 records follow back to back, starting with the one
                    // just read, and leaves the read position unchanged. Example: with two entries
                    // already held and three consecutive records, the new array has 5 slots, slots
                    // 0-1 are copied and slots 2-4 are read.
                    arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 42);
                    arrayLength2 = this.videoInfoList == null ? 0 : this.videoInfoList.length;
                    VideoInfo[] newArray = new VideoInfo[(arrayLength2 + arrayLength)];
                    if (arrayLength2 != 0) {
                        System.arraycopy(this.videoInfoList, 0, newArray, 0, arrayLength2);
                    }
                    arrayLength3 = arrayLength2;
                    // Each record except the last is followed by a readTag that consumes the next
                    // tag-42 header. The last record's following tag is left for the outer loop to
                    // read.
                    while (arrayLength3 < newArray.length - 1) {
                        newArray[arrayLength3] = new VideoInfo();
                        input.readMessage(newArray[arrayLength3]);
                        input.readTag();
                        arrayLength3++;
                    }
                    newArray[arrayLength3] = new VideoInfo();
                    input.readMessage(newArray[arrayLength3]);
                    // The list is assigned only after all records parse, so an IOException midway
                    // leaves the previous list in place.
                    this.videoInfoList = newArray;
                    continue;
                case 48:
                    this.sessionGroupid = input.readUInt32();
                    continue;
                case 56:
                    this.mainRoomID = input.readUInt64();
                    continue;
                case 64:
                    this.fatherRoomID = input.readUInt64();
                    continue;
                // parseUnknownField skips tags this message does not know. It returns false on an
                // end-group tag, which ends this message.
                default:
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    continue;
            }
        }
    }

    @Override
    public int computeSerializedSize() {
        // Starts from the base size plus field 1, which writeTo always emits. Each later check
        // must match writeTo's condition, or the length prefix an enclosing message writes for
        // this one will disagree with the bytes actually written.
        int size = super.computeSerializedSize() + CodedOutputByteBufferNano.computeUInt32Size(1, this.videoKind);
        if (!Arrays.equals(this.sessionid, WireFormatNano.EMPTY_BYTES)) {
            size += CodedOutputByteBufferNano.computeBytesSize(2, this.sessionid);
        }
        if (this.roomID != 0) {
            size += CodedOutputByteBufferNano.computeUInt64Size(3, this.roomID);
        }
        if (this.roomType != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(4, this.roomType);
        }
        if (this.videoInfoList != null && this.videoInfoList.length > 0) {
            for (int i = 0; i < this.videoInfoList.length; i++) {
                VideoInfo element = this.videoInfoList[i];
                if (element != null) {
                    // Counts the tag, the length prefix and the element's own size; null elements
                    // are skipped, as in writeTo.
                    size += CodedOutputByteBufferNano.computeMessageSize(5, element);
                }
            }
        }
        if (this.sessionGroupid != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(6, this.sessionGroupid);
        }
        if (this.mainRoomID != 0) {
            size += CodedOutputByteBufferNano.computeUInt64Size(7, this.mainRoomID);
        }
        if (this.fatherRoomID != 0) {
            // Returning early here gives the same total as adding the size and falling through.
            return size + CodedOutputByteBufferNano.computeUInt64Size(8, this.fatherRoomID);
        }
        return size;
    }

    /**
     * Per-video entry carried in VideoPlayInfo's repeated field 5. It is coded like its outer
     * class, but it has sixteen fields, two of which are nested messages.
     */
    public static final class VideoInfo extends MessageNano {
        private static volatile VideoInfo[] _emptyArray;
        public int alreadyTransFlag;
        public int buffingFlag;
        public GameCircleVideoLiveInfo gameCircleLivingInfo;
        public int liveType;
        public VideoLiveInfo livingInfo;
        public int pushOnStageTime;
        public long pushUin;
        public int setSourceFlag;
        public long stageUin;
        public int stageUserType;
        public int updateTime;
        public byte[] uuid;
        public int videoChanel;
        public int videoStartTime;
        /**
         * The unsigned 32-bit fields of this class are held in int, so wire values at or above
         * 2^31 read back as negative ints.
         */
        public int videoSvrInnerIP;
        public int videoSvrOuterIP;

        public VideoInfo() {
            clear();
        }

        public static VideoInfo[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new VideoInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static VideoInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new VideoInfo(), data);
        }

        public static VideoInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new VideoInfo().mergeFrom(input);
        }

        public VideoInfo clear() {
            this.videoChanel = 0;
            this.stageUin = 0;
            this.pushUin = 0;
            this.liveType = 0;
            // Nested messages start null and are created only when their field appears in the
            // input.
            this.livingInfo = null;
            // The default is 1 (VIDEO_IS_BUFFING), not 0. writeTo and computeSerializedSize
            // compare against 1 to decide whether to emit field 6.
            this.buffingFlag = 1;
            this.updateTime = 0;
            this.uuid = WireFormatNano.EMPTY_BYTES;
            this.gameCircleLivingInfo = null;
            this.videoSvrInnerIP = 0;
            this.videoSvrOuterIP = 0;
            this.pushOnStageTime = 0;
            this.stageUserType = 0;
            this.setSourceFlag = 0;
            this.alreadyTransFlag = 0;
            this.videoStartTime = 0;
            this.cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            output.writeUInt32(1, this.videoChanel);
            if (this.stageUin != 0) {
                output.writeUInt64(2, this.stageUin);
            }
            if (this.pushUin != 0) {
                output.writeUInt64(3, this.pushUin);
            }
            if (this.liveType != 0) {
                output.writeUInt32(4, this.liveType);
            }
            if (this.livingInfo != null) {
                output.writeMessage(5, this.livingInfo);
            }
            if (this.buffingFlag != 1) {
                // Written as a signed int32, so a negative value is sign-extended and takes ten
                // bytes on the wire.
                output.writeInt32(6, this.buffingFlag);
            }
            if (this.updateTime != 0) {
                output.writeUInt32(7, this.updateTime);
            }
            if (!Arrays.equals(this.uuid, WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(8, this.uuid);
            }
            if (this.gameCircleLivingInfo != null) {
                output.writeMessage(9, this.gameCircleLivingInfo);
            }
            if (this.videoSvrInnerIP != 0) {
                output.writeUInt32(10, this.videoSvrInnerIP);
            }
            if (this.videoSvrOuterIP != 0) {
                output.writeUInt32(11, this.videoSvrOuterIP);
            }
            if (this.pushOnStageTime != 0) {
                output.writeUInt32(12, this.pushOnStageTime);
            }
            if (this.stageUserType != 0) {
                output.writeUInt32(13, this.stageUserType);
            }
            if (this.setSourceFlag != 0) {
                output.writeUInt32(14, this.setSourceFlag);
            }
            if (this.alreadyTransFlag != 0) {
                output.writeUInt32(15, this.alreadyTransFlag);
            }
            if (this.videoStartTime != 0) {
                output.writeUInt32(16, this.videoStartTime);
            }
            super.writeTo(output);
        }

        @Override
        public VideoInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        this.videoChanel = input.readUInt32();
                        break;
                    case 16:
                        this.stageUin = input.readUInt64();
                        break;
                    case 24:
                        this.pushUin = input.readUInt64();
                        break;
                    case 32:
                        this.liveType = input.readUInt32();
                        break;
                    case 42:
                        // An existing livingInfo is reused, so a repeated field 5 merges into it
                        // instead of replacing it.
                        if (this.livingInfo == null) {
                            this.livingInfo = new VideoLiveInfo();
                        }
                        input.readMessage(this.livingInfo);
                        break;
                    case 48:
                        // Only 1 or 2 is stored. Any other value is read and dropped, leaving
                        // buffingFlag unchanged (1 after clear) and not keeping the value as an
                        // unknown field.
                        int value = input.readInt32();
                        switch (value) {
                            case 1:
                            case 2:
                                this.buffingFlag = value;
                                break;
                        }
                        break;
                    case 56:
                        this.updateTime = input.readUInt32();
                        break;
                    case 66:
                        this.uuid = input.readBytes();
                        break;
                    case 74:
                        // As with livingInfo, a second field 9 merges into the existing object.
                        if (this.gameCircleLivingInfo == null) {
                            this.gameCircleLivingInfo = new GameCircleVideoLiveInfo();
                        }
                        input.readMessage(this.gameCircleLivingInfo);
                        break;
                    case 80:
                        this.videoSvrInnerIP = input.readUInt32();
                        break;
                    case 88:
                        this.videoSvrOuterIP = input.readUInt32();
                        break;
                    case 96:
                        this.pushOnStageTime = input.readUInt32();
                        break;
                    case 104:
                        this.stageUserType = input.readUInt32();
                        break;
                    case 112:
                        this.setSourceFlag = input.readUInt32();
                        break;
                    case 120:
                        this.alreadyTransFlag = input.readUInt32();
                        break;
                    // Field 16's tag 128 needs two varint bytes, whereas the tags for fields 1 to
                    // 15 here fit in one.
                    case 128:
                        this.videoStartTime = input.readUInt32();
                        break;
                    default:
                        // Unknown tags are skipped; a false result, which parseUnknownField
                        // returns on an end-group tag, ends this message.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        @Override
        public int computeSerializedSize() {
            // Mirrors writeTo field by field; field 1 is counted unconditionally because it is
            // always written.
            int size = super.computeSerializedSize() + CodedOutputByteBufferNano.computeUInt32Size(1, this.videoChanel);
            if (this.stageUin != 0) {
                size += CodedOutputByteBufferNano.computeUInt64Size(2, this.stageUin);
            }
            if (this.pushUin != 0) {
                size += CodedOutputByteBufferNano.computeUInt64Size(3, this.pushUin);
            }
            if (this.liveType != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(4, this.liveType);
            }
            if (this.livingInfo != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(5, this.livingInfo);
            }
            // Must use the same default of 1 as writeTo, or the computed size and the written
            // bytes would differ whenever buffingFlag is 1.
            if (this.buffingFlag != 1) {
                size += CodedOutputByteBufferNano.computeInt32Size(6, this.buffingFlag);
            }
            if (this.updateTime != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(7, this.updateTime);
            }
            if (!Arrays.equals(this.uuid, WireFormatNano.EMPTY_BYTES)) {
                size += CodedOutputByteBufferNano.computeBytesSize(8, this.uuid);
            }
            if (this.gameCircleLivingInfo != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(9, this.gameCircleLivingInfo);
            }
            if (this.videoSvrInnerIP != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(10, this.videoSvrInnerIP);
            }
            if (this.videoSvrOuterIP != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(11, this.videoSvrOuterIP);
            }
            if (this.pushOnStageTime != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(12, this.pushOnStageTime);
            }
            if (this.stageUserType != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(13, this.stageUserType);
            }
            if (this.setSourceFlag != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(14, this.setSourceFlag);
            }
            if (this.alreadyTransFlag != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(15, this.alreadyTransFlag);
            }
            if (this.videoStartTime != 0) {
                // Returning early gives the same total as adding the size and falling through to
                // the final return.
                return size + CodedOutputByteBufferNano.computeUInt32Size(16, this.videoStartTime);
            }
            return size;
        }
    }
}
