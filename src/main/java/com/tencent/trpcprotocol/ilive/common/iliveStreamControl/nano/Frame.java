/*
 * Groups a level number with the list of Address entries for it and converts them to and from
 * protobuf wire bytes with the nano runtime. Each Address is nested as its own length-delimited
 * field 2 occurrence. mergeFrom grows the addresses array by whole runs of consecutive entries,
 * appending to the entries already present. Sizing and writing both skip a zero level and null
 * entries, so the two stay in agreement.
 */
package com.tencent.trpcprotocol.ilive.common.iliveStreamControl.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Written as the nano form of the iliveStreamControl message of the same name in
 * trpcprotocol/ilive/iliveStreamControl/IliveStreamControl.java (Lite), whose field numbers and types it takes.
 */
public final class Frame extends MessageNano {
    private static volatile Frame[] _emptyArray;
    public int level;
    public Address[] addresses;

    public static Frame[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new Frame[0];
                }
            }
        }
        return _emptyArray;
    }

    public Frame() {
        clear();
    }

    public Frame clear() {
        this.level = 0;
        // Uses the shared empty array from Address, so a cleared frame writes no addresses and a
        // later parse appends to an empty list.
        this.addresses = Address.emptyArray();
        this.cachedSize = -1;
        return this;
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.level != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.level);
        }
        if (this.addresses != null) {
            for (Address element : this.addresses) {
                if (element != null) {
                    // Each entry costs its tag, a varint holding its length, and its own
                    // serialized size; an Address with only format "abc" adds 1 + 1 + 5 = 7.
                    size += CodedOutputByteBufferNano.computeMessageSize(2, element);
                }
            }
        }
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.level != 0) {
            output.writeInt32(1, this.level);
        }
        if (this.addresses != null) {
            for (Address element : this.addresses) {
                if (element != null) {
                    output.writeMessage(2, element);
                }
            }
        }
        super.writeTo(output);
    }

    @Override
    public Frame mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            if (tag == 8) {
                this.level = input.readInt32();
            } else if (tag == 18) {
                // Looks ahead to count consecutive tag-18 entries and returns to where it started,
                // so no entry is consumed yet.
                int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                int i = this.addresses == null ? 0 : this.addresses.length;
                Address[] newArray = new Address[i + arrayLength];
                if (i != 0) {
                    // Existing Address objects are copied into the larger array by reference, not
                    // cloned.
                    System.arraycopy(this.addresses, 0, newArray, 0, i);
                }
                // The loop stops one short and reads the tag of each following entry in the run,
                // leaving the tag after the final entry for the outer loop.
                while (i < newArray.length - 1) {
                    newArray[i] = new Address();
                    input.readMessage(newArray[i]);
                    input.readTag();
                    i++;
                }
                newArray[i] = new Address();
                input.readMessage(newArray[i]);
                // The field is replaced only after every entry in the run was read; if readMessage
                // throws, addresses keeps its previous array.
                this.addresses = newArray;
            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }

    public static Frame parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return (Frame) MessageNano.mergeFrom(new Frame(), data);
    }

    public static Frame parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new Frame().mergeFrom(input);
    }
}
