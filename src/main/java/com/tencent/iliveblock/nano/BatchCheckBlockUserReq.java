/*
 * Nano protobuf message carrying a list of 64-bit user ids as field 1. Callers fill uids, then
 * computeSerializedSize sizes the encoding and writeTo emits each id as its own tagged varint.
 * Parsing goes through parseFrom, which runs mergeFrom on a fresh instance. mergeFrom accepts ids
 * in both the unpacked form (tag 8) and the packed form (tag 10), and appends them to whatever
 * uids already holds instead of replacing it.
 */
package com.tencent.iliveblock.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class BatchCheckBlockUserReq extends MessageNano {
    /**
     * Shared zero-length array, created lazily under the library's init lock. It is volatile so
     * that the double-checked null test sees a fully published array.
     */
    private static volatile BatchCheckBlockUserReq[] _emptyArray;
    /**
     * Both the encoders treat a null array and an empty array as an absent field. clear() sets it
     * to the library's shared empty long array.
     */
    public long[] uids;

    public static BatchCheckBlockUserReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new BatchCheckBlockUserReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public BatchCheckBlockUserReq() {
        clear();
    }

    /**
     * Resets the field to its default and sets the cached size to -1, meaning unknown, so the next
     * size query recomputes it. Returns this for chaining.
     */
    public BatchCheckBlockUserReq clear() {
        this.uids = WireFormatNano.EMPTY_LONG_ARRAY;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public int computeSerializedSize() {
        long[] uids = this.uids;
        int i2 = 0;
        int computeSerializedSize = super.computeSerializedSize();
        // With no ids the message adds nothing beyond the base-class size.
        if (uids == null || uids.length <= 0) {
            return computeSerializedSize;
        }
        int i3 = 0;
        while (true) {
            long[] uidArray = this.uids;
            if (i2 >= uidArray.length) {
                // Each id is written unpacked with its own one-byte tag (8), which adds one byte
                // per element. For example, ids {1, 300} take 1 and 2 varint bytes plus 2 tag
                // bytes, 5 bytes in all.
                return (computeSerializedSize + i3) + (uidArray.length * 1);
            }
            i3 += CodedOutputByteBufferNano.computeUInt64SizeNoTag(uidArray[i2]);
            i2++;
        }
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        long[] uids = this.uids;
        int i2 = 0;
        // Always writes the unpacked form, keeping array order on the wire, so the output matches
        // the per-element tag bytes counted in computeSerializedSize.
        if (uids != null && uids.length > 0) {
            while (true) {
                long[] uidArray = this.uids;
                if (i2 >= uidArray.length) {
                    break;
                }
                codedOutputByteBufferNano.writeUInt64(1, uidArray[i2]);
                i2++;
            }
        }
        super.writeTo(codedOutputByteBufferNano);
    }

    @Override
    public BatchCheckBlockUserReq mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        // Reads tag by tag until tag 0 (end of input) or until parseUnknownField declines a tag,
        // such as an end-group tag. Unknown fields are skipped.
        while (true) {
            int readTag = codedInputByteBufferNano.readTag();
            if (readTag != 0) {
                if (readTag != 8) {
                    if (readTag != 10) {
                        if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, readTag)) {
                            break;
                        }
                    } else {
                        // packed encoding: count the values first, then read them
                        int pushLimit = codedInputByteBufferNano.pushLimit(codedInputByteBufferNano.readRawVarint32());
                        // Remembers where the packed values start so that the counting pass can be
                        // undone.
                        int position = codedInputByteBufferNano.getPosition();
                        int i = 0;
                        while (codedInputByteBufferNano.getBytesUntilLimit() > 0) {
                            codedInputByteBufferNano.readUInt64();
                            i++;
                        }
                        // Rewinds to re-read the same bytes now that the exact count is known,
                        // which allows one allocation of the right size.
                        codedInputByteBufferNano.rewindToPosition(position);
                        long[] oldUids = this.uids;
                        int length = oldUids == null ? 0 : oldUids.length;
                        // New ids go after the existing ones. For example, 2 ids already held plus
                        // a packed run of 3 gives a 5-element array.
                        int i2 = i + length;
                        long[] newUids = new long[i2];
                        if (length != 0) {
                            System.arraycopy(oldUids, 0, newUids, 0, length);
                        }
                        while (length < i2) {
                            newUids[length] = codedInputByteBufferNano.readUInt64();
                            length++;
                        }
                        this.uids = newUids;
                        // Restores the outer limit so that parsing continues after the packed run.
                        codedInputByteBufferNano.popLimit(pushLimit);
                    }
                } else {
                    // Counts the consecutive tag-8 entries starting with the one just read, so a
                    // run of unpacked ids is collected with a single allocation.
                    int repeatedFieldArrayLength = WireFormatNano.getRepeatedFieldArrayLength(codedInputByteBufferNano, 8);
                    long[] oldUids = this.uids;
                    int length2 = oldUids == null ? 0 : oldUids.length;
                    int i3 = repeatedFieldArrayLength + length2;
                    long[] newUids = new long[i3];
                    if (length2 != 0) {
                        System.arraycopy(oldUids, 0, newUids, 0, length2);
                    }
                    // Between elements the next tag is consumed because it is known to be another
                    // 8. After the last element no tag is read, so the outer loop reads whatever
                    // follows.
                    while (length2 < i3 - 1) {
                        newUids[length2] = codedInputByteBufferNano.readUInt64();
                        codedInputByteBufferNano.readTag();
                        length2++;
                    }
                    newUids[length2] = codedInputByteBufferNano.readUInt64();
                    this.uids = newUids;
                }
            } else {
                break;
            }
        }
        return this;
    }

    /**
     * Parses a complete byte array. Malformed input surfaces as
     * InvalidProtocolBufferNanoException.
     */
    public static BatchCheckBlockUserReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new BatchCheckBlockUserReq(), data);
    }

    /**
     * Reads from an existing stream into a fresh message until end of input or an end-group tag.
     */
    public static BatchCheckBlockUserReq parseFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        return new BatchCheckBlockUserReq().mergeFrom(codedInputByteBufferNano);
    }
}
