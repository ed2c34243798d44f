/*
 * Holds one chat callback event as seven public fields and converts it to and from protocol buffer
 * wire format through the nano runtime. clear() resets every field to its zero value. writeTo and
 * computeSerializedSize walk the same fields in the same order and skip zero or empty ones.
 * mergeFrom reads tagged fields until the input ends, and the parseFrom helpers hand a fresh
 * instance to it.
 */
package com.tencent.protobuf.iliveWordSvr.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class MsgChatCallbackEvent extends MessageNano {
    /**
     * Shared zero-length array, created on first use; volatile so a thread that sees it non-null
     * also sees the finished array.
     */
    private static volatile MsgChatCallbackEvent[] _emptyArray;
    public int callbackType;
    public long roomId;
    public long clientType;
    public long callbackTs;
    public long sourcePlatform;
    public String msgId;
    public long senderUid;

    public static MsgChatCallbackEvent[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                // The second null check inside the lock stops two threads that both passed the
                // first check from each creating an array.
                if (_emptyArray == null) {
                    _emptyArray = new MsgChatCallbackEvent[0];
                }
            }
        }
        return _emptyArray;
    }

    public MsgChatCallbackEvent() {
        clear();
    }

    public MsgChatCallbackEvent clear() {
        roomId = 0;
        clientType = 0;
        callbackTs = 0;
        sourcePlatform = 0;
        callbackType = 0;
        msgId = "";
        senderUid = 0;
        // -1 marks the cached size as unknown, so the next size query recomputes it instead of
        // reusing a stale value.
        cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
            throws IOException {
        // A field equal to its default (0 or empty string) is not written at all, so a reader
        // cannot tell it apart from a field that was never set.
        if (roomId != 0) {
            output.writeUInt64(1, roomId);
        }
        if (clientType != 0) {
            output.writeUInt64(2, clientType);
        }
        if (callbackTs != 0) {
            output.writeInt64(3, callbackTs);
        }
        if (sourcePlatform != 0) {
            output.writeUInt64(4, sourcePlatform);
        }
        if (callbackType != 0) {
            output.writeInt32(5, callbackType);
        }
        // msgId must be non-null here; clear() starts it as the empty string.
        if (!msgId.equals("")) {
            output.writeString(6, msgId);
        }
        if (senderUid != 0) {
            output.writeUInt64(7, senderUid);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        // Each check below must match the one in writeTo, or the computed size will differ from
        // the bytes actually written.
        int size = super.computeSerializedSize();
        if (roomId != 0) {
            size += CodedOutputByteBufferNano.computeUInt64Size(1, roomId);
        }
        if (clientType != 0) {
            size += CodedOutputByteBufferNano.computeUInt64Size(2, clientType);
        }
        if (callbackTs != 0) {
            size += CodedOutputByteBufferNano.computeInt64Size(3, callbackTs);
        }
        if (sourcePlatform != 0) {
            size += CodedOutputByteBufferNano.computeUInt64Size(4, sourcePlatform);
        }
        if (callbackType != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(5, callbackType);
        }
        if (!msgId.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(6, msgId);
        }
        if (senderUid != 0) {
            size += CodedOutputByteBufferNano.computeUInt64Size(7, senderUid);
        }
        return size;
    }

    @Override
    public MsgChatCallbackEvent mergeFrom(
            CodedInputByteBufferNano input) throws IOException {
        while (true) {
            // A tag is the field number shifted left three bits, ORed with the wire type; readTag
            // returns 0 once the input is used up.
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                default: {
                    // Unknown fields are skipped; parseUnknownField returns false on an end-group
                    // tag, which ends this message.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
                // 8 = field 1 << 3 | wire type 0 (varint).
                case 8: {
                    roomId = input.readUInt64();
                    break;
                }
                case 16: {
                    clientType = input.readUInt64();
                    break;
                }
                case 24: {
                    callbackTs = input.readInt64();
                    break;
                }
                case 32: {
                    sourcePlatform = input.readUInt64();
                    break;
                }
                case 40: {
                    // Only 0 and 1 are accepted for callbackType; any other number is read and
                    // dropped, leaving the previous value in place.
                    int value = input.readInt32();
                    switch (value) {
                        case 0:
                        case 1:
                            callbackType = value;
                            break;
                        default:
                            break;
                    }
                    break;
                }
                // 50 = field 6 << 3 | wire type 2 (length-delimited string).
                case 50: {
                    msgId = input.readString();
                    break;
                }
                case 56: {
                    senderUid = input.readUInt64();
                    break;
                }
            }
        }
    }

    public static MsgChatCallbackEvent parseFrom(byte[] data)
            throws InvalidProtocolBufferNanoException {
        // MessageNano.mergeFrom reads the whole array and reports malformed input as
        // InvalidProtocolBufferNanoException.
        return MessageNano.mergeFrom(new MsgChatCallbackEvent(), data);
    }

    public static MsgChatCallbackEvent parseFrom(
            CodedInputByteBufferNano input)
            throws IOException {
        return new MsgChatCallbackEvent().mergeFrom(input);
    }
}
