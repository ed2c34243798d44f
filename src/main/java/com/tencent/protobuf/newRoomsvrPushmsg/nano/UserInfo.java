/*
 * Encodes and decodes, in protobuf nano wire format, one user's record: numeric ids, a version,
 * client types, name and face strings, an entry time and two byte payloads. PushUserEnterRoom
 * carries one of these, and UserList carries an array of them. computeSerializedSize and writeTo
 * apply identical non-default checks, so the size matches the bytes written. mergeFrom maps each
 * tag back to its field until the input ends. No field number 10 is handled, so an incoming field
 * 10 is skipped as unknown.
 */
package com.tencent.protobuf.newRoomsvrPushmsg.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;
import java.util.Arrays;

public final class UserInfo extends
        MessageNano {

    /**
     * Shared zero-length array. UserList.clear uses it as the initial value of its userInfo array.
     */
    private static volatile UserInfo[] _emptyArray;

    public static UserInfo[] emptyArray() {
        // Lazily initializes the empty array
        if (_emptyArray == null) {
            synchronized (
                    InternalNano.LAZY_INIT_LOCK) {
                // Checked a second time inside the lock so two racing first callers still end up
                // with one instance.
                if (_emptyArray == null) {
                    _emptyArray = new UserInfo[0];
                }
            }
        }
        return _emptyArray;
    }

    // optional uint64 uin = 1;
    public long uin;
    // optional string faceUrl = 2;
    public String faceUrl;
    // optional uint32 version = 3;
    public int version;
    // optional uint64 tinyid = 4;
    public long tinyid;
    // optional uint32 client_type = 5; // 终端类型
    public int clientType;
    // optional string nick_name = 6; // 用户昵称
    public String nickName;
    // optional uint64 enter_time = 7; // 入房时间戳
    public long enterTime;

    /**
     * Field 8 in the wire format; logoFullUrl is field 9, initialClientType field 11 and
     * businessUid field 12.
     */
    public byte[] businessData;
    public byte[] logoFullUrl;

    public int initialClientType;

    public String businessUid;

    public UserInfo() {
        // Constructor runs clear so every field starts non-null where the encoder relies on it.
        clear();
    }

    public UserInfo clear() {
        uin = 0L;
        // String fields must stay non-null, since size and write call equals on them and would
        // throw NullPointerException.
        faceUrl = "";
        version = 0;
        tinyid = 0L;
        clientType = 0;
        nickName = "";
        enterTime = 0L;
        // Both byte fields point to the same shared empty array. Nothing writes into it: reads
        // replace the reference instead of filling the array.
        logoFullUrl = businessData = WireFormatNano.EMPTY_BYTES;
        initialClientType = 0;
        businessUid = "";
        // Forces the next size query to recompute instead of trusting a stale value.
        cachedSize = -1;
        return this;
    }

    public static UserInfo parseFrom(byte[] data)
            throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new UserInfo(), data);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (uin != 0L) {
            // uin is a uint64 kept in a long. A value above Long.MAX_VALUE is negative in Java and
            // takes the full ten varint bytes.
            size += CodedOutputByteBufferNano.computeUInt64Size(1, uin);
        }
        if (!faceUrl.equals("")) {
            // A string costs its tag, a length prefix and its UTF-8 bytes; for example nickName
            // "abc" costs 1 + 1 + 3 = 5 bytes.
            size += CodedOutputByteBufferNano.computeStringSize(2, faceUrl);
        }
        if (version != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(3, version);
        }
        if (tinyid != 0L) {
            size += CodedOutputByteBufferNano.computeUInt64Size(4, tinyid);
        }
        if (clientType != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(5, clientType);
        }
        if (!nickName.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(6, nickName);
        }
        if (enterTime != 0L) {
            size += CodedOutputByteBufferNano.computeUInt64Size(7, enterTime);
        }

        // Compared by content, so a zero-length array from any source counts as unset and adds
        // nothing.
        if (!Arrays.equals(businessData, WireFormatNano.EMPTY_BYTES)) {
            size += CodedOutputByteBufferNano.computeBytesSize(8, businessData);
        }

        if (!Arrays.equals(logoFullUrl, WireFormatNano.EMPTY_BYTES)) {
            size += CodedOutputByteBufferNano.computeBytesSize(9, logoFullUrl);
        }

        if (initialClientType != 0) {
            // Field 11 is a varint, so its tag is 11 << 3 | 0 = 88, still one byte.
            size += CodedOutputByteBufferNano.computeUInt32Size(11, initialClientType);
        }

        if (!businessUid.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(12, businessUid);
        }

        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
            throws IOException {
        // Written in ascending field-number order, each under the same guard used when sizing.
        if (uin != 0L) {
            output.writeUInt64(1, uin);
        }
        if (!faceUrl.equals("")) {
            output.writeString(2, faceUrl);
        }
        if (version != 0) {
            output.writeUInt32(3, version);
        }
        if (tinyid != 0L) {
            output.writeUInt64(4, tinyid);
        }
        if (clientType != 0) {
            output.writeUInt32(5, clientType);
        }
        if (!nickName.equals("")) {
            output.writeString(6, nickName);
        }
        if (enterTime != 0L) {
            output.writeUInt64(7, enterTime);
        }
        // The byte payloads are written unchanged with a length prefix; their content is never
        // inspected here.
        if (!Arrays.equals(businessData, WireFormatNano.EMPTY_BYTES)) {
            output.writeBytes(8,businessData);
        }

        if (!Arrays.equals(logoFullUrl, WireFormatNano.EMPTY_BYTES)) {
            output.writeBytes(9, logoFullUrl);
        }

        if (initialClientType != 0) {
            output.writeUInt32(11, initialClientType);
        }

        if (!businessUid.equals("")) {
            output.writeString(12, businessUid);
        }
        // Base-class output is appended after the known fields.
        super.writeTo(output);
    }

    @Override
    public UserInfo mergeFrom(CodedInputByteBufferNano input)
            throws IOException {
        while (true) {
            // readTag returns 0 when the input or the current nested-message limit is used up,
            // which ends the loop.
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                default: {
                    // An unknown field is skipped and parsing goes on. An end-group tag makes
                    // parseUnknownField return false and ends this message.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
                case 8: {
                    // Each scalar overwrites its field, so when a field repeats, the last value
                    // wins.
                    uin = input.readUInt64();
                    break;
                }
                case 18: {
                    faceUrl = input.readString();
                    break;
                }
                case 24: {
                    // version and the other uint32 fields are kept in an int, so values above
                    // Integer.MAX_VALUE read back negative.
                    version = input.readUInt32();
                    break;
                }
                case 32: {
                    tinyid = input.readUInt64();
                    break;
                }
                case 40: {
                    clientType = input.readUInt32();
                    break;
                }
                case 50: {
                    nickName = input.readString();
                    break;
                }
                case 56: {
                    enterTime = input.readUInt64();
                    break;
                }

                case 66: {
                    // Tag 66 = 8 << 3 | 2, the length-delimited businessData.
                    businessData = input.readBytes();
                    break;
                }
                case 74: {
                    logoFullUrl = input.readBytes();
                    break;
                }
                // Tag 88 = 11 << 3 | 0, a varint.
                case 88: {
                    initialClientType = input.readUInt32();
                    break;
                }
                // Tag 98 = 12 << 3 | 2, a length-delimited string.
                case 98: {
                    businessUid = input.readString();
                    break;
                }
            }
        }
    }

    public static UserInfo parseFrom(CodedInputByteBufferNano input)
            throws IOException {
        // Merges into a fresh instance until readTag returns 0 or an end-group tag stops parsing.
        return new UserInfo().mergeFrom(input);
    }
}
