/*
 * Protobuf-nano request carrying a uint32 `imAppid` as field 1 and a repeated uint64 `uids` as
 * field 2. `writeTo` emits `uids` unpacked, while `mergeFrom` accepts both the unpacked form (tag
 * 16) and the packed form (tag 18). Parsed uids are appended after any already held. The size
 * computation follows the same skip rules as the writer.
 */
package com.tencent.ilivesdk.avmediaservice.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class ImportImAccountReq extends MessageNano {
    private static volatile ImportImAccountReq[] _emptyArray;
    public int imAppid;
    public long[] uids;

    public static ImportImAccountReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ImportImAccountReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public ImportImAccountReq() {
        clear();
    }

    /**
     * `uids` starts as the library's shared empty long array, not null, so the length checks treat
     * a fresh message as having no uids.
     */
    public ImportImAccountReq clear() {
        this.imAppid = 0;
        this.uids = WireFormatNano.EMPTY_LONG_ARRAY;
        this.cachedSize = -1;
        return this;
    }

    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        int appId = this.imAppid;
        // A zero `imAppid` is skipped, like every other default scalar here.
        if (appId != 0) {
            output.writeUInt32(1, appId);
        }
        long[] uidArray = this.uids;
        if (uidArray != null && uidArray.length > 0) {
            int i = 0;
            while (true) {
                long[] currentUids = this.uids;
                if (i >= currentUids.length) {
                    break;
                }
                // Every uid is written with its own tag 2, so no packed length prefix is produced.
                output.writeUInt64(2, currentUids[i]);
                i++;
            }
        }
        super.writeTo(output);
    }

    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        int appId = this.imAppid;
        if (appId != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(1, appId);
        }
        long[] uidArray = this.uids;
        // With no uids, the size is only the base size plus the app id.
        if (uidArray == null || uidArray.length <= 0) {
            return size;
        }
        int dataSize = 0;
        int i = 0;
        while (true) {
            long[] currentUids = this.uids;
            if (i >= currentUids.length) {
                // Tag 16 is one byte, so each uid costs one byte on top of its varint. Example:
                // uids 5 and 70000 give 1 + 3 data bytes plus 2 tag bytes, 6 in total.
                return size + dataSize + (currentUids.length * 1);
            }
            dataSize += CodedOutputByteBufferNano.computeUInt64SizeNoTag(currentUids[i]);
            i++;
        }
    }

    public ImportImAccountReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag != 0) {
                if (tag == 8) {
                    // Tag 8 is field 1 as a varint; a later occurrence overwrites an earlier one.
                    this.imAppid = input.readUInt32();
                } else if (tag == 16) {
                    // Counts the run of consecutive tag-16 entries, then grows the array by that
                    // many. After each value except the last, the loop consumes the tag that
                    // follows. The final tag is left for the outer loop to read.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 16);
                    long[] existing = this.uids;
                    int i = 0;
                    if (existing == null) {
                        i = 0;
                    } else {
                        i = existing.length;
                    }
                    long[] newArray = new long[(arrayLength + i)];
                    if (i != 0) {
                        System.arraycopy(existing, 0, newArray, 0, i);
                    }
                    while (i < newArray.length - 1) {
                        newArray[i] = input.readUInt64();
                        input.readTag();
                        i++;
                    }
                    newArray[i] = input.readUInt64();
                    this.uids = newArray;
                } else if (tag == 18) {
                    // packed encoding: count the values first, then read them
                    int limit = input.pushLimit(input.readRawVarint32());
                    int arrayLength2 = 0;
                    int startPos = input.getPosition();
                    while (input.getBytesUntilLimit() > 0) {
                        input.readUInt64();
                        arrayLength2++;
                    }
                    // Rewinding undoes the counting pass, so the values can be read a second time
                    // into the array, which now has room for all of them.
                    input.rewindToPosition(startPos);
                    long[] existing2 = this.uids;
                    int i = 0;
                    if (existing2 == null) {
                        i = 0;
                    } else {
                        i = existing2.length;
                    }
                    long[] newArray2 = new long[(arrayLength2 + i)];
                    if (i != 0) {
                        System.arraycopy(existing2, 0, newArray2, 0, i);
                    }
                    while (i < newArray2.length) {
                        newArray2[i] = input.readUInt64();
                        i++;
                    }
                    this.uids = newArray2;
                    // Pops the length limit pushed for the packed block, returning to the outer
                    // message's bounds.
                    input.popLimit(limit);
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            } else {
                return this;
            }
        }
    }

    public static ImportImAccountReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ImportImAccountReq(), data);
    }

    public static ImportImAccountReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new ImportImAccountReq().mergeFrom(input);
    }
}
