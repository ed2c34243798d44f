/*
 * Holds the request for listing a room's admins as three varint fields (room id, master uid,
 * state) and converts it to and from protobuf bytes through the nano runtime. Callers set the
 * public fields, and the runtime sizes the message with computeSerializedSize before calling
 * writeTo. parseFrom builds a fresh instance and fills it through mergeFrom. A field left at zero
 * is neither counted nor written, so a decoded zero and an absent field look the same.
 */
package com.tencent.trpcprotocol.ilive.iliveRoomAdminSvr.iliveRoomAdminSvr.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class ListRoomAdminReq extends MessageNano {
    /**
     * Shared zero-length array returned by emptyArray; volatile so that a thread seeing it
     * non-null also sees the finished array.
     */
    private static volatile ListRoomAdminReq[] _emptyArray;
    public long roomId;
    public long masterUid;
    public int state;

    public static ListRoomAdminReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ListRoomAdminReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public ListRoomAdminReq() {
        clear();
    }

    public ListRoomAdminReq clear() {
        this.roomId = 0L;
        this.masterUid = 0L;
        this.state = 0;
        // -1 marks the cached size as stale, so the runtime recomputes it rather than reusing a
        // size from before the reset.
        this.cachedSize = -1;
        return this;
    }

    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // Each check here must match the one in writeTo, or the reserved size would disagree with
        // the bytes written.
        if (this.roomId != 0L) {
            size += CodedOutputByteBufferNano.computeUInt64Size(1, this.roomId);
        }
        if (this.masterUid != 0L) {
            size += CodedOutputByteBufferNano.computeUInt64Size(2, this.masterUid);
        }
        if (this.state != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(3, this.state);
        }
        return size;
    }

    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.roomId != 0L) {
            output.writeUInt64(1, this.roomId);
        }
        if (this.masterUid != 0L) {
            output.writeUInt64(2, this.masterUid);
        }
        if (this.state != 0) {
            output.writeUInt32(3, this.state);
        }
        super.writeTo(output);
    }

    public ListRoomAdminReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            // A tag of 0 means the input is exhausted.
            if (tag == 0) {
                return this;
            }
            // A tag is the field number shifted left three bits plus the wire type, so 8, 16 and
            // 24 are fields 1, 2 and 3 as varints.
            if (tag == 8) {
                this.roomId = input.readUInt64();
            } else if (tag == 16) {
                this.masterUid = input.readUInt64();
            } else if (tag == 24) {
                this.state = input.readUInt32();
            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }

    public static ListRoomAdminReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ListRoomAdminReq(), data);
    }

    public static ListRoomAdminReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new ListRoomAdminReq().mergeFrom(input);
    }
}
