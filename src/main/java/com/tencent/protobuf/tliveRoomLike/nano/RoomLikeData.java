/*
 * Stores two 64-bit values, lastTime and lastTotal, as a protocol-buffer nano message and converts
 * them to and from the wire format. parseFrom builds a zeroed instance and fills it through
 * mergeFrom. computeSerializedSize and writeTo both leave out any field equal to zero, so a zero
 * value reads back the same as a missing one.
 */
package com.tencent.protobuf.tliveRoomLike.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class RoomLikeData extends MessageNano {
    private static volatile RoomLikeData[] _emptyArray;
    public long lastTime;
    public long lastTotal;

    /**
     * Returns one shared zero-length array, built lazily with double-checked locking on the
     * library lock so that only one instance is ever published.
     */
    public static RoomLikeData[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new RoomLikeData[0];
                }
            }
        }
        return _emptyArray;
    }

    public RoomLikeData() {
        clear();
    }

    public RoomLikeData clear() {
        this.lastTime = 0;
        this.lastTotal = 0;
        // Invalidates the cached size so the next size query recomputes it from the new field
        // values.
        this.cachedSize = -1;
        return this;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // Example: lastTime 1000 needs a two-byte varint because 1000 is at least 128 and below
        // 16384. With one tag byte that makes 3 bytes; zero adds nothing.
        if (this.lastTime != 0) {
            size += CodedOutputByteBufferNano.computeInt64Size(1, this.lastTime);
        }
        if (this.lastTotal != 0) {
            return size + CodedOutputByteBufferNano.computeInt64Size(2, this.lastTotal);
        }
        return size;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.lastTime != 0) {
            output.writeInt64(1, this.lastTime);
        }
        if (this.lastTotal != 0) {
            output.writeInt64(2, this.lastTotal);
        }
        super.writeTo(output);
    }

    public static RoomLikeData parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new RoomLikeData(), data);
    }

    public static RoomLikeData parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new RoomLikeData().mergeFrom(input);
    }

    @Override // com.google.protobuf.nano.MessageNano
    public RoomLikeData mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            // Tag 8 is field 1 and tag 16 is field 2, both varints. Any other tag is passed to the
            // skipper, and a false result stops the loop with the values read so far.
            if (tag == 8) {
                this.lastTime = input.readInt64();
            } else if (tag != 16) {
                if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            } else {
                this.lastTotal = input.readInt64();
            }
        }
    }
}
