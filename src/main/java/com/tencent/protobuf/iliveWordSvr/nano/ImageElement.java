/*
 * Wraps a single image URL string as a protobuf nano message with one length-delimited field,
 * number 1. The empty string is the default and is never written. clear, the constructor and an
 * input without field 1 all leave imageUrl empty.
 */
package com.tencent.protobuf.iliveWordSvr.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class ImageElement extends MessageNano {
    private static volatile ImageElement[] _emptyArray;
    public String imageUrl;

    /**
     * Returns one shared zero-length array, created once under the library lock.
     */
    public static ImageElement[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ImageElement[0];
                }
            }
        }
        return _emptyArray;
    }

    public ImageElement() {
        clear();
    }

    public ImageElement clear() {
        this.imageUrl = "";
        this.cachedSize = -1;
        return this;
    }

    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // When the URL is non-empty, this adds the tag byte, the varint length and the UTF-8
        // bytes; it must agree with writeTo.
        return !this.imageUrl.equals("") ? size + CodedOutputByteBufferNano.computeStringSize(1, this.imageUrl) : size;
    }

    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (!this.imageUrl.equals("")) {
            output.writeString(1, this.imageUrl);
        }
        super.writeTo(output);
    }

    public ImageElement mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag != 0) {
                // 10 is field 1 with wire type 2 (1 << 3 | 2); if the field repeats, the last
                // string read wins.
                if (tag != 10) {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                } else {
                    this.imageUrl = input.readString();
                }
            } else {
                // Returns at tag 0, which marks the end of the input or of the enclosing message's
                // length.
                return this;
            }
        }
    }

    public static ImageElement parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ImageElement(), data);
    }

    public static ImageElement parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new ImageElement().mergeFrom(input);
    }
}
