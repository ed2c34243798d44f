/*
 * Request message naming one room by number in field 1, encoded with the protobuf nano runtime as
 * an unsigned 64-bit varint. parseFrom creates an instance whose roomid is 0 and lets mergeFrom
 * fill it; writeTo emits the field only for a nonzero roomid.
 */
package com.tencent.protobuf.iliveRecentRoomMsg.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class GetRecentRoomMsgReq extends MessageNano {
    private static volatile GetRecentRoomMsgReq[] _emptyArray;

    /**
     * <pre>
     *当前房间号
     * </pre>
     */
    public long roomid;

    /**
     * The constructor delegates to clear so fresh and reused instances share one definition of the
     * defaults.
     */
    public GetRecentRoomMsgReq() {
        clear();
    }

    public static GetRecentRoomMsgReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new GetRecentRoomMsgReq[0];
                }
            }
        }
        return _emptyArray;
    }

    /**
     * Throws InvalidProtocolBufferNanoException on malformed bytes, such as a truncated varint.
     */
    public static GetRecentRoomMsgReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new GetRecentRoomMsgReq(), data);
    }

    public static GetRecentRoomMsgReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new GetRecentRoomMsgReq().mergeFrom(input);
    }

    public GetRecentRoomMsgReq clear() {
        roomid = 0L;
        cachedSize = -1;
        return this;
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // Example: roomid 300 costs 3 bytes, one for tag 8 and two for the varint 300 (0xAC 0x02).
        if (roomid != 0L) {
            size += CodedOutputByteBufferNano.computeUInt64Size(1, roomid);
        }
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (roomid != 0L) {
            output.writeUInt64(1, roomid);
        }
        super.writeTo(output);
    }

    @Override
    public GetRecentRoomMsgReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                default: {
                    // Unrecognized fields are skipped, so input carrying extra fields still
                    // parses.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
                // Tag 8 is field 1 as a varint; the last occurrence in the input wins.
                case 8: {
                    roomid = input.readUInt64();
                    break;
                }
            }
        }
    }
}
