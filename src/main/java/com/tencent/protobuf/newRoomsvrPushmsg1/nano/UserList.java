/*
 * Holds a list of UserInfo records plus two integer fields, and converts them to and from the wire
 * format with the nano runtime. The list goes out as repeated field 2, one length-delimited
 * UserInfo per non-null element, between fields 1 and 3. mergeFrom() appends the entries it reads
 * to the existing array, so merging twice accumulates users. userNum is sent and read as a field
 * of its own and is not checked against the array length.
 */
package com.tencent.protobuf.newRoomsvrPushmsg1.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class UserList extends MessageNano {
    /**
     * Shared zero-length array, created lazily by emptyArray().
     */
    private static volatile UserList[] _emptyArray;
    public int curTs;
    public UserInfo[] userInfo;
    public int userNum;

    public static UserList[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new UserList[0];
                }
            }
        }
        return _emptyArray;
    }

    public UserList() {
        clear();
    }

    public UserList clear() {
        this.userNum = 0;
        // Defaults to the shared empty UserInfo array rather than null.
        this.userInfo = UserInfo.emptyArray();
        this.curTs = 0;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        int userNum = this.userNum;
        if (userNum != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(1, userNum);
        }
        UserInfo[] userInfo = this.userInfo;
        // A null or empty array adds nothing. Null elements are skipped, so they vanish on the
        // wire and the receiver's array can be shorter.
        if (userInfo != null && userInfo.length > 0) {
            int i = 0;
            while (true) {
                UserInfo[] infos = this.userInfo;
                if (i >= infos.length) {
                    break;
                }
                UserInfo element = infos[i];
                if (element != null) {
                    // Each element costs one tag byte plus its length prefix and body. For
                    // example, a 5-byte UserInfo costs 1 + 1 + 5 = 7.
                    size += CodedOutputByteBufferNano.computeMessageSize(2, element);
                }
                i++;
            }
        }
        int curTs = this.curTs;
        // A curTs of 0 is left off the wire.
        return curTs != 0 ? size + CodedOutputByteBufferNano.computeUInt32Size(3, curTs) : size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        int userNum = this.userNum;
        if (userNum != 0) {
            output.writeUInt32(1, userNum);
        }
        UserInfo[] userInfo = this.userInfo;
        if (userInfo != null && userInfo.length > 0) {
            int i = 0;
            while (true) {
                UserInfo[] infos = this.userInfo;
                if (i >= infos.length) {
                    break;
                }
                UserInfo element = infos[i];
                if (element != null) {
                    output.writeMessage(2, element);
                }
                i++;
            }
        }
        int curTs = this.curTs;
        if (curTs != 0) {
            output.writeUInt32(3, curTs);
        }
        super.writeTo(output);
    }

    @Override
    public UserList mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            if (tag == 8) {
                this.userNum = input.readUInt32();
            } else if (tag == 18) {
                // Counts how many field-2 entries follow back to back, starting with the current
                // one. It leaves the input at that entry, so all of them can be read into one
                // allocation.
                int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                UserInfo[] existing = this.userInfo;
                int index = existing == null ? 0 : existing.length;
                // For example, 2 existing users and 3 new entries give an array of 5, with the old
                // users copied into slots 0 and 1.
                int newLength = arrayLength + index;
                UserInfo[] newArray = new UserInfo[newLength];
                if (index != 0) {
                    System.arraycopy(existing, 0, newArray, 0, index);
                }
                // Every entry but the last is followed by the tag of the next one.
                for (; index < newLength - 1; index++) {
                    newArray[index] = new UserInfo();
                    input.readMessage(newArray[index]);
                    input.readTag();
                }
                // The last entry is read without consuming a following tag, so the outer readTag()
                // sees whatever comes next.
                newArray[index] = new UserInfo();
                input.readMessage(newArray[index]);
                this.userInfo = newArray;
            } else if (tag != 24) {
                if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            } else {
                this.curTs = input.readUInt32();
            }
        }
    }

    /**
     * Parses a full byte array and throws InvalidProtocolBufferNanoException on malformed data.
     */
    public static UserList parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new UserList(), data);
    }

    /**
     * Parses from a stream until its end or an end-group tag.
     */
    public static UserList parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new UserList().mergeFrom(input);
    }
}
