/*
 * Holds one string, programId, as a nano protobuf message and converts it to and from protobuf
 * wire bytes. The size pass and the write pass both skip programId when it equals "", so a cleared
 * message adds nothing beyond the base class. Parsing reads field 1 until the input ends, and a
 * later occurrence replaces an earlier one.
 */
package com.tencent.trpcprotocol.ilive.live_broadcast_svr.live_broadcast_svr.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class GetTegvirtualURLReq extends MessageNano {
    /**
     * A single zero-length array shared by all callers and created on first use. It is volatile so
     * that the unlocked check in emptyArray sees a fully built array.
     */
    private static volatile GetTegvirtualURLReq[] _emptyArray;
    public String programId;

    public GetTegvirtualURLReq() {
        clear();
    }

    public static GetTegvirtualURLReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new GetTegvirtualURLReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public static GetTegvirtualURLReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new GetTegvirtualURLReq(), data);
    }

    public GetTegvirtualURLReq clear() {
        this.programId = "";
        // -1 marks the size as not yet computed, so the library recomputes it before the next
        // serialization instead of reusing a stale value.
        this.cachedSize = -1;
        return this;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public int computeSerializedSize() {
        int computeSerializedSize = super.computeSerializedSize();
        // Example: programId "abc" adds 1 tag byte, 1 length byte and 3 UTF-8 bytes, 5 in all; a
        // multi-byte character such as "é" counts 2.
        return !this.programId.equals("") ? computeSerializedSize + CodedOutputByteBufferNano.computeStringSize(1, this.programId) : computeSerializedSize;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        if (!this.programId.equals("")) {
            codedOutputByteBufferNano.writeString(1, this.programId);
        }
        super.writeTo(codedOutputByteBufferNano);
    }

    public static GetTegvirtualURLReq parseFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        return new GetTegvirtualURLReq().mergeFrom(codedInputByteBufferNano);
    }

    @Override // com.google.protobuf.nano.MessageNano
    public GetTegvirtualURLReq mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        while (true) {
            int readTag = codedInputByteBufferNano.readTag();
            if (readTag == 0) {
                return this;
            }
            // Tag 10 is field 1 with the length-delimited wire type (1 << 3 | 2). Any other tag is
            // skipped, and a false return from parseUnknownField (an end-group tag) stops parsing
            // early.
            if (readTag != 10) {
                if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, readTag)) {
                    return this;
                }
            } else {
                this.programId = codedInputByteBufferNano.readString();
            }
        }
    }
}
