// Stand-in for QQ's protobuf-micro runtime (com.tencent.mobileqq.pb): a uint32 (varint) field.
package com.tencent.mobileqq.pb;

import com.google.protobuf.CodedOutputStream;

import java.io.IOException;

public final class PBUInt32Field extends PBPrimitiveField<Integer> {
    public static final PBUInt32Field __repeatHelper__ = new PBUInt32Field(0, false);

    PBUInt32Field(int value, boolean has) {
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
        return input.readUInt32();
    }

    @Override
    int computeValueSize(int fieldNumber, Integer v) {
        return CodedOutputStream.computeUInt32Size(fieldNumber, v);
    }

    @Override
    void writeValue(CodedOutputStreamMicro output, int fieldNumber, Integer v) throws IOException {
        output.out.writeUInt32(fieldNumber, v);
    }
}
