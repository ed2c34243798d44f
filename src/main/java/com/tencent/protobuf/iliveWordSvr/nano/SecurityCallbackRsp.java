/*
 * Represents a response message with no fields of its own. Parsing consumes and discards every
 * field in the input, and writing and sizing fall back to the MessageNano base methods.
 */
package com.tencent.protobuf.iliveWordSvr.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class SecurityCallbackRsp extends MessageNano {
    private static volatile SecurityCallbackRsp[] _emptyArray;

    public static SecurityCallbackRsp[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new SecurityCallbackRsp[0];
                }
            }
        }
        return _emptyArray;
    }

    public SecurityCallbackRsp() {
        clear();
    }

    /**
     * Only resets the cached size, since there are no fields to clear.
     */
    public SecurityCallbackRsp clear() {
        this.cachedSize = -1;
        return this;
    }

    public SecurityCallbackRsp mergeFrom(CodedInputByteBufferNano input) throws IOException {
        int tag;
        // Reads tags until 0 (end of input), or until parseUnknownField returns false, skipping
        // the body of each field.
        do {
            tag = input.readTag();
        } while (tag != 0 && WireFormatNano.parseUnknownField(input, tag));
        return this;
    }

    public static SecurityCallbackRsp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new SecurityCallbackRsp(), data);
    }

    public static SecurityCallbackRsp parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new SecurityCallbackRsp().mergeFrom(input);
    }
}
