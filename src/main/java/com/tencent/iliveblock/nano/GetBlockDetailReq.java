/*
 * Carries three unsigned 32-bit request values, type, start and num, as a protobuf nano message
 * with fields 1 to 3. A caller either builds one or parses one with parseFrom. writeTo emits only
 * the nonzero fields in field order, and computeSerializedSize sums exactly those same fields, so
 * buffer sizing and output agree. mergeFrom reads tags until the end of input, overwriting the
 * fields it recognises and skipping the rest.
 */
package com.tencent.iliveblock.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class GetBlockDetailReq extends MessageNano {
    private static volatile GetBlockDetailReq[] _emptyArray;
    public int num;
    public int start;
    public int type;

    public GetBlockDetailReq() {
        clear();
    }

    /**
     * Returns one shared zero-length array, created on first use under the library's lazy-init
     * lock and re-checked inside it so concurrent callers never create two.
     */
    public static GetBlockDetailReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new GetBlockDetailReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public static GetBlockDetailReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new GetBlockDetailReq(), data);
    }

    public static GetBlockDetailReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new GetBlockDetailReq().mergeFrom(input);
    }

    /**
     * Zeroes all three fields and invalidates the cached size with -1; the constructor relies on
     * this for its defaults.
     */
    public GetBlockDetailReq clear() {
        this.type = 0;
        this.start = 0;
        this.num = 0;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public int computeSerializedSize() {
        // Sums the tag-plus-varint size of each nonzero field; with type = 1, start = 0 and num =
        // 20 this is 2 + 0 + 2 = 4 bytes on top of the base size.
        int j = super.computeSerializedSize();
        int i = j;
        if (this.type != 0) {
            i = j + CodedOutputByteBufferNano.computeUInt32Size(1, this.type);
        }
        j = i;
        if (this.start != 0) {
            j = i + CodedOutputByteBufferNano.computeUInt32Size(2, this.start);
        }
        i = j;
        if (this.num != 0) {
            i = j + CodedOutputByteBufferNano.computeUInt32Size(3, this.num);
        }
        return i;
    }

    @Override
    public GetBlockDetailReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
        for (; ; ) {
            // Tags 8, 16 and 24 are fields 1, 2 and 3 with varint wire type; 0 marks the end of
            // the buffer.
            int i = input.readTag();
            switch (i) {
                case 0:
                    return this;
                case 8:
                    this.type = input.readUInt32();
                    break;
                case 16:
                    this.start = input.readUInt32();
                    break;
                case 24:
                    this.num = input.readUInt32();
                    break;
                default:
                    // Any other tag is skipped; a false return ends parsing early with what was
                    // already read.
                    if (WireFormatNano.parseUnknownField(input, i)) {
                        break;
                    }
                    return this;
            }
        }
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Zero values are omitted, so a receiver that starts from clear() reads them back as 0.
        if (this.type != 0) {
            output.writeUInt32(1, this.type);
        }
        if (this.start != 0) {
            output.writeUInt32(2, this.start);
        }
        if (this.num != 0) {
            output.writeUInt32(3, this.num);
        }
        super.writeTo(output);
    }
}
