/*
 * Defines a protobuf nano message describing video play state for a room (kind, session, room
 * ids), with a repeated nested VideoInfo message per video stream. Both classes follow the same
 * cycle: the constructor calls clear to set defaults, parseFrom creates a fresh instance and calls
 * mergeFrom, and writeTo and computeSerializedSize emit only fields that differ from those
 * defaults. Field 1 is the exception in both classes: it is written even when zero. mergeFrom
 * reads tags until end of input, overwriting scalars, merging into existing nested messages and
 * appending to the repeated list.
 */
package com.tencent.ilivesdk.avmediaservice.push.ProtocolVideoState.nano;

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
     * These are the only buffingFlag values mergeFrom accepts (field 6); 1 is also the default
     * that clear sets and that writeTo omits.
     */
    public static final int VIDEO_IS_BUFFING = 1;
    public static final int VIDEO_IS_PLAYING = 2;
    /**
     * Shared zero-length array created on first use by emptyArray; volatile so the double-checked
     * lazy init publishes a fully built array to other threads.
     */
    private static volatile VideoPlayInfo[] _emptyArray;
    public long fatherRoomID;
    public long mainRoomID;
    public long roomID;
    public int roomType;
    public int sessionGroupid;
    public byte[] sessionid;
    /**
     * Repeated field 5. clear sets it to the shared empty array rather than null, but writeTo and
     * computeSerializedSize also tolerate a null array and null entries, which they skip.
     */
    public VideoInfo[] videoInfoList;
    public int videoKind;

    /**
     * One video stream entry inside VideoPlayInfo.videoInfoList, with two optional nested messages
     * (fields 5 and 9) that are built only when they appear on the wire.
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
        public int videoSvrInnerIP;
        public int videoSvrOuterIP;

        public VideoInfo() {
            clear();
        }

        public static VideoInfo[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    // Second check under the lock stops two threads that both saw null from each
                    // creating and publishing their own array.
                    if (_emptyArray == null) {
                        _emptyArray = new VideoInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Throws InvalidProtocolBufferNanoException if the bytes are not a well-formed message.
         */
        public static VideoInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new VideoInfo(), data);
        }

        public static VideoInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new VideoInfo().mergeFrom(input);
        }

        /**
         * Defaults set here are the same values writeTo treats as absent, so a cleared instance
         * serializes to field 1 alone.
         */
        public VideoInfo clear() {
            this.videoChanel = 0;
            this.stageUin = 0;
            this.pushUin = 0;
            this.liveType = 0;
            this.livingInfo = null;
            // Default is 1, not 0, so an unset flag reads as buffering and is left off the wire.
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
            // -1 marks the cached size as stale so the next size query recomputes it after the
            // fields changed.
            this.cachedSize = -1;
            return this;
        }

        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Written unconditionally, even when 0; the matching term in computeSerializedSize
            // must stay unconditional too or the sizes will disagree.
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
            // Uses signed int32, unlike the other ints here, so a negative value would be encoded
            // as a ten-byte varint.
            if (this.buffingFlag != 1) {
                output.writeInt32(6, this.buffingFlag);
            }
            if (this.updateTime != 0) {
                output.writeUInt32(7, this.updateTime);
            }
            // Compared by content, so a fresh zero-length array is also treated as absent.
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
            // The base call adds nothing stored by this class; unknown fields read in mergeFrom
            // are not kept.
            super.writeTo(output);
        }

        /**
         * Must add exactly the bytes writeTo emits, under the same conditions, because this size
         * is used as the length prefix when the message is nested.
         */
        public int computeSerializedSize() {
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
                return size + CodedOutputByteBufferNano.computeUInt32Size(16, this.videoStartTime);
            }
            return size;
        }

        /**
         * Fields seen again overwrite earlier values, except livingInfo and gameCircleLivingInfo,
         * which merge into the instance already present.
         */
        public VideoInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                // readTag returns 0 at end of input, which ends the message.
                if (tag == 0) {
                    break;
                } else if (tag == 8) {
                    this.videoChanel = input.readUInt32();
                } else if (tag == 16) {
                    this.stageUin = input.readUInt64();
                } else if (tag == 24) {
                    this.pushUin = input.readUInt64();
                } else if (tag == 32) {
                    this.liveType = input.readUInt32();
                } else if (tag == 42) {
                    if (this.livingInfo == null) {
                        this.livingInfo = new VideoLiveInfo();
                    }
                    input.readMessage(this.livingInfo);
                } else if (tag == 48) {
                    // The value is always consumed; anything other than 1 or 2 is dropped and
                    // buffingFlag keeps its previous value.
                    int value = input.readInt32();
                    switch (value) {
                        case 1:
                        case 2:
                            this.buffingFlag = value;
                            break;
                        default:
                            break;
                    }
                } else if (tag == 56) {
                    this.updateTime = input.readUInt32();
                } else if (tag == 66) {
                    this.uuid = input.readBytes();
                } else if (tag == 74) {
                    if (this.gameCircleLivingInfo == null) {
                        this.gameCircleLivingInfo = new GameCircleVideoLiveInfo();
                    }
                    input.readMessage(this.gameCircleLivingInfo);
                } else if (tag == 80) {
                    this.videoSvrInnerIP = input.readUInt32();
                } else if (tag == 88) {
                    this.videoSvrOuterIP = input.readUInt32();
                } else if (tag == 96) {
                    this.pushOnStageTime = input.readUInt32();
                } else if (tag == 104) {
                    this.stageUserType = input.readUInt32();
                } else if (tag == 112) {
                    this.setSourceFlag = input.readUInt32();
                } else if (tag == 120) {
                    this.alreadyTransFlag = input.readUInt32();
                } else if (tag == 128) {
                    this.videoStartTime = input.readUInt32();
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    break;
                }
            }
            return this;
        }
    }

    /**
     * clear is needed here because the field defaults differ from Java's zero values (empty byte
     * arrays, empty list).
     */
    public VideoPlayInfo() {
        clear();
    }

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
     * Throws InvalidProtocolBufferNanoException on malformed bytes; the result starts from clear
     * defaults before merging.
     */
    public static VideoPlayInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new VideoPlayInfo(), data);
    }

    public static VideoPlayInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new VideoPlayInfo().mergeFrom(input);
    }

    /**
     * Uses the shared empty array for the list, so clearing allocates nothing and writeTo emits no
     * field 5.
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

    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Always written even when zero, mirrored unconditionally at the start of
        // computeSerializedSize.
        output.writeUInt32(1, this.videoKind);
        if (!Arrays.equals(this.sessionid, WireFormatNano.EMPTY_BYTES)) {
            output.writeBytes(2, this.sessionid);
        }
        if (this.roomID != 0) {
            output.writeUInt64(3, this.roomID);
        }
        if (this.roomType != 0) {
            output.writeUInt32(4, this.roomType);
        }
        // Each non-null element becomes its own length-delimited field 5 record, in array order.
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
        super.writeTo(output);
    }

    /**
     * Mirrors writeTo term for term; any condition added to one must be added to the other.
     */
    public int computeSerializedSize() {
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
        // Null elements are skipped here exactly as in writeTo, keeping the size equal to the
        // bytes written.
        if (this.videoInfoList != null && this.videoInfoList.length > 0) {
            int i = 0;
            while (true) {
                int current = i;
                if (current >= this.videoInfoList.length) {
                    break;
                }
                VideoInfo element = this.videoInfoList[current];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(5, element);
                }
                i = current + 1;
            }
        }
        if (this.sessionGroupid != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(6, this.sessionGroupid);
        }
        if (this.mainRoomID != 0) {
            size += CodedOutputByteBufferNano.computeUInt64Size(7, this.mainRoomID);
        }
        if (this.fatherRoomID != 0) {
            return size + CodedOutputByteBufferNano.computeUInt64Size(8, this.fatherRoomID);
        }
        return size;
    }

    /**
     * Scalars are overwritten by later occurrences, and videoInfoList grows by every field 5
     * record encountered.
     */
    public VideoPlayInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                break;
            } else if (tag == 8) {
                this.videoKind = input.readUInt32();
            } else if (tag == 18) {
                this.sessionid = input.readBytes();
            } else if (tag == 24) {
                this.roomID = input.readUInt64();
            } else if (tag == 32) {
                this.roomType = input.readUInt32();
            } else if (tag == 42) {
                // Counts how many consecutive tag-42 records start here without consuming them;
                // for example, 2 existing elements and 3 records on the wire give a new array of
                // 5.
                int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 42);
                int i = this.videoInfoList == null ? 0 : this.videoInfoList.length;
                VideoInfo[] newArray = new VideoInfo[(arrayLength + i)];
                if (i != 0) {
                    System.arraycopy(this.videoInfoList, 0, newArray, 0, i);
                }
                // Fills every slot but the last; in the example, indices 2 and 3 are read here and
                // index 4 after the loop.
                while (i < newArray.length - 1) {
                    newArray[i] = new VideoInfo();
                    input.readMessage(newArray[i]);
                    // Consumes the next record's 42 tag, which the count above guaranteed is
                    // there, so the next readMessage starts at its length.
                    input.readTag();
                    i++;
                }
                // The last element is read without a trailing readTag, because the outer loop
                // reads the following tag itself.
                newArray[i] = new VideoInfo();
                input.readMessage(newArray[i]);
                this.videoInfoList = newArray;
            } else if (tag == 48) {
                this.sessionGroupid = input.readUInt32();
            } else if (tag == 56) {
                this.mainRoomID = input.readUInt64();
            } else if (tag == 64) {
                this.fatherRoomID = input.readUInt64();
            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                break;
            }
        }
        return this;
    }
}
