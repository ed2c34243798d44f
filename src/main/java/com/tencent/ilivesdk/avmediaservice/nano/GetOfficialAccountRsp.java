/*
 * Holds a protobuf-nano response message with three fields: field 1 is a repeated uint64
 * `officialAccount`, field 2 is a repeated `OfficialAccountType` sub-message, and field 3 is a
 * uint32 `isNobility`. `writeTo` and `computeSerializedSize` walk the fields in the same order and
 * apply the same skip rules, so the computed size matches the bytes written. `mergeFrom` appends
 * repeated values to the arrays already present rather than replacing them. `parseFrom` starts
 * from a freshly cleared instance.
 */
package com.tencent.ilivesdk.avmediaservice.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class GetOfficialAccountRsp extends MessageNano {
    /**
     * Shared zero-length array, created on first use and handed out by `emptyArray()`, so callers
     * do not allocate a new empty array each time.
     */
    private static volatile GetOfficialAccountRsp[] _emptyArray;
    public OfficialAccountType[] accountType;
    public int isNobility;
    public long[] officialAccount;

    /**
     * Double-checked locking on the library's shared lock; the volatile field makes the array
     * written inside the lock visible to threads that read it outside the lock.
     */
    public static GetOfficialAccountRsp[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new GetOfficialAccountRsp[0];
                }
            }
        }
        return _emptyArray;
    }

    public GetOfficialAccountRsp() {
        clear();
    }

    /**
     * Resets every field to its default and sets `cachedSize` to -1, which marks the serialized
     * size as not yet computed. Returns this, so calls can be chained.
     */
    public GetOfficialAccountRsp clear() {
        this.officialAccount = WireFormatNano.EMPTY_LONG_ARRAY;
        this.accountType = OfficialAccountType.emptyArray();
        this.isNobility = 0;
        this.cachedSize = -1;
        return this;
    }

    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        long[] accounts = this.officialAccount;
        int typeIndex = 0;
        if (accounts != null && accounts.length > 0) {
            for (int accountIndex = 0; accountIndex < this.officialAccount.length; accountIndex++) {
                // Each value gets its own tag, so the output is unpacked, one tag plus one varint
                // per element; `mergeFrom` accepts this form as tag 8.
                output.writeUInt64(1, this.officialAccount[accountIndex]);
            }
        }
        OfficialAccountType[] types = this.accountType;
        if (types != null && types.length > 0) {
            while (true) {
                OfficialAccountType[] currentTypes = this.accountType;
                if (typeIndex >= currentTypes.length) {
                    break;
                }
                OfficialAccountType officialAccountType = currentTypes[typeIndex];
                // Null array slots are skipped; `computeSerializedSize` skips them too, so the two
                // stay in step.
                if (officialAccountType != null) {
                    output.writeMessage(2, officialAccountType);
                }
                typeIndex++;
            }
        }
        int nobility = this.isNobility;
        // A zero value is not written at all, so a reader cannot tell an explicit 0 from an absent
        // field.
        if (nobility != 0) {
            output.writeUInt32(3, nobility);
        }
        super.writeTo(output);
    }

    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        long[] accounts = this.officialAccount;
        int typeIndex = 0;
        if (accounts != null && accounts.length > 0) {
            int dataSize = 0;
            int accountIndex = 0;
            long[] currentAccounts;
            while (true) {
                currentAccounts = this.officialAccount;
                if (accountIndex >= currentAccounts.length) {
                    break;
                }
                dataSize += CodedOutputByteBufferNano.computeUInt64SizeNoTag(currentAccounts[accountIndex]);
                accountIndex++;
            }
            // Field 1's unpacked tag is 8, which fits in one varint byte, so each element adds one
            // tag byte to its data size. Example: values 1 and 300 take 1 + 2 data bytes plus 2
            // tag bytes, 5 in total.
            size = size + dataSize + (currentAccounts.length * 1);
        }
        OfficialAccountType[] types = this.accountType;
        if (types != null && types.length > 0) {
            while (true) {
                OfficialAccountType[] currentTypes = this.accountType;
                if (typeIndex >= currentTypes.length) {
                    break;
                }
                OfficialAccountType officialAccountType = currentTypes[typeIndex];
                if (officialAccountType != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(2, officialAccountType);
                }
                typeIndex++;
            }
        }
        int nobility = this.isNobility;
        return nobility != 0 ? size + CodedOutputByteBufferNano.computeUInt32Size(3, nobility) : size;
    }

    /**
     * A tag is field number shifted left 3, OR'd with the wire type. Tag 0 means end of input and
     * returns; an unknown tag is skipped, and the method returns if `parseUnknownField` reports it
     * cannot continue.
     */
    public GetOfficialAccountRsp mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag != 0) {
                if (tag == 8) {
                    // Counts how many consecutive entries carry tag 8 and rewinds to where it
                    // started. The loop reads every value but the last, consuming the tag that
                    // follows each one. The last value is read without consuming the next tag, so
                    // the outer loop reads it. Example: 2 existing plus a run of 3 gives a
                    // 5-element array.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 8);
                    long[] existing = this.officialAccount;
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
                    this.officialAccount = newArray;
                } else if (tag == 10) {
                    // packed encoding: count the values first, then read them
                    int limit = input.pushLimit(input.readRawVarint32());
                    int arrayLength2 = 0;
                    int startPos = input.getPosition();
                    while (input.getBytesUntilLimit() > 0) {
                        input.readUInt64();
                        arrayLength2++;
                    }
                    // The counting pass moved past the values; rewinding lets the second pass read
                    // them into the array, which is now sized exactly.
                    input.rewindToPosition(startPos);
                    long[] existing2 = this.officialAccount;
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
                    this.officialAccount = newArray2;
                    // Restores the enclosing limit that `pushLimit` saved, so parsing continues
                    // past the packed block.
                    input.popLimit(limit);
                } else if (tag == 18) {
                    // Same run-length scheme as tag 8, but each element is a length-delimited
                    // sub-message (tag 18, field 2). A new `OfficialAccountType` is created for
                    // every slot before it is read.
                    int arrayLength3 = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                    OfficialAccountType[] existingTypes = this.accountType;
                    int i = 0;
                    if (existingTypes == null) {
                        i = 0;
                    } else {
                        i = existingTypes.length;
                    }
                    OfficialAccountType[] newArray3 = new OfficialAccountType[(arrayLength3 + i)];
                    if (i != 0) {
                        System.arraycopy(existingTypes, 0, newArray3, 0, i);
                    }
                    while (i < newArray3.length - 1) {
                        newArray3[i] = new OfficialAccountType();
                        input.readMessage(newArray3[i]);
                        input.readTag();
                        i++;
                    }
                    newArray3[i] = new OfficialAccountType();
                    input.readMessage(newArray3[i]);
                    this.accountType = newArray3;
                } else if (tag != 24) {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                } else {
                    // Reached only for tag 24, which is field 3 as a varint.
                    this.isNobility = input.readUInt32();
                }
            } else {
                return this;
            }
        }
    }

    public static GetOfficialAccountRsp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new GetOfficialAccountRsp(), data);
    }

    public static GetOfficialAccountRsp parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new GetOfficialAccountRsp().mergeFrom(input);
    }
}
