/*
 * Encodes a two-field paging request, start and num, as unsigned varints in fields 1 and 2 of a
 * protobuf nano message. parseFrom creates a zeroed instance, and mergeFrom overwrites fields as
 * their tags arrive. writeTo and computeSerializedSize both leave out zero fields, so the computed
 * size matches what is written.
 */
package com.tencent.iliveblock.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class GetBlockListReq extends MessageNano {
    private static volatile GetBlockListReq[] _emptyArray;
    public int num;
    public int start;

    public GetBlockListReq() {
        clear();
    }

    /**
     * Double-checked lazy creation of one shared zero-length array.
     */
    public static GetBlockListReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new GetBlockListReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public static GetBlockListReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new GetBlockListReq(), data);
    }

    public static GetBlockListReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new GetBlockListReq().mergeFrom(input);
    }

    /**
     * A cachedSize of -1 means the stored size must be recomputed after these fields change.
     */
    public GetBlockListReq clear() {
        this.start = 0;
        this.num = 0;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public int computeSerializedSize() {
        // For start = 0 and num = 50, only field 2 counts: 1 tag byte plus 1 value byte, 2 bytes
        // in total. Values of 128 and above take 2 or more value bytes.
        int j = super.computeSerializedSize();
        int i = j;
        if (this.start != 0) {
            i = j + CodedOutputByteBufferNano.computeUInt32Size(1, this.start);
        }
        j = i;
        if (this.num != 0) {
            j = i + CodedOutputByteBufferNano.computeUInt32Size(2, this.num);
        }
        return j;
    }

    @Override
    public GetBlockListReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
        for (; ; ) {
            // 8 and 16 are fields 1 and 2 with varint wire type; readTag returns 0 at end of
            // input, which ends the loop.
            int i = input.readTag();
            switch (i) {
                case 0:
                    return this;
                case 8:
                    this.start = input.readUInt32();
                    break;
                case 16:
                    this.num = input.readUInt32();
                    break;
                default:
                    // Other fields are skipped; parsing ends early if parseUnknownField returns
                    // false.
                    if (WireFormatNano.parseUnknownField(input, i)) {
                        break;
                    }
                    return this;
            }
        }
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.start != 0) {
            output.writeUInt32(1, this.start);
        }
        if (this.num != 0) {
            output.writeUInt32(2, this.num);
        }
        super.writeTo(output);
    }
}
