/*
 * Groups an app identifier with a list of KeyValueItem entries as a protobuf message. clear starts
 * items as the shared empty array from KeyValueItem.emptyArray. The size and write passes emit
 * each non-null item as its own field-2 entry. mergeFrom appends incoming items to the existing
 * array instead of replacing it.
 */
package com.tencent.ilivesdk.loginservice.proto.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class ConfigKeyValue extends MessageNano {
    private static volatile ConfigKeyValue[] _emptyArray;
    public String appId;
    /**
     * Non-null after clear; null entries inside it are skipped on output instead of being written.
     */
    public KeyValueItem[] items;

    public ConfigKeyValue() {
        clear();
    }

    public static ConfigKeyValue[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ConfigKeyValue[0];
                }
            }
        }
        return _emptyArray;
    }

    public static ConfigKeyValue parseFrom(byte[] data)
            throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ConfigKeyValue(), data);
    }

    public static ConfigKeyValue parseFrom(CodedInputByteBufferNano input)
            throws IOException {
        return new ConfigKeyValue().mergeFrom(input);
    }

    public ConfigKeyValue clear() {
        appId = "";
        items = KeyValueItem.emptyArray();
        cachedSize = -1;
        return this;
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (!this.appId.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.appId);
        }
        // Each item costs its own tag and length prefix, because repeated messages are written one
        // entry per element and are not packed.
        if (this.items != null && this.items.length > 0) {
            for (int i = 0; i < this.items.length; i++) {
                KeyValueItem element = this.items[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(2, element);
                }
            }
        }
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
            throws IOException {
        if (!this.appId.equals("")) {
            output.writeString(1, this.appId);
        }
        // Must skip exactly the entries the size pass skipped, so the null check is repeated here.
        if (this.items != null && this.items.length > 0) {
            for (int i = 0; i < this.items.length; i++) {
                KeyValueItem element = this.items[i];
                if (element != null) {
                    output.writeMessage(2, element);
                }
            }
        }
        super.writeTo(output);
    }

    @Override
    public ConfigKeyValue mergeFrom(CodedInputByteBufferNano input)
            throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                default:
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                case 10:
                    this.appId = input.readString();
                    break;
                case 18:
                    // Counts how many field-2 entries follow back to back, including this one, so
                    // the array grows once per run instead of once per item.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                    // Existing items are kept, and new ones are placed after them.
                    int i = this.items == null ? 0 : this.items.length;
                    KeyValueItem[] newtems = new KeyValueItem[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.items, 0, newtems, 0, i);
                    }
                    // Every item but the last consumes the following tag, which the count already
                    // showed to be another field 2; the last item leaves the next tag for the
                    // outer loop. For example, 2 existing items and a run of 3 give a 5-slot
                    // array: the loop fills slots 2 and 3, and the final read fills slot 4.
                    while (i < newtems.length - 1) {
                        newtems[i] = new KeyValueItem();
                        input.readMessage(newtems[i]);
                        input.readTag();
                        i++;
                    }
                    newtems[i] = new KeyValueItem();
                    input.readMessage(newtems[i]);
                    // The array is swapped in only after every item in the run has been read, so
                    // an exception midway leaves items unchanged.
                    this.items = newtems;
                    break;
            }
        }
    }
}
