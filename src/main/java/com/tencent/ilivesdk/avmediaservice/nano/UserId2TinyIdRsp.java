/*
 * Holds a protobuf nano message with one int32 code (field 1) and two repeated uint64 lists
 * (fields 2 and 3), and converts it to and from the wire format. writeTo and computeSerializedSize
 * walk the fields in the same order and skip the same values, so the size reported matches the
 * bytes produced. mergeFrom reads tags in a loop and appends list values to the arrays already
 * present, so parsing into a used instance keeps the old entries unless clear() runs first. The
 * parseFrom helpers always start from a freshly cleared instance.
 */
package com.tencent.ilivesdk.avmediaservice.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class UserId2TinyIdRsp extends MessageNano {
    /**
     * Shared zero-length array, created once under the library's lazy-init lock; the double null
     * check on a volatile field keeps other threads from seeing a half-published value.
     */
    private static volatile UserId2TinyIdRsp[] _emptyArray;
    public int result;
    public long[] tinyid;
    public long[] userid;

    public static UserId2TinyIdRsp[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new UserId2TinyIdRsp[0];
                }
            }
        }
        return _emptyArray;
    }

    public UserId2TinyIdRsp() {
        clear();
    }

    /**
     * Resets every field to its default and marks the cached size as unknown (-1), so the next
     * size query recomputes; returns this so calls can be chained.
     */
    public UserId2TinyIdRsp clear() {
        this.result = 0;
        this.tinyid = WireFormatNano.EMPTY_LONG_ARRAY;
        this.userid = WireFormatNano.EMPTY_LONG_ARRAY;
        this.cachedSize = -1;
        return this;
    }

    /**
     * Values are written in field order: result first, then every tinyid entry, then every userid
     * entry.
     */
    @Override // com.google.protobuf.nano.MessageNano
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Field 1 is left out when zero, the proto default; a reader that sees no field 1 also
        // ends with result at 0. A negative result is written as a ten-byte varint.
        int resultCode = this.result;
        if (resultCode != 0) {
            output.writeInt32(1, resultCode);
        }
        int useridIndex = 0;
        long[] tinyidArr = this.tinyid;
        // Each list value goes out as its own tag-plus-varint entry (unpacked), so two values give
        // two field-2 entries.
        if (tinyidArr != null && tinyidArr.length > 0) {
            int tinyidIndex = 0;
            while (true) {
                long[] tinyidValues = this.tinyid;
                if (tinyidIndex >= tinyidValues.length) {
                    break;
                }
                output.writeUInt64(2, tinyidValues[tinyidIndex]);
                tinyidIndex++;
            }
        }
        long[] useridArr = this.userid;
        if (useridArr != null && useridArr.length > 0) {
            while (true) {
                long[] useridValues = this.userid;
                if (useridIndex < useridValues.length) {
                    output.writeUInt64(3, useridValues[useridIndex]);
                    useridIndex++;
                } else {
                    break;
                }
            }
        }
        // Runs after the declared fields, and its part is counted in computeSerializedSize as
        // well, so the two stay in step.
        super.writeTo(output);
    }

    @Override // com.google.protobuf.nano.MessageNano
    public int computeSerializedSize() {
        int useridIndex = 0;
        int size = super.computeSerializedSize();
        int resultCode = this.result;
        if (resultCode != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, resultCode);
        }
        long[] tinyidArr = this.tinyid;
        if (tinyidArr != null && tinyidArr.length > 0) {
            int dataSize = 0;
            int tinyidIndex = 0;
            long[] tinyidValues;
            while (true) {
                tinyidValues = this.tinyid;
                if (tinyidIndex >= tinyidValues.length) {
                    break;
                }
                dataSize += CodedOutputByteBufferNano.computeUInt64SizeNoTag(tinyidValues[tinyidIndex]);
                tinyidIndex++;
            }
            // Each unpacked entry costs one tag byte (field 2 with varint type encodes as 16,
            // which fits in one byte) plus its varint. For example, values 1 and 300 take 1 and 2
            // bytes, giving 3 + 2 = 5.
            size = size + dataSize + (tinyidValues.length * 1);
        }
        long[] useridArr = this.userid;
        // An empty or null userid list adds nothing, matching writeTo, which then writes no
        // field-3 entries.
        if (useridArr == null || useridArr.length <= 0) {
            return size;
        }
        int dataSize2 = 0;
        while (true) {
            long[] useridValues = this.userid;
            if (useridIndex >= useridValues.length) {
                // Same one tag byte per entry, since field 3 with varint type encodes as 24.
                return size + dataSize2 + (useridValues.length * 1);
            }
            dataSize2 += CodedOutputByteBufferNano.computeUInt64SizeNoTag(useridValues[useridIndex]);
            useridIndex++;
        }
    }

    @Override // com.google.protobuf.nano.MessageNano
    public UserId2TinyIdRsp mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            // readTag returns 0 at the end of input, which ends the loop and returns the merged
            // message.
            int tag = input.readTag();
            // Reset on every pass because the field-3 branches use it as the current userid array
            // length.
            int useridIndex = 0;
            if (tag != 0) {
                // A tag packs field number and wire type as field<<3 | type: 8 is field 1 as a
                // varint; 16 and 18 are field 2 as single varints or a packed block; 24 and 26 are
                // the same two forms for field 3.
                if (tag == 8) {
                    this.result = input.readInt32();
                } else if (tag == 16) {
                    // Counts how many field-2 entries follow back to back, including the one whose
                    // tag was just read, so the array is resized once per run and not once per
                    // value.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 16);
                    long[] oldTinyids = this.tinyid;
                    int tinyidIndex = oldTinyids == null ? 0 : oldTinyids.length;
                    long[] newArray = new long[(arrayLength + tinyidIndex)];
                    if (tinyidIndex != 0) {
                        System.arraycopy(oldTinyids, 0, newArray, 0, tinyidIndex);
                    }
                    // Between elements the next tag, known from the count to be 16, is consumed
                    // here. The last element is read without it, so the outer loop reads the
                    // following tag. For example, 5 old values and a run of 3 give length 8:
                    // indices 5 and 6 are read with readTag, and index 7 is read last.
                    while (true) {
                        int newLength = newArray.length;
                        if (tinyidIndex < newLength - 1) {
                            newArray[tinyidIndex] = input.readUInt64();
                            input.readTag();
                            tinyidIndex++;
                        } else {
                            newArray[newLength - 1] = input.readUInt64();
                            this.tinyid = newArray;
                            break;
                        }
                    }
                } else if (tag == 18) {
                    // Packed form: the length prefix bounds the block through pushLimit. A first
                    // pass counts the varints up to that limit, and rewindToPosition returns to
                    // the start so a second pass can fill an array of exact size.
                    int limit = input.pushLimit(input.readRawVarint32());
                    int arrayLength2 = 0;
                    int startPos = input.getPosition();
                    while (input.getBytesUntilLimit() > 0) {
                        input.readUInt64();
                        arrayLength2++;
                    }
                    input.rewindToPosition(startPos);
                    long[] oldTinyids = this.tinyid;
                    int tinyidIndex = oldTinyids == null ? 0 : oldTinyids.length;
                    long[] newArray2 = new long[(arrayLength2 + tinyidIndex)];
                    if (tinyidIndex != 0) {
                        System.arraycopy(oldTinyids, 0, newArray2, 0, tinyidIndex);
                    }
                    while (tinyidIndex < newArray2.length) {
                        newArray2[tinyidIndex] = input.readUInt64();
                        tinyidIndex++;
                    }
                    this.tinyid = newArray2;
                    // Restores the enclosing limit so later fields are read from the rest of the
                    // buffer.
                    input.popLimit(limit);
                } else if (tag == 24) {
                    // Same run-based append as field 2, added after any userid values already
                    // held.
                    int arrayLength3 = WireFormatNano.getRepeatedFieldArrayLength(input, 24);
                    long[] oldUserids = this.userid;
                    if (oldUserids != null) {
                        useridIndex = oldUserids.length;
                    }
                    long[] newArray3 = new long[(arrayLength3 + useridIndex)];
                    if (useridIndex != 0) {
                        System.arraycopy(oldUserids, 0, newArray3, 0, useridIndex);
                    }
                    while (true) {
                        int newLength = newArray3.length;
                        if (useridIndex < newLength - 1) {
                            newArray3[useridIndex] = input.readUInt64();
                            input.readTag();
                            useridIndex++;
                        } else {
                            newArray3[newLength - 1] = input.readUInt64();
                            this.userid = newArray3;
                            break;
                        }
                    }
                } else if (tag == 26) {
                    // Packed field 3, counted and then read in two passes just as for tag 18.
                    int limit2 = input.pushLimit(input.readRawVarint32());
                    int arrayLength4 = 0;
                    int startPos2 = input.getPosition();
                    while (input.getBytesUntilLimit() > 0) {
                        input.readUInt64();
                        arrayLength4++;
                    }
                    input.rewindToPosition(startPos2);
                    long[] oldUserids = this.userid;
                    if (oldUserids != null) {
                        useridIndex = oldUserids.length;
                    }
                    long[] newArray4 = new long[(arrayLength4 + useridIndex)];
                    if (useridIndex != 0) {
                        System.arraycopy(oldUserids, 0, newArray4, 0, useridIndex);
                    }
                    while (useridIndex < newArray4.length) {
                        newArray4[useridIndex] = input.readUInt64();
                        useridIndex++;
                    }
                    this.userid = newArray4;
                    input.popLimit(limit2);
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    // Other tags are skipped by parseUnknownField; a false return comes from an
                    // end-group tag and ends this message.
                    return this;
                }
            } else {
                return this;
            }
        }
    }

    /**
     * Wraps the byte array and throws InvalidProtocolBufferNanoException on malformed input.
     */
    public static UserId2TinyIdRsp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new UserId2TinyIdRsp(), data);
    }

    /**
     * Reads from the stream's current position until a zero tag or an end-group tag.
     */
    public static UserId2TinyIdRsp parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new UserId2TinyIdRsp().mergeFrom(input);
    }
}
