/*
 * Holds a one-field message, a uint32 index at field number 1, and converts it to and from the
 * nano protobuf wire format. The field is written even when 0, so a default instance serialises to
 * two bytes: tag 8, then value 0. mergeFrom reads until the input ends, skips unknown fields, and
 * keeps the last value when tag 8 repeats.
 */
package com.tencent.ilivesdk.avmediaservice.push.ProtocolVideoState.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class NotifySubCmdChangeWhiteRoomCacheReq extends MessageNano {
    /**
     * Zero-length array shared by every emptyArray caller, created once on first use.
     */
    private static volatile NotifySubCmdChangeWhiteRoomCacheReq[] _emptyArray;
    /**
     * A uint32 held in a signed int; values above Integer.MAX_VALUE read back negative.
     */
    public int cacheIndex;

    public NotifySubCmdChangeWhiteRoomCacheReq() {
        clear();
    }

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
        return MessageNano.mergeFrom(new NotifySubCmdChangeWhiteRoomCacheReq(), data);
    }

    public static NotifySubCmdChangeWhiteRoomCacheReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new NotifySubCmdChangeWhiteRoomCacheReq().mergeFrom(input);
    }

    /**
     * Zeroes the index and sets cachedSize to -1 so the next size query recomputes it.
     */
    public NotifySubCmdChangeWhiteRoomCacheReq clear() {
        cacheIndex = 0;
        cachedSize = -1;
        return this;
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // One tag byte plus the varint length of the value, which is 1 to 5 bytes.
        size += CodedOutputByteBufferNano.computeUInt32Size(1, cacheIndex);
        return size;
    }

    @Override
    public NotifySubCmdChangeWhiteRoomCacheReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                default: {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
                case 8: {
                    // A repeated tag overwrites the earlier value.
                    cacheIndex = input.readUInt32();
                    break;
                }
            }
        }
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        output.writeUInt32(1, cacheIndex);
        super.writeTo(output);
    }
}
