/*
 * Holds a response with a result code, an error text, a list of nested RoomUserInfo messages and
 * two unsigned counters, sum and isEnd, and converts it to and from the protobuf wire format. The
 * list defaults to the shared array from RoomUserInfo.emptyArray(). Null entries in the list are
 * skipped both when sizing and when writing, so the computed size matches the bytes written.
 * mergeFrom() appends parsed users to any already held and overwrites the scalar fields with the
 * last value read.
 */
package com.tencent.trpcprotocol.ilive.iliveRoomAdminSvr.iliveRoomAdminSvr.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class GetKickOutUserRsp extends MessageNano {
    /**
     * Shared zero-length array built lazily by emptyArray(); the volatile read lets callers skip
     * the lock once it is set.
     */
    private static volatile GetKickOutUserRsp[] _emptyArray;

    public int ret;

    public String errMsg;

    public RoomUserInfo[] userList;

    public int sum;

    public int isEnd;

    public GetKickOutUserRsp() {
        clear();
    }

    public static GetKickOutUserRsp[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (
                    InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new GetKickOutUserRsp[0];
                }
            }
        }
        return _emptyArray;
    }

    public static GetKickOutUserRsp parseFrom(byte[] data)
            throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new GetKickOutUserRsp(), data);
    }

    public GetKickOutUserRsp clear() {
        ret = 0;
        errMsg = "";
        userList = RoomUserInfo.emptyArray();
        sum = 0;
        isEnd = 0;
        // -1 marks the cached size as stale, so it is recomputed from the reset fields.
        cachedSize = -1;
        return this;
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (ret != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, ret);
        }
        if (!errMsg.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, errMsg);
        }
        // Each user counts as a length-delimited field 3: one tag byte, a varint length prefix and
        // the nested message's own size.
        if (userList != null && userList.length > 0) {
            for (int i = 0; i < userList.length; i++) {
                RoomUserInfo element = userList[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano
                            .computeMessageSize(3, element);
                }
            }
        }
        if (sum != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(4, sum);
        }
        if (isEnd != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(5, isEnd);
        }
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
            throws IOException {
        // Fields go out in number order 1 to 5, matching the checks in computeSerializedSize.
        if (ret != 0) {
            output.writeInt32(1, ret);
        }
        if (!errMsg.equals("")) {
            output.writeString(2, errMsg);
        }
        if (userList != null && userList.length > 0) {
            for (int i = 0; i < userList.length; i++) {
                RoomUserInfo element = userList[i];
                if (element != null) {
                    output.writeMessage(3, element);
                }
            }
        }
        if (sum != 0) {
            output.writeUInt32(4, sum);
        }
        if (isEnd != 0) {
            output.writeUInt32(5, isEnd);
        }
        super.writeTo(output);
    }

    @Override
    public GetKickOutUserRsp mergeFrom(
            CodedInputByteBufferNano input)
            throws IOException {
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
                    ret = input.readInt32();
                    break;
                }
                case 18: {
                    errMsg = input.readString();
                    break;
                }
                case 26: {
                    // Counts the run of consecutive tag-26 entries so the array grows once; for
                    // example 2 users already held plus 3 read gives a 5-slot array with the new
                    // ones at indexes 2 to 4.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
                    int i = userList == null ? 0 : userList.length;
                    RoomUserInfo[] newArray = new RoomUserInfo[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(userList, 0, newArray, 0, i);
                    }
                    // Each new RoomUserInfo is filled by readMessage, which reads the length
                    // prefix and parses within it; the tag after every element but the last is
                    // consumed here, and the last one's trailing tag is left for the outer loop.
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new RoomUserInfo();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }
                    newArray[i] = new RoomUserInfo();
                    input.readMessage(newArray[i]);
                    userList = newArray;
                    break;
                }
                // sum and isEnd are fields 4 and 5, tags 32 and 40, read as unsigned 32-bit
                // varints into int fields.
                case 32: {
                    sum = input.readUInt32();
                    break;
                }
                case 40: {
                    isEnd = input.readUInt32();
                    break;
                }
            }
        }
    }

    public static GetKickOutUserRsp parseFrom(
            CodedInputByteBufferNano input)
            throws IOException {
        return new GetKickOutUserRsp().mergeFrom(input);
    }
}
