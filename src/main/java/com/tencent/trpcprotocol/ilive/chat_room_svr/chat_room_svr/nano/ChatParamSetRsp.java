/*
 * Holds a reply made of a result code, a result message, a chat id and an optional nested
 * LayoutInfo, and converts it to and from the protobuf wire format. The constructor calls clear,
 * so every field starts at its default. computeSerializedSize and writeTo walk fields 1 to 4 in
 * the same order and skip default values, and mergeFrom reads them back by tag. Both parseFrom
 * methods build a fresh instance and hand it to mergeFrom.
 */
package com.tencent.trpcprotocol.ilive.chat_room_svr.chat_room_svr.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import com.tencent.trpcprotocol.ilive.common.chatroom.nano.LayoutInfo;

public final class ChatParamSetRsp extends MessageNano {
    private static volatile ChatParamSetRsp[] _emptyArray;
    public String chatId;
    public LayoutInfo layout;
    public int retCode;
    public String retMsg;

    public static ChatParamSetRsp[] emptyArray() {
        // Double-checked: the unlocked null test avoids the lock once the array exists, and the
        // second test inside the lock stops two threads from each creating one.
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ChatParamSetRsp[0];
                }
            }
        }
        return _emptyArray;
    }

    public ChatParamSetRsp() {
        clear();
    }

    public ChatParamSetRsp clear() {
        retCode = 0;
        retMsg = "";
        chatId = "";
        layout = null;
        // -1 marks the cached size as unknown, so the next size request recomputes it instead of
        // reusing a length from before the reset.
        cachedSize = -1;
        return this;
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // Default values stay off the wire. A retCode of 5 costs 1 tag byte plus 1 varint byte,
        // while 0 costs nothing. A negative int32 is sign-extended to a 10-byte varint.
        if (retCode != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, retCode);
        }
        // retMsg and chatId must never be null, because equals is called on them here and in
        // writeTo.
        if (!retMsg.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, retMsg);
        }
        if (!chatId.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(3, chatId);
        }
        // A null layout means absent. An empty LayoutInfo is still written: 1 tag byte, 1 length
        // byte and no body, so 2 bytes.
        if (layout != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(4, layout);
        }
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
        // The conditions must match computeSerializedSize field for field, or the length measured
        // up front no longer fits the bytes written.
        if (retCode != 0) {
            output.writeInt32(1, retCode);
        }
        if (!retMsg.equals("")) {
            output.writeString(2, retMsg);
        }
        if (!chatId.equals("")) {
            output.writeString(3, chatId);
        }
        if (layout != null) {
            output.writeMessage(4, layout);
        }
        super.writeTo(output);
    }

    @Override
    public ChatParamSetRsp mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
        while (true) {
            int tag = input.readTag();
            // readTag returns 0 at the end of input.
            if (tag == 0) {
                break;
            }
            // A tag is the field number shifted left three bits plus the wire type. 8 is field 1
            // as a varint; 18, 26 and 34 are fields 2, 3 and 4 as length-delimited. A known field
            // sent with another wire type gives a different tag and is skipped.
            if (tag != 8) {
                if (tag != 18) {
                    if (tag != 26) {
                        if (tag != 34) {
                            // Returns false only on an end-group tag, which ends this message
                            // early with what was read so far.
                            if (!WireFormatNano.parseUnknownField(input, tag)) {
                                return this;
                            }
                        } else {
                            // A repeated field 4 merges into the existing LayoutInfo instead of
                            // replacing it.
                            if (layout == null) {
                                layout = new LayoutInfo();
                            }
                            input.readMessage(layout);
                        }
                    } else {
                        chatId = input.readString();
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
     * Unlike the stream overload, this checks that reading stopped at the true end of the data, so
     * an early stop at an end-group tag raises InvalidProtocolBufferNanoException.
     */
    public static ChatParamSetRsp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ChatParamSetRsp(), data);
    }

    public static ChatParamSetRsp parseFrom(CodedInputByteBufferNano input) throws java.io.IOException {
        return new ChatParamSetRsp().mergeFrom(input);
    }
}
