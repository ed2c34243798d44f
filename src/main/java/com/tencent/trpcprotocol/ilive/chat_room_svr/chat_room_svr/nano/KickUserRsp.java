/*
 * Holds a result code and message in reply to a kick request, with protobuf encoding and decoding.
 * The constructor calls clear, which zeroes the code and sets the message to "".
 * computeSerializedSize and writeTo test those defaults the same way, so default fields take no
 * bytes and the size count matches what writeTo emits. mergeFrom reads fields 1 and 2 until the
 * input ends and skips unknown tags.
 */
package com.tencent.trpcprotocol.ilive.chat_room_svr.chat_room_svr.nano;

/**
 * <pre>
 * 踢人回包
 * </pre>
 */
public final class KickUserRsp extends
        com.google.protobuf.nano.MessageNano {

    /**
     * Shared zero-length array, built once under the library's lazy-init lock.
     */
    private static volatile KickUserRsp[] _emptyArray;
    public static KickUserRsp[] emptyArray() {
        // Lazily initializes the empty array
        if (_emptyArray == null) {
            synchronized (
                    com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new KickUserRsp[0];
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

    public KickUserRsp() {
        clear();
    }

    /**
     * Clear the object for reuse. Returns the object in the cleared state
     * so it can be used conveniently.
     *
     * @return this
     */
    public KickUserRsp clear() {
        retCode = 0;
        retMsg = "";
        // -1 invalidates the cached size so it is recomputed after clearing.
        cachedSize = -1;
        return this;
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // retCode is int32, so a negative code costs ten varint bytes plus the tag; 0 is omitted
        // and reads back as 0.
        if (retCode != 0) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano
                    .computeInt32Size(1, retCode);
        }
        // retMsg must be non-null here and in writeTo, since both call equals on it.
        if (!retMsg.equals("")) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano
                    .computeStringSize(2, retMsg);
        }
        return size;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
            throws java.io.IOException {
        if (retCode != 0) {
            output.writeInt32(1, retCode);
        }
        if (!retMsg.equals("")) {
            output.writeString(2, retMsg);
        }
        super.writeTo(output);
    }

    public static KickUserRsp parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
            throws java.io.IOException {
        return new KickUserRsp().mergeFrom(input);
    }

    @Override
    public KickUserRsp mergeFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
            throws java.io.IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                // readTag yields 0 at end of input.
                case 0:
                    return this;
                default: {
                    // Skips a field this class does not know; parsing stops only on an end-group
                    // tag.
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
            }
        }
    }

    public static KickUserRsp parseFrom(byte[] data)
            throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
        return com.google.protobuf.nano.MessageNano.mergeFrom(new KickUserRsp(), data);
    }
}
