/*
 * Holds the room id and app id of a room-entry request and moves them to and from protobuf wire
 * format. The constructor clears both fields to zero. computeSerializedSize and writeTo walk the
 * same fields in the same order and skip any field still at zero. mergeFrom reads tags until the
 * input ends, so a field sent as zero and a field never sent look the same after parsing. The two
 * parseFrom overloads run mergeFrom on a new instance.
 */
package com.tencent.trpcprotocol.ilive.chat_room_svr.chat_room_svr.nano;

/**
 * <pre>
 * 进入房间请求
 * </pre>
 */
public final class EnterRoomParamGetReq extends
        com.google.protobuf.nano.MessageNano {

    /**
     * Shared zero-length array, created at most once; volatile plus the re-check inside the lock
     * in emptyArray stop two threads from each publishing their own copy.
     */
    private static volatile EnterRoomParamGetReq[] _emptyArray;
    public static EnterRoomParamGetReq[] emptyArray() {
        // Lazily initializes the empty array
        if (_emptyArray == null) {
            synchronized (
                    com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new EnterRoomParamGetReq[0];
                }
            }
        }
        return _emptyArray;
    }

    /**
     * <pre>
     * 房间id
     * </pre>
     *
     * <code>uint64 roomId = 1;</code>
     */
    public long roomId;

    /**
     * <pre>
     * 应用id
     * </pre>
     *
     * <code>uint64 appid = 2;</code>
     */
    public long appid;

    public EnterRoomParamGetReq() {
        clear();
    }

    /**
     * Clear the object for reuse. Returns the object in the cleared state
     * so it can be used conveniently.
     *
     * @return this
     */
    public EnterRoomParamGetReq clear() {
        roomId = 0L;
        appid = 0L;
        // -1 marks the cached encoded size as stale, so it is recomputed after the fields change.
        cachedSize = -1;
        return this;
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // Zero is the proto3 default and is left off the wire; a nonzero id costs one tag byte
        // plus its varint, e.g. roomId 300 adds 1 + 2 = 3 bytes.
        if (roomId != 0L) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano
                    .computeUInt64Size(1, roomId);
        }
        if (appid != 0L) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano
                    .computeUInt64Size(2, appid);
        }
        return size;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
            throws java.io.IOException {
        if (roomId != 0L) {
            output.writeUInt64(1, roomId);
        }
        if (appid != 0L) {
            output.writeUInt64(2, appid);
        }
        super.writeTo(output);
    }

    public static EnterRoomParamGetReq parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
            throws java.io.IOException {
        return new EnterRoomParamGetReq().mergeFrom(input);
    }

    @Override
    public EnterRoomParamGetReq mergeFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
            throws java.io.IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                default: {
                    if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
                case 8: {
                    roomId = input.readUInt64();
                    break;
                }
                case 16: {
                    appid = input.readUInt64();
                    break;
                }
            }
        }
    }

    public static EnterRoomParamGetReq parseFrom(byte[] data)
            throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
        return com.google.protobuf.nano.MessageNano.mergeFrom(new EnterRoomParamGetReq(), data);
    }
}
