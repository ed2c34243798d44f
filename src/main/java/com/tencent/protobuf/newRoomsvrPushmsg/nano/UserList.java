/*
 * Encodes and decodes, in protobuf nano wire format, a list of users: a count, a repeated UserInfo
 * field and a timestamp. PushUserEnterRoom holds one as its field 7. computeSerializedSize and
 * writeTo emit each non-null array element as its own field-2 entry. mergeFrom appends decoded
 * elements to any already present, by reading a run of consecutive field-2 entries into a grown
 * copy of the array.
 */
package com.tencent.protobuf.newRoomsvrPushmsg.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class UserList extends
        MessageNano {

    /**
     * Shared empty array, published through double-checked locking on a volatile field.
     */
    private static volatile UserList[] _emptyArray;

    public static UserList[] emptyArray() {
        // Lazily initializes the empty array
        if (_emptyArray == null) {
            synchronized (
                    InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new UserList[0];
                }
            }
        }
        return _emptyArray;
    }

    // optional uint32 user_num = 1;
    public int userNum;
    // repeated UserInfo user_info = 2;
    public UserInfo[] userInfo;
    // optional uint32 cur_ts = 3;
    public int curTs;

    public UserList() {
        clear();
    }

    public UserList clear() {
        userNum = 0;
        // Starts from UserInfo's shared empty array. mergeFrom never writes into the old array; it
        // copies into a new one, so the shared instance stays empty.
        userInfo = UserInfo.emptyArray();
        curTs = 0;
        // Forces recomputation of the size on the next query.
        cachedSize = -1;
        return this;
    }

    public static UserList parseFrom(byte[] data)
            throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new UserList(), data);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // userNum is written as set; nothing ties it to userInfo.length.
        if (userNum != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(1, userNum);
        }
        // Null slots are skipped when sizing, just as in writeTo, so a null element is dropped
        // from the encoding and the decoded array comes back shorter.
        if (userInfo != null && userInfo.length > 0) {
            for (int i = 0; i < userInfo.length; i++) {
                UserInfo element = userInfo[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(2, element);
                }
            }
        }
        if (curTs != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(3, curTs);
        }
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
            throws IOException {
        if (userNum != 0) {
            output.writeUInt32(1, userNum);
        }
        // Each element becomes its own field-2 entry with a length prefix, in array order.
        if (userInfo != null && userInfo.length > 0) {
            for (int i = 0; i < userInfo.length; i++) {
                UserInfo element = userInfo[i];
                if (element != null) {
                    output.writeMessage(2, element);
                }
            }
        }
        if (curTs != 0) {
            output.writeUInt32(3, curTs);
        }
        super.writeTo(output);
    }

    @Override
    public UserList mergeFrom(CodedInputByteBufferNano input)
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
                    userNum = input.readUInt32();
                    break;
                }
                case 18: {
                    // Counts this entry plus the field-2 tags that follow it directly, then
                    // rewinds so the messages can be read in order.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                    // Appends after the existing elements instead of replacing them, so repeated
                    // runs of field 2 accumulate.
                    int i = userInfo == null ? 0 : userInfo.length;
                    UserInfo[] newArray = new UserInfo[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(userInfo, 0, newArray, 0, i);
                    }
                    // Example: with 2 existing elements and a run of 3, newArray has length 5; i
                    // starts at 2, the loop fills slots 2 and 3, and slot 4 is read after it.
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new UserInfo();
                        input.readMessage(newArray[i]);
                        // Consumes the next field-2 tag, already counted in arrayLength, so the
                        // following readMessage starts at the element's length prefix.
                        input.readTag();
                    }
                    // Last one without readTag.
                    newArray[i] = new UserInfo();
                    // The last element is read without consuming a tag, because the outer loop's
                    // readTag fetches whatever tag follows the run.
                    input.readMessage(newArray[i]);
                    userInfo = newArray;
                    break;
                }
                case 24: {
                    // Tag 24 = 3 << 3 | 0; the last occurrence of curTs wins.
                    curTs = input.readUInt32();
                    break;
                }
            }
        }
    }

    public static UserList parseFrom(CodedInputByteBufferNano input)
            throws IOException {
        // Merges into a fresh list until the stream ends or an end-group tag stops parsing.
        return new UserList().mergeFrom(input);
    }
}
