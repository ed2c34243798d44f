/*
 * Carries a request made of an unsigned 64-bit uid (field 1) and three unsigned 32-bit values,
 * medalId, medalType and opType (fields 2 to 4). It encodes and decodes them with the nano
 * protobuf runtime. Zero values are left off the wire, and computeSerializedSize mirrors writeTo's
 * checks, so the cached size matches the bytes written. Decoding goes through mergeFrom, which
 * both parseFrom overloads call on a fresh instance.
 */
package com.tencent.protobuf.iliveUserBasicInfo.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class UserAdornMedalReq extends MessageNano {
    private static volatile UserAdornMedalReq[] _emptyArray;
    public int medalId;
    public int medalType;
    public int opType;
    /**
     * Held in a signed long. Values at or above 2^63 read as negative but still round-trip
     * unchanged as uint64.
     */
    public long uid;

    public UserAdornMedalReq() {
        clear();
    }

    public static UserAdornMedalReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new UserAdornMedalReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public static UserAdornMedalReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        // Throws InvalidProtocolBufferNanoException when the bytes are not a well-formed message.
        return MessageNano.mergeFrom(new UserAdornMedalReq(), data);
    }

    public UserAdornMedalReq clear() {
        this.uid = 0;
        this.medalId = 0;
        this.medalType = 0;
        this.opType = 0;
        this.cachedSize = -1;
        return this;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        long uid = this.uid;
        // uid uses a 64-bit varint, so a negative long costs 10 value bytes plus 1 tag byte, 11 in
        // total.
        if (uid != 0) {
            size += CodedOutputByteBufferNano.computeUInt64Size(1, uid);
        }
        int medalId = this.medalId;
        if (medalId != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(2, medalId);
        }
        int medalType = this.medalType;
        if (medalType != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(3, medalType);
        }
        int opType = this.opType;
        if (opType != 0) {
            return size + CodedOutputByteBufferNano.computeUInt32Size(4, opType);
        }
        return size;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        long uid = this.uid;
        if (uid != 0) {
            // Fields are emitted in ascending field-number order, the same order the size pass
            // counts them.
            output.writeUInt64(1, uid);
        }
        int medalId = this.medalId;
        if (medalId != 0) {
            output.writeUInt32(2, medalId);
        }
        int medalType = this.medalType;
        if (medalType != 0) {
            output.writeUInt32(3, medalType);
        }
        int opType = this.opType;
        if (opType != 0) {
            output.writeUInt32(4, opType);
        }
        super.writeTo(output);
    }

    public static UserAdornMedalReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new UserAdornMedalReq().mergeFrom(input);
    }

    @Override // com.google.protobuf.nano.MessageNano
    public UserAdornMedalReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            // Tag 8 is field 1, read as a 64-bit varint. Tags 16, 24 and 32 are fields 2 to 4,
            // read as 32-bit varints.
            if (tag != 8) {
                if (tag != 16) {
                    if (tag != 24) {
                        if (tag != 32) {
                            // Skipped fields are discarded. A false return signals an end-group
                            // tag and stops parsing.
                            if (!WireFormatNano.parseUnknownField(input, tag)) {
                                return this;
                            }
                        } else {
                            this.opType = input.readUInt32();
                        }
                    } else {
                        this.medalType = input.readUInt32();
                    }
                } else {
                    this.medalId = input.readUInt32();
                }
            } else {
                this.uid = input.readUInt64();
            }
        }
    }
}
