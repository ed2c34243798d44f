/*
 * Holds a batch reply made of an int32 result code in field 1 and a repeated list of per-user
 * charm records in field 2, and converts it to and from protobuf wire format through the nano
 * runtime. computeSerializedSize and writeTo use the same skip rules in the same field order, so
 * the size the runtime computes before writing matches the bytes written. mergeFrom reads tag by
 * tag and appends new records to any it already holds, so merging twice accumulates entries.
 */
package com.tencent.protobuf.iliveCharm.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class BatchUserGiftCharmRsp extends MessageNano {
    /**
     * Shared zero-length array, created once under the runtime's lazy-init lock; volatile lets the
     * unlocked first check see a fully built array.
     */
    private static volatile BatchUserGiftCharmRsp[] _emptyArray;
    public int result;
    public UserCharmInfo[] userCharmInfos;

    public BatchUserGiftCharmRsp() {
        clear();
    }

    public static BatchUserGiftCharmRsp[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new BatchUserGiftCharmRsp[0];
                }
            }
        }
        return _emptyArray;
    }

    public static BatchUserGiftCharmRsp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new BatchUserGiftCharmRsp(), data);
    }

    public BatchUserGiftCharmRsp clear() {
        this.result = 0;
        this.userCharmInfos = UserCharmInfo.emptyArray();
        // -1 marks the cached size as stale so the next size query recomputes it.
        this.cachedSize = -1;
        return this;
    }

    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // Zero is the default and is left off the wire; a negative result is sign-extended to a
        // ten-byte varint, so -1 costs 11 bytes with its tag.
        if (this.result != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.result);
        }
        if (this.userCharmInfos != null && this.userCharmInfos.length > 0) {
            for (int i = 0; i < this.userCharmInfos.length; i++) {
                UserCharmInfo element = this.userCharmInfos[i];
                // Null slots are skipped here and in writeTo alike, keeping size and output in
                // step.
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(2, element);
                }
            }
        }
        return size;
    }

    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.result != 0) {
            output.writeInt32(1, this.result);
        }
        if (this.userCharmInfos != null && this.userCharmInfos.length > 0) {
            for (int i = 0; i < this.userCharmInfos.length; i++) {
                UserCharmInfo element = this.userCharmInfos[i];
                if (element != null) {
                    output.writeMessage(2, element);
                }
            }
        }
        super.writeTo(output);
    }

    public static BatchUserGiftCharmRsp parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new BatchUserGiftCharmRsp().mergeFrom(input);
    }

    public BatchUserGiftCharmRsp mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            // A tag is the field number shifted left by three, ORed with the wire type: 8 is field
            // 1 as a varint, 18 is field 2 length-delimited.
            if (tag == 8) {
                this.result = input.readInt32();
            } else if (tag != 18) {
                if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            } else {
                int i;
                // Counts how many field-2 tags follow in a row, including the one just read, so
                // the array grows once per run instead of once per record.
                int repeatedFieldArrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                if (this.userCharmInfos == null) {
                    i = 0;
                } else {
                    i = this.userCharmInfos.length;
                }
                int i2 = repeatedFieldArrayLength + i;
                UserCharmInfo[] newArray = new UserCharmInfo[i2];
                if (i != 0) {
                    System.arraycopy(this.userCharmInfos, 0, newArray, 0, i);
                }
                // Each record except the last is followed by readTag, which consumes the next
                // field-2 tag; the last record's following tag is left for the outer loop.
                // Example: with 2 records held and 3 arriving, i2 is 5, indices 2 and 3 are read
                // here and index 4 below.
                while (i < i2 - 1) {
                    newArray[i] = new UserCharmInfo();
                    input.readMessage(newArray[i]);
                    input.readTag();
                    i++;
                }
                newArray[i] = new UserCharmInfo();
                input.readMessage(newArray[i]);
                this.userCharmInfos = newArray;
            }
        }
    }
}
