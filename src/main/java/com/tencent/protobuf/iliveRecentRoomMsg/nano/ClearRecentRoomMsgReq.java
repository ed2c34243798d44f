/*
 * Request message holding one room number in field 1 as an unsigned 64-bit varint, encoded with
 * the protobuf nano runtime. A room number of 0 is the default and is not written, so a request
 * with roomid 0 serializes to zero bytes and parses back as 0.
 */
package com.tencent.protobuf.iliveRecentRoomMsg.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class ClearRecentRoomMsgReq extends MessageNano {
    /**
     * Lazily created shared zero-length array, guarded by double-checked locking on the library
     * lock.
     */
    private static volatile ClearRecentRoomMsgReq[] _emptyArray;

    /**
     * <pre>
     *当前房间号
     * </pre>
     */
    public long roomid;

    public ClearRecentRoomMsgReq() {
        clear();
    }

    public static ClearRecentRoomMsgReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ClearRecentRoomMsgReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public static ClearRecentRoomMsgReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ClearRecentRoomMsgReq(), data);
    }

    public static ClearRecentRoomMsgReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new ClearRecentRoomMsgReq().mergeFrom(input);
    }

    public ClearRecentRoomMsgReq clear() {
        roomid = 0L;
        cachedSize = -1;
        return this;
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // Size and output both skip 0; keeping the two checks identical keeps the computed size
        // equal to what writeTo emits.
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
    public ClearRecentRoomMsgReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                default: {
                    // Other tags are skipped; a false result from an end-group tag stops parsing
                    // and returns what was read so far.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
                // Tag 8 is field 1 with varint wire type; a value above Long.MAX_VALUE arrives as
                // a negative long with the same 64 bits.
                case 8: {
                    roomid = input.readUInt64();
                    break;
                }
            }
        }
    }
}
