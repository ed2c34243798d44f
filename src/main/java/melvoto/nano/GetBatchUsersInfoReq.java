/*
 * Holds a request for information on a batch of users and converts it to and from the protobuf
 * wire format using the nano runtime. The request carries a repeated OneUidReqInfo message in
 * field 1, seven uint32 values in fields 2 to 8, and repeated strings in field 9.
 * computeSerializedSize must count exactly the bytes that writeTo emits, so both methods skip the
 * same zero scalars and null array elements. mergeFrom reads tags until the input ends, and it
 * appends to the repeated fields rather than replacing them.
 */
package melvoto.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class GetBatchUsersInfoReq extends MessageNano {
    /**
     * Holds one shared zero-length array, created on first use, so callers that need an empty
     * GetBatchUsersInfoReq[] do not allocate a new one each time.
     */
    private static volatile GetBatchUsersInfoReq[] _emptyArray;
    public String[] extraFields;
    public int fromScene;
    public int getNobleHideInfo;
    public int getUserDetailInfo;
    public int getUserLogoUrl;
    public int getUserMedalInfo;
    public int medalFromType;
    public int readType;
    public OneUidReqInfo[] uinReqInfo;

    /**
     * Uses double-checked locking on the runtime's shared lazy-init lock. The field is volatile,
     * so the unlocked first check cannot see a half-built array, and the second check under the
     * lock stops two threads from both creating one.
     */
    public static GetBatchUsersInfoReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new GetBatchUsersInfoReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public GetBatchUsersInfoReq() {
        clear();
    }

    /**
     * Restores every field to its default: zero for the scalars and shared empty arrays for the
     * repeated fields, so the arrays are never null after construction. It returns this so that
     * calls can be chained.
     */
    public GetBatchUsersInfoReq clear() {
        this.uinReqInfo = OneUidReqInfo.emptyArray();
        this.getUserLogoUrl = 0;
        this.getUserMedalInfo = 0;
        this.fromScene = 0;
        this.getNobleHideInfo = 0;
        this.medalFromType = 0;
        this.getUserDetailInfo = 0;
        this.readType = 0;
        this.extraFields = WireFormatNano.EMPTY_STRING_ARRAY;
        // Sets the cached size to -1, which marks it as not yet computed, so the next size query
        // is recalculated from the reset fields.
        this.cachedSize = -1;
        return this;
    }

    /**
     * Writes the message fields in field-number order. Each OneUidReqInfo element becomes its own
     * length-delimited entry under field 1. Null elements are skipped.
     */
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.uinReqInfo != null && this.uinReqInfo.length > 0) {
            for (int i = 0; i < this.uinReqInfo.length; i++) {
                OneUidReqInfo element = this.uinReqInfo[i];
                if (element != null) {
                    output.writeMessage(1, element);
                }
            }
        }
        // A scalar equal to 0 is left off the wire. A reader that does not find the field keeps
        // its default of 0, so the value still round-trips.
        if (this.getUserLogoUrl != 0) {
            output.writeUInt32(2, this.getUserLogoUrl);
        }
        if (this.getUserMedalInfo != 0) {
            output.writeUInt32(3, this.getUserMedalInfo);
        }
        if (this.fromScene != 0) {
            output.writeUInt32(4, this.fromScene);
        }
        if (this.getNobleHideInfo != 0) {
            output.writeUInt32(5, this.getNobleHideInfo);
        }
        if (this.medalFromType != 0) {
            output.writeUInt32(6, this.medalFromType);
        }
        if (this.getUserDetailInfo != 0) {
            output.writeUInt32(7, this.getUserDetailInfo);
        }
        if (this.readType != 0) {
            output.writeUInt32(8, this.readType);
        }
        // Each non-null string is written as a separate field-9 entry. The strings are not packed
        // together.
        if (this.extraFields != null && this.extraFields.length > 0) {
            for (int i2 = 0; i2 < this.extraFields.length; i2++) {
                String element2 = this.extraFields[i2];
                if (element2 != null) {
                    output.writeString(9, element2);
                }
            }
        }
        super.writeTo(output);
    }

    /**
     * Mirrors writeTo field by field. The result must match the bytes writeTo produces, because
     * the runtime uses this size for length prefixes when this message is nested inside another.
     */
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.uinReqInfo != null && this.uinReqInfo.length > 0) {
            for (int i = 0; i < this.uinReqInfo.length; i++) {
                OneUidReqInfo element = this.uinReqInfo[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                }
            }
        }
        if (this.getUserLogoUrl != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(2, this.getUserLogoUrl);
        }
        if (this.getUserMedalInfo != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(3, this.getUserMedalInfo);
        }
        if (this.fromScene != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(4, this.fromScene);
        }
        if (this.getNobleHideInfo != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(5, this.getNobleHideInfo);
        }
        if (this.medalFromType != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(6, this.medalFromType);
        }
        if (this.getUserDetailInfo != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(7, this.getUserDetailInfo);
        }
        if (this.readType != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(8, this.readType);
        }
        // An empty or null extraFields array adds nothing, so the size computed so far is already
        // the total.
        if (this.extraFields == null || this.extraFields.length <= 0) {
            return size;
        }
        int dataCount = 0;
        int dataSize = 0;
        for (int i2 = 0; i2 < this.extraFields.length; i2++) {
            String element2 = this.extraFields[i2];
            if (element2 != null) {
                dataCount++;
                dataSize += CodedOutputByteBufferNano.computeStringSizeNoTag(element2);
            }
        }
        // The tag for field 9 (value 74) fits in one varint byte, so each non-null string adds one
        // tag byte to its own length-prefixed size. For example, "ab" and "c" give 3 + 2 = 5 data
        // bytes plus 2 tag bytes, for a total of 7.
        return (size + dataSize) + dataCount;
    }

    /**
     * Reads tags in a loop and routes each value to its field. Tag 0 means the input has ended.
     * Repeated fields are grown by appending to the values already held, so merging twice keeps
     * entries from both inputs.
     */
    public GetBatchUsersInfoReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            // Each tag is the field number shifted left by 3, with the wire type in the low bits.
            // So 10 is field 1 length-delimited, 16 to 64 are fields 2 to 8 as varints, and 74 is
            // field 9 length-delimited.
            if (tag != 10) {
                if (tag != 16) {
                    if (tag != 24) {
                        if (tag != 32) {
                            if (tag != 40) {
                                if (tag != 48) {
                                    if (tag != 56) {
                                        if (tag != 64) {
                                            if (tag != 74) {
                                                // Unrecognised tags are skipped. parseUnknownField
                                                // returns false on an end-group tag, which ends this
                                                // message.
                                                if (!WireFormatNano.parseUnknownField(input, tag)) {
                                                    return this;
                                                }
                                            } else {
                                                // Counts how many consecutive field-9 tags follow,
                                                // starting with the current one, and then rewinds
                                                // the input. This lets the array be sized once. For
                                                // example, 2 existing strings and 3 new ones give an
                                                // array of 5, with indexes 2 to 4 filled.
                                                int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 74);
                                                int i2 = this.extraFields == null ? 0 : this.extraFields.length;
                                                String[] newArray = new String[(i2 + arrayLength)];
                                                if (i2 != 0) {
                                                    System.arraycopy(this.extraFields, 0, newArray, 0, i2);
                                                }
                                                // Between elements, the next tag is read and
                                                // discarded because it is already known to be 74.
                                                // The last element is read after the loop without
                                                // consuming a tag, so the outer loop reads whatever
                                                // tag comes next.
                                                while (i2 < newArray.length - 1) {
                                                    newArray[i2] = input.readString();
                                                    input.readTag();
                                                    i2++;
                                                }
                                                newArray[i2] = input.readString();
                                                this.extraFields = newArray;
                                            }
                                        } else {
                                            this.readType = input.readUInt32();
                                        }
                                    } else {
                                        this.getUserDetailInfo = input.readUInt32();
                                    }
                                } else {
                                    this.medalFromType = input.readUInt32();
                                }
                            } else {
                                this.getNobleHideInfo = input.readUInt32();
                            }
                        } else {
                            this.fromScene = input.readUInt32();
                        }
                    } else {
                        this.getUserMedalInfo = input.readUInt32();
                    }
                } else {
                    this.getUserLogoUrl = input.readUInt32();
                }
            } else {
                // Follows the same counting and appending pattern as field 9. Each element gets a
                // fresh OneUidReqInfo that readMessage fills from its length-delimited bytes.
                int arrayLength2 = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                int i4 = this.uinReqInfo == null ? 0 : this.uinReqInfo.length;
                OneUidReqInfo[] newArray2 = new OneUidReqInfo[(i4 + arrayLength2)];
                if (i4 != 0) {
                    System.arraycopy(this.uinReqInfo, 0, newArray2, 0, i4);
                }
                while (i4 < newArray2.length - 1) {
                    newArray2[i4] = new OneUidReqInfo();
                    input.readMessage(newArray2[i4]);
                    input.readTag();
                    i4++;
                }
                newArray2[i4] = new OneUidReqInfo();
                input.readMessage(newArray2[i4]);
                this.uinReqInfo = newArray2;
            }
        }
    }

    /**
     * Parses a complete byte array into a new message. The runtime throws
     * InvalidProtocolBufferNanoException if the bytes are malformed.
     */
    public static GetBatchUsersInfoReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new GetBatchUsersInfoReq(), data);
    }

    /**
     * Reads from the stream into a new message until tag 0 or an end-group tag is reached.
     */
    public static GetBatchUsersInfoReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new GetBatchUsersInfoReq().mergeFrom(input);
    }
}
