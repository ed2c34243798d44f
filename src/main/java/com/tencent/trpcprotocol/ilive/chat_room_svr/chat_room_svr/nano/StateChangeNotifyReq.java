/*
 * Encodes and decodes a state-change notice over protobuf wire format: a user uid, a room id, a
 * chat id and an int32 state value. All four fields are singular. writeTo emits them in field
 * order 1 to 4 and leaves out any at 0 or "", and computeSerializedSize applies the same tests so
 * its count matches. mergeFrom overwrites each field as its tag appears and returns at end of
 * input. Parsing into an existing instance therefore keeps fields that are absent from the input.
 */
package com.tencent.trpcprotocol.ilive.chat_room_svr.chat_room_svr.nano;

/**
 * <pre>
 * 状态变化通知请求
 * </pre>
 */
public final class StateChangeNotifyReq extends
        com.google.protobuf.nano.MessageNano {

    /**
     * Lazily created shared zero-length array, guarded by double-checked locking.
     */
    private static volatile StateChangeNotifyReq[] _emptyArray;
    public static StateChangeNotifyReq[] emptyArray() {
        // Lazily initializes the empty array
        if (_emptyArray == null) {
            synchronized (
                    com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new StateChangeNotifyReq[0];
                }
            }
        }
        return _emptyArray;
    }

    /**
     * <pre>
     * 用户uid
     * </pre>
     *
     * <code>uint64 uid = 1;</code>
     */
    public long uid;

    /**
     * <pre>
     * 房间id
     * </pre>
     *
     * <code>uint64 roomId = 2;</code>
     */
    public long roomId;

    /**
     * <code>string chatId = 3;</code>
     */
    public String chatId;

    /**
     * <pre>
     * 状态变化
     * </pre>
     *
     * <code>int32 stateChange = 4;</code>
     */
    public int stateChange;

    public StateChangeNotifyReq() {
        clear();
    }

    /**
     * Clear the object for reuse. Returns the object in the cleared state
     * so it can be used conveniently.
     *
     * @return this
     */
    public StateChangeNotifyReq clear() {
        uid = 0L;
        roomId = 0L;
        chatId = "";
        stateChange = 0;
        // Marks the cached size stale so it is recomputed on the next query.
        cachedSize = -1;
        return this;
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // uid and roomId are uint64 values held in a signed long; values at or above 2^63 appear
        // negative in Java and encode as ten-byte varints.
        if (uid != 0L) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano
                    .computeUInt64Size(1, uid);
        }
        if (roomId != 0L) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano
                    .computeUInt64Size(2, roomId);
        }
        if (!chatId.equals("")) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano
                    .computeStringSize(3, chatId);
        }
        // A stateChange of 0 is not written, so after parsing it cannot be told apart from an
        // absent field.
        if (stateChange != 0) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano
                    .computeInt32Size(4, stateChange);
        }
        return size;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
            throws java.io.IOException {
        if (uid != 0L) {
            output.writeUInt64(1, uid);
        }
        if (roomId != 0L) {
            output.writeUInt64(2, roomId);
        }
        if (!chatId.equals("")) {
            output.writeString(3, chatId);
        }
        if (stateChange != 0) {
            output.writeInt32(4, stateChange);
        }
        super.writeTo(output);
    }

    public static StateChangeNotifyReq parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
            throws java.io.IOException {
        return new StateChangeNotifyReq().mergeFrom(input);
    }

    @Override
    public StateChangeNotifyReq mergeFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
            throws java.io.IOException {
        while (true) {
            int tag = input.readTag();
            // Tags combine field number and wire type: 8, 16 and 32 are fields 1, 2 and 4 as
            // varints, and 26 is field 3 as a length-delimited value.
            switch (tag) {
                case 0:
                    return this;
                default: {
                    // Unknown fields are skipped; an end-group tag returns early.
                    if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
                case 8: {
                    uid = input.readUInt64();
                    break;
                }
                case 16: {
                    roomId = input.readUInt64();
                    break;
                }
                case 26: {
                    chatId = input.readString();
                    break;
                }
                case 32: {
                    stateChange = input.readInt32();
                    break;
                }
            }
        }
    }

    /**
     * Decodes a whole byte array into a new instance; malformed data surfaces as
     * InvalidProtocolBufferNanoException.
     */
    public static StateChangeNotifyReq parseFrom(byte[] data)
            throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
        return com.google.protobuf.nano.MessageNano.mergeFrom(new StateChangeNotifyReq(), data);
    }
}
