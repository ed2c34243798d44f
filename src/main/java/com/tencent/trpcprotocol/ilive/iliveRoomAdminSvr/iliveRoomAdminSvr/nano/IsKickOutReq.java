/*
 * Holds a request with three unsigned 64-bit ids, roomId, masterUid and targetUid, on fields 1 to
 * 3, and converts it to and from the protobuf wire format through the nano runtime. Sizing and
 * writing share the same non-zero checks and order, so a zero id is omitted and decodes back as 0.
 * mergeFrom() keeps the last value seen for each field.
 */
package com.tencent.trpcprotocol.ilive.iliveRoomAdminSvr.iliveRoomAdminSvr.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class IsKickOutReq extends MessageNano {
    /**
     * Shared zero-length array created once under the nano lazy-init lock; volatile makes the
     * double-checked test safe to read without locking.
     */
    private static volatile IsKickOutReq[] _emptyArray;

    public long roomId;

    public long masterUid;

    public long targetUid;

    public IsKickOutReq() {
        clear();
    }

    public static IsKickOutReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (
                    InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new IsKickOutReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public static IsKickOutReq parseFrom(byte[] data)
            throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new IsKickOutReq(), data);
    }

    public IsKickOutReq clear() {
        roomId = 0L;
        masterUid = 0L;
        targetUid = 0L;
        // -1 invalidates the cached size so it is recomputed after the reset.
        cachedSize = -1;
        return this;
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // A uint64 field costs one tag byte plus a varint of 1 to 10 bytes; roomId 1000 takes 1 +
        // 2 = 3 bytes.
        if (roomId != 0L) {
            size += CodedOutputByteBufferNano.computeUInt64Size(1, roomId);
        }
        if (masterUid != 0L) {
            size += CodedOutputByteBufferNano.computeUInt64Size(2, masterUid);
        }
        if (targetUid != 0L) {
            size += CodedOutputByteBufferNano.computeUInt64Size(3, targetUid);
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
        if (targetUid != 0L) {
            output.writeUInt64(3, targetUid);
        }
        super.writeTo(output);
    }

    @Override
    public IsKickOutReq mergeFrom(
            CodedInputByteBufferNano input)
            throws IOException {
        while (true) {
            int tag = input.readTag();
            // A zero tag ends the message; unlisted tags are skipped by parseUnknownField, which
            // stops the loop only at an end-group tag.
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
                // Tags 8, 16 and 24 are fields 1, 2 and 3 with varint type; a repeated tag
                // overwrites the earlier value.
                case 16: {
                    masterUid = input.readUInt64();
                    break;
                }
                case 24: {
                    targetUid = input.readUInt64();
                    break;
                }
            }
        }
    }

    public static IsKickOutReq parseFrom(
            CodedInputByteBufferNano input)
            throws IOException {
        return new IsKickOutReq().mergeFrom(input);
    }
}
