/*
 * Holds the reply to a batch user-information request and converts it to and from the protobuf
 * wire format. It carries a uint32 result in field 1 and three repeated message lists in fields 2
 * to 4: UserInfo, UserExtraInfo and NearbyUserInfo. writeTo and computeSerializedSize visit the
 * same fields in the same order and skip the same null elements, so the computed size matches the
 * written bytes. mergeFrom appends parsed list entries to any entries already held.
 */
package melvoto.nano;

import com.tencent.protobuf.iliveUserBasicInfo.nano.UserExtraInfo;
import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class GetBatchUsersInfoRsp extends MessageNano {
    /**
     * Holds one shared zero-length array, created on first use under the runtime lock and
     * published through the volatile field.
     */
    private static volatile GetBatchUsersInfoRsp[] _emptyArray;
    public NearbyUserInfo[] nearbyUserInfo;
    public int result;
    public UserExtraInfo[] userExtraInfo;
    public UserInfo[] userInfoList;

    public static GetBatchUsersInfoRsp[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new GetBatchUsersInfoRsp[0];
                }
            }
        }
        return _emptyArray;
    }

    public GetBatchUsersInfoRsp() {
        clear();
    }

    /**
     * Resets result to 0 and each list to its type's shared empty array, so no list is null
     * afterwards. It also marks the cached size as not yet computed.
     */
    public GetBatchUsersInfoRsp clear() {
        this.result = 0;
        this.userInfoList = UserInfo.emptyArray();
        this.userExtraInfo = UserExtraInfo.emptyArray();
        this.nearbyUserInfo = NearbyUserInfo.emptyArray();
        this.cachedSize = -1;
        return this;
    }

    /**
     * Emits result first, then each non-null list element as its own length-delimited entry under
     * its field number.
     */
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Unlike the list fields, result is written even when it is 0. A cleared reply therefore
        // still serializes to two bytes: tag 8 followed by a one-byte varint 0.
        output.writeUInt32(1, this.result);
        if (this.userInfoList != null && this.userInfoList.length > 0) {
            for (int i = 0; i < this.userInfoList.length; i++) {
                UserInfo element = this.userInfoList[i];
                if (element != null) {
                    output.writeMessage(2, element);
                }
            }
        }
        if (this.userExtraInfo != null && this.userExtraInfo.length > 0) {
            for (int i2 = 0; i2 < this.userExtraInfo.length; i2++) {
                UserExtraInfo element2 = this.userExtraInfo[i2];
                if (element2 != null) {
                    output.writeMessage(3, element2);
                }
            }
        }
        // The NearbyUserInfo entries go last, under field 4, followed by the base class's own
        // output.
        if (this.nearbyUserInfo != null && this.nearbyUserInfo.length > 0) {
            for (int i3 = 0; i3 < this.nearbyUserInfo.length; i3++) {
                NearbyUserInfo element3 = this.nearbyUserInfo[i3];
                if (element3 != null) {
                    output.writeMessage(4, element3);
                }
            }
        }
        super.writeTo(output);
    }

    public int computeSerializedSize() {
        // Counts result unconditionally, matching writeTo. A zero result costs 2 bytes: one for
        // the tag and one for the varint.
        int size = super.computeSerializedSize() + CodedOutputByteBufferNano.computeUInt32Size(1, this.result);
        if (this.userInfoList != null && this.userInfoList.length > 0) {
            for (int i = 0; i < this.userInfoList.length; i++) {
                UserInfo element = this.userInfoList[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(2, element);
                }
            }
        }
        if (this.userExtraInfo != null && this.userExtraInfo.length > 0) {
            for (int i2 = 0; i2 < this.userExtraInfo.length; i2++) {
                UserExtraInfo element2 = this.userExtraInfo[i2];
                if (element2 != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(3, element2);
                }
            }
        }
        // Stops early when there are no NearbyUserInfo entries to count. Otherwise each non-null
        // entry adds its tagged, length-prefixed size.
        if (this.nearbyUserInfo == null || this.nearbyUserInfo.length <= 0) {
            return size;
        }
        for (int i3 = 0; i3 < this.nearbyUserInfo.length; i3++) {
            NearbyUserInfo element3 = this.nearbyUserInfo[i3];
            if (element3 != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(4, element3);
            }
        }
        return size;
    }

    /**
     * Loops over tags until tag 0 ends the input. Tag 8 is the varint result; tags 18, 26 and 34
     * are the length-delimited list fields 2, 3 and 4. Any other tag is skipped.
     */
    public GetBatchUsersInfoRsp mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag != 0) {
                if (tag != 8) {
                    if (tag != 18) {
                        if (tag != 26) {
                            if (tag != 34) {
                                // An end-group tag makes parseUnknownField return false. Parsing
                                // then stops and returns the message as read so far.
                                if (!WireFormatNano.parseUnknownField(input, tag)) {
                                    return this;
                                }
                            } else {
                                // Counts the run of consecutive field-4 tags and rewinds the
                                // input, then grows the array by that count behind the existing
                                // entries. For example, 1 held entry plus a run of 2 gives a
                                // length of 3.
                                int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 34);
                                int i = this.nearbyUserInfo == null ? 0 : this.nearbyUserInfo.length;
                                NearbyUserInfo[] newArray = new NearbyUserInfo[(i + arrayLength)];
                                if (i != 0) {
                                    System.arraycopy(this.nearbyUserInfo, 0, newArray, 0, i);
                                }
                                // The tag between elements is read only to move past it. The last
                                // element's trailing tag is left for the outer loop, which may
                                // belong to a different field.
                                while (i < newArray.length - 1) {
                                    newArray[i] = new NearbyUserInfo();
                                    input.readMessage(newArray[i]);
                                    input.readTag();
                                    i++;
                                }
                                newArray[i] = new NearbyUserInfo();
                                input.readMessage(newArray[i]);
                                this.nearbyUserInfo = newArray;
                            }
                        } else {
                            // Applies the same append-and-read pattern to the UserExtraInfo list
                            // in field 3, creating a new instance for each element.
                            int arrayLength2 = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
                            int i2 = this.userExtraInfo == null ? 0 : this.userExtraInfo.length;
                            UserExtraInfo[] newArray2 = new UserExtraInfo[(i2 + arrayLength2)];
                            if (i2 != 0) {
                                System.arraycopy(this.userExtraInfo, 0, newArray2, 0, i2);
                            }
                            while (i2 < newArray2.length - 1) {
                                newArray2[i2] = new UserExtraInfo();
                                input.readMessage(newArray2[i2]);
                                input.readTag();
                                i2++;
                            }
                            newArray2[i2] = new UserExtraInfo();
                            input.readMessage(newArray2[i2]);
                            this.userExtraInfo = newArray2;
                        }
                    } else {
                        // Applies the same pattern to the UserInfo list in field 2. Entries
                        // already held stay in front of the newly parsed ones.
                        int arrayLength3 = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                        int i3 = this.userInfoList == null ? 0 : this.userInfoList.length;
                        UserInfo[] newArray3 = new UserInfo[(i3 + arrayLength3)];
                        if (i3 != 0) {
                            System.arraycopy(this.userInfoList, 0, newArray3, 0, i3);
                        }
                        while (i3 < newArray3.length - 1) {
                            newArray3[i3] = new UserInfo();
                            input.readMessage(newArray3[i3]);
                            input.readTag();
                            i3++;
                        }
                        newArray3[i3] = new UserInfo();
                        input.readMessage(newArray3[i3]);
                        this.userInfoList = newArray3;
                    }
                } else {
                    // A later occurrence of field 1 overwrites an earlier one, so the last result
                    // value read wins.
                    this.result = input.readUInt32();
                }
            } else {
                return this;
            }
        }
    }

    /**
     * Builds a new reply from a complete byte array. Malformed input raises
     * InvalidProtocolBufferNanoException.
     */
    public static GetBatchUsersInfoRsp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new GetBatchUsersInfoRsp(), data);
    }

    public static GetBatchUsersInfoRsp parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new GetBatchUsersInfoRsp().mergeFrom(input);
    }
}
