/*
 * Encodes and decodes a protocol-buffer nano message with six fields: an operation-info
 * submessage, a 64-bit uid, an operation type, a repeated list of type codes, a 32-bit timestamp
 * and a word string. clear sets every field to its default. computeSerializedSize and writeTo both
 * leave out any field that equals its default and handle fields 1 to 6 in order, so the two must
 * stay in step. mergeFrom reads tags until tag 0 or an end-group tag and keeps only opType codes 1
 * to 7 and type codes 1 to 8. It appends incoming type values to those already held instead of
 * replacing them.
 */
package com.tencent.jungle.huayang.protocol.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class SupervisionPunishReq extends MessageNano {
    /**
     * Shared zero-length array created lazily under the library's lock; it is volatile so the
     * double-checked read in emptyArray sees a fully published array.
     */
    private static volatile SupervisionPunishReq[] _emptyArray;
    public CommonOpInfo opInfo;
    /**
     * Defaults to 1, and the value 1 is never serialized, so a freshly cleared parser that meets
     * no field 3 keeps 1.
     */
    public int opType;
    /**
     * Never null after clear; writeTo emits it unpacked, but mergeFrom reads both the unpacked and
     * the packed encoding.
     */
    public int[] type;
    public int timestamp;
    public long uid;
    public String word;

    public SupervisionPunishReq() {
        clear();
    }

    public static SupervisionPunishReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new SupervisionPunishReq[0];
                }
            }
        }
        return _emptyArray;
    }

    /**
     * Starts from a fresh cleared instance, so no earlier type values are kept, unlike calling
     * mergeFrom on an existing object.
     */
    public static SupervisionPunishReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new SupervisionPunishReq().mergeFrom(input);
    }

    public static SupervisionPunishReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new SupervisionPunishReq(), data);
    }

    /**
     * Resets every field to the default that the writers skip; cachedSize -1 marks the cached
     * encoded length as stale.
     */
    public SupervisionPunishReq clear() {
        this.opInfo = null;
        this.uid = 0;
        this.opType = 1;
        this.type = WireFormatNano.EMPTY_INT_ARRAY;
        this.timestamp = 0;
        this.word = "";
        this.cachedSize = -1;
        return this;
    }

    @Override
    public int computeSerializedSize() {
        // Counts only non-default fields, exactly as writeTo writes them, so the total matches the
        // bytes written.
        int size = super.computeSerializedSize();
        if (this.opInfo != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, this.opInfo);
        }
        if (this.uid != 0) {
            size += CodedOutputByteBufferNano.computeUInt64Size(2, this.uid);
        }
        if (this.opType != 1) {
            size += CodedOutputByteBufferNano.computeInt32Size(3, this.opType);
        }
        if (this.type != null && this.type.length > 0) {
            int dataSize = 0;
            for (int value : this.type) {
                dataSize += CodedOutputByteBufferNano.computeInt32SizeNoTag(value);
            }
            // Each element carries its own tag 32 (field 4, varint), and that tag fits in one
            // byte, hence one extra byte per element; e.g. values [1,2] cost 2 data bytes plus 2
            // tag bytes.
            size = (size + dataSize) + (this.type.length * 1);
        }
        if (this.timestamp != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(5, this.timestamp);
        }
        // equals is called on word, so word must not be null here or in writeTo.
        if (this.word.equals("")) {
            return size;
        }
        return size + CodedOutputByteBufferNano.computeStringSize(6, this.word);
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.opInfo != null) {
            output.writeMessage(1, this.opInfo);
        }
        if (this.uid != 0) {
            output.writeUInt64(2, this.uid);
        }
        if (this.opType != 1) {
            output.writeInt32(3, this.opType);
        }
        if (this.type != null && this.type.length > 0) {
            // Writes the list unpacked, one tag per value, which matches the size counted above.
            for (int value : this.type) {
                output.writeInt32(4, value);
            }
        }
        if (this.timestamp != 0) {
            output.writeUInt32(5, this.timestamp);
        }
        if (!this.word.equals("")) {
            output.writeString(6, this.word);
        }
        super.writeTo(output);
    }

    @Override
    public SupervisionPunishReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
        // Merges into the current state without resetting it: scalars are overwritten, opInfo is
        // merged into any existing instance, and type values are appended.
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            switch (tag) {
                // Each tag is the field number shifted left by 3 plus the wire type, so 10 is
                // field 1 length-delimited, 16 is field 2 varint, 24 is field 3 varint, and so on.
                case 10:
                    if (this.opInfo == null) {
                        this.opInfo = new CommonOpInfo();
                    }
                    input.readMessage(this.opInfo);
                    break;
                case 16:
                    this.uid = input.readUInt64();
                    break;
                case 24:
                    int value = input.readInt32();
                    // A code outside 1 to 7 is read and dropped, so opType keeps its prior value.
                    switch (value) {
                        case 1:
                        case 2:
                        case 3:
                        case 4:
                        case 5:
                        case 6:
                        case 7:
                            this.opType = value;
                            break;
                        default:
                            break;
                    }
                    break;
                case 32:
                    // Counts the run of consecutive field-4 varint entries, including the one
                    // whose tag was just read, so the scratch array is sized once.
                    int repeatedCount = WireFormatNano.getRepeatedFieldArrayLength(input, 32);
                    int[] values = new int[repeatedCount];
                    int arrayLength = 0;
                    for (int index = 0; index < repeatedCount; index++) {
                        // The outer readTag already consumed the first entry's tag, so each later
                        // entry's tag must be consumed here before its value is read.
                        if (index != 0) {
                            input.readTag();
                        }
                        int value2 = input.readInt32();
                        switch (value2) {
                            case 1:
                            case 2:
                            case 3:
                            case 4:
                            case 5:
                            case 6:
                            case 7:
                            case 8:
                                values[arrayLength] = value2;
                                arrayLength++;
                                break;
                            default:
                                break;
                        }
                    }
                    if (arrayLength != 0) {
                        int oldLength;
                        int[] merged;
                        if (this.type == null) {
                            oldLength = 0;
                        } else {
                            oldLength = this.type.length;
                        }
                        // If nothing was held before and no value was dropped, the scratch array
                        // is already the exact size and is kept as is; otherwise an exact-size
                        // array is built. E.g. held [2] and incoming [1,9,3] give arrayLength 2
                        // and type [2,1,3].
                        if (oldLength != 0 || arrayLength != repeatedCount) {
                            merged = new int[(oldLength + arrayLength)];
                            if (oldLength != 0) {
                                System.arraycopy(this.type, 0, merged, 0, oldLength);
                            }
                            System.arraycopy(values, 0, merged, oldLength, arrayLength);
                            this.type = merged;
                        } else {
                            this.type = values;
                        }
                    }
                    break;
                case 34:
                    int writeIndex;
                    int length;
                    // Packed form: the length prefix bounds the read, and a first pass only counts
                    // accepted codes so the new array can be sized exactly.
                    int limit = input.pushLimit(input.readRawVarint32());
                    int startPos = input.getPosition();
                    int arrayLength2 = 0;
                    while (input.getBytesUntilLimit() > 0) {
                        switch (input.readInt32()) {
                            case 1:
                            case 2:
                            case 3:
                            case 4:
                            case 5:
                            case 6:
                            case 7:
                            case 8:
                                arrayLength2++;
                                break;
                        }
                    }
                    if (arrayLength2 != 0) {
                        // The second pass re-reads the same bytes from the saved start and copies
                        // accepted codes after the existing ones.
                        input.rewindToPosition(startPos);
                        if (this.type == null) {
                            writeIndex = 0;
                        } else {
                            writeIndex = this.type.length;
                        }
                        int[] packedValues = new int[(writeIndex + arrayLength2)];
                        if (writeIndex != 0) {
                            System.arraycopy(this.type, 0, packedValues, 0, writeIndex);
                        }
                        while (input.getBytesUntilLimit() > 0) {
                            int value3 = input.readInt32();
                            switch (value3) {
                                case 1:
                                case 2:
                                case 3:
                                case 4:
                                case 5:
                                case 6:
                                case 7:
                                case 8:
                                    length = writeIndex + 1;
                                    packedValues[writeIndex] = value3;
                                    writeIndex = length;
                                    break;
                                default:
                                    break;
                            }
                        }
                        this.type = packedValues;
                    }
                    // Restores the outer limit; if no code was accepted, the counting pass has
                    // already consumed the packed bytes, so they are simply skipped.
                    input.popLimit(limit);
                    break;
                case 40:
                    this.timestamp = input.readUInt32();
                    break;
                case 50:
                    this.word = input.readString();
                    break;
                default:
                    // Unknown fields are skipped, not kept; parseUnknownField returns false on an
                    // end-group tag, which ends this message.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }
}
