/*
 * Request naming a room and three user ids (master, admin and target), all unsigned 64-bit, and
 * encoding and decoding them with the protobuf nano runtime. Zero is the default for each id, so a
 * zero id is not written and reads back as 0. A field missing from the bytes therefore cannot be
 * told apart from one set to 0. clear(), computeSerializedSize(), writeTo() and mergeFrom() all
 * cover the same four fields, numbered 1 to 4.
 */
package com.tencent.trpcprotocol.ilive.iliveRoomAdminSvr.iliveRoomAdminSvr.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class CancelKickOutSomebodyReq extends MessageNano {
    private static volatile CancelKickOutSomebodyReq[] _emptyArray;
    public long adminUid;
    public long masterUid;
    public long roomId;
    public long targetUid;

    /**
     * Returns one shared zero-length array, created under the library's init lock the first time
     * it is requested.
     */
    public static CancelKickOutSomebodyReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new CancelKickOutSomebodyReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public CancelKickOutSomebodyReq() {
        clear();
    }

    public static CancelKickOutSomebodyReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new CancelKickOutSomebodyReq(), data);
    }

    public CancelKickOutSomebodyReq clear() {
        this.roomId = 0;
        this.masterUid = 0;
        this.adminUid = 0;
        this.targetUid = 0;
        this.cachedSize = -1;
        return this;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public int computeSerializedSize() {
        // Each nonzero id adds 1 tag byte plus its varint length, from 1 byte up to 10 for values
        // with the top bit set: a roomId of 1000 adds 1 + 2 = 3 bytes.
        int size = super.computeSerializedSize();
        long roomId = this.roomId;
        if (roomId != 0) {
            size += CodedOutputByteBufferNano.computeUInt64Size(1, roomId);
        }
        long masterUid = this.masterUid;
        if (masterUid != 0) {
            size += CodedOutputByteBufferNano.computeUInt64Size(2, masterUid);
        }
        long adminUid = this.adminUid;
        if (adminUid != 0) {
            size += CodedOutputByteBufferNano.computeUInt64Size(3, adminUid);
        }
        long targetUid = this.targetUid;
        return targetUid != 0 ? size + CodedOutputByteBufferNano.computeUInt64Size(4, targetUid) : size;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Written in field order 1 to 4, skipping zeros exactly as the size computation does, so
        // the bytes match the computed total.
        long roomId = this.roomId;
        if (roomId != 0) {
            output.writeUInt64(1, roomId);
        }
        long masterUid = this.masterUid;
        if (masterUid != 0) {
            output.writeUInt64(2, masterUid);
        }
        long adminUid = this.adminUid;
        if (adminUid != 0) {
            output.writeUInt64(3, adminUid);
        }
        long targetUid = this.targetUid;
        if (targetUid != 0) {
            output.writeUInt64(4, targetUid);
        }
        super.writeTo(output);
    }

    @Override // com.google.protobuf.nano.MessageNano
    public CancelKickOutSomebodyReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
        // Tags 8, 16, 24 and 32 are fields 1 to 4 as varints, and a later copy of a field replaces
        // the earlier value. Ids come back as Java longs, so values above Long.MAX_VALUE read as
        // negative. Unknown fields are skipped, and reading stops at tag 0 or when
        // parseUnknownField returns false.
        while (true) {
            int tag = input.readTag();
            if (tag != 0) {
                if (tag == 8) {
                    this.roomId = input.readUInt64();
                } else if (tag == 16) {
                    this.masterUid = input.readUInt64();
                } else if (tag == 24) {
                    this.adminUid = input.readUInt64();
                } else if (tag == 32) {
                    this.targetUid = input.readUInt64();
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            } else {
                return this;
            }
        }
    }

    public static CancelKickOutSomebodyReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new CancelKickOutSomebodyReq().mergeFrom(input);
    }
}
