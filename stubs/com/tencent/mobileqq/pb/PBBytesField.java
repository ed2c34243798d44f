// Stand-in for QQ's protobuf-micro runtime (com.tencent.mobileqq.pb): a bytes (length-delimited) field.
package com.tencent.mobileqq.pb;

import com.google.protobuf.CodedOutputStream;

import java.io.IOException;

public final class PBBytesField extends PBPrimitiveField<ByteStringMicro> {
    public static final PBBytesField __repeatHelper__ = new PBBytesField(ByteStringMicro.EMPTY, false);

    PBBytesField(ByteStringMicro value, boolean has) {
        super(value, has);
    }

    public ByteStringMicro get() {
        return value;
    }

    public void set(ByteStringMicro v) {
        setValue(v);
    }

    /** Sets the value, and marks the field set or not as has says. */
    public void set(ByteStringMicro v, boolean has) {
        value = v;
        setHasFlag(has);
    }

    @Override
    ByteStringMicro readValue(CodedInputStreamMicro input) throws IOException {
        return input.readBytes();
    }

    @Override
    int computeValueSize(int fieldNumber, ByteStringMicro v) {
        return CodedOutputStream.computeBytesSize(fieldNumber, v.bytes);
    }

    @Override
    void writeValue(CodedOutputStreamMicro output, int fieldNumber, ByteStringMicro v) throws IOException {
        output.out.writeBytes(fieldNumber, v.bytes);
    }
}
