/*
 * Holds per-sub-room user counts and an error code as a protobuf nano message with eight varint
 * fields, numbered 1 through 8. A new instance starts at all zeros through clear(). writeTo and
 * computeSerializedSize walk the fields in the same order with the same non-zero checks, and
 * mergeFrom maps each incoming tag back to its field. The static parseFrom helpers combine
 * construction and merging, and emptyArray hands out one shared zero-length array.
 */
package com.tencent.protobuf.iliveRoomsvr.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class RoomUserNumInfo extends MessageNano {
    /**
     * Lazily created shared zero-length array; it is volatile so the unlocked read in emptyArray
     * sees a fully published value.
     */
    private static volatile RoomUserNumInfo[] _emptyArray;
    public int errCode;
    public int fakeNum;
    public int finalUserNum;
    public int h5FakeNum;
    public int realNum;
    public int robotNum;
    public long subRoomid;
    public int userNum;

    /**
     * Double-checked locking on the library's shared lock: the first caller creates the array, and
     * each later caller gets that same instance without taking the lock.
     */
    public static RoomUserNumInfo[] emptyArray() {
        RoomUserNumInfo[] roomUserNumInfoArr;
        if (_emptyArray != null) {
            return _emptyArray;
        }
        synchronized (InternalNano.LAZY_INIT_LOCK) {
            if (_emptyArray == null) {
                _emptyArray = new RoomUserNumInfo[0];
            }
            roomUserNumInfoArr = _emptyArray;
        }
        return roomUserNumInfoArr;
    }

    /**
     * Parses the whole byte array into a fresh instance; malformed input raises
     * InvalidProtocolBufferNanoException instead of returning a partial message.
     */
    public static RoomUserNumInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new RoomUserNumInfo(), data);
    }

    public static RoomUserNumInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new RoomUserNumInfo().mergeFrom(input);
    }

    public RoomUserNumInfo() {
        clear();
    }

    /**
     * Resets every field to its protobuf default and sets cachedSize to -1 so a previously cached
     * serialized size is not reused; returns this for chaining.
     */
    public RoomUserNumInfo clear() {
        this.subRoomid = 0;
        this.finalUserNum = 0;
        this.userNum = 0;
        this.h5FakeNum = 0;
        this.fakeNum = 0;
        this.errCode = 0;
        this.realNum = 0;
        this.robotNum = 0;
        this.cachedSize = -1;
        return this;
    }

    /**
     * Zero-valued fields are skipped, so a zero count and an absent count look the same on the
     * wire and both read back as 0. The ints go out as unsigned 32-bit varints and subRoomid as an
     * unsigned 64-bit varint.
     */
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.subRoomid != 0) {
            output.writeUInt64(1, this.subRoomid);
        }
        if (this.finalUserNum != 0) {
            output.writeUInt32(2, this.finalUserNum);
        }
        if (this.userNum != 0) {
            output.writeUInt32(3, this.userNum);
        }
        if (this.h5FakeNum != 0) {
            output.writeUInt32(4, this.h5FakeNum);
        }
        if (this.fakeNum != 0) {
            output.writeUInt32(5, this.fakeNum);
        }
        if (this.errCode != 0) {
            output.writeUInt32(6, this.errCode);
        }
        if (this.realNum != 0) {
            output.writeUInt32(7, this.realNum);
        }
        if (this.robotNum != 0) {
            output.writeUInt32(8, this.robotNum);
        }
        super.writeTo(output);
    }

    /**
     * Must test exactly the same conditions as writeTo, or the computed length will not match the
     * bytes actually written.
     */
    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.subRoomid != 0) {
            size += CodedOutputByteBufferNano.computeUInt64Size(1, this.subRoomid);
        }
        if (this.finalUserNum != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(2, this.finalUserNum);
        }
        if (this.userNum != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(3, this.userNum);
        }
        if (this.h5FakeNum != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(4, this.h5FakeNum);
        }
        if (this.fakeNum != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(5, this.fakeNum);
        }
        if (this.errCode != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(6, this.errCode);
        }
        if (this.realNum != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(7, this.realNum);
        }
        if (this.robotNum != 0) {
            return size + CodedOutputByteBufferNano.computeUInt32Size(8, this.robotNum);
        }
        return size;
    }

    /**
     * Reads tags until readTag returns 0 at end of input. Each tag is the field number shifted
     * left by three with wire type 0, e.g. 48 = 6 << 3 for errCode. A later occurrence of a field
     * overwrites the earlier one, and absent fields keep their current value, so merging into a
     * used instance mixes old and new data.
     */
    @Override
    public RoomUserNumInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            switch (tag) {
                case 8:
                    this.subRoomid = input.readUInt64();
                    break;
                case 16:
                    this.finalUserNum = input.readUInt32();
                    break;
                case 24:
                    this.userNum = input.readUInt32();
                    break;
                case 32:
                    this.h5FakeNum = input.readUInt32();
                    break;
                case 40:
                    this.fakeNum = input.readUInt32();
                    break;
                case 48:
                    this.errCode = input.readUInt32();
                    break;
                case 56:
                    this.realNum = input.readUInt32();
                    break;
                case 64:
                    this.robotNum = input.readUInt32();
                    break;
                // Unknown tags are skipped; parseUnknownField returns false on an end-group tag,
                // which ends this message.
                default:
                    if (WireFormatNano.parseUnknownField(input, tag)) {
                        break;
                    }
                    return this;
            }
        }
    }
}
