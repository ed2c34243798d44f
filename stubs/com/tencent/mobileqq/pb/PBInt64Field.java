// Stand-in for QQ's protobuf-micro runtime (com.tencent.mobileqq.pb): a int64 (varint) field.
package com.tencent.mobileqq.pb;

import com.google.protobuf.CodedOutputStream;

import java.io.IOException;

public final class PBInt64Field extends PBPrimitiveField<Long> {
    public static final PBInt64Field __repeatHelper__ = new PBInt64Field(0L, false);

    PBInt64Field(long value, boolean has) {
        super(value, has);
    }

    public long get() {
        return value;
    }

    public void set(long v) {
        setValue(v);
    }

    @Override
    Long readValue(CodedInputStreamMicro input) throws IOException {
        return input.readInt64();
    }

    @Override
    int computeValueSize(int fieldNumber, Long v) {
        return CodedOutputStream.computeInt64Size(fieldNumber, v);
    }

    @Override
    void writeValue(CodedOutputStreamMicro output, int fieldNumber, Long v) throws IOException {
        output.out.writeInt64(fieldNumber, v);
    }
}
