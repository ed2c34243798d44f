/*
 * Defines a protobuf nano message with a single unsigned 64-bit roomId as field 1. writeTo and
 * computeSerializedSize both drop a zero roomId, so a default instance contributes no bytes of its
 * own. mergeFrom reads tags until the end of input, stores field 1 and skips others.
 */
package com.tencent.trpcprotocol.ilive.iliveRoomDispatch.iliveRoomDispatch.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class IsRoomMemberReq extends MessageNano {
    private static volatile IsRoomMemberReq[] _emptyArray;
    /**
     * Stored as a signed long but encoded as uint64, so a negative value takes the full 10-byte
     * varint.
     */
    public long roomId;

    public static IsRoomMemberReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    // Created once under the shared library lock; later calls return the same
                    // zero-length array.
                    _emptyArray = new IsRoomMemberReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public IsRoomMemberReq() {
        clear();
    }

    public IsRoomMemberReq clear() {
        roomId = 0;
        // -1 tells the base class the serialized size must be recomputed.
        cachedSize = -1;
        return this;
    }

    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        long roomId = this.roomId;
        if (roomId != 0) {
            output.writeUInt64(1, roomId);
        }
        super.writeTo(output);
    }

    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        long roomId = this.roomId;
        // Example: roomId 1 costs 2 bytes (tag plus one varint byte), and roomId 128 costs 3,
        // since values of 128 and up need a second varint byte.
        return roomId != 0 ? size + CodedOutputByteBufferNano.computeUInt64Size(1, roomId) : size;
    }

    public IsRoomMemberReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            // Tag 8 means field 1 with varint wire type (1<<3|0).
            if (tag == 8) {
                this.roomId = input.readUInt64();
            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }

    public static IsRoomMemberReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new IsRoomMemberReq(), data);
    }

    public static IsRoomMemberReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new IsRoomMemberReq().mergeFrom(input);
    }
}
