/*
 * Encodes and decodes, in protobuf nano wire format, a push message about a user entering a room:
 * one nested UserInfo, an optional nested UserList, and scalar, byte and string fields numbered 1
 * to 13. A caller builds or clears an instance. computeSerializedSize sizes it, and writeTo emits
 * each non-default field in ascending field-number order. mergeFrom reads tags back until the
 * input ends, creating the nested UserInfo and UserList objects only when their fields appear. A
 * field left at its default (0, false, null or empty) is never written, so a decoded message
 * cannot tell an absent field from one sent as its default.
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

public final class PushUserEnterRoom extends
        MessageNano {

    /**
     * Zero-length array created on the first emptyArray call. It is volatile so a thread that sees
     * it non-null also sees the finished array.
     */
    private static volatile PushUserEnterRoom[] _emptyArray;

    public static PushUserEnterRoom[] emptyArray() {
        // Lazily initializes the empty array
        if (_emptyArray == null) {
            synchronized (
                    InternalNano.LAZY_INIT_LOCK) {
                // Checked again under the lock because another thread may have created the array
                // between the unlocked check and taking the lock, so every caller gets the same
                // instance.
                if (_emptyArray == null) {
                    _emptyArray = new PushUserEnterRoom[0];
                }
            }
        }
        return _emptyArray;
    }

    // optional UserInfo userInfo = 1;
    public UserInfo userInfo;
    // optional uint64 roomid = 2;
    public long roomid;
    // optional uint32 op = 3;
    public int op;
    // optional uint32 lastTs = 4;
    public int lastTs;
    // curTs = 5;
    public int curTs;
    // optional bool with_detail = 6;
    public boolean withDetail;
    // optional UserList user_list = 7;
    public UserList userList;
    // optional bool is_kick = 8;
    public boolean isKick;
    // optional bytes effects = 9;
    public byte[] effects;
    /**
     * These four fields use field numbers 10 to 13 in writeTo and mergeFrom: fakeTotalPeople 10,
     * harvest 11, popularityValue 12 and fromDesc 13.
     */
    public int fakeTotalPeople;
    public int harvest;
    public int popularityValue;
    public String fromDesc;

    public PushUserEnterRoom() {
        // Delegates to clear, so a new instance starts with exactly the defaults a reset one has.
        clear();
    }

    public PushUserEnterRoom clear() {
        userInfo = null;
        roomid = 0L;
        op = 0;
        lastTs = 0;
        curTs = 0;
        withDetail = false;
        userList = null;
        isKick = false;
        // Defaults to the shared empty array instead of null. Size and write compare with
        // Arrays.equals by content, so any zero-length array is skipped on output.
        effects = WireFormatNano.EMPTY_BYTES;
        fakeTotalPeople = 0;
        harvest = 0;
        popularityValue = 0;
        // fromDesc must stay non-null, because size and write call fromDesc.equals, which throws
        // NullPointerException on null.
        fromDesc = "";
        // -1 marks the cached size as unknown, so the next size query recomputes it after the
        // fields were reset.
        cachedSize = -1;
        return this;
    }

    public static PushUserEnterRoom parseFrom(byte[] data)
            throws InvalidProtocolBufferNanoException {
        // Decodes a whole byte array into a fresh instance; malformed input surfaces as
        // InvalidProtocolBufferNanoException.
        return MessageNano.mergeFrom(new PushUserEnterRoom(), data);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (userInfo != null) {
            // A nested message costs its tag, a length prefix and its own encoded size, so this
            // recurses into UserInfo.computeSerializedSize.
            size += CodedOutputByteBufferNano.computeMessageSize(1, userInfo);
        }
        if (roomid != 0L) {
            // Example: roomid 300 needs 9 bits, so it costs 1 tag byte plus 2 varint bytes, 3
            // bytes in all.
            size += CodedOutputByteBufferNano.computeUInt64Size(2, roomid);
        }
        if (op != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(3, op);
        }
        if (lastTs != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(4, lastTs);
        }
        if (curTs != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(5, curTs);
        }
        if (withDetail) {
            // A true bool always costs 2 bytes: one tag byte and one value byte.
            size += CodedOutputByteBufferNano.computeBoolSize(6, withDetail);
        }
        if (userList != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(7, userList);
        }
        if (isKick) {
            size += CodedOutputByteBufferNano.computeBoolSize(8, isKick);
        }
        // Every guard here must match the one in writeTo; otherwise the length prefix a parent
        // message writes would disagree with the bytes actually emitted.
        if (!Arrays.equals(effects, WireFormatNano.EMPTY_BYTES)) {
            size += CodedOutputByteBufferNano.computeBytesSize(9, effects);
        }
        if (fakeTotalPeople != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(10, fakeTotalPeople);
        }
        if (harvest != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(11, harvest);
        }
        if (popularityValue != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(12, popularityValue);
        }
        if (!fromDesc.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(13, fromDesc);
        }
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
            throws IOException {
        if (userInfo != null) {
            // Each write is guarded by the same test as in computeSerializedSize, so the output
            // length equals the computed size.
            output.writeMessage(1, userInfo);
        }
        if (roomid != 0L) {
            output.writeUInt64(2, roomid);
        }
        if (op != 0) {
            output.writeUInt32(3, op);
        }
        if (lastTs != 0) {
            output.writeUInt32(4, lastTs);
        }
        if (curTs != 0) {
            output.writeUInt32(5, curTs);
        }
        if (withDetail) {
            output.writeBool(6, withDetail);
        }
        if (userList != null) {
            output.writeMessage(7, userList);
        }
        if (isKick) {
            output.writeBool(8, isKick);
        }
        if (!Arrays.equals(effects, WireFormatNano.EMPTY_BYTES)) {
            output.writeBytes(9, effects);
        }
        if (fakeTotalPeople != 0) {
            output.writeUInt32(10, fakeTotalPeople);
        }
        if (harvest != 0) {
            output.writeUInt32(11, harvest);
        }
        if (popularityValue != 0) {
            output.writeUInt32(12, popularityValue);
        }
        if (!fromDesc.equals("")) {
            output.writeString(13, fromDesc);
        }
        // Base-class output is appended after all known fields.
        super.writeTo(output);
    }

    @Override
    public PushUserEnterRoom mergeFrom(CodedInputByteBufferNano input)
            throws IOException {
        while (true) {
            // A tag packs the field number and wire type as (number << 3) | type; readTag returns
            // 0 at the end of input or at the current length limit.
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                default: {
                    // Unrecognized fields are skipped. parseUnknownField returns false on an
                    // end-group tag, which also ends this message.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
                case 10: {
                    // An existing userInfo is merged into, not replaced, so several occurrences of
                    // field 1 combine their contents.
                    if (userInfo == null) {
                        userInfo = new UserInfo();
                    }
                    input.readMessage(userInfo);
                    break;
                }
                case 16: {
                    // Tag 16 is field 2 as a varint. Scalars overwrite, so the last occurrence in
                    // the input wins.
                    roomid = input.readUInt64();
                    break;
                }
                case 24: {
                    // uint32 values are kept in an int, so values above Integer.MAX_VALUE read
                    // back as negative numbers.
                    op = input.readUInt32();
                    break;
                }
                case 32: {
                    lastTs = input.readUInt32();
                    break;
                }
                case 40: {
                    curTs = input.readUInt32();
                    break;
                }
                case 48: {
                    withDetail = input.readBool();
                    break;
                }
                case 58: {
                    // Same on-demand creation and merge as for userInfo, for field 7 (tag 58 = 7
                    // << 3 | 2).
                    if (userList == null) {
                        userList = new UserList();
                    }
                    input.readMessage(userList);
                    break;
                }
                case 64: {
                    isKick = input.readBool();
                    break;
                }
                case 74: {
                    // Replaces effects with the bytes just read; only the last occurrence is kept.
                    effects = input.readBytes();
                    break;
                }
                case 80: {
                    fakeTotalPeople = input.readUInt32();
                    break;
                }
                case 88: {
                    harvest = input.readUInt32();
                    break;
                }
                case 96: {
                    popularityValue = input.readUInt32();
                    break;
                }
                case 106: {
                    // Tag 106 = 13 << 3 | 2, a length-delimited UTF-8 string.
                    fromDesc = input.readString();
                    break;
                }
            }
        }
    }

    public static PushUserEnterRoom parseFrom(CodedInputByteBufferNano input)
            throws IOException {
        // Merges into a fresh instance, reading until readTag returns 0 or an end-group tag stops
        // parsing.
        return new PushUserEnterRoom().mergeFrom(input);
    }
}
