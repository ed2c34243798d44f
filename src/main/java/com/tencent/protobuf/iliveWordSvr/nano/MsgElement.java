/*
 * Holds one element of a chat message: an element type number plus an optional text part and an
 * optional image part, each a nested message, with conversion to and from protocol buffer wire
 * format. Nothing here ties elemType to which part is set. writeTo emits every part that is
 * non-null, and mergeFrom fills whichever parts the input carries.
 */
package com.tencent.protobuf.iliveWordSvr.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class MsgElement extends MessageNano {
    private static volatile MsgElement[] _emptyArray;
    public int elemType;
    public TextElement textElem;
    public ImageElement imageElem;

    public static MsgElement[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new MsgElement[0];
                }
            }
        }
        return _emptyArray;
    }

    public MsgElement() {
        clear();
    }

    public MsgElement clear() {
        elemType = 0;
        textElem = null;
        imageElem = null;
        // -1 marks the cached size as unknown so it is recomputed on the next size query.
        cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
            throws IOException {
        // elemType 0 is not written, so it reads back as 0 whether it was set or not.
        if (elemType != 0) {
            output.writeUInt32(1, elemType);
        }
        if (textElem != null) {
            output.writeMessage(2, textElem);
        }
        if (imageElem != null) {
            output.writeMessage(3, imageElem);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // These conditions mirror writeTo so the size matches the written bytes.
        if (elemType != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(1, elemType);
        }
        if (textElem != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(2, textElem);
        }
        if (imageElem != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(3, imageElem);
        }
        return size;
    }

    @Override
    public MsgElement mergeFrom(
            CodedInputByteBufferNano input) throws IOException {
        while (true) {
            // readTag returns 0 at end of input; unknown tags are skipped by the default branch.
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                default: {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
                case 8: {
                    elemType = input.readUInt32();
                    break;
                }
                // 18 = field 2 << 3 | wire type 2; an existing textElem is merged into instead of
                // replaced.
                case 18: {
                    if (textElem == null) {
                        textElem = new TextElement();
                    }
                    input.readMessage(textElem);
                    break;
                }
                case 26: {
                    // 26 = field 3 << 3 | wire type 2, merged into any existing imageElem the same
                    // way.
                    if (imageElem == null) {
                        imageElem = new ImageElement();
                    }
                    input.readMessage(imageElem);
                    break;
                }
            }
        }
    }

    public static MsgElement parseFrom(byte[] data)
            throws InvalidProtocolBufferNanoException {
        // Parses a complete byte array into a fresh element; malformed input surfaces as
        // InvalidProtocolBufferNanoException.
        return MessageNano.mergeFrom(new MsgElement(), data);
    }

    public static MsgElement parseFrom(
            CodedInputByteBufferNano input)
            throws IOException {
        return new MsgElement().mergeFrom(input);
    }
}
