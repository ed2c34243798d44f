/*
 * Holds a configuration with an optional nested Frequency message and a list of blocked anchor
 * IDs, and converts it to and from the wire format. A null frequency is left out of sizing and
 * writing; parsing creates it the first time it appears and merges any later occurrence into the
 * same object. The ID list is written unpacked, one tagged varint per value. Parsing accepts both
 * unpacked (tag 16) and packed (tag 18) runs and appends either to the existing list.
 */
package com.tencent.trpcprotocol.ilive.sendFreeLove.sendFreeLove.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class Config extends MessageNano {
    private static volatile Config[] _emptyArray;
    /**
     * Null until set or parsed; repeated field-1 entries merge into one instance rather than
     * replacing it.
     */
    public Frequency frequency;
    /**
     * 主播屏蔽列表
     */
    public long[] anchorBlocklist;

    public static Config[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new Config[0];
                }
            }
        }
        return _emptyArray;
    }

    public static Config parseFrom(byte[] data)
            throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new Config(), data);
    }

    public Config() {
        clear();
    }

    public Config clear() {
        frequency = null;
        // Starts as the library's shared empty array; parsing replaces it with a new array and
        // never writes into it.
        anchorBlocklist = WireFormatNano.EMPTY_LONG_ARRAY;
        cachedSize = -1;
        return this;
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.frequency != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, this.frequency);
        }
        if (this.anchorBlocklist != null && this.anchorBlocklist.length > 0) {
            int dataSize = 0;
            for (int i = 0; i < this.anchorBlocklist.length; i++) {
                long element = this.anchorBlocklist[i];
                dataSize += CodedOutputByteBufferNano.computeUInt64SizeNoTag(element);
            }
            size += dataSize;
            // Field 2 as a varint has tag 16, one byte, so each ID adds a tag byte plus its varint
            // size; the IDs {1, 300} take 1+1 + 1+2 = 5 bytes, and unlike the scalar fields a zero
            // ID is still counted.
            size += 1 * this.anchorBlocklist.length;
        }
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
            throws IOException {
        if (this.frequency != null) {
            output.writeMessage(1, this.frequency);
        }
        if (this.anchorBlocklist != null && this.anchorBlocklist.length > 0) {
            for (int i = 0; i < this.anchorBlocklist.length; i++) {
                // Writes each ID with its own tag, unpacked, matching the per-element tag byte
                // counted in computeSerializedSize.
                output.writeUInt64(2, this.anchorBlocklist[i]);
            }
        }
        super.writeTo(output);
    }

    @Override
    public Config mergeFrom(
            CodedInputByteBufferNano input) throws IOException {
        while (true) {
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
                case 10: {
                    // Keeps an existing instance so a second field-1 entry merges its fields into
                    // the first rather than replacing it.
                    if (this.frequency == null) {
                        this.frequency = new Frequency();
                    }
                    input.readMessage(this.frequency);
                    break;
                }
                case 16: {
                    // Unpacked run: each ID carries its own tag 16, counted up front so the array
                    // is resized once.
                    int arrayLength = WireFormatNano
                            .getRepeatedFieldArrayLength(input, 16);
                    int i = this.anchorBlocklist == null ? 0 : this.anchorBlocklist.length;
                    long[] newArray = new long[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.anchorBlocklist, 0, newArray, 0, i);
                    }
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = input.readUInt64();
                        input.readTag();
                    }
                    newArray[i] = input.readUInt64();
                    this.anchorBlocklist = newArray;
                    break;
                }
                case 18: {
                    // packed encoding: count the values first, then read them
                    int length = input.readRawVarint32();
                    // Bounds reads to the packed payload so the counting loop stops at its end;
                    // popLimit later restores the outer limit saved here.
                    int limit = input.pushLimit(length);
                    int arrayLength = 0;
                    int startPos = input.getPosition();
                    while (input.getBytesUntilLimit() > 0) {
                        input.readUInt64();
                        arrayLength++;
                    }
                    // Returns to the payload start so the second pass reads the same varints into
                    // the sized array; three packed values after two stored IDs give five.
                    input.rewindToPosition(startPos);
                    int i = this.anchorBlocklist == null ? 0 : this.anchorBlocklist.length;
                    long[] newArray = new long[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.anchorBlocklist, 0, newArray, 0, i);
                    }
                    // Packed values have no tags between them, so every value is read directly,
                    // unlike the unpacked case.
                    for (; i < newArray.length; i++) {
                        newArray[i] = input.readUInt64();
                    }
                    this.anchorBlocklist = newArray;
                    input.popLimit(limit);
                    break;
                }
            }
        }
    }

    public static Config parseFrom(
            CodedInputByteBufferNano input) throws IOException {
        return new Config().mergeFrom(input);
    }
}
