// Stand-in for QQ's protobuf-micro runtime (com.tencent.mobileqq.pb): common part of the scalar fields; each
// subclass gives the encoding of its type (which repeated fields reuse).
package com.tencent.mobileqq.pb;

import java.io.IOException;

abstract class PBPrimitiveField<T> extends PBField<T> {
    T value;
    private final T defaultValue;

    PBPrimitiveField(T value, boolean has) {
        this.value = value;
        this.defaultValue = value;
        setHasFlag(has);
    }

    abstract T readValue(CodedInputStreamMicro input) throws IOException;

    abstract int computeValueSize(int fieldNumber, T v);

    abstract void writeValue(CodedOutputStreamMicro output, int fieldNumber, T v) throws IOException;

    void setValue(T v) {
        value = v;
        setHasFlag(true);
    }

    @Override
    public void clear() {
        value = defaultValue;
        setHasFlag(false);
    }

    @Override
    public int computeSize(int fieldNumber) {
        return has() ? computeValueSize(fieldNumber, value) : 0;
    }

    @Override
    public void writeTo(CodedOutputStreamMicro output, int fieldNumber) throws IOException {
        if (has()) {
            writeValue(output, fieldNumber, value);
        }
    }

    @Override
    public void readFrom(CodedInputStreamMicro input) throws IOException {
        setValue(readValue(input));
    }
}
