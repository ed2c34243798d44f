/*
 * Wraps a single integer result for a level change and converts it to and from protobuf wire bytes
 * with the nano runtime. With only one field, a result of 0 produces an empty encoding, and
 * parsing empty bytes gives back ret 0, so a zero result and a missing one look the same.
 */
package com.tencent.trpcprotocol.ilive.common.iliveStreamControl.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Written as the nano form of the iliveStreamControl message of the same name in
 * trpcprotocol/ilive/iliveStreamControl/IliveStreamControl.java (Lite), whose field numbers and types it takes.
 */
public final class AnchorGearChangeRsp extends MessageNano {
    private static volatile AnchorGearChangeRsp[] _emptyArray;
    /**
     * Written as int32 field 1; a positive value under 128 costs 2 bytes, the tag plus one varint
     * byte.
     */
    public int ret;

    public static AnchorGearChangeRsp[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new AnchorGearChangeRsp[0];
                }
            }
        }
        return _emptyArray;
    }

    public AnchorGearChangeRsp() {
        clear();
    }

    public AnchorGearChangeRsp clear() {
        this.ret = 0;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // Must use the same zero test as writeTo, so the computed size matches the bytes actually
        // written.
        if (this.ret != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.ret);
        }
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.ret != 0) {
            output.writeInt32(1, this.ret);
        }
        super.writeTo(output);
    }

    @Override
    public AnchorGearChangeRsp mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            if (tag == 8) {
                // readInt32 reads a varint and keeps its low 32 bits, so a value sent as a
                // ten-byte negative decodes back to the same negative int.
                this.ret = input.readInt32();
            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }

    public static AnchorGearChangeRsp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return (AnchorGearChangeRsp) MessageNano.mergeFrom(new AnchorGearChangeRsp(), data);
    }

    public static AnchorGearChangeRsp parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new AnchorGearChangeRsp().mergeFrom(input);
    }
}
