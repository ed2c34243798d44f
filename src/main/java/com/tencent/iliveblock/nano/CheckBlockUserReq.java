/*
 * Nano protobuf request with a single unsigned 64-bit uid in field 1. A zero uid is left off the
 * wire, so a cleared request serializes to zero bytes. Parsing a message without tag 8 leaves uid
 * at 0.
 */
package com.tencent.iliveblock.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class CheckBlockUserReq extends MessageNano {
    /**
     * Shared zero-length array, lazily created under the library lock.
     */
    private static volatile CheckBlockUserReq[] _emptyArray;
    public long uid;

    public static CheckBlockUserReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new CheckBlockUserReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public CheckBlockUserReq() {
        clear();
    }

    /**
     * Zeroes uid and sets cachedSize to -1 so that the next size query recomputes it.
     */
    public CheckBlockUserReq clear() {
        this.uid = 0;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public int computeSerializedSize() {
        long uid = this.uid;
        int computeSerializedSize = super.computeSerializedSize();
        // For example, uid 300 gives 1 tag byte plus 2 varint bytes, 3 bytes in all. Uid 0 adds
        // nothing.
        return uid != 0 ? computeSerializedSize + CodedOutputByteBufferNano.computeUInt64Size(1, uid) : computeSerializedSize;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        long uid = this.uid;
        if (uid != 0) {
            codedOutputByteBufferNano.writeUInt64(1, uid);
        }
        super.writeTo(codedOutputByteBufferNano);
    }

    @Override
    public CheckBlockUserReq mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        while (true) {
            int readTag = codedInputByteBufferNano.readTag();
            if (readTag != 0) {
                // Only tag 8 is recognised and every other field is skipped. A repeated tag 8
                // overwrites the earlier value.
                if (readTag != 8) {
                    if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, readTag)) {
                        break;
                    }
                } else {
                    this.uid = codedInputByteBufferNano.readUInt64();
                }
            } else {
                break;
            }
        }
        return this;
    }

    /**
     * Parses a whole byte array. Malformed data raises InvalidProtocolBufferNanoException.
     */
    public static CheckBlockUserReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new CheckBlockUserReq(), data);
    }

    /**
     * Reads from an open stream until end of input or an end-group tag.
     */
    public static CheckBlockUserReq parseFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        return new CheckBlockUserReq().mergeFrom(codedInputByteBufferNano);
    }
}
