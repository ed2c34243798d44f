/*
 * Carries a member-list pull response, made of a nested user list and an end-of-pull flag, and
 * converts it to and from protobuf wire bytes. computeSerializedSize sizes the output, and writeTo
 * fills it with the same fields in the same order. parseFrom hands a fresh instance to mergeFrom.
 * Default values, a null list and a false flag, write no bytes.
 */
package com.tencent.trpcprotocol.ilive.iliveRoomDispatch.iliveRoomDispatch.nano;

import com.google.protobuf.nano.InternalNano;

/**
 * 拉成员列表应答
 */
public final class GetMemberListRsp extends com.google.protobuf.nano.MessageNano {

    private static volatile com.tencent.trpcprotocol.ilive.iliveRoomDispatch.iliveRoomDispatch.nano.GetMemberListRsp[] _emptyArray;
    /**
     * Double-checked locking on the runtime's shared lock builds the zero-length array once.
     * Because the field is volatile, the unlocked first check only sees the array after it is
     * fully built.
     */
    public static com.tencent.trpcprotocol.ilive.iliveRoomDispatch.iliveRoomDispatch.nano.GetMemberListRsp[] emptyArray() {
        // Lazily initializes the empty array
        if (_emptyArray == null) {
            synchronized (
                InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new com.tencent.trpcprotocol.ilive.iliveRoomDispatch.iliveRoomDispatch.nano.GetMemberListRsp[0];
                }
            }
        }
        return _emptyArray;
    }

    /**
     * 观众列表
     */
    public com.tencent.trpcprotocol.ilive.iliveRoomDispatch.iliveRoomDispatch.nano.UserList userList;
    /**
     * 拉取是否结束
     */
    public boolean isEnd;
    public GetMemberListRsp() {
        clear();
    }

    /**
     * Setting cachedSize to -1 marks the cached serialized size as unknown, so it is recomputed
     * after a reset. The constructor relies on clear to set the initial state.
     */
    public com.tencent.trpcprotocol.ilive.iliveRoomDispatch.iliveRoomDispatch.nano.GetMemberListRsp clear() {
        userList = null;
        isEnd = false;
        cachedSize = -1;
        return this;
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (userList != null) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(1, userList);
        }
        // A true flag costs two bytes, one for tag 16 (field 2, varint) and one for the value;
        // false adds nothing.
        if (isEnd != false) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeBoolSize(2, isEnd);
        }
        return size;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
            throws java.io.IOException {
        if (userList != null) {
            output.writeMessage(1, userList);
        }
        if (isEnd != false) {
            output.writeBool(2, isEnd);
        }
        super.writeTo(output);
    }

    @Override
    public com.tencent.trpcprotocol.ilive.iliveRoomDispatch.iliveRoomDispatch.nano.GetMemberListRsp mergeFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
            throws java.io.IOException {
        // Each tag is the field number times eight plus the wire type, so 10 is field 1
        // length-delimited and 16 is field 2 varint. Tag 0 means the input has ended.
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                default: {
                    // Unknown fields are skipped and not stored, so writing the message again
                    // drops them. A false return signals an end-group tag.
                    if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
                case 10: {
                    // Reuses an existing list, so a repeated field 1 merges into it instead of
                    // replacing it.
                    if (userList == null) {
                        userList = new com.tencent.trpcprotocol.ilive.iliveRoomDispatch.iliveRoomDispatch.nano.UserList();
                    }
                    input.readMessage(userList);
                    break;
                }
                case 16: {
                    isEnd = input.readBool();
                    break;
                }
            }
        }
    }

    public static com.tencent.trpcprotocol.ilive.iliveRoomDispatch.iliveRoomDispatch.nano.GetMemberListRsp parseFrom(byte[] data)
            throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
        return com.google.protobuf.nano.MessageNano.mergeFrom(new com.tencent.trpcprotocol.ilive.iliveRoomDispatch.iliveRoomDispatch.nano.GetMemberListRsp(), data);
    }

    public static com.tencent.trpcprotocol.ilive.iliveRoomDispatch.iliveRoomDispatch.nano.GetMemberListRsp parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
            throws java.io.IOException {
        return new com.tencent.trpcprotocol.ilive.iliveRoomDispatch.iliveRoomDispatch.nano.GetMemberListRsp().mergeFrom(input);
    }
}
