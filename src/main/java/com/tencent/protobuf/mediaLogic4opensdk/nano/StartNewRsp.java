/*
 * Holds a single result code as a protobuf nano message and converts it to and from wire bytes.
 * New instances are cleared to result 0 by the constructor. Both parseFrom overloads create a
 * fresh instance and fill it via mergeFrom. The size and write methods must emit the same single
 * field so cached sizes stay accurate.
 */
package com.tencent.protobuf.mediaLogic4opensdk.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class StartNewRsp extends MessageNano {
    /**
     * Lazily built shared zero-length array; volatile plus the library lock keeps the
     * double-checked creation correct across threads.
     */
    private static volatile StartNewRsp[] _emptyArray;
    public int result;

    public StartNewRsp() {
        clear();
    }

    public static StartNewRsp[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new StartNewRsp[0];
                }
            }
        }
        return _emptyArray;
    }

    public static StartNewRsp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new StartNewRsp(), data);
    }

    public StartNewRsp clear() {
        this.result = 0;
        // -1 tells the base class the cached size is stale after a reset.
        this.cachedSize = -1;
        return this;
    }

    public int computeSerializedSize() {
        // Result is always counted, even at 0, which costs 2 bytes: tag byte 8 plus a one-byte
        // varint.
        return super.computeSerializedSize() + CodedOutputByteBufferNano.computeUInt32Size(1, this.result);
    }

    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        output.writeUInt32(1, this.result);
        super.writeTo(output);
    }

    public static StartNewRsp parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new StartNewRsp().mergeFrom(input);
    }

    public StartNewRsp mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            // Only tag 8 (field 1, varint) is read. Other tags are skipped, and a failed skip ends
            // parsing with the fields read so far.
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
