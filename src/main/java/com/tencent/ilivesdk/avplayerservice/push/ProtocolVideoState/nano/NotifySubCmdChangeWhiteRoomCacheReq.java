/*
 * Defines a protobuf-nano message with a single uint32 field, cacheIndex at field 1, and converts
 * it to and from the protobuf wire format; the field is always written, even when 0, and
 * mergeFrom() skips every other tag.
 */
package com.tencent.ilivesdk.avplayerservice.push.ProtocolVideoState.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class NotifySubCmdChangeWhiteRoomCacheReq extends MessageNano {
    /**
     * Lazily created shared zero-length array; volatile so the double-checked creation in
     * emptyArray() publishes it to other threads.
     */
    private static volatile NotifySubCmdChangeWhiteRoomCacheReq[] _emptyArray;
    public int cacheIndex;

    public static NotifySubCmdChangeWhiteRoomCacheReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new NotifySubCmdChangeWhiteRoomCacheReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public static NotifySubCmdChangeWhiteRoomCacheReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return (NotifySubCmdChangeWhiteRoomCacheReq) MessageNano.mergeFrom(new NotifySubCmdChangeWhiteRoomCacheReq(), data);
    }

    public NotifySubCmdChangeWhiteRoomCacheReq() {
        clear();
    }

    /**
     * cachedSize -1 marks any stored size as stale so it is recomputed on the next query.
     */
    public NotifySubCmdChangeWhiteRoomCacheReq clear() {
        this.cacheIndex = 0;
        this.cachedSize = -1;
        return this;
    }

    public int computeSerializedSize() {
        // At least 2 bytes, one tag byte plus the varint: cacheIndex 300 takes 1 + 2 = 3 bytes,
        // and a negative int, written as unsigned, takes 1 + 5 = 6.
        return super.computeSerializedSize() + CodedOutputByteBufferNano.computeUInt32Size(1, this.cacheIndex);
    }

    public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        codedOutputByteBufferNano.writeUInt32(1, this.cacheIndex);
        super.writeTo(codedOutputByteBufferNano);
    }

    public static NotifySubCmdChangeWhiteRoomCacheReq parseFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        return new NotifySubCmdChangeWhiteRoomCacheReq().mergeFrom(codedInputByteBufferNano);
    }

    /**
     * Tag 8 is field 1 as a varint; a repeated occurrence overwrites the earlier value, and
     * parsing stops at end of input (tag 0) or when parseUnknownField returns false on an
     * end-group tag.
     */
    public NotifySubCmdChangeWhiteRoomCacheReq mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        while (true) {
            int readTag = codedInputByteBufferNano.readTag();
            if (readTag == 0) {
                return this;
            }
            if (readTag != 8) {
                if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, readTag)) {
                    return this;
                }
            } else {
                this.cacheIndex = codedInputByteBufferNano.readUInt32();
            }
        }
    }
}
