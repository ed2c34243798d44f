// Stand-in for QQ's protobuf-micro runtime (com.tencent.mobileqq.pb): a uint64 (varint) field.
package com.tencent.mobileqq.pb;

import com.google.protobuf.CodedOutputStream;

import java.io.IOException;

public final class PBUInt64Field extends PBPrimitiveField<Long> {
    public static final PBUInt64Field __repeatHelper__ = new PBUInt64Field(0L, false);

    PBUInt64Field(long value, boolean has) {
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
        return input.readUInt64();
    }

    @Override
    int computeValueSize(int fieldNumber, Long v) {
        return CodedOutputStream.computeUInt64Size(fieldNumber, v);
    }

    @Override
    void writeValue(CodedOutputStreamMicro output, int fieldNumber, Long v) throws IOException {
        output.out.writeUInt64(fieldNumber, v);
    }
}
