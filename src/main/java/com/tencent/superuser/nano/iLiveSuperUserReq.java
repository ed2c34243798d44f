/*
 * Carries one unsigned 32-bit value, sourceMask, encoded as protobuf field 2 and parsed back from
 * the matching tag. A zero value is never written, so it reads back as the default 0.
 */
package com.tencent.superuser.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class iLiveSuperUserReq extends MessageNano {
    private static volatile iLiveSuperUserReq[] _emptyArray;
    public int sourceMask;

    public static iLiveSuperUserReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new iLiveSuperUserReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public iLiveSuperUserReq() {
        clear();
    }

    public iLiveSuperUserReq clear() {
        this.sourceMask = 0;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // The size and write methods both skip a zero value; the two conditions must stay
        // identical, or the computed size will not match the bytes written.
        if (this.sourceMask != 0) {
            return size + CodedOutputByteBufferNano.computeUInt32Size(2, this.sourceMask);
        }
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.sourceMask != 0) {
            output.writeUInt32(2, this.sourceMask);
        }
        super.writeTo(output);
    }

    @Override // com.google.protobuf.nano.MessageNano
    public iLiveSuperUserReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            // Tag 16 is field 2 with varint wire type (2 << 3 | 0). A repeated occurrence
            // overwrites the earlier value.
            if (tag == 16) {
                this.sourceMask = input.readUInt32();
            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }

    /**
     * Builds a new message and fills it from the whole array, throwing on malformed input.
     */
    public static iLiveSuperUserReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new iLiveSuperUserReq(), data);
    }

    public static iLiveSuperUserReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new iLiveSuperUserReq().mergeFrom(input);
    }
}
