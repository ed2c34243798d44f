/*
 * Request message that carries one optional embedded HippoMsgChat in field 1, encoded with the
 * protobuf nano runtime. Callers fill hippoMsg, and computeSerializedSize and writeTo emit it only
 * when it is non-null. parseFrom builds a fresh instance and feeds it to mergeFrom, which reads
 * tags until readTag returns 0 at the end of the input.
 */
package com.tencent.protobuf.iliveRecentRoomMsg.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import com.tencent.protobuf.iliveWordSvr.nano.HippoMsgChat;

import java.io.IOException;

public final class AddHippoMsgChatReq extends MessageNano {
    /**
     * Shared zero-length array, created lazily under the library's init lock; the field is
     * volatile so the double-checked null test sees a fully built array.
     */
    private static volatile AddHippoMsgChatReq[] _emptyArray;

    public HippoMsgChat hippoMsg;

    public AddHippoMsgChatReq() {
        clear();
    }

    public static AddHippoMsgChatReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new AddHippoMsgChatReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public static AddHippoMsgChatReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new AddHippoMsgChatReq(), data);
    }

    public static AddHippoMsgChatReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new AddHippoMsgChatReq().mergeFrom(input);
    }

    public AddHippoMsgChatReq clear() {
        // Null means the field is absent, so neither the size nor the output includes it;
        // cachedSize -1 marks any previously computed size as stale.
        hippoMsg = null;
        cachedSize = -1;
        return this;
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (hippoMsg != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, hippoMsg);
        }
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (hippoMsg != null) {
            output.writeMessage(1, hippoMsg);
        }
        super.writeTo(output);
    }

    @Override
    public AddHippoMsgChatReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                default: {
                    // Unknown tags are skipped and discarded; parseUnknownField returns false on
                    // an end-group tag, which ends this message.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
                // Tag 10 is field 1 with wire type 2 (1 << 3 | 2), a length-delimited message; if
                // the field repeats in the input, readMessage merges into the existing object
                // instead of replacing it.
                case 10: {
                    if (hippoMsg == null) {
                        hippoMsg = new HippoMsgChat();
                    }
                    input.readMessage(hippoMsg);
                    break;
                }
            }
        }
    }
}
