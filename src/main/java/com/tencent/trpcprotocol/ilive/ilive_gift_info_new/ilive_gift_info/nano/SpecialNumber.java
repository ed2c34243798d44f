package com.tencent.trpcprotocol.ilive.ilive_gift_info_new.ilive_gift_info.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * The special send counts of a gift (GiftInfoInfo.specialNumList); nothing in the tree reads its fields.
 *
 * Written in the nano generator's form beside its siblings; the tree holds no .proto, so it keeps no field
 * (a received one is skipped).
 */
public final class SpecialNumber extends MessageNano {
    private static volatile SpecialNumber[] _emptyArray;

    public static SpecialNumber[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new SpecialNumber[0];
                }
            }
        }
        return _emptyArray;
    }

    public SpecialNumber() {
        clear();
    }

    public SpecialNumber clear() {
        cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        return size;
    }

    @Override
    public SpecialNumber mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                default:
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    public static SpecialNumber parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new SpecialNumber(), data);
    }

    public static SpecialNumber parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new SpecialNumber().mergeFrom(input);
    }
}
