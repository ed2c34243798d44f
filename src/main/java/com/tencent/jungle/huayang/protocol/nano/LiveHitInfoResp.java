/*
 * Response message holding one integer result code in field 1, serialized to and parsed from the
 * protobuf nano wire format. A code of 0 is the default and is omitted on output, so such a
 * message serializes to zero bytes.
 */
package com.tencent.jungle.huayang.protocol.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class LiveHitInfoResp extends MessageNano {

    /**
     * Lazily created shared zero-length array, guarded by double-checked locking on the
     * library-wide lock.
     */
    private static volatile LiveHitInfoResp[] _emptyArray;

    public static LiveHitInfoResp[] emptyArray() {
        // Lazily initializes the empty array
        if (_emptyArray == null) {
            synchronized (
                    InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new LiveHitInfoResp[0];
                }
            }
        }
        return _emptyArray;
    }

    public int retCode;

    public LiveHitInfoResp() {
        clear();
    }

    /**
     * Resets retCode to the omitted default, and sets cachedSize to -1 so the next size query
     * recomputes.
     */
    public LiveHitInfoResp clear() {
        retCode = 0;
        cachedSize = -1;
        return this;
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // Tag plus varint: a retCode of 1 costs 2 bytes, while 200 needs a two-byte varint and so
        // costs 3.
        if (this.retCode != 0) {
            size += CodedOutputByteBufferNano
                    .computeUInt32Size(1, this.retCode);
        }
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
            throws IOException {
        if (this.retCode != 0) {
            output.writeUInt32(1, this.retCode);
        }
        super.writeTo(output);
    }

    @Override
    public LiveHitInfoResp mergeFrom(
            CodedInputByteBufferNano input) throws IOException {
        // A later tag 8 overwrites an earlier one; unknown tags are skipped, and tag 0 ends the
        // loop.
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
                    this.retCode = input.readUInt32();
                    break;
                }
            }
        }
    }

    /**
     * Parses a whole byte array into a fresh instance; malformed data raises
     * InvalidProtocolBufferNanoException.
     */
    public static LiveHitInfoResp parseFrom(byte[] data)
            throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new LiveHitInfoResp(), data);
    }

    public static LiveHitInfoResp parseFrom(
            CodedInputByteBufferNano input) throws IOException {
        return new LiveHitInfoResp().mergeFrom(input);
    }
}
