/*
 * Pairs a numeric type code (field 1, varint) with an opaque byte payload (field 2, bytes) and
 * serves as the element type of BusinessDataContent's list. Both fields are omitted from output
 * while zero or empty, and mergeFrom reads them back by tag.
 */
package com.tencent.protobuf.iliveRoomBroadcast.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;
import java.util.Arrays;

public final class BusinessDataItem extends MessageNano {
    private static volatile BusinessDataItem[] _emptyArray;
    /**
     * Compared by content with Arrays.equals, so any zero-length array is treated as empty and not
     * written; it must not be null when writing.
     */
    public byte[] bytesDataContent;
    public int uint32DataType;

    public BusinessDataItem() {
        this.clear();
    }

    /**
     * BusinessDataContent.clear uses this shared array as its initial, empty item list.
     */
    public static BusinessDataItem[] emptyArray() {
        if (_emptyArray == null) {
            Object lock = InternalNano.LAZY_INIT_LOCK;
            synchronized (lock) {
                if (_emptyArray == null) {
                    _emptyArray = new BusinessDataItem[0];
                }
            }
        }
        return _emptyArray;
    }

    public static BusinessDataItem parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new BusinessDataItem(), data);
    }

    public BusinessDataItem clear() {
        this.uint32DataType = 0;
        // The runtime's shared empty array serves as the default that the emptiness checks compare
        // against.
        this.bytesDataContent = WireFormatNano.EMPTY_BYTES;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        int dataType = this.uint32DataType;
        int total = size;
        if (dataType != 0) {
            total = size + CodedOutputByteBufferNano.computeUInt32Size(1, dataType);
        }
        size = total;
        // Counts the tag, a length varint and the payload; a 3-byte payload costs 1 + 1 + 3 = 5
        // bytes.
        if (!Arrays.equals(this.bytesDataContent, WireFormatNano.EMPTY_BYTES)) {
            size = total + CodedOutputByteBufferNano.computeBytesSize(2, this.bytesDataContent);
        }
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        int dataType = this.uint32DataType;
        if (dataType != 0) {
            output.writeUInt32(1, dataType);
        }
        if (!Arrays.equals(this.bytesDataContent, WireFormatNano.EMPTY_BYTES)) {
            output.writeBytes(2, this.bytesDataContent);
        }
        super.writeTo(output);
    }

    public static BusinessDataItem parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new BusinessDataItem().mergeFrom(input);
    }

    @Override
    public BusinessDataItem mergeFrom(CodedInputByteBufferNano input) throws IOException {
        int tag;
        do {
            // A tag of 8 is field 1 as a varint, 18 is field 2 as length-delimited, and 0 means
            // end of input.
            if ((tag = input.readTag()) == 0) return this;
            if (tag == 8) {
                this.uint32DataType = input.readUInt32();
                continue;
            }
            if (tag == 18) {
                // A repeated field-2 entry replaces the payload rather than appending to it.
                this.bytesDataContent = input.readBytes();
                continue;
            }
            // Unknown tags are skipped; an end-group tag ends the message.
            if (!WireFormatNano.parseUnknownField(input, tag)) return this;
        } while (true);
    }
}
