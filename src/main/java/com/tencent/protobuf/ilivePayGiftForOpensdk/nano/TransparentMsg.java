package com.tencent.protobuf.ilivePayGiftForOpensdk.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * A message passed through with a sent gift (GivePayOverReq.msgComTrans); nothing in the tree sets or reads its fields.
 *
 * Written in the nano generator's form beside its siblings; the tree holds no .proto, so it keeps no field
 * (a received one is skipped).
 */
public final class TransparentMsg extends MessageNano {
    private static volatile TransparentMsg[] _emptyArray;

    public static TransparentMsg[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new TransparentMsg[0];
                }
            }
        }
        return _emptyArray;
    }

    public TransparentMsg() {
        clear();
    }

    public TransparentMsg clear() {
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
    public TransparentMsg mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

    public static TransparentMsg parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new TransparentMsg(), data);
    }

    public static TransparentMsg parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new TransparentMsg().mergeFrom(input);
    }
}
