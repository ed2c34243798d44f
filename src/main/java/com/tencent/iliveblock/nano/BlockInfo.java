/*
 * Nano protobuf message holding two unsigned 64-bit values: uid as field 1 and state as field 2.
 * Each value is written only when it is non-zero, so defaults cost no bytes. mergeFrom overwrites
 * a field each time its tag appears and skips unknown tags.
 */
package com.tencent.iliveblock.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class BlockInfo extends MessageNano {
    /**
     * Lazily built shared empty array, published through the volatile field after a locked second
     * null check.
     */
    private static volatile BlockInfo[] _emptyArray;
    public long state;
    public long uid;

    public static BlockInfo[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new BlockInfo[0];
                }
            }
        }
        return _emptyArray;
    }

    public BlockInfo() {
        clear();
    }

    /**
     * Zeroes both fields and sets the cached size to -1 so that it is recomputed.
     */
    public BlockInfo clear() {
        this.uid = 0;
        this.state = 0;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public int computeSerializedSize() {
        long uid = this.uid;
        int computeSerializedSize = super.computeSerializedSize();
        if (uid != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeUInt64Size(1, uid);
        }
        long state = this.state;
        // For example, uid 1000 and state 1 take 1 tag byte plus 2 varint bytes, and 1 tag byte
        // plus 1 byte, 5 bytes in all.
        return state != 0 ? computeSerializedSize + CodedOutputByteBufferNano.computeUInt64Size(2, state) : computeSerializedSize;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        long uid = this.uid;
        if (uid != 0) {
            codedOutputByteBufferNano.writeUInt64(1, uid);
        }
        long state = this.state;
        // Order on the wire is uid then state, matching the size calculation.
        if (state != 0) {
            codedOutputByteBufferNano.writeUInt64(2, state);
        }
        super.writeTo(codedOutputByteBufferNano);
    }

    @Override
    public BlockInfo mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        while (true) {
            int readTag = codedInputByteBufferNano.readTag();
            if (readTag != 0) {
                // Tag 8 is field 1 and tag 16 is field 2, both varints. A later occurrence
                // replaces an earlier one.
                if (readTag != 8) {
                    if (readTag != 16) {
                        if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, readTag)) {
                            break;
                        }
                    } else {
                        this.state = codedInputByteBufferNano.readUInt64();
                    }
                } else {
                    this.uid = codedInputByteBufferNano.readUInt64();
                }
            } else {
                break;
            }
        }
        return this;
    }

    /**
     * Parses a whole byte array into a new BlockInfo and throws InvalidProtocolBufferNanoException
     * on malformed data.
     */
    public static BlockInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new BlockInfo(), data);
    }

    /**
     * Stream variant that stops at end of input or an end-group tag.
     */
    public static BlockInfo parseFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        return new BlockInfo().mergeFrom(codedInputByteBufferNano);
    }
}
