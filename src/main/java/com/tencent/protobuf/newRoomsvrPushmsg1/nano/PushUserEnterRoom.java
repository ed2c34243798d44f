/*
 * Holds one push message about a user entering a room and converts it to and from the protocol
 * buffer wire format through the nano runtime. clear() puts every field at its default.
 * computeSerializedSize() and writeTo() walk fields 1 to 13 in order and skip any field still at
 * its default. mergeFrom() reads tags until the input ends. The nested userInfo and userList
 * fields carry UserInfo and UserList messages, which size, write and parse themselves. The size
 * and write methods must test the same conditions, because the runtime frames a nested message
 * with the size it reports.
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

public final class PushUserEnterRoom extends MessageNano {
    /**
     * Shared zero-length array, built once on the first call to emptyArray() and reused after
     * that.
     */
    private static volatile PushUserEnterRoom[] _emptyArray;
    public int curTs;
    public byte[] effects;
    public int fakeTotalPeople;
    public String fromDesc;
    public int harvest;
    public boolean isKick;
    public int lastTs;
    public int op;
    public int popularityValue;
    public long roomid;
    public UserInfo userInfo;
    public UserList userList;
    public boolean withDetail;

    /**
     * Double-checked locking: the volatile field lets the unlocked first check see a fully built
     * array, and the second check inside the lock stops two threads from each building one.
     */
    public static PushUserEnterRoom[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new PushUserEnterRoom[0];
                }
            }
        }
        return _emptyArray;
    }

    public PushUserEnterRoom() {
        // Starts every field at its default, so a fresh message serializes to zero bytes.
        clear();
    }

    public PushUserEnterRoom clear() {
        this.userInfo = null;
        this.roomid = 0;
        this.op = 0;
        this.lastTs = 0;
        this.curTs = 0;
        this.withDetail = false;
        this.userList = null;
        this.isKick = false;
        // The shared empty array marks bytes as unset. The serializers compare contents, so any
        // zero-length array is also treated as unset.
        this.effects = WireFormatNano.EMPTY_BYTES;
        this.fakeTotalPeople = 0;
        this.harvest = 0;
        this.popularityValue = 0;
        this.fromDesc = "";
        // A value of -1 marks the cached size as stale, so the next getSerializedSize() recomputes
        // it.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public int computeSerializedSize() {
        // Starts from the base MessageNano size and adds a tag-plus-value cost for each field that
        // is set.
        int size = super.computeSerializedSize();
        UserInfo userInfo = this.userInfo;
        if (userInfo != null) {
            // A nested message costs its tag, a length prefix and its own serialized size.
            size += CodedOutputByteBufferNano.computeMessageSize(1, userInfo);
        }
        long roomid = this.roomid;
        if (roomid != 0) {
            // Values are varint-encoded. For example, a roomid of 300 takes two value bytes plus
            // one tag byte, so 3 bytes.
            size += CodedOutputByteBufferNano.computeUInt64Size(2, roomid);
        }
        int op = this.op;
        if (op != 0) {
            // A negative int is sent as its unsigned value and takes five varint bytes.
            size += CodedOutputByteBufferNano.computeUInt32Size(3, op);
        }
        int lastTs = this.lastTs;
        if (lastTs != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(4, lastTs);
        }
        int curTs = this.curTs;
        if (curTs != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(5, curTs);
        }
        boolean withDetail = this.withDetail;
        if (withDetail) {
            // A bool is written only when true, so false and unset look the same on the wire. A
            // true value costs one tag byte and one value byte.
            size += CodedOutputByteBufferNano.computeBoolSize(6, withDetail);
        }
        UserList userList = this.userList;
        if (userList != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(7, userList);
        }
        boolean isKick = this.isKick;
        if (isKick) {
            size += CodedOutputByteBufferNano.computeBoolSize(8, isKick);
        }
        if (!Arrays.equals(this.effects, WireFormatNano.EMPTY_BYTES)) {
            size += CodedOutputByteBufferNano.computeBytesSize(9, this.effects);
        }
        int fakeTotalPeople = this.fakeTotalPeople;
        if (fakeTotalPeople != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(10, fakeTotalPeople);
        }
        int harvest = this.harvest;
        if (harvest != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(11, harvest);
        }
        int popularityValue = this.popularityValue;
        if (popularityValue != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(12, popularityValue);
        }
        // An empty fromDesc adds nothing. Otherwise the string costs a tag, a length prefix and
        // its UTF-8 bytes.
        return !this.fromDesc.equals("") ? size + CodedOutputByteBufferNano.computeStringSize(13, this.fromDesc) : size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        UserInfo userInfo = this.userInfo;
        if (userInfo != null) {
            output.writeMessage(1, userInfo);
        }
        long roomid = this.roomid;
        if (roomid != 0) {
            output.writeUInt64(2, roomid);
        }
        int op = this.op;
        if (op != 0) {
            output.writeUInt32(3, op);
        }
        int lastTs = this.lastTs;
        if (lastTs != 0) {
            output.writeUInt32(4, lastTs);
        }
        int curTs = this.curTs;
        if (curTs != 0) {
            output.writeUInt32(5, curTs);
        }
        boolean withDetail = this.withDetail;
        if (withDetail) {
            output.writeBool(6, withDetail);
        }
        UserList userList = this.userList;
        if (userList != null) {
            output.writeMessage(7, userList);
        }
        boolean isKick = this.isKick;
        if (isKick) {
            output.writeBool(8, isKick);
        }
        if (!Arrays.equals(this.effects, WireFormatNano.EMPTY_BYTES)) {
            output.writeBytes(9, this.effects);
        }
        int fakeTotalPeople = this.fakeTotalPeople;
        if (fakeTotalPeople != 0) {
            output.writeUInt32(10, fakeTotalPeople);
        }
        int harvest = this.harvest;
        if (harvest != 0) {
            output.writeUInt32(11, harvest);
        }
        int popularityValue = this.popularityValue;
        if (popularityValue != 0) {
            output.writeUInt32(12, popularityValue);
        }
        if (!this.fromDesc.equals("")) {
            output.writeString(13, this.fromDesc);
        }
        super.writeTo(output);
    }

    @Override
    public PushUserEnterRoom mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            // readTag() returns 0 at the end of the input, which ends the loop normally.
            if (tag == 0) {
                return this;
            }
            switch (tag) {
                // Each case is a wire tag, made of the field number shifted left three bits plus
                // the wire type. Tag 10 is field 1 with type 2 (length-delimited), and 16 is field
                // 2 with type 0 (varint).
                case 10:
                    // Reuses an existing userInfo, so repeated occurrences of field 1 merge rather
                    // than replace.
                    if (this.userInfo == null) {
                        this.userInfo = new UserInfo();
                    }
                    input.readMessage(this.userInfo);
                    break;
                case 16:
                    this.roomid = input.readUInt64();
                    break;
                case 24:
                    this.op = input.readUInt32();
                    break;
                case 32:
                    this.lastTs = input.readUInt32();
                    break;
                case 40:
                    this.curTs = input.readUInt32();
                    break;
                case 48:
                    this.withDetail = input.readBool();
                    break;
                case 58:
                    if (this.userList == null) {
                        this.userList = new UserList();
                    }
                    input.readMessage(this.userList);
                    break;
                case 64:
                    this.isKick = input.readBool();
                    break;
                case 74:
                    // A later occurrence of field 9 replaces the earlier bytes instead of
                    // appending to them.
                    this.effects = input.readBytes();
                    break;
                case 80:
                    this.fakeTotalPeople = input.readUInt32();
                    break;
                case 88:
                    this.harvest = input.readUInt32();
                    break;
                case 96:
                    this.popularityValue = input.readUInt32();
                    break;
                case 106:
                    this.fromDesc = input.readString();
                    break;
                // Unknown tags, and known field numbers arriving with an unexpected wire type, are
                // skipped. parseUnknownField returns false on an end-group tag, which stops
                // parsing and returns what was read so far.
                default:
                    if (WireFormatNano.parseUnknownField(input, tag)) {
                        break;
                    } else {
                        return this;
                    }
            }
        }
    }

    /**
     * Parses a whole byte array and throws InvalidProtocolBufferNanoException on malformed data.
     */
    public static PushUserEnterRoom parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new PushUserEnterRoom(), data);
    }

    /**
     * Reads from a stream the caller supplies until its end or an end-group tag.
     */
    public static PushUserEnterRoom parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new PushUserEnterRoom().mergeFrom(input);
    }
}
