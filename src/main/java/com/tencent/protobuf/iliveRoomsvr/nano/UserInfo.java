/*
 * Describes one user as a protobuf nano message made of 64-bit identifiers and an entry time,
 * unsigned 32-bit version and client-type values, profile and business strings, and one raw byte
 * field. Field number 10 is not used, so tags go from 74 (field 9) to 88 (field 11). UserList
 * holds arrays of these and fills each element through mergeFrom. writeTo and
 * computeSerializedSize apply identical default checks so the encoded length and the bytes agree.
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

public final class UserInfo extends MessageNano {
    private static volatile UserInfo[] _emptyArray;
    public String businessData;
    public String businessUid;
    public int clientType;
    public long enterTime;
    public String faceUrl;
    public int initialClientType;
    public byte[] logoFullUrl;
    public String nickName;
    public long tinyid;
    public long uin;
    public int version;

    /**
     * Double-checked lazy creation of one shared zero-length array. UserList.clear uses it as the
     * default for its repeated field, so all cleared lists reference this same instance.
     */
    public static UserInfo[] emptyArray() {
        UserInfo[] userInfoArr;
        if (_emptyArray != null) {
            return _emptyArray;
        }
        synchronized (InternalNano.LAZY_INIT_LOCK) {
            if (_emptyArray == null) {
                _emptyArray = new UserInfo[0];
            }
            userInfoArr = _emptyArray;
        }
        return userInfoArr;
    }

    /**
     * Parses a complete byte array into a new instance, throwing
     * InvalidProtocolBufferNanoException on malformed data.
     */
    public static UserInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new UserInfo(), data);
    }

    public static UserInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new UserInfo().mergeFrom(input);
    }

    public UserInfo() {
        clear();
    }

    /**
     * Strings start as empty, not null, because writeTo and computeSerializedSize call equals on
     * them; callers must keep them non-null. logoFullUrl starts as the library's empty array, and
     * cachedSize is reset to -1.
     */
    public UserInfo clear() {
        this.uin = 0;
        this.faceUrl = "";
        this.version = 0;
        this.tinyid = 0;
        this.clientType = 0;
        this.nickName = "";
        this.enterTime = 0;
        this.businessData = "";
        this.logoFullUrl = WireFormatNano.EMPTY_BYTES;
        this.initialClientType = 0;
        this.businessUid = "";
        this.cachedSize = -1;
        return this;
    }

    /**
     * Fields at their default are omitted. uin, tinyid and enterTime are written as unsigned
     * 64-bit varints, so a negative long takes the full ten varint bytes. logoFullUrl is omitted
     * for any zero-length array because Arrays.equals compares contents.
     */
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.uin != 0) {
            output.writeUInt64(1, this.uin);
        }
        if (!this.faceUrl.equals("")) {
            output.writeString(2, this.faceUrl);
        }
        if (this.version != 0) {
            output.writeUInt32(3, this.version);
        }
        if (this.tinyid != 0) {
            output.writeUInt64(4, this.tinyid);
        }
        if (this.clientType != 0) {
            output.writeUInt32(5, this.clientType);
        }
        if (!this.nickName.equals("")) {
            output.writeString(6, this.nickName);
        }
        if (this.enterTime != 0) {
            output.writeUInt64(7, this.enterTime);
        }
        if (!this.businessData.equals("")) {
            output.writeString(8, this.businessData);
        }
        if (!Arrays.equals(this.logoFullUrl, WireFormatNano.EMPTY_BYTES)) {
            output.writeBytes(9, this.logoFullUrl);
        }
        if (this.initialClientType != 0) {
            output.writeUInt32(11, this.initialClientType);
        }
        if (!this.businessUid.equals("")) {
            output.writeString(12, this.businessUid);
        }
        super.writeTo(output);
    }

    /**
     * Mirrors writeTo's conditions field for field; any change to one must be made to the other,
     * or serialization will write a different length than was computed.
     */
    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.uin != 0) {
            size += CodedOutputByteBufferNano.computeUInt64Size(1, this.uin);
        }
        if (!this.faceUrl.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.faceUrl);
        }
        if (this.version != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(3, this.version);
        }
        if (this.tinyid != 0) {
            size += CodedOutputByteBufferNano.computeUInt64Size(4, this.tinyid);
        }
        if (this.clientType != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(5, this.clientType);
        }
        if (!this.nickName.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(6, this.nickName);
        }
        if (this.enterTime != 0) {
            size += CodedOutputByteBufferNano.computeUInt64Size(7, this.enterTime);
        }
        if (!this.businessData.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(8, this.businessData);
        }
        if (!Arrays.equals(this.logoFullUrl, WireFormatNano.EMPTY_BYTES)) {
            size += CodedOutputByteBufferNano.computeBytesSize(9, this.logoFullUrl);
        }
        if (this.initialClientType != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(11, this.initialClientType);
        }
        if (!this.businessUid.equals("")) {
            return size + CodedOutputByteBufferNano.computeStringSize(12, this.businessUid);
        }
        return size;
    }

    /**
     * Reads until readTag returns 0. For example, tag 98 = 12 << 3 | 2 is the length-delimited
     * businessUid, and 88 = 11 << 3 | 0 is the varint initialClientType. Tags for field 10 reach
     * the default branch and are skipped. Scalar and string fields take the last value seen, and
     * fields absent from the input keep their previous value.
     */
    @Override
    public UserInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            switch (tag) {
                case 8:
                    this.uin = input.readUInt64();
                    break;
                case 18:
                    this.faceUrl = input.readString();
                    break;
                case 24:
                    this.version = input.readUInt32();
                    break;
                case 32:
                    this.tinyid = input.readUInt64();
                    break;
                case 40:
                    this.clientType = input.readUInt32();
                    break;
                case 50:
                    this.nickName = input.readString();
                    break;
                case 56:
                    this.enterTime = input.readUInt64();
                    break;
                case 66:
                    this.businessData = input.readString();
                    break;
                case 74:
                    this.logoFullUrl = input.readBytes();
                    break;
                case 88:
                    this.initialClientType = input.readUInt32();
                    break;
                case 98:
                    this.businessUid = input.readString();
                    break;
                // Skips unrecognised fields; a false result marks an end-group tag and ends this
                // message.
                default:
                    if (WireFormatNano.parseUnknownField(input, tag)) {
                        break;
                    }
                    return this;
            }
        }
    }
}
