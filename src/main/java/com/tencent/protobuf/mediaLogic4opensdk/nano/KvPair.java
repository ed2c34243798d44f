/*
 * Key/value pair message with a string key (field 1) and a raw byte value (field 2), converted to
 * and from protocol buffer bytes. Each field is omitted when empty, so a cleared pair encodes to
 * zero bytes, and parsing keeps the last value seen for each field.
 */
package com.tencent.protobuf.mediaLogic4opensdk.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;
import java.util.Arrays;

public final class KvPair extends MessageNano {
    private static volatile KvPair[] _emptyArray;
    public String key;
    public byte[] value;

    public KvPair() {
        clear();
    }

    public static KvPair[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new KvPair[0];
                }
            }
        }
        return _emptyArray;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public int computeSerializedSize() {
        int computeSerializedSize = super.computeSerializedSize();
        // key must be non-null because equals is called on it; an empty key and a missing key
        // cannot be told apart after a round trip.
        if (!this.key.equals("")) {
            computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(1, this.key);
        }
        // Arrays.equals checks contents, so any zero-length value is left out, matching the
        // condition writeTo() uses.
        return !Arrays.equals(this.value, WireFormatNano.EMPTY_BYTES) ? computeSerializedSize + CodedOutputByteBufferNano.computeBytesSize(2, this.value) : computeSerializedSize;
    }

    public KvPair clear() {
        this.key = "";
        this.value = WireFormatNano.EMPTY_BYTES;
        this.cachedSize = -1;
        return this;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (!this.key.equals("")) {
            output.writeString(1, this.key);
        }
        if (!Arrays.equals(this.value, WireFormatNano.EMPTY_BYTES)) {
            output.writeBytes(2, this.value);
        }
        super.writeTo(output);
    }

    public static KvPair parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        // Parses a complete byte array; malformed input raises InvalidProtocolBufferNanoException
        // and no message is returned.
        return MessageNano.mergeFrom(new KvPair(), data);
    }

    public static KvPair parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new KvPair().mergeFrom(input);
    }

    @Override
    public KvPair mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int readTag = input.readTag();
            if (readTag == 0) {
                return this;
            }
            // Tag 10 is field 1 and tag 18 is field 2, both length-delimited; other tags are
            // skipped by parseUnknownField, and an end-group tag ends this message.
            if (readTag == 10) {
                this.key = input.readString();
            } else if (readTag == 18) {
                this.value = input.readBytes();
            } else if (!WireFormatNano.parseUnknownField(input, readTag)) {
                return this;
            }
        }
    }
}
