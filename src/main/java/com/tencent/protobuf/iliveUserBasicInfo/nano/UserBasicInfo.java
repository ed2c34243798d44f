/*
 * Holds one unsigned 64-bit uin as protobuf field 1 and serializes it with the nano runtime. A
 * zero uin is never written and adds nothing to the computed size. mergeFrom reads it back from
 * tag 8 and skips other fields, so a parsed object with no field 1 keeps the 0 set by clear().
 */
package com.tencent.protobuf.iliveUserBasicInfo.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class UserBasicInfo extends MessageNano {
    private static volatile UserBasicInfo[] _emptyArray;
    /**
     * A signed long that carries an unsigned value; the bit pattern is kept as is through write
     * and read.
     */
    public long uin;

    public UserBasicInfo() {
        clear();
    }

    public static UserBasicInfo[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new UserBasicInfo[0];
                }
            }
        }
        return _emptyArray;
    }

    public static UserBasicInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new UserBasicInfo(), data);
    }

    public UserBasicInfo clear() {
        this.uin = 0;
        this.cachedSize = -1;
        return this;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        long uin = this.uin;
        if (uin != 0) {
            // For example, a uin of 1000 needs two varint bytes plus one tag byte, 3 in total.
            return size + CodedOutputByteBufferNano.computeUInt64Size(1, uin);
        }
        return size;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        long uin = this.uin;
        if (uin != 0) {
            output.writeUInt64(1, uin);
        }
        super.writeTo(output);
    }

    public static UserBasicInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new UserBasicInfo().mergeFrom(input);
    }

    @Override // com.google.protobuf.nano.MessageNano
    public UserBasicInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            if (tag != 8) {
                // Unknown fields are skipped and not stored. A false return means an end-group
                // tag, which ends parsing.
                if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            } else {
                this.uin = input.readUInt64();
            }
        }
    }
}
