/*
 * Wraps one byte-array field, text, as protobuf field 1 with length-delimited encoding. Emptiness
 * is tested by content with Arrays.equals, so any zero-length array counts as absent and produces
 * no bytes, not only the shared WireFormatNano.EMPTY_BYTES. mergeFrom reads tag 10 until the input
 * ends, and parseFrom runs it on a fresh instance.
 */
package com.tencent.protobuf.iliveWordSvr.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;
import java.util.Arrays;

public final class TextElement extends MessageNano {
    private static volatile TextElement[] _emptyArray;
    public byte[] text;

    public static TextElement[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new TextElement[0];
                }
            }
        }
        return _emptyArray;
    }

    public TextElement() {
        clear();
    }

    public TextElement clear() {
        // Starts from the shared zero-length array rather than null, so writeTo and
        // computeSerializedSize can compare against it directly.
        this.text = WireFormatNano.EMPTY_BYTES;
        this.cachedSize = -1;
        return this;
    }

    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (!Arrays.equals(this.text, WireFormatNano.EMPTY_BYTES)) {
            output.writeBytes(1, this.text);
        }
        super.writeTo(output);
    }

    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (Arrays.equals(this.text, WireFormatNano.EMPTY_BYTES)) {
            return size;
        }
        // The size is the tag byte, a varint length, then the bytes: a 3-byte text counts 1 + 1 +
        // 3 = 5.
        return size + CodedOutputByteBufferNano.computeBytesSize(1, this.text);
    }

    public TextElement mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            if (tag == 10) {
                // Replaces the array with the bytes just read rather than appending to it.
                this.text = input.readBytes();
            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }

    public static TextElement parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new TextElement(), data);
    }

    public static TextElement parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new TextElement().mergeFrom(input);
    }
}
