/*
 * Holds one integer result and converts it to and from the protocol buffer wire format.
 * computeSerializedSize and writeTo must agree on which fields they emit, and mergeFrom reads tags
 * until the input ends. A result of 0 is never written, so a decoded message without field 1 reads
 * back as 0.
 */
package com.tencent.protobuf.mediaLogic4opensdk.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class SetPrivRsp extends MessageNano {
    /**
     * Returns one shared zero-length array, created on the first call. The volatile field and the
     * second check inside the lock stop two threads from each publishing a different array.
     */
    public static SetPrivRsp[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new SetPrivRsp[0];
                }
            }
        }
        return _emptyArray;
    }

    private static volatile SetPrivRsp[] _emptyArray;
    public int result;

    public SetPrivRsp() {
        clear();
    }

    public SetPrivRsp clear() {
        result = 0;
        // -1 marks the cached size as unknown, so the next size query recomputes it after the
        // reset.
        cachedSize = -1;
        return this;
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (result != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, result);
        }
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (result != 0) {
            output.writeInt32(1, result);
        }
        super.writeTo(output);
    }

    @Override
    public SetPrivRsp mergeFrom(CodedInputByteBufferNano input)
            throws IOException {
        // Merges into the current state: fields missing from the input keep their old values, so
        // call clear before reusing an instance.
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                // readTag returns 0 at the end of input, which ends the merge.
                case 0:
                    return this;
                default: {
                    // Unrecognised fields are skipped. A false return stops the merge and keeps
                    // the fields read so far.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
                // Tag 8 is field 1 with the varint wire type, (1 << 3) | 0. If the field appears
                // again, the later value overwrites the earlier one.
                case 8: {
                    result = input.readInt32();
                    break;
                }
            }
        }
    }

    public static SetPrivRsp parseFrom(byte[] data)
            throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new SetPrivRsp(), data);
    }

    public static SetPrivRsp parseFrom(CodedInputByteBufferNano input)
            throws IOException {
        return new SetPrivRsp().mergeFrom(input);
    }
}
