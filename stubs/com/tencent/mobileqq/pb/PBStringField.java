// Stand-in for QQ's protobuf-micro runtime (com.tencent.mobileqq.pb): a string (length-delimited UTF-8) field.
package com.tencent.mobileqq.pb;

import com.google.protobuf.CodedOutputStream;

import java.io.IOException;

public final class PBStringField extends PBPrimitiveField<String> {
    public static final PBStringField __repeatHelper__ = new PBStringField("", false);

    PBStringField(String value, boolean has) {
        super(value, has);
    }

    public String get() {
        return value;
    }

    public void set(String v) {
        setValue(v);
    }

    @Override
    String readValue(CodedInputStreamMicro input) throws IOException {
        return input.readString();
    }

    @Override
    int computeValueSize(int fieldNumber, String v) {
        return CodedOutputStream.computeStringSize(fieldNumber, v);
    }

    @Override
    void writeValue(CodedOutputStreamMicro output, int fieldNumber, String v) throws IOException {
        output.out.writeString(fieldNumber, v);
    }
}
