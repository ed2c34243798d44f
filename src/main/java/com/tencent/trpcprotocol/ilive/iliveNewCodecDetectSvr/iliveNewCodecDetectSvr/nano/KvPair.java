/*
 * Holds a key string and a value string and converts them to and from protobuf wire format as
 * fields 1 and 2. computeSerializedSize and writeTo skip empty strings under the same tests, so
 * the computed byte count matches what is written. mergeFrom reads tags until the input ends, and
 * both parseFrom overloads run it on a freshly cleared instance.
 */
package com.tencent.trpcprotocol.ilive.iliveNewCodecDetectSvr.iliveNewCodecDetectSvr.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class KvPair extends MessageNano {

    private static volatile KvPair[] _emptyArray;
    public String key;
    public String value;

    /**
     * Creates one shared zero-length array on first use, under the library's lock. The volatile
     * field and the second null check stop two threads from each publishing their own array.
     */
    public static KvPair[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (
                    InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new KvPair[0];
                }
            }
        }
        return _emptyArray;
    }

    public KvPair() {
        clear();
    }

    public KvPair clear() {
        key = "";
        value = "";
        // -1 marks the cached size as stale, so the next size query recomputes it instead of
        // reusing a count from earlier field values.
        cachedSize = -1;
        return this;
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // Calls equals on the field, so key and value must not be null. For key "ab" this adds 1
        // tag byte, 1 length byte and 2 UTF-8 bytes, 4 in total.
        if (!this.key.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.key);
        }
        if (!this.value.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.value);
        }
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
            throws IOException {
        if (!this.key.equals("")) {
            output.writeString(1, this.key);
        }
        if (!this.value.equals("")) {
            output.writeString(2, this.value);
        }
        super.writeTo(output);
    }

    public static KvPair parseFrom(CodedInputByteBufferNano input)
            throws IOException {
        return new KvPair().mergeFrom(input);
    }

    @Override
    public KvPair mergeFrom(CodedInputByteBufferNano input)
            throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            switch (tag) {
                // Tag 10 is field 1 with wire type 2, length-delimited, since (1 << 3) | 2 = 10;
                // tag 18 is (2 << 3) | 2. A field seen twice keeps the later value.
                case 10: {
                    this.key = input.readString();
                    break;
                }
                case 18: {
                    this.value = input.readString();
                    break;
                }
                default: {
                    // Unknown fields are skipped and not stored, so they are lost on
                    // re-serialisation.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
            }
        }
    }

    public static KvPair parseFrom(byte[] data)
            throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new KvPair(), data);
    }
}
