/*
 * Encodes a request that carries a 64-bit user id (field 1) and a 32-bit charm increment (field
 * 2), both unsigned on the wire. Serialization writes only non-zero fields, and mergeFrom reads
 * tags 8 and 16 into them and skips any other field. The size and write methods check the same
 * conditions in the same order, so the computed size matches the bytes produced.
 */
package com.tencent.protobuf.iliveCharm.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class AddUserGiftCharmReq extends MessageNano {
    private static volatile AddUserGiftCharmReq[] _emptyArray;
    public long uid;
    /**
     * Held in a signed int; a negative value is encoded as its unsigned 32-bit pattern and takes 5
     * varint bytes, and an incoming value above 2147483647 reads back as negative.
     */
    public int addCharm;

    public AddUserGiftCharmReq() {
        clear();
    }

    public static AddUserGiftCharmReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new AddUserGiftCharmReq[0];
                }
            }
        }

        return _emptyArray;
    }

    public static AddUserGiftCharmReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new AddUserGiftCharmReq(), data);
    }

    public AddUserGiftCharmReq clear() {
        uid = 0L;
        addCharm = 0;
        // Setting -1 invalidates any cached size, so a reused message is re-measured after being
        // reset.
        cachedSize = -1;
        return this;
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (uid != 0L) {
            size += CodedOutputByteBufferNano.computeUInt64Size(1, uid);
        }

        if (addCharm != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(2, addCharm);
        }

        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (uid != 0L) {
            output.writeUInt64(1, uid);
        }

        if (addCharm != 0) {
            output.writeUInt32(2, addCharm);
        }

        super.writeTo(output);
    }

    public static AddUserGiftCharmReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return (new AddUserGiftCharmReq()).mergeFrom(input);
    }

    @Override
    public AddUserGiftCharmReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
        int tag;
        // Tag 16 is field 2 as a varint (2 << 3 | 0); if a field appears twice, the later value is
        // kept.
        while((tag = input.readTag()) != 0) {
            switch(tag) {
                case 8:
                    uid = input.readUInt64();
                    break;
                case 16:
                    addCharm = input.readUInt32();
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
