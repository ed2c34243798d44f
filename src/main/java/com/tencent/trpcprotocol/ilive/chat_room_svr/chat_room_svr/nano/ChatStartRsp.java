/*
 * Carries a result code and a result message as a protobuf message with int32 field 1 and string
 * field 2. clear sets 0 and the empty string. computeSerializedSize and writeTo both leave those
 * defaults off the wire, so a reply with both at default serializes to zero bytes. mergeFrom fills
 * the fields back by tag until the input ends.
 */
package com.tencent.trpcprotocol.ilive.chat_room_svr.chat_room_svr.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

public final class ChatStartRsp extends MessageNano {
    private static volatile ChatStartRsp[] _emptyArray;
    public int retCode;
    /**
     * Must never be null, because the size and write methods call equals on it.
     */
    public String retMsg;

    public static ChatStartRsp[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ChatStartRsp[0];
                }
            }
        }
        return _emptyArray;
    }

    public ChatStartRsp() {
        clear();
    }

    public ChatStartRsp clear() {
        retCode = 0;
        retMsg = "";
        // -1 means the size is not yet known, so it is measured again after the reset.
        cachedSize = -1;
        return this;
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // Worked size: retCode 5 and retMsg "ok" give 2 bytes for field 1 (tag and varint) plus 4
        // for field 2 (tag, length, two characters), so 6 in total. A negative code takes a
        // 10-byte varint.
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
        // The conditions here must stay in step with computeSerializedSize.
        if (retCode != 0) {
            output.writeInt32(1, retCode);
        }
        if (!retMsg.equals("")) {
            output.writeString(2, retMsg);
        }
        super.writeTo(output);
    }

    @Override
    public ChatStartRsp mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
        while (true) {
            int tag = input.readTag();
            // readTag returns 0 once the input is used up.
            if (tag == 0) {
                break;
            }
            // 8 is field 1 as a varint and 18 is field 2 as length-delimited. Every other tag goes
            // to parseUnknownField.
            if (tag != 8) {
                if (tag != 18) {
                    // parseUnknownField skips the field and returns false only on an end-group
                    // tag, which stops this message early.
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
     * This overload also checks that the data ended cleanly, and throws
     * InvalidProtocolBufferNanoException if reading stopped early.
     */
    public static ChatStartRsp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ChatStartRsp(), data);
    }

    public static ChatStartRsp parseFrom(CodedInputByteBufferNano input) throws java.io.IOException {
        return new ChatStartRsp().mergeFrom(input);
    }
}
