/*
 * One entry of an admin list: adminUid and rightsMask, both unsigned 64-bit, carried as fields 3
 * and 5 rather than 1 and 2. It is encoded and decoded through the protobuf nano runtime and
 * nested inside TmemRoomAdminInfo as a length-delimited submessage, whose length prefix comes from
 * this class's computeSerializedSize. Zero-valued fields are omitted on output, so an entry with
 * both fields zero encodes as zero bytes.
 */
package com.tencent.trpcprotocol.ilive.iliveRoomAdminSvr.iliveRoomAdminSvr.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class TmemRoomAdminDetail extends MessageNano {
    private static volatile TmemRoomAdminDetail[] _emptyArray;
    public long adminUid;
    public long rightsMask;

    public TmemRoomAdminDetail() {
        clear();
    }

    public static TmemRoomAdminDetail[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    // The array is shared, so callers such as TmemRoomAdminInfo.clear get one
                    // instance instead of allocating a new empty array each time.
                    _emptyArray = new TmemRoomAdminDetail[0];
                }
            }
        }
        return _emptyArray;
    }

    public static TmemRoomAdminDetail parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new TmemRoomAdminDetail(), data);
    }

    public TmemRoomAdminDetail clear() {
        adminUid = 0L;
        rightsMask = 0L;
        cachedSize = -1;
        return this;
    }

    @Override
    public int computeSerializedSize() {
        int computeSerializedSize = super.computeSerializedSize();
        long adminUid = this.adminUid;
        if (adminUid != 0) {
            // Field 3 fits a one-byte tag (3*8 + 0 = 24), so adminUid costs one byte plus its
            // varint.
            computeSerializedSize += CodedOutputByteBufferNano.computeUInt64Size(3, adminUid);
        }
        long rightsMask = this.rightsMask;
        return rightsMask != 0 ? computeSerializedSize + CodedOutputByteBufferNano.computeUInt64Size(5, rightsMask) : computeSerializedSize;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        long adminUid = this.adminUid;
        if (adminUid != 0) {
            output.writeUInt64(3, adminUid);
        }
        long rightsMask = this.rightsMask;
        if (rightsMask != 0) {
            output.writeUInt64(5, rightsMask);
        }
        super.writeTo(output);
    }

    public static TmemRoomAdminDetail parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new TmemRoomAdminDetail().mergeFrom(input);
    }

    @Override
    public TmemRoomAdminDetail mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            // 24 is field 3 and 40 is field 5, both varint; fields 1, 2 and 4 are treated like any
            // unknown field and skipped.
            if (tag != 24) {
                if (tag != 40) {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                } else {
                    this.rightsMask = input.readUInt64();
                }
            } else {
                this.adminUid = input.readUInt64();
            }
        }
    }
}
