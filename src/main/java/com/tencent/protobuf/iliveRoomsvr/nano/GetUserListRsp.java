/*
 * Holds a user list response made of a count and a repeated field of nested user messages, encoded
 * with the protobuf wire format. The count and the array are independent fields, and neither is
 * checked against the other. Sizing and writing both skip a zero count and null array slots.
 * Parsing appends decoded users to the current array.
 */
package com.tencent.protobuf.iliveRoomsvr.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class GetUserListRsp extends MessageNano {
    /**
     * Single shared zero-length array. It is volatile so the double-checked lazy setup in
     * emptyArray publishes it correctly.
     */
    private static volatile GetUserListRsp[] _emptyArray;
    /**
     * 用户数量
     *
     * @zh-hans 用户数量
     */
    public int userNum;

    /**
     * 用户信息
     *
     * @zh-hans 用户信息
     */
    public UserInfo[] userInfo;

    public static GetUserListRsp[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new GetUserListRsp[0];
                }
            }
        }
        return _emptyArray;
    }

    public GetUserListRsp() {
        clear();
    }

    public GetUserListRsp clear() {
        userNum = 0;
        // Starts from an empty array, not null, so callers and the append logic can read length
        // directly.
        userInfo = UserInfo.emptyArray();
        cachedSize = -1;
        return this;
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (userNum != 0) {
            // A count of zero is the default and costs nothing. Otherwise it is one tag byte plus
            // the varint, for example 2 bytes for 100.
            size += CodedOutputByteBufferNano.computeUInt32Size(1, userNum);
        }
        if (userInfo != null && userInfo.length > 0) {
            for (int i = 0; i < userInfo.length; i++) {
                UserInfo element = userInfo[i];
                if (element != null) {
                    // Each present user adds tag, length prefix and its own body size. Skipping
                    // null here keeps the total in step with writeTo.
                    size += CodedOutputByteBufferNano.computeMessageSize(2, element);
                }
            }
        }
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (userNum != 0) {
            output.writeUInt32(1, userNum);
        }
        if (userInfo != null && userInfo.length > 0) {
            for (int i = 0; i < userInfo.length; i++) {
                UserInfo element = userInfo[i];
                if (element != null) {
                    // One length-delimited field-2 entry per non-null user.
                    output.writeMessage(2, element);
                }
            }
        }
        super.writeTo(output);
    }

    @Override
    public GetUserListRsp mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                default: {
                    // Unrecognised tags are stepped over. A false result returns with the fields
                    // read so far.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
                case 8: {
                    // If the count field appears more than once, the last value wins.
                    userNum = input.readUInt32();
                    break;
                }
                case 18: {
                    int arrayLength = WireFormatNano
                            .getRepeatedFieldArrayLength(input, 18);
                    int i = userInfo == null ? 0 : userInfo.length;
                    // Grows by exactly the run length. For example, 1 existing user plus a run of
                    // 4 gives 5 slots, with 4 new ones.
                    UserInfo[] newArray = new UserInfo[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(userInfo, 0, newArray, 0, i);
                    }
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new UserInfo();
                        input.readMessage(newArray[i]);
                        // Moves past the tag of the next entry in the run. The final entry omits
                        // this so the outer loop reads the next field's tag.
                        input.readTag();
                    }
                    newArray[i] = new UserInfo();
                    input.readMessage(newArray[i]);
                    userInfo = newArray;
                    break;
                }
            }
        }
    }

    public static GetUserListRsp parseFrom(byte[] data)
            throws InvalidProtocolBufferNanoException {
        // Parses a full buffer into a fresh object. Errors are reported as
        // InvalidProtocolBufferNanoException.
        return MessageNano.mergeFrom(new GetUserListRsp(), data);
    }

    public static GetUserListRsp parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new GetUserListRsp().mergeFrom(input);
    }
}
