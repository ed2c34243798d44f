/*
 * Defines a protobuf nano message with roomId (unsigned 64-bit, field 1), leaveReason (unsigned
 * 64-bit, field 2) and extData (string, field 3). Serialization writes fields in field-number
 * order and omits each one that holds its default of 0 or the empty string. computeSerializedSize
 * mirrors those checks so the counted size matches the bytes written. mergeFrom overwrites just
 * the fields found in the input and leaves the rest as they were.
 */
package com.tencent.trpcprotocol.ilive.iliveRoomDispatch.iliveRoomDispatch.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class LeaveRoomCgiReq extends MessageNano {
    private static volatile LeaveRoomCgiReq[] _emptyArray;
    /**
     * Must stay non-null: writeTo and computeSerializedSize call equals on it, and clear() sets it
     * to the empty string.
     */
    public String extData;
    public long leaveReason;
    public long roomId;

    public static LeaveRoomCgiReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new LeaveRoomCgiReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public LeaveRoomCgiReq() {
        clear();
    }

    public LeaveRoomCgiReq clear() {
        roomId = 0;
        leaveReason = 0;
        extData = "";
        // -1 invalidates the cached size, so it is recounted after the fields are reset.
        cachedSize = -1;
        return this;
    }

    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        long roomId = this.roomId;
        if (roomId != 0) {
            output.writeUInt64(1, roomId);
        }
        long leaveReason = this.leaveReason;
        if (leaveReason != 0) {
            // Written as uint64 from a signed long, so a negative leaveReason is encoded as a
            // 10-byte varint.
            output.writeUInt64(2, leaveReason);
        }
        if (!this.extData.equals("")) {
            output.writeString(3, this.extData);
        }
        super.writeTo(output);
    }

    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        long roomId = this.roomId;
        if (roomId != 0) {
            size += CodedOutputByteBufferNano.computeUInt64Size(1, roomId);
        }
        long leaveReason = this.leaveReason;
        if (leaveReason != 0) {
            // Example: roomId 300 and leaveReason 2 with empty extData give 3 + 2 = 5 bytes.
            size += CodedOutputByteBufferNano.computeUInt64Size(2, leaveReason);
        }
        return !this.extData.equals("") ? size + CodedOutputByteBufferNano.computeStringSize(3, this.extData) : size;
    }

    public LeaveRoomCgiReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            // Tag 8 is field 1 as a varint, tag 16 is field 2 as a varint (2<<3|0), and tag 26 is
            // field 3 length-delimited (3<<3|2).
            if (tag == 8) {
                this.roomId = input.readUInt64();
            } else if (tag == 16) {
                this.leaveReason = input.readUInt64();
            } else if (tag == 26) {
                this.extData = input.readString();
            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }

    /**
     * Returns a new instance filled from the bytes, raising InvalidProtocolBufferNanoException on
     * malformed input.
     */
    public static LeaveRoomCgiReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new LeaveRoomCgiReq(), data);
    }

    public static LeaveRoomCgiReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new LeaveRoomCgiReq().mergeFrom(input);
    }
}
