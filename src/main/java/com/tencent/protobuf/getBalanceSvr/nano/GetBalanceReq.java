/*
 * Defines a request message with no fields for the nano protobuf runtime: building one only marks
 * the cached size stale, and parsing reads and discards fields until the input ends. It declares
 * no fields, so it does not override the size or write methods.
 */
package com.tencent.protobuf.getBalanceSvr.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class GetBalanceReq extends MessageNano {
    /**
     * Shared zero-length array, created lazily under the runtime's common lock; volatile so the
     * double-checked null test in emptyArray sees a fully built array.
     */
    private static volatile GetBalanceReq[] _emptyArray;

    public GetBalanceReq() {
        clear();
    }

    public static GetBalanceReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new GetBalanceReq[0];
                }
            }
        }

        return _emptyArray;
    }

    public static GetBalanceReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new GetBalanceReq(), data);
    }

    public GetBalanceReq clear() {
        cachedSize = -1;
        return this;
    }

    public static GetBalanceReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return (new GetBalanceReq()).mergeFrom(input);
    }

    @Override
    public GetBalanceReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
        int tag;
        // Every non-zero tag is skipped as an unknown field; a tag of 0 (end of input) returns,
        // and a false return from parseUnknownField also ends the loop.
        do {
            tag = input.readTag();
            if (tag == 0) {
                return this;
            }
        } while(WireFormatNano.parseUnknownField(input, tag));

        return this;
    }
}
