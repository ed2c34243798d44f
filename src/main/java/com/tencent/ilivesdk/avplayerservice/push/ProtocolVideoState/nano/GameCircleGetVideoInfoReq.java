/*
 * Holds a request message made of two byte-string fields and one unsigned 64-bit number, and
 * converts it to and from protobuf nano wire format. Callers fill the public fields, then
 * serialize with computeSerializedSize and writeTo, which must agree field for field. Parsing goes
 * through parseFrom, which creates a cleared instance and lets mergeFrom overwrite each field as
 * its tag arrives.
 */
package com.tencent.ilivesdk.avplayerservice.push.ProtocolVideoState.nano;

import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;

public final class GameCircleGetVideoInfoReq extends
        MessageNano {

    /**
     * Shared zero-length array, created lazily once; the volatile field plus the second check
     * under the library lock mean no thread sees a half-built array.
     */
    private static volatile GameCircleGetVideoInfoReq[] _emptyArray;

    public static GameCircleGetVideoInfoReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (
                    InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new GameCircleGetVideoInfoReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public long openAppid;
    public byte[] sessionid;
    public byte[] uuid;

    public GameCircleGetVideoInfoReq() {
        clear();
    }

    public GameCircleGetVideoInfoReq clear() {
        // Both byte fields point at the same shared empty array, and a cachedSize of -1 marks any
        // earlier size computation as stale.
        uuid = sessionid = com.google.protobuf.nano.WireFormatNano.EMPTY_BYTES;
        openAppid = 0L;
        cachedSize = -1;
        return this;
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // Byte fields are counted even when empty, so an empty uuid still costs a tag byte and a
        // zero length byte; only openAppid is left out when it is zero.
        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeBytesSize(1, uuid);
        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeBytesSize(2, sessionid);
        if (openAppid != 0L) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeUInt64Size(3, openAppid);
        }
        return size;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
            throws java.io.IOException {
        output.writeBytes(1, uuid);
        output.writeBytes(2, sessionid);
        if (openAppid != 0L) {
            output.writeUInt64(3, openAppid);
        }
        // Unknown fields kept by the base class are written after the known ones.
        super.writeTo(output);
    }

    @Override
    public GameCircleGetVideoInfoReq mergeFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
            throws java.io.IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                // Tag 0 signals the end of input. Every other tag is the field number shifted left
                // three bits plus the wire type, so 24 is field 3 as a varint.
                case 0:
                    return this;
                case 10: {
                    uuid = input.readBytes();
                    break;
                }
                case 18: {
                    sessionid = input.readBytes();
                    break;
                }
                case 24: {
                    openAppid = input.readUInt64();
                    break;
                }
                default: {
                    // Unrecognised tags are skipped; a false result, as for an end-group tag, ends
                    // parsing.
                    if (!com.google.protobuf.nano.WireFormatNano
                            .parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
            }
        }
    }

    public static GameCircleGetVideoInfoReq parseFrom(byte[] data)
            throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
        return com.google.protobuf.nano.MessageNano
                .mergeFrom(new GameCircleGetVideoInfoReq(), data);
    }

    public static GameCircleGetVideoInfoReq parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
            throws java.io.IOException {
        return new GameCircleGetVideoInfoReq()
                .mergeFrom(input);
    }
}
