// Stand-in for QQ's protobuf-micro runtime (com.tencent.mobileqq.pb): a int32 (varint, negatives in ten bytes) field.
package com.tencent.mobileqq.pb;

import com.google.protobuf.CodedOutputStream;

import java.io.IOException;

public final class PBInt32Field extends PBPrimitiveField<Integer> {
    public static final PBInt32Field __repeatHelper__ = new PBInt32Field(0, false);

    PBInt32Field(int value, boolean has) {
        super(value, has);
    }

    public int get() {
        return value;
    }

    public void set(int v) {
        setValue(v);
    }

    @Override
    Integer readValue(CodedInputStreamMicro input) throws IOException {
        return input.readInt32();
    }

    @Override
    int computeValueSize(int fieldNumber, Integer v) {
        return CodedOutputStream.computeInt32Size(fieldNumber, v);
    }

    @Override
    void writeValue(CodedOutputStreamMicro output, int fieldNumber, Integer v) throws IOException {
        output.out.writeInt32(fieldNumber, v);
    }
}
