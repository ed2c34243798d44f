/*
 * Reply with an int32 result code (field 1), a string message (field 2) and an unsigned 64-bit
 * maxAllowAdmin (field 3), moved to and from protobuf nano bytes. parseFrom clears a new instance
 * and runs mergeFrom over the input. computeSerializedSize and writeTo must agree on which fields
 * are written, since both omit each field that holds its default value.
 */
package com.tencent.trpcprotocol.ilive.iliveRoomAdminSvr.iliveRoomAdminSvr.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class SetRoomAdminRsp extends MessageNano {
    private static volatile SetRoomAdminRsp[] _emptyArray;
    public int ret;
    public String errMsg;
    public long maxAllowAdmin;

    public SetRoomAdminRsp() {
        clear();
    }

    public static SetRoomAdminRsp[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new SetRoomAdminRsp[0];
                }
            }
        }
        return _emptyArray;
    }

    public static SetRoomAdminRsp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new SetRoomAdminRsp(), data);
    }

    public SetRoomAdminRsp clear() {
        ret = 0;
        errMsg = "";
        maxAllowAdmin = 0L;
        cachedSize = -1;
        return this;
    }

    @Override
    public int computeSerializedSize() {
        int computeSerializedSize = super.computeSerializedSize();
        int ret = this.ret;
        if (ret != 0) {
            // The int32 encoding sign-extends a negative ret to 64 bits, so it takes ten value
            // bytes rather than four.
            computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(1, ret);
        }
        if (!this.errMsg.equals("")) {
            // String size counts the tag, a varint byte length and the UTF-8 bytes; for example,
            // "busy" gives 1 + 1 + 4 = 6.
            computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(2, this.errMsg);
        }
        long maxAllowAdmin = this.maxAllowAdmin;
        return maxAllowAdmin != 0 ? computeSerializedSize + CodedOutputByteBufferNano.computeUInt64Size(3, maxAllowAdmin) : computeSerializedSize;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        int ret = this.ret;
        if (ret != 0) {
            output.writeInt32(1, ret);
        }
        if (!this.errMsg.equals("")) {
            output.writeString(2, this.errMsg);
        }
        long maxAllowAdmin = this.maxAllowAdmin;
        if (maxAllowAdmin != 0) {
            output.writeUInt64(3, maxAllowAdmin);
        }
        super.writeTo(output);
    }

    public static SetRoomAdminRsp parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new SetRoomAdminRsp().mergeFrom(input);
    }

    @Override
    public SetRoomAdminRsp mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            if (tag != 8) {
                // Tag 18 is field 2 with wire type 2 (length-delimited), and tag 24 is field 3 as
                // a varint.
                if (tag != 18) {
                    if (tag != 24) {
                        // Unknown fields are skipped without being kept; an end-group tag stops
                        // parsing and returns what was read so far.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                    } else {
                        this.maxAllowAdmin = input.readUInt64();
                    }
                } else {
                    // A repeated field 2 overwrites the earlier string, so the last value wins.
                    this.errMsg = input.readString();
                }
            } else {
                this.ret = input.readInt32();
            }
        }
    }
}
