/*
 * Wraps one unsigned 32-bit result code as protobuf field 1 and moves it between objects and nano
 * wire bytes. clear() sets the result to 0 and invalidates the cached size. writeTo and
 * computeSerializedSize both drop a zero result, and mergeFrom fills the field from tag 8 while
 * skipping others.
 */
package com.tencent.protobuf.iliveUserBasicInfo.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class UserAdornMedalRsp extends MessageNano {
    /**
     * Shared zero-length array, built once under InternalNano.LAZY_INIT_LOCK by emptyArray().
     */
    private static volatile UserAdornMedalRsp[] _emptyArray;
    public int result;

    public UserAdornMedalRsp() {
        clear();
    }

    public static UserAdornMedalRsp[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new UserAdornMedalRsp[0];
                }
            }
        }
        return _emptyArray;
    }

    public static UserAdornMedalRsp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new UserAdornMedalRsp(), data);
    }

    public UserAdornMedalRsp clear() {
        this.result = 0;
        this.cachedSize = -1;
        return this;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        int result = this.result;
        // A negative int is counted as an unsigned 32-bit varint of 5 value bytes, so it takes 6
        // bytes with the tag.
        if (result != 0) {
            return size + CodedOutputByteBufferNano.computeUInt32Size(1, result);
        }
        return size;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        int result = this.result;
        if (result != 0) {
            output.writeUInt32(1, result);
        }
        super.writeTo(output);
    }

    public static UserAdornMedalRsp parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new UserAdornMedalRsp().mergeFrom(input);
    }

    @Override // com.google.protobuf.nano.MessageNano
    public UserAdornMedalRsp mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            if (tag != 8) {
                if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            } else {
                this.result = input.readUInt32();
            }
        }
    }
}
