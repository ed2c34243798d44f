/*
 * Carries a single result code as a protobuf nano message, with parsing, sizing and writing of
 * that one field. The constructor clears it to 0. parseFrom builds a new instance and delegates to
 * mergeFrom. writeTo must emit exactly what computeSerializedSize counts.
 */
package com.tencent.protobuf.mediaLogic4opensdk.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class StartOldRsp extends MessageNano {
    /**
     * Lazily created shared zero-length array; the volatile field and library lock make the
     * double-checked creation thread-safe.
     */
    private static volatile StartOldRsp[] _emptyArray;
    public int result;

    public StartOldRsp() {
        clear();
    }

    public static StartOldRsp[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new StartOldRsp[0];
                }
            }
        }
        return _emptyArray;
    }

    public static StartOldRsp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new StartOldRsp(), data);
    }

    public StartOldRsp clear() {
        this.result = 0;
        // Resets the cached size marker so stale sizes are never reused.
        this.cachedSize = -1;
        return this;
    }

    public int computeSerializedSize() {
        // Result is counted even when it is 0, which costs 2 bytes: tag 8 and a single varint
        // byte.
        return super.computeSerializedSize() + CodedOutputByteBufferNano.computeUInt32Size(1, this.result);
    }

    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        output.writeUInt32(1, this.result);
        super.writeTo(output);
    }

    public static StartOldRsp parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new StartOldRsp().mergeFrom(input);
    }

    public StartOldRsp mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            // Only tag 8, field 1 as a varint, is stored. Other tags are skipped, and a failed
            // skip ends parsing early.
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
