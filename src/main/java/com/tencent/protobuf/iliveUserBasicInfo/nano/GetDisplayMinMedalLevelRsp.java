/*
 * Response message with two unsigned 32-bit scalars, medalId (field 1) and result (field 2), each
 * written only when nonzero and in field-number order. computeSerializedSize mirrors writeTo's
 * conditions so the two totals agree. mergeFrom overwrites each field on its tag, 8 or 16, so the
 * last value read wins, and a zero value reads back the same as an absent one.
 */
package com.tencent.protobuf.iliveUserBasicInfo.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class GetDisplayMinMedalLevelRsp extends MessageNano {
    private static volatile GetDisplayMinMedalLevelRsp[] _emptyArray;
    public int medalId;
    public int result;

    public GetDisplayMinMedalLevelRsp() {
        clear();
    }

    /**
     * Double-checked lazy creation of one shared zero-length array, guarded by the library's init
     * lock and the volatile field.
     */
    public static GetDisplayMinMedalLevelRsp[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new GetDisplayMinMedalLevelRsp[0];
                }
            }
        }
        return _emptyArray;
    }

    public static GetDisplayMinMedalLevelRsp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new GetDisplayMinMedalLevelRsp(), data);
    }

    public GetDisplayMinMedalLevelRsp clear() {
        this.medalId = 0;
        this.result = 0;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public int computeSerializedSize() {
        int computeSerializedSize = super.computeSerializedSize();
        int medalId = this.medalId;
        if (medalId != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeUInt32Size(1, medalId);
        }
        int result = this.result;
        // e.g. medalId 300 with result 0 gives 1 tag byte plus 2 varint bytes, 3 in total, since
        // zero fields add nothing.
        return result != 0 ? computeSerializedSize + CodedOutputByteBufferNano.computeUInt32Size(2, result) : computeSerializedSize;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        int medalId = this.medalId;
        if (medalId != 0) {
            output.writeUInt32(1, medalId);
        }
        int result = this.result;
        if (result != 0) {
            output.writeUInt32(2, result);
        }
        super.writeTo(output);
    }

    public static GetDisplayMinMedalLevelRsp parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new GetDisplayMinMedalLevelRsp().mergeFrom(input);
    }

    @Override
    public GetDisplayMinMedalLevelRsp mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int readTag = input.readTag();
            if (readTag == 0) {
                return this;
            }
            if (readTag == 8) {
                this.medalId = input.readUInt32();
            } else if (readTag == 16) {
                this.result = input.readUInt32();
            } else if (!WireFormatNano.parseUnknownField(input, readTag)) {
                // Reached when parseUnknownField declines to skip the tag; parsing ends and keeps
                // the fields already read.
                return this;
            }
        }
    }
}
