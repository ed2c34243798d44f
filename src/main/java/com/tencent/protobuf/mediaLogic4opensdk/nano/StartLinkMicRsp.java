/*
 * Holds a result code and optional error text in fields 1 and 2. result is written on every call,
 * including when it is 0, so the encoded form always carries field 1. An empty errmsg is left out,
 * and a decoder without field 2 reads it back as empty.
 */
package com.tencent.protobuf.mediaLogic4opensdk.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class StartLinkMicRsp extends MessageNano {
    public static StartLinkMicRsp[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new StartLinkMicRsp[0];
                }
            }
        }
        return _emptyArray;
    }

    private static volatile StartLinkMicRsp[] _emptyArray;
    public int result;
    public String errmsg;

    public StartLinkMicRsp() {
        clear();
    }

    public StartLinkMicRsp clear() {
        result = 0;
        // errmsg defaults to empty, not null. A null value makes computeSerializedSize and writeTo
        // throw when they call equals.
        errmsg = "";
        cachedSize = -1;
        return this;
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // Counted unconditionally to match writeTo. A zero result still costs 2 bytes: tag 8 plus
        // one varint byte.
        size += CodedOutputByteBufferNano.computeInt32Size(1, result);
        if (!errmsg.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, errmsg);
        }
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Must stay unconditional while computeSerializedSize counts field 1 unconditionally, or
        // the reported size would differ from the bytes actually written.
        output.writeInt32(1, result);
        if (!errmsg.equals("")) {
            output.writeString(2, errmsg);
        }
        super.writeTo(output);
    }

    @Override
    public StartLinkMicRsp mergeFrom(CodedInputByteBufferNano input)
            throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                default: {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
                // Tag 8 is field 1 as a varint. A negative result is read back as the same signed
                // int.
                case 8: {
                    result = input.readInt32();
                    break;
                }
                // Tag 18 is field 2, length-delimited: (2 << 3) | 2. A second occurrence replaces
                // the first.
                case 18: {
                    errmsg = input.readString();
                    break;
                }
            }
        }
    }

    public static StartLinkMicRsp parseFrom(byte[] data)
            throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new StartLinkMicRsp(), data);
    }

    public static StartLinkMicRsp parseFrom(CodedInputByteBufferNano input)
            throws IOException {
        return new StartLinkMicRsp().mergeFrom(input);
    }
}
