/*
 * Nano protobuf message pairing an unsigned 32-bit result code (field 1) with a list of 64-bit ids
 * in shieldlist (field 2). A zero result and an empty list are both left off the wire, so a
 * cleared message serializes to nothing. writeTo emits ids unpacked, one tag each. mergeFrom
 * accepts ids either unpacked (tag 16) or packed (tag 18) and appends them to the existing list.
 * parseFrom wraps mergeFrom around a fresh instance.
 */
package com.tencent.iliveblock.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class BatchCheckBlockUserRsp extends MessageNano {
    /**
     * Lazily created shared zero-length array, guarded by double-checked locking on the library
     * lock.
     */
    private static volatile BatchCheckBlockUserRsp[] _emptyArray;
    public int result;
    /**
     * Null and empty both mean no ids. clear() sets the shared empty long array.
     */
    public long[] shieldlist;

    public static BatchCheckBlockUserRsp[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new BatchCheckBlockUserRsp[0];
                }
            }
        }
        return _emptyArray;
    }

    public BatchCheckBlockUserRsp() {
        clear();
    }

    /**
     * Restores defaults and sets cachedSize to -1 so that the size is recomputed next time.
     */
    public BatchCheckBlockUserRsp clear() {
        this.result = 0;
        this.shieldlist = WireFormatNano.EMPTY_LONG_ARRAY;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public int computeSerializedSize() {
        int i = this.result;
        int computeSerializedSize = super.computeSerializedSize();
        // Zero is the default and is not written, so after parsing a result of 0 cannot be told
        // apart from an absent one.
        if (i != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeUInt32Size(1, i);
        }
        long[] shieldlist = this.shieldlist;
        if (shieldlist == null || shieldlist.length <= 0) {
            return computeSerializedSize;
        }
        int i2 = 0;
        int i3 = 0;
        while (true) {
            long[] shieldArray = this.shieldlist;
            if (i2 >= shieldArray.length) {
                // Unpacked field 2 costs one tag byte (16) per id. For example, result 1 (2 bytes
                // with its tag) plus ids {5, 200} (1 + 2 varint bytes and 2 tag bytes) sizes to 7.
                return (computeSerializedSize + i3) + (shieldArray.length * 1);
            }
            i3 += CodedOutputByteBufferNano.computeUInt64SizeNoTag(shieldArray[i2]);
            i2++;
        }
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        int i = this.result;
        int i2 = 0;
        // Fields are written in field-number order, result first, matching what
        // computeSerializedSize counted.
        if (i != 0) {
            codedOutputByteBufferNano.writeUInt32(1, i);
        }
        long[] shieldlist = this.shieldlist;
        if (shieldlist != null && shieldlist.length > 0) {
            while (true) {
                long[] shieldArray = this.shieldlist;
                if (i2 >= shieldArray.length) {
                    break;
                }
                codedOutputByteBufferNano.writeUInt64(2, shieldArray[i2]);
                i2++;
            }
        }
        super.writeTo(codedOutputByteBufferNano);
    }

    @Override
    public BatchCheckBlockUserRsp mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        while (true) {
            int readTag = codedInputByteBufferNano.readTag();
            if (readTag != 0) {
                // Tag 8 is field 1 as a varint, 16 is field 2 as an unpacked varint, and 18 is
                // field 2 length-delimited (packed). Any other tag is skipped.
                if (readTag != 8) {
                    if (readTag != 16) {
                        if (readTag != 18) {
                            if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, readTag)) {
                                break;
                            }
                        } else {
                            // packed encoding: count the values first, then read them
                            int pushLimit = codedInputByteBufferNano.pushLimit(codedInputByteBufferNano.readRawVarint32());
                            // Marks the start of the packed bytes so that the counting pass below
                            // can be rewound.
                            int position = codedInputByteBufferNano.getPosition();
                            int i = 0;
                            while (codedInputByteBufferNano.getBytesUntilLimit() > 0) {
                                codedInputByteBufferNano.readUInt64();
                                i++;
                            }
                            // Second pass over the same bytes fills an array allocated at its
                            // exact final size.
                            codedInputByteBufferNano.rewindToPosition(position);
                            long[] oldList = this.shieldlist;
                            int length = oldList == null ? 0 : oldList.length;
                            // Appends to the current list. For example, 1 held id plus 4 packed
                            // ones yields 5.
                            int i2 = i + length;
                            long[] newList = new long[i2];
                            if (length != 0) {
                                System.arraycopy(oldList, 0, newList, 0, length);
                            }
                            while (length < i2) {
                                newList[length] = codedInputByteBufferNano.readUInt64();
                                length++;
                            }
                            this.shieldlist = newList;
                            // Leaves the packed region so that the outer tag loop resumes at the
                            // right offset.
                            codedInputByteBufferNano.popLimit(pushLimit);
                        }
                    } else {
                        // Counts the consecutive tag-16 entries, including the current one, to
                        // size the array once for the whole run.
                        int repeatedFieldArrayLength = WireFormatNano.getRepeatedFieldArrayLength(codedInputByteBufferNano, 16);
                        long[] oldList = this.shieldlist;
                        int length2 = oldList == null ? 0 : oldList.length;
                        int i3 = repeatedFieldArrayLength + length2;
                        long[] newList = new long[i3];
                        if (length2 != 0) {
                            System.arraycopy(oldList, 0, newList, 0, length2);
                        }
                        // The tag read between values is known to repeat 16. The last value is
                        // read without consuming a tag, leaving the next one for the outer loop.
                        while (length2 < i3 - 1) {
                            newList[length2] = codedInputByteBufferNano.readUInt64();
                            codedInputByteBufferNano.readTag();
                            length2++;
                        }
                        newList[length2] = codedInputByteBufferNano.readUInt64();
                        this.shieldlist = newList;
                    }
                } else {
                    // A repeated result tag overwrites the earlier value, so the last one read
                    // wins.
                    this.result = codedInputByteBufferNano.readUInt32();
                }
            } else {
                break;
            }
        }
        return this;
    }

    /**
     * Parses a full byte array. Decoding errors are raised as InvalidProtocolBufferNanoException.
     */
    public static BatchCheckBlockUserRsp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new BatchCheckBlockUserRsp(), data);
    }

    /**
     * Decodes from an open stream into a new message.
     */
    public static BatchCheckBlockUserRsp parseFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        return new BatchCheckBlockUserRsp().mergeFrom(codedInputByteBufferNano);
    }
}
