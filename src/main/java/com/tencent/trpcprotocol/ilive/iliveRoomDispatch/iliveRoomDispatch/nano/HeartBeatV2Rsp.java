/*
 * Defines a protobuf nano message with no fields of its own. It overrides neither writeTo nor
 * computeSerializedSize, so serialization is left entirely to MessageNano, and parsing only
 * consumes input.
 */
package com.tencent.trpcprotocol.ilive.iliveRoomDispatch.iliveRoomDispatch.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class HeartBeatV2Rsp extends MessageNano {
    private static volatile HeartBeatV2Rsp[] _emptyArray;

    public static HeartBeatV2Rsp[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new HeartBeatV2Rsp[0];
                }
            }
        }
        return _emptyArray;
    }

    public HeartBeatV2Rsp() {
        clear();
    }

    public HeartBeatV2Rsp clear() {
        // Only the cached size needs resetting, since there are no fields.
        cachedSize = -1;
        return this;
    }

    /**
     * Reads and discards every field until the input ends (tag 0) or parseUnknownField returns
     * false. Any payload is therefore accepted and nothing from it is kept.
     */
    public HeartBeatV2Rsp mergeFrom(CodedInputByteBufferNano input) throws IOException {
        int tag;
        do {
            tag = input.readTag();
        } while (tag != 0 && WireFormatNano.parseUnknownField(input, tag));
        return this;
    }

    public static HeartBeatV2Rsp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new HeartBeatV2Rsp(), data);
    }

    public static HeartBeatV2Rsp parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new HeartBeatV2Rsp().mergeFrom(input);
    }
}
