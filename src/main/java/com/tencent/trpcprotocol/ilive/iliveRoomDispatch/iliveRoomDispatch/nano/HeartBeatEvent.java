/*
 * Carries a heartbeat event holding a single nickname string (protobuf field 1) and converts it
 * between object form and wire bytes. An empty nickname writes nothing. Parsing empty input
 * therefore yields an event whose nick is the empty string rather than null.
 */
package com.tencent.trpcprotocol.ilive.iliveRoomDispatch.iliveRoomDispatch.nano;

import com.google.protobuf.nano.InternalNano;

/**
 * 心跳请求事件
 */
public final class HeartBeatEvent extends com.google.protobuf.nano.MessageNano {

    private static volatile com.tencent.trpcprotocol.ilive.iliveRoomDispatch.iliveRoomDispatch.nano.HeartBeatEvent[] _emptyArray;
    /**
     * Lazily builds one shared zero-length array under the runtime lock and returns it on every
     * later call.
     */
    public static com.tencent.trpcprotocol.ilive.iliveRoomDispatch.iliveRoomDispatch.nano.HeartBeatEvent[] emptyArray() {
        // Lazily initializes the empty array
        if (_emptyArray == null) {
            synchronized (
                InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new com.tencent.trpcprotocol.ilive.iliveRoomDispatch.iliveRoomDispatch.nano.HeartBeatEvent[0];
                }
            }
        }
        return _emptyArray;
    }

    /**
     * 昵称
     */
    public String nick;
    public HeartBeatEvent() {
        clear();
    }

    public com.tencent.trpcprotocol.ilive.iliveRoomDispatch.iliveRoomDispatch.nano.HeartBeatEvent clear() {
        // nick starts non-null because the size and write paths call equals on it.
        nick = "";
        cachedSize = -1;
        return this;
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // The size is one tag byte, a varint length and the UTF-8 bytes. For example, a nickname
        // of two non-ASCII characters at three UTF-8 bytes each costs 1 + 1 + 6 = 8 bytes.
        if (!nick.equals("")) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(1, nick);
        }
        return size;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
            throws java.io.IOException {
        if (!nick.equals("")) {
            output.writeString(1, nick);
        }
        super.writeTo(output);
    }

    @Override
    public com.tencent.trpcprotocol.ilive.iliveRoomDispatch.iliveRoomDispatch.nano.HeartBeatEvent mergeFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
            throws java.io.IOException {
        while (true) {
            int tag = input.readTag();
            // Tag 10 is field 1 length-delimited; if the field appears twice, the last string
            // wins.
            switch (tag) {
                case 0:
                    return this;
                default: {
                    // Skips and discards unknown fields; a false return means an end-group tag
                    // ended this message.
                    if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
                case 10: {
                    nick = input.readString();
                    break;
                }
            }
        }
    }

    /**
     * Parses into a fresh instance, so no earlier state carries over.
     */
    public static com.tencent.trpcprotocol.ilive.iliveRoomDispatch.iliveRoomDispatch.nano.HeartBeatEvent parseFrom(byte[] data)
            throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
        return com.google.protobuf.nano.MessageNano.mergeFrom(new com.tencent.trpcprotocol.ilive.iliveRoomDispatch.iliveRoomDispatch.nano.HeartBeatEvent(), data);
    }

    public static com.tencent.trpcprotocol.ilive.iliveRoomDispatch.iliveRoomDispatch.nano.HeartBeatEvent parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
            throws java.io.IOException {
        return new com.tencent.trpcprotocol.ilive.iliveRoomDispatch.iliveRoomDispatch.nano.HeartBeatEvent().mergeFrom(input);
    }
}
