/*
 * Holds a request with an unsigned 64-bit roomId and two unsigned 32-bit values, pageNum and
 * qunatity, on field numbers 1, 3 and 4, and converts it to and from the protobuf wire format
 * through the nano runtime. computeSerializedSize() and writeTo() use the same zero checks and
 * order. mergeFrom() overwrites each field with the last value read, so zero fields decode as
 * their defaults.
 */
package com.tencent.trpcprotocol.ilive.iliveRoomAdminSvr.iliveRoomAdminSvr.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class GetKickOutUserReq extends MessageNano {
    /**
     * Shared zero-length array created once under the nano lazy-init lock; volatile makes the
     * double-checked test see the finished array.
     */
    private static volatile GetKickOutUserReq[] _emptyArray;

    public long roomId;

    public int pageNum;

    public int qunatity;

    public GetKickOutUserReq() {
        clear();
    }

    public static GetKickOutUserReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (
                    InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new GetKickOutUserReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public static GetKickOutUserReq parseFrom(byte[] data)
            throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new GetKickOutUserReq(), data);
    }

    public GetKickOutUserReq clear() {
        roomId = 0L;
        pageNum = 0;
        qunatity = 0;
        // -1 invalidates the cached size so it is recomputed before the next serialization.
        cachedSize = -1;
        return this;
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (roomId != 0L) {
            size += CodedOutputByteBufferNano.computeUInt64Size(1, roomId);
        }
        // Field 3 with varint type has tag (3 << 3) | 0 = 24, the case mergeFrom matches; pageNum
        // 1 costs one tag byte plus one value byte.
        if (pageNum != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(3, pageNum);
        }
        if (qunatity != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(4, qunatity);
        }
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
            throws IOException {
        if (roomId != 0L) {
            output.writeUInt64(1, roomId);
        }
        if (pageNum != 0) {
            output.writeUInt32(3, pageNum);
        }
        if (qunatity != 0) {
            output.writeUInt32(4, qunatity);
        }
        super.writeTo(output);
    }

    @Override
    public GetKickOutUserReq mergeFrom(
            CodedInputByteBufferNano input)
            throws IOException {
        while (true) {
            int tag = input.readTag();
            // Tag 0 means the input is exhausted. Any tag not listed, including a known field
            // number with another wire type, is skipped by parseUnknownField, which returns false
            // only at an end-group tag.
            switch (tag) {
                case 0:
                    return this;
                default: {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
                case 8: {
                    roomId = input.readUInt64();
                    break;
                }
                case 24: {
                    pageNum = input.readUInt32();
                    break;
                }
                // qunatity is field 4, so its tag is (4 << 3) | 0 = 32.
                case 32: {
                    qunatity = input.readUInt32();
                    break;
                }
            }
        }
    }

    public static GetKickOutUserReq parseFrom(
            CodedInputByteBufferNano input)
            throws IOException {
        return new GetKickOutUserReq().mergeFrom(input);
    }
}
