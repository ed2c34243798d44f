/*
 * Holds a single anchor-wide setting, whether approval is needed, and converts it to and from the
 * protocol buffer wire format. The flag is written only when true. Because an absent field decodes
 * to false, a message with false and an empty message read back identically.
 */
package com.tencent.trpcprotocol.ilive.common.chatroom.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class AnchorGlobalConfig extends MessageNano {
    /**
     * Zero-length array created on first emptyArray call and reused afterwards.
     */
    private static volatile AnchorGlobalConfig[] _emptyArray;
    public boolean needApproval;

    public static AnchorGlobalConfig[] emptyArray() {
        AnchorGlobalConfig[] arr = _emptyArray;
        if (arr == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                arr = _emptyArray;
                if (arr == null) {
                    AnchorGlobalConfig[] _arr = new AnchorGlobalConfig[0];
                    arr = _arr;
                    _emptyArray = _arr;
                }
            }
        }
        return arr;
    }

    public AnchorGlobalConfig() {
        clear();
    }

    /**
     * Resetting cachedSize to -1 forces the next size query to recompute rather than reuse a stale
     * figure.
     */
    public AnchorGlobalConfig clear() {
        this.needApproval = false;
        this.cachedSize = -1;
        return this;
    }

    /**
     * A false flag produces no bytes at all beyond what the superclass adds.
     */
    @Override // com.google.protobuf.nano.MessageNano
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        boolean needApproval = this.needApproval;
        if (needApproval) {
            output.writeBool(1, needApproval);
        }
        super.writeTo(output);
    }

    @Override // com.google.protobuf.nano.MessageNano
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        boolean needApproval = this.needApproval;
        // A true flag adds its tag byte plus a one-byte value to the base size.
        return needApproval ? size + CodedOutputByteBufferNano.computeBoolSize(1, needApproval) : size;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public AnchorGlobalConfig mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            // Tag 8 is field 1 as a varint; 0 means no more input.
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            if (tag == 8) {
                this.needApproval = input.readBool();
            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                // Anything else is skipped; a false return stops the loop early.
                return this;
            }
        }
    }

    public static AnchorGlobalConfig parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new AnchorGlobalConfig(), data);
    }

    public static AnchorGlobalConfig parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new AnchorGlobalConfig().mergeFrom(input);
    }
}
