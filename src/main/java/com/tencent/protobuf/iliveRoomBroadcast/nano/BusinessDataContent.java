/*
 * Wraps a repeated list of BusinessDataItem messages stored as field 1. Sizing and writing visit
 * the array in order, skip null slots and emit each item as a length-delimited nested message.
 * Parsing appends each run of consecutive field-1 entries to the array already present. clear
 * installs the shared empty array from BusinessDataItem, so the field starts non-null.
 */
package com.tencent.protobuf.iliveRoomBroadcast.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class BusinessDataContent extends MessageNano {
    private static volatile BusinessDataContent[] _emptyArray;
    /**
     * May be null or hold null slots; both are skipped when sizing and writing, so nulls never
     * reach the wire.
     */
    public BusinessDataItem[] rptMsgDataItem;

    public BusinessDataContent() {
        this.clear();
    }

    public static BusinessDataContent[] emptyArray() {
        if (_emptyArray == null) {
            Object lock = InternalNano.LAZY_INIT_LOCK;
            synchronized (lock) {
                if (_emptyArray == null) {
                    _emptyArray = new BusinessDataContent[0];
                }
            }
        }
        return _emptyArray;
    }

    public static BusinessDataContent parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new BusinessDataContent(), data);
    }

    public BusinessDataContent clear() {
        this.rptMsgDataItem = BusinessDataItem.emptyArray();
        this.cachedSize = -1;
        return this;
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        BusinessDataItem[] items = this.rptMsgDataItem;
        // Each item costs its tag, a length varint and the item's own serialized size, as counted
        // by computeMessageSize.
        if (items != null && items.length > 0) {
            int index = 0;
            do {
                items = this.rptMsgDataItem;
                if (index >= items.length) break;
                BusinessDataItem item = items[index];
                if (item != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(1, item);
                }
                ++index;
            } while (true);
        }
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Uses the same null and empty checks as the size pass, so exactly the counted items are
        // written.
        BusinessDataItem[] items = this.rptMsgDataItem;
        if (items != null) {
            if (items.length > 0) {
                int index = 0;
                do {
                    items = this.rptMsgDataItem;
                    if (index >= items.length) break;
                    BusinessDataItem item = items[index];
                    if (item != null) {
                        output.writeMessage(1, item);
                    }
                    ++index;
                } while (true);
            }
        }
        super.writeTo(output);
    }

    public static BusinessDataContent parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new BusinessDataContent().mergeFrom(input);
    }

    @Override
    public BusinessDataContent mergeFrom(CodedInputByteBufferNano input) throws IOException {
        do {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            // Any field other than the repeated one (tag 10, field 1 length-delimited) is skipped,
            // or ends the message on an end-group tag.
            if (tag != 10) {
                if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
                continue;
            }
            int index = 0;
            // Counts how many field-1 tags follow in a row, starting with the one just read, and
            // then rewinds the input, so count is at least 1.
            int count = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
            // Existing items are kept and the new run is appended after them; a null array counts
            // as empty.
            BusinessDataItem[] oldItems = this.rptMsgDataItem;
            if (oldItems != null) {
                index = oldItems.length;
            }
            // For example, with 2 items already present and 3 consecutive entries in the input,
            // count is 3 and the new array holds 5. Slots 0 and 1 are copied, and slots 2, 3 and 4
            // are parsed.
            BusinessDataItem[] newItems = new BusinessDataItem[count + index];
            if (index != 0) {
                System.arraycopy(oldItems, 0, newItems, 0, index);
            }
            // every element but the last is followed by the tag of the next one
            while (index < newItems.length - 1) {
                newItems[index] = new BusinessDataItem();
                input.readMessage(newItems[index]);
                input.readTag();
                ++index;
            }
            // The last element's following tag is left for the readTag at the top of the outer
            // loop, where it may be another field or the end of input.
            newItems[index] = new BusinessDataItem();
            input.readMessage(newItems[index]);
            // The field is replaced only after every item in the run has been read, so an
            // exception partway leaves the old array in place.
            this.rptMsgDataItem = newItems;
        } while (true);
    }
}
