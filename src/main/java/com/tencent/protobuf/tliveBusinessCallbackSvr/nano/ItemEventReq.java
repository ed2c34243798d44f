/*
 * Encodes and decodes a request with an optional nested Common message (field 1), a repeated list
 * of ItemInfo messages (field 2) and an unsigned 32-bit type (field 3), using the nano protobuf
 * runtime. Writing follows field-number order: Common, then each non-null ItemInfo as its own
 * field 2 entry, then type when non-zero. computeSerializedSize adds up the same pieces under the
 * same conditions. Parsing merges a repeated Common into the existing instance, appends each run
 * of ItemInfo entries to the current list and overwrites type.
 */
package com.tencent.protobuf.tliveBusinessCallbackSvr.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class ItemEventReq extends MessageNano {
    private static volatile ItemEventReq[] _emptyArray;
    public Common common;
    public ItemInfo[] items;
    public int type;

    public static ItemEventReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ItemEventReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public ItemEventReq() {
        clear();
    }

    public ItemEventReq clear() {
        this.common = null;
        // Uses the shared zero-length ItemInfo array, so items is never null right after clear().
        this.items = ItemInfo.emptyArray();
        this.type = 0;
        this.cachedSize = -1;
        return this;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        Common commonMessage = this.common;
        if (commonMessage != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, commonMessage);
        }
        ItemInfo[] itemList = this.items;
        if (itemList != null && itemList.length > 0) {
            int i = 0;
            while (true) {
                ItemInfo[] currentItems = this.items;
                if (i >= currentItems.length) {
                    break;
                }
                ItemInfo element = currentItems[i];
                // Null slots in items are skipped here and in writeTo, so they add no bytes and
                // are dropped on a round trip.
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(2, element);
                }
                i++;
            }
        }
        int typeValue = this.type;
        if (typeValue != 0) {
            return size + CodedOutputByteBufferNano.computeUInt32Size(3, typeValue);
        }
        return size;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        Common commonMessage = this.common;
        if (commonMessage != null) {
            output.writeMessage(1, commonMessage);
        }
        ItemInfo[] itemList = this.items;
        if (itemList != null && itemList.length > 0) {
            int i = 0;
            while (true) {
                ItemInfo[] currentItems = this.items;
                if (i >= currentItems.length) {
                    break;
                }
                ItemInfo element = currentItems[i];
                if (element != null) {
                    output.writeMessage(2, element);
                }
                i++;
            }
        }
        int typeValue = this.type;
        if (typeValue != 0) {
            output.writeUInt32(3, typeValue);
        }
        super.writeTo(output);
    }

    @Override // com.google.protobuf.nano.MessageNano
    public ItemEventReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            if (tag == 10) {
                if (this.common == null) {
                    this.common = new Common();
                }
                input.readMessage(this.common);
            } else if (tag == 18) {
                // Counts the back-to-back field 2 entries starting at the current one, without
                // moving the read position.
                int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                ItemInfo[] existing = this.items;
                int i = 0;
                if (existing != null) {
                    i = existing.length;
                }
                // Example: an empty items array and a run of 1 entry give a 1-slot array; the
                // while loop does not run and the single entry is parsed after it.
                int newArrayLength = i + arrayLength;
                ItemInfo[] newArray = new ItemInfo[newArrayLength];
                if (i != 0) {
                    System.arraycopy(this.items, 0, newArray, 0, i);
                }
                while (i < newArrayLength - 1) {
                    newArray[i] = new ItemInfo();
                    input.readMessage(newArray[i]);
                    // Reads the tag of the next entry in the run; skipped for the last one so the
                    // outer loop's readTag picks up whatever comes after.
                    input.readTag();
                    i++;
                }
                newArray[i] = new ItemInfo();
                input.readMessage(newArray[i]);
                this.items = newArray;
            } else if (tag == 24) {
                // Decodes a uint32 varint into a signed int; a later tag 24 replaces it.
                this.type = input.readUInt32();
            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }

    public static ItemEventReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ItemEventReq(), data);
    }

    /**
     * Parses until the input is exhausted, so a stream that holds more than this message must be
     * limited by the caller first.
     */
    public static ItemEventReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new ItemEventReq().mergeFrom(input);
    }
}
