/*
 * Request carrying one 64-bit value, oper, as unsigned varint field 1, encoded and decoded with
 * the protobuf nano runtime. parseFrom resets a fresh instance and merges bytes into it.
 * computeSerializedSize and writeTo both skip oper when it is zero, so a zero request serializes
 * to no bytes.
 */
package com.tencent.trpcprotocol.ilive.iliveRoomAdminSvr.iliveRoomAdminSvr.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class SetNobleUserReq extends MessageNano {
    private static volatile SetNobleUserReq[] _emptyArray;
    public long oper;

    public SetNobleUserReq() {
        clear();
    }

    public static SetNobleUserReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new SetNobleUserReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public static SetNobleUserReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new SetNobleUserReq(), data);
    }

    public SetNobleUserReq clear() {
        oper = 0L;
        cachedSize = -1;
        return this;
    }

    @Override
    public int computeSerializedSize() {
        int computeSerializedSize = super.computeSerializedSize();
        long oper = this.oper;
        // A negative oper still has a size here: as a uint64 its top bit is set, so it takes the
        // full ten-byte varint plus one tag byte.
        return oper != 0 ? computeSerializedSize + CodedOutputByteBufferNano.computeUInt64Size(1, oper) : computeSerializedSize;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        long oper = this.oper;
        if (oper != 0) {
            output.writeUInt64(1, oper);
        }
        super.writeTo(output);
    }

    public static SetNobleUserReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new SetNobleUserReq().mergeFrom(input);
    }

    @Override
    public SetNobleUserReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            if (tag != 8) {
                // Any tag other than 8 is skipped; parseUnknownField returns false on an end-group
                // tag, which ends this message.
                if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            } else {
                // If field 1 appears more than once, the last value read wins.
                this.oper = input.readUInt64();
            }
        }
    }
}
