/*
 * Encodes a batch request made of a repeated list of 64-bit user ids (field 1) and a 32-bit type
 * code (field 2). Ids are written unpacked, one tag per value, but mergeFrom accepts both the
 * unpacked form (tag 8) and the packed form (tag 10) and appends to any ids already held. The type
 * code is overwritten by the last value read.
 */
package com.tencent.protobuf.iliveCharm.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class BatchUserGiftCharmReq extends MessageNano {
    private static volatile BatchUserGiftCharmReq[] _emptyArray;
    /**
     * Not null after clear: it starts as the runtime's shared empty long array, and merging
     * replaces it with a new, longer array rather than filling it in place.
     */
    public long[] uids;
    public int type;

    public BatchUserGiftCharmReq() {
        clear();
    }

    public static BatchUserGiftCharmReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new BatchUserGiftCharmReq[0];
                }
            }
        }

        return _emptyArray;
    }

    public static BatchUserGiftCharmReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new BatchUserGiftCharmReq(), data);
    }

    public BatchUserGiftCharmReq clear() {
        uids = WireFormatNano.EMPTY_LONG_ARRAY;
        type = 0;
        cachedSize = -1;
        return this;
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (uids != null && uids.length > 0) {
            int dataSize = 0;

            for(int i = 0; i < uids.length; ++i) {
                dataSize += CodedOutputByteBufferNano.computeUInt64SizeNoTag(uids[i]);
            }

            // Adds one tag byte per id, since tag 8 fits in one byte. For example, ids {1, 300}
            // give dataSize 1 + 2 = 3, plus 2 tag bytes, for a total of 5.
            size = size + dataSize + 1 * uids.length;
        }

        if (type != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(2, type);
        }

        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (uids != null && uids.length > 0) {
            // Writes the unpacked form: this class reads packed input but does not produce it.
            for(int i = 0; i < uids.length; ++i) {
                output.writeUInt64(1, uids[i]);
            }
        }

        if (type != 0) {
            output.writeUInt32(2, type);
        }

        super.writeTo(output);
    }

    public static BatchUserGiftCharmReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return (new BatchUserGiftCharmReq()).mergeFrom(input);
    }

    @Override
    public BatchUserGiftCharmReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
        int tag;
        while((tag = input.readTag()) != 0) {
            int arrayLength;
            int i;
            int limit;
            int newLength;
            switch(tag) {
                case 8:
                    // Unpacked form: counts the run of consecutive tag-8 values so the array grows
                    // only once, then appends them after the existing ids.
                    arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 8);
                    i = uids == null ? 0 : uids.length;
                    long[] newArray = new long[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(uids, 0, newArray, 0, i);
                    }

                    // Each readTag consumes the tag before the next value; the final value is read
                    // outside the loop so the tag that follows it stays for the outer loop.
                    for(; i < newArray.length - 1; ++i) {
                        newArray[i] = input.readUInt64();
                        input.readTag();
                    }

                    newArray[i] = input.readUInt64();
                    uids = newArray;
                    break;
                case 10:
                    // packed encoding: count the values first, then read them
                    int length = input.readRawVarint32();
                    // The limit keeps both passes inside the packed block. For example, a length
                    // of 3 holding ids 1 and 300 (1 and 2 bytes) gives a count of 2.
                    limit = input.pushLimit(length);
                    int startPos = input.getPosition();

                    int count;
                    for(count = 0; input.getBytesUntilLimit() > 0; ++count) {
                        input.readUInt64();
                    }

                    // Rewinds to the start of the block so the second pass reads the same varints
                    // into the enlarged array.
                    input.rewindToPosition(startPos);
                    i = uids == null ? 0 : uids.length;
                    newLength = i + count;
                    long[] packedArray = new long[newLength];
                    if (i != 0) {
                        System.arraycopy(uids, 0, packedArray, 0, i);
                    }

                    while(i < newLength) {
                        packedArray[i] = input.readUInt64();
                        ++i;
                    }

                    uids = packedArray;
                    // Restores the enclosing limit; both passes have consumed the whole block, so
                    // reading resumes right after it.
                    input.popLimit(limit);
                    break;
                case 16:
                    int typeValue = input.readUInt32();
                    type = typeValue;
                    break;
                default:
                    // Other tags are skipped; a false return stops parsing and keeps the ids and
                    // type read so far.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
            }
        }

        return this;
    }
}
