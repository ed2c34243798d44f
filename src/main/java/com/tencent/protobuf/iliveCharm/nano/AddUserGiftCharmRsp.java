/*
 * Encodes the reply to a charm update: a result code (field 1, signed int32), a 32-bit charm value
 * (field 2) and a 64-bit charm value (field 3). As in the request, zero fields are left out. Size
 * computation and writing follow the same field order and tests, and mergeFrom maps tags 8, 16 and
 * 24 back to the three fields.
 */
package com.tencent.protobuf.iliveCharm.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class AddUserGiftCharmRsp extends MessageNano {
    private static volatile AddUserGiftCharmRsp[] _emptyArray;
    /**
     * Signed int32 on the wire, unlike the other fields; a negative result is sign-extended to 64
     * bits and takes 10 bytes, so -1 costs 11 bytes including its tag.
     */
    public int result;
    public int charm;
    /**
     * Unsigned 64-bit field 3, carried alongside the 32-bit charm; the two fields are sized and
     * written independently.
     */
    public long u64Charm;

    public AddUserGiftCharmRsp() {
        clear();
    }

    public static AddUserGiftCharmRsp[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new AddUserGiftCharmRsp[0];
                }
            }
        }

        return _emptyArray;
    }

    public static AddUserGiftCharmRsp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new AddUserGiftCharmRsp(), data);
    }

    public AddUserGiftCharmRsp clear() {
        result = 0;
        charm = 0;
        u64Charm = 0L;
        cachedSize = -1;
        return this;
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (result != 0) {
            // Must use the int32 sizing to match writeInt32 below; the unsigned form would count 5
            // bytes for a negative value, not 10.
            size += CodedOutputByteBufferNano.computeInt32Size(1, result);
        }

        if (charm != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(2, charm);
        }

        if (u64Charm != 0L) {
            size += CodedOutputByteBufferNano.computeUInt64Size(3, u64Charm);
        }

        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (result != 0) {
            output.writeInt32(1, result);
        }

        if (charm != 0) {
            output.writeUInt32(2, charm);
        }

        if (u64Charm != 0L) {
            output.writeUInt64(3, u64Charm);
        }

        super.writeTo(output);
    }

    public static AddUserGiftCharmRsp parseFrom(CodedInputByteBufferNano input) throws IOException {
        return (new AddUserGiftCharmRsp()).mergeFrom(input);
    }

    @Override
    public AddUserGiftCharmRsp mergeFrom(CodedInputByteBufferNano input) throws IOException {
        int tag;
        // Tags 8, 16 and 24 are fields 1 to 3 as varints; readInt32 pairs with writeInt32 for
        // field 1 so that negative codes round-trip.
        while((tag = input.readTag()) != 0) {
            switch(tag) {
                case 8:
                    result = input.readInt32();
                    break;
                case 16:
                    charm = input.readUInt32();
                    break;
                case 24:
                    u64Charm = input.readUInt64();
                    break;
                default:
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
            }
        }

        return this;
    }
}
