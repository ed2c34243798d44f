/*
 * Holds a request made of a 64-bit room id and a 32-bit start index, and converts it to and from
 * the protobuf wire format. clear sets both fields to zero. computeSerializedSize and writeTo must
 * skip the same fields. mergeFrom reads tags until the input ends. A zero field is never written,
 * so a zero value and a missing field decode the same way.
 */
package com.tencent.protobuf.iliveRoomsvr.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class GetUserListPagedReq extends MessageNano {
    /**
     * Shared zero-length array built on first use. It is volatile so that the double-checked
     * locking in emptyArray hands other threads a fully built array.
     */
    private static volatile GetUserListPagedReq[] _emptyArray;
    /**
     * 子房间id
     *
     * @zh-hans 子房间id
     */
    public long subRoomid;

    /**
     * 起始坐标值
     *
     * @zh-hans 起始坐标值
     */
    public int index;

    public static GetUserListPagedReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new GetUserListPagedReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public GetUserListPagedReq() {
        // Every new instance starts from the defaults that clear sets.
        clear();
    }

    public GetUserListPagedReq clear() {
        subRoomid = 0L;
        index = 0;
        // -1 marks the cached serialized size as stale, so the next size query recomputes it after
        // the reset.
        cachedSize = -1;
        return this;
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (subRoomid != 0L) {
            // The cost is one tag byte plus the varint. For example, subRoomid 300 takes 1 + 2 = 3
            // bytes.
            size += CodedOutputByteBufferNano.computeUInt64Size(1, subRoomid);
        }
        if (index != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(2, index);
        }
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (subRoomid != 0L) {
            output.writeUInt64(1, subRoomid);
        }
        if (index != 0) {
            output.writeUInt32(2, index);
        }
        // The base class's part is written after the known fields, in the same order that
        // computeSerializedSize adds it.
        super.writeTo(output);
    }

    @Override
    public GetUserListPagedReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            // Tag 8 is field 1 as a varint and tag 16 is field 2 as a varint. 0 means the input is
            // used up.
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                default: {
                    // Unknown fields are skipped rather than rejected. A false result ends parsing
                    // and returns what has been read so far.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
                case 8: {
                    // A repeated occurrence overwrites the earlier value, so the last one wins.
                    subRoomid = input.readUInt64();
                    break;
                }
                case 16: {
                    index = input.readUInt32();
                    break;
                }
            }
        }
    }

    public static GetUserListPagedReq parseFrom(byte[] data)
            throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new GetUserListPagedReq(), data);
    }

    public static GetUserListPagedReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new GetUserListPagedReq().mergeFrom(input);
    }
}
