/*
 * Request message carrying a repeated list of unsigned 64-bit uins as field 1 plus two unsigned
 * 32-bit scalars, opType (field 2) and fromType (field 3). Scalars are written only when nonzero,
 * and computeSerializedSize checks exactly the same conditions as writeTo so its total equals the
 * bytes written. mergeFrom dispatches on the raw tag, which is the field number shifted left three
 * bits plus the wire type: 8 and 10 append uins in one-tag-per-value or packed form, 16 and 24
 * overwrite the scalars, and other tags go to parseUnknownField.
 */
package com.tencent.protobuf.iliveUserBasicInfo.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class BatchGetUserInfoReq extends MessageNano {
    private static volatile BatchGetUserInfoReq[] _emptyArray;
    public int fromType;
    public int opType;
    public long[] uinList;

    public BatchGetUserInfoReq() {
        clear();
    }

    /**
     * Double-checked lazy creation of one shared zero-length array, guarded by the library's init
     * lock and the volatile field.
     */
    public static BatchGetUserInfoReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new BatchGetUserInfoReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public static BatchGetUserInfoReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new BatchGetUserInfoReq(), data);
    }

    public BatchGetUserInfoReq clear() {
        // After clear the list is the shared empty long array, not null, so the size and write
        // loops emit nothing for it.
        this.uinList = WireFormatNano.EMPTY_LONG_ARRAY;
        this.opType = 0;
        this.fromType = 0;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public int computeSerializedSize() {
        int computeSerializedSize = super.computeSerializedSize();
        long[] uins = this.uinList;
        if (uins != null && uins.length > 0) {
            int i = 0;
            int dataSize = 0;
            long[] currentUins;
            while (true) {
                currentUins = this.uinList;
                if (i >= currentUins.length) {
                    break;
                }
                dataSize += CodedOutputByteBufferNano.computeUInt64SizeNoTag(currentUins[i]);
                i++;
            }
            // Each uin costs its varint length plus one tag byte: a single uin of 100000 needs 3
            // data bytes plus 1 tag byte, 4 in total.
            computeSerializedSize = computeSerializedSize + dataSize + (currentUins.length * 1);
        }
        int opType = this.opType;
        if (opType != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeUInt32Size(2, opType);
        }
        int fromType = this.fromType;
        return fromType != 0 ? computeSerializedSize + CodedOutputByteBufferNano.computeUInt32Size(3, fromType) : computeSerializedSize;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        long[] uins = this.uinList;
        if (uins != null && uins.length > 0) {
            int i = 0;
            while (true) {
                long[] currentUins = this.uinList;
                if (i >= currentUins.length) {
                    break;
                }
                // One tag per uin, matching the per-element tag byte counted in
                // computeSerializedSize; mergeFrom also accepts the packed form, but it is not
                // produced here.
                output.writeUInt64(1, currentUins[i]);
                i++;
            }
        }
        int opType = this.opType;
        if (opType != 0) {
            output.writeUInt32(2, opType);
        }
        int fromType = this.fromType;
        if (fromType != 0) {
            output.writeUInt32(3, fromType);
        }
        super.writeTo(output);
    }

    public static BatchGetUserInfoReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new BatchGetUserInfoReq().mergeFrom(input);
    }

    @Override
    public BatchGetUserInfoReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int readTag = input.readTag();
            if (readTag == 0) {
                return this;
            }
            if (readTag == 8) {
                // Counts the run of consecutive tag-8 entries so the array is reallocated once;
                // existing uins are copied ahead of the new ones, so repeated merges append.
                int repeatedFieldArrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 8);
                long[] oldUins = this.uinList;
                int length = oldUins == null ? 0 : oldUins.length;
                int newLength = repeatedFieldArrayLength + length;
                long[] newUins = new long[newLength];
                if (length != 0) {
                    System.arraycopy(oldUins, 0, newUins, 0, length);
                }
                // All but the last value are followed by readTag to consume the next tag 8 of the
                // run; after the last value the next tag is left for the outer loop.
                while (length < newLength - 1) {
                    newUins[length] = input.readUInt64();
                    input.readTag();
                    length++;
                }
                newUins[length] = input.readUInt64();
                this.uinList = newUins;
            } else if (readTag == 10) {
                // packed encoding: count the values first, then read them
                int pushLimit = input.pushLimit(input.readRawVarint32());
                // Inside the block's limit the first pass only counts varints so the array is
                // sized exactly before the rewind; e.g. a block holding uins 5 and 100000 is 4
                // bytes long and gives count 2.
                int position = input.getPosition();
                int count = 0;
                while (input.getBytesUntilLimit() > 0) {
                    input.readUInt64();
                    count++;
                }
                input.rewindToPosition(position);
                long[] oldUins = this.uinList;
                int length = oldUins == null ? 0 : oldUins.length;
                int newLength = count + length;
                long[] newUins = new long[newLength];
                if (length != 0) {
                    System.arraycopy(oldUins, 0, newUins, 0, length);
                }
                while (length < newLength) {
                    newUins[length] = input.readUInt64();
                    length++;
                }
                this.uinList = newUins;
                // Popping the limit only after all counted values are read restores the outer
                // message's bounds for the next tag.
                input.popLimit(pushLimit);
            } else if (readTag == 16) {
                this.opType = input.readUInt32();
            } else if (readTag != 24) {
                if (!WireFormatNano.parseUnknownField(input, readTag)) {
                    // Reached when parseUnknownField declines to skip the tag; parsing stops with
                    // the fields read so far.
                    return this;
                }
            } else {
                this.fromType = input.readUInt32();
            }
        }
    }
}
