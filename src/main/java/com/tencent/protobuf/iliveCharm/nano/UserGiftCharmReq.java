/*
 * Holds a request that names a user by uin (field 1, unsigned 64-bit) together with a fromType
 * code (field 2, unsigned 32-bit), and converts it to and from protobuf wire format through the
 * nano runtime. Unlike the other messages here, uin is always sized and written, even when zero,
 * while fromType is left out when zero. mergeFrom reads tags until the input ends, overwriting a
 * field each time its tag appears.
 */
package com.tencent.protobuf.iliveCharm.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class UserGiftCharmReq extends MessageNano {
    private static volatile UserGiftCharmReq[] _emptyArray;
    public int fromType;
    public long uin;

    public UserGiftCharmReq() {
        clear();
    }

    public static UserGiftCharmReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new UserGiftCharmReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public static UserGiftCharmReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new UserGiftCharmReq(), data);
    }

    public UserGiftCharmReq clear() {
        this.uin = 0;
        this.fromType = 0;
        this.cachedSize = -1;
        return this;
    }

    public int computeSerializedSize() {
        // uin is counted without a zero check to match writeTo, so a zero uin still costs two
        // bytes: one tag byte and one varint byte.
        int size = super.computeSerializedSize() + CodedOutputByteBufferNano.computeUInt64Size(1, this.uin);
        if (this.fromType != 0) {
            return size + CodedOutputByteBufferNano.computeUInt32Size(2, this.fromType);
        }
        return size;
    }

    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Written unconditionally, so the receiver always sees field 1 present.
        output.writeUInt64(1, this.uin);
        if (this.fromType != 0) {
            output.writeUInt32(2, this.fromType);
        }
        super.writeTo(output);
    }

    public static UserGiftCharmReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new UserGiftCharmReq().mergeFrom(input);
    }

    public UserGiftCharmReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            if (tag == 8) {
                this.uin = input.readUInt64();
            } else if (tag != 16) {
                if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            } else {
                this.fromType = input.readUInt32();
            }
        }
    }
}
