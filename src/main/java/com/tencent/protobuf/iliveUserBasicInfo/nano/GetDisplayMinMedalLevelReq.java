/*
 * Request message with a single unsigned 32-bit fromType as field 1, encoded only when nonzero.
 * clear zeroes it and marks the cached size unknown. computeSerializedSize adds the tagged varint
 * size under the same nonzero test that writeTo uses. mergeFrom sets fromType from each tag 8,
 * keeping the last one, and passes any other tag to parseUnknownField.
 */
package com.tencent.protobuf.iliveUserBasicInfo.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class GetDisplayMinMedalLevelReq extends MessageNano {
    private static volatile GetDisplayMinMedalLevelReq[] _emptyArray;
    public int fromType;

    public GetDisplayMinMedalLevelReq() {
        clear();
    }

    /**
     * Double-checked lazy creation of one shared zero-length array, guarded by the library's init
     * lock and the volatile field.
     */
    public static GetDisplayMinMedalLevelReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new GetDisplayMinMedalLevelReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public static GetDisplayMinMedalLevelReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new GetDisplayMinMedalLevelReq(), data);
    }

    public GetDisplayMinMedalLevelReq clear() {
        this.fromType = 0;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public int computeSerializedSize() {
        int computeSerializedSize = super.computeSerializedSize();
        int fromType = this.fromType;
        // A zero value costs no bytes; e.g. fromType 1 adds 2 bytes, one tag byte and one data
        // byte.
        return fromType != 0 ? computeSerializedSize + CodedOutputByteBufferNano.computeUInt32Size(1, fromType) : computeSerializedSize;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        int fromType = this.fromType;
        if (fromType != 0) {
            output.writeUInt32(1, fromType);
        }
        super.writeTo(output);
    }

    public static GetDisplayMinMedalLevelReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new GetDisplayMinMedalLevelReq().mergeFrom(input);
    }

    @Override
    public GetDisplayMinMedalLevelReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int readTag = input.readTag();
            if (readTag == 0) {
                return this;
            }
            // Inverted test: tags other than 8 go to parseUnknownField, which ends parsing when it
            // returns false; tag 8 falls to the else branch and sets fromType.
            if (readTag != 8) {
                if (!WireFormatNano.parseUnknownField(input, readTag)) {
                    return this;
                }
            } else {
                this.fromType = input.readUInt32();
            }
        }
    }
}
