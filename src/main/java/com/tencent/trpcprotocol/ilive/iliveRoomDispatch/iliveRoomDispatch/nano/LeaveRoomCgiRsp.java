/*
 * Defines a protobuf nano message with no fields. It leaves writeTo and computeSerializedSize to
 * MessageNano, and its mergeFrom only consumes input. The static helpers parse into a new empty
 * instance.
 */
package com.tencent.trpcprotocol.ilive.iliveRoomDispatch.iliveRoomDispatch.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class LeaveRoomCgiRsp extends MessageNano {
    private static volatile LeaveRoomCgiRsp[] _emptyArray;

    public static LeaveRoomCgiRsp[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new LeaveRoomCgiRsp[0];
                }
            }
        }
        return _emptyArray;
    }

    public LeaveRoomCgiRsp() {
        clear();
    }

    public LeaveRoomCgiRsp clear() {
        // With no fields, clearing only marks the cached size as not computed.
        cachedSize = -1;
        return this;
    }

    /**
     * Skips every field until tag 0 marks the end of input or parseUnknownField returns false,
     * such as on an end-group tag. Whatever content arrives is consumed and discarded.
     */
    public LeaveRoomCgiRsp mergeFrom(CodedInputByteBufferNano input) throws IOException {
        int tag;
        do {
            tag = input.readTag();
        } while (tag != 0 && WireFormatNano.parseUnknownField(input, tag));
        return this;
    }

    public static LeaveRoomCgiRsp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new LeaveRoomCgiRsp(), data);
    }

    /**
     * Reads from the stream's current position into a new instance; the stream is left past the
     * consumed fields.
     */
    public static LeaveRoomCgiRsp parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new LeaveRoomCgiRsp().mergeFrom(input);
    }
}
