/*
 * Carries a user count, a repeated list of UserInfo messages and an unsigned integer curTs. Each
 * list element is written as its own length-delimited field-2 entry. mergeFrom appends incoming
 * entries to the existing array rather than replacing it. clear() resets the list to UserInfo's
 * shared empty array.
 */
package com.tencent.protobuf.iliveRoomsvr.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class UserList extends MessageNano {
    private static volatile UserList[] _emptyArray;
    public int curTs;
    public UserInfo[] userInfo;
    public int userNum;

    public static UserList[] emptyArray() {
        UserList[] userListArr;
        if (_emptyArray != null) {
            return _emptyArray;
        }
        synchronized (InternalNano.LAZY_INIT_LOCK) {
            if (_emptyArray == null) {
                _emptyArray = new UserList[0];
            }
            userListArr = _emptyArray;
        }
        return userListArr;
    }

    public static UserList parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new UserList(), data);
    }

    public static UserList parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new UserList().mergeFrom(input);
    }

    public UserList() {
        clear();
    }

    /**
     * userInfo is reset to the shared empty array, not null, though writeTo and mergeFrom both
     * tolerate null.
     */
    public UserList clear() {
        this.userNum = 0;
        this.userInfo = UserInfo.emptyArray();
        this.curTs = 0;
        this.cachedSize = -1;
        return this;
    }

    /**
     * Null slots in userInfo are skipped, so fewer entries than userInfo.length may be written.
     * userNum is written on its own and is never checked against the array.
     */
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.userNum != 0) {
            output.writeUInt32(1, this.userNum);
        }
        if (this.userInfo != null && this.userInfo.length > 0) {
            for (int i = 0; i < this.userInfo.length; i++) {
                UserInfo userInfo = this.userInfo[i];
                if (userInfo != null) {
                    output.writeMessage(2, userInfo);
                }
            }
        }
        if (this.curTs != 0) {
            output.writeUInt32(3, this.curTs);
        }
        super.writeTo(output);
    }

    /**
     * Adds computeMessageSize, which includes tag and length prefix, for each non-null entry,
     * matching the null skip in writeTo.
     */
    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.userNum != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(1, this.userNum);
        }
        if (this.userInfo != null && this.userInfo.length > 0) {
            for (int i = 0; i < this.userInfo.length; i++) {
                UserInfo userInfo = this.userInfo[i];
                if (userInfo != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(2, userInfo);
                }
            }
        }
        if (this.curTs != 0) {
            return size + CodedOutputByteBufferNano.computeUInt32Size(3, this.curTs);
        }
        return size;
    }

    @Override
    public UserList mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            switch (tag) {
                case 8:
                    this.userNum = input.readUInt32();
                    break;
                case 18:
                    // getRepeatedFieldArrayLength counts this entry and the tag-18 entries
                    // directly after it, then rewinds, so the array grows once per run. Example: 2
                    // entries already held and 3 consecutive on the wire give a 5-slot array, and
                    // slots 2 to 4 are filled.
                    int length = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                    int i = this.userInfo == null ? 0 : this.userInfo.length;
                    UserInfo[] userInfoArr = new UserInfo[(length + i)];
                    if (i != 0) {
                        System.arraycopy(this.userInfo, 0, userInfoArr, 0, i);
                    }
                    // After each element except the last, readTag consumes the next tag, already
                    // known to be 18. The last element leaves the following tag for the outer loop
                    // to read.
                    while (i < userInfoArr.length - 1) {
                        userInfoArr[i] = new UserInfo();
                        input.readMessage(userInfoArr[i]);
                        input.readTag();
                        i++;
                    }
                    userInfoArr[i] = new UserInfo();
                    input.readMessage(userInfoArr[i]);
                    // Replaces the field with the grown array, so repeated merges append entries
                    // instead of overwriting earlier ones.
                    this.userInfo = userInfoArr;
                    break;
                case 24:
                    this.curTs = input.readUInt32();
                    break;
                default:
                    if (WireFormatNano.parseUnknownField(input, tag)) {
                        break;
                    }
                    return this;
            }
        }
    }
}
