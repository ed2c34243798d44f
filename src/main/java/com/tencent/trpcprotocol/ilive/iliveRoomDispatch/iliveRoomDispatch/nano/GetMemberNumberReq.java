/*
 * Carries a member-count request that holds one room id as protobuf field 1 (uint64). Sizing,
 * writing and parsing all follow the same zero-means-absent rule. A room id of 0 writes nothing,
 * so a parsed request with no field 1 reads back as 0.
 */
package com.tencent.trpcprotocol.ilive.iliveRoomDispatch.iliveRoomDispatch.nano;

import com.google.protobuf.nano.InternalNano;

/**
 * 拉取人数请求
 */
public final class GetMemberNumberReq extends com.google.protobuf.nano.MessageNano {

    private static volatile com.tencent.trpcprotocol.ilive.iliveRoomDispatch.iliveRoomDispatch.nano.GetMemberNumberReq[] _emptyArray;
    /**
     * Builds the shared zero-length array once under the runtime lock; later calls return that
     * same instance.
     */
    public static com.tencent.trpcprotocol.ilive.iliveRoomDispatch.iliveRoomDispatch.nano.GetMemberNumberReq[] emptyArray() {
        // Lazily initializes the empty array
        if (_emptyArray == null) {
            synchronized (
                InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new com.tencent.trpcprotocol.ilive.iliveRoomDispatch.iliveRoomDispatch.nano.GetMemberNumberReq[0];
                }
            }
        }
        return _emptyArray;
    }

    /**
     * 房间ID
     */
    public long roomId;
    public GetMemberNumberReq() {
        clear();
    }

    /**
     * Returns this so calls can chain. Setting cachedSize to -1 forces the next size query to
     * recompute.
     */
    public com.tencent.trpcprotocol.ilive.iliveRoomDispatch.iliveRoomDispatch.nano.GetMemberNumberReq clear() {
        roomId = 0L;
        cachedSize = -1;
        return this;
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // The size of a uint64 varint grows with the value. For a roomId of 300 the varint is two
        // bytes, plus one tag byte, three in total. A negative long is read as an unsigned value
        // above 2^63 and takes ten bytes plus the tag.
        if (roomId != 0L) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeUInt64Size(1, roomId);
        }
        return size;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
            throws java.io.IOException {
        if (roomId != 0L) {
            output.writeUInt64(1, roomId);
        }
        super.writeTo(output);
    }

    @Override
    public com.tencent.trpcprotocol.ilive.iliveRoomDispatch.iliveRoomDispatch.nano.GetMemberNumberReq mergeFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
            throws java.io.IOException {
        // Tag 8 is field 1 with the varint wire type. A later occurrence overwrites an earlier
        // one, so the last room id in the input wins.
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                default: {
                    // Skips fields this message does not know; a false return ends the parse at an
                    // end-group tag.
                    if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
                case 8: {
                    roomId = input.readUInt64();
                    break;
                }
            }
        }
    }

    public static com.tencent.trpcprotocol.ilive.iliveRoomDispatch.iliveRoomDispatch.nano.GetMemberNumberReq parseFrom(byte[] data)
            throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
        return com.google.protobuf.nano.MessageNano.mergeFrom(new com.tencent.trpcprotocol.ilive.iliveRoomDispatch.iliveRoomDispatch.nano.GetMemberNumberReq(), data);
    }

    public static com.tencent.trpcprotocol.ilive.iliveRoomDispatch.iliveRoomDispatch.nano.GetMemberNumberReq parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
            throws java.io.IOException {
        return new com.tencent.trpcprotocol.ilive.iliveRoomDispatch.iliveRoomDispatch.nano.GetMemberNumberReq().mergeFrom(input);
    }
}
