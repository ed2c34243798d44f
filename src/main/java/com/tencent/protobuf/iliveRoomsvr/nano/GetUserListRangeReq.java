/*
 * Holds a request for a span of users: a 64-bit room id, a start position and a range length. It
 * encodes these with the protobuf wire format as fields 1 to 3. Any field equal to zero is left
 * out of both computeSerializedSize and writeTo, so the two stay in step. mergeFrom turns the
 * varints it reads back into the three fields.
 */
package com.tencent.protobuf.iliveRoomsvr.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class GetUserListRangeReq extends MessageNano {
    /**
     * Shared zero-length array. volatile makes the double-checked lazy creation in emptyArray
     * publish safely.
     */
    private static volatile GetUserListRangeReq[] _emptyArray;
    /**
     * 子房间id
     *
     * @zh-hans 子房间id
     */
    public long subRoomid;

    /**
     * 位置
     *
     * @zh-hans 位置
     */
    public int pos;

    /**
     * 范围
     *
     * @zh-hans 范围
     */
    public int range;

    public static GetUserListRangeReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new GetUserListRangeReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public GetUserListRangeReq() {
        clear();
    }

    public GetUserListRangeReq clear() {
        subRoomid = 0L;
        pos = 0;
        range = 0;
        // -1 tells the base class that any earlier size result no longer applies.
        cachedSize = -1;
        return this;
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (subRoomid != 0L) {
            size += CodedOutputByteBufferNano.computeUInt64Size(1, subRoomid);
        }
        if (pos != 0) {
            // pos and range are Java ints sent as unsigned 32-bit values. A negative int keeps its
            // bit pattern on the round trip and costs five varint bytes. For example, 1 costs 2
            // bytes with its tag, and -1 costs 6.
            size += CodedOutputByteBufferNano.computeUInt32Size(2, pos);
        }
        if (range != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(3, range);
        }
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (subRoomid != 0L) {
            output.writeUInt64(1, subRoomid);
        }
        if (pos != 0) {
            output.writeUInt32(2, pos);
        }
        if (range != 0) {
            output.writeUInt32(3, range);
        }
        // Base-class output comes last, in the same order as the size computation.
        super.writeTo(output);
    }

    @Override
    public GetUserListRangeReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            // Tags hold the field number shifted left by three, plus the wire type. So 8, 16 and
            // 24 are fields 1, 2 and 3 as varints, and 0 marks the end of the input.
            switch (tag) {
                case 0:
                    return this;
                default: {
                    // Fields this class does not know are skipped. A false result stops the loop
                    // early.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
                case 8: {
                    subRoomid = input.readUInt64();
                    break;
                }
                case 16: {
                    pos = input.readUInt32();
                    break;
                }
                case 24: {
                    // If range appears more than once, the later value replaces the earlier.
                    range = input.readUInt32();
                    break;
                }
            }
        }
    }

    public static GetUserListRangeReq parseFrom(byte[] data)
            throws InvalidProtocolBufferNanoException {
        // Fresh instance per call, so values from an earlier parse never leak in.
        return MessageNano.mergeFrom(new GetUserListRangeReq(), data);
    }

    public static GetUserListRangeReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new GetUserListRangeReq().mergeFrom(input);
    }
}
