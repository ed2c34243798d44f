/*
 * Protobuf-nano message holding one uint64 `id` in field 1. A zero `id` is neither written nor
 * counted in the size. Parsing reads tag 8 and skips anything else, and `parseFrom` merges into a
 * freshly cleared instance.
 */
package com.tencent.ilivesdk.avmediaservice.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class IDStoreMsg extends MessageNano {
    private static volatile IDStoreMsg[] _emptyArray;
    public long id;

    /**
     * Returns a single lazily built zero-length array shared by all callers.
     */
    public static IDStoreMsg[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new IDStoreMsg[0];
                }
            }
        }
        return _emptyArray;
    }

    public IDStoreMsg() {
        clear();
    }

    public IDStoreMsg clear() {
        this.id = 0;
        this.cachedSize = -1;
        return this;
    }

    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        long value = this.id;
        // Only a nonzero `id` is written; a missing field parses back as 0.
        if (value != 0) {
            output.writeUInt64(1, value);
        }
        super.writeTo(output);
    }

    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        long value = this.id;
        // `computeUInt64Size` counts the tag byte together with the varint. Example: id 300 takes
        // 1 tag byte plus 2 value bytes, so 3.
        return value != 0 ? size + CodedOutputByteBufferNano.computeUInt64Size(1, value) : size;
    }

    /**
     * Loops until tag 0; a repeated tag 8 overwrites `id` with the latest value.
     */
    public IDStoreMsg mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag != 0) {
                if (tag != 8) {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                } else {
                    this.id = input.readUInt64();
                }
            } else {
                return this;
            }
        }
    }

    public static IDStoreMsg parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new IDStoreMsg(), data);
    }

    public static IDStoreMsg parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new IDStoreMsg().mergeFrom(input);
    }
}
