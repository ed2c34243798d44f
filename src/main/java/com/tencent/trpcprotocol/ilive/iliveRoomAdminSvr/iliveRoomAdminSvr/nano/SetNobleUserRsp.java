/*
 * Empty reply with no fields of its own; it exists so callers can build or parse a message of this
 * type. Size and output come from the base class, and parsing skips every field until the input
 * ends.
 */
package com.tencent.trpcprotocol.ilive.iliveRoomAdminSvr.iliveRoomAdminSvr.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class SetNobleUserRsp extends MessageNano {
    private static volatile SetNobleUserRsp[] _emptyArray;

    public SetNobleUserRsp() {
        clear();
    }

    public static SetNobleUserRsp[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new SetNobleUserRsp[0];
                }
            }
        }
        return _emptyArray;
    }

    public static SetNobleUserRsp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new SetNobleUserRsp(), data);
    }

    public SetNobleUserRsp clear() {
        // There are no fields to reset, so only the cached size is marked stale.
        cachedSize = -1;
        return this;
    }

    public static SetNobleUserRsp parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new SetNobleUserRsp().mergeFrom(input);
    }

    @Override
    public SetNobleUserRsp mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            // Stops at end of input (tag 0) or when skipping reports an end-group tag; any other
            // field is read past and dropped.
            if (tag == 0 || !WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }
}
