/*
 * Encodes and decodes the stop answer as a protocol buffer message: ret is field 1 with int32
 * encoding and msg is field 2, a string. Only non-default values go on the wire, and
 * computeSerializedSize mirrors writeTo's checks exactly. mergeFrom loops over tags until the
 * input ends, and both parseFrom helpers build a cleared instance and merge into it.
 */
package com.tencent.ilivesdk.startliveservice.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * The stop answer.
 *
 * Written in the nano generator's form from what StartLiveDataServer sets and reads; the tree holds no .proto,
 * so the field numbers are this file's own.
 */
public final class ShutLiveRsp extends MessageNano {
    /**
     * Lazily built shared empty array, using double-checked locking on the runtime's lock.
     */
    private static volatile ShutLiveRsp[] _emptyArray;
    public int ret;
    public String msg;

    public static ShutLiveRsp[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ShutLiveRsp[0];
                }
            }
        }
        return _emptyArray;
    }

    public ShutLiveRsp() {
        clear();
    }

    /**
     * Restores the defaults; the -1 in cachedSize forces the next size query to recompute.
     */
    public ShutLiveRsp clear() {
        ret = 0;
        msg = "";
        cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // A negative ret is costly: int32 sign-extends to 64 bits, so ret -1 takes eleven bytes
        // (one tag byte plus a ten-byte varint).
        if (this.ret != 0) {
            output.writeInt32(1, ret);
        }
        // msg must be non-null here, since equals is called on it.
        if (!this.msg.equals("")) {
            output.writeString(2, msg);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.ret != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, ret);
        }
        if (!this.msg.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, msg);
        }
        return size;
    }

    @Override
    public ShutLiveRsp mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                // Tag 8 is field 1 with varint wire type, and tag 18 is field 2, length-delimited.
                case 8:
                    ret = input.readInt32();
                    break;
                case 18:
                    msg = input.readString();
                    break;
                // Unknown fields are skipped, and an end-group tag ends the read early.
                default:
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    public static ShutLiveRsp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ShutLiveRsp(), data);
    }

    public static ShutLiveRsp parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new ShutLiveRsp().mergeFrom(input);
    }
}
