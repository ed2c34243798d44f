/*
 * Holds four string fields and converts them to and from the protobuf wire format through the nano
 * runtime. A new or cleared instance has every field set to "", and computeSerializedSize, writeTo
 * and mergeFrom each handle the fields in number order 1 to 4. Parsing merges into the current
 * values, so a later occurrence of a field overwrites an earlier one. Tags it does not recognize
 * are skipped through WireFormatNano.
 */
package com.tencent.ilivesdk.avmediaservice.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class TIMCustomElem extends MessageNano {

    /**
     * Shared zero-length array, created on first use by emptyArray; volatile so that a thread
     * which sees it non-null also sees the finished array.
     */
    private static volatile TIMCustomElem[] _emptyArray;
    public String data;
    public String desc;
    public String ext;
    public String sound;

    public TIMCustomElem() {
        clear();
    }

    public static TIMCustomElem[] emptyArray() {
        // Lazily initializes the empty array
        if (_emptyArray == null) {
            // The second null check inside the lock keeps two racing threads from each creating an
            // array.
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new TIMCustomElem[0];
                }
            }
        }
        return _emptyArray;
    }

    public static TIMCustomElem parseFrom(byte[] data)
            throws InvalidProtocolBufferNanoException {
        // Parses a whole byte array into a fresh instance; malformed or truncated input surfaces
        // as InvalidProtocolBufferNanoException.
        return MessageNano.mergeFrom(new TIMCustomElem(), data);
    }

    public static TIMCustomElem parseFrom(CodedInputByteBufferNano input)
            throws IOException {
        return new TIMCustomElem().mergeFrom(input);
    }

    public TIMCustomElem clear() {
        data = "";
        desc = "";
        ext = "";
        sound = "";
        // -1 marks the size cached by MessageNano as stale, so the next getSerializedSize
        // recomputes it.
        cachedSize = -1;
        return this;
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // Strings still equal to "" add nothing, matching writeTo; the fields must be non-null,
        // since equals is called on each of them.
        if (!this.data.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.data);
        }
        if (!this.desc.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.desc);
        }
        if (!this.ext.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(3, this.ext);
        }
        if (!this.sound.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(4, this.sound);
        }
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
            throws IOException {
        if (!this.data.equals("")) {
            output.writeString(1, this.data);
        }
        if (!this.desc.equals("")) {
            output.writeString(2, this.desc);
        }
        if (!this.ext.equals("")) {
            output.writeString(3, this.ext);
        }
        if (!this.sound.equals("")) {
            output.writeString(4, this.sound);
        }
        super.writeTo(output);
    }

    @Override
    public TIMCustomElem mergeFrom(
            CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                // readTag returns 0 when the input is exhausted, which ends the message.
                case 0:
                    return this;
                default: {
                    // Unknown fields are skipped; parseUnknownField returns false on an end-group
                    // tag, which also ends this message.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
                // A tag is the field number shifted left by 3, OR'd with wire type 2
                // (length-delimited), so 10, 18, 26 and 34 are fields 1 to 4.
                case 10: {
                    this.data = input.readString();
                    break;
                }
                case 18: {
                    this.desc = input.readString();
                    break;
                }
                case 26: {
                    this.ext = input.readString();
                    break;
                }
                case 34: {
                    this.sound = input.readString();
                    break;
                }
            }
        }
    }
}
