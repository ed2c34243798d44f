/*
 * Defines a protobuf-nano response message carrying a result code, a user id, room ids and two
 * balance fields, one 32-bit and one 64-bit. clear() resets all fields to zero, and the
 * constructor runs it. computeSerializedSize() and writeTo() always emit result and emit every
 * other field only when it is non-zero. mergeFrom() reads tags until the input ends.
 */
package com.tencent.protobuf.ilivePayGiftForOpensdk.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class GivePayOverRsp extends MessageNano {
    private static volatile GivePayOverRsp[] _emptyArray;
    public int balance;
    public int result;
    public long uin;
    public long roomId;
    public long subRoomId;
    public long u64Balance;

    public GivePayOverRsp() {
        clear();
    }

    public static GivePayOverRsp[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new GivePayOverRsp[0];
                }
            }
        }
        return _emptyArray;
    }

    public static GivePayOverRsp parseFrom(byte[] data)
            throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new GivePayOverRsp(), data);
    }

    public static GivePayOverRsp parseFrom(CodedInputByteBufferNano input)
            throws IOException {
        return new GivePayOverRsp().mergeFrom(input);
    }

    /**
     * Resetting cachedSize to -1 forces the next size query to recompute, since every field value
     * may have changed.
     */
    public GivePayOverRsp clear() {
        result = 0;
        uin = 0;
        balance = 0;
        roomId = 0;
        subRoomId = 0;
        u64Balance = 0;
        cachedSize = -1;
        return this;
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // Only result is counted when zero. Field 4 does not appear in this class, so the
        // numbering jumps from balance at 3 to roomId at 5.
        size += CodedOutputByteBufferNano.computeUInt32Size(1, this.result);
        if (this.uin != 0) {
            size += CodedOutputByteBufferNano.computeUInt64Size(2, this.uin);
        }
        if (this.balance != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(3, this.balance);
        }
        if (this.roomId != 0) {
            size += CodedOutputByteBufferNano.computeUInt64Size(5, this.roomId);
        }
        if (this.subRoomId != 0) {
            size += CodedOutputByteBufferNano.computeUInt64Size(6, this.subRoomId);
        }
        if (this.u64Balance != 0) {
            size += CodedOutputByteBufferNano.computeUInt64Size(7, this.u64Balance);
        }
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
            throws IOException {
        // This must test the same conditions as computeSerializedSize. Otherwise the written bytes
        // would not match the size callers reserved.
        output.writeUInt32(1, this.result);
        if (this.uin != 0) {
            output.writeUInt64(2, this.uin);
        }
        if (this.balance != 0) {
            output.writeUInt32(3, this.balance);
        }
        if (this.roomId != 0) {
            output.writeUInt64(5, this.roomId);
        }
        if (this.subRoomId != 0) {
            output.writeUInt64(6, this.subRoomId);
        }
        if (this.u64Balance != 0) {
            output.writeUInt64(7, this.u64Balance);
        }
        super.writeTo(output);
    }

    @Override
    public GivePayOverRsp mergeFrom(CodedInputByteBufferNano input)
            throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            // Tags 40, 48 and 56 are fields 5, 6 and 7 read as varints. Each break leaves the
            // switch only, so the loop goes on to the next tag.
            switch (tag) {
                case 8:
                    this.result = input.readUInt32();
                    break;
                case 16:
                    this.uin = input.readUInt64();
                    break;
                case 24:
                    this.balance = input.readUInt32();
                    break;
                case 40:
                    this.roomId = input.readUInt64();
                    break;
                case 48:
                    this.subRoomId = input.readUInt64();
                    break;
                case 56:
                    this.u64Balance = input.readUInt64();
                    break;
                default:
                    // A false return here means a group-end tag was seen, and parsing stops with
                    // the fields read so far.
                    if (WireFormatNano.parseUnknownField(input, tag)) {
                        break;
                    } else {
                        return this;
                    }
            }
        }
    }
}
