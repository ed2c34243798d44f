/*
 * Wraps a repeated list of RichTitleElement, a type from another package, as a protobuf nano
 * message with a single field. RoomInfo and SetReq both hold it as their tags field. writeTo and
 * computeSerializedSize go over the same non-null elements, and mergeFrom appends elements read
 * from consecutive field-1 records.
 */
package com.tencent.ilivesdk.startliveservice.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import com.tencent.protobuf.anchorFollowProtos.nano.RichTitleElement;

import java.io.IOException;

/**
 * The tags of a room, as rich title elements.
 *
 * Written in the nano generator's form from what StartLiveDataServer sets and reads; the tree holds no .proto,
 * so the field numbers are this file's own.
 */
public final class RoomRichTitle extends MessageNano {
    /**
     * Shared zero-length array handed out by emptyArray.
     */
    private static volatile RoomRichTitle[] _emptyArray;
    public RichTitleElement[] elements;

    public static RoomRichTitle[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new RoomRichTitle[0];
                }
            }
        }
        return _emptyArray;
    }

    public RoomRichTitle() {
        clear();
    }

    public RoomRichTitle clear() {
        // Starts as RichTitleElement's shared empty array, so elements is non-null after clear.
        elements = RichTitleElement.emptyArray();
        cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Each non-null element is one field-1 record; null slots are dropped without a gap.
        if (elements != null && elements.length > 0) {
            for (RichTitleElement element : elements) {
                if (element != null) {
                    output.writeMessage(1, element);
                }
            }
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        // Sums the same elements writeTo writes; a mismatch would corrupt the parent's length
        // prefix.
        int size = super.computeSerializedSize();
        if (elements != null && elements.length > 0) {
            for (RichTitleElement element : elements) {
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                }
            }
        }
        return size;
    }

    @Override
    public RoomRichTitle mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                // 10 = 1<<3|2. Existing elements are kept and new ones appended: with 1 held and 2
                // records in a row, newArray has 3 slots and slots 1 and 2 are read.
                case 10: {
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                    int i = elements == null ? 0 : elements.length;
                    RichTitleElement[] newArray = new RichTitleElement[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(elements, 0, newArray, 0, i);
                    }
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new RichTitleElement();
                        input.readMessage(newArray[i]);
                        // Consumes the next field-1 tag already counted, leaving the last
                        // element's following tag to the outer loop.
                        input.readTag();
                    }
                    newArray[i] = new RichTitleElement();
                    input.readMessage(newArray[i]);
                    elements = newArray;
                    break;
                }
                default:
                    // Other fields are skipped and not kept.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    public static RoomRichTitle parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        // Throws InvalidProtocolBufferNanoException if the bytes do not parse.
        return MessageNano.mergeFrom(new RoomRichTitle(), data);
    }

    public static RoomRichTitle parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new RoomRichTitle().mergeFrom(input);
    }
}
