/*
 * Holds a single result code as a protobuf nano message and converts it to and from wire bytes.
 * The constructor calls clear, so each new instance starts with result 0. Both parseFrom overloads
 * build a fresh instance and fill it through mergeFrom. computeSerializedSize must count exactly
 * what writeTo emits, or a cached size would disagree with the bytes written.
 */
package com.tencent.protobuf.mediaLogic4opensdk.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class StartLinkOldRsp extends MessageNano {
    /**
     * Shared zero-length array, created once on first request under the library lock; volatile
     * lets the unlocked first check see a fully built array.
     */
    private static volatile StartLinkOldRsp[] _emptyArray;
    public int result;

    public StartLinkOldRsp() {
        clear();
    }

    public static StartLinkOldRsp[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new StartLinkOldRsp[0];
                }
            }
        }
        return _emptyArray;
    }

    public static StartLinkOldRsp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new StartLinkOldRsp(), data);
    }

    public StartLinkOldRsp clear() {
        this.result = 0;
        // -1 marks the cached byte size as stale, so it is recomputed after a reset.
        this.cachedSize = -1;
        return this;
    }

    public int computeSerializedSize() {
        // The result is counted even when 0, so 0 still costs 2 bytes: one tag byte and one varint
        // byte.
        return super.computeSerializedSize() + CodedOutputByteBufferNano.computeUInt32Size(1, this.result);
    }

    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        output.writeUInt32(1, this.result);
        super.writeTo(output);
    }

    public static StartLinkOldRsp parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new StartLinkOldRsp().mergeFrom(input);
    }

    public StartLinkOldRsp mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            // Tag 8 is field 1 as a varint (1 << 3 | 0). Any other tag is skipped, and parsing
            // stops once the skip returns false.
            if (tag != 8) {
                if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            } else {
                this.result = input.readUInt32();
            }
        }
    }
}
