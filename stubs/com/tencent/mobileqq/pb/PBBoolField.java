// Stand-in for QQ's protobuf-micro runtime (com.tencent.mobileqq.pb): a bool (varint) field.
package com.tencent.mobileqq.pb;

import com.google.protobuf.CodedOutputStream;

import java.io.IOException;

public final class PBBoolField extends PBPrimitiveField<Boolean> {
    public static final PBBoolField __repeatHelper__ = new PBBoolField(false, false);

    PBBoolField(boolean value, boolean has) {
        super(value, has);
    }

    public boolean get() {
        return value;
    }

    public void set(boolean v) {
        setValue(v);
    }

    @Override
    Boolean readValue(CodedInputStreamMicro input) throws IOException {
        return input.readBool();
    }

    @Override
    int computeValueSize(int fieldNumber, Boolean v) {
        return CodedOutputStream.computeBoolSize(fieldNumber, v);
    }

    @Override
    void writeValue(CodedOutputStreamMicro output, int fieldNumber, Boolean v) throws IOException {
        output.out.writeBool(fieldNumber, v);
    }
}
