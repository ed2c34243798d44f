/*
 * Holds a request made of two byte strings and six numeric fields, and converts it to and from
 * protobuf nano wire format. computeSerializedSize, writeTo and mergeFrom use matching field
 * numbers one to eight, so a new field must be added to all three and to clear. Parsing starts
 * from a cleared instance, so any field absent from the input keeps its zero default.
 */
package com.tencent.ilivesdk.avplayerservice.push.ProtocolVideoState.nano;

import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;

public final class GameCircleSetVideoSwitchReq extends
        MessageNano {

    /**
     * Shared zero-length array, created once under the library lock and published through the
     * volatile field.
     */
    private static volatile GameCircleSetVideoSwitchReq[] _emptyArray;

    public static GameCircleSetVideoSwitchReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (
                    InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new GameCircleSetVideoSwitchReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public int operType;
    public int liveType;
    public long openAppid;
    public byte[] sessionid;
    public byte[] uuid;
    public int videoChanel;
    public int sessionGroupid;
    public long uin;

    public GameCircleSetVideoSwitchReq() {
        clear();
    }

    public GameCircleSetVideoSwitchReq clear() {
        // Both byte fields share one empty array, every number resets to zero, and a cachedSize of
        // -1 invalidates any cached size.
        uuid = sessionid = com.google.protobuf.nano.WireFormatNano.EMPTY_BYTES;
        operType = 0;
        liveType = 0;
        openAppid = 0L;
        videoChanel = 0;
        sessionGroupid = 0;
        uin = 0L;
        cachedSize = -1;
        return this;
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeBytesSize(1, uuid);
        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeBytesSize(2, sessionid);
        // Fields 1 to 4 are always emitted, so an operType of 0 still costs a tag and a one-byte
        // varint; fields 5 to 8 are left out when they are zero.
        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeUInt32Size(3, operType);
        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeUInt32Size(4, liveType);
        if (openAppid != 0L) {
            // openAppid and uin are sized as unsigned 64-bit varints, so large values take up to
            // ten bytes.
            size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeUInt64Size(5, openAppid);
        }
        if (videoChanel != 0) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeUInt32Size(6, videoChanel);
        }
        if (sessionGroupid != 0) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeUInt32Size(7, sessionGroupid);
        }
        if (uin != 0L) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeUInt64Size(8, uin);
        }
        return size;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
            throws java.io.IOException {
        // Must list the same fields under the same zero checks as computeSerializedSize, whose
        // result describes the size of this output.
        output.writeBytes(1, uuid);
        output.writeBytes(2, sessionid);
        output.writeUInt32(3, operType);
        output.writeUInt32(4, liveType);
        if (openAppid != 0L) {
            output.writeUInt64(5, openAppid);
        }
        if (videoChanel != 0) {
            output.writeUInt32(6, videoChanel);
        }
        if (sessionGroupid != 0) {
            output.writeUInt32(7, sessionGroupid);
        }
        if (uin != 0L) {
            output.writeUInt64(8, uin);
        }
        // Unknown fields preserved by the base class are written last.
        super.writeTo(output);
    }

    @Override
    public GameCircleSetVideoSwitchReq mergeFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
            throws java.io.IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                // Zero means the input is exhausted. Every other tag is the field number times
                // eight plus the wire type; for example, 48 is field 6 as a varint and 64 is field
                // 8.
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
                    operType = input.readUInt32();
                    break;
                }
                case 32: {
                    liveType = input.readUInt32();
                    break;
                }
                case 40: {
                    openAppid = input.readUInt64();
                    break;
                }
                case 48: {
                    videoChanel = input.readUInt32();
                    break;
                }
                case 56: {
                    sessionGroupid = input.readUInt32();
                    break;
                }
                case 64: {
                    uin = input.readUInt64();
                    break;
                }
                default: {
                    // Unknown tags are skipped; a false return, as for an end-group tag, stops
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

    public static GameCircleSetVideoSwitchReq parseFrom(byte[] data)
            throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
        return com.google.protobuf.nano.MessageNano
                .mergeFrom(new GameCircleSetVideoSwitchReq(), data);
    }

    public static GameCircleSetVideoSwitchReq parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
            throws java.io.IOException {
        return new GameCircleSetVideoSwitchReq()
                .mergeFrom(input);
    }
}
