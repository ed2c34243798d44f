// Stand-in for QQ's protobuf-micro runtime (com.tencent.mobileqq.pb): a double (fixed 64 bits) field.
package com.tencent.mobileqq.pb;

import com.google.protobuf.CodedOutputStream;

import java.io.IOException;

public final class PBDoubleField extends PBPrimitiveField<Double> {
    public static final PBDoubleField __repeatHelper__ = new PBDoubleField(0.0, false);

    PBDoubleField(double value, boolean has) {
        super(value, has);
    }

    public double get() {
        return value;
    }

    public void set(double v) {
        setValue(v);
    }

    @Override
    Double readValue(CodedInputStreamMicro input) throws IOException {
        return input.readDouble();
    }

    @Override
    int computeValueSize(int fieldNumber, Double v) {
        return CodedOutputStream.computeDoubleSize(fieldNumber, v);
    }

    @Override
    void writeValue(CodedOutputStreamMicro output, int fieldNumber, Double v) throws IOException {
        output.out.writeDouble(fieldNumber, v);
    }
}
