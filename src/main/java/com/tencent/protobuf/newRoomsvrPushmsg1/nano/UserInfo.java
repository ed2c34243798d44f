/*
 * Holds one user's record as a nested protocol buffer message and converts it to and from the wire
 * format with the nano runtime. Instances travel as PushUserEnterRoom.userInfo and as the elements
 * of UserList.userInfo. Fields are sized and written in field-number order, and only when they
 * differ from their defaults. mergeFrom() reads the fields back by wire tag. The field numbers run
 * 1 to 9 and then 11 and 12, so a field 10 in the input is skipped as unknown.
 */
package com.tencent.protobuf.newRoomsvrPushmsg1.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;
import java.util.Arrays;

public final class UserInfo extends MessageNano {
    /**
     * UserList.clear() uses this shared array as the default for its user array.
     */
    private static volatile UserInfo[] _emptyArray;
    public byte[] businessData;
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
     * Double-checked locking on the volatile field, so at most one empty array is kept once it is
     * published.
     */
    public static UserInfo[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new UserInfo[0];
                }
            }
        }
        return _emptyArray;
    }

    public UserInfo() {
        clear();
    }

    /**
     * Strings reset to "" and bytes fields to the shared empty array. The serializers call
     * equals() on these fields, so they must not be set to null.
     */
    public UserInfo clear() {
        this.uin = 0;
        this.faceUrl = "";
        this.version = 0;
        this.tinyid = 0;
        this.clientType = 0;
        this.nickName = "";
        this.enterTime = 0;
        this.businessData = WireFormatNano.EMPTY_BYTES;
        this.logoFullUrl = WireFormatNano.EMPTY_BYTES;
        this.initialClientType = 0;
        this.businessUid = "";
        this.cachedSize = -1;
        return this;
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        long uin = this.uin;
        if (uin != 0) {
            // uin, tinyid and enterTime are uint64 varints. A negative long counts as a large
            // unsigned value and takes ten bytes.
            size += CodedOutputByteBufferNano.computeUInt64Size(1, uin);
        }
        // An empty string is treated as unset and costs nothing. Otherwise it costs a tag, a
        // length prefix and its UTF-8 bytes.
        if (!this.faceUrl.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.faceUrl);
        }
        int version = this.version;
        if (version != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(3, version);
        }
        long tinyid = this.tinyid;
        if (tinyid != 0) {
            size += CodedOutputByteBufferNano.computeUInt64Size(4, tinyid);
        }
        int clientType = this.clientType;
        if (clientType != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(5, clientType);
        }
        if (!this.nickName.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(6, this.nickName);
        }
        long enterTime = this.enterTime;
        if (enterTime != 0) {
            size += CodedOutputByteBufferNano.computeUInt64Size(7, enterTime);
        }
        // The bytes fields are compared by content, so any zero-length array is skipped.
        if (!Arrays.equals(this.businessData, WireFormatNano.EMPTY_BYTES)) {
            size += CodedOutputByteBufferNano.computeBytesSize(8, this.businessData);
        }
        if (!Arrays.equals(this.logoFullUrl, WireFormatNano.EMPTY_BYTES)) {
            size += CodedOutputByteBufferNano.computeBytesSize(9, this.logoFullUrl);
        }
        int initialClientType = this.initialClientType;
        if (initialClientType != 0) {
            // Field 11 still needs only one tag byte: (11 << 3) | 0 = 88, which is below 128.
            size += CodedOutputByteBufferNano.computeUInt32Size(11, initialClientType);
        }
        return !this.businessUid.equals("") ? size + CodedOutputByteBufferNano.computeStringSize(12, this.businessUid) : size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        long uin = this.uin;
        if (uin != 0) {
            output.writeUInt64(1, uin);
        }
        if (!this.faceUrl.equals("")) {
            output.writeString(2, this.faceUrl);
        }
        int version = this.version;
        if (version != 0) {
            output.writeUInt32(3, version);
        }
        long tinyid = this.tinyid;
        if (tinyid != 0) {
            output.writeUInt64(4, tinyid);
        }
        int clientType = this.clientType;
        if (clientType != 0) {
            output.writeUInt32(5, clientType);
        }
        if (!this.nickName.equals("")) {
            output.writeString(6, this.nickName);
        }
        long enterTime = this.enterTime;
        if (enterTime != 0) {
            output.writeUInt64(7, enterTime);
        }
        if (!Arrays.equals(this.businessData, WireFormatNano.EMPTY_BYTES)) {
            output.writeBytes(8, this.businessData);
        }
        if (!Arrays.equals(this.logoFullUrl, WireFormatNano.EMPTY_BYTES)) {
            output.writeBytes(9, this.logoFullUrl);
        }
        int initialClientType = this.initialClientType;
        if (initialClientType != 0) {
            output.writeUInt32(11, initialClientType);
        }
        if (!this.businessUid.equals("")) {
            output.writeString(12, this.businessUid);
        }
        super.writeTo(output);
    }

    @Override
    public UserInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            switch (tag) {
                // Tags 8, 24, 32, 40, 56 and 88 are varints (type 0) for fields 1, 3, 4, 5, 7 and
                // 11. Tags 18, 50, 66, 74 and 98 are length-delimited (type 2) for fields 2, 6, 8,
                // 9 and 12.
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
                    this.businessData = input.readBytes();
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
                default:
                    // Skips unknown tags and unexpected wire types. Returns early on an end-group
                    // tag.
                    if (WireFormatNano.parseUnknownField(input, tag)) {
                        break;
                    } else {
                        return this;
                    }
            }
        }
    }

    /**
     * Parses a complete byte array and throws InvalidProtocolBufferNanoException on malformed
     * data.
     */
    public static UserInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new UserInfo(), data);
    }

    /**
     * Parses from a stream the caller positions and limits.
     */
    public static UserInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new UserInfo().mergeFrom(input);
    }
}
