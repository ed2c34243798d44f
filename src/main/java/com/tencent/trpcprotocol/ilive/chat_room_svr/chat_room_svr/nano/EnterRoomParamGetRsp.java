/*
 * Carries a reply made of one int32 result code and five strings, and converts it to and from
 * protobuf wire format. clear, run by the constructor, sets the code to 0 and every string to "".
 * The size and write methods rely on that, because they call equals on each string, so the strings
 * must stay non-null. Both output methods skip defaults and emit fields 1 to 6 in number order.
 * mergeFrom overwrites each field it meets, so a field repeated in the input keeps its last value.
 */
package com.tencent.trpcprotocol.ilive.chat_room_svr.chat_room_svr.nano;

/**
 * <pre>
 * 房间参数返回
 * </pre>
 */
public final class EnterRoomParamGetRsp extends
        com.google.protobuf.nano.MessageNano {

    /**
     * Lazily built shared zero-length array; the volatile read and the second null check under the
     * lock mean only one instance gets published.
     */
    private static volatile EnterRoomParamGetRsp[] _emptyArray;
    public static EnterRoomParamGetRsp[] emptyArray() {
        // Lazily initializes the empty array
        if (_emptyArray == null) {
            synchronized (
                    com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new EnterRoomParamGetRsp[0];
                }
            }
        }
        return _emptyArray;
    }

    /**
     * <pre>
     * 错误码
     * </pre>
     *
     * <code>int32 retCode = 1;</code>
     */
    public int retCode;

    /**
     * <pre>
     * 错误信息
     * </pre>
     *
     * <code>string retMsg = 2;</code>
     */
    public String retMsg;

    /**
     * <pre>
     * trtc 用户id
     * </pre>
     *
     * <code>string trtcUserId = 3;</code>
     */
    public String trtcUserId;

    /**
     * <pre>
     * trtc sig
     * </pre>
     *
     * <code>string trtcSig = 4;</code>
     */
    public String trtcSig;

    /**
     * <pre>
     * 流id
     * </pre>
     *
     * <code>string streamId = 5;</code>
     */
    public String streamId;

    /**
     * <code>string trtcStr = 6;</code>
     */
    public String trtcStr;

    public EnterRoomParamGetRsp() {
        clear();
    }

    /**
     * Clear the object for reuse. Returns the object in the cleared state
     * so it can be used conveniently.
     *
     * @return this
     */
    public EnterRoomParamGetRsp clear() {
        retCode = 0;
        retMsg = "";
        trtcUserId = "";
        trtcSig = "";
        streamId = "";
        trtcStr = "";
        // Resets the cached size to -1 so the next size query recomputes it instead of returning a
        // stale count.
        cachedSize = -1;
        return this;
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // A negative retCode is encoded as a ten-byte sign-extended varint, so retCode -1 adds 1 +
        // 10 = 11 bytes while retCode 1 adds 2.
        if (retCode != 0) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano
                    .computeInt32Size(1, retCode);
        }
        if (!retMsg.equals("")) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano
                    .computeStringSize(2, retMsg);
        }
        if (!trtcUserId.equals("")) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano
                    .computeStringSize(3, trtcUserId);
        }
        if (!trtcSig.equals("")) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano
                    .computeStringSize(4, trtcSig);
        }
        if (!streamId.equals("")) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano
                    .computeStringSize(5, streamId);
        }
        if (!trtcStr.equals("")) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano
                    .computeStringSize(6, trtcStr);
        }
        return size;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
            throws java.io.IOException {
        // The conditions here must match computeSerializedSize exactly, since the output buffer is
        // sized from that count.
        if (retCode != 0) {
            output.writeInt32(1, retCode);
        }
        if (!retMsg.equals("")) {
            output.writeString(2, retMsg);
        }
        if (!trtcUserId.equals("")) {
            output.writeString(3, trtcUserId);
        }
        if (!trtcSig.equals("")) {
            output.writeString(4, trtcSig);
        }
        if (!streamId.equals("")) {
            output.writeString(5, streamId);
        }
        if (!trtcStr.equals("")) {
            output.writeString(6, trtcStr);
        }
        super.writeTo(output);
    }

    public static EnterRoomParamGetRsp parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
            throws java.io.IOException {
        return new EnterRoomParamGetRsp().mergeFrom(input);
    }

    @Override
    public EnterRoomParamGetRsp mergeFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
            throws java.io.IOException {
        while (true) {
            int tag = input.readTag();
            // Each tag packs field number and wire type as (number << 3) | type: 8 is field 1 as a
            // varint, and 18 is field 2 as a length-delimited value.
            switch (tag) {
                // readTag returns 0 at the end of input, which ends the parse.
                case 0:
                    return this;
                default: {
                    // Unrecognized tags are skipped; parseUnknownField returns false only for an
                    // end-group tag, which also stops this message.
                    if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
                case 8: {
                    retCode = input.readInt32();
                    break;
                }
                case 18: {
                    retMsg = input.readString();
                    break;
                }
                case 26: {
                    trtcUserId = input.readString();
                    break;
                }
                case 34: {
                    trtcSig = input.readString();
                    break;
                }
                case 42: {
                    streamId = input.readString();
                    break;
                }
                case 50: {
                    trtcStr = input.readString();
                    break;
                }
            }
        }
    }

    /**
     * Parses the whole byte array into a new reply; malformed input is reported as
     * InvalidProtocolBufferNanoException.
     */
    public static EnterRoomParamGetRsp parseFrom(byte[] data)
            throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
        return com.google.protobuf.nano.MessageNano.mergeFrom(new EnterRoomParamGetRsp(), data);
    }
}
