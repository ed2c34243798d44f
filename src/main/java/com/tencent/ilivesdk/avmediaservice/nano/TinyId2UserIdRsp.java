/*
 * Carries an int32 result code in field 1 and two lists of 64-bit ids, userid in field 2 and
 * tinyid in field 3, encoded as protobuf through the nano runtime. Serialization writes result
 * first, then each list unpacked with one tag per element. Parsing accepts each list either
 * unpacked or packed and appends what it reads to the existing array. The two lists are kept as
 * independent arrays: nothing here checks that their lengths match or pairs their entries.
 */
package com.tencent.ilivesdk.avmediaservice.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class TinyId2UserIdRsp extends MessageNano {

    private static volatile TinyId2UserIdRsp[] _emptyArray;
    /**
     * Zero is the cleared value and is not written; a negative value takes a 10-byte varint
     * because it is encoded as int32.
     */
    public int result;
    /**
     * Values are unsigned 64-bit on the wire but held in a signed long, so ids above
     * Long.MAX_VALUE read back as negative.
     */
    public long[] userid;
    /**
     * tinyid 列表
     */
    public long[] tinyid;

    public TinyId2UserIdRsp() {
        clear();
    }

    public static TinyId2UserIdRsp[] emptyArray() {
        // Lazily initializes the empty array
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new TinyId2UserIdRsp[0];
                }
            }
        }
        return _emptyArray;
    }

    public static TinyId2UserIdRsp parseFrom(byte[] data)
            throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new TinyId2UserIdRsp(), data);
    }

    public static TinyId2UserIdRsp parseFrom(CodedInputByteBufferNano input)
            throws IOException {
        return new TinyId2UserIdRsp().mergeFrom(input);
    }

    public TinyId2UserIdRsp clear() {
        result = 0;
        userid = WireFormatNano.EMPTY_LONG_ARRAY;
        // Both lists start as the shared empty array, which writeTo and computeSerializedSize
        // treat as absent.
        tinyid = WireFormatNano.EMPTY_LONG_ARRAY;
        cachedSize = -1;
        return this;
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.result != 0) {
            // E.g. result = 1 costs 1 tag byte + 1 value byte = 2, while result = 0 costs nothing.
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.result);
        }
        if (this.userid != null && this.userid.length > 0) {
            int dataSize = 0;
            for (int i = 0; i < this.userid.length; i++) {
                dataSize += CodedOutputByteBufferNano.computeUInt64SizeNoTag(this.userid[i]);
            }
            size += dataSize;
            // One tag byte per element, since field 2 with varint type fits in the single-byte tag
            // 16.
            size += 1 * this.userid.length;
        }
        if (this.tinyid != null && this.tinyid.length > 0) {
            int dataSize = 0;
            for (int i = 0; i < this.tinyid.length; i++) {
                dataSize += CodedOutputByteBufferNano.computeUInt64SizeNoTag(this.tinyid[i]);
            }
            size += dataSize;
            // The same per-element tag byte for field 3 (tag 24), mirroring the unpacked loop in
            // writeTo.
            size += 1 * this.tinyid.length;
        }
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
            throws IOException {
        if (this.result != 0) {
            output.writeInt32(1, this.result);
        }
        if (this.userid != null && this.userid.length > 0) {
            for (int i = 0; i < this.userid.length; i++) {
                output.writeUInt64(2, this.userid[i]);
            }
        }
        if (this.tinyid != null && this.tinyid.length > 0) {
            for (int i = 0; i < this.tinyid.length; i++) {
                output.writeUInt64(3, this.tinyid[i]);
            }
        }
        super.writeTo(output);
    }

    @Override
    public TinyId2UserIdRsp mergeFrom(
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
                case 8: {
                    this.result = input.readInt32();
                    break;
                }
                case 16: {
                    // Unpacked userid: the run length includes the element whose tag was just
                    // read, so it is at least 1 and the read after the loop always has a slot.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 16);
                    int i = this.userid == null ? 0 : this.userid.length;
                    long[] newArray = new long[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.userid, 0, newArray, 0, i);
                    }
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = input.readUInt64();
                        // Consumes the tag in front of the next element of the run, which the
                        // count above has already confirmed.
                        input.readTag();
                    }
                    newArray[i] = input.readUInt64();
                    this.userid = newArray;
                    break;
                }
                case 18: {
                    // Packed userid (field 2, wire type 2): count the varints inside the length
                    // limit, rewind, then read them into the grown array.
                    int length = input.readRawVarint32();
                    int limit = input.pushLimit(length);
                    int arrayLength = 0;
                    int startPos = input.getPosition();
                    while (input.getBytesUntilLimit() > 0) {
                        input.readUInt64();
                        arrayLength++;
                    }
                    input.rewindToPosition(startPos);
                    int i = this.userid == null ? 0 : this.userid.length;
                    long[] newArray = new long[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.userid, 0, newArray, 0, i);
                    }
                    for (; i < newArray.length; i++) {
                        newArray[i] = input.readUInt64();
                    }
                    this.userid = newArray;
                    // Must come after the reads; popping restores the enclosing limit for the
                    // fields after this block.
                    input.popLimit(limit);
                    break;
                }
                case 24: {
                    // tinyid is parsed the same way as userid, with tags 24 (unpacked) and 26
                    // (packed) for field 3.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 24);
                    int i = this.tinyid == null ? 0 : this.tinyid.length;
                    long[] newArray = new long[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.tinyid, 0, newArray, 0, i);
                    }
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = input.readUInt64();
                        input.readTag();
                    }
                    newArray[i] = input.readUInt64();
                    this.tinyid = newArray;
                    break;
                }
                // Packed tinyid: for a 3-byte block holding 1 and 300, the count pass finds 2
                // values, so an empty array becomes {1, 300}.
                case 26: {
                    int length = input.readRawVarint32();
                    int limit = input.pushLimit(length);
                    int arrayLength = 0;
                    int startPos = input.getPosition();
                    while (input.getBytesUntilLimit() > 0) {
                        input.readUInt64();
                        arrayLength++;
                    }
                    input.rewindToPosition(startPos);
                    int i = this.tinyid == null ? 0 : this.tinyid.length;
                    long[] newArray = new long[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.tinyid, 0, newArray, 0, i);
                    }
                    for (; i < newArray.length; i++) {
                        newArray[i] = input.readUInt64();
                    }
                    this.tinyid = newArray;
                    input.popLimit(limit);
                    break;
                }
            }
        }
    }
}
