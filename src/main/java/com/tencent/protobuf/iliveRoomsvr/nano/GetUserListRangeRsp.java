/*
 * Holds a span response: a user count plus a repeated field of user messages, converted to and
 * from the protobuf wire format. userNum is sent on its own and is never taken from the array
 * length, and nothing here keeps the two equal. Null entries in the array are skipped both when
 * sizing and when writing. mergeFrom appends every user it reads to whatever the array already
 * holds.
 */
package com.tencent.protobuf.iliveRoomsvr.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class GetUserListRangeRsp extends MessageNano {
    /**
     * Shared empty array, created once under the library's lazy-init lock. volatile is what makes
     * the double-checked read work.
     */
    private static volatile GetUserListRangeRsp[] _emptyArray;
    /**
     * 跨度范围内的用户数量
     *
     * @zh-hans 跨度范围内的用户数量
     */
    public int userNum;

    /**
     * 用户信息
     *
     * @zh-hans 用户信息
     */
    public UserInfo[] userInfo;

    public static GetUserListRangeRsp[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new GetUserListRangeRsp[0];
                }
            }
        }
        return _emptyArray;
    }

    public GetUserListRangeRsp() {
        clear();
    }

    public GetUserListRangeRsp clear() {
        userNum = 0;
        // An empty array rather than null, so the loops and the append in mergeFrom start from
        // length 0.
        userInfo = UserInfo.emptyArray();
        cachedSize = -1;
        return this;
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (userNum != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(1, userNum);
        }
        // Each element costs tag, length prefix and body. null slots add nothing, which matches
        // writeTo.
        if (userInfo != null && userInfo.length > 0) {
            for (int i = 0; i < userInfo.length; i++) {
                UserInfo element = userInfo[i];
                if (element != null) {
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
                    // Each user goes out as its own field-2 entry rather than one combined block.
                    output.writeMessage(2, element);
                }
            }
        }
        super.writeTo(output);
    }

    @Override
    public GetUserListRangeRsp mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                default: {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
                case 8: {
                    userNum = input.readUInt32();
                    break;
                }
                // Tag 18 is field 2, length-delimited. getRepeatedFieldArrayLength counts how many
                // field-18 entries follow back to back and then rewinds, so the array grows once
                // per run.
                case 18: {
                    int arrayLength = WireFormatNano
                            .getRepeatedFieldArrayLength(input, 18);
                    // New users are appended after the existing ones. For example, 2 held and a
                    // run of 3 gives an array of 5, with slots 2 to 4 filled.
                    int i = userInfo == null ? 0 : userInfo.length;
                    UserInfo[] newArray = new UserInfo[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(userInfo, 0, newArray, 0, i);
                    }
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new UserInfo();
                        input.readMessage(newArray[i]);
                        // This consumes the tag of the next entry in the counted run. Without it
                        // the next readMessage would start on a tag byte.
                        input.readTag();
                    }
                    newArray[i] = new UserInfo();
                    // The last entry is read without consuming a further tag, so the outer loop's
                    // readTag sees whatever field comes next.
                    input.readMessage(newArray[i]);
                    userInfo = newArray;
                    break;
                }
            }
        }
    }

    public static GetUserListRangeRsp parseFrom(byte[] data)
            throws InvalidProtocolBufferNanoException {
        // Parses a complete buffer into a new object, so appended users start from an empty array.
        return MessageNano.mergeFrom(new GetUserListRangeRsp(), data);
    }

    public static GetUserListRangeRsp parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new GetUserListRangeRsp().mergeFrom(input);
    }
}
