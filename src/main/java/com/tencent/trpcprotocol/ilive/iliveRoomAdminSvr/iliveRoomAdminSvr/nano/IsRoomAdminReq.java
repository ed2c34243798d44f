/*
 * Holds a request with three unsigned 64-bit ids, roomId, masterUid and adminUid, on fields 1 to
 * 3, and converts it to and from the protobuf wire format through the nano runtime.
 * computeSerializedSize() and writeTo() apply the same non-zero tests in the same order, so zero
 * ids are omitted and decode back as 0. mergeFrom() overwrites each field with the last
 * occurrence.
 */
package com.tencent.trpcprotocol.ilive.iliveRoomAdminSvr.iliveRoomAdminSvr.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class IsRoomAdminReq extends MessageNano {
    /**
     * Shared zero-length array, set once under the nano lazy-init lock; volatile lets the outer
     * null check run without locking.
     */
    private static volatile IsRoomAdminReq[] _emptyArray;

    public long roomId;

    public long masterUid;

    public long adminUid;

    public IsRoomAdminReq() {
        clear();
    }

    public static IsRoomAdminReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (
                    InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new IsRoomAdminReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public static IsRoomAdminReq parseFrom(byte[] data)
            throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new IsRoomAdminReq(), data);
    }

    public IsRoomAdminReq clear() {
        roomId = 0L;
        masterUid = 0L;
        adminUid = 0L;
        // -1 forces the cached serialized size to be recomputed after the reset.
        cachedSize = -1;
        return this;
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (roomId != 0L) {
            size += CodedOutputByteBufferNano.computeUInt64Size(1, roomId);
        }
        // Each non-zero id adds one tag byte plus its varint; masterUid 200 adds 1 + 2 = 3 bytes.
        if (masterUid != 0L) {
            size += CodedOutputByteBufferNano.computeUInt64Size(2, masterUid);
        }
        if (adminUid != 0L) {
            size += CodedOutputByteBufferNano.computeUInt64Size(3, adminUid);
        }
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
            throws IOException {
        if (roomId != 0L) {
            output.writeUInt64(1, roomId);
        }
        if (masterUid != 0L) {
            output.writeUInt64(2, masterUid);
        }
        if (adminUid != 0L) {
            output.writeUInt64(3, adminUid);
        }
        super.writeTo(output);
    }

    @Override
    public IsRoomAdminReq mergeFrom(
            CodedInputByteBufferNano input)
            throws IOException {
        while (true) {
            int tag = input.readTag();
            // A zero tag means no input is left; unknown tags are skipped, and only an end-group
            // tag makes parseUnknownField return false and end the loop.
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
                // Tags 16 and 24 are fields 2 and 3 with varint type, matching the numbers used in
                // writeTo.
                case 16: {
                    masterUid = input.readUInt64();
                    break;
                }
                case 24: {
                    adminUid = input.readUInt64();
                    break;
                }
            }
        }
    }

    public static IsRoomAdminReq parseFrom(
            CodedInputByteBufferNano input)
            throws IOException {
        return new IsRoomAdminReq().mergeFrom(input);
    }
}
