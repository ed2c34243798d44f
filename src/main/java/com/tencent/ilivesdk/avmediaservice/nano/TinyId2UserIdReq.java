/*
 * Carries a list of 64-bit ids in field 1 and an int sdkappid in field 2, encoded as protobuf
 * through the nano runtime. writeTo always emits the list unpacked, one tag per element, and
 * computeSerializedSize counts it that way. mergeFrom accepts both the unpacked form (tag 8) and
 * the packed form (tag 10). Each parsed element is appended to the current array, so merging twice
 * concatenates the lists instead of replacing them.
 */
package com.tencent.ilivesdk.avmediaservice.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class TinyId2UserIdReq extends MessageNano {

    private static volatile TinyId2UserIdReq[] _emptyArray;
    /**
     * tinyid 列表
     */
    public long[] targetTinyid;
    /**
     * Zero is the cleared value and is not written.
     */
    public int sdkappid;

    public TinyId2UserIdReq() {
        clear();
    }

    public static TinyId2UserIdReq[] emptyArray() {
        // Lazily initializes the empty array
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new TinyId2UserIdReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public static TinyId2UserIdReq parseFrom(byte[] data)
            throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new TinyId2UserIdReq(), data);
    }

    public static TinyId2UserIdReq parseFrom(CodedInputByteBufferNano input)
            throws IOException {
        return new TinyId2UserIdReq().mergeFrom(input);
    }

    public TinyId2UserIdReq clear() {
        // Starts from the shared empty long array rather than null, so the length checks below see
        // zero elements.
        targetTinyid = WireFormatNano.EMPTY_LONG_ARRAY;
        sdkappid = 0;
        cachedSize = -1;
        return this;
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.targetTinyid != null && this.targetTinyid.length > 0) {
            int dataSize = 0;
            for (int i = 0; i < this.targetTinyid.length; i++) {
                dataSize += CodedOutputByteBufferNano.computeUInt64SizeNoTag(this.targetTinyid[i]);
            }
            size += dataSize;
            // Each element carries its own one-byte tag (field 1, varint type); for ids {1, 300}
            // that is 1 + 2 data bytes plus 2 tag bytes = 5.
            size += 1 * this.targetTinyid.length;
        }
        if (this.sdkappid != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(2, this.sdkappid);
        }
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
            throws IOException {
        if (this.targetTinyid != null && this.targetTinyid.length > 0) {
            for (int i = 0; i < this.targetTinyid.length; i++) {
                output.writeUInt64(1, this.targetTinyid[i]);
            }
        }
        if (this.sdkappid != 0) {
            output.writeUInt32(2, this.sdkappid);
        }
        super.writeTo(output);
    }

    @Override
    public TinyId2UserIdReq mergeFrom(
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
                    // Counts the run of consecutive tag-8 entries starting here, including the one
                    // whose tag was just read, so the array grows once per run.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 8);
                    int i = this.targetTinyid == null ? 0 : this.targetTinyid.length;
                    long[] newArray = new long[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.targetTinyid, 0, newArray, 0, i);
                    }
                    // Every element but the last is followed by its repeated tag, consumed here;
                    // the last one's following tag is left for the outer readTag. E.g. 2 existing
                    // ids and a run of 3 give a 5-slot array, with i = 2 and 3 filled in the loop
                    // and i = 4 after it.
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = input.readUInt64();
                        input.readTag();
                    }
                    newArray[i] = input.readUInt64();
                    this.targetTinyid = newArray;
                    break;
                }
                case 10: {
                    // Packed form: a byte length, then varints back to back; the pushed limit
                    // stops reads at the end of that block.
                    int length = input.readRawVarint32();
                    int limit = input.pushLimit(length);
                    int arrayLength = 0;
                    int startPos = input.getPosition();
                    // The first pass only counts the varints so the array can be sized exactly;
                    // the position is then rewound for the real read.
                    while (input.getBytesUntilLimit() > 0) {
                        input.readUInt64();
                        arrayLength++;
                    }
                    input.rewindToPosition(startPos);
                    int i = this.targetTinyid == null ? 0 : this.targetTinyid.length;
                    long[] newArray = new long[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.targetTinyid, 0, newArray, 0, i);
                    }
                    for (; i < newArray.length; i++) {
                        newArray[i] = input.readUInt64();
                    }
                    this.targetTinyid = newArray;
                    // Restores the enclosing limit so parsing resumes after the packed block.
                    input.popLimit(limit);
                    break;
                }
                case 16: {
                    this.sdkappid = input.readUInt32();
                    break;
                }
            }
        }
    }
}
