/*
 * Carries a master's uid and a second 64-bit id (fields 1 and 2), plus a repeated list of
 * TmemRoomAdminDetail entries in field 3, each written as its own length-delimited submessage.
 * parseFrom builds a cleared instance and merges input into it. mergeFrom appends decoded entries
 * to any admins already present rather than replacing them. computeSerializedSize and writeTo both
 * skip zero ids and null list slots, which keeps the computed size equal to the bytes written.
 */
package com.tencent.trpcprotocol.ilive.iliveRoomAdminSvr.iliveRoomAdminSvr.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class TmemRoomAdminInfo extends MessageNano {
    private static volatile TmemRoomAdminInfo[] _emptyArray;
    public long masterUid;
    public long masterTinyid;
    /**
     * clear resets this to the shared empty array, so a fresh instance never holds null here; it
     * may contain null slots, which are skipped on output.
     */
    public TmemRoomAdminDetail[] admins;

    public TmemRoomAdminInfo() {
        clear();
    }

    public static TmemRoomAdminInfo[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new TmemRoomAdminInfo[0];
                }
            }
        }
        return _emptyArray;
    }

    public static TmemRoomAdminInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new TmemRoomAdminInfo(), data);
    }

    public TmemRoomAdminInfo clear() {
        masterUid = 0L;
        masterTinyid = 0L;
        admins = TmemRoomAdminDetail.emptyArray();
        cachedSize = -1;
        return this;
    }

    @Override
    public int computeSerializedSize() {
        int computeSerializedSize = super.computeSerializedSize();
        long masterUid = this.masterUid;
        if (masterUid != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeUInt64Size(1, masterUid);
        }
        long masterTinyid = this.masterTinyid;
        if (masterTinyid != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeUInt64Size(2, masterTinyid);
        }
        TmemRoomAdminDetail[] admins = this.admins;
        if (admins != null && admins.length > 0) {
            int i = 0;
            while (true) {
                // The field is re-read on every pass; each non-null entry adds its tag byte, a
                // length varint and its own serialized size.
                TmemRoomAdminDetail[] currentAdmins = this.admins;
                if (i >= currentAdmins.length) {
                    break;
                }
                TmemRoomAdminDetail detail = currentAdmins[i];
                if (detail != null) {
                    computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(3, detail);
                }
                i++;
            }
        }
        return computeSerializedSize;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        long masterUid = this.masterUid;
        if (masterUid != 0) {
            output.writeUInt64(1, masterUid);
        }
        long masterTinyid = this.masterTinyid;
        if (masterTinyid != 0) {
            output.writeUInt64(2, masterTinyid);
        }
        TmemRoomAdminDetail[] admins = this.admins;
        if (admins != null && admins.length > 0) {
            int i = 0;
            while (true) {
                TmemRoomAdminDetail[] currentAdmins = this.admins;
                if (i >= currentAdmins.length) {
                    break;
                }
                TmemRoomAdminDetail detail = currentAdmins[i];
                if (detail != null) {
                    output.writeMessage(3, detail);
                }
                i++;
            }
        }
        super.writeTo(output);
    }

    public static TmemRoomAdminInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new TmemRoomAdminInfo().mergeFrom(input);
    }

    @Override
    public TmemRoomAdminInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            if (tag != 8) {
                if (tag != 16) {
                    if (tag != 26) {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                    } else {
                        // Counts how many field-3 entries follow back to back, starting with the
                        // one whose tag was just read, and leaves the input position where it was.
                        int length = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
                        TmemRoomAdminDetail[] oldAdmins = this.admins;
                        int index = oldAdmins == null ? 0 : oldAdmins.length;
                        // Grows the array to hold the old entries plus this run; for example, 2
                        // existing and 3 incoming give newLength 5, with slots 0 and 1 copied
                        // over.
                        int newLength = length + index;
                        TmemRoomAdminDetail[] newAdmins = new TmemRoomAdminDetail[newLength];
                        if (index != 0) {
                            System.arraycopy(oldAdmins, 0, newAdmins, 0, index);
                        }
                        // All but the last entry of the run are read here, each followed by
                        // readTag to consume the next entry's tag; with index starting at 2 and
                        // newLength 5, this reads slots 2 and 3.
                        while (index < newLength - 1) {
                            newAdmins[index] = new TmemRoomAdminDetail();
                            input.readMessage(newAdmins[index]);
                            input.readTag();
                            index++;
                        }
                        // The final entry is read without consuming a following tag, since the
                        // outer loop's readTag picks up whatever comes next; in the example this
                        // fills slot 4.
                        newAdmins[index] = new TmemRoomAdminDetail();
                        input.readMessage(newAdmins[index]);
                        // The array is replaced only after every entry has parsed; a failure in
                        // readMessage throws and leaves the old array in place.
                        this.admins = newAdmins;
                    }
                } else {
                    this.masterTinyid = input.readUInt64();
                }
            } else {
                this.masterUid = input.readUInt64();
            }
        }
    }
}
