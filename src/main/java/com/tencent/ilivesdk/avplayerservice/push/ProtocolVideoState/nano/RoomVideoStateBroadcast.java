/*
 * Represents a twelve-field protobuf nano broadcast, including a nested VideoLiveInfo message, a
 * byte description and a string, and moves it to and from the wire. Fields 1 to 5 are always
 * written. Fields 6 to 12 are written only when they differ from their defaults (null, zero, empty
 * bytes or empty string), and computeSerializedSize mirrors the checks and order in writeTo.
 * mergeFrom fills fields by tag, merges repeated occurrences of the nested message into one
 * instance, and keeps closeType only for the accepted values.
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

public final class RoomVideoStateBroadcast extends MessageNano {
    private static volatile RoomVideoStateBroadcast[] _emptyArray;
    public int avTypeChange;
    public byte[] closeDescription;
    public int closeType;
    public long delay;
    public int liveType;
    public int operType;
    public VideoLiveInfo playingInfos;
    public long roomID;
    public String sceneId;
    public long uin;
    public int userType;
    public int videoChanel;

    public RoomVideoStateBroadcast() {
        clear();
    }

    public static RoomVideoStateBroadcast[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new RoomVideoStateBroadcast[0];
                }
            }
        }
        return _emptyArray;
    }

    public static RoomVideoStateBroadcast parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new RoomVideoStateBroadcast(), data);
    }

    /**
     * playingInfos becomes null rather than a fresh object, so field 6 stays absent until it is
     * set or parsed. sceneId becomes the empty string, which both writers treat as absent.
     */
    public RoomVideoStateBroadcast clear() {
        this.uin = 0L;
        this.roomID = 0L;
        this.userType = 0;
        this.operType = 0;
        this.liveType = 0;
        this.playingInfos = null;
        this.videoChanel = 0;
        this.closeType = 0;
        this.closeDescription = WireFormatNano.EMPTY_BYTES;
        this.avTypeChange = 0;
        this.sceneId = "";
        this.delay = 0L;
        this.cachedSize = -1;
        return this;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // userType, operType and liveType use signed int32 sizing, so a negative value costs a
        // 10-byte varint plus its tag, while 0 costs 2 bytes. All five unconditional fields at
        // defaults total 10 bytes.
        int total = size + CodedOutputByteBufferNano.computeUInt64Size(1, this.uin) + CodedOutputByteBufferNano.computeUInt64Size(2, this.roomID) + CodedOutputByteBufferNano.computeInt32Size(3, this.userType) + CodedOutputByteBufferNano.computeInt32Size(4, this.operType) + CodedOutputByteBufferNano.computeInt32Size(5, this.liveType);
        VideoLiveInfo videoLiveInfo = this.playingInfos;
        if (videoLiveInfo != null) {
            // The nested size covers the tag, a length prefix and the size the nested message
            // computes for itself.
            total += CodedOutputByteBufferNano.computeMessageSize(6, videoLiveInfo);
        }
        int videoChanel = this.videoChanel;
        if (videoChanel != 0) {
            total += CodedOutputByteBufferNano.computeUInt32Size(7, videoChanel);
        }
        int closeType = this.closeType;
        if (closeType != 0) {
            total += CodedOutputByteBufferNano.computeInt32Size(8, closeType);
        }
        // Arrays.equals compares contents, so any zero-length closeDescription is skipped, not
        // only the shared EMPTY_BYTES instance.
        if (!Arrays.equals(this.closeDescription, WireFormatNano.EMPTY_BYTES)) {
            total += CodedOutputByteBufferNano.computeBytesSize(9, this.closeDescription);
        }
        int avTypeChange = this.avTypeChange;
        if (avTypeChange != 0) {
            total += CodedOutputByteBufferNano.computeUInt32Size(10, avTypeChange);
        }
        // sceneId must be non-null here because equals is called on it, and an empty string adds
        // nothing.
        if (!this.sceneId.equals("")) {
            total += CodedOutputByteBufferNano.computeStringSize(11, this.sceneId);
        }
        long delay = this.delay;
        // delay uses signed int64 sizing: for example, delay = 1 adds 2 bytes and any negative
        // delay adds 11.
        return delay != 0 ? total + CodedOutputByteBufferNano.computeInt64Size(12, delay) : total;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Each conditional write below repeats the check computeSerializedSize makes for the same
        // field, so the computed size and the written bytes stay equal.
        output.writeUInt64(1, this.uin);
        output.writeUInt64(2, this.roomID);
        output.writeInt32(3, this.userType);
        output.writeInt32(4, this.operType);
        output.writeInt32(5, this.liveType);
        VideoLiveInfo videoLiveInfo = this.playingInfos;
        if (videoLiveInfo != null) {
            output.writeMessage(6, videoLiveInfo);
        }
        int videoChanel = this.videoChanel;
        if (videoChanel != 0) {
            output.writeUInt32(7, videoChanel);
        }
        int closeType = this.closeType;
        if (closeType != 0) {
            output.writeInt32(8, closeType);
        }
        if (!Arrays.equals(this.closeDescription, WireFormatNano.EMPTY_BYTES)) {
            output.writeBytes(9, this.closeDescription);
        }
        int avTypeChange = this.avTypeChange;
        if (avTypeChange != 0) {
            output.writeUInt32(10, avTypeChange);
        }
        if (!this.sceneId.equals("")) {
            output.writeString(11, this.sceneId);
        }
        long delay = this.delay;
        if (delay != 0) {
            output.writeInt64(12, delay);
        }
        super.writeTo(output);
    }

    public static RoomVideoStateBroadcast parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new RoomVideoStateBroadcast().mergeFrom(input);
    }

    @Override // com.google.protobuf.nano.MessageNano
    public RoomVideoStateBroadcast mergeFrom(CodedInputByteBufferNano input) throws IOException {
        int readInt32;
        // Case labels are field × 8 plus wire type. Labels 50, 74 and 90 are the length-delimited
        // fields 6, 9 and 11, and the rest are varints. Each case stores one value and breaks back
        // to read the next tag.
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 8:
                    this.uin = input.readUInt64();
                    break;
                case 16:
                    this.roomID = input.readUInt64();
                    break;
                case 24:
                    this.userType = input.readInt32();
                    break;
                case 32:
                    this.operType = input.readInt32();
                    break;
                case 40:
                    this.liveType = input.readInt32();
                    break;
                case 50:
                    // The nested message is created only when it is null, so a second field-6
                    // occurrence merges into the first instead of replacing it.
                    if (this.playingInfos == null) {
                        this.playingInfos = new VideoLiveInfo();
                    }
                    input.readMessage(this.playingInfos);
                    break;
                case 56:
                    this.videoChanel = input.readUInt32();
                    break;
                case 64:
                    // A rejected value leaves closeType at whatever it held before, which is 0
                    // after clear(). For example, 5 on the wire is read and then dropped.
                    readInt32 = input.readInt32();
                    // Only the known close type values are accepted; others are ignored.
                    if (readInt32 == 0 || readInt32 == 10) {
                        this.closeType = readInt32;
                    }
                    break;
                case 74:
                    this.closeDescription = input.readBytes();
                    break;
                case 80:
                    this.avTypeChange = input.readUInt32();
                    break;
                case 90:
                    this.sceneId = input.readString();
                    break;
                case 96:
                    this.delay = input.readInt64();
                    break;
                // Unknown tags are skipped and the loop carries on; only a skip that reports an
                // end-group tag ends the parse early.
                default:
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }
}
