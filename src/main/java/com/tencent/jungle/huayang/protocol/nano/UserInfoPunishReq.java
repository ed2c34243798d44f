/*
 * Encodes and decodes a protocol-buffer nano request with four fields: an operation-info
 * submessage, a 64-bit uid, an unsigned product number and a repeated list of type codes.
 * computeSerializedSize and writeTo skip default values and handle the four fields in the same
 * order, with the type list last and written unpacked. mergeFrom accepts field 4 in either the
 * unpacked or the packed encoding and keeps only codes 1 to 3. It appends those codes to the list
 * already held instead of replacing it.
 */
package com.tencent.jungle.huayang.protocol.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class UserInfoPunishReq extends MessageNano {
    private static volatile UserInfoPunishReq[] _emptyArray;
    public CommonOpInfo opInfo;
    /**
     * Encoded as an unsigned 32-bit varint with tag 24; the default 0 is not written.
     */
    public int product;
    /**
     * Never null after clear; parsing keeps only codes 1 to 3, but any int assigned directly is
     * written as is.
     */
    public int[] type;
    public long uid;

    public UserInfoPunishReq() {
        clear();
    }

    public static UserInfoPunishReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new UserInfoPunishReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public static UserInfoPunishReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new UserInfoPunishReq().mergeFrom(input);
    }

    public static UserInfoPunishReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new UserInfoPunishReq(), data);
    }

    /**
     * Resets all fields to their defaults and marks the cached encoded size as stale with -1.
     */
    public UserInfoPunishReq clear() {
        this.opInfo = null;
        this.uid = 0;
        this.product = 0;
        this.type = WireFormatNano.EMPTY_INT_ARRAY;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.opInfo != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, this.opInfo);
        }
        if (this.uid != 0) {
            size += CodedOutputByteBufferNano.computeUInt64Size(2, this.uid);
        }
        if (this.product != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(3, this.product);
        }
        // type is the last field, so its total can be returned at once; each value adds its varint
        // size plus a one-byte tag, e.g. [1,3] gives 2 + 2 = 4 bytes.
        if (this.type != null && this.type.length > 0) {
            int dataSize = 0;
            for (int value : this.type) {
                dataSize += CodedOutputByteBufferNano.computeInt32SizeNoTag(value);
            }
            return (size + dataSize) + (this.type.length * 1);
        }
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.opInfo != null) {
            output.writeMessage(1, this.opInfo);
        }
        if (this.uid != 0) {
            output.writeUInt64(2, this.uid);
        }
        if (this.product != 0) {
            output.writeUInt32(3, this.product);
        }
        // Unpacked: a tag 32 comes before each value, which matches the one byte per element
        // counted above.
        if (this.type != null && this.type.length > 0) {
            for (int value : this.type) {
                output.writeInt32(4, value);
            }
        }
        super.writeTo(output);
    }

    @Override
    public UserInfoPunishReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
        // Merges into the current state without resetting it: scalars are overwritten, opInfo is
        // merged into any existing instance, and type values are appended.
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            switch (tag) {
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
                    this.product = input.readUInt32();
                    break;
                case 32:
                    // Sizes the scratch array from the run of consecutive tag-32 entries,
                    // including the one already read; each later entry needs its tag consumed
                    // before its value.
                    int repeatedCount = WireFormatNano.getRepeatedFieldArrayLength(input, 32);
                    int[] values = new int[repeatedCount];
                    int arrayLength = 0;
                    for (int index = 0; index < repeatedCount; index++) {
                        if (index != 0) {
                            input.readTag();
                        }
                        int value = input.readInt32();
                        // Codes outside 1 to 3 are dropped, so arrayLength can end below
                        // repeatedCount.
                        switch (value) {
                            case 1:
                            case 2:
                            case 3:
                                values[arrayLength] = value;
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
                        // The scratch array is kept only when nothing was held and nothing was
                        // dropped; otherwise an exact-size array joins old and accepted values,
                        // e.g. held [1] plus incoming [2,5] gives [1,2].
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
                    // Packed entry: the length prefix limits reading, a first pass counts accepted
                    // codes, and after a rewind a second pass copies them behind the existing
                    // values.
                    int limit = input.pushLimit(input.readRawVarint32());
                    int startPos = input.getPosition();
                    int arrayLength2 = 0;
                    while (input.getBytesUntilLimit() > 0) {
                        switch (input.readInt32()) {
                            case 1:
                            case 2:
                            case 3:
                                arrayLength2++;
                                break;
                        }
                    }
                    if (arrayLength2 != 0) {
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
                            int value2 = input.readInt32();
                            switch (value2) {
                                case 1:
                                case 2:
                                case 3:
                                    length = writeIndex + 1;
                                    packedValues[writeIndex] = value2;
                                    writeIndex = length;
                                    break;
                                default:
                                    break;
                            }
                        }
                        this.type = packedValues;
                    }
                    // Restores the enclosing limit; with no accepted codes, the counting pass has
                    // already consumed the packed bytes, so they are skipped.
                    input.popLimit(limit);
                    break;
                default:
                    // Unrecognised fields are skipped, not stored; false signals an end-group tag
                    // and ends parsing.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }
}
