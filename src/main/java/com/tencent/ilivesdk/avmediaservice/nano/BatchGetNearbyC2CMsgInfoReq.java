/*
 * Carries a list of 64-bit uid values as repeated protobuf field 1 and converts it to and from the
 * wire format. writeTo always emits the unpacked form, with one tag-8 varint per element, and
 * computeSerializedSize counts exactly that layout. mergeFrom accepts both the unpacked form (tag
 * 8) and the packed form (tag 10, one length-prefixed run of varints). In either case it appends
 * to the existing array instead of replacing it, so merging twice concatenates the values.
 */
package com.tencent.ilivesdk.avmediaservice.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class BatchGetNearbyC2CMsgInfoReq extends MessageNano {
    /**
     * Shared zero-length array, created once under the library's lazy-init lock.
     */
    private static volatile BatchGetNearbyC2CMsgInfoReq[] _emptyArray;
    public long[] uid;

    public static BatchGetNearbyC2CMsgInfoReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new BatchGetNearbyC2CMsgInfoReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public BatchGetNearbyC2CMsgInfoReq() {
        clear();
    }

    public BatchGetNearbyC2CMsgInfoReq clear() {
        // Starts from the shared empty long array, so the size and write loops find zero elements
        // without a null.
        this.uid = WireFormatNano.EMPTY_LONG_ARRAY;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        long[] uids = this.uid;
        // A null or empty array contributes nothing.
        if (uids != null && uids.length > 0) {
            int dataSize = 0;
            int i = 0;
            while (true) {
                long[] currentUids = this.uid;
                if (i >= currentUids.length) {
                    // Adds one byte per element for the tag 8, which fits in a single byte; e.g.
                    // uids {1, 300} give dataSize 1 + 2 = 3, plus 2 tag bytes = 5.
                    return size + dataSize + (currentUids.length * 1);
                }
                dataSize += CodedOutputByteBufferNano.computeUInt64SizeNoTag(currentUids[i]);
                i++;
            }
        }
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        long[] uids = this.uid;
        if (uids != null && uids.length > 0) {
            int i = 0;
            while (true) {
                long[] currentUids = this.uid;
                if (i >= currentUids.length) {
                    break;
                }
                // Each element gets its own tag, which is the unpacked layout the size loop
                // counts.
                output.writeUInt64(1, currentUids[i]);
                i++;
            }
        }
        super.writeTo(output);
    }

    @Override
    public BatchGetNearbyC2CMsgInfoReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            // A zero tag marks the end of input and returns the message as built.
            if (tag != 0) {
                if (tag == 8) {
                    // Unpacked repeated uint64 values
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 8);
                    // arrayLength counts this and the directly following tag-8 entries, reading
                    // ahead and rewinding, so one allocation holds the whole run; existing values
                    // are copied to the front.
                    long[] oldArray = this.uid;
                    int length = oldArray == null ? 0 : oldArray.length;
                    long[] newArray = new long[(length + arrayLength)];
                    if (length != 0) {
                        System.arraycopy(oldArray, 0, newArray, 0, length);
                    }
                    while (true) {
                        int newLength = newArray.length;
                        // All but the last value are followed by a readTag that consumes the next
                        // tag 8. The last value is read after the loop, so the tag after the run
                        // stays unread for the outer loop. E.g. bytes 08 01 08 02 give arrayLength
                        // 2: the loop reads 1 and consumes the second tag, then 2 is read below.
                        if (length >= newLength - 1) {
                            break;
                        }
                        newArray[length] = input.readUInt64();
                        input.readTag();
                        length++;
                    }
                    newArray[length] = input.readUInt64();
                    this.uid = newArray;
                } else if (tag != 10) {
                    // Unknown fields are skipped; false (an end-group tag) stops parsing.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                } else {
                    // Packed repeated uint64 values: count them first, then rewind and read
                    int limit = input.pushLimit(input.readRawVarint32());
                    int position = input.getPosition();
                    int arrayLength2 = 0;
                    while (input.getBytesUntilLimit() > 0) {
                        input.readUInt64();
                        arrayLength2++;
                    }
                    // Rewinding after the counting pass lets the second pass read the same bytes
                    // into an array of exactly the right size.
                    input.rewindToPosition(position);
                    long[] oldArray2 = this.uid;
                    int length = oldArray2 == null ? 0 : oldArray2.length;
                    long[] newArray2 = new long[(length + arrayLength2)];
                    if (length != 0) {
                        System.arraycopy(oldArray2, 0, newArray2, 0, length);
                    }
                    while (length < newArray2.length) {
                        newArray2[length] = input.readUInt64();
                        length++;
                    }
                    this.uid = newArray2;
                    input.popLimit(limit);
                }
            } else {
                return this;
            }
        }
    }

    public static BatchGetNearbyC2CMsgInfoReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new BatchGetNearbyC2CMsgInfoReq(), data);
    }

    public static BatchGetNearbyC2CMsgInfoReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new BatchGetNearbyC2CMsgInfoReq().mergeFrom(input);
    }
}
