/*
 * Holds a response message that declares no fields. Parsing reads each tag and skips its value, so
 * incoming bytes are consumed but nothing is kept. Writing and sizing use the inherited
 * MessageNano behaviour unchanged.
 */
package com.tencent.trpcprotocol.ilive.linkMic.linkMicSvr.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class LinkMicMultiApplyRsp extends MessageNano {
    private static volatile LinkMicMultiApplyRsp[] _emptyArray;

    /**
     * Creates the shared zero-length array once; the volatile field and the second null check
     * inside the lock make concurrent first callers see the same instance.
     */
    public static LinkMicMultiApplyRsp[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new LinkMicMultiApplyRsp[0];
                }
            }
        }
        return _emptyArray;
    }

    public static LinkMicMultiApplyRsp parseFrom(byte[] input) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new LinkMicMultiApplyRsp(), input);
    }

    public static LinkMicMultiApplyRsp parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new LinkMicMultiApplyRsp().mergeFrom(input);
    }

    public LinkMicMultiApplyRsp() {
        this.clear();
    }

    public LinkMicMultiApplyRsp clear() {
        // -1 marks the cached serialized size as not yet computed.
        this.cachedSize = -1;
        return this;
    }

    public LinkMicMultiApplyRsp mergeFrom(CodedInputByteBufferNano input) throws IOException {
        int tag;
        // Loops until tag 0, meaning end of input, or until parseUnknownField returns false, as it
        // does for an end-group tag.
        do {
            tag = input.readTag();
        } while(tag != 0 && WireFormatNano.parseUnknownField(input, tag));

        return this;
    }
}
