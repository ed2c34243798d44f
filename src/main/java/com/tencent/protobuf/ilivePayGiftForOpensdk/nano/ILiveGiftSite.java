/*
 * Defines a protobuf-nano message holding two unsigned 32-bit values, x as field 1 and y as field
 * 2. The constructor clears both to zero. Both fields are always serialized, zero included.
 * mergeFrom() assigns whichever of the two tags appear and skips any other field.
 */
package com.tencent.protobuf.ilivePayGiftForOpensdk.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class ILiveGiftSite extends MessageNano {
    private static volatile ILiveGiftSite[] _emptyArray;
    public int x;
    public int y;

    public ILiveGiftSite() {
        clear();
    }

    public static ILiveGiftSite[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ILiveGiftSite[0];
                }
            }
        }
        return _emptyArray;
    }

    public static ILiveGiftSite parseFrom(byte[] data)
            throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ILiveGiftSite(), data);
    }

    public static ILiveGiftSite parseFrom(CodedInputByteBufferNano input)
            throws IOException {
        return new ILiveGiftSite().mergeFrom(input);
    }

    public ILiveGiftSite clear() {
        x = 0;
        y = 0;
        cachedSize = -1;
        return this;
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // Both fields count even when zero. With x = 3 and y = 5, each takes one tag byte plus one
        // value byte, for 4 bytes in total.
        size += CodedOutputByteBufferNano.computeUInt32Size(1, this.x);
        return size + CodedOutputByteBufferNano.computeUInt32Size(2, this.y);
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
            throws IOException {
        output.writeUInt32(1, this.x);
        output.writeUInt32(2, this.y);
        super.writeTo(output);
    }

    @Override
    public ILiveGiftSite mergeFrom(CodedInputByteBufferNano input)
            throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            // Tag 8 is field 1 and tag 16 is field 2, both varints. Any other tag goes to
            // parseUnknownField, whose false return ends parsing.
            if (tag != 8) {
                if (tag != 16) {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                } else {
                    this.y = input.readUInt32();
                }
            } else {
                this.x = input.readUInt32();
            }
        }
    }
}
