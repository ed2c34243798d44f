/*
 * Request message holding a repeated list of unsigned 32-bit medal ids as field 1, with
 * protobuf-nano sizing, writing and parsing. The constructor calls clear, which resets the list to
 * the shared empty int array and marks the cached size as unknown. computeSerializedSize and
 * writeTo apply the same non-empty test, so the computed size matches the bytes written. mergeFrom
 * appends decoded ids to the list already present and accepts both the one-tag-per-value form (tag
 * 8) and the packed form (tag 10), while writeTo emits one tag per value.
 */
package com.tencent.protobuf.iliveUserBasicInfo.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class BatchGetMedalInfoReq extends MessageNano {
    private static volatile BatchGetMedalInfoReq[] _emptyArray;
    public int[] medalIdList;

    public BatchGetMedalInfoReq() {
        clear();
    }

    /**
     * Lazily creates a single shared zero-length array under the library's init lock; the volatile
     * field plus the second null check mean concurrent first callers all receive the same
     * instance.
     */
    public static BatchGetMedalInfoReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new BatchGetMedalInfoReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public static BatchGetMedalInfoReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new BatchGetMedalInfoReq(), data);
    }

    public BatchGetMedalInfoReq clear() {
        this.medalIdList = WireFormatNano.EMPTY_INT_ARRAY;
        // -1 marks the cached serialized size as not yet computed, so it is recalculated after a
        // reset.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public int computeSerializedSize() {
        int computeSerializedSize = super.computeSerializedSize();
        int[] ids = this.medalIdList;
        if (ids == null || ids.length <= 0) {
            return computeSerializedSize;
        }
        int i = 0;
        int dataSize = 0;
        while (true) {
            int[] currentIds = this.medalIdList;
            if (i >= currentIds.length) {
                // Each id costs its varint length plus one tag byte, because field 1's tag fits in
                // one byte: ids {1, 300} give 1 + 2 data bytes plus 2 tag bytes, 5 in total.
                return computeSerializedSize + dataSize + (currentIds.length * 1);
            }
            dataSize += CodedOutputByteBufferNano.computeUInt32SizeNoTag(currentIds[i]);
            i++;
        }
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        int[] ids = this.medalIdList;
        if (ids != null && ids.length > 0) {
            int i = 0;
            while (true) {
                int[] currentIds = this.medalIdList;
                if (i >= currentIds.length) {
                    break;
                }
                // Writes a separate tag before every id, which is the per-element tag byte counted
                // in computeSerializedSize.
                output.writeUInt32(1, currentIds[i]);
                i++;
            }
        }
        super.writeTo(output);
    }

    public static BatchGetMedalInfoReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new BatchGetMedalInfoReq().mergeFrom(input);
    }

    @Override
    public BatchGetMedalInfoReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int readTag = input.readTag();
            if (readTag == 0) {
                return this;
            }
            if (readTag == 8) {
                // Counts the run of consecutive tag-8 entries starting here so the array grows
                // only once; e.g. 2 existing ids and 3 incoming ones give newLength 5, with the
                // old ids copied into slots 0 and 1.
                int repeatedFieldArrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 8);
                int[] oldIds = this.medalIdList;
                int length = oldIds == null ? 0 : oldIds.length;
                int newLength = repeatedFieldArrayLength + length;
                int[] newIds = new int[newLength];
                if (length != 0) {
                    System.arraycopy(oldIds, 0, newIds, 0, length);
                }
                // Every value but the last is followed by readTag, which consumes the next tag 8
                // of the run; after the last value the following tag is left for the outer loop to
                // read.
                while (length < newLength - 1) {
                    newIds[length] = input.readUInt32();
                    input.readTag();
                    length++;
                }
                newIds[length] = input.readUInt32();
                this.medalIdList = newIds;
            } else if (readTag == 10) {
                // packed encoding: count the values first, then read them
                int pushLimit = input.pushLimit(input.readRawVarint32());
                // Inside the block's byte limit the first pass only counts varints so the array
                // can be sized exactly before the rewind; e.g. a 4-byte block holding 1, 2 and 150
                // yields count 3.
                int position = input.getPosition();
                int count = 0;
                while (input.getBytesUntilLimit() > 0) {
                    input.readUInt32();
                    count++;
                }
                input.rewindToPosition(position);
                int[] oldIds = this.medalIdList;
                int length = oldIds == null ? 0 : oldIds.length;
                int newLength = count + length;
                int[] newIds = new int[newLength];
                if (length != 0) {
                    System.arraycopy(oldIds, 0, newIds, 0, length);
                }
                while (length < newLength) {
                    newIds[length] = input.readUInt32();
                    length++;
                }
                this.medalIdList = newIds;
                // The limit is popped only after every counted value is read, restoring the outer
                // bounds so the loop resumes after the block.
                input.popLimit(pushLimit);
            } else if (!WireFormatNano.parseUnknownField(input, readTag)) {
                // Reached when parseUnknownField declines to skip the tag; parsing stops and the
                // fields read so far are kept.
                return this;
            }
        }
    }
}
