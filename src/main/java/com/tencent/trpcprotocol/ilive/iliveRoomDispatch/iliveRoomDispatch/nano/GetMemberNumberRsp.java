/*
 * Carries a member-count response whose only field is a nested online-count message (field 1), and
 * moves it between object form and protobuf bytes. Sizing, writing and parsing all treat a null
 * numInfo as absent. An empty response therefore serializes to no bytes beyond what the base class
 * adds.
 */
package com.tencent.trpcprotocol.ilive.iliveRoomDispatch.iliveRoomDispatch.nano;

import com.google.protobuf.nano.InternalNano;

/**
 * 拉取应答
 */
public final class GetMemberNumberRsp extends com.google.protobuf.nano.MessageNano {

    private static volatile com.tencent.trpcprotocol.ilive.iliveRoomDispatch.iliveRoomDispatch.nano.GetMemberNumberRsp[] _emptyArray;
    /**
     * Lazily creates one zero-length array under the shared runtime lock and returns it on every
     * later call.
     */
    public static com.tencent.trpcprotocol.ilive.iliveRoomDispatch.iliveRoomDispatch.nano.GetMemberNumberRsp[] emptyArray() {
        // Lazily initializes the empty array
        if (_emptyArray == null) {
            synchronized (
                InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new com.tencent.trpcprotocol.ilive.iliveRoomDispatch.iliveRoomDispatch.nano.GetMemberNumberRsp[0];
                }
            }
        }
        return _emptyArray;
    }

    /**
     * 在线人数信息
     */
    public com.tencent.trpcprotocol.ilive.iliveRoomDispatch.iliveRoomDispatch.nano.RoomUserNumInfo numInfo;
    public GetMemberNumberRsp() {
        clear();
    }

    public com.tencent.trpcprotocol.ilive.iliveRoomDispatch.iliveRoomDispatch.nano.GetMemberNumberRsp clear() {
        // Drops the reference rather than clearing the nested object, so a caller still holding
        // the old RoomUserNumInfo keeps its contents.
        numInfo = null;
        cachedSize = -1;
        return this;
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // The size is tag plus length prefix plus the nested message's own size. An empty but
        // non-null numInfo still costs two bytes: tag 10 and a zero length.
        if (numInfo != null) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(1, numInfo);
        }
        return size;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
            throws java.io.IOException {
        if (numInfo != null) {
            output.writeMessage(1, numInfo);
        }
        // Base-class bytes are written after the known field.
        super.writeTo(output);
    }

    @Override
    public com.tencent.trpcprotocol.ilive.iliveRoomDispatch.iliveRoomDispatch.nano.GetMemberNumberRsp mergeFrom(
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
                case 10: {
                    // A second field 1 in the input merges into the object built from the first,
                    // so nested fields set only in the earlier copy survive.
                    if (numInfo == null) {
                        numInfo = new com.tencent.trpcprotocol.ilive.iliveRoomDispatch.iliveRoomDispatch.nano.RoomUserNumInfo();
                    }
                    // readMessage reads the length prefix and limits the nested parse to that many
                    // bytes.
                    input.readMessage(numInfo);
                    break;
                }
            }
        }
    }

    public static com.tencent.trpcprotocol.ilive.iliveRoomDispatch.iliveRoomDispatch.nano.GetMemberNumberRsp parseFrom(byte[] data)
            throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
        return com.google.protobuf.nano.MessageNano.mergeFrom(new com.tencent.trpcprotocol.ilive.iliveRoomDispatch.iliveRoomDispatch.nano.GetMemberNumberRsp(), data);
    }

    public static com.tencent.trpcprotocol.ilive.iliveRoomDispatch.iliveRoomDispatch.nano.GetMemberNumberRsp parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
            throws java.io.IOException {
        return new com.tencent.trpcprotocol.ilive.iliveRoomDispatch.iliveRoomDispatch.nano.GetMemberNumberRsp().mergeFrom(input);
    }
}
