/*
 * Carries a request for extra room-count information, keyed by a room id (field 1, uint64) and a
 * program id (field 2, string). Each field is written only when it differs from its default, 0 or
 * the empty string, in ascending field order. mergeFrom reads the fields back in whatever order
 * they arrive.
 */
package com.tencent.trpcprotocol.ilive.iliveRoomDispatch.iliveRoomDispatch.nano;

import com.google.protobuf.nano.InternalNano;

/**
 * 拉取房间人数附加信息请求
 */
public final class GetRoomNumExtraInfoReq extends com.google.protobuf.nano.MessageNano {

    private static volatile com.tencent.trpcprotocol.ilive.iliveRoomDispatch.iliveRoomDispatch.nano.GetRoomNumExtraInfoReq[] _emptyArray;
    /**
     * Builds the shared zero-length array once under the runtime lock; later calls skip the lock
     * and return the same instance.
     */
    public static com.tencent.trpcprotocol.ilive.iliveRoomDispatch.iliveRoomDispatch.nano.GetRoomNumExtraInfoReq[] emptyArray() {
        // Lazily initializes the empty array
        if (_emptyArray == null) {
            synchronized (
                InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new com.tencent.trpcprotocol.ilive.iliveRoomDispatch.iliveRoomDispatch.nano.GetRoomNumExtraInfoReq[0];
                }
            }
        }
        return _emptyArray;
    }

    /**
     * 房间id
     */
    public long roomid;
    /**
     * 节目ID
     */
    public String programId;
    public GetRoomNumExtraInfoReq() {
        clear();
    }

    public com.tencent.trpcprotocol.ilive.iliveRoomDispatch.iliveRoomDispatch.nano.GetRoomNumExtraInfoReq clear() {
        roomid = 0L;
        // programId starts as the empty string rather than null, because the size and write paths
        // call equals on it and expect a non-null value.
        programId = "";
        cachedSize = -1;
        return this;
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (roomid != 0L) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeUInt64Size(1, roomid);
        }
        // A string's size is tag plus length prefix plus its UTF-8 byte count. For example, "abc"
        // takes 1 + 1 + 3 = 5 bytes, and each non-ASCII character adds more than one byte.
        if (!programId.equals("")) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(2, programId);
        }
        return size;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
            throws java.io.IOException {
        if (roomid != 0L) {
            output.writeUInt64(1, roomid);
        }
        if (!programId.equals("")) {
            output.writeString(2, programId);
        }
        // Base-class output follows both fields.
        super.writeTo(output);
    }

    @Override
    public com.tencent.trpcprotocol.ilive.iliveRoomDispatch.iliveRoomDispatch.nano.GetRoomNumExtraInfoReq mergeFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
            throws java.io.IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                default: {
                    // Unknown fields are skipped and lost; a false return stops the parse at an
                    // end-group tag.
                    if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
                // Tag 8 is field 1 varint, and tag 18 is field 2 length-delimited.
                case 8: {
                    roomid = input.readUInt64();
                    break;
                }
                case 18: {
                    // Each occurrence replaces the previous string; repeated strings are not
                    // concatenated.
                    programId = input.readString();
                    break;
                }
            }
        }
    }

    public static com.tencent.trpcprotocol.ilive.iliveRoomDispatch.iliveRoomDispatch.nano.GetRoomNumExtraInfoReq parseFrom(byte[] data)
            throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
        return com.google.protobuf.nano.MessageNano.mergeFrom(new com.tencent.trpcprotocol.ilive.iliveRoomDispatch.iliveRoomDispatch.nano.GetRoomNumExtraInfoReq(), data);
    }

    public static com.tencent.trpcprotocol.ilive.iliveRoomDispatch.iliveRoomDispatch.nano.GetRoomNumExtraInfoReq parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
            throws java.io.IOException {
        return new com.tencent.trpcprotocol.ilive.iliveRoomDispatch.iliveRoomDispatch.nano.GetRoomNumExtraInfoReq().mergeFrom(input);
    }
}
