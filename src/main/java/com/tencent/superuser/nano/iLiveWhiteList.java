/*
 * Holds a repeated unsigned 64-bit list, uin, as protobuf field 1. writeTo always uses the
 * unpacked form, one tag per value. mergeFrom accepts both the unpacked form (tag 8) and the
 * packed form (tag 10), and appends to any values already present. computeSerializedSize counts
 * the same unpacked layout that writeTo produces.
 */
package com.tencent.superuser.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class iLiveWhiteList extends MessageNano {
    private static volatile iLiveWhiteList[] _emptyArray;
    public long[] uin;

    public static iLiveWhiteList[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new iLiveWhiteList[0];
                }
            }
        }
        return _emptyArray;
    }

    public iLiveWhiteList() {
        clear();
    }

    public iLiveWhiteList clear() {
        this.uin = WireFormatNano.EMPTY_LONG_ARRAY;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.uin == null || this.uin.length <= 0) {
            return size;
        }
        int dataSize = 0;
        int i = 0;
        while (i < this.uin.length) {
            dataSize += CodedOutputByteBufferNano.computeUInt64SizeNoTag(this.uin[i]);
            i++;
        }
        // One tag byte per value plus each value's varint length. For example, {5, 300} gives 1 +
        // 2 data bytes and 2 tag bytes, 5 in total. A negative long takes 10 varint bytes.
        return (size + dataSize) + (this.uin.length * 1);
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.uin != null && this.uin.length > 0) {
            for (int i = 0; i < this.uin.length; i++) {
                output.writeUInt64(1, this.uin[i]);
            }
        }
        super.writeTo(output);
    }

    @Override // com.google.protobuf.nano.MessageNano
    public iLiveWhiteList mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            if (tag == 8) {
                // Unpacked run: counts the consecutive tag-8 entries ahead, reads each value and
                // consumes the repeated tag between values. The tag after the last value is left
                // for the outer loop.
                int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 8);
                int i = this.uin == null ? 0 : this.uin.length;
                long[] newArray = new long[(arrayLength + i)];
                if (i != 0) {
                    System.arraycopy(this.uin, 0, newArray, 0, i);
                }
                while (i < newArray.length - 1) {
                    newArray[i] = input.readUInt64();
                    input.readTag();
                    i++;
                }
                newArray[i] = input.readUInt64();
                this.uin = newArray;
            } else if (tag == 10) {
                // Packed form: the varint length bounds a region of back-to-back varints.
                // pushLimit confines reads to that region and returns the previous limit, which
                // popLimit restores.
                int length = input.pushLimit(input.readRawVarint32());
                int arrayLength2 = 0;
                int pos = input.getPosition();
                // The first pass only counts the values so the array can be sized exactly.
                // rewindToPosition then returns to the start of the region for the second pass,
                // which stores them.
                while (input.getBytesUntilLimit() > 0) {
                    input.readUInt64();
                    arrayLength2++;
                }
                input.rewindToPosition(pos);
                int i2 = this.uin == null ? 0 : this.uin.length;
                long[] newArray2 = new long[(arrayLength2 + i2)];
                if (i2 != 0) {
                    System.arraycopy(this.uin, 0, newArray2, 0, i2);
                }
                // Unlike in the unpacked branch, no tags sit between packed values, so every slot
                // is read directly until the array is full.
                while (i2 < newArray2.length) {
                    newArray2[i2] = input.readUInt64();
                    i2++;
                }
                this.uin = newArray2;
                input.popLimit(length);
            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }

    public static iLiveWhiteList parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new iLiveWhiteList(), data);
    }

    public static iLiveWhiteList parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new iLiveWhiteList().mergeFrom(input);
    }
}
