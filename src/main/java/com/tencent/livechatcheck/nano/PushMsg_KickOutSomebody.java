/*
 * Wraps a single opaque byte payload as a one-field protobuf message for the nano runtime. writeTo
 * emits field 1 only when the payload differs from the shared empty array, and
 * computeSerializedSize applies the same test so the counted size matches. mergeFrom reads tags
 * until the input ends, and msg keeps the last field 1 it sees.
 */
package com.tencent.livechatcheck.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;
import java.util.Arrays;

public final class PushMsg_KickOutSomebody extends MessageNano {
    /**
     * Shared zero-length array, lazily created once under the library lock; volatile so the
     * double-checked read sees a fully built array.
     */
    private static volatile PushMsg_KickOutSomebody[] _emptyArray;
    public byte[] msg;

    public static PushMsg_KickOutSomebody[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new PushMsg_KickOutSomebody[0];
                }
            }
        }
        return _emptyArray;
    }

    public PushMsg_KickOutSomebody() {
        clear();
    }

    public PushMsg_KickOutSomebody clear() {
        this.msg = WireFormatNano.EMPTY_BYTES;
        // -1 forces the next size query to recompute rather than reuse a size from before the
        // reset.
        this.cachedSize = -1;
        return this;
    }

    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (!Arrays.equals(this.msg, WireFormatNano.EMPTY_BYTES)) {
            output.writeBytes(1, this.msg);
        }
        super.writeTo(output);
    }

    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // An empty payload adds nothing beyond the base size, so a cleared message counts no bytes
        // of its own.
        if (Arrays.equals(this.msg, WireFormatNano.EMPTY_BYTES)) {
            return size;
        }
        return size + CodedOutputByteBufferNano.computeBytesSize(1, this.msg);
    }

    public PushMsg_KickOutSomebody mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            // Tag 10 is field 1 with the length-delimited wire type ((1 << 3) | 2); a repeated
            // field 1 overwrites the earlier payload instead of appending.
            if (tag == 10) {
                this.msg = input.readBytes();
            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                // An end-group tag makes parseUnknownField return false, which stops parsing here;
                // other unknown fields are skipped.
                return this;
            }
        }
    }

    public static PushMsg_KickOutSomebody parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new PushMsg_KickOutSomebody(), data);
    }

    public static PushMsg_KickOutSomebody parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new PushMsg_KickOutSomebody().mergeFrom(input);
    }
}
