/*
 * Holds a result code and a result message and maps them to protobuf fields 1 (int32) and 2
 * (string). clear resets both to 0 and the empty string. computeSerializedSize and writeTo omit
 * those defaults in the same way. mergeFrom reads tags until end of input, assigning each known
 * field and skipping the rest.
 */
package com.tencent.trpcprotocol.ilive.chat_room_svr.chat_room_svr.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

public final class ChatStopRsp extends MessageNano {
    private static volatile ChatStopRsp[] _emptyArray;
    public int retCode;
    /**
     * Must never be null, because both the size and write methods call equals on it.
     */
    public String retMsg;

    public static ChatStopRsp[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ChatStopRsp[0];
                }
            }
        }
        return _emptyArray;
    }

    public ChatStopRsp() {
        clear();
    }

    public ChatStopRsp clear() {
        retCode = 0;
        retMsg = "";
        // -1 makes the next size request recompute instead of trusting a stale value.
        cachedSize = -1;
        return this;
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // Example: retCode 0 with retMsg "" serializes to 0 bytes. retCode -1 alone costs 11
        // bytes, 1 for the tag and 10 for the sign-extended varint.
        if (retCode != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, retCode);
        }
        if (!retMsg.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, retMsg);
        }
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
        // Must mirror computeSerializedSize's conditions so the measured size matches the written
        // bytes.
        if (retCode != 0) {
            output.writeInt32(1, retCode);
        }
        if (!retMsg.equals("")) {
            output.writeString(2, retMsg);
        }
        super.writeTo(output);
    }

    @Override
    public ChatStopRsp mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
        while (true) {
            int tag = input.readTag();
            // 0 from readTag means the input is exhausted.
            if (tag == 0) {
                break;
            }
            // 8 is field 1 as a varint and 18 is field 2 as length-delimited. Any other tag is
            // handed to parseUnknownField.
            if (tag != 8) {
                if (tag != 18) {
                    // False only on an end-group tag; the fields read so far are kept and
                    // returned.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                } else {
                    retMsg = input.readString();
                }
            } else {
                retCode = input.readInt32();
            }
        }
        return this;
    }

    /**
     * Also verifies that parsing reached the end of the data, throwing
     * InvalidProtocolBufferNanoException otherwise.
     */
    public static ChatStopRsp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ChatStopRsp(), data);
    }

    public static ChatStopRsp parseFrom(CodedInputByteBufferNano input) throws java.io.IOException {
        return new ChatStopRsp().mergeFrom(input);
    }
}
