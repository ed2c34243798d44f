/*
 * Carries one page of users, a nested list message plus a finished flag, and serializes it in the
 * protobuf wire format. writeTo emits the list only when it is non-null and the flag only when it
 * is true, which matches what computeSerializedSize counts. mergeFrom fills fields from the tags
 * it recognises and leaves the rest at their cleared values.
 */
package com.tencent.protobuf.iliveRoomsvr.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class GetUserListPagedRsp extends MessageNano {
    /**
     * Lazily created shared empty array. volatile together with the lock in emptyArray keeps the
     * first publication visible to all threads.
     */
    private static volatile GetUserListPagedRsp[] _emptyArray;
    /**
     * 用户列表
     *
     * @zh-hans 用户列表
     */
    public UserList userList;

    /**
     * 是否结束
     *
     * @zh-hans 是否结束
     */
    public boolean isFinish;

    public static GetUserListPagedRsp[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new GetUserListPagedRsp[0];
                }
            }
        }
        return _emptyArray;
    }

    public GetUserListPagedRsp() {
        clear();
    }

    public GetUserListPagedRsp clear() {
        // null means the list is absent. Both the size path and the write path test for null
        // before touching it.
        userList = null;
        isFinish = false;
        // Resets the memoised size so it cannot go stale after the fields change.
        cachedSize = -1;
        return this;
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (userList != null) {
            // A nested message costs its tag, a length prefix and the child's own size. The child
            // therefore has to be fully set up before the size is asked for.
            size += CodedOutputByteBufferNano.computeMessageSize(1, userList);
        }
        if (isFinish) {
            // false is the default and is left off the wire. true costs 2 bytes: the tag plus a
            // one-byte value.
            size += CodedOutputByteBufferNano.computeBoolSize(2, isFinish);
        }
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (userList != null) {
            output.writeMessage(1, userList);
        }
        if (isFinish) {
            output.writeBool(2, isFinish);
        }
        super.writeTo(output);
    }

    @Override
    public GetUserListPagedRsp mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                // Tag 10 is field 1, length-delimited. An existing list object is reused, so a
                // second occurrence, or mergeFrom on an already filled instance, merges into it
                // instead of replacing it.
                case 10: {
                    if (userList == null) {
                        userList = new UserList();
                    }
                    input.readMessage(userList);
                    break;
                }
                case 16: {
                    // Tag 16 is field 2 as a varint. The last occurrence wins.
                    isFinish = input.readBool();
                    break;
                }
            }
        }
    }

    public static GetUserListPagedRsp parseFrom(byte[] data)
            throws InvalidProtocolBufferNanoException {
        // Parses a complete byte array into a fresh instance. Read errors come out as
        // InvalidProtocolBufferNanoException.
        return MessageNano.mergeFrom(new GetUserListPagedRsp(), data);
    }

    public static GetUserListPagedRsp parseFrom(CodedInputByteBufferNano input)
            throws IOException {
        return new GetUserListPagedRsp().mergeFrom(input);
    }
}
