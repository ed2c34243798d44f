/*
 * Represents a response carrying a signed result code, an unsigned total and a repeated list of
 * unsigned 64-bit ids in field 3. mergeFrom accepts the ids both one per tag (wire type 0, tag 24)
 * and packed into one length-delimited block (tag 26). In both cases it appends them to any ids
 * already held. writeTo always emits the unpacked form, one tag per id, and computeSerializedSize
 * counts it that way: each id's varint length plus one tag byte.
 */
package com.tencent.iliveblock.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class GetBlockListRsp extends MessageNano {
    private static volatile GetBlockListRsp[] _emptyArray;
    public int result;
    public int total;
    /**
     * Never null after clear(); parsed ids are appended after existing ones.
     */
    public long[] uidlist;

    public GetBlockListRsp() {
        clear();
    }

    public static GetBlockListRsp[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new GetBlockListRsp[0];
                }
            }
        }
        return _emptyArray;
    }

    public static GetBlockListRsp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new GetBlockListRsp(), data);
    }

    public static GetBlockListRsp parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new GetBlockListRsp().mergeFrom(input);
    }

    public GetBlockListRsp clear() {
        this.result = 0;
        this.total = 0;
        // The library's shared empty long array, so the size and write code see length 0 instead
        // of null.
        this.uidlist = WireFormatNano.EMPTY_LONG_ARRAY;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public int computeSerializedSize() {
        int m = super.computeSerializedSize();
        int i = m;
        if (this.result != 0) {
            i = m + CodedOutputByteBufferNano.computeInt32Size(1, this.result);
        }
        m = i;
        if (this.total != 0) {
            m = i + CodedOutputByteBufferNano.computeUInt32Size(2, this.total);
        }
        i = m;
        if (this.uidlist != null) {
            i = m;
            if (this.uidlist.length > 0) {
                int j = 0;
                int k = 0;
                // k totals the varint lengths of all ids; the i/m reassignments leave the running
                // total unchanged.
                for (i = m; j < this.uidlist.length; i = m) {
                    long l = this.uidlist[j];
                    k += CodedOutputByteBufferNano.computeUInt64SizeNoTag(l);
                    m = i;
                    j += 1;
                }
                // Adds one byte per id for tag 24, since field 3 with varint type fits in a single
                // tag byte; for example, ids 5 and 300 give 1 + 2 value bytes plus 2 tag bytes, 5
                // bytes in total.
                i += k;
                m = this.uidlist.length;
                i += m * 1;
            }
        }
        return i;
    }

    @Override
    public GetBlockListRsp mergeFrom(CodedInputByteBufferNano input) throws IOException {
        for (; ; ) {
            int i = input.readTag();
            switch (i) {
                case 0:
                    return this;
                case 8:
                    this.result = input.readInt32();
                    break;
                case 16:
                    this.total = input.readUInt32();
                    break;
                case 24:
                    // Counts the consecutive tag-24 entries so the array grows once per run; the
                    // old ids are then copied to the front.
                    int j = WireFormatNano.getRepeatedFieldArrayLength(input, 24);
                    if (this.uidlist == null) {
                        i = 0;
                    } else {
                        i = this.uidlist.length;
                    }
                    long[] ids = new long[i + j];
                    j = i;
                    if (i != 0) {
                        System.arraycopy(this.uidlist, 0, ids, 0, i);
                    }
                    // The readTag after each non-last id consumes the next tag 24, which was
                    // already counted. The last id is read without one, leaving the following tag
                    // for the main loop.
                    for (; j < ids.length - 1; j += 1) {
                        ids[j] = input.readUInt64();
                        input.readTag();
                    }
                    ids[j] = input.readUInt64();
                    this.uidlist = ids;
                    break;
                case 26:
                    // packed encoding: count the values first, then read them
                    int k = input.pushLimit(input.readRawVarint32());
                    int m = input.getPosition();
                    // This first pass reads and discards values up to the pushed limit only to
                    // count them; for example, a 4-byte block holding 1, 2 and 150 gives i = 3.
                    for (i = 0; input.getBytesUntilLimit() > 0; i += 1) {
                        input.readUInt64();
                    }
                    // Rewinds to the block start so the second pass reads the same values into the
                    // new array; with 2 existing ids and 3 packed ones, the array has 5 slots.
                    input.rewindToPosition(m);
                    if (this.uidlist == null) {
                        j = 0;
                    } else {
                        j = this.uidlist.length;
                    }
                    long[] packedIds = new long[i + j];
                    i = j;
                    if (j != 0) {
                        System.arraycopy(this.uidlist, 0, packedIds, 0, j);
                    }
                    for (; i < packedIds.length; i += 1) {
                        packedIds[i] = input.readUInt64();
                    }
                    this.uidlist = packedIds;
                    // Restores the outer limit saved by pushLimit, so later fields are read
                    // against the full message bounds.
                    input.popLimit(k);
                    break;
                default:
                    if (WireFormatNano.parseUnknownField(input, i)) {
                        break;
                    }
                    return this;
            }
        }
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.result != 0) {
            output.writeInt32(1, this.result);
        }
        if (this.total != 0) {
            output.writeUInt32(2, this.total);
        }
        if ((this.uidlist != null) && (this.uidlist.length > 0)) {
            int i = 0;
            while (i < this.uidlist.length) {
                long l = this.uidlist[i];
                output.writeUInt64(3, l);
                i += 1;
            }
        }
        super.writeTo(output);
    }
}
