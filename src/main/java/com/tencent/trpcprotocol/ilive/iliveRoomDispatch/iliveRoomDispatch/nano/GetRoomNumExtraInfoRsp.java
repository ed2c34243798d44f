/*
 * Carries the answer to the room-count extra-info request: retcode and fakeTotalPeople, written as
 * uint32 fields 1 and 2. Zero values are omitted when writing, so a parsed response missing either
 * field reports 0. An explicit 0 cannot be told apart from an absent field.
 */
package com.tencent.trpcprotocol.ilive.iliveRoomDispatch.iliveRoomDispatch.nano;

import com.google.protobuf.nano.InternalNano;

/**
 * 拉取房间人数附加信息应答
 */
public final class GetRoomNumExtraInfoRsp extends com.google.protobuf.nano.MessageNano {

    private static volatile com.tencent.trpcprotocol.ilive.iliveRoomDispatch.iliveRoomDispatch.nano.GetRoomNumExtraInfoRsp[] _emptyArray;
    /**
     * Creates the zero-length array at most once, under the runtime's shared lock, and returns
     * that instance afterwards.
     */
    public static com.tencent.trpcprotocol.ilive.iliveRoomDispatch.iliveRoomDispatch.nano.GetRoomNumExtraInfoRsp[] emptyArray() {
        // Lazily initializes the empty array
        if (_emptyArray == null) {
            synchronized (
                InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new com.tencent.trpcprotocol.ilive.iliveRoomDispatch.iliveRoomDispatch.nano.GetRoomNumExtraInfoRsp[0];
                }
            }
        }
        return _emptyArray;
    }

    /**
     * 返回码
     */
    public int retcode;
    /**
     * 伪造的在线人数
     */
    public int fakeTotalPeople;
    public GetRoomNumExtraInfoRsp() {
        clear();
    }

    public com.tencent.trpcprotocol.ilive.iliveRoomDispatch.iliveRoomDispatch.nano.GetRoomNumExtraInfoRsp clear() {
        // Both values reset to 0, the same value an absent field parses to.
        retcode = 0;
        fakeTotalPeople = 0;
        cachedSize = -1;
        return this;
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // uint32 values live in a Java int and are sized as a raw varint. For example, 100 takes
        // one tag byte plus one value byte, 300 takes three bytes in total, and a negative int
        // takes one tag byte plus five.
        if (retcode != 0) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeUInt32Size(1, retcode);
        }
        if (fakeTotalPeople != 0) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeUInt32Size(2, fakeTotalPeople);
        }
        return size;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
            throws java.io.IOException {
        // Write order and conditions mirror computeSerializedSize, so the computed size matches
        // the bytes actually produced.
        if (retcode != 0) {
            output.writeUInt32(1, retcode);
        }
        if (fakeTotalPeople != 0) {
            output.writeUInt32(2, fakeTotalPeople);
        }
        super.writeTo(output);
    }

    @Override
    public com.tencent.trpcprotocol.ilive.iliveRoomDispatch.iliveRoomDispatch.nano.GetRoomNumExtraInfoRsp mergeFrom(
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
                    // readUInt32 returns the raw 32 bits in an int, so values above 2^31 - 1
                    // appear negative in Java.
                    retcode = input.readUInt32();
                    break;
                }
                // Tag 16 is field 2 with the varint wire type.
                case 16: {
                    fakeTotalPeople = input.readUInt32();
                    break;
                }
            }
        }
    }

    public static com.tencent.trpcprotocol.ilive.iliveRoomDispatch.iliveRoomDispatch.nano.GetRoomNumExtraInfoRsp parseFrom(byte[] data)
            throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
        return com.google.protobuf.nano.MessageNano.mergeFrom(new com.tencent.trpcprotocol.ilive.iliveRoomDispatch.iliveRoomDispatch.nano.GetRoomNumExtraInfoRsp(), data);
    }

    public static com.tencent.trpcprotocol.ilive.iliveRoomDispatch.iliveRoomDispatch.nano.GetRoomNumExtraInfoRsp parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
            throws java.io.IOException {
        return new com.tencent.trpcprotocol.ilive.iliveRoomDispatch.iliveRoomDispatch.nano.GetRoomNumExtraInfoRsp().mergeFrom(input);
    }
}
