/*
 * Describes a room broadcast about a user entering, with two nested messages (a UserInfo as field
 * 1 and a UserList as field 7) alongside numeric, boolean and byte fields. Nested messages count
 * as absent while null, booleans are written only when true, and the other fields only when
 * non-zero or non-empty. computeSerializedSize and writeTo follow the same field order and tests,
 * so the computed size matches the bytes written. mergeFrom creates a nested message only when its
 * tag first appears and merges any later occurrence into it.
 */
package com.tencent.protobuf.iliveRoomBroadcast.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import com.tencent.protobuf.newRoomsvrPushmsg.nano.UserInfo;
import com.tencent.protobuf.newRoomsvrPushmsg.nano.UserList;

import java.io.IOException;
import java.util.Arrays;

public final class PushUserEnterRoom extends MessageNano {
    private static volatile PushUserEnterRoom[] _emptyArray;
    public int curTs;
    /**
     * Compared by content with EMPTY_BYTES, so a zero-length array is skipped; it must not be null
     * when sizing or writing.
     */
    public byte[] effects;
    public int fakeTotalPeople;
    public int harvest;
    public boolean isKick;
    public int lastTs;
    public int op;
    public int roomid;
    /**
     * Null means the field is absent; clear resets it to null rather than to an empty instance.
     */
    public UserInfo userInfo;
    public UserList userList;
    public boolean withDetail;

    public PushUserEnterRoom() {
        this.clear();
    }

    public static PushUserEnterRoom[] emptyArray() {
        if (_emptyArray == null) {
            Object lock = InternalNano.LAZY_INIT_LOCK;
            synchronized (lock) {
                if (_emptyArray == null) {
                    _emptyArray = new PushUserEnterRoom[0];
                }
            }
        }
        return _emptyArray;
    }

    public static PushUserEnterRoom parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new PushUserEnterRoom(), data);
    }

    /**
     * Resets nested messages to null and the scalars to their zero defaults, so a cleared message
     * writes nothing. A cachedSize of -1 forces the size to be recomputed.
     */
    public PushUserEnterRoom clear() {
        this.userInfo = null;
        this.roomid = 0;
        this.op = 0;
        this.lastTs = 0;
        this.curTs = 0;
        this.withDetail = false;
        this.userList = null;
        this.isKick = false;
        this.effects = WireFormatNano.EMPTY_BYTES;
        this.fakeTotalPeople = 0;
        this.harvest = 0;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public int computeSerializedSize() {
        int value;
        int size = super.computeSerializedSize();
        if (this.userInfo != null) {
            // The nested message's own size is included, along with its tag and length prefix.
            size += CodedOutputByteBufferNano.computeMessageSize(1, this.userInfo);
        }
        if ((value = this.roomid) != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(2, value);
        }
        if ((value = this.op) != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(3, value);
        }
        if ((value = this.lastTs) != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(4, value);
        }
        if ((value = this.curTs) != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(5, value);
        }
        // A boolean field is counted only when true, and then costs 2 bytes: the tag and a
        // one-byte varint.
        if (this.withDetail) {
            size += CodedOutputByteBufferNano.computeBoolSize(6, this.withDetail);
        }
        if (this.userList != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(7, this.userList);
        }
        if (this.isKick) {
            size += CodedOutputByteBufferNano.computeBoolSize(8, this.isKick);
        }
        if (!Arrays.equals(this.effects, WireFormatNano.EMPTY_BYTES)) {
            size += CodedOutputByteBufferNano.computeBytesSize(9, this.effects);
        }
        if ((value = this.fakeTotalPeople) != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(10, value);
        }
        if ((value = this.harvest) != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(11, value);
        }
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        int value;
        // Writes in ascending field order with the same tests as computeSerializedSize, so the
        // length prefixes the runtime computes agree with what is emitted.
        if (this.userInfo != null) {
            output.writeMessage(1, this.userInfo);
        }
        if ((value = this.roomid) != 0) {
            output.writeUInt32(2, value);
        }
        if ((value = this.op) != 0) {
            output.writeUInt32(3, value);
        }
        if ((value = this.lastTs) != 0) {
            output.writeUInt32(4, value);
        }
        if ((value = this.curTs) != 0) {
            output.writeUInt32(5, value);
        }
        if (this.withDetail) {
            output.writeBool(6, this.withDetail);
        }
        if (this.userList != null) {
            output.writeMessage(7, this.userList);
        }
        if (this.isKick) {
            output.writeBool(8, this.isKick);
        }
        if (!Arrays.equals(this.effects, WireFormatNano.EMPTY_BYTES)) {
            output.writeBytes(9, this.effects);
        }
        if ((value = this.fakeTotalPeople) != 0) {
            output.writeUInt32(10, value);
        }
        if ((value = this.harvest) != 0) {
            output.writeUInt32(11, value);
        }
        // The base class writes after the known fields.
        super.writeTo(output);
    }

    public static PushUserEnterRoom parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new PushUserEnterRoom().mergeFrom(input);
    }

    @Override
    public PushUserEnterRoom mergeFrom(CodedInputByteBufferNano input) throws IOException {
        int tag;
        do {
            // Tags 10 and 58 are fields 1 and 7 as length-delimited messages, tag 74 is field 9 as
            // bytes, the rest are varints (48 and 64 are the booleans), and 0 ends the input.
            if ((tag = input.readTag()) == 0) return this;
            if (tag == 10) {
                // An existing UserInfo is reused, so a second field-1 entry or a merge into a
                // filled message combines with its contents instead of replacing them.
                if (this.userInfo == null) {
                    this.userInfo = new UserInfo();
                }
                input.readMessage(this.userInfo);
                continue;
            }
            if (tag == 16) {
                this.roomid = input.readUInt32();
                continue;
            }
            if (tag == 24) {
                this.op = input.readUInt32();
                continue;
            }
            if (tag == 32) {
                this.lastTs = input.readUInt32();
                continue;
            }
            if (tag == 40) {
                this.curTs = input.readUInt32();
                continue;
            }
            if (tag == 48) {
                this.withDetail = input.readBool();
                continue;
            }
            if (tag == 58) {
                // Same create-or-reuse rule as userInfo: a later field-7 entry merges into the
                // existing list message.
                if (this.userList == null) {
                    this.userList = new UserList();
                }
                input.readMessage(this.userList);
                continue;
            }
            if (tag == 64) {
                this.isKick = input.readBool();
                continue;
            }
            if (tag == 74) {
                // A later field-9 entry replaces the whole byte array.
                this.effects = input.readBytes();
                continue;
            }
            if (tag == 80) {
                this.fakeTotalPeople = input.readUInt32();
                continue;
            }
            if (tag == 88) {
                this.harvest = input.readUInt32();
                continue;
            }
            // Unknown tags are skipped; an end-group tag stops parsing and returns the message as
            // read so far.
            if (!WireFormatNano.parseUnknownField(input, tag)) return this;
        } while (true);
    }
}
