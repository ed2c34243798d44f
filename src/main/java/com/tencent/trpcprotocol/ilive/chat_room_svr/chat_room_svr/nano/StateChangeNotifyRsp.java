/*
 * Carries a result code and message answering a state-change notice, and converts it to and from
 * protobuf wire format. clear, called by the constructor, sets defaults of 0 and "", which the
 * size and write paths test identically. Defaults are therefore omitted, and the computed size
 * equals the bytes written. mergeFrom reads tags 8 and 18 (fields 1 and 2) until end of input and
 * skips others.
 */
package com.tencent.trpcprotocol.ilive.chat_room_svr.chat_room_svr.nano;

public final class StateChangeNotifyRsp extends
        com.google.protobuf.nano.MessageNano {

    /**
     * One zero-length array shared by all callers, created on first use under the library lock.
     */
    private static volatile StateChangeNotifyRsp[] _emptyArray;
    public static StateChangeNotifyRsp[] emptyArray() {
        // Lazily initializes the empty array
        if (_emptyArray == null) {
            synchronized (
                    com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new StateChangeNotifyRsp[0];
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

    public StateChangeNotifyRsp() {
        clear();
    }

    /**
     * Clear the object for reuse. Returns the object in the cleared state
     * so it can be used conveniently.
     *
     * @return this
     */
    public StateChangeNotifyRsp clear() {
        retCode = 0;
        retMsg = "";
        // Resets the cached size to -1 so it no longer reflects old field values.
        cachedSize = -1;
        return this;
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // Example: retCode 5 adds 2 bytes (tag plus one varint byte), while retCode -5 adds 11,
        // since negative int32 values are sign-extended to ten bytes.
        if (retCode != 0) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano
                    .computeInt32Size(1, retCode);
        }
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
        // retMsg is written only when non-empty; it must not be null because equals is called on
        // it.
        if (!retMsg.equals("")) {
            output.writeString(2, retMsg);
        }
        super.writeTo(output);
    }

    public static StateChangeNotifyRsp parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
            throws java.io.IOException {
        return new StateChangeNotifyRsp().mergeFrom(input);
    }

    @Override
    public StateChangeNotifyRsp mergeFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
            throws java.io.IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                default: {
                    // Returns early on an end-group tag; other unknown fields are skipped and the
                    // loop continues.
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

    public static StateChangeNotifyRsp parseFrom(byte[] data)
            throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
        return com.google.protobuf.nano.MessageNano.mergeFrom(new StateChangeNotifyRsp(), data);
    }
}
