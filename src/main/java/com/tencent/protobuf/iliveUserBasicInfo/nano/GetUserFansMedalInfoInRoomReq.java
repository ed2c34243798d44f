/*
 * Holds a request made of three 64-bit IDs and converts it to and from the protobuf nano wire
 * format. Callers set the public fields, then computeSerializedSize and writeTo turn them into
 * bytes, and these two must agree field by field. mergeFrom reads bytes back into the fields. A
 * field left at zero is never written, so a zero ID and an absent one look the same to the reader.
 */
package com.tencent.protobuf.iliveUserBasicInfo.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class GetUserFansMedalInfoInRoomReq extends MessageNano {
    /**
     * A shared zero-length array, created lazily under the library-wide lock. It is volatile so
     * that the double-checked test in emptyArray sees a fully built array.
     */
    private static volatile GetUserFansMedalInfoInRoomReq[] _emptyArray;
    public long anchorId;
    public long roomId;
    public long uid;

    public static GetUserFansMedalInfoInRoomReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new GetUserFansMedalInfoInRoomReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public GetUserFansMedalInfoInRoomReq() {
        clear();
    }

    public GetUserFansMedalInfoInRoomReq clear() {
        this.uid = 0;
        this.anchorId = 0;
        this.roomId = 0;
        // Marks the cached size as stale, so the next size query recomputes it instead of reusing
        // a value from before the reset.
        this.cachedSize = -1;
        return this;
    }

    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // Each ID is counted only when it is non-zero, which is the same test writeTo uses. If the
        // two tests drift apart, the precomputed length will not match the bytes written.
        if (this.uid != 0) {
            size += CodedOutputByteBufferNano.computeUInt64Size(1, this.uid);
        }
        if (this.anchorId != 0) {
            size += CodedOutputByteBufferNano.computeUInt64Size(2, this.anchorId);
        }
        if (this.roomId != 0) {
            return size + CodedOutputByteBufferNano.computeUInt64Size(3, this.roomId);
        }
        return size;
    }

    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.uid != 0) {
            output.writeUInt64(1, this.uid);
        }
        if (this.anchorId != 0) {
            output.writeUInt64(2, this.anchorId);
        }
        if (this.roomId != 0) {
            output.writeUInt64(3, this.roomId);
        }
        super.writeTo(output);
    }

    public GetUserFansMedalInfoInRoomReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            // A tag packs the field number and wire type as (field << 3) | type, so 8, 16 and 24
            // are fields 1, 2 and 3 encoded as varints. A tag of 0 means the input is used up.
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            if (tag == 8) {
                this.uid = input.readUInt64();
            } else if (tag == 16) {
                this.anchorId = input.readUInt64();
            } else if (tag == 24) {
                this.roomId = input.readUInt64();
            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }

    public static GetUserFansMedalInfoInRoomReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new GetUserFansMedalInfoInRoomReq(), data);
    }

    public static GetUserFansMedalInfoInRoomReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new GetUserFansMedalInfoInRoomReq().mergeFrom(input);
    }
}
