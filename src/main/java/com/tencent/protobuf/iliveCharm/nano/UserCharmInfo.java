/*
 * Holds one user's charm record: a uin in field 1, a 32-bit charm in field 2 and a 64-bit charm in
 * field 3, all unsigned varints, and encodes and decodes it through the nano protobuf runtime.
 * clear resets every field to zero, and zero fields are left out of both the size count and the
 * written bytes, so the two agree. mergeFrom overwrites a field each time its tag reappears, so
 * the last value on the wire wins, and it skips tags it does not know.
 */
package com.tencent.protobuf.iliveCharm.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class UserCharmInfo extends MessageNano {
    /**
     * Zero-length array shared as the default for repeated fields of this type, such as the record
     * list in the batch reply.
     */
    private static volatile UserCharmInfo[] _emptyArray;
    public int charm;
    /**
     * Unsigned 64-bit values sit in a signed long, so values above Long.MAX_VALUE read back as
     * negative.
     */
    public long u64Charm;
    public long uin;

    public UserCharmInfo() {
        clear();
    }

    public static UserCharmInfo[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new UserCharmInfo[0];
                }
            }
        }
        return _emptyArray;
    }

    public static UserCharmInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new UserCharmInfo(), data);
    }

    public UserCharmInfo clear() {
        this.uin = 0;
        this.charm = 0;
        this.u64Charm = 0;
        this.cachedSize = -1;
        return this;
    }

    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.uin != 0) {
            size += CodedOutputByteBufferNano.computeUInt64Size(1, this.uin);
        }
        if (this.charm != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(2, this.charm);
        }
        if (this.u64Charm != 0) {
            return size + CodedOutputByteBufferNano.computeUInt64Size(3, this.u64Charm);
        }
        return size;
    }

    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.uin != 0) {
            output.writeUInt64(1, this.uin);
        }
        if (this.charm != 0) {
            // A negative int is written as its unsigned 32-bit pattern, which takes five varint
            // bytes.
            output.writeUInt32(2, this.charm);
        }
        if (this.u64Charm != 0) {
            output.writeUInt64(3, this.u64Charm);
        }
        super.writeTo(output);
    }

    public static UserCharmInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new UserCharmInfo().mergeFrom(input);
    }

    public UserCharmInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            if (tag == 8) {
                this.uin = input.readUInt64();
            } else if (tag == 16) {
                this.charm = input.readUInt32();
            } else if (tag != 24) {
                // A false return means an end-group tag; parsing stops and returns what was read
                // so far.
                if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            } else {
                this.u64Charm = input.readUInt64();
            }
        }
    }
}
