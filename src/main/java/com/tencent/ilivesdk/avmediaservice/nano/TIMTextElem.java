/*
 * Wraps a single string field, number 1, and reads and writes it in protobuf wire format through
 * the nano runtime. The field starts as "" after construction or clear(), and an empty value is
 * not written, so an empty text serializes to no field bytes at all.
 */
package com.tencent.ilivesdk.avmediaservice.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class TIMTextElem extends MessageNano {

    /**
     * Lazily created shared zero-length array, published to other threads through this volatile
     * field by emptyArray.
     */
    private static volatile TIMTextElem[] _emptyArray;
    public String text;

    public TIMTextElem() {
        clear();
    }

    public static TIMTextElem[] emptyArray() {
        // Lazily initializes the empty array
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new TIMTextElem[0];
                }
            }
        }
        return _emptyArray;
    }

    public static TIMTextElem parseFrom(byte[] data)
            throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new TIMTextElem(), data);
    }

    public static TIMTextElem parseFrom(CodedInputByteBufferNano input)
            throws IOException {
        return new TIMTextElem().mergeFrom(input);
    }

    public TIMTextElem clear() {
        text = "";
        // Invalidates the serialized size cached by MessageNano.
        cachedSize = -1;
        return this;
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // Must match writeTo: an empty text adds no bytes, otherwise tag, length prefix and UTF-8
        // bytes are counted, e.g. "hi" gives 1 + 1 + 2 = 4.
        if (!this.text.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.text);
        }
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
            throws IOException {
        if (!this.text.equals("")) {
            output.writeString(1, this.text);
        }
        super.writeTo(output);
    }

    @Override
    public TIMTextElem mergeFrom(
            CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                default: {
                    // Any other tag is skipped; a false return, meaning an end-group tag, stops
                    // parsing here.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
                // 10 is field 1 with wire type 2 (length-delimited); a repeat of it replaces the
                // earlier text.
                case 10: {
                    this.text = input.readString();
                    break;
                }
            }
        }
    }
}
