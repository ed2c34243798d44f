// Stand-in for QQ's protobuf-micro runtime (com.tencent.mobileqq.pb): a enum (varint) field.
package com.tencent.mobileqq.pb;

import com.google.protobuf.CodedOutputStream;

import java.io.IOException;

public final class PBEnumField extends PBPrimitiveField<Integer> {
    public static final PBEnumField __repeatHelper__ = new PBEnumField(0, false);

    PBEnumField(int value, boolean has) {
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
        return input.readEnum();
    }

    @Override
    int computeValueSize(int fieldNumber, Integer v) {
        return CodedOutputStream.computeEnumSize(fieldNumber, v);
    }

    @Override
    void writeValue(CodedOutputStreamMicro output, int fieldNumber, Integer v) throws IOException {
        output.out.writeEnum(fieldNumber, v);
    }
}
