/*
 * Request with four fields: three unsigned 64-bit ids (roomId, masterUid and adminUid as fields 1
 * to 3) and a boolean setAdmin as field 4, converted to and from protobuf nano bytes. parseFrom
 * starts from a cleared instance and hands the input to mergeFrom. On output,
 * computeSerializedSize and writeTo walk the same fields in field order, and both leave out any
 * field at its default, so a false setAdmin and zero ids cost no bytes. A receiver therefore
 * cannot tell an explicit zero or false from an absent field.
 */
package com.tencent.trpcprotocol.ilive.iliveRoomAdminSvr.iliveRoomAdminSvr.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class SetRoomAdminReq extends MessageNano {
    private static volatile SetRoomAdminReq[] _emptyArray;
    public long roomId;
    public long masterUid;
    public long adminUid;
    public boolean setAdmin;

    public SetRoomAdminReq() {
        clear();
    }

    public static SetRoomAdminReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new SetRoomAdminReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public static SetRoomAdminReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new SetRoomAdminReq(), data);
    }

    /**
     * Resets every field to its wire default, which is also what an absent field decodes as.
     */
    public SetRoomAdminReq clear() {
        roomId = 0L;
        masterUid = 0L;
        adminUid = 0L;
        setAdmin = false;
        cachedSize = -1;
        return this;
    }

    @Override
    public int computeSerializedSize() {
        int computeSerializedSize = super.computeSerializedSize();
        long roomId = this.roomId;
        // Each field adds its tag plus the varint length of its value; for example, roomId 300
        // takes one tag byte and two value bytes, three in all.
        if (roomId != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeUInt64Size(1, roomId);
        }
        long masterUid = this.masterUid;
        if (masterUid != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeUInt64Size(2, masterUid);
        }
        long adminUid = this.adminUid;
        if (adminUid != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeUInt64Size(3, adminUid);
        }
        boolean setAdmin = this.setAdmin;
        // A true bool costs two bytes: one tag byte for field 4 and a one-byte varint.
        return setAdmin ? computeSerializedSize + CodedOutputByteBufferNano.computeBoolSize(4, setAdmin) : computeSerializedSize;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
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
        boolean setAdmin = this.setAdmin;
        if (setAdmin) {
            output.writeBool(4, setAdmin);
        }
        super.writeTo(output);
    }

    public static SetRoomAdminReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new SetRoomAdminReq().mergeFrom(input);
    }

    @Override
    public SetRoomAdminReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
        // Each tag packs the field number and wire type as field*8 + type, all varint here, so 8,
        // 16, 24 and 32 map to fields 1 to 4.
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            if (tag != 8) {
                if (tag != 16) {
                    if (tag != 24) {
                        if (tag != 32) {
                            // Fields not listed are skipped and dropped; the loop also ends on an
                            // end-group tag.
                            if (!WireFormatNano.parseUnknownField(input, tag)) {
                                return this;
                            }
                        } else {
                            this.setAdmin = input.readBool();
                        }
                    } else {
                        this.adminUid = input.readUInt64();
                    }
                } else {
                    this.masterUid = input.readUInt64();
                }
            } else {
                this.roomId = input.readUInt64();
            }
        }
    }
}
