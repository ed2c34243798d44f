/*
 * Serializes a request carrying a sub-room id, a machine code, a tiny id, a master flag, two
 * profile strings, a raw byte field and a room type. Field numbers 2 and 8 are not used, so the
 * wire tags jump from 8 to 26 and from 58 to 74. clear() sets strings to empty, bytes to the
 * library's empty array and numbers to zero or false. writeTo and computeSerializedSize skip any
 * field still at that default, and mergeFrom sets fields from the tags it reads.
 */
package com.tencent.protobuf.iliveRoomsvr.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;
import java.util.Arrays;

public final class UserHeartBeatReq extends MessageNano {
    private static volatile UserHeartBeatReq[] _emptyArray;
    public String faceUrl;
    public boolean isMaster;
    public byte[] logoFullUrl;
    public String machineCode;
    public String nickname;
    public int roomType;
    public long subRoomid;
    public long tinyid;

    /**
     * Returns one zero-length array shared by all callers, created once under the library lock
     * with a double-checked volatile read.
     */
    public static UserHeartBeatReq[] emptyArray() {
        UserHeartBeatReq[] userHeartBeatReqArr;
        if (_emptyArray != null) {
            return _emptyArray;
        }
        synchronized (InternalNano.LAZY_INIT_LOCK) {
            if (_emptyArray == null) {
                _emptyArray = new UserHeartBeatReq[0];
            }
            userHeartBeatReqArr = _emptyArray;
        }
        return userHeartBeatReqArr;
    }

    /**
     * Parses the whole array into a new instance, throwing InvalidProtocolBufferNanoException on
     * malformed input.
     */
    public static UserHeartBeatReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new UserHeartBeatReq(), data);
    }

    public static UserHeartBeatReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new UserHeartBeatReq().mergeFrom(input);
    }

    public UserHeartBeatReq() {
        clear();
    }

    /**
     * Strings start as empty rather than null; writeTo and computeSerializedSize call equals on
     * them, so callers must not set them to null. cachedSize is reset to -1 so the size is
     * recomputed.
     */
    public UserHeartBeatReq clear() {
        this.subRoomid = 0;
        this.machineCode = "";
        this.tinyid = 0;
        this.isMaster = false;
        this.faceUrl = "";
        this.nickname = "";
        this.logoFullUrl = WireFormatNano.EMPTY_BYTES;
        this.roomType = 0;
        this.cachedSize = -1;
        return this;
    }

    /**
     * isMaster is written only when true and logoFullUrl only when non-empty. Arrays.equals
     * against EMPTY_BYTES treats any zero-length array as empty, not just the shared one.
     */
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.subRoomid != 0) {
            output.writeUInt64(1, this.subRoomid);
        }
        if (!this.machineCode.equals("")) {
            output.writeString(3, this.machineCode);
        }
        if (this.tinyid != 0) {
            output.writeUInt64(4, this.tinyid);
        }
        if (this.isMaster) {
            output.writeBool(5, this.isMaster);
        }
        if (!this.faceUrl.equals("")) {
            output.writeString(6, this.faceUrl);
        }
        if (!this.nickname.equals("")) {
            output.writeString(7, this.nickname);
        }
        if (!Arrays.equals(this.logoFullUrl, WireFormatNano.EMPTY_BYTES)) {
            output.writeBytes(9, this.logoFullUrl);
        }
        if (this.roomType != 0) {
            output.writeUInt32(10, this.roomType);
        }
        super.writeTo(output);
    }

    /**
     * Uses the same default checks as writeTo so the computed length matches the written bytes.
     */
    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.subRoomid != 0) {
            size += CodedOutputByteBufferNano.computeUInt64Size(1, this.subRoomid);
        }
        if (!this.machineCode.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(3, this.machineCode);
        }
        if (this.tinyid != 0) {
            size += CodedOutputByteBufferNano.computeUInt64Size(4, this.tinyid);
        }
        if (this.isMaster) {
            size += CodedOutputByteBufferNano.computeBoolSize(5, this.isMaster);
        }
        if (!this.faceUrl.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(6, this.faceUrl);
        }
        if (!this.nickname.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(7, this.nickname);
        }
        if (!Arrays.equals(this.logoFullUrl, WireFormatNano.EMPTY_BYTES)) {
            size += CodedOutputByteBufferNano.computeBytesSize(9, this.logoFullUrl);
        }
        if (this.roomType != 0) {
            return size + CodedOutputByteBufferNano.computeUInt32Size(10, this.roomType);
        }
        return size;
    }

    /**
     * Each tag encodes field number and wire type. For example, 26 = 3 << 3 | 2 is the
     * length-delimited machineCode, and 80 = 10 << 3 | 0 is the varint roomType. Tags such as 16
     * and 64, for the unused field numbers 2 and 8, fall to the default branch and are skipped. A
     * field seen twice keeps the last value.
     */
    @Override
    public UserHeartBeatReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            switch (tag) {
                case 8:
                    this.subRoomid = input.readUInt64();
                    break;
                case 26:
                    this.machineCode = input.readString();
                    break;
                case 32:
                    this.tinyid = input.readUInt64();
                    break;
                case 40:
                    this.isMaster = input.readBool();
                    break;
                case 50:
                    this.faceUrl = input.readString();
                    break;
                case 58:
                    this.nickname = input.readString();
                    break;
                case 74:
                    this.logoFullUrl = input.readBytes();
                    break;
                case 80:
                    this.roomType = input.readUInt32();
                    break;
                // parseUnknownField skips the value and returns false only on an end-group tag,
                // which ends parsing of this message.
                default:
                    if (WireFormatNano.parseUnknownField(input, tag)) {
                        break;
                    }
                    return this;
            }
        }
    }
}
