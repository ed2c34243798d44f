/*
 * Wraps a total count, a timestamp and a list of UserInfo entries into one protocol buffer message
 * for the nano runtime. Fields start at zero, and the list starts as UserInfo's shared empty
 * array. computeSerializedSize and writeTo walk the fields in number order, skipping zero values
 * and null list entries, and must stay in step so the size matches the output. mergeFrom
 * overwrites scalars but appends each run of list entries after any entries already held.
 */
package com.tencent.trpcprotocol.ilive.iliveRoomDispatch.iliveRoomDispatch.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class UserList extends
        MessageNano {

    private static volatile com.tencent.trpcprotocol.ilive.iliveRoomDispatch.iliveRoomDispatch.nano.UserList[] _emptyArray;

    /**
     * Returns a shared zero-length array, built once under the library lock with a second null
     * check and published through the volatile field.
     */
    public static com.tencent.trpcprotocol.ilive.iliveRoomDispatch.iliveRoomDispatch.nano.UserList[] emptyArray() {
        // Lazily initializes the empty array
        if (_emptyArray == null) {
            synchronized (
                    InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new com.tencent.trpcprotocol.ilive.iliveRoomDispatch.iliveRoomDispatch.nano.UserList[0];
                }
            }
        }
        return _emptyArray;
    }

    /**
     * <pre>
     *总人数
     * </pre>
     *
     * <code>uint64 total = 1;</code>
     */
    public long total;

    /**
     * <pre>
     *用户信息
     * </pre>
     *
     * <code>repeated UserInfo userInfo = 2;</code>
     */
    public UserInfo[] userInfo;

    /**
     * <code>uint64 curTs = 3;</code>
     */
    public long curTs;

    public UserList() {
        clear();
    }

    public static com.tencent.trpcprotocol.ilive.iliveRoomDispatch.iliveRoomDispatch.nano.UserList parseFrom(byte[] data)
            throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new com.tencent.trpcprotocol.ilive.iliveRoomDispatch.iliveRoomDispatch.nano.UserList(), data);
    }

    public static com.tencent.trpcprotocol.ilive.iliveRoomDispatch.iliveRoomDispatch.nano.UserList parseFrom(
            CodedInputByteBufferNano input)
            throws IOException {
        return new com.tencent.trpcprotocol.ilive.iliveRoomDispatch.iliveRoomDispatch.nano.UserList().mergeFrom(input);
    }

    public UserList clear() {
        total = 0L;
        // The shared empty array keeps the list non-null. It has no slots to fill, so mergeFrom
        // replaces it with a new array rather than writing into it.
        userInfo = UserInfo.emptyArray();
        curTs = 0L;
        cachedSize = -1;
        return this;
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (total != 0L) {
            size += CodedOutputByteBufferNano
                    .computeUInt64Size(1, total);
        }
        // Each non-null entry counts as its own field-2 record: a tag byte, a length varint and
        // the entry's bytes. Null slots are skipped here and in writeTo alike, so the two stay
        // consistent.
        if (userInfo != null && userInfo.length > 0) {
            for (int i = 0; i < userInfo.length; i++) {
                UserInfo element = userInfo[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano
                            .computeMessageSize(2, element);
                }
            }
        }
        if (curTs != 0L) {
            size += CodedOutputByteBufferNano
                    .computeUInt64Size(3, curTs);
        }
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
            throws IOException {
        if (total != 0L) {
            output.writeUInt64(1, total);
        }
        if (userInfo != null && userInfo.length > 0) {
            for (int i = 0; i < userInfo.length; i++) {
                UserInfo element = userInfo[i];
                if (element != null) {
                    output.writeMessage(2, element);
                }
            }
        }
        if (curTs != 0L) {
            output.writeUInt64(3, curTs);
        }
        super.writeTo(output);
    }

    @Override
    public com.tencent.trpcprotocol.ilive.iliveRoomDispatch.iliveRoomDispatch.nano.UserList mergeFrom(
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
                    total = input.readUInt64();
                    break;
                }
                case 18: {
                    // Counts how many field-2 tags follow back to back, including the one just
                    // read, without consuming them, so the array grows only once per run.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                    // New entries go after existing ones. For example, with 2 entries held and a
                    // run of 3 on the wire, newArray has 5 slots. Slots 2 and 3 are filled in the
                    // loop and slot 4 after it.
                    int i = userInfo == null ? 0 : userInfo.length;
                    UserInfo[] newArray = new UserInfo[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(userInfo, 0, newArray, 0, i);
                    }
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new UserInfo();
                        input.readMessage(newArray[i]);
                        // Consumes the tag between entries, which the count shows is another
                        // field-2 tag, so the next readMessage starts at the entry length.
                        input.readTag();
                    }
                    // Last one without readTag.
                    newArray[i] = new UserInfo();
                    input.readMessage(newArray[i]);
                    userInfo = newArray;
                    break;
                }
                // Tag 24 is field 3 with varint wire type: 3 << 3 | 0.
                case 24: {
                    curTs = input.readUInt64();
                    break;
                }
            }
        }
    }
}
