/*
 * Carries a request of four 64-bit ids and a 32-bit menu id, each sent as an unsigned varint, and
 * converts it to and from the nano wire format. The constructor calls clear, so every field starts
 * at 0. computeSerializedSize and writeTo visit fields 1 to 5 in the same order and skip the same
 * zero values, so the computed size matches the bytes written. mergeFrom fills fields from tags
 * until the input runs out, and later values for a field overwrite earlier ones.
 */
package com.tencent.trpcprotocol.ilive.iliveRoomAdminSvr.iliveRoomAdminSvr.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class KickOutSomebodyReq extends MessageNano {
    private static volatile KickOutSomebodyReq[] _emptyArray;
    /**
     * The long fields hold uint64 values in a signed Java long: values above Long.MAX_VALUE read
     * back as negative numbers but are written back with the same bits.
     */
    public long adminUid;
    public long masterUid;
    /**
     * Sent as uint32 from a Java int, so a negative menuId goes out as its unsigned 32-bit value
     * in 5 bytes.
     */
    public int menuId;
    public long roomId;
    public long targetUid;

    public KickOutSomebodyReq() {
        clear();
    }

    public static KickOutSomebodyReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new KickOutSomebodyReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public static KickOutSomebodyReq parseFrom(byte[] byteArray) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new KickOutSomebodyReq(), byteArray);
    }

    /**
     * Zeroes every id and the menu id, then sets cachedSize to -1 so a size cached before the
     * reset is not reused.
     */
    public KickOutSomebodyReq clear() {
        this.roomId = 0;
        this.masterUid = 0;
        this.adminUid = 0;
        this.targetUid = 0;
        this.menuId = 0;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public int computeSerializedSize() {
        int computeSerializedSize = super.computeSerializedSize();
        // A zero id is omitted, so a reader cannot tell 0 from an absent field; a value costs 1 to
        // 10 bytes plus a tag byte, e.g. roomId 300 needs 2 value bytes and 1 tag byte, 3 in all.
        long roomIdValue = this.roomId;
        if (roomIdValue != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeUInt64Size(1, roomIdValue);
        }
        long masterUidValue = this.masterUid;
        if (masterUidValue != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeUInt64Size(2, masterUidValue);
        }
        long adminUidValue = this.adminUid;
        if (adminUidValue != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeUInt64Size(3, adminUidValue);
        }
        long targetUidValue = this.targetUid;
        if (targetUidValue != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeUInt64Size(4, targetUidValue);
        }
        int menuIdValue = this.menuId;
        return menuIdValue != 0 ? computeSerializedSize + CodedOutputByteBufferNano.computeUInt32Size(5, menuIdValue) : computeSerializedSize;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        // Same order and zero tests as computeSerializedSize; if the two drift apart, the output
        // would not fill the space sized for it.
        long roomIdValue = this.roomId;
        if (roomIdValue != 0) {
            codedOutputByteBufferNano.writeUInt64(1, roomIdValue);
        }
        long masterUidValue = this.masterUid;
        if (masterUidValue != 0) {
            codedOutputByteBufferNano.writeUInt64(2, masterUidValue);
        }
        long adminUidValue = this.adminUid;
        if (adminUidValue != 0) {
            codedOutputByteBufferNano.writeUInt64(3, adminUidValue);
        }
        long targetUidValue = this.targetUid;
        if (targetUidValue != 0) {
            codedOutputByteBufferNano.writeUInt64(4, targetUidValue);
        }
        int menuIdValue = this.menuId;
        if (menuIdValue != 0) {
            codedOutputByteBufferNano.writeUInt32(5, menuIdValue);
        }
        super.writeTo(codedOutputByteBufferNano);
    }

    public static KickOutSomebodyReq parseFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        return new KickOutSomebodyReq().mergeFrom(codedInputByteBufferNano);
    }

    @Override
    public KickOutSomebodyReq mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        while (true) {
            // Tags 8, 16, 24, 32 and 40 are fields 1 to 5 with the varint wire type; 0 marks the
            // end of input.
            int readTag = codedInputByteBufferNano.readTag();
            if (readTag == 0) {
                return this;
            }
            if (readTag == 8) {
                this.roomId = codedInputByteBufferNano.readUInt64();
            } else if (readTag == 16) {
                this.masterUid = codedInputByteBufferNano.readUInt64();
            } else if (readTag == 24) {
                this.adminUid = codedInputByteBufferNano.readUInt64();
            } else if (readTag == 32) {
                this.targetUid = codedInputByteBufferNano.readUInt64();
            } else if (readTag != 40) {
                // Other tags are skipped; false comes back only for an end-group tag, which ends
                // parsing of this message.
                if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, readTag)) {
                    return this;
                }
            } else {
                this.menuId = codedInputByteBufferNano.readUInt32();
            }
        }
    }
}
